/*
 * Backs a RecyclerView of videos shown as detailed rows or as tiles, with ad rows mixed in by view
 * type. Two lists are kept: videos holds everything, while filteredVideos is what is shown and
 * what every position refers to. VideoFilter replaces filteredVideos, and deletes and restores
 * remove rows from both lists. A long press starts an action mode in which selectedItems, keyed by
 * shown position, drives bulk delete, select all, rename and play; ending the mode clears the
 * selection. Each row's popup menu shares, hides, deletes, shows properties or restores a hidden
 * video; a plain tap, hide and single delete go through the interstitial loader.
 */
package app.video.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.player.PrefsHelper;
import app.video.player.model.HiddenVideo;
import app.video.model.VideoItem;
import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerLockActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kabouzeid.appthemehelper.util.ATHUtil;
import com.kabouzeid.appthemehelper.util.ColorUtil;
import com.kabouzeid.appthemehelper.util.MaterialValueHelper;

import org.apache.commons.io.FileExistsException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The generic ViewHolder type lets two holder classes share one list: AdViewHolder for ad rows and
 * VideoViewHolder for videos.
 */
public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Activity activity;
    /**
     * The full list passed in; it is the source VideoFilter searches, and deletes and restores
     * remove from it as well as from the shown list.
     */
    public final List<VideoItem> videos;
    /**
     * Selected rows keyed by position in filteredVideos. Only true is ever put, and deselecting
     * calls delete, so size() is the selection count and keys come back in ascending order.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * Starts as the very same object as videos and is replaced by VideoFilter; every position this
     * adapter hands out or receives indexes this list.
     */
    public List<VideoItem> filteredVideos;
    public final Boolean showDetails;
    /**
     * onBindViewHolder makes a fresh retriever for each row and releases it once the duration is
     * read.
     */
    public MediaMetadataRetriever retriever;

    /**
     * Non-null only while the selection action mode is active. The long press treats null as the
     * signal to start one, and onDestroyActionMode sets it back.
     */
    public ActionMode actionMode;
    /**
     * Read in bind to choose between checkbox and menu icon, and in the click listener to choose
     * between toggling selection and playing.
     */
    public boolean inSelectionMode = false;
    /**
     * Used in pixels to size tile thumbnails in onCreateViewHolder.
     */
    public final int tileWidth;

    /**
     * details picks detailed rows over tiles for the adapter's whole life, since showDetails is
     * final.
     */
    public VideoListAdapter(Activity activity, List<VideoItem> videos, int length, boolean details) {
        this.activity = activity;
        this.videos = videos;
        tileWidth = length;
        filteredVideos = videos;
        showDetails = details;
        retriever = new MediaMetadataRetriever();
    }

    @Override
    public int getItemCount() {
        // Counts shown rows, ad rows included.
        return filteredVideos.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new VideoFilter; its only state is this adapter.
        return new VideoFilter(this);
    }

    /** 5555 for an ad marker row (AppUtils.insertEveryFifth), 0 for a video. */
    @Override
    public int getItemViewType(int position) {
        return filteredVideos.get(position).viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;

        // Ad rows get their own holder before the detailed-or-tile choice is made.
        if (viewType == 5555) {
            return new AdViewHolder(inflater.inflate(R.layout.ad_view_item, parent, false));
        } else if (showDetails) {
            view = inflater.inflate(R.layout.video_list, parent, false);
        } else {
            view = inflater.inflate(R.layout.video_tile, parent, false);
            ImageView thumb = view.findViewById(R.id.thumb);
            ViewGroup.LayoutParams lp = thumb.getLayoutParams();
            // Thumbnail height is half the tile width less 100 pixels; for example, a tileWidth of
            // 1080 gives 540 - 100 = 440.
            lp.height = tileWidth / 2 - 100;
            thumb.setLayoutParams(lp);
        }

        return new VideoViewHolder(view);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An ad row asks for an ad; the ad stand-in fills none, so the row stays empty.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).bind(null);
            return;
        }
        // Size, duration and date are worked out from the file on every bind and stored on the
        // VideoItem, which is where the properties dialog later reads them.
        VideoItem video = filteredVideos.get(position);
        // A new retriever for each bind; the one it replaces was released in the previous bind's
        // try block.
        retriever = new MediaMetadataRetriever();

        File videoFile = new File(filteredVideos.get(position).path);
        // length() gives 0 for a missing file, which formatSize shows as "0 KB".
        long fileSize = videoFile.length();
        // The formatted size text, shown in the properties dialog.
        video.sizeText = String.valueOf(formatSize(String.valueOf(fileSize)));

        // A file that can't be read, or has no duration, shows 00:00.
        String durationMs = null;
        try {
            retriever.setDataSource(activity, Uri.fromFile(videoFile));
            // The duration comes back as a string of milliseconds, or null when the file has none.
            durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        video.duration = formatDuration(durationMs);

        // lastModified() is 0 for a missing file, so such a file shows the epoch day.
        long msUntilLastModified = videoFile.lastModified();
        Date modifiedDate = new Date(msUntilLastModified);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        video.date = dateFormat.format(modifiedDate);


        VideoViewHolder vh = (VideoViewHolder) holder;
        vh.position = position;
        // sizeView and dateView are only looked up for the detailed layout and are null for tiles;
        // the catch keeps that from stopping the bind after the name color is set.
        try {

            vh.nameView.setTextColor(MaterialValueHelper.getPrimaryTextColor(activity, ColorUtil.isColorLight(ATHUtil.resolveColor(activity, R.attr.defaultFooterColor))));
            vh.sizeView.setTextColor(MaterialValueHelper.getPrimaryTextColor(activity, ColorUtil.isColorLight(ATHUtil.resolveColor(activity, R.attr.defaultFooterColor))));
            vh.dateView.setTextColor(MaterialValueHelper.getPrimaryTextColor(activity, ColorUtil.isColorLight(ATHUtil.resolveColor(activity, R.attr.defaultFooterColor))));

        } catch (Exception f) {
            f.printStackTrace();
        }
        // The icon is tinted with the same primary text color chosen from the footer color
        // attribute, so icon and text match.
        vh.menuIcon.setColorFilter(MaterialValueHelper.getPrimaryTextColor(activity, ColorUtil.isColorLight(ATHUtil.resolveColor(activity, R.attr.defaultFooterColor))), PorterDuff.Mode.SRC_IN);

        vh.nameView.setText(filteredVideos.get(position).name);
        // Same text as video.duration, formatted again from the same raw value.
        vh.durationView.setText(formatDuration(durationMs));
        // Size and date are only filled in for the detailed layout, the only one that has those
        // views.
        if (showDetails) {
            vh.sizeView.setText(String.format("Size: %s", formatSize(String.valueOf(fileSize))));
            vh.dateView.setText(String.format("Modified: %s", dateFormat.format(modifiedDate)));
        }

        // Glide decodes the thumbnail from the video file path.
        Glide.with(activity).load(filteredVideos.get(position).path).into(vh.thumbView);

        // Selection mode swaps the menu icon for the checkbox; INVISIBLE rather than GONE keeps
        // the row layout from shifting.
        if (inSelectionMode) {
            vh.menuIcon.setVisibility(View.INVISIBLE);
            vh.deleteCheckBox.setVisibility(View.VISIBLE);

        } else {
            vh.menuIcon.setVisibility(View.VISIBLE);
            vh.deleteCheckBox.setVisibility(View.INVISIBLE);
        }

        // Both branches are needed because holders are recycled: without the reset, a row could
        // keep the checked state of the position it showed before.
        if (selectedItems.get(position)) {
            // isSelected = true
            vh.itemView.setSelected(true);
            vh.deleteCheckBox.setChecked(true);
        } else {
            // isSelected = false
            vh.itemView.setSelected(false);
            vh.deleteCheckBox.setChecked(false);
        }
        // The badge shows until PrefsHelper has marked this name as viewed. The check is by name
        // alone, so two videos with the same name in different folders share one flag.
        boolean selected = PrefsHelper.getInstance(activity).isViewed("" + filteredVideos.get(position).name);
        // "new" badge
        if (selected) {
            vh.newBadge.setVisibility(View.GONE);
        } else {
            vh.newBadge.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Drives the contextual bar that a long press starts; every selection it acts on is a position
     * in filteredVideos.
     */
    public final ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.video_list_context, menu);
            // The hide_videos item gets a select-all icon, and onActionItemClicked treats it as
            // select all.
            menu.findItem(R.id.hide_videos).setIcon(R.drawable.ic_select_all);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu is never changed after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.delete:
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.MyAlertDialogStyle));
                    builder.setTitle("Delete videos from device?");
                    // selectedItems.size() is the number of selected rows, since only selected
                    // rows are stored.
                    builder.setMessage(selectedItems.size() + " videos will be deleted permanently from device.");
                    DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // First pass: delete each selected file and drop its record from the
                            // hidden list saved in prefs. Rows are removed only in the second
                            // pass, so each key still points at the row it was selected for.
                            for (int n = 0; n < selectedItems.size(); n++) {
                                int key = selectedItems.keyAt(n);
                                File file = new File(filteredVideos.get(key).path);
                                try {
                                    // delete() reports failure by returning false, which is only
                                    // logged; the row is still removed below.
                                    boolean status = file.delete();
                                    Log.e("fdfn", "deleteall: " + status);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Drop the deleted video from the stored list of hidden videos
                                List<HiddenVideo> lastVideoList = new ArrayList<>();
                                String lastVideos = PrefsHelper.getInstance(activity).getHiddenVideos();
                                Log.e("dfkdjfkdfj", "delete UnhideAllVideo: " + lastVideos);
                                // An empty stored string means there are no hidden records, and
                                // parsing is skipped.
                                if (!lastVideos.equalsIgnoreCase("")) {
                                    // VideoListTypeToken supplies ArrayList<HiddenVideo> as the
                                    // target type for Gson.
                                    lastVideoList = new Gson().fromJson(lastVideos, new VideoListTypeToken(VideoListAdapter.this).getType());
                                }
                                for (int j = 0; j < lastVideoList.size(); j++) {
                                    // Records match by exact name; only the first match is removed
                                    // and saved before the loop stops.
                                    if (lastVideoList.get(j).name.equals(filteredVideos.get(key).name)) {
                                        Gson gson = new Gson();
                                        lastVideoList.remove(j);
                                        PrefsHelper.getInstance(activity).setHiddenVideos(gson.toJson(lastVideoList).toString());
                                        break;
                                    }
                                }
                                Log.e("dfkdjfkdfj", "delete end: " + PrefsHelper.getInstance(activity).getHiddenVideos());
                            }
                            // Walks backwards so that removing an index doesn't shift the indices
                            // still to be checked; a row shown leaves the full list as well.
                            for (int row = filteredVideos.size() - 1; row > -1; row--) {

                                if (selectedItems.get(row)) {
                                    // remove(int) returns the removed item, which is then passed
                                    // to videos.remove(Object).
                                    videos.remove(filteredVideos.remove(row));
                                }
                            }

                            notifyDataSetChanged();
                            // finish() runs onDestroyActionMode, which clears the selection and
                            // refreshes every row again.
                            actionMode.finish();

                        }
                    };
                    builder.setPositiveButton("DELETE", positive);
                    DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Cancelling only closes the dialog; the action mode and selection
                            // stay as they were.
                            dialogInterface.cancel();
                        }
                    };
                    builder.setNegativeButton("CANCEL", negative).show();

                    return true;
                case R.id.hide_videos:
                    // Select all clears first, then puts every row except ad rows, so the title
                    // count leaves ads out.
                    selectedItems.clear();
                    for (int i = 0; i < filteredVideos.size(); i++) {
                        if (filteredVideos.get(i).viewType != 5555) {
                            selectedItems.put(i, true);
                        }
                    }
                    notifyDataSetChanged();
                    // For example, 12 video rows with 3 ad rows give "12 selected".
                    actionMode.setTitle(String.format("%d selected", selectedItems.size()));
                    return true;
                case R.id.renamef:
                    showRenameDialog();
                    return true;
                case R.id.play:
                    // Keys come back in ascending order, so the videos are queued in list order.
                    List<VideoItem> selectedvideos = new ArrayList<>();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        int key = selectedItems.keyAt(i);
                        selectedvideos.add(filteredVideos.get(key));
                    }
                    Intent intent = new Intent(activity, VideoPlayerLockActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("list", new ArrayList<>(selectedvideos));
                    // Playback starts at index 0, the selected video highest in the list.
                    intent.putExtra("position", 0);
                    activity.startActivity(intent);
                    // Ending the mode clears the selection, so returning to this list shows no
                    // rows checked.
                    actionMode.finish();
                    return true;
                default:
                    // Unknown items report false so the framework can handle them.
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs however the mode ends, by finish() or by the bar's close button, and returns
            // every row to normal mode.
            inSelectionMode = false;
            actionMode = null;
            selectedItems.clear();
            notifyDataSetChanged();
        }
    };


    /**
     * Turns a millisecond string into mm:ss, or into hh:mm:ss from one hour up. For example, 65000
     * gives 01:05 and 3725000 gives 01:02:05. A null or non-numeric string, or one beyond int
     * range, ends in the catch and gives 00:00.
     */
    public final String formatDuration(String time) {
        try {
            long millis = Integer.parseInt(time);
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            // Minutes left after whole hours: 3725000 ms is 62 whole minutes, less 60 for the
            // hour, so 2.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis));
            // Seconds left after whole minutes: 3725 whole seconds less 62 * 60 = 3720 gives 5.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis));
            return hours >= 1 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
        } catch (Exception e) {
            return "00:00";
        }
    }

    /** The selection's rename dialog: each selected video takes the typed name in its own folder. */
    public void showRenameDialog() {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_rename, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(layout).create();
        // Both buttons are plain views in the custom layout, not AlertDialog buttons, so any
        // closing of the dialog is left to their listeners.
        layout.findViewById(R.id.rename_ok).setOnClickListener(new VideoListRenameClickListener(this, layout.findViewById(R.id.rename_input), dialog));
        layout.findViewById(R.id.rename_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        // Set before show() so it is in place for every dismissal.
        dialog.setOnDismissListener(new VideoListDismissListener(this));
        dialog.show();
    }

    /**
     * Copies srcFile into destDir under the same name, then deletes the source. It throws when
     * destDir is missing or already holds a file of that name.
     */
    public void moveFile(File srcFile, File destDir) throws IOException {
        // The destination keeps the source's file name.
        File dest = new File(destDir, srcFile.getName());
        FileChannel source = null;
        FileChannel destination = null;
        try {
            // An existing file of that name is never overwritten.
            if (dest.exists()) {
                throw new FileExistsException(dest);
            }
            // Opening the output stream creates dest; if destDir doesn't exist it throws
            // FileNotFoundException.
            destination = new FileOutputStream(dest).getChannel();
            source = new FileInputStream(srcFile).getChannel();
            // One transfer may copy only a part, so it goes on until the whole file is copied.
            for (long copied = 0; copied < source.size(); ) {
                // transferTo returns the bytes copied in this call. For a 10 MB file copied as 6
                // MB then 4 MB, copied goes 0, 6 MB, 10 MB, and the loop stops.
                copied += source.transferTo(copied, source.size() - copied, destination);
            }
            // The source is closed before deleting it; closing it again in finally has no effect,
            // as FileChannel allows.
            source.close();
            // Reached only once the whole copy has finished, so any exception earlier leaves the
            // source in place.
            srcFile.delete();
        } finally {
            // Closes whichever channels were opened, including when the exists check threw before
            // either was opened.
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }


    /**
     * An inner class, so its listeners reach the adapter's selection, action mode and lists
     * directly.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final CheckBox deleteCheckBox;

        /**
         * Written on every bind, and used by each listener as the row's index into filteredVideos.
         */
        public int position;
        public ImageView thumbView, menuIcon;
        public TextView nameView, durationView, sizeView, dateView, newBadge;

        @SuppressLint("DefaultLocale")
        public VideoViewHolder(View itemView) {
            super(itemView);

            thumbView = itemView.findViewById(R.id.thumb);
            menuIcon = itemView.findViewById(R.id.extra);
            nameView = itemView.findViewById(R.id.name);
            durationView = itemView.findViewById(R.id.duration);
            deleteCheckBox = itemView.findViewById(R.id.delete);
            newBadge = itemView.findViewById(R.id.txtNew);
            // In the tile layout these two stay null.
            if (showDetails) {
                sizeView = itemView.findViewById(R.id.size);
                dateView = itemView.findViewById(R.id.date);
            }


            // A tap toggles this row's selection while in selection mode; otherwise it plays the
            // row's video.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoViewHolder vh = VideoViewHolder.this;

                    if (vh.adapter().inSelectionMode) {
                        // Already selected, so this tap deselects it.
                        if (selectedItems.get(vh.position)) {
                            // isSelected = true
                            v.setSelected(false);
                            deleteCheckBox.setChecked(false);
                            vh.adapter().selectedItems.delete(vh.position);

                            // Deselecting the last row ends selection mode; finish() runs
                            // onDestroyActionMode.
                            if (selectedItems.size() == 0) {
                                actionMode.finish();
                                VideoListAdapter.this.notifyDataSetChanged();
                                return;
                            }
                        } else {
                            // isSelected = false
                            v.setSelected(true);
                            deleteCheckBox.setChecked(true);
                            vh.adapter().selectedItems.put(vh.position, true);
                        }

                        // Title after the toggle, for example "2 selected".
                        actionMode.setTitle(String.format("%d selected", selectedItems.size()));
                    } else {
                        // PlayVideoAction, carrying this row's position, is handed to the
                        // interstitial loader.
                        MyApplication.interstitialAdLoader.showInterstitial(new PlayVideoAction(VideoListAdapter.this, vh.position));
                    }
                }
            });

            menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final VideoViewHolder vh = VideoViewHolder.this;
                    PopupMenu popup = new PopupMenu(vh.adapter().activity, menuIcon);
                    //inflating menu from xml resource
                    popup.getMenuInflater().inflate(R.menu.popup_restore, popup.getMenu());
                    //adding click listener
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @SuppressLint("NonConstantResourceId")
                        public boolean onMenuItemClick(MenuItem item) {
                            AlertDialog.Builder builder;
                            switch (item.getItemId()) {

                                case R.id.share:
                                    File video = new File(vh.adapter().filteredVideos.get(vh.position).path);
                                    // A content URI from the app's FileProvider, with the package
                                    // name plus ".provider" as authority; getUriForFile throws
                                    // IllegalArgumentException for a path outside the provider's
                                    // configured roots.
                                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", video);
                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.setType("video/*");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                    shareIntent.putExtra(Intent.EXTRA_TEXT, vh.adapter().filteredVideos.get(vh.position).name);
                                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, vh.adapter().filteredVideos.get(vh.position).name);
                                    activity.startActivity(Intent.createChooser(shareIntent, "Share Video"));
                                    return true;
                                case R.id.lock:
                                    // Confirming hands DeleteFileAction for this row to the
                                    // interstitial loader; the null cancel listener just lets the
                                    // dialog close.
                                    new AlertDialog.Builder(activity).setMessage(R.string.hide_video)
                                            .setPositiveButton(R.string.hide, (dialog, which) -> MyApplication.interstitialAdLoader.showInterstitial(new DeleteFileAction(VideoListAdapter.this, vh.position)))
                                            .setNegativeButton(R.string.cancel, null).show();
                                    return true;
                                case R.id.delete:
                                    AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.MyAlertDialogStyle));
                                    deleteBuilder.setTitle("Delete video from device?");
                                    deleteBuilder.setMessage("Video will be deleted permanently from device.");
                                    DialogInterface.OnClickListener positive = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // DeleteVideoAction for this row goes through the
                                            // interstitial loader.
                                            MyApplication.interstitialAdLoader.showInterstitial(new DeleteVideoAction(VideoListAdapter.this, vh.position));
                                        }
                                    };
                                    deleteBuilder.setPositiveButton("DELETE", positive);
                                    DialogInterface.OnClickListener negative = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.cancel();
                                        }
                                    };
                                    deleteBuilder.setNegativeButton("CANCEL", negative).show();


                                    return true;
                                case R.id.properties:

                                    // Shows the size, duration and date the last bind stored on
                                    // the VideoItem, so they describe the file as it was at that
                                    // bind.
                                    builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.MyAlertDialogStyle));
                                    LayoutInflater inflater = LayoutInflater.from(activity);
                                    builder.setTitle("Properties");
                                    final View dialogView = inflater.inflate(R.layout.properties_dialog, null);
                                    TextView name = dialogView.findViewById(R.id.name);
                                    name.setText(vh.adapter().filteredVideos.get(vh.position).name);
                                    TextView type = dialogView.findViewById(R.id.duration);
                                    type.setText(vh.adapter().filteredVideos.get(vh.position).duration);
                                    TextView fsize = dialogView.findViewById(R.id.fsize);
                                    fsize.setText(vh.adapter().filteredVideos.get(vh.position).sizeText);
                                    TextView location = dialogView.findViewById(R.id.location);
                                    location.setText(vh.adapter().filteredVideos.get(vh.position).path);
                                    TextView modified = dialogView.findViewById(R.id.date);
                                    modified.setText(vh.adapter().filteredVideos.get(vh.position).date);

                                    builder.setView(dialogView);
                                    DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener() {
                                        // Left empty because the dialog's own button closes the
                                        // dialog without help.
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    };
                                    builder.setPositiveButton("OK", ok).show();

                                    return true;
                                case R.id.unlock:

                                    // Restore: find the hidden record whose name matches this row
                                    // ignoring case, move the file to that record's folderPath,
                                    // remove the row and the record, and have the media scanner
                                    // index the file.
                                    List<HiddenVideo> lastVideoList = new ArrayList<>();
                                    String lastVideos = PrefsHelper.getInstance(activity).getHiddenVideos();
                                    if (!lastVideos.equalsIgnoreCase("")) {
                                        lastVideoList = new Gson().fromJson(lastVideos, new TypeToken<ArrayList<HiddenVideo>>() {
                                        }.getType());
                                    }
                                    Log.e("lastvideosize", new StringBuilder("------------->").append(lastVideoList.size()).append("    ").append(filteredVideos.size()).toString());
                                    try {
                                        for (int i = 0; i < lastVideoList.size(); i++) {
                                            if (lastVideoList.get(i).name.equalsIgnoreCase(vh.adapter().filteredVideos.get(vh.position).name)) {
                                                // Move the file back to its original folder
                                                File srcFromFile = new File(vh.adapter().filteredVideos.get(vh.position).path);
                                                File destToFile = new File(lastVideoList.get(i).folderPath);
                                                try {
                                                    moveFile(srcFromFile, destToFile);
                                                } catch (Exception e) {
                                                    // A failed move keeps the video hidden: its row
                                                    // and its record stay.
                                                    e.printStackTrace();
                                                    Toast.makeText(activity, R.string.video_not_restored, Toast.LENGTH_SHORT).show();
                                                    return true;
                                                }
                                                // Removes the MediaStore entry whose DATA column
                                                // holds the file's old path.
                                                String where = MediaStore.Video.Media.DATA + "=?";
                                                String[] selectionArgs = new String[]{
                                                        srcFromFile.getAbsolutePath()
                                                };
                                                ContentResolver contentResolver;
                                                Uri filesUri;
                                                contentResolver = activity.getContentResolver();
                                                filesUri = MediaStore.Files.getContentUri("external");
                                                contentResolver.delete(filesUri, where, selectionArgs);
                                                // The same delete is repeated when a file still
                                                // exists at the old path after the move.
                                                if (srcFromFile.exists()) {
                                                    contentResolver.delete(filesUri, where, selectionArgs);
                                                }

                                                // The row shown leaves the full list as well.
                                                vh.adapter().videos.remove(vh.adapter().filteredVideos.remove(vh.position));

                                                // notifyItemRemoved animates the row out, and
                                                // notifyItemRangeChanged rebinds the rows after it
                                                // so their stored positions move down by one.
                                                vh.adapter().notifyItemRemoved(vh.position);
                                                vh.adapter().notifyItemRangeChanged(vh.position, vh.adapter().filteredVideos.size());
                                                VideoListAdapter.this.notifyDataSetChanged();
                                                // Have the media scanner pick up the restored file
                                                Uri restoredUri = Uri.fromFile(new File(lastVideoList.get(i).folderPath + "/" + lastVideoList.get(i).name));
                                                Intent intentbroadcast = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, restoredUri);
                                                activity.sendBroadcast(intentbroadcast);

                                                Gson gson = new Gson();
                                                lastVideoList.remove(i);
                                                PrefsHelper.getInstance(activity).setHiddenVideos(gson.toJson(lastVideoList).toString());
                                                // Stops at the first matching record; later records
                                                // with the same name stay hidden.
                                                return true;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // With no matching record, neither the lists nor the prefs
                                    // change.
                                    break;
                            }
                            return true;
                        }
                    });
                    //displaying the popup
                    popup.show();

                }

            });

            // The first long press starts the action mode and refreshes every row so it shows a
            // checkbox; later long presses only toggle this row.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (actionMode == null) {
                        actionMode = ((AppCompatActivity) activity).startSupportActionMode(actionModeCallback);
                        VideoListAdapter.this.notifyDataSetChanged();
                    }
                    VideoViewHolder vh = VideoViewHolder.this;
                    vh.adapter().inSelectionMode = true;

                    if (selectedItems.get(vh.position)) {
                        deleteCheckBox.setChecked(false);
                        // isSelected = true
                        v.setSelected(false);
                        vh.adapter().selectedItems.delete(vh.position);

                        // Unselecting the only selected row ends the mode at once.
                        if (selectedItems.size() == 0) {
                            actionMode.finish();
                            return true;
                        }
                    } else {
                        deleteCheckBox.setChecked(true);
                        // isSelected = false
                        v.setSelected(true);
                        vh.adapter().selectedItems.put(vh.position, true);
                    }

                    // For example, a third selected row sets the title to "3 selected".
                    actionMode.setTitle(String.format("%d selected", selectedItems.size()));
                    return true;
                }
            });
        }

        /**
         * Returns the enclosing adapter, the same object as VideoListAdapter.this.
         */
        final VideoListAdapter adapter() {
            return VideoListAdapter.this;
        }
    }

    /**
     * Takes a byte count as a decimal string, divides by 1024 up to GB, and rounds down to at most
     * two decimals; anything under 1 MB shows in KB. For example, 1000 bytes gives 0.97 KB, and
     * 1572864 bytes is 1536 KB, so 1.5 MB.
     */
    public final String formatSize(String size) {
        DecimalFormat df = new DecimalFormat("#.##");
        // FLOOR, so 1023.999 KB prints as 1023.99 KB instead of rounding up to 1024 KB.
        df.setRoundingMode(RoundingMode.FLOOR);

        // A non-numeric string throws NumberFormatException here.
        double kBytes = Double.parseDouble(size) / 1024;

        if (kBytes < 1024)
            return df.format(kBytes) + " KB";
        else {
            double mBytes = kBytes / 1024;

            if (mBytes < 1024)
                return df.format(mBytes) + " MB";
            else {
                double gBytes = mBytes / 1024;
                return df.format(gBytes) + " GB";
            }
        }
    }


}
