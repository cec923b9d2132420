package app.games;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;


/**
 * Receives the loaded video list and updates the adapter and the surrounding views.
 */
public final class RecentVideosConsumer implements Consumer {
    public final RecentVideosFragment fragment;

    public RecentVideosConsumer(RecentVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        ArrayList videos = (ArrayList) result;
        // The adapter gets the emitted list, which the loader also copied into the shared cache;
        // a later load refills that cache off the main thread while this list stays as shown.
        this.fragment.adapter.videos = videos;
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.binding.frameLayout.setVisibility(View.GONE);
        // Emptiness is judged from the emitted list.
        this.fragment.binding.emptyText.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        this.fragment.binding.swipeRefresh.setRefreshing(false);
    }
}
