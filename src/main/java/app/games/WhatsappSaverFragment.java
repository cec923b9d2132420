/*
 * Hosts a three-page pager for images, videos and saved items. Swiping is turned off, so pages
 * change only when one of the three tab labels is tapped. Each tab has an indicator view, and
 * showPage makes only the active tab's indicator visible. onCreateView wires the views, toolbar
 * and adapter, starts on page 0, and attaches the tab listeners, which call back into pager and
 * showPage. Half a second later it posts a newly built instance of this class on the default
 * EventBus.
 */
package app.games;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import app.video.adapter.MediaPagerAdapter;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.util.CustomViewPager;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class WhatsappSaverFragment extends BaseFragment {
    /**
     * All view fields are filled in onCreateView; showPage and the tab listeners read them, so
     * neither may run before the view exists.
     */
    public View imageIndicator;
    public TextView imageLabel;
    public MediaPagerAdapter adapter;
    public CustomViewPager pager;
    public TextView savedLabel;
    public View savedIndicator;
    public View videoIndicator;
    public TextView videoLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_whatsappsaver, container, false);

        this.pager = fragmentView.findViewById(R.id.vpRecent);
        this.videoLabel = fragmentView.findViewById(R.id.txtVideo);
        this.savedLabel = fragmentView.findViewById(R.id.txtSaved);
        this.imageLabel = fragmentView.findViewById(R.id.txtImage);
        this.imageIndicator = fragmentView.findViewById(R.id.vImage);
        this.videoIndicator = fragmentView.findViewById(R.id.vVideo);
        this.savedIndicator = fragmentView.findViewById(R.id.vSaved);
        Toolbar toolbar = fragmentView.findViewById(R.id.toolbar2);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("Whatsapp Status");
        // Throws NullPointerException right here if the toolbar has no overflow icon to tint.
        Objects.requireNonNull(toolbar.getOverflowIcon()).setTint(getResources().getColor(R.color.white));
        // Pages are managed by the activity's fragment manager rather than this fragment's child
        // manager.
        this.adapter = new MediaPagerAdapter(getActivity(), getActivity().getSupportFragmentManager(), false);
        this.pager.setAdapter(this.adapter);
        // With swiping off, the tab listeners are the only way to change pages, so each must
        // update the pager and the indicators together.
        this.pager.setPagingEnabled(false);
        // A limit of 3 keeps every other page alive from any page, so switching among the three
        // tabs does not recreate them.
        this.pager.setOffscreenPageLimit(3);
        this.pager.setCurrentItem(0);
        showPage(0);
        this.imageLabel.setOnClickListener(new ImageTabClickListener(this));
        this.videoLabel.setOnClickListener(new VideoTabClickListener(this));
        this.savedLabel.setOnClickListener(new SavedTabClickListener(this));
        // After 500 ms, post a new fragment instance on the event bus
        // Math.max clamps the delay to at least zero. Here it is always 500 ms.
        Observable.timer(Math.max(500L, 0L), TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long tick) {
                // Subscribers receive a newly constructed instance, not this fragment, so all of
                // its view fields are null.
                EventBus.getDefault().post(new WhatsappSaverFragment());


            }
        }).subscribe();


        return fragmentView;
    }

    /**
     * Only the matching indicator is shown; for example, showPage(1) shows the video indicator and
     * sets the other two to INVISIBLE, which keeps their space. Any index outside 0 to 2 hides all
     * three.
     */
    public void showPage(int index) {
        this.imageIndicator.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        this.videoIndicator.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        this.savedIndicator.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public WhatsappSaverFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
