package app.video.ads;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad-in-list library's list wrapper: it shows the wrapped list's rows and, as the
 * ad SDK stand-in never fills, no ad rows.
 */
public class AdWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @SuppressWarnings("rawtypes")
    public RecyclerView.Adapter wrappedAdapter;
    public final AdPlacement placement = new AdPlacement();
    public final List<AdView> adCache = new ArrayList<>();

    @Override
    public int getItemCount() {
        return wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position);
    }
}
