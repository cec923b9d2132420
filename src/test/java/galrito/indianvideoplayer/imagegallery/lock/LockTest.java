/*
 * Robolectric tests of the PIN screens FirstActivity and ChangePassword. type presses each digit's
 * key in turn, messages walks the window's view tree collecting tvMsg texts to find dialog
 * messages, and opened reads the class of the next started activity. The PIN is kept in AppUtils
 * preferences under "password": set and confirmed on the first opening, checked on later ones, and
 * replaced only when a new PIN is typed twice alike.
 */
package galrito.indianvideoplayer.imagegallery.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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

import app.player.common.helpers.AppUtils;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.DashBoardActivity;
import galrito.indianvideoplayer.imagegallery.activity.VideoHideListActivity;

/** The calculator-style PIN screens, typed on their keys. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Indexed by digit, so KEYS[3] is tv_Three and digit - '0' picks the key.
     */
    private static final int[] KEYS = {R.id.tv_Zero, R.id.tv_One, R.id.tv_Two, R.id.tv_Three, R.id.tv_Foure,
            R.id.tv_Five, R.id.tv_Six, R.id.tv_Seven, R.id.tv_Eight, R.id.tv_Nine};
    private final Application app = RuntimeEnvironment.getApplication();

    private static void type(Activity screen, String digits) {
        for (char digit : digits.toCharArray()) {
            // A character other than 0 to 9 indexes outside the array and throws.
            screen.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    /** The messages of the dialogs shown on the screen. */
    private static List<String> messages(View view, List<String> found) {
        // Depth-first: adds this view's text if it is tvMsg, then visits each child when the view
        // is a ViewGroup.
        if (view.getId() == R.id.tvMsg) {
            found.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            messages(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static String opened(Activity screen) {
        // Throws a NullPointerException when nothing was started; tests use assertNull for that
        // case.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstPinIsStoredAWrongOneIsRefusedAndTheRightOneOpensThePrivateList() {
        FirstActivity lock = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // With no stored PIN, four digits store it and the title asks to confirm it.
        type(lock, "1234");
        assertEquals("1234", AppUtils.getPreference(app, "password"));
        assertEquals("Confirm Password", lock.titleText.getText().toString());

        // A different confirmation shows the mismatch message and starts nothing.
        type(lock, "1111");
        assertTrue(messages(lock.getWindow().getDecorView(), new ArrayList<>()).contains("Password does not match try again!"));
        assertNull(shadowOf(lock).getNextStartedActivity());

        type(lock, "1234");
        assertEquals(VideoHideListActivity.class.getName(), opened(lock));
        // the lock screen closes, so Back does not return to a screen that holds the PIN
        assertTrue(lock.isFinishing());

        // the next opening asks for the PIN again; "=" on the right PIN opens the list the same way
        FirstActivity again = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // "=" with no digits typed opens nothing.
        again.equalsButton.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        type(again, "1234");
        assertEquals(VideoHideListActivity.class.getName(), opened(again));
        again.equalsButton.performClick();
        assertEquals(VideoHideListActivity.class.getName(), opened(again));
    }

    @Test
    public void changePasswordStoresANewPinEnteredTwiceAndRefusesAMismatch() {
        // The existing PIN of 1234 that a mismatch must leave unchanged.
        AppUtils.savePreference(app, "password", "1234");
        ChangePassword change = Robolectric.buildActivity(ChangePassword.class).setup().get();
        // the opening "Setup New password" message is read and closed
        change.findViewById(R.id.btnOkay).performClick();
        // Lets the message's dismissal and any delayed work run for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(change, "5678");
        type(change, "5679");
        assertTrue(messages(change.getWindow().getDecorView(), new ArrayList<>()).contains("Password does not match try again!"));
        assertEquals("1234", AppUtils.getPreference(app, "password"));

        // Four clears empty the four typed digits before the new PIN is entered again.
        for (int i = 0; i < 4; i++) {
            change.clearButton.performClick();
        }
        // This 5678 matches the first entry, so it is stored, the dashboard opens and the screen
        // closes.
        type(change, "5678");
        assertEquals("5678", AppUtils.getPreference(app, "password"));
        assertEquals(DashBoardActivity.class.getName(), opened(change));
        assertTrue(change.isFinishing());
    }
}
