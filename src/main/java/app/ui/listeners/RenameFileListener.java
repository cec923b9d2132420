package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import java.io.File;

/**
 * Renames a file in folder to the typed name plus the original extension, rescans both paths, then
 * closes the dialog and the activity. A failed rename is told and the dialog stays open.
 */
public class RenameFileListener implements View.OnClickListener {
    private final VideoPlayerActivity activity;
    private final EditText input;
    private final String folder;
    private final String fileName;
    private final String extension;
    private final AlertDialog dialog;

    public RenameFileListener(VideoPlayerActivity activity, EditText input, String folder, String fileName, String extension, AlertDialog dialog) {
        this.activity = activity;
        this.input = input;
        this.folder = folder;
        this.fileName = fileName;
        this.extension = extension;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // A blank or whitespace-only name is rejected with a toast, and the dialog stays open.
        if (input.getText().toString().trim().equalsIgnoreCase("")) {
            Toast.makeText(activity, "Enter file name", Toast.LENGTH_LONG).show();
        } else {
            File from = new File(folder, fileName);
            // The extension is appended as given, so it carries its own dot: "clip" + ".mp4" gives
            // "clip.mp4".
            File to = new File(folder, input.getText().toString().trim() + extension);
            // A failed rename is told and leaves the dialog open for another name.
            boolean renamed = from.renameTo(to);
            Log.e("success : ", " : " + renamed);
            if (!renamed) {
                Toast.makeText(activity, R.string.rename_failed, Toast.LENGTH_LONG).show();
                return;
            }
            // to is new renamed file, scan this to refresh list,and same for original file.
            Uri contentUri = Uri.fromFile(to);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            activity.sendBroadcast(mediaScanIntent);
            contentUri = Uri.fromFile(from);
            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
            activity.sendBroadcast(mediaScanIntent);
            dialog.dismiss();
            activity.finish();
            activity.finish();
        }
    }
}
