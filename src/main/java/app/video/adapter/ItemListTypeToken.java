package app.video.adapter;

import app.item.AdItem;

import java.util.ArrayList;

/**
 * DeleteFileAction passes its b when reading the saved string as an AdItem list.
 */
public class ItemListTypeToken extends d.g.e.b0.a_2<ArrayList<AdItem>> {
    public ItemListTypeToken(DeleteFileListener deleteFileListener) {
    }
}
