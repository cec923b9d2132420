package app.video.adapter;

import app.video.player.model.HiddenVideo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Carries ArrayList<HiddenVideo> as ItemListTypeToken does; the adapter argument is not stored.
 */
public class FolderTypeToken extends TypeToken<ArrayList<HiddenVideo>> {
    public FolderTypeToken(SearchVideoAdapter searchVideoAdapter) {
    }
}
