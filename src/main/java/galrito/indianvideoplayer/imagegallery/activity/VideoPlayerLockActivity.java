package galrito.indianvideoplayer.imagegallery.activity;

import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.equalizer.EqualizerPreset;
import app.ui.listeners.CancelDialogListener;
import app.ui.listeners.EqualizerPresetClickListener;
import app.ui.listeners.EqualizerSeekListener;
import app.ui.listeners.LockOverlayPermissionListener;

import galrito.indianvideoplayer.imagegallery.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The player for the private videos: the same player as VideoPlayerActivity ("list", "position"),
 * with its own equalizer preset list; its menu has no rename or hide, which would lose the video's
 * record of where it came from.
 */
public class VideoPlayerLockActivity extends VideoPlayerActivity {
    public List<EqualizerPreset> presets = new ArrayList<>();
    public SeekBar[] bars = new SeekBar[0];
    public RecyclerView recyclerView;
    public LockPresetAdapter lockPresetAdapter;

    @Override
    public void showEqualizer() {
        super.showEqualizer();
        // Read after the super call, so bars holds whatever band bars showEqualizer left in
        // bandSeekBars.
        bars = bandSeekBars;
    }

    @Override
    protected List<EqualizerPreset> equalizerPresets() {
        // The same list LockPresetAdapter reads, so presets added to it show in the preset row as
        // well.
        return presets;
    }

    @Override
    protected RecyclerView.Adapter<?> newPresetAdapter(RecyclerView presetView) {
        recyclerView = presetView;
        lockPresetAdapter = new LockPresetAdapter(this);
        return lockPresetAdapter;
    }

    @Override
    protected SeekBar.OnSeekBarChangeListener newBandListener(short band, short[] range) {
        // The listener takes the range before the band, the reverse of this method's parameters.
        return new EqualizerSeekListener(this, range, band);
    }

    /** As the player's, with the lock player's own permission dialog listeners. */
    @Override
    public void openPopup() {
        // Before Android 6.0 the overlay permission is granted at install, so the popup starts at
        // once. The version check also keeps canDrawOverlays, which exists only from that level,
        // from being called earlier.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            new AlertDialog.Builder(this).setMessage(R.string.overlay_permission)
                    .setPositiveButton(R.string.allow, new LockOverlayPermissionListener(this))
                    .setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
        } else {
            startPopup();
        }
    }

    @Override
    protected int menuEntries() {
        return R.array.lock_player_menu;
    }

    /** The preset row of the lock player; a tap applies the preset (EqualizerPresetClickListener). */
    public static class LockPresetAdapter extends PresetAdapter {
        public final VideoPlayerLockActivity activity;

        public LockPresetAdapter(VideoPlayerLockActivity activity) {
            super(activity, null);
            this.activity = activity;
        }

        @Override
        protected List<EqualizerPreset> items() {
            // Read from the activity at each call rather than kept, so it always reflects the
            // activity's current list.
            return activity.presets;
        }

        @Override
        protected View.OnClickListener presetClick(int position) {
            return new EqualizerPresetClickListener(this, position);
        }
    }
}
