package app.video.adapter;

import java.util.ArrayList;

import app.item.AdItem;

public class ImageListTypeToken extends d.g.e.b0.a_2<ArrayList<AdItem>> {
    /**
     * The constructor argument is ignored and nothing is stored.
     */
    public ImageListTypeToken( ImageListAdapter.ItemHolder.ClickHandler.ClickAction.Callback token ) {
    }
}
