/*
 * Walks the app under Robolectric from the manifest's launcher activity to the dashboard, printing
 * the visible texts of each screen. launch resolves the launcher activity through the package
 * manager. follow advances the main looper and opens whatever activity the previous one last
 * started. show idles the looper and prints the screen, using texts to collect the strings from
 * the view tree. The first test chains these through splash, start, home and dashboard, then works
 * the exit dialog. The second checks that the interstitial gate runs its action exactly once.
 */
package galrito.indianvideoplayer.imagegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.games.VideoFragment;
import app.player.common.helpers.InterstitialAdLoader;
import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;
import galrito.indianvideoplayer.imagegallery.activity.HomeActivity;
import galrito.indianvideoplayer.imagegallery.activity.StartActivity;

/**
 * The start: from the manifest's launcher activity to the dashboard, printing each screen reached
 * (the README's start command runs this class).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches the launcher activity the way the system does and returns it, printed. */
    static Activity launch() throws Exception {
        // Setting the package limits the query to this app's own launcher activities.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Takes the first match; if the manifest declares no launcher activity, get(0) throws.
        Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        return show(Robolectric.buildActivity(cls, main).setup().get());
    }

    /** Opens the activity that {@code from} started last, and returns it, printed. */
    static Activity follow(Activity from) throws Exception {
        // Advancing the clock 2 s lets delayed work, such as a timed hand-off, start its next
        // activity before the intent is read. If nothing was started, next is null and
        // getComponent throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return show(Robolectric.buildActivity(cls, next).setup().get());
    }

    static <T extends Activity> T show(T activity) {
        // Runs pending main-looper tasks so the printed texts show the screen after they have run.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
        return activity;
    }

    /** The texts of the visible views, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is GONE or INVISIBLE is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Buttons are TextViews, so their labels are included; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // A depth-first walk adds a parent's text before its children's texts, in child
                // index order.
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void launcherReachesDashboardAndExitDialogs() throws Exception {
        Activity splash = launch();
        StartActivity start = (StartActivity) follow(splash);
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing());
        // The start screen asks for the video media permission first.
        assertEquals(android.Manifest.permission.READ_MEDIA_VIDEO, shadowOf(start).getLastRequestedPermission().requestedPermissions[0]);

        start.findViewById(R.id.btnStart).performClick();
        HomeActivity home = (HomeActivity) follow(start);

        home.findViewById(R.id.btnPlay).performClick();
        DashBoardActivity dashboard = (DashBoardActivity) follow(home);
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.content) instanceof VideoFragment);

        // The first back press shows the exit dialog instead of leaving.
        dashboard.onBackPressed();
        assertTrue(dashboard.exitDialog.isShowing());
        System.out.println("== exit dialog: " + texts(dashboard.exitDialog.getWindow().getDecorView()));
        dashboard.exitDialog.findViewById(R.id.no).performClick();
        assertFalse(dashboard.exitDialog.isShowing());

        dashboard.onBackPressed();
        // Confirming the exit closes the exit dialog and shows the thank-you dialog in its place.
        dashboard.exitDialog.findViewById(R.id.yes).performClick();
        assertFalse(dashboard.exitDialog.isShowing());
        assertTrue(dashboard.thankDialog.isShowing());
        System.out.println("== thank-you dialog: " + texts(dashboard.thankDialog.getWindow().getDecorView()));
    }

    @Test
    public void adGateRunsTheActionOnce() {
        // A one-element array lets the lambda change the counter.
        int[] runs = {0};
        MyApplication.interstitialAdLoader.showInterstitial(() -> runs[0]++);
        // Runs anything the gate posted, so that a second or late run of the action would also be
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, runs[0]);
    }
}
