package app.video.adapter;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

import app.video.player.model.HiddenVideo;

/**
 * The adapter argument is ignored; this class only fixes the ArrayList<HiddenVideo> type argument.
 */
public class AdListTypeToken extends TypeToken<ArrayList<HiddenVideo>> {
    public AdListTypeToken(VideoAdapter adapter) {
    }

}
