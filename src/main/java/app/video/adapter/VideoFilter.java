/*
 * Filters the adapter's full video list by a case-insensitive match on part of the name. An empty
 * query returns the full list itself. publishResults then makes the result the adapter's shown
 * list and refreshes it.
 */
package app.video.adapter;

import android.widget.Filter;

import app.video.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class VideoFilter extends Filter {
    public final VideoListAdapter adapter;

    @Override
    public FilterResults performFiltering(CharSequence charSequence) {
        List<VideoItem> resultList;
        String filteredString = charSequence.toString();

        // An empty query hands back the videos list object itself, so the shown list and the full
        // list become one again.
        if (filteredString.isEmpty()) {
            resultList = adapter.videos;
        } else {
            List<VideoItem> filteredList = new ArrayList<>();
            // Each query starts from the full list, so widening a query brings back rows an
            // earlier query dropped.
            for (VideoItem video : adapter.videos) {
                // Both sides are lowercased, so the name "Holiday.mp4" matches the query "DAY".
                if (video.name.toLowerCase().contains(filteredString.toLowerCase())) {
                    filteredList.add(video);
                }
            }
            resultList = filteredList;
        }
        // The adapter's list is set only in publishResults, on the UI thread.
        FilterResults filterResults = new FilterResults();
        filterResults.values = resultList;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence charSequence, FilterResults filterResults) {
        adapter.filteredVideos = (List<VideoItem>) filterResults.values;
        adapter.notifyDataSetChanged();
    }

    public VideoFilter(VideoListAdapter videoAdapter) {
        super();
        adapter = videoAdapter;
    }
}
