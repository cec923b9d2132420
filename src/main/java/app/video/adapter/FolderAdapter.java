package app.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import app.video.model.VideoFolderLoader;
import app.video.model.VideoItem;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.util.List;

/**
 * The home tab's video folders. A tap opens the folder's videos through the ad gate; a long press
 * starts the selection, whose rename gives the selected folders the typed name.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    /** Told when a folder action is done: the position it started from and its menu id. */
    public interface FolderListener {
        void onFolderAction(int position, int actionId);
    }

    public final Activity activity;
    public final Context context;
    /** One item per folder: its bucket id, its name and the path of one of its videos. */
    public List<VideoItem> folders;
    public final VideoFolderLoader loader;
    public final FolderListener listener;
    /** Keys are the selected positions. */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Non-null only while a selection is active. Taps check it to decide between toggling and
     * opening.
     */
    public ActionMode actionMode;

    public FolderAdapter(Activity activity, VideoFolderLoader loader, FolderListener listener) {
        this.activity = activity;
        this.context = activity;
        this.loader = loader;
        this.listener = listener;
        // Folders are loaded in the constructor, so getItemCount has a list from the first layout.
        folders = loader.loadFolders();
    }

    /**
     * Shows the folders anew after an action: reload reads them again from the media store, done
     * takes away the progress bar shown meanwhile (ProgressDelayAction).
     */
    public static void updateItem(FolderAdapter adapter, int position, boolean reload, boolean done) {
        if (reload) {
            // A new list object replaces the old one and the whole data set is redrawn, since
            // positions can shift after a rename.
            adapter.folders = adapter.loader.loadFolders();
            adapter.notifyDataSetChanged();
        }
        if (done) {
            // Looked up on the activity, so the activity's layout must contain folder_progress.
            adapter.activity.findViewById(R.id.folder_progress).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(activity).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        holder.nameView.setText(folders.get(position).name);
        // The highlight is set on every bind so a recycled row never keeps another folder's
        // selection.
        holder.itemView.setSelected(selectedItems.get(position));
    }

    /** The selection's rename dialog. */
    public void showRenameDialog() {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_rename, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
        // The input and the dialog are passed in so the OK listener can read the name and close
        // the dialog itself.
        layout.findViewById(R.id.rename_ok).setOnClickListener(new FolderRenameClickListener(this, layout.findViewById(R.id.rename_input), dialog));
        layout.findViewById(R.id.rename_cancel).setOnClickListener(new DialogCancelClickListener(this, dialog));
        // Every dismissal goes through FolderDismissListener, whether OK, cancel or Back closed
        // the dialog.
        dialog.setOnDismissListener(new FolderDismissListener(this));
        dialog.show();
    }

    /** Selects or unselects position; the selection ends with its last folder. */
    public void toggle(int position) {
        // Only true values are stored: deselecting deletes the key, so size() stays the selection
        // count.
        if (selectedItems.get(position)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
        if (selectedItems.size() == 0) {
            // finish runs onDestroyActionMode, which clears the selection and sets actionMode back
            // to null.
            actionMode.finish();
        } else {
            // For example, three selected folders give the title "3 selected".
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
            // Returns false because the menu built in onCreateActionMode never changes afterwards.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // Only renamef is handled. Any other item returns false and leaves the mode open.
            if (item.getItemId() == R.id.renamef) {
                showRenameDialog();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing here covers every way the mode ends: Back, the done button, or toggle
            // removing the last folder.
            actionMode = null;
            selectedItems.clear();
            notifyDataSetChanged();
        }
    };

    public class FolderHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public FolderHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.folder_name);
            itemView.setOnClickListener(v -> {
                if (actionMode != null) {
                    toggle(getAdapterPosition());
                } else {
                    // The folder opens only from the ad's close callback, with the position read
                    // at tap time.
                    MyApplication.interstitialAdLoader.showInterstitial(new VideoListLaunchAction(FolderAdapter.this, getAdapterPosition()));
                }
            });
            itemView.setOnLongClickListener(v -> {
                if (actionMode == null) {
                    // The mode starts only once, and later long presses only toggle. The activity
                    // must be an AppCompatActivity or this cast throws.
                    actionMode = ((AppCompatActivity) activity).startSupportActionMode(actionModeCallback);
                }
                toggle(getAdapterPosition());
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }
}
