/*
 * Plays one status video full screen. The StatusFile comes from the "videos" intent extra and the
 * toolbar title from "name". onCreate sets up the window and starts playback, and the activity
 * finishes itself when the video ends. onPause stores the playback position in savedPosition, and
 * onResume seeks back to it before restarting, so the video picks up where it stopped when the
 * activity returns to the foreground.
 */
package galrito.indianvideoplayer.imagegallery.whatsappStatus;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import app.gallery.core.status.StatusFile;
import app.ui.listeners.BaseActivity;

import galrito.indianvideoplayer.imagegallery.R;

public class VideoStatusActivity extends BaseActivity {

    public ImageView thumbnailView;
    public VideoView videoView;
    public StatusFile videoItem;
    /**
     * Playback position in milliseconds. It is written in onPause and read in onResume, and stays
     * 0 until the first pause.
     */
    public int savedPosition;

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requestWindowFeature must run before setContentView, or Android throws, which is why it
        // comes before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_display);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        String name = getIntent().getStringExtra("name");
        Log.e("name ", " : " + name);
        toolbar.setTitle(name);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                VideoStatusActivity.this.onBackPressed();
            }
        });
        this.thumbnailView = findViewById(R.id.aGallery_ivThumbnail);
        this.videoView = findViewById(R.id.aGallery_vvThumbnailVideo);
        // The layout holds both an image view and a video view; only the video view is shown here.
        this.thumbnailView.setVisibility(View.GONE);
        this.videoView.setVisibility(View.VISIBLE);
        // The extra must be present and be a StatusFile; its path string is parsed into the URI
        // that the video view plays.
        this.videoItem = (StatusFile) getIntent().getSerializableExtra("videos");
        videoView.setVideoURI(Uri.parse(videoItem.path));
        videoView.requestFocus();
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Finishing on completion sends the user back to the previous screen instead of
                // leaving the last frame on display.
                VideoStatusActivity.this.finish();
            }
        });

        new ScaleGestureDetector(this, new VideoStatusActivity.ScaleListener());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.seekTo(savedPosition);
            videoView.start();
        }
    }


    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        public float scaleFactor = 1.0f;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            scaleFactor *= detector.getScaleFactor();
            // Clamp example: a running factor of 8.0 times a 1.5 pinch gives 12.0, which is capped
            // at 10.0; the lower bound of 0.1 keeps the view from shrinking away.
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 10.0f));
            thumbnailView.setScaleX(scaleFactor);
            thumbnailView.setScaleY(scaleFactor);
            return true;
        }
    }
}
