/*
 * Shows saved status images and videos in a three-column grid that reloads on each resume and on
 * each pull-to-refresh. loadSavedStatuses wraps SavedStatusLoader in an Observable that reads the
 * files on an io thread. SavedStatusConsumer then puts the list into the adapter on the main
 * thread. onAttach stores the context that onCreateView hands to the adapter. The consumer reads
 * the adapter and binding fields, so those must exist by the time a load result arrives.
 */
package app.games;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.GGAdview;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import app.databinding.SavedListBinding;
import app.player.common.helpers.AppUtils;
import app.video.adapter.VideoRecyclerAdapter;

import galrito.indianvideoplayer.imagegallery.R;

public class SavedStatusFragment extends BaseFragment {

    public Context context;
    public SavedListBinding binding;
    public VideoRecyclerAdapter adapter;

    /**
     * Every call starts its own subscription and does not keep it, so a refresh during a running
     * load produces two deliveries, and the later one decides what is shown.
     */
    public void loadSavedStatuses() {
        try {
            Observable flow = Observable.create(new SavedStatusLoader(SavedStatusFragment.this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // The error handler, list consumer and completion runnable are attached by successive
            // doOn...() calls, in that order.
            flow.doOnError(ErrorHandler.instance).doOnNext(new SavedStatusConsumer(this)).doOnComplete(SavedNoOpRunnable.INSTANCE).subscribe();
        } catch (Exception e) {
            // Catches only exceptions thrown while the chain is built or subscribed; errors inside
            // the load go through the Observable.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {


        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_saved, viewGroup, false);
        binding.bindActivity(SavedStatusFragment.this);
        // Built with the context stored in onAttach(). It is null if onAttach() has not run first.
        adapter = new VideoRecyclerAdapter(context);
        Log.e("Whatsapp_StatusSavedAdapter", "Whatsapp_StatusSavedAdapter");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The decoration is added to the RecyclerView of a newly inflated binding, so repeated
        // onCreateView calls do not stack decorations on one view.
        binding.recyclerView.addItemDecoration(new SavedGridSpacing(5));

        GGAdview adView = binding.getRoot().findViewById(R.id.banner_container);
        AppUtils.configureAdView(adView);

        // A pull-to-refresh starts a new load, and SavedStatusConsumer stops the spinner when the
        // list arrives.
        binding.swipeRefresh.setOnRefreshListener(() -> {

            loadSavedStatuses();
        });

        return binding.getRoot();
    }

    /**
     * Gives every grid cell a right gap of space pixels and a top gap on every item except
     * position 0. With space 5, only position 0 gets a top of 0, and positions 1 and 2 in the
     * first row still get 5.
     */
    public class SavedGridSpacing extends RecyclerView.ItemDecoration {
        int space;

        public SavedGridSpacing(int i) {
            this.space = i;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            rect.left = 0;
            rect.right = this.space;
            rect.bottom = 0;
            if (parent.getChildLayoutPosition(view) == 0) {
                rect.top = 0;

            } else {
                rect.top = this.space;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // The saved list reloads before super.onResume() runs.
        loadSavedStatuses();

        super.onResume();
    }

    public SavedStatusFragment() {
        Log.e("Whatsapp_StatusSavedAdapter", "Whatsapp_SavedFragment");
    }

    @Override
    public void onAttach(Context activity) {
        // The context is kept before super.onAttach() for later use by onCreateView().
        context = activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(SavedStatusFragment.this);
        super.onDestroy();
    }
}
