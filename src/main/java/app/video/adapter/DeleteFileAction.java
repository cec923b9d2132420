package app.video.adapter;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import app.item.AdItem;
import app.player.PrefsHelper;
import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves the chosen video into the app's private folder, records where it came from, and drops it
 * from both the list and the media index.
 */
public final class DeleteFileAction implements InterstitialAdLoader.OnAdClosedListener {
    public final DeleteFileListener deleteFileListener;

    @Override
    public final void onAdClosed() {
        DeleteFileListener deleteFileListener = this.deleteFileListener;
        List<AdItem> AdItems;
        String delete_item = PrefsHelper.getInstance(deleteFileListener.menuListener.popupMenu.holder.adapter.activity).getSavedFiles();
        // An empty saved string starts a fresh list instead of being parsed.
        if (!delete_item.equalsIgnoreCase("")) {
            AdItems = new d.g.e.i_2().b(delete_item, new ItemListTypeToken(deleteFileListener).b);
        } else {
            AdItems = new ArrayList<>();
        }
        File file_path = new File("" + deleteFileListener.menuListener.popupMenu.holder.adapter.activity.getExternalFilesDir(deleteFileListener.menuListener.popupMenu.holder.adapter.activity.getResources().getString(R.string.private_folder_name)));
        File outputFile = new File(deleteFileListener.menuListener.popupMenu.holder.adapter.videos.get(deleteFileListener.menuListener.popupMenu.holder.position).path);
        d.g.e.i_2 gson = new d.g.e.i_2();
        // Remember the original folder so the file can be restored later
        AdItems.add(new AdItem(outputFile.getParent(), deleteFileListener.menuListener.popupMenu.holder.adapter.videos.get(deleteFileListener.menuListener.popupMenu.holder.position).name));
        // The record is saved before the move is tried, so it stays even if moveFile throws.
        PrefsHelper.getInstance(deleteFileListener.menuListener.popupMenu.holder.adapter.activity).setSavedFiles(gson.f(AdItems).toString());
        try {
            // Failures while moving or deleting are only printed, and the steps below still run.
            deleteFileListener.menuListener.popupMenu.holder.adapter.moveFile(outputFile, file_path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            outputFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String deletedPath = outputFile.getAbsolutePath();
        ContentResolver resolver = deleteFileListener.menuListener.popupMenu.holder.adapter.activity.getContentResolver();
        Uri filesUri = MediaStore.Files.getContentUri("external");
        // Removes the media index row whose _data column equals the file's absolute path.
        String selection = "_data=?";
        resolver.delete(filesUri, selection, new String[]{deletedPath});
        if (outputFile.exists()) {
            resolver.delete(filesUri, selection, new String[]{deletedPath});
        }
        // holder.position is read when the ad closes; the removal and both notifications below use
        // that same index.
        deleteFileListener.menuListener.popupMenu.holder.adapter.videos.remove(deleteFileListener.menuListener.popupMenu.holder.position);
        deleteFileListener.menuListener.popupMenu.holder.adapter.j(deleteFileListener.menuListener.popupMenu.holder.position);
        deleteFileListener.menuListener.popupMenu.holder.adapter.h(deleteFileListener.menuListener.popupMenu.holder.position, deleteFileListener.menuListener.popupMenu.holder.adapter.videos.size());
    }

    public DeleteFileAction(DeleteFileListener deleteFileListener) {
        this.deleteFileListener = deleteFileListener;
    }

}
