package app.video.adapter;

import android.util.Log;

import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;
import app.item.AdItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Deletes the video file, removes its entry from the saved deleted-videos list, then drops it from
 * filteredVideos.
 */
public final class DeleteVideoAction implements InterstitialAdLoader.OnAdClosedListener {
    public final DeleteVideoListener deleteVideoListener;

    @Override
    public final void onAdClosed() {
        DeleteVideoListener deleteVideoListener = this.deleteVideoListener;
        List<AdItem> AdItems;
        int itemPosition = deleteVideoListener.menuListener.popupMenu.holder.e();
        try {
            File fileOrDirectory = new File(deleteVideoListener.menuListener.popupMenu.holder.adapter.filteredVideos.get(itemPosition).path);
            // A failed delete is only logged; the item is still removed from the list below.
            Log.e("delted", "onClick: " + fileOrDirectory.delete());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String delete_item = PrefsHelper.getInstance(deleteVideoListener.menuListener.popupMenu.holder.adapter.activity).getDeletedVideos();
        if (!delete_item.equalsIgnoreCase("")) {
            AdItems = new d.g.e.i_2().b(delete_item, new ImageListTypeToken(deleteVideoListener).b);
        } else {
            AdItems = new ArrayList<>();
        }
        // Drop the deleted video from the stored list
        for (int i = 0; i < AdItems.size(); i++) {
            // Matches by exact, case-sensitive name and removes only the first match. Nothing is
            // saved when no entry matches.
            if (AdItems.get(i).name.equals(deleteVideoListener.menuListener.popupMenu.holder.adapter.filteredVideos.get(deleteVideoListener.menuListener.popupMenu.holder.position).name)) {
                d.g.e.i_2 gson = new d.g.e.i_2();
                AdItems.remove(i);
                PrefsHelper.getInstance(deleteVideoListener.menuListener.popupMenu.holder.adapter.activity).setDeletedVideos(gson.f(AdItems).toString());
                break;
            }
        }
        Log.e("deltedvid", " onClick: " + PrefsHelper.getInstance(deleteVideoListener.menuListener.popupMenu.holder.adapter.activity).getDeletedVideos());

        // This must come after the loop, because the loop reads the name at this position before
        // the item is removed.
        deleteVideoListener.menuListener.popupMenu.holder.adapter.filteredVideos.remove(itemPosition);
        deleteVideoListener.menuListener.popupMenu.holder.adapter.j(itemPosition);
        deleteVideoListener.menuListener.popupMenu.holder.adapter.h(itemPosition, deleteVideoListener.menuListener.popupMenu.holder.adapter.filteredVideos.size());
        deleteVideoListener.menuListener.popupMenu.holder.adapter.b.b();
    }

    public DeleteVideoAction(DeleteVideoListener deleteVideoListener) {
        this.deleteVideoListener = deleteVideoListener;
    }

}
