package app.video.adapter;

import java.util.ArrayList;

import app.item.AdItem;

public class SearchListTypeToken extends d.g.e.b0.a_2<ArrayList<AdItem>> {
    /**
     * The adapter argument is ignored and nothing is stored.
     */
    public SearchListTypeToken(VideoListAdapter videoListAdapter) {
    }
}
