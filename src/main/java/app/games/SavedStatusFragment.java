package app.games;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.GGAdview;

import app.databinding.SavedListBinding;
import app.player.common.helpers.AppUtils;
import app.video.adapter.VideoRecyclerAdapter;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * Three-column grid of saved statuses, images and videos mixed, with pull-to-refresh and a banner
 * ad.
 */
public class SavedStatusFragment extends BaseFragment {

    public Context context;
    public SavedListBinding binding;
    public VideoRecyclerAdapter adapter;

    /**
     * Runs SavedStatusLoader and delivers the list to SavedStatusConsumer.
     */
    public void loadSavedStatuses() {
        try {
            f.a.b_2 flow = (new f.a.k.e.a.b_2<>(new SavedStatusLoader(SavedStatusFragment.this))).f(f.a.l.a_2.b).b(f.a.g.a.a_2.a());
            ErrorHandler WhatsappErrorHandler = ErrorHandler.INSTANCE;
            f.a.j.b_2<Object> emptyConsumer = f.a.k.b.a_2.c;
            f.a.j.a_2 emptyAction = f.a.k.b.a_2.b;
            // The error handler, list consumer and completion runnable are attached by successive
            // a() calls, in that order.
            flow.a(emptyConsumer, WhatsappErrorHandler, emptyAction, emptyAction).a(new SavedStatusConsumer(this), emptyConsumer, emptyAction, emptyAction).a(emptyConsumer, emptyConsumer, SavedNoOpRunnable.INSTANCE, emptyAction).c();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View S(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {


        int q = SavedListBinding.q;
        c.l.b_2 dataBindingComponent = c.l.d_2.a;

        binding = (SavedListBinding) ViewDataBinding.e(layoutInflater, R.layout.fragment_saved, viewGroup, false, null);
        binding.k(SavedStatusFragment.this);
        // Built with the context stored in L(). It is null if L() has not run first.
        adapter = new VideoRecyclerAdapter(context);
        Log.e("Whatsapp_StatusSavedAdapter", "Whatsapp_StatusSavedAdapter");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(g(), 3, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        // A spacing of 5 is added after the adapter. The order of these two calls does not change
        // the offsets.
        binding.recyclerView.addItemDecoration(new SavedGridSpacing(5));

        GGAdview adView = (GGAdview) binding.c_4.findViewById(R.id.banner_container);
        j();
        AppUtils.configureAdView(adView);

        // Swiping reloads both saved images and saved videos.
        binding.swipeRefresh.setOnRefreshListener(() -> {

            loadSavedStatuses();
        });

        return binding.c_4;
    }

    /**
     * Gives each item a right gap of `space`, and a top gap except at position 0.
     */
    public class SavedGridSpacing extends RecyclerView.n_2 {
        int space;

        public SavedGridSpacing(int i) {
            this.space = i;
        }

        @Override
        public void d(Rect rect, View view, RecyclerView parent, RecyclerView.a0 state) {
            rect.left = 0;
            rect.right = this.space;
            rect.bottom = 0;
            // Only position 0 skips the top gap. Positions 1 and 2 still get 5 even though they
            // are in the first row.
            if (parent.getChildLayoutPosition(view) == 0) {
                rect.top = 0;

            } else {
                rect.top = this.space;
            }
        }
    }

    @Override
    public void V() {
        F = true;
    }

    @Override
    public void i0() {
        // The saved list reloads before F is set.
        loadSavedStatuses();

        F = true;
    }

    public SavedStatusFragment() {
        Log.e("Whatsapp_StatusSavedAdapter", "Whatsapp_SavedFragment");
    }

    @Override
    public void L(Context activity) {
        // The context is kept before super.L() for later use by S().
        context = activity;
        super.L(activity);
    }

    @Override
    public void O(Bundle bundle) {
        super.O(bundle);
    }

    @Override
    public void T() {
        k.b.a.c_2.b().g(SavedStatusFragment.this);
        super.T();
    }
}
