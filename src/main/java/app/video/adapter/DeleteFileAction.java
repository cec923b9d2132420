package app.video.adapter;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import app.video.player.model.HiddenVideo;
import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.R;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves the chosen video into the app's private folder, records where it came from, and drops it
 * from both the list and the media index.
 */
public final class DeleteFileAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoListAdapter adapter;
    public final int position;

    @Override
    public final void onAdClosed() {
        List<HiddenVideo> hiddenVideos;
        String hiddenJson = PrefsHelper.getInstance(adapter.activity).getHiddenVideos();
        // An empty saved string starts a fresh list instead of being parsed.
        if (!hiddenJson.equalsIgnoreCase("")) {
            hiddenVideos = new Gson().fromJson(hiddenJson, new ItemListTypeToken(this).getType());
        } else {
            hiddenVideos = new ArrayList<>();
        }
        File privateDir = new File("" + adapter.activity.getExternalFilesDir(adapter.activity.getResources().getString(R.string.private_folder_name)));
        File videoFile = new File(adapter.filteredVideos.get(position).path);
        Gson gson = new Gson();
        // Remember the original folder so the file can be restored later
        hiddenVideos.add(new HiddenVideo(videoFile.getParent(), adapter.filteredVideos.get(position).name));
        try {
            adapter.moveFile(videoFile, privateDir);
        } catch (Exception e) {
            // A failed move leaves the video where it is and unrecorded.
            e.printStackTrace();
            Toast.makeText(adapter.activity, R.string.video_not_hidden, Toast.LENGTH_SHORT).show();
            return;
        }
        // The record is saved once the move has worked.
        PrefsHelper.getInstance(adapter.activity).setHiddenVideos(gson.toJson(hiddenVideos).toString());
        try {
            videoFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String deletedPath = videoFile.getAbsolutePath();
        ContentResolver resolver = adapter.activity.getContentResolver();
        Uri filesUri = MediaStore.Files.getContentUri("external");
        // Removes the media index row whose _data column equals the file's absolute path.
        String selection = "_data=?";
        resolver.delete(filesUri, selection, new String[]{deletedPath});
        if (videoFile.exists()) {
            resolver.delete(filesUri, selection, new String[]{deletedPath});
        }
        // position is the row the popup was opened on; the removal and both notifications below use
        // that same index. The row shown leaves the full list as well.
        adapter.videos.remove(adapter.filteredVideos.remove(position));
        adapter.notifyItemRemoved(position);
        adapter.notifyItemRangeChanged(position, adapter.filteredVideos.size());
    }

    public DeleteFileAction(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
