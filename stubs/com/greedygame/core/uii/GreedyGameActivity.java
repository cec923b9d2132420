package com.greedygame.core.uii;

import android.app.Activity;

/**
 * Stand-in for the GreedyGame SDK's full-screen ad activity; it is never started in this build,
 * since no ad loads.
 */
public class GreedyGameActivity extends Activity {
}
