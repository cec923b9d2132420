package galrito.indianvideoplayer.imagegallery.filemanager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ui.listeners.BaseActivity;

import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Picks a file from the shared storage: lists a folder's subfolders and the files whose name ends
 * with one of the accepted extensions; a tapped folder opens, a tapped file is returned.
 */
public class FilePicker extends BaseActivity {
    /** The extensions a chosen file may end with, each with its dot (".mp4"). */
    public static final String EXTRA_ACCEPTED_FILE_EXTENSIONS = "accepted_file_extensions";
    /** The result: the chosen file's absolute path. */
    public static final String EXTRA_FILE_PATH = "file_path";

    public ArrayList<String> acceptedExtensions;
    public File root;
    /** The rows shown: the parent folder first (below the root), then folders, then files. */
    public final ArrayList<File> entries = new ArrayList<>();
    public final ArrayList<String> names = new ArrayList<>();
    public ArrayAdapter<String> adapter;
    public TextView pathView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_picker);
        acceptedExtensions = getIntent().getStringArrayListExtra(EXTRA_ACCEPTED_FILE_EXTENSIONS);
        root = Environment.getExternalStorageDirectory();
        pathView = findViewById(R.id.file_picker_path);
        ListView list = findViewById(R.id.file_picker_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        // entries and names are filled in the same order, so a row's position indexes both.
        list.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position)));
        show(root);
    }

    /** Lists {@code dir}: ".." when it is below the root, its folders, then its accepted files. */
    public void show(File dir) {
        entries.clear();
        names.clear();
        // At the root no ".." row is added, so the list cannot go above the storage root.
        if (!dir.equals(root)) {
            entries.add(dir.getParentFile());
            names.add("..");
        }
        File[] files = dir.listFiles();
        if (files != null) {
            // File order compares paths. On Android this is case-sensitive, so "Zoo" sorts before
            // "apple".
            Arrays.sort(files);
            for (File file : files) {
                if (file.isDirectory()) {
                    entries.add(file);
                    names.add(file.getName() + "/");
                }
            }
            // A second pass, so all files come after all folders.
            for (File file : files) {
                if (file.isFile() && isAccepted(file)) {
                    entries.add(file);
                    names.add(file.getName());
                }
            }
        }
        pathView.setText(dir.getAbsolutePath());
        // The adapter wraps names directly, so refilling it needs only this notify.
        adapter.notifyDataSetChanged();
    }

    /** Opens a folder, or returns a file's path to the caller. */
    public void open(File file) {
        if (file.isDirectory()) {
            show(file);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE_PATH, file.getAbsolutePath()));
            finish();
        }
    }

    public boolean isAccepted(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String extension : acceptedExtensions) {
            // Compared in lower case on both sides, so "clip.MP4" is accepted for ".mp4".
            if (name.endsWith(extension.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }
}
