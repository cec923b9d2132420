/*
 * Gson type token capturing ArrayList<HiddenVideo>; the constructor argument is not kept.
 */
package app.video.adapter;

import java.util.ArrayList;

import app.video.player.model.HiddenVideo;

import com.google.gson.reflect.TypeToken;

public class ImageListTypeToken extends TypeToken<ArrayList<HiddenVideo>> {
    public ImageListTypeToken(DeleteVideoAction token) {
    }
}
