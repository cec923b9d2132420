package app.video.adapter;

import app.video.player.model.HiddenVideo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * DeleteFileAction passes its b when reading the saved string as an AdItem list.
 */
public class ItemListTypeToken extends TypeToken<ArrayList<HiddenVideo>> {
    public ItemListTypeToken(DeleteFileAction deleteFileListener) {
    }
}
