/*
 * Robolectric tests of the duplicate finder. Each test writes files under external storage, then
 * scan presses the start screen's button, builds DuplicateActivity from the intent it started,
 * waits for its loader thread and the main looper, and returns the intent that opens
 * ResultActivity. Groups are read from the static DuplicateActivity.groups, and the result's value
 * extra is 2 for one pair of equal files and 0 when none are found.
 */
package galrito.indianvideoplayer.imagegallery.duplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import galrito.indianvideoplayer.imagegallery.R;

/** The duplicate finder: start screen, scan over files made here, result screen. */
@RunWith(RobolectricTestRunner.class)
public class DuplicateActivityTest {

    static void write(String name, String content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        // Creates missing folders such as photos and backup before the write.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
    }

    /** Starts the scan from the finder's start screen and returns the intent that opens the results. */
    static Intent scan() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnScan).performClick();
        DuplicateActivity activity = Robolectric.buildActivity(DuplicateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // join waits for the loader thread; idle then runs main-thread work so the progress dialog
        // is gone before the check.
        activity.loader.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loader.progress.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void twoEqualFilesMakeOneGroupWhoseFilesCanBeUnselected() throws Exception {
        write("photos/a.jpg", "same bytes");
        // The same 10 bytes under another name and folder; b.jpg has 5 bytes, so it can match
        // neither.
        write("backup/a copy.jpg", "same bytes");
        write("photos/b.jpg", "other");
        Intent result = scan();
        assertEquals(2, result.getIntExtra("value", -1));
        assertEquals(1, DuplicateActivity.groups.size());
        assertEquals(2, DuplicateActivity.groups.get(0).items.size());

        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        RecyclerView sections = screen.findViewById(R.id.rv_duplicates);
        // Measures and lays out the section list by hand so its rows and their inner file lists
        // exist.
        sections.measure(0, 0);
        sections.layout(0, 0, 480, 1600);
        RecyclerView files = sections.getChildAt(0).findViewById(R.id.item_recycler_view);
        // Clicking the group's first file unselects it.
        files.getChildAt(0).performClick();
        assertFalse(DuplicateActivity.groups.get(0).items.get(0).selected);
    }

    @Test
    public void sameSizeWithOtherContentIsNoDuplicate() throws Exception {
        // abc and xyz have the same 3-byte size but different bytes; longer has 6 bytes.
        write("a.txt", "abc");
        write("b.txt", "xyz");
        write("c.txt", "longer");
        Intent result = scan();
        assertEquals(0, result.getIntExtra("value", -1));
        assertEquals(0, DuplicateActivity.groups.size());
    }
}
