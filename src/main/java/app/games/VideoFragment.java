/*
 * Builds its view and drawer in onCreateView, and on each onResume applies the stored theme and
 * gives the folder list a new adapter over a new VideoFolderLoader. Most drawer picks and the
 * theme switch pass a callback to MyApplication.interstitialAdLoader, which does the work once the
 * ad has closed; the equalizer, rate and buy picks open their dialogs straight away. The static
 * drawerLayout is shared with HomeDrawerListener, and updateTheme reads themeSwitch, so
 * setupDrawer has to run before onResume. A file chosen in the file picker comes back through
 * onActivityResult and is played as a one-item list.
 */
package app.games;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.material.navigation.NavigationView;

import app.equalizer.effects.BassBoostEngine;
import app.equalizer.effects.EqualizerEngine;
import app.equalizer.effects.VirtualizerEngine;
import app.player.DrawerSlideListener;
import app.player.PrefsHelper;
import app.ui.listeners.BaseActivity;
import app.video.adapter.FolderAdapter;
import app.video.adapter.ProgressDelayAction;
import app.video.model.VideoFolderLoader;
import app.video.model.VideoItem;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.AllVideoListActivity;
import galrito.indianvideoplayer.imagegallery.activity.TimelineListActivity;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;
import galrito.indianvideoplayer.imagegallery.filemanager.FilePicker;
import galrito.indianvideoplayer.imagegallery.util.AdvanceDrawerLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * The dashboard's home tab ("video"): the video folders, and its drawer: all videos, the timeline,
 * gradient themes and their reset, opening a video file, the equalizer switch with bass boost and
 * virtualizer, rating and buying.
 */
public class VideoFragment extends Fragment implements FolderAdapter.FolderListener {
    /** The drawer of the shown home tab; the drawer's actions close it when they are done. */
    public static AdvanceDrawerLayout drawerLayout;
    /** The host activity. */
    public Context context;
    /** The drawer's "Gradient theme" switch: on while a theme other than the reset one is stored. */
    public SwitchCompat themeSwitch;
    /**
     * Created anew in setupDrawer for each view, against the host context kept in onAttach.
     */
    public BillingProcessor billingProcessor;
    /** The folder list; it is read anew from the media store each time the tab shows. */
    public RecyclerView folderList;
    /**
     * Replaced in loadFolders on every resume; onFolderAction hands the current one to
     * ProgressDelayAction.
     */
    public FolderAdapter folderAdapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept here because setupDrawer and the list's layout manager, both set up inside
        // onCreateView, need the host context.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        // setupDrawer comes first: it assigns themeSwitch, which updateTheme in onResume reads.
        setupDrawer(view);
        folderList = view.findViewById(R.id.folder_list);
        folderList.setLayoutManager(new LinearLayoutManager(context));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme goes first, then the folders; both run again each time the tab comes back.
        updateTheme();
        loadFolders();
    }

    public void loadFolders() {
        // Each resume starts from a new loader and adapter, so no earlier folder state is carried
        // over.
        folderAdapter = new FolderAdapter(getActivity(), new VideoFolderLoader(context), this);
        folderList.setAdapter(folderAdapter);
    }

    /** A folder rename is done: the list is read again once the media scanner had time (2 s). */
    @Override
    public void onFolderAction(int position, int actionId) {
        // The progress bar and the tapped position go to ProgressDelayAction, which runs only once
        // the interstitial has closed; actionId is not read.
        ProgressBar progress = getView().findViewById(R.id.folder_progress);
        MyApplication.interstitialAdLoader.showInterstitial(new ProgressDelayAction(folderAdapter, progress, position));
    }

    /** The file picker's answer (request 21): plays the chosen file. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancel or any other result code is ignored.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            VideoItem item = new VideoItem();
            item.path = data.getStringExtra(FilePicker.EXTRA_FILE_PATH);
            // The name is the path's last segment, e.g. /sdcard/Movies/clip.mp4 gives clip.mp4.
            item.name = new File(item.path).getName();
            ArrayList<VideoItem> list = new ArrayList<>();
            list.add(item);
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // The player takes a list and a start index, so a single file goes as a one-item list
            // started at 0.
            intent.putExtra("list", list);
            intent.putExtra("position", 0);
            startActivity(intent);
        }
    }

    /** Wires the drawer: its slide effect, menu, theme switch and the button that opens it. */
    public void setupDrawer(View view) {
        drawerLayout = view.findViewById(R.id.drawer_layout);
        // The slide listener is handed the same layout it listens to.
        drawerLayout.addDrawerListener(new DrawerSlideListener(drawerLayout));
        billingProcessor = new BillingProcessor(context);
        HomeDrawerListener listener = new HomeDrawerListener(this);
        NavigationView navigationView = view.findViewById(R.id.nav_view);
        // One listener serves the whole menu and is also passed to the theme switch's actions.
        navigationView.setNavigationItemSelectedListener(listener);
        // The switch is the action view of the nav_theme menu item, so it is found through the
        // menu and not by view id.
        themeSwitch = (SwitchCompat) navigationView.getMenu().findItem(R.id.nav_theme).getActionView();
        // isChecked is read after the click has toggled it: turned on, GradientActivityAction
        // runs; turned off, ThemeResetListener runs; either runs only after the ad gate.
        themeSwitch.setOnClickListener(v -> MyApplication.interstitialAdLoader.showInterstitial(themeSwitch.isChecked()
                ? new GradientActivityAction(listener) : new ThemeResetListener(listener)));
        // The drawer opens from the start edge, the same edge HomeDrawerListener closes.
        view.findViewById(R.id.open_drawer).setOnClickListener(v -> drawerLayout.openDrawer(Gravity.START));
    }

    /** Applies the stored gradient theme to the host screen and shows on the switch whether one is chosen. */
    public void updateTheme() {
        SharedPreferences prefs = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
        // With no "pos" stored, theme 0 is applied while the switch check below reads the absent
        // value as 1 and so shows off.
        BaseActivity.applyTheme(getActivity(), prefs.getInt("pos", 0));
        themeSwitch.setChecked(prefs.getInt("pos", 1) != 1);
    }

    /** Turns the player's audio effects on or off as the equalizer switch is stored. */
    public void refresh() {
        boolean enabled = PrefsHelper.getInstance(context).isEqualizerEnabled();
        // An effect whose init failed, or that no player has set up yet, is null and skipped; the
        // stored switch still applies when the player next calls init.
        if (EqualizerEngine.equalizer != null) {
            EqualizerEngine.equalizer.setEnabled(enabled);
        }
        if (BassBoostEngine.effect != null) {
            BassBoostEngine.effect.setEnabled(enabled);
        }
        if (VirtualizerEngine.effect != null) {
            VirtualizerEngine.effect.setEnabled(enabled);
        }
    }

    /** The equalizer switch with the bass boost and virtualizer strengths. */
    public void showEqualizerDialog() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_equalizer_switch, null);
        // Created before the buttons are wired so the done button's listener can be given it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        SwitchCompat switchView = layout.findViewById(R.id.equalizer_switch);
        LinearLayout offLayout = layout.findViewById(R.id.equalizer_off);
        // The switch opens in its stored state and the "off" notice shows only while it is off;
        // SwitchVisibilityListener is handed both for later clicks.
        switchView.setChecked(PrefsHelper.getInstance(context).isEqualizerEnabled());
        offLayout.setVisibility(switchView.isChecked() ? View.GONE : View.VISIBLE);
        switchView.setOnClickListener(new SwitchVisibilityListener(this, switchView, offLayout));
        // the sliders open at the strengths last set (strength = progress × 50)
        ((SeekBar) layout.findViewById(R.id.seek_bass)).setProgress(BassBoostEngine.getStrength() / 50);
        ((SeekBar) layout.findViewById(R.id.seek_virtualizer)).setProgress(VirtualizerEngine.getStrength() / 50);
        ((SeekBar) layout.findViewById(R.id.seek_bass)).setOnSeekBarChangeListener(new BassBoostStrengthListener(this));
        ((SeekBar) layout.findViewById(R.id.seek_virtualizer)).setOnSeekBarChangeListener(new VirtualizerStrengthListener(this));
        // Handed this fragment and the dialog to close it when the user is done.
        layout.findViewById(R.id.equalizer_done).setOnClickListener(new CloseDialogClickListener(this, dialog));
        dialog.show();
    }

    public void showRateDialog() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_rate, null);
        // As with the equalizer dialog, built first so both buttons' listeners can be given it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        layout.findViewById(R.id.rate_now).setOnClickListener(new RateAppClickListener(this, dialog));
        layout.findViewById(R.id.rate_later).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.show();
    }

    public void showPurchaseDialog() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_buy, null);
        // Both buttons are given this fragment and the dialog, so either can end it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        layout.findViewById(R.id.buy_now).setOnClickListener(new BuyNowClickListener(this, dialog));
        layout.findViewById(R.id.buy_cancel).setOnClickListener(new CancelDialogClickListener(this, dialog));
        dialog.show();
    }

    /** The drawer's menu: each pick runs after the ad gate or opens its dialog. */
    public static class HomeDrawerListener implements NavigationView.OnNavigationItemSelectedListener {
        public final VideoFragment fragment;

        public HomeDrawerListener(VideoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // The all-videos, timeline, equalizer, rate and buy picks close the drawer first;
            // home, theme and file leave it open.
            switch (item.getItemId()) {
                case R.id.nav_home:
                    // Home hands the picked item to CheckMenuItemAction, which runs once the ad
                    // gate is passed.
                    MyApplication.interstitialAdLoader.showInterstitial(new CheckMenuItemAction(item));
                    break;
                case R.id.nav_all_videos:
                    drawerLayout.closeDrawer(Gravity.START);
                    // The lambda is the ad's close callback, so the screen opens only after the
                    // interstitial.
                    MyApplication.interstitialAdLoader.showInterstitial(() -> fragment.startActivity(new Intent(fragment.context, AllVideoListActivity.class)));
                    break;
                case R.id.nav_timeline:
                    drawerLayout.closeDrawer(Gravity.START);
                    MyApplication.interstitialAdLoader.showInterstitial(() -> fragment.startActivity(new Intent(fragment.context, TimelineListActivity.class)));
                    break;
                case R.id.nav_theme:
                    // The same action the theme switch runs when it is turned on.
                    MyApplication.interstitialAdLoader.showInterstitial(new GradientActivityAction(this));
                    break;
                case R.id.nav_file:
                    // FilePickerAction is given this listener; the chosen file comes back through
                    // onActivityResult.
                    MyApplication.interstitialAdLoader.showInterstitial(new FilePickerAction(this));
                    break;
                case R.id.nav_equalizer:
                    drawerLayout.closeDrawer(Gravity.START);
                    fragment.showEqualizerDialog();
                    break;
                case R.id.nav_rate:
                    drawerLayout.closeDrawer(Gravity.START);
                    fragment.showRateDialog();
                    break;
                case R.id.nav_buy:
                    drawerLayout.closeDrawer(Gravity.START);
                    fragment.showPurchaseDialog();
                    break;
            }
            // Returning false leaves the tapped entry unselected, so the menu keeps no item
            // highlighted from this pick.
            return false;
        }
    }
}
