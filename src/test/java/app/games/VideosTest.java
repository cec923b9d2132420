/*
 * Covers the home tab's video folders, a folder's list, the all-videos screen, search and the
 * timeline. Before each test, three videos are registered in a fake MediaStore. Movies (bucket 1)
 * holds b.mp4 and a.mp4, and DCIM (bucket 2) holds c.mp4, each with its own size and date taken.
 * The helpers read row texts after a full layout, and they wait for background filters. They also
 * check that the player got the right list and position and that the video was marked viewed. Hide
 * and rename are driven through the rows' popup and the selection's action mode, with a MediaStore
 * stub where deletion by path is needed.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static galrito.indianvideoplayer.imagegallery.activity.VideoHideListActivityTest.idle;
import static galrito.indianvideoplayer.imagegallery.activity.VideoHideListActivityTest.popup;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.player.PrefsHelper;
import app.video.adapter.AdViewHolder;
import app.video.model.VideoItem;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.AllVideoListActivity;
import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;
import galrito.indianvideoplayer.imagegallery.activity.SearchActivity;
import galrito.indianvideoplayer.imagegallery.activity.SettingsActivity;
import galrito.indianvideoplayer.imagegallery.activity.VideoHideListActivityTest;
import galrito.indianvideoplayer.imagegallery.activity.VideoListActivity;

/** The home tab's video folders, a folder's list, all videos, the search screen and the timeline. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Registers a video in the media store under folder (its bucket), writes it and gives it a duration. */
    File addVideo(String folder, int bucket, String name, long size, long taken) throws Exception {
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(Media.DISPLAY_NAME, name);
        values.put(Media.RELATIVE_PATH, folder + "/");
        values.put(Media.BUCKET_ID, bucket);
        values.put(Media.SIZE, size);
        values.put(Media.DATE_TAKEN, taken);
        try (Cursor row = resolver.query(resolver.insert(Media.EXTERNAL_CONTENT_URI, values), new String[]{Media.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            FileUtils.writeStringToFile(file, name, "UTF-8");
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(file)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
            return file;
        }
    }

    /** The texts of view id in the list's rows. */
    static String names(RecyclerView list, int id) {
        // The list is laid out 9000 px tall so every row is bound;
        // findViewHolderForAdapterPosition returns null for rows off screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 9000);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows without the id, such as the ad row, are written as "ad".
            names.append(row.findViewById(id) == null ? "ad" : ((TextView) row.findViewById(id)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    /** Waits for a list's filter, which works on its own thread. */
    public static void filtered(RecyclerView list, int count) throws Exception {
        // Polls up to 300 times at 10 ms each and stops once the count matches. A count that never
        // arrives surfaces in the caller's next assertion.
        for (int i = 0; i < 300 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    /** The player was started on name at position of its list, and name counts as played. */
    void played(Activity from, String name, int position) {
        Intent play = shadowOf(from).getNextStartedActivity();
        assertEquals(position, play.getIntExtra("position", -1));
        // Maps the extra list to names and reads the entry at position, so the tapped row and the
        // player's start agree.
        assertEquals(name, ((List<?>) play.getSerializableExtra("list")).stream().map(v -> ((VideoItem) v).name).toArray()[position]);
        assertTrue(PrefsHelper.getInstance(app).isViewed(name));
    }

    /**
     * Kept so hide and rename checks can look at a.mp4's real file and folder.
     */
    private File a;

    @Before
    public void videos() throws Exception {
        // PrefsHelper is a singleton; dropping it stops viewed and hidden state leaking between
        // tests.
        PrefsHelper.instance = null;
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        addVideo("Movies", 1, "b.mp4", 300, 2000);
        a = addVideo("Movies", 1, "a.mp4", 100, 1000);
        // Dates taken run c (3000), then b (2000), then a (1000), and sizes run a (100), c (200),
        // then b (300).
        addVideo("DCIM", 2, "c.mp4", 200, 3000);
    }

    @Test
    public void aFolderOpensItsListThatPlaysSearchesAndHides() throws Exception {
        DashBoardActivity dashboard = HomeDrawerTest.dashboard();
        RecyclerView folders = HomeDrawerTest.home(dashboard).folderList;
        // Folders are listed by name, so position 1 is Movies.
        assertEquals("DCIM Movies", names(folders, R.id.folder_name));
        folders.findViewHolderForAdapterPosition(1).itemView.performClick();
        VideoListActivity list = (VideoListActivity) TabsTest.follow(dashboard);
        idle();
        assertEquals("Movies", ((Toolbar) list.findViewById(R.id.toolbar2)).getTitle());
        assertEquals("a.mp4 b.mp4", names(list.recyclerView, R.id.name));
        list.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 is b.mp4, and the player starts at position 1 of the same list.
        played(list, "b.mp4", 1);

        // "A." matches a.mp4, so the search ignores case.
        list.searchView.setQuery("A.", false);
        filtered(list.recyclerView, 1);
        assertEquals("a.mp4", names(list.recyclerView, R.id.name));

        // the fake media store deletes by item uri only; the hide deletes its row by path
        ShadowContentResolver.registerProviderInternal("media", new VideoHideListActivityTest.MediaStoreStub());
        // a video of that name already in the private folder is kept: this one stays, unrecorded
        File hidden = new File(app.getExternalFilesDir(app.getString(R.string.private_folder_name)), a.getName());
        // An existing file of the same name in the private folder blocks the move.
        FileUtils.writeStringToFile(hidden, "hidden before", "UTF-8");
        hide(list.recyclerView);
        assertTrue(a.exists());
        assertEquals("hidden before", FileUtils.readFileToString(hidden, "UTF-8"));
        assertEquals("", PrefsHelper.getInstance(app).getHiddenVideos());
        // The row stays because nothing was hidden.
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());

        hidden.delete();
        hide(list.recyclerView);
        assertTrue(hidden.exists());
        // The hidden list is stored as JSON of the name and the original folder path.
        assertEquals("[{\"name\":\"a.mp4\",\"folderPath\":\"" + a.getParent() + "\"}]", PrefsHelper.getInstance(app).getHiddenVideos());
        // Row count 0: a.mp4 was the only row the search showed.
        assertEquals(0, list.recyclerView.getAdapter().getItemCount());
        // it leaves the whole list, not only the search's rows
        list.searchView.setQuery("", false);
        // Clearing the search shows that a.mp4 has left the full list too, leaving only b.mp4.
        filtered(list.recyclerView, 1);
        assertEquals("b.mp4", names(list.recyclerView, R.id.name));

        // "trip/1" names a folder that isn't there: the rename is told as failed
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        rename(list.adapter.actionModeCallback, list.adapter.actionMode, "trip/1");
        assertEquals("Rename failed", ShadowToast.getTextOfLatestToast());
    }

    static void hide(RecyclerView list) {
        // Picks the lock item from row 0's popup, confirms the dialog and lets the move's results
        // reach the list.
        popup(list, 0, R.id.lock);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Types name into the rename dialog that the selection's menu item renamef opened, and confirms. */
    static void rename(ActionMode.Callback selection, ActionMode mode, String name) {
        // Calls the selection's callback directly with the rename item, as a tap on it would.
        selection.onActionItemClicked(mode, mode.getMenu().findItem(R.id.renamef));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.rename_input)).setText(name);
        dialog.findViewById(R.id.rename_ok).performClick();
    }

    @Test
    public void aSelectionInASearchedListPlaysAndRenamesTheRowShown() throws Exception {
        DashBoardActivity dashboard = HomeDrawerTest.dashboard();
        RecyclerView folders = HomeDrawerTest.home(dashboard).folderList;
        names(folders, R.id.folder_name);
        folders.findViewHolderForAdapterPosition(1).itemView.performClick();
        VideoListActivity list = (VideoListActivity) TabsTest.follow(dashboard);
        idle();
        // "B." leaves only b.mp4, so row 0 is b here, whereas unfiltered row 0 would be a.
        list.searchView.setQuery("B.", false);
        filtered(list.recyclerView, 1);
        names(list.recyclerView, R.id.name);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        list.adapter.actionModeCallback.onActionItemClicked(list.adapter.actionMode, list.adapter.actionMode.getMenu().findItem(R.id.play));
        // Play acts on the shown row, b.mp4.
        assertEquals("b.mp4", ((VideoItem) ((List<?>) shadowOf(list).getNextStartedActivity().getSerializableExtra("list")).get(0)).name);

        names(list.recyclerView, R.id.name);
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        rename(list.adapter.actionModeCallback, list.adapter.actionMode, "trip");
        assertTrue(new File(a.getParent(), "trip.mp4").exists());
        // The rename keeps the extension and renames b.mp4, not a.mp4, which the unfiltered row 0
        // would have been.
        assertTrue(a.exists());
    }

    @Test
    public void theNumberSortReadsTheNameWithoutItsExtension() throws Exception {
        addVideo("DCIM", 2, "v3.mp4", 400, 4);
        DashBoardActivity dashboard = HomeDrawerTest.dashboard();
        HomeDrawerTest.pick(dashboard, R.id.nav_all_videos);
        AllVideoListActivity all = (AllVideoListActivity) TabsTest.follow(dashboard);
        idle();
        shadowOf(all).clickMenuItem(R.id.numeric_sort_mode);
        idle();
        // Expected order once the number sort is chosen.
        assertEquals("a.mp4 b.mp4 c.mp4 v3.mp4", names(all.recyclerView, R.id.name));
    }

    @Test
    public void renamingAFolderMovesItsVideosAndReadsTheFoldersAgain() {
        DashBoardActivity dashboard = HomeDrawerTest.dashboard();
        VideoFragment home = HomeDrawerTest.home(dashboard);
        // Row 1 is Movies.
        home.folderList.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        rename(home.folderAdapter.actionModeCallback, home.folderAdapter.actionMode, "Trips");

        // The renamed folder sits beside the old one, under the same parent.
        File moved = new File(new File(a.getParentFile().getParentFile(), "Trips"), a.getName());
        assertTrue(moved.exists());
        // the media scanner is told each video's new path
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> Uri.fromFile(moved).equals(i.getData())));
        View progress = dashboard.findViewById(R.id.folder_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The progress view shows during the rename, and the folders are read again within 2 s of
        // main-looper time.
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void allVideosSortsBySizeWithAnAdRowAndOpensSettings() throws Exception {
        for (int i = 4; i <= 6; i++) {
            // v4, v5 and v6 get sizes 400, 500 and 600.
            addVideo("DCIM", 2, "v" + i + ".mp4", i * 100, i);
        }
        DashBoardActivity dashboard = HomeDrawerTest.dashboard();
        HomeDrawerTest.pick(dashboard, R.id.nav_all_videos);
        AllVideoListActivity all = (AllVideoListActivity) TabsTest.follow(dashboard);
        idle();
        shadowOf(all).clickMenuItem(R.id.size_sort_mode);
        idle();
        // Sorted by size: a(100), c(200), b(300), v4, v5, with the ad row at adapter position 5
        // and then v6(600).
        assertEquals("a.mp4 c.mp4 b.mp4 v4.mp4 v5.mp4 ad v6.mp4", names(all.recyclerView, R.id.name));
        assertTrue(all.recyclerView.findViewHolderForAdapterPosition(5) instanceof AdViewHolder);
        all.recyclerView.findViewHolderForAdapterPosition(6).itemView.performClick();
        // Tapping adapter row 6 plays v6 at position 5, because the ad row is not in the player's
        // list.
        played(all, "v6.mp4", 5);

        shadowOf(all).clickMenuItem(R.id.nav_setting);
        assertEquals(SettingsActivity.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchScreenAndTimelinePlayTheirVideos() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "C")).setup().get();
        filtered(search.recyclerView, 1);
        assertEquals("c.mp4", names(search.recyclerView, R.id.name));
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        played(search, "c.mp4", 0);
        // the selection's rename tells a name that the file system refuses
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        rename(search.adapter.actionModeCallback, search.adapter.actionMode, "trip/1");
        assertEquals("Rename failed", ShadowToast.getTextOfLatestToast());

        DashBoardActivity dashboard = HomeDrawerTest.dashboard();
        HomeDrawerTest.pick(dashboard, R.id.nav_timeline);
        Activity timeline = TabsTest.follow(dashboard);
        idle();
        RecyclerView list = timeline.findViewById(R.id.recv);
        // The timeline orders by date taken, newest first: c (3000), b (2000), a (1000).
        assertEquals("c.mp4 b.mp4 a.mp4", names(list, android.R.id.text1));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Timeline row 1, b.mp4, plays at position 1.
        played(timeline, "b.mp4", 1);
    }
}
