/*
 * Lists search results with thumbnails, a "new" badge for videos not marked played, and a
 * selection driven by an ActionMode. filteredVideos is what the rows show and what selection
 * positions refer to, while videos keeps the full list. A tap toggles selection while the
 * ActionMode is on; otherwise it goes through the ad gate to PlayLocalVideoAction. A long press
 * starts the ActionMode first and then toggles.
 */
package app.video.adapter;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.player.PrefsHelper;
import app.video.model.VideoItem;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.util.List;

/**
 * The search screen's results: videos whose name holds the query (ItemSearchFilter). A tap plays
 * from the results; a long press starts the selection, whose rename gives the selected videos the
 * typed name.
 */
public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.ResultHolder> implements Filterable {
    public final Activity context;
    public final List<VideoItem> videos;
    /** The shown results; positions index this list. */
    public List<VideoItem> filteredVideos;
    /** Keys are the selected positions in filteredVideos. */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    public ActionMode actionMode;

    public SearchVideoAdapter(Activity context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
        // This is the same list object as videos, so every video shows until a filter result
        // replaces it.
        filteredVideos = videos;
    }

    @Override
    public Filter getFilter() {
        return new ItemSearchFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredVideos.size();
    }

    @Override
    public ResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ResultHolder(LayoutInflater.from(context).inflate(R.layout.video_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ResultHolder holder, int position) {
        VideoItem video = filteredVideos.get(position);
        holder.nameView.setText(video.name);
        Glide.with(context).load(video.path).into(holder.thumbView);
        // Played flags are keyed by file name, so two videos with the same name share the badge
        // state.
        holder.newBadge.setVisibility(PrefsHelper.getInstance(context).isViewed(video.name) ? View.GONE : View.VISIBLE);
        // INVISIBLE rather than GONE keeps the checkbox's space, so rows keep one layout whether
        // or not a selection is on.
        holder.checkBox.setVisibility(actionMode != null ? View.VISIBLE : View.INVISIBLE);
        // Rows are recycled, so the check state is set on every bind; positions that are not
        // selected read false.
        holder.checkBox.setChecked(selectedItems.get(position));
        holder.itemView.setSelected(selectedItems.get(position));
    }

    /** The selection's rename dialog. */
    public void showRenameDialog() {
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_rename, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).create();
        layout.findViewById(R.id.rename_ok).setOnClickListener(new SearchRenameClickListener(this, layout.findViewById(R.id.rename_input), dialog));
        layout.findViewById(R.id.rename_cancel).setOnClickListener(new CancelClickListener(this, dialog));
        dialog.setOnDismissListener(new SearchDismissListener(this));
        dialog.show();
    }

    /** Selects or unselects position; the selection ends with its last video. */
    public void toggle(int position) {
        if (selectedItems.get(position)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        // Every row is refreshed, not only this position, because the first selection has to make
        // the checkboxes appear on all rows.
        notifyDataSetChanged();
        if (selectedItems.size() == 0) {
            // Finishing leads to onDestroyActionMode, which clears the selection and nulls
            // actionMode.
            actionMode.finish();
        } else {
            // For example, two selected rows give the title "2 selected".
            actionMode.setTitle(String.format("%d selected", selectedItems.size()));
        }
    }

    public final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.rename_context, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // No item id is checked, so any menu item opens the rename dialog.
            showRenameDialog();
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resetting here covers every way the mode can end: finish() after the last unselect,
            // or the user closing the bar.
            actionMode = null;
            selectedItems.clear();
            notifyDataSetChanged();
        }
    };

    public class ResultHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbView;
        public final TextView nameView;
        public final TextView newBadge;
        public final CheckBox checkBox;

        public ResultHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.thumb);
            nameView = itemView.findViewById(R.id.name);
            newBadge = itemView.findViewById(R.id.txtNew);
            checkBox = itemView.findViewById(R.id.delete);
            itemView.findViewById(R.id.extra).setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                if (actionMode != null) {
                    // The position is read at click time, so it matches the row's current place in
                    // filteredVideos.
                    toggle(getAdapterPosition());
                } else {
                    MyApplication.interstitialAdLoader.showInterstitial(new PlayLocalVideoAction(SearchVideoAdapter.this, getAdapterPosition()));
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (actionMode == null) {
                    // The cast requires the hosting Activity to be an AppCompatActivity.
                    actionMode = ((AppCompatActivity) context).startSupportActionMode(actionModeCallback);
                }
                toggle(getAdapterPosition());
                return true;
            });
        }
    }
}
