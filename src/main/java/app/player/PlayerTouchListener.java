/*
 * Turns one-finger drags on the player view into seeking, volume changes and brightness changes,
 * and shows the result in on-screen overlays. onTouch records the down point and picks a mode on
 * the first move that passes 100 px along one axis. From then until the finger lifts, each move
 * calls seekPlayback, adjustVolume or adjustBrightness. The mode and the starting volume or
 * brightness live in fields across events, so the listener depends on the down, move and up order
 * of a single touch stream, and every view lookup casts the context to Activity.
 */
package app.player;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import com.google.android.exoplayer2.SimpleExoPlayer;

import galrito.indianvideoplayer.imagegallery.equalizer.VerticalSeekBar;

import java.util.concurrent.TimeUnit;

import galrito.indianvideoplayer.imagegallery.R;

public class PlayerTouchListener implements View.OnTouchListener {
    private static final int NONE = -1;
    private static final int PROGRESS_CHANGE_HORIZONTAL = 0;
    private static final int PROGRESS_CHANGE_VERTICAL_RIGHT = 1;
    private static final int PROGRESS_CHANGE_VERTICAL_LEFT = 2;
    private static final int PROGRESS_CHANGE_ZOOM = 3;
    public int touchMode;
    /**
     * downX and downY mark where the finger went down, and lastX and lastY are the reference point
     * once a mode is picked. In the vertical modes lastY is never moved again, so deltaY stays the
     * total drag since the mode was chosen and each step is computed from the captured start value
     * rather than accumulated.
     */
    public float downX = -1, downY = -1, lastX = -1, lastY = -1;
    public int touchSlop;

    public final GestureDetector gestureDetector;
    public final SimpleExoPlayer player;
    public final PlayerView playerView;


    public float seekDelta = -1;
    public float seekPosition = -1;
    public int initialVolume;
    public int maxVolume;
    public int maxBrightness;
    public ViewConfiguration viewConfiguration;
    public AudioManager audioManager;
    public final Context context;
    public float initialBrightness;

    public PlayerTouchListener(Context context, SimpleExoPlayer player, PlayerView playerView, AudioManager audioManager) {
        gestureDetector = new GestureDetector(context, new ScrollGestureListener());


        this.player = player;
        this.playerView = playerView;
        this.audioManager = audioManager;
        this.context = context;
        this.viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();


        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        maxVolume = this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the "lock" preference is true the event is not consumed and no gesture state
        // changes.
        if (PrefsHelper.getInstance(context).prefs.getBoolean("lock", false)) {
            return false;
        }
        // Masking drops the pointer index bits so the action compares equal to the plain
        // constants; a second finger's pointer down and up actions match none of the cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                // Releasing the finger resumes playback, which a horizontal drag paused; a tap or
                // a vertical drag leaves it as it was.
                if (touchMode == PROGRESS_CHANGE_HORIZONTAL) {
                    player.setPlayWhenReady(true);
                }
                touchMode = NONE;
                initialVolume = NONE;
                initialBrightness = NONE;

                // Each lift hides the volume and brightness panels, the shared text label and the
                // vadfrm frame, even after a plain tap.
                LinearLayout volumeLayout = ((Activity) context).findViewById(R.id.volum_ll);
                TextView label = ((Activity) context).findViewById(R.id.text);
                LinearLayout brightnessLayout = ((Activity) context).findViewById(R.id.bright_ll);

                FrameLayout adContainer = ((Activity) context).findViewById(R.id.vadfrm);

                adContainer.setVisibility(View.GONE);
                adContainer.setVisibility(View.GONE);
                volumeLayout.setVisibility(View.GONE);
                label.setVisibility(View.GONE);
                brightnessLayout.setVisibility(View.GONE);


                break;

            case MotionEvent.ACTION_MOVE:

                float deltaX = (touchMode == NONE)
                        ? event.getX() - downX
                        : event.getX() - lastX;

                float deltaY = (touchMode == NONE)
                        ? event.getY() - downY
                        : event.getY() - lastY;


                // Horizontal wins when both axes pass 100 px on the same move. The move that picks
                // the mode also acts, and its delta is still measured from the down point, so the
                // first step covers the whole distance already dragged: a move 130 px right of the
                // down point seeks by 130 px worth at once.
                if (touchMode == NONE && Math.abs(deltaX) > 100) {
                    touchMode = PROGRESS_CHANGE_HORIZONTAL;
                    lastX = event.getX();
                    lastY = event.getY();
                } else if (touchMode == NONE && Math.abs(deltaY) > 100) {
                    lastX = event.getX();
                    lastY = event.getY();
                    // The raw X is compared with half the root view's width (integer division), so
                    // the right half controls volume and the left half brightness; the two tests
                    // cannot both hold.
                    if (event.getRawX() >= playerView.getRootView().getWidth() / 2) {
                        touchMode = PROGRESS_CHANGE_VERTICAL_RIGHT;

                        initialVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                    if (event.getRawX() < playerView.getRootView().getWidth() / 2) {
                        touchMode = PROGRESS_CHANGE_VERTICAL_LEFT;
                        // Brightness is handled on a 0..100 scale. The window's screenBrightness
                        // (0..1) is scaled to match it, so 0.5 becomes 50; a window with none of
                        // its own (-1) starts from the system's brightness (0..255).
                        maxBrightness = 100;
                        initialBrightness = (((Activity) context).getWindow().getAttributes()).screenBrightness * 100;
                        if (initialBrightness < 0) {
                            initialBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255) * 100 / 255f;
                        }
                    }
                }

                if (touchMode == PROGRESS_CHANGE_HORIZONTAL) {
                    FrameLayout adFrame = ((Activity) context).findViewById(R.id.vadfrm);
                    adFrame.setVisibility(View.GONE);
                    player.setPlayWhenReady(false);
                    adFrame.setVisibility(View.GONE);
                    // A step further left than the touch slop seeks backward by its length; any
                    // other step, including a small leftward one, goes to a forward call with the
                    // signed delta.
                    if (deltaX < -touchSlop) {
                        seekPlayback(-deltaX, 2);

                        // lastX is placed half a touch slop behind the finger in its direction of
                        // travel, so the next delta includes that extra half slop. With touchSlop
                        // 16, a forward step ending at x 500 sets lastX to 492, and a next move to
                        // 510 gives deltaX 18.
                        lastX = event.getX() + touchSlop / 2;
                    } else {
                        seekPlayback(deltaX, 1);
                        lastX = event.getX() - touchSlop / 2;
                    }
                } else if (touchMode == PROGRESS_CHANGE_VERTICAL_RIGHT || touchMode == PROGRESS_CHANGE_VERTICAL_LEFT
                        || event.getPointerCount() != 2 || touchMode != PROGRESS_CHANGE_ZOOM) {
                    seekPosition = -1;
                    if (touchMode == PROGRESS_CHANGE_VERTICAL_RIGHT) {
                        // Screen Y grows downward, so a positive deltaY (finger moved down) lowers
                        // the value through mode 4 and an upward drag raises it.
                        if (deltaY > 0) {
                            adjustVolume(deltaY, 4);
                        } else {
                            adjustVolume(-deltaY, 3);

                        }
                    } else if (touchMode == PROGRESS_CHANGE_VERTICAL_LEFT) {
                        if (deltaY > 0) {
                            adjustBrightness(deltaY, 4);
                        } else {
                            adjustBrightness(-deltaY, 3);
                        }
                    }
                }

                break;

        }



        return gestureDetector.onTouchEvent(event);
    }


    // mode 2 seeks backwards, any other mode forwards
    public final void seekPlayback(float distance, int mode) {

        // The step is the drag as a fraction of the screen width in pixels, times a span in
        // milliseconds: the whole duration when it is 60 or less, otherwise 80000. On a 1080 px
        // wide screen a 540 px drag moves 40000 ms.
        if (player.getDuration() <= 60) {

            seekDelta = (player.getDuration() * distance) / DisplayUtils.getDisplayValue(context, "pixel");
        } else {

            seekDelta = (80000f * distance) / DisplayUtils.getDisplayValue(context, "pixel");
        }

        if (mode == 2)
            seekDelta = seekDelta * -1;

        seekPosition = player.getCurrentPosition() + seekDelta;
        if (seekPosition < 0)
            seekPosition = 0f;
        else if (seekPosition > player.getDuration())
            seekPosition = player.getDuration();


        player.seekTo(player.getCurrentWindowIndex(), (int) seekPosition);
        TextView label = ((Activity) context).findViewById(R.id.text);
        // The label reads the player's position after the seekTo call and splits it into whole
        // hours, minutes within the hour and seconds within the minute; 3725000 ms gives 1, 2 and
        // 5.
        long position = player.getCurrentPosition();
        long hours = TimeUnit.MILLISECONDS.toHours(position);
        long min = TimeUnit.MILLISECONDS.toMinutes(position) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(position));
        long sec = TimeUnit.MILLISECONDS.toSeconds(position) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(position));

        // Hours appear only from one hour up, so 3725000 ms shows 01:02:05 and 125000 ms shows
        // 02:05.
        if (hours >= 1) {
            label.setText(String.format("%02d:%02d:%02d", hours, min, sec));
        } else {
            label.setText(String.format("%02d:%02d", min, sec));
        }


        label.setVisibility(View.VISIBLE);


    }

    // mode 4 lowers the volume, any other mode raises it
    public final void adjustVolume(float distance, int mode) {
        LinearLayout volumeLayout = ((Activity) context).findViewById(R.id.volum_ll);
        TextView label = ((Activity) context).findViewById(R.id.text);
        label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        VerticalSeekBar volumeBar = ((Activity) context).findViewById(R.id.volumeseek);
        volumeBar.setMax(maxVolume);
        // The vertical drag is scaled by half the root view's width, not its height. With
        // maxVolume 15 and a 1080 px wide root, a 270 px drag gives 15 * 270 / 540 = 7.5,
        // truncated to 7.
        int change = (int) ((maxVolume * distance) / (playerView.getRootView().getWidth() / 2));


        if (mode == 4)
            change = change * -1;

        // The change applies to the volume captured when the drag started, then is clamped; with
        // initialVolume 10 and a change of 7 the sum 17 is cut to 15.
        int volume = change + initialVolume;

        if (volume < 0) {
            volume = 0;
        } else if (volume > maxVolume) {
            volume = maxVolume;

        }

        try {
            // Flags 0 sets the level without asking the system to show its own volume panel. A
            // failure is only logged, and the label and bar still show the computed volume.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The label shows the volume on a 0..15 scale whatever the stream maximum is. For example,
        // volume 10 of max 25 shows 6; the bar shows it on the stream's own scale.
        label.setText(String.valueOf((15 * volume) / maxVolume));
        label.setVisibility(View.VISIBLE);
        volumeLayout.setVisibility(View.VISIBLE);
        volumeBar.setProgress(volume);
    }


    /**
     * Listener for the detector built in the constructor; its onScroll returns true for every
     * scroll and changes no fields.
     */
    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            try {
                if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY() - e2.getY())) {

                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }


            return true;

        }


    }


    // mode 4 lowers the brightness, any other mode raises it
    public final void adjustBrightness(float distance, int mode) {
        LinearLayout brightnessLayout = ((Activity) context).findViewById(R.id.bright_ll);
        TextView label = ((Activity) context).findViewById(R.id.text);
        label.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        VerticalSeekBar brightnessBar = ((Activity) context).findViewById(R.id.brightseek);
        brightnessBar.setMax(15);

        // Same scaling as the volume, with 100 in place of the stream maximum: a 270 px drag on a
        // 1080 px wide root is 50 units, so from 40 a downward drag gives -10, clamped to 0, and
        // an upward one gives 90.
        float deltaBrightness = (maxBrightness * distance) / (playerView.getRootView().getWidth() / 2);
        if (mode == 4)
            deltaBrightness *= -1.0f;
        int newBrightness = (int) (initialBrightness + deltaBrightness);
        if (newBrightness < 0)
            newBrightness = 0;
        else if (newBrightness > maxBrightness)
            newBrightness = maxBrightness;

        WindowManager.LayoutParams windowParams = ((Activity) context).getWindow().getAttributes();
        float brightness;
        try {
            // Converts back to the window's 0..1 range: 73 becomes 0.73, which the label and bar
            // show as 10 of 15.
            brightness = ((float) newBrightness / 100);
            windowParams.screenBrightness = brightness;
            ((Activity) context).getWindow().setAttributes(windowParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The label and bar read back from windowParams. If the set failed, they show the value that
        // was assigned to windowParams, not one the window applied.
        label.setText(String.valueOf((int) (15 * windowParams.screenBrightness)));
        label.setVisibility(View.VISIBLE);
        brightnessLayout.setVisibility(View.VISIBLE);
        brightnessBar.setProgress((int) (15*windowParams.screenBrightness));
    }



}
