/*
 * Filters the VideoListAdapter's videos by name for search. performFiltering() builds the match
 * list off the UI thread, and publishResults() installs it as filteredVideos and refreshes the
 * list.
 */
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
        String query = charSequence.toString();
        // An empty query yields the videos list itself, not a copy, so all videos show.
        List<VideoItem> matches = query.isEmpty() ? adapter.videos : new ArrayList<>();
        if (!query.isEmpty()) {

            for (VideoItem item : adapter.videos) {
                // Case-insensitive substring match: the query "cat" matches the name "My Cat
                // Video".
                if (item.name.toLowerCase().contains(query.toLowerCase())) {
                    matches.add(item);
                }
            }
        }
        // The adapter's list is set only in publishResults, on the UI thread.
        FilterResults filterResults = new FilterResults();
        filterResults.values = matches;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredVideos = (List<VideoItem>) filterResults.values;
        // tell the adapter's observers that the data changed
        adapter.notifyDataSetChanged();
    }
}
