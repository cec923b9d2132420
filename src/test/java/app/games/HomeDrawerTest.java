/*
 * Drives the dashboard's navigation drawer through its menu and checks the screens, dialogs and
 * preferences each item leads to. The helpers build a dashboard and drain the main looper. They
 * pick drawer items as a tap would and read the window background colour and the stored theme
 * position. Theme choice goes through the "theme" preferences under "pos", and a dashboard or
 * player built afterwards applies it. The equalizer dialog writes to static effect engines and to
 * the PrefsHelper singleton. Because of that, those tests either init and release the engine or
 * reset the singleton.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.equalizer.effects.BassBoostEngine;
import app.equalizer.effects.EqualizerEngine;
import app.equalizer.effects.VirtualizerEngine;
import app.player.PrefsHelper;
import app.video.model.VideoItem;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;
import galrito.indianvideoplayer.imagegallery.activity.GradientActivity;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;
import galrito.indianvideoplayer.imagegallery.filemanager.FilePicker;

/** The home tab's drawer: themes, the file picker, the purchase and rate dialogs, the equalizer switch. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {

    static DashBoardActivity dashboard() {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).setup().get();
        // Runs work the dashboard posted during setup, so fragments and lists are in place before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    /**
     * The home tab is the fragment in R.id.content, which only holds while the home tab is the
     * selected one.
     */
    static VideoFragment home(DashBoardActivity dashboard) {
        return (VideoFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Picks a drawer item the way a tap does. */
    static void pick(DashBoardActivity dashboard, int item) {
        NavigationView nav = dashboard.findViewById(R.id.nav_view);
        // Runs the same menu action a drawer tap would, without having to open the drawer.
        nav.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int background(Activity activity) {
        // Assumes the theme set a plain colour as the decor background; any other drawable would
        // fail the cast.
        return ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor();
    }

    static int themePos() {
        // Returns -1 when no theme was ever stored.
        return RuntimeEnvironment.getApplication().getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("pos", -1);
    }

    @Test
    public void pickedSwatchIsStoredAndTheNextScreenOpensWithIt() {
        // The controller is kept, so the same dashboard can later be paused and resumed to pick up
        // a theme chosen elsewhere.
        ActivityController<DashBoardActivity> controller = Robolectric.buildActivity(DashBoardActivity.class).setup();
        DashBoardActivity dashboard = controller.get();
        pick(dashboard, R.id.nav_theme);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        GradientActivity gradient = Robolectric.buildActivity(GradientActivity.class, next).setup().get();
        int color5 = gradient.getResources().getColor(R.color.gradient_5);

        gradient.findViewById(R.id.frm_theme_5).performClick();
        assertEquals(5, themePos());
        assertEquals(color5, background(gradient));
        // A newly built dashboard reads the stored position at creation and shows swatch 5's
        // colour.
        assertEquals(color5, background(dashboard()));
        // back on the dashboard, the home tab takes the new theme
        controller.pause().resume();
        assertEquals(color5, background(dashboard));
        // Any stored theme other than the first leaves the home tab's theme switch checked.
        assertTrue(home(dashboard).themeSwitch.isChecked());
    }

    @Test
    public void themeResetGoesBackToTheFirstAndUnchecksTheSwitch() {
        // commit writes synchronously, so the value is stored before the dashboard reads it.
        // Position 7 is not the first theme, so the switch starts checked.
        RuntimeEnvironment.getApplication().getSharedPreferences("theme", Context.MODE_PRIVATE).edit().putInt("pos", 7).commit();
        DashBoardActivity dashboard = dashboard();
        SwitchCompat themeSwitch = home(dashboard).themeSwitch;
        assertTrue(themeSwitch.isChecked());

        themeSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reset stores 1, so theme positions count from 1 and not from 0.
        assertEquals(1, themePos());
        assertFalse(themeSwitch.isChecked());
        assertEquals(dashboard.getResources().getColor(R.color.gradient_1), background(dashboard));
    }

    @Test
    public void filePickerReturnsAChosenVideoAndTheHomeTabPlaysIt() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        new File(movies, "clip.mp4").createNewFile();
        // The text file must not be listed: the picker shows only the parent entry and the video.
        new File(movies, "notes.txt").createNewFile();
        DashBoardActivity dashboard = dashboard();
        pick(dashboard, R.id.nav_file);
        Intent request = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        FilePicker picker = Robolectric.buildActivity(FilePicker.class, request).setup().get();
        ListView list = picker.findViewById(R.id.file_picker_list);

        // Folders carry a trailing slash in the picker's names.
        list.performItemClick(null, picker.names.indexOf("Movies/"), 0);
        // After entering Movies, the list holds ".." at index 0 and the video at index 1, which
        // the next click picks.
        assertEquals("[.., clip.mp4]", picker.names.toString());
        list.performItemClick(null, 1, 0);
        ShadowActivity shadowPicker = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadowPicker.getResultCode());

        // Feeds the picker's result back to the dashboard the way the system would after the
        // picker finishes.
        shadowOf(dashboard).receiveResult(request, Activity.RESULT_OK, shadowPicker.getResultIntent());
        Intent play = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        List<VideoItem> played = (List<VideoItem>) play.getSerializableExtra("list");
        assertEquals(new File(movies, "clip.mp4").getAbsolutePath(), played.get(0).path);
        // The chosen file is the only list entry, so the player starts at position 0.
        assertEquals(0, play.getIntExtra("position", -1));
    }

    @Test
    public void buyNowWithUnpaidBillingUnlocksNothingAndRateOpensTheStore() {
        DashBoardActivity dashboard = dashboard();
        pick(dashboard, R.id.nav_buy);
        AlertDialog buy = (AlertDialog) ShadowDialog.getLatestDialog();
        buy.findViewById(R.id.buy_now).performClick();
        assertFalse(buy.isShowing());
        // With billing unpaid, Buy now only closes the dialog and starts no screen.
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        pick(dashboard, R.id.nav_rate);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rate_now).performClick();
        assertFalse(rate.isShowing());
        // Rate now opens the store's details page for this app's own package.
        assertEquals("market://details?id=" + dashboard.getPackageName(),
                shadowOf(dashboard).getNextStartedActivity().getDataString());
    }

    @Test
    public void equalizerSwitchIsStoredAndBassStrengthReachesTheEngine() {
        // The engine is set up before the dashboard, so the dialog's switch has an effect to
        // enable. release in finally keeps the static engine from reaching other tests.
        BassBoostEngine.init(1, false);
        try {
            DashBoardActivity dashboard = dashboard();
            pick(dashboard, R.id.nav_equalizer);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            View off = dialog.findViewById(R.id.equalizer_off);
            // The off overlay shows while the equalizer is disabled and hides once it is switched
            // on.
            assertEquals(View.VISIBLE, off.getVisibility());

            dialog.findViewById(R.id.equalizer_switch).performClick();
            assertTrue(PrefsHelper.getInstance(dashboard).isEqualizerEnabled());
            assertEquals(View.GONE, off.getVisibility());
            assertTrue(BassBoostEngine.effect.getEnabled());

            ((SeekBar) dialog.findViewById(R.id.seek_bass)).setProgress(10);
            // Bass progress 10 becomes strength 500. Likewise, virtualizer progress 4 becomes 200
            // below, which is 50 per step in both cases checked.
            assertEquals(500, BassBoostEngine.effect.getRoundedStrength());
        } finally {
            BassBoostEngine.release();
        }
    }

    @Test
    public void theNextPlayerGetsTheStrengthsSetWithNoPlayerOpenAndTheStoredSwitch() {
        // Dropping the singleton makes PrefsHelper re-read preferences, so the switch starts from
        // its stored value.
        PrefsHelper.instance = null;
        DashBoardActivity dashboard = dashboard();
        pick(dashboard, R.id.nav_equalizer);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seek_bass)).setProgress(10);
        ((SeekBar) dialog.findViewById(R.id.seek_virtualizer)).setProgress(4);
        // The strengths are set while no player is open. Done must keep them for the next player.
        dialog.findViewById(R.id.equalizer_done).performClick();

        ArrayList<VideoItem> list = new ArrayList<>();
        list.add(new VideoItem());
        list.get(0).path = "/sdcard/Movies/clip.mp4";
        // A single-item list is enough for the player to create its effects and apply the stored
        // strengths.
        Robolectric.buildActivity(VideoPlayerActivity.class, new Intent(dashboard, VideoPlayerActivity.class).putExtra("list", list)).setup();
        assertEquals(500, BassBoostEngine.effect.getRoundedStrength());
        assertEquals(200, VirtualizerEngine.effect.getRoundedStrength());
        // the switch is stored off
        assertFalse(EqualizerEngine.equalizer.getEnabled() || BassBoostEngine.effect.getEnabled() || VirtualizerEngine.effect.getEnabled());

        pick(dashboard, R.id.nav_equalizer);
        // Reopening the dialog shows the stored bass progress rather than zero.
        assertEquals(10, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seek_bass)).getProgress());
    }
}
