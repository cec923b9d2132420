package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.video.model.VideoItem;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerActivity;

/** The player's drags, on a player at 100 s of a 10 min video and a screen 320 px wide. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTouchListenerTest {
    /**
     * An array so that the anonymous player can write to it. The value starts at 100 s.
     */
    private final long[] position = {100_000};

    /**
     * A press, one move 50 ms later, and a release at 100 ms. It returns whether the move was
     * handled.
     */
    private boolean drag(PlayerTouchListener touch, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        touch.onTouch(touch.playerView, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        boolean moved = touch.onTouch(touch.playerView, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0));
        touch.onTouch(touch.playerView, MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
        return moved;
    }

    @Test
    public void dragsSeekSetVolumeAndBrightnessUnlessLocked() {
        PrefsHelper.instance = null;
        ArrayList<VideoItem> list = new ArrayList<>();
        list.add(new VideoItem());
        list.get(0).path = "/sdcard/Movies/clip.mp4";
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("list", list)).setup().get();
        // Only duration, position and seek are replaced, so that each drag's effect on position
        // can be read back.
        SimpleExoPlayer player = new SimpleExoPlayer(new SimpleExoPlayer.Builder(activity)) {
            public long getDuration() {
                return 600_000;
            }

            public long getCurrentPosition() {
                return position[0];
            }

            public void seekTo(int window, long ms) {
                position[0] = ms;
            }
        };
        AudioManager audio = activity.getSystemService(AudioManager.class);
        PlayerTouchListener touch = new PlayerTouchListener(activity, player, activity.playerView, audio);
        // Every distance below assumes this 320 px width: 160 px is half, and 120 px is 3/4 of
        // half.
        assertEquals(320, activity.playerView.getRootView().getWidth());

        // a tap leaves the paused video paused; the release after a seek drag plays it
        drag(touch, 10, 200, 10, 200);
        assertFalse(player.getPlayWhenReady());
        // half the width forwards is 40 s; backwards it stops at the start
        drag(touch, 10, 200, 170, 200);
        assertTrue(player.getPlayWhenReady());
        // 160 px forward adds 40 s: 100 s becomes 140 s, shown as 02:20.
        assertEquals(140_000, position[0]);
        assertEquals("02:20", ((TextView) activity.findViewById(R.id.text)).getText().toString());
        position[0] = 10_000;
        // From 10 s, 40 s back would be −30 s; the seek stops at 0.
        drag(touch, 170, 200, 10, 200);
        assertEquals(0, position[0]);

        // right half upwards by 120 px (3/4 of half the width) adds 3/4 of the volume range
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        drag(touch, 300, 300, 300, 180);
        assertEquals(13, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(13, ((SeekBar) activity.findViewById(R.id.volumeseek)).getProgress());

        // left half upwards by 120 px adds 75 of 100 brightness, from the system's 51 of 255 while
        // the window has none of its own; downwards it takes them off the window's again
        assertEquals(-1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        // 51 of 255 is 0.2; adding 0.75 gives 0.95.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 51);
        drag(touch, 10, 300, 10, 180);
        assertEquals(0.95f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(14, ((SeekBar) activity.findViewById(R.id.brightseek)).getProgress());
        // The brightness box is hidden again once the finger lifts.
        assertEquals(View.GONE, activity.findViewById(R.id.bright_ll).getVisibility());
        drag(touch, 10, 180, 10, 300);
        // 120 px down takes 0.75 off 0.95, giving 0.2. The tolerance allows for float steps.
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.015f);

        // While locked, the move is not handled and the position stays at 0.
        activity.findViewById(R.id.lock).performClick();
        assertFalse(drag(touch, 10, 200, 170, 200));
        assertEquals(0, position[0]);
    }
}
