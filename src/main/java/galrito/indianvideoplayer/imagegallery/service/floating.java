/*
 * Shows a floating video window over other apps and plays a list of videos passed in through the
 * start intent. Each start command inflates the popup layout, adds it to the window manager as an
 * overlay and builds an ExoPlayer with one progressive source per video path. Playback resumes at
 * the given list index and millisecond offset. The popup, window manager and player are kept in
 * fields so that a later start or onDestroy can remove the view and release the player.
 */
package galrito.indianvideoplayer.imagegallery.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageButton;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import app.video.model.VideoItem;
import app.res.core.listener.ClosePopupListener;
import app.res.core.listener.FullScreenClickListener;
import app.res.core.listener.PopupDragListener;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import galrito.indianvideoplayer.imagegallery.R;

import java.util.List;

public class floating extends Service {

    public View popupView;
    public WindowManager windowManager;
    /**
     * position is the playlist index read from the intent, and layoutType is the overlay window
     * type picked for the running Android version.
     */
    public int layoutType, position;
    public PlayerView playerView;
    public SimpleExoPlayer player;


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so this runs only as a started service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A new start replaces the popup shown, window and player alike.
        if (popupView != null) {
            windowManager.removeView(popupView);
            player.release();
        }
        popupView = LayoutInflater.from(this).inflate(R.layout.popup_window, null);

        // From Android 8.0 (API 26), app overlays must use TYPE_APPLICATION_OVERLAY; older
        // versions use TYPE_PHONE.
        layoutType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE;

        // FLAG_NOT_FOCUSABLE leaves key input with the window behind, and WRAP_CONTENT sizes the
        // window to the inflated layout.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, layoutType, LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        // With CENTER gravity, x and y are offsets from the centre, so the popup starts
        // horizontally centred and 100 pixels below the middle.
        params.x = 0;
        params.y = 100;

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(popupView, params);

        // The drag listener gets the same params instance the window was added with.
        popupView.findViewById(R.id.player_view).setOnTouchListener(new PopupDragListener(this, params));

        position = intent.getIntExtra("position", 0);

        // This is an unchecked cast of the Serializable extra, and its size sets the length of the
        // source array.
        List<VideoItem> videoItems = (List<VideoItem>) intent.getSerializableExtra("list");

        // The offset in milliseconds within the item at position; it defaults to 0.
        long current = intent.getLongExtra("current", 0);

        playerView = popupView.findViewById(R.id.player_view);

        player = new SimpleExoPlayer.Builder(this).build();

        MediaSource mediaSource;

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "com.abc.maxvideoplayer"));
        // Sources are built in list order, so list index i is player window index i.
        MediaSource[] mediaSources = new MediaSource[videoItems.size()];
        for (int i = 0; i < videoItems.size(); i++) {

            DefaultLoadErrorHandlingPolicy errorPolicy = new DefaultLoadErrorHandlingPolicy();
            Uri uri = Uri.parse(videoItems.get(i).path);

            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            // 1024 * 1024 means the loader checks about every 1 MiB whether to keep loading.
            mediaSources[i] = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(errorPolicy).setContinueLoadingCheckIntervalBytes(1024 * 1024).createMediaSource(MediaItem.fromUri(uri));
        }

        // A single item is played directly, several are concatenated into one playlist
        if (mediaSources.length == 1) {
            mediaSource = mediaSources[0];
        } else {
            mediaSource = new ConcatenatingMediaSource(mediaSources);
        }

        playerView.setPlayer(player);
        player.prepare(mediaSource, true, true);
        player.setPlayWhenReady(true);
        // This seeks to the window index and offset after preparing; for example, position 2 and
        // current 30000 start the third video at 30 seconds.
        player.seekTo(position, current);
        playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);

        ImageButton closePopup = popupView.findViewById(R.id.close);

        closePopup.setOnClickListener(new ClosePopupListener(this));

        ImageButton fullScreen = popupView.findViewById(R.id.full);
        fullScreen.setOnClickListener(new FullScreenClickListener(this, videoItems));

        // Not restarted by the system: a restart would come without the list to play.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Playback is stopped before the player's resources are freed.
        player.setPlayWhenReady(false);
        player.release();

        // Removing the view takes the overlay off the screen when the service ends.
        if (popupView != null) {
            windowManager.removeView(popupView);
        }
    }
}
