package app.video.adapter;

import app.video.model.AdItem;

import java.util.ArrayList;

/**
 * Subclassed so that ArrayList<AdItem> is kept as the type argument when the hidden list is
 * parsed; the constructor argument isn't stored.
 */
public class VideoListTypeToken extends d.g.e.b0.a_2<ArrayList<AdItem>> {
    public VideoListTypeToken(VideoAdapter2 videoAdapter2) {
    }
}
