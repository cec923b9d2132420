/*
 * Robolectric test that sets resume, orientation and autoplay through the settings screen's
 * preference listeners, then starts the player to check it follows those choices. PrefsHelper's
 * cached instance is cleared first, so the 5000 ms progress saved later is read by a new helper
 * over this test's application.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.SwitchPreference;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.player.PrefsHelper;
import app.player.common.helpers.AppUtils;
import app.video.model.VideoItem;
import galrito.indianvideoplayer.imagegallery.R;

/** Settings write the resume, orientation and autoplay choices, and the player reads them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Robolectric's application for this test; preferences and files written through it are seen
     * by both the settings screen and the player.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Clicks the preference, then the radio button of its dialog. */
    private static void choose(PreferenceFragment settings, String key, int button) {
        // findPreference returns null for an unknown key, so a wrong key fails with a
        // NullPointerException on the next line.
        Preference preference = settings.findPreference(key);
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        // Takes the latest dialog, so this must run right after the click that opened it.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void thePlayerOpensAsSettingsChose() throws Exception {
        // Drops the cached helper so getInstance builds a new one over this test's application.
        PrefsHelper.instance = null;
        // The stored password that the Recovery preference shows in the title view below.
        AppUtils.savePreference(app, "password", "4321");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragment settings = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        // Landscape here is why the player later requests SENSOR_LANDSCAPE.
        choose(settings, "Orientation", R.id.radioButtonLandscape);
        // the resume dialog relabels the same buttons Yes / No / Ask at Startup
        choose(settings, "Resume", R.id.radioButtonLandscape);
        // The summary shows the label of the chosen button.
        assertEquals("No", settings.findPreference("Resume").getSummary());
        SwitchPreference autoplay = (SwitchPreference) settings.findPreference("autoplayon");
        // The listener is called directly with false, as a switch toggle would; the player is then
        // expected to pause at the end of each media item.
        autoplay.getOnPreferenceChangeListener().onPreferenceChange(autoplay, false);
        Preference recovery = settings.findPreference("Recovery");
        // Opening Recovery is what puts the stored password into textviewTitle.
        recovery.getOnPreferenceClickListener().onPreferenceClick(recovery);
        assertEquals("4321", ((TextView) activity.findViewById(R.id.textviewTitle)).getText().toString());

        // A real file with 5000 ms of saved progress, so only the resume setting explains the zero
        // position asserted below.
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        FileUtils.writeStringToFile(file, "clip", "UTF-8");
        PrefsHelper.getInstance(app).saveProgress(5000, file.getPath());
        VideoItem item = new VideoItem();
        item.name = file.getName();
        item.path = file.getPath();
        ArrayList<VideoItem> list = new ArrayList<>();
        list.add(item);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(app, VideoPlayerActivity.class).putExtra("list", list)).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        // Resume is No, so the saved 5000 ms is not applied and playback starts at 0.
        assertEquals(0, player.player.getCurrentPosition());
        assertTrue(player.player.getPauseAtEndOfMediaItems());
    }
}
