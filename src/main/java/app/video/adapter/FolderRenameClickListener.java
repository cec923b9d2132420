package app.video.adapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.util.List;

import app.video.model.VideoItem;

/**
 * Renames each selected folder in the adapter to the typed name, then closes the dialog and the
 * action mode.
 */
public class FolderRenameClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public FolderRenameClickListener(FolderAdapter folderAdapter, EditText editText, AlertDialog renameDialog) {
        adapter = folderAdapter;
        nameInput = editText;
        dialog = renameDialog;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < adapter.selectedItems.size(); i++) {
            Log.e("fjkdjfdjf", "onClick: " + adapter.selectedItems.keyAt(i));
            File mFile = new File(adapter.folders.get(adapter.selectedItems.keyAt(i)).path);
            String parentPath = mFile.getParent();
            // Character 47 is '/'. For example, parentPath "/a/b" gives "/a/", and the new name is
            // appended to that.
            String loadresultpath = parentPath.substring(0, parentPath.lastIndexOf(47) + 1);
            // If the name is blank, a toast is shown for each selected item and nothing is
            // renamed.
            if (!nameInput.getText().toString().trim().equalsIgnoreCase("")) {
                File dir = new File(parentPath);
                StringBuilder sb = new StringBuilder();
                sb.append(loadresultpath);
                sb.append(nameInput.getText().toString().trim());
                // Every selection after the first gets an index suffix so the names differ, for
                // example "New", "New_1", "New_2".
                if (i != 0) {
                    sb.append("_");
                    sb.append(i);
                }
                String str = sb.toString();
                File dir2;

                // The index is appended until a path that does not exist is found. For example, if
                // "/a/New" exists, the next try at i=0 is "/a/New0".
                do {
                    dir2 = new File(str);

                    str = str + i;

                    Log.e("djfdjfdjfeik", "onClick: " + str);
                } while (dir2.exists());

                // A failed rename is told, and nothing is scanned or moved for it.
                boolean renamed = dir.renameTo(dir2);
                Log.e("success : ", " : " + renamed);
                if (!renamed) {
                    Toast.makeText(adapter.context, R.string.rename_failed, Toast.LENGTH_LONG).show();
                    continue;
                }
                // The media scanner is asked to rescan both the new path and the old one.
                Uri fromFile = Uri.fromFile(dir2);
                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
                adapter.context.sendBroadcast(intent);
                Uri fromFile2 = Uri.fromFile(dir);
                Intent intent2 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile2);
                adapter.context.sendBroadcast(intent2);
                List<VideoItem> videoItems = adapter.loader.loadVideos(adapter.folders.get(adapter.selectedItems.keyAt(i)).id);
                for (int j = 0; j < videoItems.size(); j++) {
                    File file3 = new File(videoItems.get(j).path);
                    File file4 = new File(dir2, file3.getName());
                    file3.renameTo(file4);
                    Uri fromFile3 = Uri.fromFile(file4);
                    Intent intent3 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile3);
                    adapter.context.sendBroadcast(intent3);
                    Uri fromFile4 = Uri.fromFile(file3);
                    Intent intent4 = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile4);
                    adapter.context.sendBroadcast(intent4);
                }
                // tell the adapter's observers that the data changed
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(adapter.context, "Enter Folder name", 1).show();
            }
        }
        // This runs after the loop, even when every name was blank.
        dialog.dismiss();
        adapter.actionMode.finish();
        adapter.listener.onFolderAction(0, R.id.renamef);
    }
}
