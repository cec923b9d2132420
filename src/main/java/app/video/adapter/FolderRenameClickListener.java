/*
 * Renames the directory of each selected folder entry to the name typed into the dialog, then
 * moves that folder's videos into the new directory. For every selected entry it finds the
 * directory from the entry's path and picks a free sibling path. It renames the directory and
 * broadcasts media scans for the old and new paths of the directory and of each moved file. A
 * failed rename or a blank name skips the entry with a toast. After the loop the dialog is
 * dismissed, the action mode is finished and the listener is told about the rename action.
 */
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

public class FolderRenameClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public FolderRenameClickListener(FolderAdapter folderAdapter, EditText nameEdit, AlertDialog renameDialog) {
        adapter = folderAdapter;
        nameInput = nameEdit;
        dialog = renameDialog;
    }

    @Override
    public void onClick(View view) {
        // i indexes selectedItems, and keyAt(i) is the position in folders; i also feeds the name
        // suffixes below.
        for (int i = 0; i < adapter.selectedItems.size(); i++) {
            Log.e("fjkdjfdjf", "onClick: " + adapter.selectedItems.keyAt(i));
            File videoFile = new File(adapter.folders.get(adapter.selectedItems.keyAt(i)).path);
            String parentPath = videoFile.getParent();
            // 47 is the '/' character, so this keeps the parent's own parent with its trailing
            // slash: path "/sdcard/Movies/a.mp4" gives parentPath "/sdcard/Movies" and "/sdcard/".
            String grandParentPath = parentPath.substring(0, parentPath.lastIndexOf(47) + 1);
            // A blank name only shows a toast, once per selected entry, and the dialog is still
            // closed after the loop.
            if (!nameInput.getText().toString().trim().equalsIgnoreCase("")) {
                File oldDir = new File(parentPath);
                StringBuilder sb = new StringBuilder();
                sb.append(grandParentPath);
                sb.append(nameInput.getText().toString().trim());
                // Entries after the first get "_" and their index, so the name "Trip" gives
                // "/sdcard/Trip", then "/sdcard/Trip_1", then "/sdcard/Trip_2".
                if (i != 0) {
                    sb.append("_");
                    sb.append(i);
                }
                String newPath = sb.toString();
                File newDir;

                // Tries the path, then appends i again while that path exists: for i = 1, if
                // "/sdcard/Trip_1" is taken the next try is "/sdcard/Trip_11", then
                // "/sdcard/Trip_111".
                do {
                    newDir = new File(newPath);

                    newPath = newPath + i;

                    Log.e("djfdjfdjfeik", "onClick: " + newPath);
                } while (newDir.exists());

                // A failed rename is told, and nothing is scanned or moved for it.
                boolean renamed = oldDir.renameTo(newDir);
                Log.e("success : ", " : " + renamed);
                if (!renamed) {
                    Toast.makeText(adapter.context, R.string.rename_failed, Toast.LENGTH_LONG).show();
                    continue;
                }
                Uri newDirUri = Uri.fromFile(newDir);
                Intent newDirScan = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", newDirUri);
                adapter.context.sendBroadcast(newDirScan);
                Uri oldDirUri = Uri.fromFile(oldDir);
                Intent oldDirScan = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", oldDirUri);
                adapter.context.sendBroadcast(oldDirScan);
                // The folder's videos are looked up by its id, and each is moved into newDir under
                // its own file name, with scans for both paths.
                List<VideoItem> videoItems = adapter.loader.loadVideos(adapter.folders.get(adapter.selectedItems.keyAt(i)).id);
                for (int j = 0; j < videoItems.size(); j++) {
                    File oldFile = new File(videoItems.get(j).path);
                    File newFile = new File(newDir, oldFile.getName());
                    oldFile.renameTo(newFile);
                    Uri newFileUri = Uri.fromFile(newFile);
                    Intent newFileScan = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", newFileUri);
                    adapter.context.sendBroadcast(newFileScan);
                    Uri oldFileUri = Uri.fromFile(oldFile);
                    Intent oldFileScan = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", oldFileUri);
                    adapter.context.sendBroadcast(oldFileScan);
                }
                // tell the adapter's observers that the data changed
                adapter.notifyDataSetChanged();
            } else {
                Toast.makeText(adapter.context, "Enter Folder name", Toast.LENGTH_LONG).show();
            }
        }
        dialog.dismiss();
        adapter.actionMode.finish();
        adapter.listener.onFolderAction(0, R.id.renamef);
    }
}
