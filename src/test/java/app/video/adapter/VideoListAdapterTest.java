/*
 * Tests a VideoListAdapter over videos kept in the app's private folder. Each video has a
 * hidden-video record in PrefsHelper that names the folder it came from. Before each test, the
 * setup resets the PrefsHelper singleton, registers a media store stub and creates both folders.
 * The write helper puts files in the private folder, and show lays them out in a RecyclerView on a
 * new activity. The tests use the popup and idle helpers from VideoHideListActivityTest to work
 * the row menus. They then check the files on disk, the stored record JSON and the activity a tap
 * starts.
 */
package app.video.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static galrito.indianvideoplayer.imagegallery.activity.VideoHideListActivityTest.idle;
import static galrito.indianvideoplayer.imagegallery.activity.VideoHideListActivityTest.popup;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import app.games.VideosTest;
import app.player.PrefsHelper;
import app.video.model.VideoItem;
import app.video.player.model.HiddenVideo;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.VideoHideListActivityTest;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

import com.google.gson.Gson;

/** A video list's adapter over private videos with their records: unlock, delete, play. */
@RunWith(RobolectricTestRunner.class)
public class VideoListAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
    private File folder;

    @Before
    public void privateFolderAndMediaStore() {
        // Clearing the static instance stops getInstance from reusing a helper, with its records,
        // that an earlier test left behind.
        PrefsHelper.instance = null;
        // The adapter's media store calls under the "media" authority go to this stub.
        ShadowContentResolver.registerProviderInternal("media", new VideoHideListActivityTest.MediaStoreStub());
        movies.mkdirs();
        // The adapter's videos sit in this app-specific external folder, whose name comes from a
        // string resource.
        folder = app.getExternalFilesDir(app.getString(R.string.private_folder_name));
    }

    @Test
    public void unlockRestoresDeleteDropsTheRecordAndATapPlays() throws Exception {
        ArrayList<VideoItem> videos = new ArrayList<>();
        ArrayList<HiddenVideo> records = new ArrayList<>();
        for (String name : new String[]{"a.mp4", "b.mp4", "c.mp4"}) {
            VideoItem item = write(folder, name);
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(new File(item.path))),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
            videos.add(item);
            records.add(new HiddenVideo(movies.getPath(), name));
        }
        // Records are stored as Gson JSON, the same form the assertion after the delete compares
        // against.
        PrefsHelper.getInstance(app).setHiddenVideos(new Gson().toJson(records));
        RecyclerView list = show(videos);
        AppCompatActivity host = (AppCompatActivity) list.getContext();
        // The duration is already filled in on the item once show has laid the rows out.
        assertEquals("01:02:05", videos.get(0).duration);

        // Unlocking row 0 moves a.mp4 back into movies, the folder its record names, and out of
        // the private folder.
        popup(list, 0, R.id.unlock);
        assertTrue(new File(movies, "a.mp4").exists());
        assertFalse(new File(folder, "a.mp4").exists());

        // After the unlock, row 0 is b.mp4. Delete asks for confirmation first, and idle lets the
        // deletion finish after the positive button is clicked.
        popup(list, 0, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(new File(folder, "b.mp4").exists());
        // Only c.mp4's record is left, because a.mp4 was restored and b.mp4 deleted. Gson writes
        // name before folderPath here.
        assertEquals("[{\"name\":\"c.mp4\",\"folderPath\":\"" + movies.getPath() + "\"}]",
                PrefsHelper.getInstance(app).getHiddenVideos());

        // Row 0 is now c.mp4; tapping it starts VideoPlayerActivity with a "list" extra and marks
        // the video as viewed.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(host).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("c.mp4", ((VideoItem) ((ArrayList<?>) play.getSerializableExtra("list")).get(0)).name);
        assertTrue(PrefsHelper.getInstance(app).isViewed("c.mp4"));
    }

    /** Writes a video named name into folder. */
    private static VideoItem write(File folder, String name) throws Exception {
        File file = new File(folder, name);
        // The file content is just the name and not real video data; durations come only from the
        // metadata registered with the shadow retriever.
        FileUtils.writeStringToFile(file, name, "UTF-8");
        VideoItem item = new VideoItem();
        item.name = name;
        item.path = file.getPath();
        return item;
    }

    /** The videos in a list with this adapter, laid out on a screen. */
    private static RecyclerView show(ArrayList<VideoItem> videos) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new VideoListAdapter(host, videos, 1080, true));
        host.setContentView(list);
        // Runs the pending main-looper work so that rows are bound before the test reads their
        // holders.
        idle();
        return list;
    }

    @Test
    public void aRestoreThatCannotMoveKeepsTheVideoAndASearchedRestoreLeavesTheWholeList() throws Exception {
        ArrayList<VideoItem> videos = new ArrayList<>();
        videos.add(write(folder, "a.mp4"));
        videos.add(write(folder, "b.mp4"));
        // a.mp4 came from a folder that is gone since
        ArrayList<HiddenVideo> records = new ArrayList<>();
        // This record points at a folder that is never created, so the restore has nowhere to move
        // a.mp4.
        records.add(new HiddenVideo(new File(movies, "gone").getPath(), "a.mp4"));
        records.add(new HiddenVideo(movies.getPath(), "b.mp4"));
        String stored = new Gson().toJson(records);
        PrefsHelper.getInstance(app).setHiddenVideos(stored);
        RecyclerView list = show(videos);
        // a video without a duration shows 00:00
        assertEquals("00:00", videos.get(0).duration);

        popup(list, 0, R.id.unlock);
        assertTrue(new File(folder, "a.mp4").exists());
        // The failed restore changes nothing: the file stays in the private folder, the stored
        // JSON is identical and both rows remain.
        assertEquals(stored, PrefsHelper.getInstance(app).getHiddenVideos());
        assertEquals(2, list.getAdapter().getItemCount());

        // a video restored from a searched list is gone from the whole list
        VideoListAdapter adapter = (VideoListAdapter) list.getAdapter();
        // Filtering on "b." leaves b.mp4 as the only row, so position 0 of the popup now refers to
        // b.mp4.
        adapter.getFilter().filter("b.");
        VideosTest.filtered(list, 1);
        idle();
        popup(list, 0, R.id.unlock);
        assertTrue(new File(movies, "b.mp4").exists());
        // Clearing the filter shows the full list again. Only a.mp4 remains, which proves the
        // restore removed b.mp4 from the whole list and not just from the filtered view.
        adapter.getFilter().filter("");
        VideosTest.filtered(list, 1);
        assertEquals(1, adapter.getItemCount());
        assertEquals("a.mp4", adapter.filteredVideos.get(0).name);
    }
}
