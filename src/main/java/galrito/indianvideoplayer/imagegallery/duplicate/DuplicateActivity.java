/*
 * Finds duplicate files in two passes over the external storage, on a background thread. collect
 * walks every folder and buckets files by length. findDuplicates then hashes only the buckets
 * holding two or more files and keeps content groups of two or more. ScanLoader runs this while a
 * progress dialog shows, stores the groups in the static groups and the flat list in
 * duplicateFiles, and only then posts DuplicateActivityCallback to the main handler, so the
 * results are complete when it runs.
 */
package galrito.indianvideoplayer.imagegallery.duplicate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.duplicate.DuplicateActivityListener;
import app.model.DuplicateFile;
import app.model.DuplicateGroup;
import app.ui.listeners.BaseActivity;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Scans the external storage for files with the same size and content, showing progress, then opens
 * ResultActivity (request 200) through DuplicateActivityCallback.
 */
public class DuplicateActivity extends BaseActivity {
    /** The groups of the last scan, shown by ResultActivity. */
    public static ArrayList<DuplicateGroup> groups = new ArrayList<>();
    public ScanLoader loader;
    /**
     * Every file of every found group, in group order; ScanLoader fills it.
     */
    public List<DuplicateFile> duplicateFiles = new ArrayList<>();
    public String toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate);
        toolbarTitle = getString(R.string.duplicate_files);
        ((TextView) findViewById(R.id.title)).setText(toolbarTitle);
        AdView adView = new AdView(this);
        adView.setAdListener(new DuplicateActivityListener(this));
        ((ViewGroup) findViewById(R.id.ad_container)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
        // The loader's constructor shows the progress dialog, so the loader is built here on the
        // main thread; start then runs the scan on the loader's own thread.
        loader = new ScanLoader(this, Environment.getExternalStorageDirectory());
        loader.start();
    }

    @Override
    public void onDestroy() {
        loader.progress.dismiss();
        super.onDestroy();
    }

    /** Back from the results leaves the finder's start screen on top. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            finish();
        }
    }

    /** Groups the files under a folder that have the same size and the same MD5 of their content. */
    public static ArrayList<DuplicateGroup> findDuplicates(File root) {
        Map<Long, List<File>> bySize = new HashMap<>();
        collect(root, bySize);
        ArrayList<DuplicateGroup> found = new ArrayList<>();
        for (List<File> sameSize : bySize.values()) {
            // A file whose length no other file shares cannot have a copy, so it is never read;
            // with sizes of 10, 10 and 20 bytes, only the two 10-byte files are hashed.
            if (sameSize.size() < 2) {
                continue;
            }
            // A linked map keeps the groups in the order their first file was met, and that first
            // file's name becomes the group title.
            Map<String, DuplicateGroup> byContent = new LinkedHashMap<>();
            for (File file : sameSize) {
                String hash = md5(file);
                if (hash == null) {
                    // Files that cannot be read are left out of every group.
                    continue;
                }
                DuplicateGroup group = byContent.get(hash);
                if (group == null) {
                    group = new DuplicateGroup();
                    group.title = file.getName();
                    group.items = new ArrayList<>();
                    byContent.put(hash, group);
                }
                DuplicateFile item = new DuplicateFile();
                item.file = file;
                group.items.add(item);
            }
            for (DuplicateGroup group : byContent.values()) {
                // A hash seen only once belongs to a file that merely shares its length, so that
                // group is dropped.
                if (group.items.size() > 1) {
                    found.add(group);
                }
            }
        }
        return found;
    }

    private static void collect(File dir, Map<Long, List<File>> bySize) {
        File[] files = dir.listFiles();
        // listFiles returns null for a folder that cannot be listed, and that folder is skipped.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, bySize);
            } else {
                List<File> sameSize = bySize.get(file.length());
                if (sameSize == null) {
                    sameSize = new ArrayList<>();
                    bySize.put(file.length(), sameSize);
                }
                sameSize.add(file);
            }
        }
    }

    /** The MD5 of a file's content in hex, or null when it cannot be read. */
    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the file; with an 8192-byte buffer it never returns 0,
            // so the loop stops only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            // Signum 1 makes the digest a positive number. toString(16) drops leading zeros, so a
            // hash may be shorter than 32 characters, but different digests still give different
            // strings.
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (Exception e) {
            return null;
        }
    }

    /** Runs the scan off the main thread while its progress dialog shows. */
    public static class ScanLoader extends Thread {
        public final DuplicateActivity activity;
        public final File root;
        public final ProgressDialog progress;

        public ScanLoader(DuplicateActivity activity, File root) {
            this.activity = activity;
            this.root = root;
            this.progress = ProgressDialog.show(activity, activity.toolbarTitle, activity.getString(R.string.scanning));
        }

        @Override
        public void run() {
            ArrayList<DuplicateGroup> found = findDuplicates(root);
            List<DuplicateFile> files = new ArrayList<>();
            for (DuplicateGroup group : found) {
                files.addAll(group.items);
            }
            // Both results are stored before the post, so the callback on the main thread finds
            // them already set.
            groups = found;
            activity.duplicateFiles = files;
            MyApplication.mainHandler.post(new DuplicateActivityCallback(activity));
        }
    }
}
