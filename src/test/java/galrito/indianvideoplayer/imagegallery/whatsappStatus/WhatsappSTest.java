/*
 * Drives the status list screen under Robolectric against a status folder on fake external storage
 * that holds one .mp4 and one .jpg. It checks that only the video reaches videoItems and that the
 * error view stays hidden. It then taps the first row, takes the intent that tap started and
 * builds the player activity from it, to check that the video view received that file's path and
 * was started.
 */
package galrito.indianvideoplayer.imagegallery.whatsappStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The older status list: a status video listed from the status folder plays when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsappSTest {

    @Test
    public void listedStatusVideoPlaysInVideoStatusActivity() throws Exception {
        // Storage is marked mounted before any file is written or the activity is built, so the
        // activity reads the same storage state the test set up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        File video = new File(statuses, "clip.mp4");
        Files.write(video.toPath(), new byte[16]);
        // The 16-byte jpg sits in the same folder as the video; the size-1 assertion below shows
        // that it is left out of the list.
        Files.write(new File(statuses, "photo.jpg").toPath(), new byte[16]);

        WhatsappS list = Robolectric.buildActivity(WhatsappS.class).setup().get();
        // Idling the main looper for 100 ms lets work that the activity posted during setup run
        // before its fields are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, list.videoItems.size());
        assertEquals(View.GONE, list.errorView.getVisibility());

        // Clicking the first child is what starts the player; getNextStartedActivity returns the
        // intent that click sent, and that intent is used to build VideoStatusActivity.
        list.recyclerView.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        VideoStatusActivity player = Robolectric.buildActivity(VideoStatusActivity.class, next).setup().get();
        ShadowVideoView playback = shadowOf(player.videoView);
        // The player is expected to get the file's absolute path itself as its video URI string.
        assertEquals(video.getAbsolutePath(), playback.getVideoURIString());
        assertEquals(ShadowVideoView.START, playback.getCurrentVideoState());
        assertTrue(player.videoView.getVisibility() == View.VISIBLE);
    }
}
