package galrito.indianvideoplayer.imagegallery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import c.b.c.i_2;
import c.p.c.a_2;
import c.p.c.r;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.greedygame.core.adview.GGAdview;

import d.g.b.g.g.b_2;
import d.g.b.g.g.e_2;

import app.games.VideoFragment;
import app.player.common.helpers.AppUtils;
import app.ui.listeners.BaseActivity;
import app.ui.listeners.DashBoardCallClickListener;
import app.ui.listeners.DashBoardDismissClickListener;
import app.ui.listeners.DashBoardTaskClickListener;
import app.ui.listeners.RateDialogClickListener;

import galrito.indianvideoplayer.imagegallery.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Hosts the bottom navigation and the content fragment. Back opens an exit dialog instead of
 * leaving directly.
 */
public class DashBoardActivity extends BaseActivity implements BottomNavigationView.b_2 {
    public i_2 exitDialog,thankDialog;
    public BottomNavigationView bottomNav;
    public Fragment currentFragment = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        bottomNav=findViewById(R.id.navigation);
        ViewGroup menuView = (e_2) this.bottomNav.getChildAt(0);
        // Disable the shifting mode of the bottom navigation items
        try {
            // The field is read by name through reflection. If it is missing, the exception skips
            // the per-item loop as well, since both share one try.
            Field declaredField = menuView.getClass().getDeclaredField("mShiftingMode");
            declaredField.setAccessible(true);
            declaredField.setBoolean(menuView, false);
            declaredField.setAccessible(false);
            for (int i2 = 0; i2 < menuView.getChildCount(); i2++) {
                b_2 itemView = (b_2) menuView.getChildAt(i2);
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
        i_2.a_2 dialogBuilder1 = new i_2.a_2(this,R.style.traparentdialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.exit_layoutnew, null);
        dialogBuilder1.b(layout);
        exitDialog = dialogBuilder1.a();


        Button yes = layout.findViewById(R.id.yes);
        Button no = layout.findViewById(R.id.no);
        Button rate = layout.findViewById(R.id.rate);

        GGAdview gglauncherview = layout.findViewById(R.id.ad_layout);
        AppUtils.configureAdView(gglauncherview);

        yes.setOnClickListener(new DashBoardCallClickListener(this));

        no.setOnClickListener(new DashBoardDismissClickListener(this));

        rate.setOnClickListener(new RateDialogClickListener(this));

        i_2.a_2 dialogBuilder = new i_2.a_2(this, R.style.traparentdialog);
        View qrCodeView = LayoutInflater.from(this).inflate(R.layout.thank_layoutnew, null);
        dialogBuilder.b(qrCodeView);
        thankDialog = dialogBuilder.a();
        thankDialog.getWindow().getAttributes().gravity = Gravity.CENTER;


        TextView rate2 = qrCodeView.findViewById(R.id.rate);
        rate2.setOnClickListener(new DashBoardTaskClickListener(this));
        GGAdview gladview_flipper = qrCodeView.findViewById(R.id.ad_layout);
        AppUtils.configureAdView(gladview_flipper);
    }


    /**
     * Replaces the content only when its fragment has a different class, so asking for the current
     * class again does nothing. The check compares classes, not instances.
     */
    public final void switchFragment(Fragment fragment, String defaultPick) {
        r fragmentManager = u();

        Fragment frag = u().H(R.id.content);

        if (frag == null || !fragment.getClass().equals(frag.getClass())) {

            a_2 fragmentTransaction = new a_2(fragmentManager);

            fragmentTransaction.f = 4099;

            fragmentTransaction.f(R.id.content, fragment);
            // Commits only when h is set. Otherwise this throws and no transaction is committed.
            if (fragmentTransaction.h) {
                fragmentTransaction.g = true;
                fragmentTransaction.i = defaultPick;

                fragmentTransaction.i();


            } else {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }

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
