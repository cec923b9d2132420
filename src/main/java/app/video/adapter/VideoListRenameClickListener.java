/*
 * Renames each selected video to the name typed in the dialog, then refreshes the adapter,
 * finishes its activity and closes the dialog. The first selected item gets the plain name and
 * later ones get "_" plus their loop index. Digits are appended while the resulting file already
 * exists.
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

public class VideoListRenameClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final EditText nameInput;
    public final AlertDialog dialog;


    public VideoListRenameClickListener(VideoListAdapter adapter, EditText nameInput, AlertDialog dialog) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        for (int i = 0; i < adapter.selectedItems.size(); i++) {

            // Keys of selectedItems are positions into adapter.filteredVideos (the rows
            // shown), visited in key order.
            File file = new File(adapter.filteredVideos.get(adapter.selectedItems.keyAt(i)).path);

            Log.e("file ", " : " + file.getAbsoluteFile().getParent());
            Log.e("file ", " : " + file.getName());

            String directory = file.getAbsoluteFile().getParent();
            // The file name must contain a dot, because lastIndexOf returns -1 otherwise and
            // substring throws; the extension keeps its dot, so "a.mp4" gives ".mp4".
            String baseName = file.getName().substring(0, file.getName().lastIndexOf("."));
            String extension = file.getName().substring(file.getName().lastIndexOf("."));

            Log.e("Name : " + baseName, " : " + extension);


            // A blank name shows this toast once per selected item and renames nothing, yet the
            // activity is still finished below.
            if (nameInput.getText().toString().trim().equalsIgnoreCase("")) {
                Toast.makeText(adapter.activity, "Enter file name", Toast.LENGTH_LONG).show();
            } else {

                File source = new File(directory, file.getName());
                String tmpFileName = "";
                if (i == 0) {
                    tmpFileName = nameInput.getText().toString().trim();
                } else {
                    // Example with the name "clip": item 0 becomes "clip.mp4", item 1 "clip_1.mp4"
                    // and item 2 "clip_2.mp4".
                    tmpFileName = nameInput.getText().toString().trim() + "_" + i;
                }
                File target;
                // Keep appending the index until the target name is free
                do {
                    target = new File(directory,tmpFileName + extension);
                    // Each taken name gets i appended again, so for item 1 a taken "clip_1.mp4"
                    // leads to "clip_11.mp4" and then "clip_111.mp4".
                    tmpFileName = tmpFileName.concat(String.valueOf(i));
                    Log.e("djfdjfdjfeik", "onClick: "+tmpFileName);
                } while (target.exists());

                // A failed rename is told, and nothing is scanned for it.
                boolean renamed = source.renameTo(target);
                Log.e("success : ", " : " + renamed);
                if (!renamed) {
                    Toast.makeText(adapter.activity, R.string.rename_failed, Toast.LENGTH_LONG).show();
                    continue;
                }

                // Both paths are sent to the media scanner: first the new file, then the old path
                // that no longer holds it.
                Uri newUri = Uri.fromFile(target);
                Intent newScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", newUri);
                adapter.activity.sendBroadcast(newScanIntent);

                Uri oldUri = Uri.fromFile(source);
                Intent oldScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", oldUri);
                adapter.activity.sendBroadcast(oldScanIntent);


            }
        }

        adapter.notifyDataSetChanged();

        // The activity is closed right after the refresh, whether or not any rename succeeded.
        adapter.activity.finish();
        dialog.dismiss();
    }
}
