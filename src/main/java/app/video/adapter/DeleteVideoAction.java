package app.video.adapter;

import android.util.Log;

import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;
import app.video.player.model.HiddenVideo;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the video file, removes its entry from the hidden-videos list, then drops it from
 * filteredVideos.
 */
public final class DeleteVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoListAdapter adapter;
    public final int position;

    @Override
    public final void onAdClosed() {
        List<HiddenVideo> hiddenVideos;
        int itemPosition = position;
        try {
            File fileOrDirectory = new File(adapter.filteredVideos.get(itemPosition).path);
            // A failed delete is only logged; the item is still removed from the list below.
            Log.e("delted", "onClick: " + fileOrDirectory.delete());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String hiddenJson = PrefsHelper.getInstance(adapter.activity).getHiddenVideos();
        if (!hiddenJson.equalsIgnoreCase("")) {
            hiddenVideos = new Gson().fromJson(hiddenJson, new ImageListTypeToken(this).getType());
        } else {
            hiddenVideos = new ArrayList<>();
        }
        // Drop the deleted video from the stored list
        for (int i = 0; i < hiddenVideos.size(); i++) {
            // Matches by exact, case-sensitive name and removes only the first match. Nothing is
            // saved when no entry matches.
            if (hiddenVideos.get(i).name.equals(adapter.filteredVideos.get(position).name)) {
                Gson gson = new Gson();
                hiddenVideos.remove(i);
                PrefsHelper.getInstance(adapter.activity).setHiddenVideos(gson.toJson(hiddenVideos).toString());
                break;
            }
        }
        Log.e("deltedvid", " onClick: " + PrefsHelper.getInstance(adapter.activity).getHiddenVideos());

        // This must come after the loop, because the loop reads the name at this position before
        // the item is removed. The row shown leaves the full list as well.
        adapter.videos.remove(adapter.filteredVideos.remove(itemPosition));
        adapter.notifyItemRemoved(itemPosition);
        adapter.notifyItemRangeChanged(itemPosition, adapter.filteredVideos.size());
        adapter.notifyDataSetChanged();
    }

    public DeleteVideoAction(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
