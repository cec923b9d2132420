/*
 * Shows recent status images in a three-column grid that reloads on each resume and on each
 * pull-to-refresh. loadImages wraps RecentImagesLoader in an Observable that collects the images
 * on an io thread. RecentImagesConsumer then fills the adapter on the main thread. The context
 * saved in onAttach feeds the adapter built in onCreateView. The consumer reads the adapter and
 * binding fields, so a result that arrived before onCreateView would find them null.
 */
package app.games;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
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

import app.databinding.ImagesListBinding;
import app.player.common.helpers.AppUtils;
import app.video.adapter.ImageRecyclerAdapter;

import galrito.indianvideoplayer.imagegallery.R;

public class RecentImagesFragment extends BaseFragment {

    public ImageRecyclerAdapter adapter;
    public ImagesListBinding binding;
    public Context context;

    /**
     * Gives every grid cell a right gap of space pixels and a top gap on every item except
     * position 0. With space 5, position 0 gets a top of 0, while positions 1 and 3 each get a top
     * of 5.
     */
    public class ImageGridSpacing extends RecyclerView.ItemDecoration {
        int space;

        public ImageGridSpacing(int i) {
            this.space = i;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            rect.left = 0;
            rect.right = this.space;
            rect.bottom = 0;
            if (recyclerView.getChildLayoutPosition(view) == 0) {
                rect.top = 0;
            } else {
                rect.top = this.space;
            }
        }
    }

    /**
     * Each call subscribes to a new, independent load and does not keep the subscription, so
     * overlapping calls each deliver their own result.
     */
    public void loadImages() {
        try {
            Observable flow = Observable.create(new RecentImagesLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // doOnError attaches the error handler, doOnNext the list consumer and doOnComplete
            // the completion runnable.
            flow.doOnError(ImagesErrorConsumer.INSTANCE).doOnNext(new RecentImagesConsumer(this)).doOnComplete(ImagesNoOpRunnable.INSTANCE).subscribe();
        } catch (Exception e) {
            // Only exceptions thrown while the chain is built or subscribed land here; failures
            // inside the load travel through the Observable instead.
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_recent_images, viewGroup, false);
        binding.bindActivity(RecentImagesFragment.this);
        // The adapter uses the context stored in onAttach(). It is null if onAttach() has not run yet.
        adapter = new ImageRecyclerAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
		// Spacing of 5 is applied once per onCreateView() call, on a freshly inflated binding.
		binding.recyclerView.addItemDecoration(new ImageGridSpacing(5));
        // Pull-to-refresh starts a new load, and the consumer turns the spinner off when the list
        // arrives.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadImages();

        });

        GGAdview adView = binding.getRoot().findViewById(R.id.banner_container);
        AppUtils.configureAdView(adView);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

	@Override
	public void onResume() {
        // The load starts before super.onResume() runs.
        loadImages();

		super.onResume();
	}

	@Override
    public void onAttach(Context activity) {
        // The context is stored before super.onAttach() so later calls can use it.
        context = activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(RecentImagesFragment.this);
        super.onDestroy();
    }
}
