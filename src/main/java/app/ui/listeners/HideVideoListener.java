/*
 * Hides the video at a given position of the player's list by moving it into the app's private
 * folder. It loads the stored hidden-video list from JSON, appends the file's original folder and
 * name, and moves the file. Only then does it save the list, remove the old path from the media
 * store and close the player.
 */
package app.ui.listeners;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.video.player.model.HiddenVideo;
import app.player.PrefsHelper;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HideVideoListener implements DialogInterface.OnClickListener {
    private final VideoPlayerActivity activity;
    /**
     * Index into activity.videoList, which must be valid when the dialog button is clicked.
     */
    private final int position;

    public HideVideoListener(VideoPlayerActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        List<HiddenVideo> hiddenVideos;
        String json = PrefsHelper.getInstance(activity).getHiddenVideos();
        // An empty stored string means nothing is hidden yet, so a fresh list is started instead
        // of parsing.
        if (!json.equalsIgnoreCase("")) {
            hiddenVideos = new Gson().fromJson(json, new TypeToken<ArrayList<HiddenVideo>>() {
            }.getType());
        } else {
            hiddenVideos = new ArrayList<>();
        }

        File folder = new File(String.valueOf(activity.getExternalFilesDir(activity.getResources().getString(R.string.private_folder_name))));
        File currentFile = new File(activity.videoList.get(position).path);
        Gson gson = new Gson();
        // The original parent folder and name are recorded once the move has worked; a failed move
        // leaves the video where it is, unrecorded, and the player open.
        hiddenVideos.add(new HiddenVideo(currentFile.getParent(), activity.videoList.get(position).name));
        try {
            activity.moveFile(currentFile, folder);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.video_not_hidden, Toast.LENGTH_SHORT).show();
            return;
        }
        PrefsHelper.getInstance(activity).setHiddenVideos(gson.toJson(hiddenVideos));
        String[] where = {currentFile.getAbsolutePath()};
        ContentResolver contentResolver = activity.getContentResolver();
        Uri filesUri = MediaStore.Files.getContentUri("external");
        // Removes the media store row whose data column is the old path, so the moved file no
        // longer appears there; the delete is repeated when a file still exists at that path.
        contentResolver.delete(filesUri, "_data=?", where);
        if (currentFile.exists()) {
            contentResolver.delete(filesUri, "_data=?", where);
        }
        activity.finish();
    }
}
