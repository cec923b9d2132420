package galrito.indianvideoplayer.imagegallery.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.greedygame.core.adview.GGAdview;

import app.games.VideoFragment;
import app.player.common.helpers.AppUtils;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.ExitNoListener;
import app.ui.listeners.ExitRateListener;
import app.ui.listeners.ExitYesListener;
import app.ui.listeners.OpenAccountFragmentAction;
import app.ui.listeners.OpenAffirmationFragmentAction;
import app.ui.listeners.OpenSearchFragmentAction;
import app.ui.listeners.OpenVideoFragmentAction;
import app.ui.listeners.ThankRateListener;

import galrito.indianvideoplayer.imagegallery.MyApplication;

import galrito.indianvideoplayer.imagegallery.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Hosts the bottom navigation and the content fragment. Back opens an exit dialog instead of
 * leaving directly.
 */
public class DashBoardActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    public AlertDialog exitDialog,thankDialog;
    public BottomNavigationView bottomNav;
    public Fragment currentFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        bottomNav=findViewById(R.id.navigation);
        ViewGroup menuView = (BottomNavigationMenuView) this.bottomNav.getChildAt(0);
        // Disable the shifting mode of the bottom navigation items
        try {
            // The field is read by name through reflection. If it is missing, the exception skips
            // the per-item loop as well, since both share one try.
            Field declaredField = menuView.getClass().getDeclaredField("mShiftingMode");
            declaredField.setAccessible(true);
            declaredField.setBoolean(menuView, false);
            declaredField.setAccessible(false);
            for (int i2 = 0; i2 < menuView.getChildCount(); i2++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i2);
                itemView.setShifting(false);
                // Reapplies each item's own checked state after its shifting is changed.
                itemView.setChecked(itemView.getItemData().isChecked());
            }
        } catch (NoSuchFieldException unused) {
            Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
        } catch (IllegalAccessException unused2) {
            Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
        }

        new ArrayList().add(Integer.valueOf(R.menu.bottom_navigation_items));

        bottomNav.setOnNavigationItemSelectedListener(this);

        // Runs only on first creation, so a recreated activity does not add a second VideoFragment
        // over the restored one.
        if (savedInstanceState == null && getIntent() != null) {
            switchFragment(new VideoFragment(),"video");
        }
        // Both dialogs are built once here and reused. onBackPressed only shows the exit dialog.
        AlertDialog.Builder dialogBuilder1 = new AlertDialog.Builder(this,R.style.traparentdialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.exit_layoutnew, null);
        dialogBuilder1.setView(layout);
        exitDialog = dialogBuilder1.create();


        Button yes = layout.findViewById(R.id.yes);
        Button no = layout.findViewById(R.id.no);
        Button rate = layout.findViewById(R.id.rate);

        GGAdview gglauncherview = layout.findViewById(R.id.ad_layout);
        AppUtils.configureAdView(gglauncherview);

        yes.setOnClickListener(new ExitYesListener(this));

        no.setOnClickListener(new ExitNoListener(this));

        rate.setOnClickListener(new ExitRateListener(this));

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.traparentdialog);
        View qrCodeView = LayoutInflater.from(this).inflate(R.layout.thank_layoutnew, null);
        dialogBuilder.setView(qrCodeView);
        thankDialog = dialogBuilder.create();
        thankDialog.getWindow().getAttributes().gravity = Gravity.CENTER;


        TextView rate2 = qrCodeView.findViewById(R.id.rate);
        rate2.setOnClickListener(new ThankRateListener(this));
        GGAdview gladview_flipper = qrCodeView.findViewById(R.id.ad_layout);
        AppUtils.configureAdView(gladview_flipper);
    }


    /**
     * Replaces the content only when its fragment has a different class, so asking for the current
     * class again does nothing. The check compares classes, not instances.
     */
    public final void switchFragment(Fragment fragment, String defaultPick) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment frag = getSupportFragmentManager().findFragmentById(R.id.content);

        if (frag == null || !fragment.getClass().equals(frag.getClass())) {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            fragmentTransaction.replace(R.id.content, fragment);
            // Commits only when adding to the back stack is allowed. Otherwise this throws and no transaction is committed.
            if (fragmentTransaction.isAddToBackStackAllowed()) {
                fragmentTransaction.addToBackStack(defaultPick);

                fragmentTransaction.commit();


            } else {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }

        }

    }

    /** Switches tabs through the ad gate. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_video:
                MyApplication.interstitialAdLoader.showInterstitial(new OpenVideoFragmentAction(this));
                break;
            case R.id.navigation_search:
                MyApplication.interstitialAdLoader.showInterstitial(new OpenSearchFragmentAction(this));
                break;
            case R.id.navigation_affirmation:
                MyApplication.interstitialAdLoader.showInterstitial(new OpenAffirmationFragmentAction(this));
                break;
            case R.id.navigation_account:
                MyApplication.interstitialAdLoader.showInterstitial(new OpenAccountFragmentAction(this));
                break;
        }
        return true;
    }

    /** The exit dialog's rate choice: opens this app's store page. */
    public void showRateDialog() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * super is not called, so back never closes the activity directly. Leaving depends on the exit
     * dialog's buttons.
     */
    @Override
    public void onBackPressed() {

        exitDialog.show();



    }




}
