/*
 * Gson type token capturing ArrayList<HiddenVideo>; the constructor argument is not kept.
 */
package app.video.adapter;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

import app.video.player.model.HiddenVideo;

public class SearchListTypeToken extends TypeToken<ArrayList<HiddenVideo>> {
    public SearchListTypeToken(VideoListAdapter videoListAdapter) {
    }
}
