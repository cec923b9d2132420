package app.host;

import android.app.Activity;

/**
 * Stand-in for the GreedyGame SDK's activity hosting an engagement window.
 */
public class ActivityHost extends Activity {
    public void close() {
        finish();
    }
}
