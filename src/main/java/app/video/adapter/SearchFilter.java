package app.video.adapter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import app.video.model.VideoItem;

public class SearchFilter extends Filter {
    public final VideoListAdapter adapter;

    public SearchFilter(VideoListAdapter videoListAdapter) {
        adapter = videoListAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        // A null constraint throws here.
        String lowerCase = charSequence.toString();
        // An empty query reuses adapter.videos itself rather than a copy.
        List<VideoItem> arrayList = lowerCase.isEmpty() ? adapter.videos : new ArrayList<>();
        if (!lowerCase.isEmpty()) {

            for (VideoItem item : adapter.videos) {
                // Matching is a case-insensitive substring test, so "cat" matches "My Cat.mp4".
                if (item.name.toLowerCase().contains(lowerCase.toLowerCase())) {
                    ((ArrayList) arrayList).add(item);
                }
            }
        }
        // The adapter's list is set only in publishResults, on the UI thread.
        FilterResults filterResults = new FilterResults();
        filterResults.values = arrayList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredVideos = (List<VideoItem>) filterResults.values;
        // tell the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
    }
}
