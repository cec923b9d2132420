package app.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.video.adapter.MediaPagerAdapter;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.util.CustomViewPager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class WhatsappSaverFragment extends BaseFragment {
    public View imageIndicator;
    public TextView imageLabel;
    public MediaPagerAdapter adapter;
    public CustomViewPager pager;
    public TextView savedLabel;
    public View savedIndicator;
    public View videoIndicator;
    public TextView videoLabel;

    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_whatsappsaver, container, false);

        j();

        this.pager = (CustomViewPager) fragmentView.findViewById(R.id.vpRecent);
        this.videoLabel = (TextView) fragmentView.findViewById(R.id.txtVideo);
        this.savedLabel = (TextView) fragmentView.findViewById(R.id.txtSaved);
        this.imageLabel = (TextView) fragmentView.findViewById(R.id.txtImage);
        this.imageIndicator = fragmentView.findViewById(R.id.vImage);
        this.videoIndicator = fragmentView.findViewById(R.id.vVideo);
        this.savedIndicator = fragmentView.findViewById(R.id.vSaved);
        Toolbar toolbar2 = (Toolbar) fragmentView.findViewById(R.id.toolbar2);
        ((c.b.c.j_2) g()).E(toolbar2);
        toolbar2.setTitle((CharSequence) "Whatsapp Status");
        // The toolbar must already have an overflow icon, or requireNonNull throws here.
        Objects.requireNonNull(toolbar2.getOverflowIcon()).setTint(x().getColor(R.color.white));
        this.adapter = new MediaPagerAdapter(g(), g().u(), false);
        this.pager.setAdapter(this.adapter);
        // Swiping is off, so the three tab labels are the only way to change page.
        this.pager.setPagingEnabled(false);
        // Keeps up to three pages on each side alive instead of recreating them on tab switches.
        this.pager.setOffscreenPageLimit(3);
        this.pager.setCurrentItem(0);
        showPage(0);
        this.imageLabel.setOnClickListener(new ImageTabClickListener(this));
        this.videoLabel.setOnClickListener(new VideoTabClickListener(this));
        this.savedLabel.setOnClickListener(new SavedTabClickListener(this));
        // After 500 ms, post a new fragment instance on the event bus
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        f.a.f_2 scheduler = f.a.l.a_2.a;
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Math.max clamps the delay to at least zero. Here it is always 500 ms.
        new f.a.k.e.a.f_2(Math.max(500L, 0L), timeUnit, scheduler).b(f.a.g.a.a_2.a()).a(new f.a.j.b_2() {
            @Override
            public void a(Object obj) {
                Long l = (Long) obj;
                k.b.a.c_2.b().d(new WhatsappSaverFragment());


            }
        }, f.a.k.b.a_2.c, f.a.k.b.a_2.b, f.a.k.b.a_2.b).c();


        return fragmentView;
    }

    /**
     * Indexes 0, 1 and 2 must match the pager's page order, and any other value hides all
     * indicators. INVISIBLE keeps the space, so the labels never shift.
     */
    public void showPage(int index) {
        this.imageIndicator.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        this.videoIndicator.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        this.savedIndicator.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void U() {
        this.F = true;
    }

    public WhatsappSaverFragment() {
    }

    @Override
    public void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
    }
}
