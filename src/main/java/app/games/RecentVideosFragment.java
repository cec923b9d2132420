package app.games;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.GGAdview;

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
     * Right gap of `space` on every item, and a top gap on all items but position 0.
     */
    public class VideoGridSpacing extends RecyclerView.n_2 {
        int space;

        public VideoGridSpacing(int i) {
            this.space = i;
        }

        @Override
        public void d(Rect rect, View view, RecyclerView parent, RecyclerView.a0 state) {
            rect.left = 0;
            rect.right = this.space;
            rect.bottom = 0;
            // Items at positions 1 and 2 sit in the first row of three but still get a top gap of
            // 5.
            if (parent.getChildLayoutPosition(view) == 0) {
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
            f.a.b_2 flow = (new f.a.k.e.a.b_2<>(new RecentVideosLoader(this))).f(f.a.l.a_2.b).b(f.a.g.a.a_2.a());
            VideosErrorConsumer errorConsumer = VideosErrorConsumer.INSTANCE;
            f.a.j.b_2<Object> emptyConsumer = f.a.k.b.a_2.c;
            f.a.j.a_2 emptyAction = f.a.k.b.a_2.b;
            // Error handler, list consumer and completion runnable are attached in that order, one
            // per a() call.
            flow.a(emptyConsumer, errorConsumer, emptyAction, emptyAction).a(new RecentVideosConsumer(this), emptyConsumer, emptyAction, emptyAction).a(emptyConsumer, emptyConsumer, VideosNoOpRunnable.INSTANCE, emptyAction).c();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View S(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        int q = VideoListBinding.q;
        c.l.b_2 dataBindingComponent = c.l.d_2.a;

        binding = (VideoListBinding) ViewDataBinding.e(layoutInflater, R.layout.fragment_recent_video, viewGroup, false, null);
        binding.k(RecentVideosFragment.this);
        // Depends on the context set in L(). It is null if that has not happened.
        adapter = new VideoAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(g(), 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
		binding.recyclerView.addItemDecoration(new VideoGridSpacing(5));
        binding.recyclerView.setAdapter(adapter);


        GGAdview adView = (GGAdview) binding.c_4.findViewById(R.id.banner_container);
        j();
        AppUtils.configureAdView(adView);

        // Pull-to-refresh triggers a full reload of both video sources.
        binding.swipeRefresh.setOnRefreshListener(() -> loadVideos());

        return binding.c_4;
    }

    @Override
    public void V() {
        F = true;
    }

    @Override
    public void i0() {
        // The video load starts before F is set.
        loadVideos();
        F = true;
    }

    @Override
    public void L(Context activity) {
        // The context is captured before super.L() runs.
        context = activity;
        super.L(activity);
    }

    @Override
    public void O(Bundle bundle) {
        super.O(bundle);
    }

    @Override
    public void T() {
        k.b.a.c_2.b().g(RecentVideosFragment.this);
        super.T();
    }
}
