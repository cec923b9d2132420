/*
 * Hosts a bottom navigation bar whose tabs swap fragments in the R.id.content container, each tab
 * change running through the interstitial loader with an action object that receives this
 * activity. onCreate builds the exit and thank-you dialogs once, wiring their buttons to listener
 * classes and their ad views to AppUtils. Back shows the exit dialog instead of leaving, so the
 * listeners decide how the activity ends. switchFragment skips any fragment whose class is already
 * shown.
 */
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

public class DashBoardActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * Both dialogs are built once in onCreate and reused each time they are shown.
     */
    public AlertDialog exitDialog,thankDialog;
    public BottomNavigationView bottomNav;
    public Fragment currentFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        bottomNav=findViewById(R.id.navigation);
        // Reflection on mShiftingMode; if that field is absent, NoSuchFieldException is caught and
        // logged before the loop runs, so no item gets setShifting(false).
        ViewGroup menuView = (BottomNavigationMenuView) this.bottomNav.getChildAt(0);
        // Disable the shifting mode of the bottom navigation items
        try {
            Field shiftingModeField = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingModeField.setAccessible(true);
            shiftingModeField.setBoolean(menuView, false);
            shiftingModeField.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                itemView.setShifting(false);
                // Checking each item again with its own stored state refreshes its look after
                // shifting is turned off.
                itemView.setChecked(itemView.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
        } catch (IllegalAccessException e) {
            Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
        }

        bottomNav.setOnNavigationItemSelectedListener(this);

        // The first VideoFragment is added only on a fresh start; after recreation the fragment
        // manager restores the fragment that was shown.
        if (savedInstanceState == null && getIntent() != null) {
            switchFragment(new VideoFragment(),"video");
        }
        AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this,R.style.traparentdialog);
        View exitLayout = LayoutInflater.from(this).inflate(R.layout.exit_layoutnew, null);
        exitDialogBuilder.setView(exitLayout);
        exitDialog = exitDialogBuilder.create();


        Button yes = exitLayout.findViewById(R.id.yes);
        Button no = exitLayout.findViewById(R.id.no);
        Button rate = exitLayout.findViewById(R.id.rate);

        GGAdview exitAdView = exitLayout.findViewById(R.id.ad_layout);
        AppUtils.configureAdView(exitAdView);

        yes.setOnClickListener(new ExitYesListener(this));

        no.setOnClickListener(new ExitNoListener(this));

        rate.setOnClickListener(new ExitRateListener(this));

        AlertDialog.Builder thankDialogBuilder = new AlertDialog.Builder(this, R.style.traparentdialog);
        View thankLayout = LayoutInflater.from(this).inflate(R.layout.thank_layoutnew, null);
        thankDialogBuilder.setView(thankLayout);
        thankDialog = thankDialogBuilder.create();
        // Gravity is set on the window attributes before the dialog is shown, so it opens centred.
        thankDialog.getWindow().getAttributes().gravity = Gravity.CENTER;


        TextView thankRate = thankLayout.findViewById(R.id.rate);
        thankRate.setOnClickListener(new ThankRateListener(this));
        GGAdview thankAdView = thankLayout.findViewById(R.id.ad_layout);
        AppUtils.configureAdView(thankAdView);
    }


    /**
     * Replaces the content fragment and records the step in the back stack under backStackName.
     * Example: with a VideoFragment shown, passing another VideoFragment does nothing.
     */
    public final void switchFragment(Fragment fragment, String backStackName) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content);

        if (current == null || !fragment.getClass().equals(current.getClass())) {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            fragmentTransaction.replace(R.id.content, fragment);
            // Commits only when adding to the back stack is allowed. Otherwise this throws and no transaction is committed.
            if (fragmentTransaction.isAddToBackStackAllowed()) {
                fragmentTransaction.addToBackStack(backStackName);

                fragmentTransaction.commit();


            } else {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }

        }

    }

    /** Switches tabs through the ad gate. */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true marks the tab selected at once, even though the fragment switch happens
        // only when the loader runs the action.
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
    public void openStorePage() {
        try {
            // Opens the store page through the market scheme; if no app handles it, a toast is
            // shown instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public void onBackPressed() {

        // Back always shows the exit dialog; super is not called, so pressing back alone never
        // closes the activity.
        exitDialog.show();



    }




}
