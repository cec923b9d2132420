package app.video.adapter;

import app.video.player.model.HiddenVideo;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Subclassed so that ArrayList<HiddenVideo> is kept as the type argument when the hidden list is
 * parsed; the constructor argument isn't stored.
 */
public class VideoListTypeToken extends TypeToken<ArrayList<HiddenVideo>> {
    public VideoListTypeToken(VideoListAdapter adapter) {
    }
}
