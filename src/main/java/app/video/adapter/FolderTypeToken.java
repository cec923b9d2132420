package app.video.adapter;

import app.item.AdItem;

import java.util.ArrayList;

/**
 * Carries ArrayList<AdItem> as ItemListTypeToken does; the adapter argument is not stored.
 */
public class FolderTypeToken extends d.g.e.b0.a_2<ArrayList<AdItem>> {
    public FolderTypeToken(SearchVideoAdapter searchVideoAdapter) {
    }
}
