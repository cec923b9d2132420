/*
 * Renames each selected video to the name typed in the dialog, then refreshes the adapter,
 * finishes the adapter's activity and closes the dialog. The first selected item gets the plain
 * name and later ones get "_" plus their loop index. More digits are added while a name is already
 * taken.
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

public class SearchRenameClickListener implements View.OnClickListener {

    public final SearchVideoAdapter owner;
    public final EditText nameInput;
    public final AlertDialog dialog;

    public SearchRenameClickListener(SearchVideoAdapter adapter, EditText nameInput, AlertDialog alertDialog) {
        this.owner = adapter;
        this.nameInput = nameInput;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < owner.selectedItems.size(); i++) {

            // Each key of selectedItems is taken as an index into filteredVideos, the rows shown.
            File file = new File(owner.filteredVideos.get(owner.selectedItems.keyAt(i)).path);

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
                Toast.makeText(owner.context, "Enter file name", Toast.LENGTH_LONG).show();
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
                    Toast.makeText(owner.context, R.string.rename_failed, Toast.LENGTH_LONG).show();
                    continue;
                }

                // Both the new and the old path are scanned.
                Uri newUri = Uri.fromFile(target);
                Intent newScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", newUri);
                owner.context.sendBroadcast(newScanIntent);

                Uri oldUri = Uri.fromFile(source);
                Intent oldScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", oldUri);
                owner.context.sendBroadcast(oldScanIntent);


            }
        }

        owner.notifyDataSetChanged();

        // The activity is closed right after the refresh, whether or not any rename worked.
        owner.context.finish();
        dialog.dismiss();
    }
}
