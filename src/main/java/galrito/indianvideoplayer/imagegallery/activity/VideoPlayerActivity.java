/*
 * Plays a serialized list of videos in ExoPlayer and hosts the player's side features. onCreate
 * builds one media item per list entry and starts at the given index. It then wires up the touch
 * listener, the playlist, the lock and the menu, attaches the three audio effects to the player's
 * session, restores the equalizer settings, and lets resume choose the start offset. PlayerMenu
 * dispatches menu choices by index to the activity's methods. presetList is static and shared by
 * the equalizer dialog, PresetAdapter and BandSeekListener, and its last entry is the custom
 * preset.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import org.apache.commons.io.FileUtils;

import app.equalizer.EqualizerPreset;
import app.equalizer.effects.BassBoostEngine;
import app.equalizer.effects.EqualizerEngine;
import app.equalizer.effects.VirtualizerEngine;
import app.player.PlayerTouchListener;
import app.player.PrefsHelper;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.CancelHideDialogListener;
import app.ui.listeners.CancelOverlayDialogListener;
import app.ui.listeners.CloseVideoDialogListener;
import app.ui.listeners.DismissFlagResetListener;
import app.ui.listeners.EqualizerPresetListener;
import app.ui.listeners.HideVideoListener;
import app.ui.listeners.NoOpDialogListener;
import app.ui.listeners.OverlayPermissionListener;
import app.ui.listeners.RenameFileListener;
import app.ui.listeners.SaveProgressExitAction;
import app.ui.listeners.VideoCheckListener;
import app.video.adapter.PlaylistAdapter;
import app.video.model.VideoItem;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.equalizer.VerticalSeekBar;
import galrito.indianvideoplayer.imagegallery.service.floating;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays the "list" extra from the item at "position" (at "current" ms when the popup hands it
 * back, else where the resume setting says). Drags seek, or set volume and brightness; the menu
 * button opens the playlist, the equalizer, the popup player, rename and hide.
 */
public class VideoPlayerActivity extends BaseActivity {
    /**
     * The list is static, so it outlives any one activity; showEqualizer clears and refills it on
     * each opening, and BandSeekListener treats its last index as the custom preset.
     */
    public static List<EqualizerPreset> presetList = new ArrayList<>();
    /**
     * Entries match the player's media items one to one, in the same order, so the player's
     * current window index also indexes this list.
     */
    public List<VideoItem> videoList;
    public SimpleExoPlayer player;
    public PlayerView playerView;
    public RecyclerView playlist;
    public TextView titleView;
    /**
     * Replaced by newPresetAdapter each time the equalizer dialog opens; the band listener
     * refreshes the selection highlight through it.
     */
    public PresetAdapter presetAdapter;
    /**
     * Holds one bar per band of the open equalizer dialog. It is empty until the dialog is shown,
     * and stays empty when the engine reports no level range.
     */
    public VerticalSeekBar[] bandSeekBars = new VerticalSeekBar[0];
    public boolean saveInProgress;
    /**
     * Read by the resume dialog's buttons to decide whether the answer becomes the stored resume
     * mode; the dialog's checkbox is given a VideoCheckListener bound to this activity.
     */
    public boolean checkBoxChecked;
    /**
     * PlayerMenu sets this before it shows the menu, and it returns early while the flag is true.
     */
    public boolean menuOpen;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        PrefsHelper prefsHelper = PrefsHelper.getInstance(this);
        // The stored orientation choice: 0 follows the sensor, 1 forces sensor-driven landscape,
        // and any other value locks portrait.
        int orientation = prefsHelper.getOrientationPref();
        setRequestedOrientation(orientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR
                : orientation == 1 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        videoList = (List<VideoItem>) getIntent().getSerializableExtra("list");
        // Index into the list of the video to start with, or 0 when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);
        titleView = findViewById(R.id.video_title);

        player = new SimpleExoPlayer.Builder(this).build();
        List<MediaItem> mediaItems = new ArrayList<>();
        for (VideoItem item : videoList) {
            // A path without a scheme is read by ExoPlayer as a local file.
            mediaItems.add(MediaItem.fromUri(Uri.parse(item.path)));
        }
        // Playback starts at the chosen entry at 0 ms; resume may seek further once the
        // handed-over or saved offset is known.
        player.setMediaItems(mediaItems, position, 0);
        // With autoplay off, playback stops at the end of each video instead of going on to the next
        player.setPauseAtEndOfMediaItems(!prefsHelper.prefs.getBoolean("autoplayon", true));
        // Every switch to another entry, whether by autoplay, the playlist or a seek, refreshes
        // the title from the new index.
        player.addListener(new Player.Listener() {
            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                showTitle();
            }
        });
        // Loading starts before resume runs; resume may pause playback again while its dialog
        // waits for an answer.
        player.prepare();
        player.setPlayWhenReady(true);
        showTitle();

        playerView = findViewById(R.id.player_view);
        playerView.setPlayer(player);
        playerView.setOnTouchListener(new PlayerTouchListener(this, player, playerView, (AudioManager) getSystemService(AUDIO_SERVICE)));
        playlist = findViewById(R.id.playlist);
        playlist.setLayoutManager(new LinearLayoutManager(this));
        playlist.setAdapter(new PlaylistAdapter(this, videoList, player));
        // The button flips the stored flag rather than the button's state, so the preference
        // decides whether the player is locked.
        findViewById(R.id.lock).setOnClickListener(v -> setLocked(!prefsHelper.prefs.getBoolean("lock", false)));
        // Applying the stored lock at start keeps a locked session locked when the screen is
        // created again.
        setLocked(prefsHelper.prefs.getBoolean("lock", false));
        findViewById(R.id.menu).setOnClickListener(new PlayerMenu(this));

        // the home tab's equalizer switch turns the three effects on or off
        EqualizerEngine.init(player.getAudioSessionId(), prefsHelper.isEqualizerEnabled());
        BassBoostEngine.init(player.getAudioSessionId(), prefsHelper.isEqualizerEnabled());
        VirtualizerEngine.init(player.getAudioSessionId(), prefsHelper.isEqualizerEnabled());
        // This runs after the engines are bound to the session, because it sets levels on the
        // equalizer engine.
        restoreEqualizer();
        // This runs last, after the player is prepared, because it seeks the player and may pause
        // it.
        resume(position);
    }

    private void showTitle() {
        // The current window index maps straight onto videoList, because the media items were
        // added in the list's order.
        titleView.setText(videoList.get(player.getCurrentWindowIndex()).name);
    }

    /** The touch lock: while on, drags and the controls are off ("lock" pref). */
    private void setLocked(boolean locked) {
        // The flag is saved at once, so the lock stays the same across screens and launches.
        PrefsHelper.getInstance(this).prefs.edit().putBoolean("lock", locked).apply();
        ((Button) findViewById(R.id.lock)).setText(locked ? R.string.unlock : R.string.lock);
        // Hiding the controller is the part of the lock handled here; the touch listener is set up
        // separately.
        playerView.setUseController(!locked);
    }

    /** Starts where the popup stopped, or at the saved position: 0 yes, 1 no, 2 ask. */
    private void resume(int position) {
        // -1 means the popup handed nothing over; 0 is a valid handed-over offset, hence the >=
        // test.
        long current = getIntent().getLongExtra("current", -1);
        // Saved progress is keyed by the file path of the starting entry; a value of 0 or less
        // leaves nothing to resume.
        long saved = PrefsHelper.getInstance(this).getSavedProgress(videoList.get(position).path);
        int mode = PrefsHelper.getInstance(this).getResumePref();
        // The popup's offset wins over any saved progress; with mode 1, or with no saved progress,
        // playback simply continues from 0 ms.
        if (current >= 0) {
            player.seekTo(position, current);
        } else if (saved > 0 && mode == 0) {
            player.seekTo(position, saved);
        } else if (saved > 0 && mode == 2) {
            // Playback is paused while the question is open, so the video does not run on
            // underneath the dialog.
            player.setPlayWhenReady(false);
            CheckBox remember = new CheckBox(this);
            remember.setText(R.string.remember_choice);
            remember.setOnCheckedChangeListener(new VideoCheckListener(this));
            new AlertDialog.Builder(this).setTitle(R.string.resume_video).setView(remember)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        // A ticked box stores mode 0, so later videos with saved progress resume
                        // without asking.
                        if (checkBoxChecked) {
                            PrefsHelper.getInstance(this).setResumePref(0);
                        }
                        player.seekTo(position, saved);
                        player.setPlayWhenReady(true);
                    })
                    .setNegativeButton(R.string.no, (dialog, which) -> {
                        // A ticked box stores mode 1, so later videos play from the beginning
                        // without asking.
                        if (checkBoxChecked) {
                            PrefsHelper.getInstance(this).setResumePref(1);
                        }
                        player.setPlayWhenReady(true);
                    }).show();
        }
    }

    /** Applies the stored preset, or the stored band levels when the custom one is chosen. */
    private void restoreEqualizer() {
        // An index below the engine's preset count selects a built-in preset, and a higher one
        // restores the stored band levels. For example, with 10 presets, 3 selects preset 3 and 10
        // selects the custom levels.
        int selected = MyApplication.defaultPreferences.getInt("spinner_position", 0);
        if (selected < EqualizerEngine.getNumberOfPresets()) {
            EqualizerEngine.usePreset((short) selected);
        } else {
            for (short band = 0; band < EqualizerEngine.getNumberOfBands(); band++) {
                // Stored levels are keyed level0, level1 and so on by band number, and a band with
                // no stored value gets level 0.
                EqualizerEngine.setBandLevel(band, (short) MyApplication.equalizerPreferences.getInt("level" + band, 0));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen directly; SaveProgressExitAction runs behind the
        // interstitial instead.
        MyApplication.interstitialAdLoader.showInterstitial(new SaveProgressExitAction(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Battery lock: playback stops when the screen goes off or the player is left
        if (PrefsHelper.getInstance(this).prefs.getBoolean("batterylock", true)) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player and the three effect engines bound to its audio session are freed together.
        player.release();
        EqualizerEngine.release();
        BassBoostEngine.release();
        VirtualizerEngine.release();
    }

    /** Moves the file into destDir and rescans both paths. */
    public void moveFile(File sourceFile, File destDir) throws IOException {
        // The original file name is kept inside the destination folder.
        File moved = new File(destDir, sourceFile.getName());
        // Commons IO moves the file, copying and deleting it when a plain rename fails, and throws
        // IOException if the target exists or the move fails, in which case nothing is rescanned.
        FileUtils.moveFile(sourceFile, moved);
        // Both paths are rescanned, so the media store picks up the new location and the old one.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(moved)));
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(sourceFile)));
    }

    public void togglePlaylist() {
        // The playlist toggles between shown and gone, and gone gives its space back to the
        // player.
        playlist.setVisibility(playlist.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void showRename() {
        // The file renamed is the one now playing, found through the player's current index.
        File file = new File(videoList.get(player.getCurrentWindowIndex()).path);
        String name = file.getName();
        // The name is split at the last dot, so the extension stays out of the editable text. For
        // example, clip.part.mp4 shows clip.part and keeps .mp4, while a name with no dot is
        // edited whole with an empty extension.
        int dot = name.lastIndexOf('.');
        View view = getLayoutInflater().inflate(R.layout.dialog_rename, null);
        EditText input = view.findViewById(R.id.rename_input);
        input.setText(dot < 0 ? name : name.substring(0, dot));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
        // The listener is given the folder, the old full name and the extension, so only the base
        // name comes from the input.
        view.findViewById(R.id.rename_ok).setOnClickListener(new RenameFileListener(this, input, file.getParent(), name, dot < 0 ? "" : name.substring(dot), dialog));
        view.findViewById(R.id.rename_cancel).setOnClickListener(new CloseVideoDialogListener(this, dialog));
    }

    /** Asks, then moves the current video into the private folder (HideVideoListener). */
    public void showHide() {
        // The index is captured when the dialog opens, so the hidden entry is the one that was
        // playing at that moment.
        new AlertDialog.Builder(this).setMessage(R.string.hide_video)
                .setPositiveButton(R.string.hide, new HideVideoListener(this, player.getCurrentWindowIndex()))
                .setNegativeButton(R.string.cancel, new CancelHideDialogListener(this)).show();
    }

    /** The popup player needs the overlay permission; without it the settings screen is offered. */
    public void openPopup() {
        // Overlay drawing became a runtime grant in Android 6 (M), so older versions go straight
        // to the popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            new AlertDialog.Builder(this).setMessage(R.string.overlay_permission)
                    .setPositiveButton(R.string.allow, new OverlayPermissionListener(this))
                    .setNegativeButton(R.string.cancel, new CancelOverlayDialogListener(this)).show();
        } else {
            startPopup();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is checked again on return from request 2084, since the user may come
        // back without granting it.
        if (requestCode == 2084 && Settings.canDrawOverlays(this)) {
            startPopup();
        }
    }

    /** Hands the list, the item and its position to the popup player and closes this screen. */
    public void startPopup() {
        Intent intent = new Intent(this, floating.class);
        // The whole list is sent under the same "list" extra this screen reads, so the popup
        // receives the entire queue.
        intent.putExtra("list", (Serializable) videoList);
        intent.putExtra("position", player.getCurrentWindowIndex());
        // The playback offset in ms, named "current" just as this screen reads it in resume.
        intent.putExtra("current", player.getCurrentPosition());
        startService(intent);
        // This screen closes, and onDestroy then releases its player and the effects.
        finish();
    }

    /** The presets (the engine's, then "Custom") above one upright bar per band. */
    public void showEqualizer() {
        View view = getLayoutInflater().inflate(R.layout.dialog_equalizer, null);
        // The list is reached through the overridable accessor, which returns the static list, so
        // the adapter and the band listener see the same entries.
        List<EqualizerPreset> presetList = equalizerPresets();
        // The list is rebuilt on each opening, so the names follow the engine's presets and the
        // custom entry is always last.
        presetList.clear();
        for (short i = 0; i < EqualizerEngine.getNumberOfPresets(); i++) {
            presetList.add(new EqualizerPreset(EqualizerEngine.getPresetName(i), false));
        }
        presetList.add(new EqualizerPreset(getString(R.string.custom), false));
        // The stored index is clamped to the list's end. For example, 12 with 10 presets plus
        // custom (size 11) becomes 10, the custom entry.
        int selected = Math.min(MyApplication.defaultPreferences.getInt("spinner_position", 0), presetList.size() - 1);
        // The selected entry is replaced with a selected copy, so exactly one entry is marked.
        presetList.set(selected, new EqualizerPreset(presetList.get(selected).name, true));
        RecyclerView presets = view.findViewById(R.id.preset_list);
        presets.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        presets.setAdapter(newPresetAdapter(presets));

        // range[0] and range[1] are the lowest and highest band levels. Each bar runs from 0 to
        // their difference, and a level becomes progress by subtracting range[0]. For example, a
        // range of -1500 to 1500 gives a max of 3000, and level 0 shows as 1500.
        short[] range = EqualizerEngine.getBandLevelRange();
        LinearLayout bands = view.findViewById(R.id.band_container);
        // With no level range reported, no bars are built.
        bandSeekBars = new VerticalSeekBar[range == null ? 0 : EqualizerEngine.getNumberOfBands()];
        for (short band = 0; band < bandSeekBars.length; band++) {
            VerticalSeekBar bar = new VerticalSeekBar(this);
            bar.setMax(range[1] - range[0]);
            bar.setProgress(EqualizerEngine.getBandLevel(band) - range[0]);
            bar.setOnSeekBarChangeListener(newBandListener(band, range));
            // A width of 0 with weight 1 shares the container's width equally among the bars.
            bands.addView(bar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            bandSeekBars[band] = bar;
        }
        new AlertDialog.Builder(this).setTitle(R.string.equalizer).setView(view)
                .setPositiveButton(R.string.ok, new NoOpDialogListener(this)).show();
    }

    /** The list the equalizer's preset row shows. */
    protected List<EqualizerPreset> equalizerPresets() {
        return presetList;
    }

    /** The adapter of the equalizer's preset row (shown in presets). */
    protected RecyclerView.Adapter<?> newPresetAdapter(RecyclerView presets) {
        // The callback redraws the whole row, so both the old and the new selection highlight
        // update.
        presetAdapter = new PresetAdapter(this, () -> presetAdapter.notifyDataSetChanged());
        return presetAdapter;
    }

    protected SeekBar.OnSeekBarChangeListener newBandListener(short band, short[] range) {
        return new BandSeekListener(band, range);
    }

    /** The entries of the menu button, in the order PlayerMenuClickListener reads them. */
    protected int menuEntries() {
        return R.array.player_menu;
    }

    /** A band's bar sets its level; a move by the user keeps all levels as the custom preset. */
    private class BandSeekListener implements SeekBar.OnSeekBarChangeListener {
        private final short band;
        private final short[] range;

        BandSeekListener(short band, short[] range) {
            this.band = band;
            this.range = range;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Every change, whether by the user or in code, reaches the engine; adding range[0]
            // turns the progress back into a level.
            EqualizerEngine.setBandLevel(band, (short) (progress + range[0]));
            if (fromUser) {
                // Only moves by the user store levels, and every band's level is saved, not just
                // this one, so the custom preset keeps the full curve.
                for (short i = 0; i < bandSeekBars.length; i++) {
                    EqualizerEngine.storeBandLevel(i, EqualizerEngine.getBandLevel(i));
                }
                // Marks the custom entry, the last one in presetList, through the same listener a
                // tap on that entry uses.
                new EqualizerPresetListener(presetAdapter, presetList.size() - 1).onClick(seekBar);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    /** The preset row; a tap applies the preset through EqualizerPresetListener. */
    public static class PresetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public interface PresetListener {
            void onPresetSelected();
        }

        public final VideoPlayerActivity activity;
        public final PresetListener presetListener;

        public PresetAdapter(VideoPlayerActivity activity, PresetListener presetListener) {
            this.activity = activity;
            this.presetListener = presetListener;
        }

        @Override
        public int getItemCount() {
            // Counts the list that showEqualizer fills; the list is read through the overridable
            // items method.
            return items().size();
        }

        protected List<EqualizerPreset> items() {
            return presetList;
        }

        protected View.OnClickListener presetClick(int position) {
            return new EqualizerPresetListener(this, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(activity);
            view.setPadding(24, 16, 24, 16);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setText(items().get(position).name);
            // The selected entry gets the accent background and the others get a transparent one,
            // so a rebind clears an old highlight.
            view.setBackgroundColor(items().get(position).selected
                    ? ContextCompat.getColor(activity, R.color.md_light_blue_A400) : Color.TRANSPARENT);
            // Each bind creates a new listener that carries the position being bound.
            view.setOnClickListener(presetClick(position));
        }
    }

    /** The menu button: the player's actions in a list, one list open at a time. */
    public static class PlayerMenu implements View.OnClickListener {
        public final VideoPlayerActivity activity;

        public PlayerMenu(VideoPlayerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // A second tap while a menu is open is ignored.
            if (activity.menuOpen) {
                return;
            }
            activity.menuOpen = true;
            PlayerMenuClickListener menuListener = new PlayerMenuClickListener(this);
            AlertDialog dialog = new AlertDialog.Builder(activity).setItems(activity.menuEntries(), menuListener).create();
            // The dismiss listener is given the click listener, through whose menu field the
            // activity can be reached.
            dialog.setOnDismissListener(new DismissFlagResetListener(menuListener));
            dialog.show();
        }

        /** Runs the chosen entry of R.array.player_menu. */
        public static class PlayerMenuClickListener implements DialogInterface.OnClickListener {
            public final PlayerMenu menu;

            public PlayerMenuClickListener(PlayerMenu menu) {
                this.menu = menu;
            }

            @Override
            public void onClick(DialogInterface dialog, int which) {
                VideoPlayerActivity activity = menu.activity;
                // The indexes follow the order of the player_menu array, and any index beyond 3
                // falls through to hide.
                switch (which) {
                    case 0:
                        activity.togglePlaylist();
                        break;
                    case 1:
                        activity.showEqualizer();
                        break;
                    case 2:
                        activity.openPopup();
                        break;
                    case 3:
                        activity.showRename();
                        break;
                    default:
                        activity.showHide();
                }
            }
        }
    }
}
