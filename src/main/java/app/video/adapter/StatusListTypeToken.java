package app.video.adapter;

import java.util.ArrayList;

import app.item.AdItem;

public class StatusListTypeToken extends d.g.e.b0.a_2<ArrayList<AdItem>> {
    /**
     * The adapter argument is ignored and nothing is stored.
     */
    public StatusListTypeToken(FolderAdapter folderAdapter) {
    }
}
