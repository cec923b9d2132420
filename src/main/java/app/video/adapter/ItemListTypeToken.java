package app.video.adapter;

import app.video.player.model.HiddenVideo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * DeleteFileAction passes itself when reading the saved string as a HiddenVideo list.
 */
public class ItemListTypeToken extends TypeToken<ArrayList<HiddenVideo>> {
    public ItemListTypeToken(DeleteFileAction deleteFileListener) {
    }
}
