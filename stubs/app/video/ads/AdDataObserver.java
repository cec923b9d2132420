package app.video.ads;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Stand-in for the ad-in-list library's observer of the wrapped list: as the wrapper holds no ad
 * rows, every change of the wrapped list is the same change of the wrapper.
 */
public class AdDataObserver extends RecyclerView.AdapterDataObserver {
    private final RecyclerView.Adapter<?> wrapper;

    public AdDataObserver(RecyclerView.Adapter<?> wrapper, AdPlacement placement, List<AdView> adCache) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        wrapper.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        wrapper.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        wrapper.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        wrapper.notifyDataSetChanged();
    }
}
