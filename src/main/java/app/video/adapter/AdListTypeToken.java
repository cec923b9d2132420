package app.video.adapter;

import java.util.ArrayList;

import app.video.model.AdItem;

/**
 * The adapter argument is ignored; this class only fixes the ArrayList<AdItem> type argument.
 */
public class AdListTypeToken extends d.g.e.b0.a_2<ArrayList<AdItem>> {
    public AdListTypeToken(VideoAdapter adapter) {
    }

}
