/*
 * Robolectric tests of VideoPlayerActivity over a two-item list of files written to Movies before
 * each test. Each test opens the player through open, which builds the activity, runs the main
 * looper for 100 ms and prints its title and position, then drives its menu dialog, playlist, Back
 * key, hide confirmation, popup service and equalizer presets. PrefsHelper is reset in setUp so
 * saved progress, the resume choice and hidden records start empty. The popup test hands the
 * player's index 1 and position 4000 ms to the floating service and back.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.equalizer.effects.EqualizerEngine;
import app.player.PrefsHelper;
import app.video.model.VideoItem;
import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.service.floating;

/** The player started from a test intent on two video files that the test writes. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Refilled in setUp; a test may change an item's path before reopening the player.
     */
    private final ArrayList<VideoItem> list = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Drops the cached helper so progress and hidden records from earlier tests are not seen.
        PrefsHelper.instance = null;
        for (String name : new String[]{"first.mp4", "second.mp4"}) {
            File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
            FileUtils.writeStringToFile(file, name, "UTF-8");
            VideoItem item = new VideoItem();
            item.name = name;
            item.path = file.getPath();
            list.add(item);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private VideoPlayerActivity open(Intent intent) {
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        idle();
        // Console output only; no assert depends on it.
        System.out.println("== player: " + player.titleView.getText() + " at " + player.player.getCurrentPosition() + " ms");
        return player;
    }

    private VideoPlayerActivity open(int position) {
        // The player reads the list and the start index from these two extras.
        return open(new Intent(app, VideoPlayerActivity.class).putExtra("list", list).putExtra("position", position));
    }

    private static void click(RecyclerView list, int position) {
        // The row must be laid out to be found; idle lets the click's posted work finish.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Picks an entry of the player's menu and returns the dialog it opens, if any. */
    private AlertDialog menu(VideoPlayerActivity player, int entry) {
        // Opens the menu dialog, which is then the latest one shown.
        player.findViewById(R.id.menu).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(menu.getListView()).performItemClick(entry);
        idle();
        // Picking any entry must close the menu.
        assertFalse(player.menuOpen);
        // The latest dialog is the menu itself when the entry opened nothing else.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void playsTheListAndResumesWhereBackSavedIt() {
        VideoPlayerActivity player = open(1);
        // The position extra 1 selects second.mp4, and playback starts at once.
        assertEquals(1, player.player.getCurrentWindowIndex());
        assertTrue(player.player.getPlayWhenReady());
        assertEquals("second.mp4", player.titleView.getText().toString());

        // Entry 0 shows the playlist; tapping its row 0 switches to first.mp4.
        menu(player, 0);
        click(player.playlist, 0);
        assertEquals(0, player.player.getCurrentWindowIndex());
        assertEquals("first.mp4", player.titleView.getText().toString());

        // Moves to second.mp4 at 7000 ms before Back saves it.
        player.player.seekTo(1, 7000);
        player.onBackPressed();
        assertTrue(player.isFinishing());
        // Back saved the position under that item's path.
        assertEquals(7000, PrefsHelper.getInstance(app).getSavedProgress(list.get(1).path));
        // A new player on the same item resumes at the saved 7000 ms.
        assertEquals(7000, open(1).player.getCurrentPosition());
        // With resume set to 1 the next opening starts at 0.
        PrefsHelper.getInstance(app).setResumePref(1);
        assertEquals(0, open(1).player.getCurrentPosition());
    }

    @Test
    public void hideMovesTheFileIntoThePrivateFolderAndRecordsIt() throws Exception {
        // Holds the selection arguments of each media store delete.
        List<String[]> deleted = new ArrayList<>();
        // the media store: records which rows are deleted
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public int delete(Uri uri, String where, String[] args) {
                // ArrayList.add returns true, so every call reports one deleted row.
                return deleted.add(args) ? 1 : 0;
            }
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        VideoPlayerActivity player = open(1);
        // Entry 4 is hide; its positive button moves the file.
        menu(player, 4).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        File moved = new File(app.getExternalFilesDir(app.getString(R.string.private_folder_name)), "second.mp4");
        assertTrue(moved.exists());
        assertFalse(new File(list.get(1).path).exists());
        // The record holds the name and the original folder, here Movies.
        String records = "[{\"name\":\"second.mp4\",\"folderPath\":\"" + new File(list.get(1).path).getParent() + "\"}]";
        assertEquals(records, PrefsHelper.getInstance(app).getHiddenVideos());
        // The media store delete got the old path as its first selection argument.
        assertEquals(list.get(1).path, deleted.get(0)[0]);
        assertTrue(player.isFinishing());

        // a video of the same name from another folder is not hidden over it: it stays, unrecorded
        File other = new File(Environment.getExternalStorageDirectory(), "DCIM/second.mp4");
        FileUtils.writeStringToFile(other, "other", "UTF-8");
        list.get(1).path = other.getPath();
        VideoPlayerActivity again = open(1);
        // The private folder already holds second.mp4, so this hide keeps the file, adds no
        // record, deletes no row and leaves the player open.
        menu(again, 4).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(other.exists());
        assertEquals(records, PrefsHelper.getInstance(app).getHiddenVideos());
        assertEquals(1, deleted.size());
        assertFalse(again.isFinishing());
    }

    @Test
    public void popupPlaysTheListAndGoesBackToFullScreen() {
        VideoPlayerActivity player = open(1);
        player.player.seekTo(1, 4000);
        // Entry 2 is popup; confirming first asks for the overlay permission.
        menu(player, 2).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(player).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // Grants the permission and returns RESULT_OK, after which the player starts the floating
        // service and finishes.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(player).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(player.isFinishing());

        Intent start = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) delivers the player's intent with flags 0 and start id 1.
        floating popup = Robolectric.buildService(floating.class, start).create().startCommand(0, 1).get();
        idle();
        // The service got both items, the current index 1 and the position 4000 ms.
        assertEquals(2, popup.player.getMediaItemCount());
        assertEquals(1, popup.player.getCurrentWindowIndex());
        assertEquals(4000, popup.player.getCurrentPosition());

        // a second start replaces the popup's window, and the system does not restart it
        View shown = popup.popupView;
        // A second delivery of the same intent, with start id 2.
        assertEquals(Service.START_NOT_STICKY, popup.onStartCommand(start, 0, 2));
        idle();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(popup.windowManager)).getViews();
        assertFalse(windows.contains(shown));
        assertTrue(windows.contains(popup.popupView));

        // The full button stops the service and starts the player at the popup's index and
        // position.
        popup.popupView.findViewById(R.id.full).performClick();
        assertTrue(shadowOf(popup).isStoppedBySelf());
        VideoPlayerActivity again = open(shadowOf(app).getNextStartedActivity());
        assertEquals(1, again.player.getCurrentWindowIndex());
        assertEquals(4000, again.player.getCurrentPosition());
    }

    @Test
    public void presetAppliesItsLevelsAndAMovedBandIsStoredAndRestored() {
        VideoPlayerActivity player = open(0);
        Equalizer equalizer = EqualizerEngine.equalizer;
        equalizer.setParameter(7, (short) 2);
        equalizer.setParameter(new int[]{1}, new short[]{-1500, 1500});
        AlertDialog dialog = menu(player, 1);
        RecyclerView presets = dialog.findViewById(R.id.preset_list);
        // Three preset rows are offered.
        assertEquals(3, presets.getAdapter().getItemCount());

        // Band 1 at -600 before preset 0 is picked; its bar then reads 900, the level plus 1500.
        equalizer.setBandLevel((short) 1, (short) -600);
        click(presets, 0);
        assertEquals(0, equalizer.getCurrentPreset());
        assertEquals(900, player.bandSeekBars[1].getProgress());

        // the user drags band 1 to the top: the levels are kept and "Custom" is chosen
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            player.bandSeekBars[1].dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 0, 0));
        }
        idle();
        // The moved band's level is stored as level1, and spinner_position 2 marks the custom
        // entry.
        assertEquals(1500, MyApplication.equalizerPreferences.getInt("level1", 0));
        assertEquals(2, MyApplication.defaultPreferences.getInt("spinner_position", 0));
        assertTrue(VideoPlayerActivity.presetList.get(2).selected);

        // Zeroes band 1 on the equalizer; preset 1 then shows 1500 on the bar, that level 0 plus
        // 1500.
        equalizer.setBandLevel((short) 1, (short) 0);
        click(presets, 1);
        assertEquals(1500, player.bandSeekBars[1].getProgress());
        // Back on entry 2 the stored level 1500 is applied to the band and shown as 3000.
        click(presets, 2);
        assertEquals(1500, equalizer.getBandLevel((short) 1));
        assertEquals(3000, player.bandSeekBars[1].getProgress());
    }
}
