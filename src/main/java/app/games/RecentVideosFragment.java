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

import app.adapter.VideoAdapter;
import app.databinding.VideoListBinding;
import app.player.common.helpers.AppUtils;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * Three-column grid of recent status videos with pull-to-refresh and a banner ad.
 */
public class RecentVideosFragment extends BaseFragment {

    public Context context;
    public VideoListBinding binding;
    public VideoAdapter adapter;

    /**
     * Right gap of `space` on every item, and a top gap on all items below the first row of three.
     */
    public class VideoGridSpacing extends RecyclerView.ItemDecoration {
        int space;

        public VideoGridSpacing(int i) {
            this.space = i;
        }

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
            rect.left = 0;
            rect.right = this.space;
            rect.bottom = 0;
            // Positions 0 to 2 make the first row of the three-column grid.
            if (parent.getChildLayoutPosition(view) < 3) {
                rect.top = 0;
            } else {
                rect.top = this.space;
            }
        }
    }

    /**
     * Runs RecentVideosLoader and hands the list to RecentVideosConsumer.
     */
    public void loadVideos() {
        try {
            Observable flow = Observable.create(new RecentVideosLoader(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // Error handler, list consumer and completion runnable are attached in that order, one
            // per doOn...() call.
            flow.doOnError(VideosErrorConsumer.INSTANCE).doOnNext(new RecentVideosConsumer(this)).doOnComplete(VideosNoOpRunnable.INSTANCE).subscribe();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_recent_video, viewGroup, false);
        binding.bindActivity(RecentVideosFragment.this);
        // Depends on the context set in onAttach(). It is null if that has not happened.
        adapter = new VideoAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
		binding.recyclerView.addItemDecoration(new VideoGridSpacing(5));
        binding.recyclerView.setAdapter(adapter);


        GGAdview adView = binding.getRoot().findViewById(R.id.banner_container);
        AppUtils.configureAdView(adView);

        // Pull-to-refresh triggers a full reload of both video sources.
        binding.swipeRefresh.setOnRefreshListener(() -> loadVideos());

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // The video load starts before super.onResume() runs.
        loadVideos();
        super.onResume();
    }

    @Override
    public void onAttach(Context activity) {
        // The context is captured before super.onAttach() runs.
        context = activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(RecentVideosFragment.this);
        super.onDestroy();
    }
}
