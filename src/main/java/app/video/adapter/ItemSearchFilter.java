/*
 * Filters the search adapter's videos by a case-insensitive name match. performFiltering builds
 * the result list from adapter.videos, and publishResults installs it as adapter.filteredVideos
 * and redraws the list.
 */
package app.video.adapter;

import android.widget.Filter;

import app.video.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class ItemSearchFilter extends Filter {

    public final SearchVideoAdapter adapter;

    public ItemSearchFilter(SearchVideoAdapter videoAdapter) {
        this.adapter = videoAdapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence sequence) {
        String charString = sequence.toString();
        // The result goes to the adapter only in publishResults, on the UI thread.
        List<VideoItem> result;
        // An empty query yields adapter.videos itself, not a copy, so filteredVideos and videos
        // then share one list.
        if (charString.isEmpty()) {
            result = adapter.videos;
        } else {
            List<VideoItem> filteredList = new ArrayList<>();
            for (VideoItem item : adapter.videos) {
                // Both sides are lowercased, so the query "Cat" keeps a video named "my_cat.mp4";
                // any substring match counts.
                if (item.name.toLowerCase().contains(charString.toLowerCase())) {
                    filteredList.add(item);
                }
            }
            result = filteredList;
        }

        FilterResults filterResults = new FilterResults();
        filterResults.values = result;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredVideos = (List<VideoItem>) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
