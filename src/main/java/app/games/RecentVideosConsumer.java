package app.games;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import app.player.StatusFiles;

/**
 * Receives the loaded video list and updates the adapter and the surrounding views.
 */
public final class RecentVideosConsumer implements Consumer {
    public final RecentVideosFragment fragment;

    public RecentVideosConsumer(RecentVideosFragment Home) {
        this.fragment = Home;
    }

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // The adapter gets the shared cache list rather than the emitted one. The loader refills
        // that cache just before emitting.
        this.fragment.adapter.videos = StatusFiles.cachedVideos;
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.binding.frameLayout.setVisibility(View.GONE);
        // Emptiness is judged from the emitted list.
        this.fragment.binding.emptyText.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
        this.fragment.binding.swipeRefresh.setRefreshing(false);
    }
}
