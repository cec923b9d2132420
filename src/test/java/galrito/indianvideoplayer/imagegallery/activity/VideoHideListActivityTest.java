/*
 * Robolectric tests of the private video list. Before each test two files are written to Movies
 * and each is hidden through the player's HideVideoListener, which moves it into the app's private
 * folder and records its name and original folder in PrefsHelper as JSON; a stub media store
 * answers the row deletions. Each test builds VideoHideListActivity, runs the main looper, and
 * drives rows, popup menus, the action mode and confirmation dialogs, then checks the files on
 * disk, the stored JSON and the adapter counts. After each test the FileProvider root cache is
 * cleared.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.audiofx.Equalizer;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import app.equalizer.effects.EqualizerEngine;
import app.games.VideosTest;
import app.player.PrefsHelper;
import app.ui.listeners.HideVideoListener;
import app.video.model.VideoItem;
import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

/** The private list: videos hidden by the player, then unhidden, deleted, shared and played in their player. */
@RunWith(RobolectricTestRunner.class)
public class VideoHideListActivityTest {
    /**
     * Robolectric's application for this test; its external files folder holds the private folder.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Where the videos are written, and where an unhide moves them back.
     */
    private final File movies = new File(Environment.getExternalStorageDirectory(), "Movies");

    /** Writes the videos and hides each through the player's hide confirmation. */
    @Before
    public void hideTwoVideos() throws Exception {
        // Drops the cached helper so each test starts with an empty hidden list and default modes.
        PrefsHelper.instance = null;
        // the private list sorts names Z to A
        PrefsHelper.getInstance(app).setAscending(false);
        // Registered before any hide, since hiding deletes the file's row through the media
        // authority.
        ShadowContentResolver.registerProviderInternal("media", new MediaStoreStub());
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            File file = new File(movies, name);
            FileUtils.writeStringToFile(file, name, "UTF-8");
            VideoItem item = new VideoItem();
            item.name = name;
            item.path = file.getPath();
            ArrayList<VideoItem> list = new ArrayList<>();
            list.add(item);
            VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                    new Intent(app, VideoPlayerActivity.class).putExtra("list", list)).setup().get();
            // Runs the hide confirmation handler directly, with no dialog, for index 0, the one
            // item in this list.
            new HideVideoListener(player, 0).onClick(null, 0);
            // The moved file's new path, which keys the metadata below.
            File hidden = new File(app.getExternalFilesDir(app.getString(R.string.private_folder_name)), name);
            // Gives each hidden file a 65000 ms duration, that is 1:05, so the list has a duration
            // to show.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(hidden)),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        }
    }

    /** FileProvider keeps the roots of the first app that asked; the next test's app has others. */
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Reflection reaches the static cache; emptying it makes FileProvider rebuild its roots
        // from the next test's application.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The media store: its rows of moved files are dropped. */
    public static class MediaStoreStub extends ContentProvider {
        /**
         * Every delete reports one removed row, whatever its selection.
         */
        public int delete(Uri uri, String where, String[] args) { return 1; }
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Runs main-looper tasks due in the next 100 ms, so posted list reloads and dialog dismissals
     * finish before the asserts.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the more menu of a row and picks item. */
    public static void popup(RecyclerView list, int row, int item) {
        // R.id.extra is the row's more button; the row must be laid out, or
        // findViewHolderForAdapterPosition returns null.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.extra).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu is not shown on screen, so the item click goes straight to its listener.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    @Test
    public void unhideMovesTheVideoBackAndDeleteRemovesItsRecord() {
        VideoHideListActivity hidden = Robolectric.buildActivity(VideoHideListActivity.class).setup().get();
        // Lets the list load both hidden videos before they are counted.
        idle();
        RecyclerView list = hidden.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        // names sort descending: b.mp4 first
        popup(list, 0, R.id.unlock);
        // Unhide moved b.mp4 back to Movies and the adapter dropped its row.
        assertTrue(new File(movies, "b.mp4").exists());
        assertEquals(1, list.getAdapter().getItemCount());
        // Only a.mp4's record is left, with Movies as its original folder.
        assertEquals("[{\"name\":\"a.mp4\",\"folderPath\":\"" + movies.getPath() + "\"}]",
                PrefsHelper.getInstance(app).getHiddenVideos());

        popup(list, 0, R.id.share);
        // The started intent wraps the share intent in EXTRA_INTENT.
        Intent share = shadowOf(hidden).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The stream is a content Uri from FileProvider rather than a file Uri.
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Delete asks first; its positive button removes the file and the record, leaving an empty
        // JSON array.
        popup(list, 0, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(new File(app.getExternalFilesDir(app.getString(R.string.private_folder_name)), "a.mp4").exists());
        assertEquals("[]", PrefsHelper.getInstance(app).getHiddenVideos());
    }

    @Test
    public void aTileTapOrTheSelectionPlaysInTheLockedPlayer() {
        VideoHideListActivity hidden = Robolectric.buildActivity(VideoHideListActivity.class).setup().get();
        // The toggle switches from list to grid, stored in PrefsHelper as isListMode false.
        shadowOf(hidden).clickMenuItem(R.id.toggle);
        idle();
        assertFalse(PrefsHelper.getInstance(app).isListMode());
        assertEquals(2, ((GridLayoutManager) hidden.recyclerView.getLayoutManager()).getItemCount());
        // Row 1 in Z to A order is a.mp4; tapping it starts the locked player at position 1 and
        // marks the name viewed.
        hidden.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(hidden).getNextStartedActivity();
        assertEquals(VideoPlayerLockActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("position", -1));
        assertTrue(PrefsHelper.getInstance(app).isViewed("a.mp4"));

        // Select all puts both rows in the action mode, whose title shows the count.
        shadowOf(hidden).clickMenuItem(R.id.nav_select_all);
        assertEquals("2 selected", hidden.videoAdapter.actionMode.getTitle().toString());
        MenuItem playAll = hidden.videoAdapter.actionMode.getMenu().findItem(R.id.play);
        // Calls the callback as a tap on the play action would; both videos are queued in the list
        // extra.
        hidden.videoAdapter.actionModeCallback.onActionItemClicked(hidden.videoAdapter.actionMode, playAll);
        @SuppressWarnings("unchecked")
        List<VideoItem> queued = (List<VideoItem>) shadowOf(hidden).getNextStartedActivity().getSerializableExtra("list");
        assertEquals(2, queued.size());
        // Built from the tile tap's intent, so position 1 shows a.mp4 as the title.
        VideoPlayerLockActivity player = Robolectric.buildActivity(VideoPlayerLockActivity.class, play).setup().get();
        assertEquals("a.mp4", player.titleView.getText().toString());

        // its menu: playlist, equalizer, popup (no rename or hide), and its own preset list
        Equalizer equalizer = EqualizerEngine.equalizer;
        equalizer.setParameter(7, (short) 2);
        equalizer.setParameter(new int[]{1}, new short[]{-1500, 1500});
        player.findViewById(R.id.menu).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, menu.getListView().getCount());
        // Entry 1 opens the equalizer from the lock player's three-entry menu.
        shadowOf(menu.getListView()).performItemClick(1);
        idle();
        equalizer.setBandLevel((short) 1, (short) -600);
        // Picking preset 0 makes it current and reloads the bars; its index is stored as
        // spinner_position.
        clickPreset(player, 0);
        assertEquals(0, equalizer.getCurrentPreset());
        // The bar reads 900 for the band level -600 set above, an offset of 1500 that the later
        // 3000 for level 1500 also follows.
        assertEquals(900, player.bars[1].getProgress());
        assertEquals(0, MyApplication.defaultPreferences.getInt("spinner_position", -1));
        long t = SystemClock.uptimeMillis();
        // A down then up at x 5, y 0 on band 1's bar; the asserts below show it sets level 1500,
        // saves it as level1 and selects entry 2.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            player.bars[1].dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 0, 0));
        }
        idle();
        assertEquals(1500, MyApplication.equalizerPreferences.getInt("level1", 0));
        assertTrue(player.presets.get(2).selected);
        // Going to preset 1 and back to entry 2 restores the stored level1 of 1500, shown as 3000.
        clickPreset(player, 1);
        clickPreset(player, 2);
        assertEquals(3000, player.bars[1].getProgress());
    }

    @Test
    public void aSelectionInASearchedListPlaysAndUnlocksTheRowsShown() throws Exception {
        VideoHideListActivity hidden = Robolectric.buildActivity(VideoHideListActivity.class).setup().get();
        idle();
        // The query "a." matches only a.mp4.
        hidden.searchView.setQuery("a.", false);
        // 1 is the row count the filtered list is expected to reach.
        VideosTest.filtered(hidden.recyclerView, 1);
        shadowOf(hidden).clickMenuItem(R.id.nav_select_all);
        // Select all and play take only the shown row, so the queue starts with a.mp4.
        hidden.videoAdapter.actionModeCallback.onActionItemClicked(hidden.videoAdapter.actionMode,
                hidden.videoAdapter.actionMode.getMenu().findItem(R.id.play));
        assertEquals("a.mp4", ((VideoItem) ((List<?>) shadowOf(hidden).getNextStartedActivity().getSerializableExtra("list")).get(0)).name);

        shadowOf(hidden).clickMenuItem(R.id.nav_select_all);
        // In this list hide_videos unhides the selected rows once the dialog is confirmed; here
        // that is only a.mp4.
        hidden.videoAdapter.actionModeCallback.onActionItemClicked(hidden.videoAdapter.actionMode,
                hidden.videoAdapter.actionMode.getMenu().findItem(R.id.hide_videos));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // a.mp4 is back in Movies, the filtered view is empty, and privateVideos holds b.mp4
        // alone.
        assertTrue(new File(movies, "a.mp4").exists());
        assertEquals(0, hidden.recyclerView.getAdapter().getItemCount());
        assertEquals("b.mp4", hidden.privateVideos.get(0).name);
        assertEquals(1, hidden.privateVideos.size());
    }

    @Test
    public void theSortMenuReloadsTheListInTheChosenModeAndOrder() throws Exception {
        File folder = app.getExternalFilesDir(app.getString(R.string.private_folder_name));
        // Rewrites a.mp4 with longer content, so it is larger than b.mp4.
        FileUtils.writeStringToFile(new File(folder, "a.mp4"), "a longer video", "UTF-8");
        VideoHideListActivity hidden = Robolectric.buildActivity(VideoHideListActivity.class).setup().get();
        idle();
        // Choosing size mode reloads the list sorted by size.
        shadowOf(hidden).clickMenuItem(R.id.size_sort_mode);
        // largest first, as the order is descending
        assertEquals("a.mp4", hidden.videoAdapter.filteredVideos.get(0).name);
    }

    @Test
    public void unlocksThatCannotMoveKeepTheVideosAndASearchedDeleteLeavesTheWholeList() throws Exception {
        File folder = app.getExternalFilesDir(app.getString(R.string.private_folder_name));
        // c.mp4 has no duration; the videos' folder is gone since they were hidden
        FileUtils.writeStringToFile(new File(folder, "c.mp4"), "c.mp4", "UTF-8");
        // Adds c.mp4's record by replacing the closing bracket, so three records point at Movies.
        String stored = PrefsHelper.getInstance(app).getHiddenVideos().replace("]",
                ",{\"name\":\"c.mp4\",\"folderPath\":\"" + movies.getPath() + "\"}]");
        PrefsHelper.getInstance(app).setHiddenVideos(stored);
        // With Movies deleted there is no folder to move a video back into.
        FileUtils.deleteDirectory(movies);
        VideoHideListActivity hidden = Robolectric.buildActivity(VideoHideListActivity.class).setup().get();
        idle();
        // Row 0 is c.mp4 in Z to A order; with no duration metadata it shows 00:00.
        assertEquals("00:00", hidden.videoAdapter.filteredVideos.get(0).duration);

        // neither the unlock of b.mp4 nor that of all three moves a video out or drops its record
        popup(hidden.recyclerView, 1, R.id.unlock);
        shadowOf(hidden).clickMenuItem(R.id.nav_select_all);
        hidden.videoAdapter.actionModeCallback.onActionItemClicked(hidden.videoAdapter.actionMode,
                hidden.videoAdapter.actionMode.getMenu().findItem(R.id.hide_videos));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The row count, the private folder's files and the stored JSON are all as before the
        // unlocks.
        assertEquals(3, hidden.recyclerView.getAdapter().getItemCount());
        assertEquals(3, folder.list().length);
        assertEquals(stored, PrefsHelper.getInstance(app).getHiddenVideos());

        // a video deleted from a searched list is gone from the whole list
        hidden.searchView.setQuery("a.", false);
        VideosTest.filtered(hidden.recyclerView, 1);
        idle();
        // In the filtered list row 0 is a.mp4.
        popup(hidden.recyclerView, 0, R.id.delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        hidden.searchView.setQuery("", false);
        // Clearing the query expects 2 rows, b.mp4 and c.mp4, so the delete reached the full list
        // too.
        VideosTest.filtered(hidden.recyclerView, 2);
        assertEquals(2, hidden.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Taps a preset row and lets its posted work run.
     */
    private static void clickPreset(VideoPlayerLockActivity player, int position) {
        player.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
