/*
 * Shows the merged status image list on the main thread. The adapter's items are replaced and
 * redrawn, the loading frame is hidden, the empty text appears only for an empty list, and the
 * pull-to-refresh spinner stops.
 */
package app.games;

import android.view.View;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public final class RecentImagesConsumer implements Consumer {
    public final RecentImagesFragment fragment;

    public RecentImagesConsumer(RecentImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object result) {
        // The cast relies on the loader emitting an ArrayList.
        ArrayList images = (ArrayList) result;

        this.fragment.adapter.items = images;
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.binding.frameLayout.setVisibility(View.GONE);
        this.fragment.binding.emptyText.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
        this.fragment.binding.swipeRefresh.setRefreshing(false);
    }
}
