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

import app.databinding.RecyclerListBinding;
import app.player.common.helpers.AppUtils;
import app.video.adapter.ImageRecyclerAdapter;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * Three-column grid of recent status images with pull-to-refresh and a banner ad.
 */
public class RecentImagesFragment extends BaseFragment {

    public ImageRecyclerAdapter adapter;
    public RecyclerListBinding binding;
    public Context context;

    /**
     * Adds a gap of `space` on the right of every item and above every item except position 0.
     */
    public class ImageGridSpacing extends RecyclerView.n_2 {
        int space;

        public ImageGridSpacing(int i) {
            this.space = i;
        }

        @Override
        public void d(Rect rect, View view, RecyclerView recyclerView, RecyclerView.a0 state) {
            rect.left = 0;
            rect.right = this.space;
            rect.bottom = 0;
            // Only position 0 loses the top gap. Positions 1 and 2, though in the first row of
            // three, still get 5 on top.
            if (recyclerView.getChildLayoutPosition(view) == 0) {
                rect.top = 0;
            } else {
                rect.top = this.space;
            }
        }
    }

    /**
     * Loads images through RecentImagesLoader and pushes the result to RecentImagesConsumer.
     */
    public void loadImages() {
        try {
            f.a.b_2 flow = (new f.a.k.e.a.b_2<>(new RecentImagesLoader(this))).f(f.a.l.a_2.b).b(f.a.g.a.a_2.a());
            ImagesErrorConsumer errorConsumer = ImagesErrorConsumer.INSTANCE;
            f.a.j.b_2<Object> emptyConsumer = f.a.k.b.a_2.c;
            f.a.j.a_2 emptyAction = f.a.k.b.a_2.b;
            // The first a() attaches the error handler, the second the list consumer, the third
            // the completion runnable.
            flow.a(emptyConsumer, errorConsumer, emptyAction, emptyAction).a(new RecentImagesConsumer(this), emptyConsumer, emptyAction, emptyAction).a(emptyConsumer, emptyConsumer, ImagesNoOpRunnable.INSTANCE, emptyAction).c();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View S(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        int q = RecyclerListBinding.q;
        c.l.b_2 dataBindingComponent = c.l.d_2.a;

        binding = (RecyclerListBinding) ViewDataBinding.e(layoutInflater, R.layout.fragment_recent_images, viewGroup, false, null);
        binding.k(RecentImagesFragment.this);
        // The adapter uses the context stored in L(). It is null if L() has not run yet.
        adapter = new ImageRecyclerAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(g(), 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
		// Spacing of 5 is applied once per S() call, on a freshly inflated binding.
		binding.recyclerView.addItemDecoration(new ImageGridSpacing(5));
        // A swipe reruns the full load. The consumer turns the spinner off.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            loadImages();

        });

        GGAdview adView = (GGAdview) binding.c_4.findViewById(R.id.banner_container);
        j();
        // The banner is looked up by id inside the inflated root view.
        AppUtils.configureAdView(adView);

        return binding.c_4;
    }

    @Override
    public void V() {
        F = true;
    }

	@Override
	public void i0() {
        // The load starts before F is set.
        loadImages();

		F = true;
	}

	@Override
    public void L(Context activity) {
        // The context is stored before super.L() so later calls can use it.
        context = activity;
        super.L(activity);
    }

    @Override
    public void O(Bundle bundle) {
        super.O(bundle);
    }


    @Override
    public void T() {
        k.b.a.c_2.b().g(RecentImagesFragment.this);
        super.T();
    }
}
