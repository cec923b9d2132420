/*
 * Shows a list of video files in a RecyclerView, as list rows or grid tiles, and lets the user
 * restore, delete, play, inspect or share them. Each bind reads the file's size, date and duration
 * from disk and writes them back onto its VideoItem, which the properties dialog later reads. Rows
 * are indexed by position in filteredVideos, the list on screen; selections are SparseBooleanArray
 * keys on those positions, and each removal takes the item out of both filteredVideos and videos.
 * A long press opens an action mode whose callback acts on every selected row, while each row's
 * overflow popup acts on that row alone. Restoring and deleting also edit a JSON list of
 * HiddenVideo records kept by PrefsHelper, matched to rows by name, and restoring moves the file
 * back to the folder its record names.
 */
package app.video.adapter;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.video.player.model.HiddenVideo;
import app.video.model.VideoItem;
import app.player.PrefsHelper;
import com.kabouzeid.appthemehelper.util.ATHUtil;
import com.kabouzeid.appthemehelper.util.ColorUtil;
import com.kabouzeid.appthemehelper.util.MaterialValueHelper;

import org.apache.commons.io.FileExistsException;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.VideoPlayerLockActivity;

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
 * Holds the full and the shown video lists, the selection state and the action mode used by
 * multi-select, and serves as the Filterable source for search.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  implements Filterable {
    /**
     * Full list given by the caller; every removal below also takes the item out of this list.
     */
    public final List<VideoItem> videos;
    /**
     * Rows on screen; bound positions, holder positions and selectedItems keys all index into this
     * list.
     */
    public List<VideoItem> filteredVideos;
    public final Context context;
    /**
     * Only used in grid mode to size the thumbnail height.
     */
    public final int gridWidth;
    /**
     * Chooses the row layout, and whether the size and date views exist at all.
     */
    public final Boolean listMode;
    /**
     * Replaced by a fresh retriever on every bind.
     */
    public MediaMetadataRetriever retriever;
    /**
     * Maps a position in filteredVideos to its selected state; clicks put true or delete the key,
     * and get() answers false for any missing key.
     */
    public final SparseBooleanArray selectedItems = new SparseBooleanArray();
    /**
     * True while the action mode is open; onBindViewHolder uses it to swap the overflow button for
     * the checkbox.
     */
    public boolean selectionMode = false;
    /**
     * Null whenever no action mode is open, which is how a long press knows it must start one.
     */
    public ActionMode actionMode;
    /**
     * Drives the contextual bar shown during multi-select; each action works on the keys in
     * selectedItems.
     */
    public final ActionMode.Callback actionModeCallback  = new ActionMode.Callback() {
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Fills the bar with the delete, play and unlock actions.
            mode.getMenuInflater().inflate(R.menu.hcontext_menu, menu);
            return true;
        }
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The menu never changes after creation, so there is nothing to update.
            return false;
        }
        // Returns true for the three handled ids, so the event counts as consumed; any other id
        // falls through to false.
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {

                case R.id.delete:
                    {
                        // Nothing is deleted until the user confirms in this dialog.
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyAlertDialogStyle));
                        builder.setTitle("Delete videos from device?");
                        // The count shown is selectedItems.size(), the number of stored keys.
                        builder.setMessage( selectedItems.size() + " videos will be deleted permanently from device.");
                        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // For each selected key, the file is deleted from disk, then any
                                // hidden record with the same name is dropped.
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    int key = selectedItems.keyAt(i);

                                    // The key is a position in filteredVideos, so it picks the row
                                    // that was selected.
                                    File file = new File(filteredVideos.get(key).path);
                                    try {
                                        // File.delete reports failure by returning false, not by
                                        // throwing; the result is only logged.
                                        Log.e("fdfn", "deleteall: "+ file.delete());


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }



                                    // The hidden-record list is read from preferences again on
                                    // every pass of the loop.
                                    String hiddenJson = PrefsHelper.getInstance(context).getHiddenVideos();
                                    Log.e("dfkdjfkdfj", "delete UnhideAllVideo: " + hiddenJson);



                                    List<HiddenVideo> hiddenVideos;
                                    // An empty string stands for no hidden videos and gives an
                                    // empty list instead of parsing.
                                    if (!hiddenJson.equalsIgnoreCase("")) {
                                        hiddenVideos = new Gson().fromJson(hiddenJson, new TypeToken<ArrayList<HiddenVideo>>() {
                                        }.getType());
                                    } else {
                                        hiddenVideos = new ArrayList<>();
                                    }
                                    // Only the first record whose name equals the row's name is
                                    // removed.
                                    for (int j = 0; j < hiddenVideos.size(); j++) {

                                        if (hiddenVideos.get(j).name.equals(filteredVideos.get(key).name)) {
                                            Gson gson = new Gson();

                                            // Removing inside the loop is harmless because the
                                            // break right after ends the scan.
                                            hiddenVideos.remove(j);

                                            // The shortened list is written back as JSON to the
                                            // same preference.
                                            PrefsHelper.getInstance(context).setHiddenVideos(gson.toJson(hiddenVideos).toString());

                                            break;
                                        }


                                    }


                                }

                                // Removing from the highest index down keeps the lower indexes
                                // valid. Removing upward would shift later items onto indexes that
                                // have not been checked yet. A row shown leaves the full list too.
                                for (int i = filteredVideos.size() - 1;  i > -1; --i)
                                    if (selectedItems.get(i))
                                        videos.remove(filteredVideos.remove(i));

                                // Removals shift many positions at once, so every row is rebound.
                                notifyDataSetChanged();
                                // Finishing runs onDestroyActionMode, which clears the selection
                                // and leaves selection mode.
                                actionMode.finish();
                            }
                        });
                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Cancelling keeps the action mode open and the selection as it
                                // was.
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                    return true;
                case R.id.play:
                    {

                        // keyAt walks the keys in ascending order, so the list follows row order;
                        // for example, keys 4 and 1 give rows 1 then 4.
                        ArrayList<VideoItem> list = new ArrayList<>();
                        for (int index = 0; index < selectedItems.size(); index++) {
                            int key = selectedItems.keyAt(index);
                            list.add(filteredVideos.get(key));
                        }
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not
                        // an activity.
                        Intent intent = new Intent(context, VideoPlayerLockActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        intent.putExtra("list", list);
                        // Playback starts at the first item of the passed list.
                        intent.putExtra("position", 0);
                        context.startActivity(intent);
                        // The selection ends once playback has been handed off.
                        actionMode.finish();
                    }
                    return true;
                // Despite its id, this action restores hidden videos to their recorded folders
                // after the user confirms.
                case R.id.hide_videos:
                    {
                        AlertDialog.Builder builder =
                                new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyAlertDialogStyle));
                        builder.setTitle("Unlock videos from device?");
                        builder.setMessage( selectedItems.size() + " videos will be Unlock.");
                        builder.setPositiveButton("UNLOCK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // For each selected key, the matching record gives the folder to
                                // move the file back to; after a move, the record is dropped and
                                // the media index row for the old path is deleted.
                                for (int i = 0; i < selectedItems.size(); i++) {
                                    int key = selectedItems.keyAt(i);

                                    try {


                                        // The record list is read fresh for each selected key.
                                        String hiddenJson = PrefsHelper.getInstance(context).getHiddenVideos();
                                        Log.e("dfkdjfkdfj", " UnhideAllVideo: " + hiddenJson);
                                        List<HiddenVideo> hiddenVideos;


                                        if (!hiddenJson.equalsIgnoreCase("")) {
                                            hiddenVideos = new Gson().fromJson(hiddenJson, new TypeToken<ArrayList<HiddenVideo>>() {
                                            }.getType());
                                        } else {
                                            hiddenVideos = new ArrayList<>();
                                        }


                                        for (int j = 0; j < hiddenVideos.size(); j++) {
                                            Log.e("fjkdkfj", hiddenVideos.get(j).name + " == " + filteredVideos.get(key).name);

                                            // Names must match exactly here.
                                            if (hiddenVideos.get(j).name.equals(filteredVideos.get(key).name)) {

                                                // Source is the file's current path; destination is
                                                // the folder stored in the record, and moveFile
                                                // keeps the file name.
                                                File source = new File(filteredVideos.get(key).path);
                                                File destination = new File(hiddenVideos.get(j).folderPath);


                                                try {
                                                    moveFile(source, destination);

                                                } catch (Exception e) {
                                                    // A failed move keeps the video hidden: its entry
                                                    // stays and its row is not removed below.
                                                    e.printStackTrace();
                                                    // Storing false keeps the key but makes get() answer
                                                    // false, so the removal loop below skips this row.
                                                    selectedItems.put(key, false);
                                                    break;
                                                }

                                                // The record is dropped only after a successful
                                                // move.
                                                Gson gson = new Gson();

                                                hiddenVideos.remove(j);

                                                {
                                                    PrefsHelper.getInstance(context).setHiddenVideos(gson.toJson(hiddenVideos).toString());
                                                }
                                                // Selects media index rows whose DATA column equals
                                                // the old absolute path.
                                                String where = MediaStore.Files.FileColumns.DATA + "=?";
                                                String[] selectionArgs = new String[]{source.getAbsolutePath()};
                                                final ContentResolver contentResolver = context.getContentResolver();

                                                // Rows live in the external volume's Files table.
                                                Uri filesUri = MediaStore.Files.getContentUri("external");

                                                // Removes the index entry for the path the file
                                                // left.
                                                contentResolver.delete(filesUri, where, selectionArgs);

                                                // If the source file is still on disk after the
                                                // move, the same delete is issued a second time.
                                                if (source.exists()) {
                                                    contentResolver.delete(filesUri, where, selectionArgs);
                                                }


                                                Log.e("dfkdjfkdfj", "endi  UnhideAllVideo: " + PrefsHelper.getInstance(context).getHiddenVideos());

                                                // Each key is handled by at most one record.
                                                break;
                                            }


                                        }
                                    } catch (Exception ex) {
                                        // An exception for one key is logged and the loop goes on
                                        // with the next key.
                                        Log.e("nfdjffknknn", "UnhideAllVideo: " + ex.getMessage());
                                        ex.printStackTrace();
                                    }


                                }


                                // Same descending removal as in the delete action; keys whose move
                                // failed now hold false and are skipped, so those rows stay.
                                for (int i = filteredVideos.size() - 1;  i > -1; --i)
                                    if (selectedItems.get(i))
                                        videos.remove(filteredVideos.remove(i));

                                // Every row is rebound because several positions may have shifted.
                                notifyDataSetChanged();
                                // Closing the bar clears the selection through
                                // onDestroyActionMode.
                                actionMode.finish();
                            }
                        });
                        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                    return true;
                default:
            }

            return false;
        }
        // Runs however the bar is closed, whether by finish() above or by the user dismissing it.
        public void onDestroyActionMode(ActionMode mode) {
            // Leave selection mode when the action mode is closed.
            selectionMode = false;

            // Set the actionMode to be null so we don't close it multiple times.
            actionMode = null;

            // Clear all of the selections.
            selectedItems.clear();

            // Refresh the recycler view to clear all of the checkBoxes and such.
            notifyDataSetChanged();
        }
    };
    /**
     * Turns a millisecond count, as text, into mm:ss or hh:mm:ss; for example "3725000" gives 1 h,
     * 2 min, 5 s and so "01:02:05", while "65000" gives "01:05".
     */
    public final String formatDuration(String duration) {
        try {
            // Null, non-numeric text or a value above Integer.MAX_VALUE throws here, and the catch
            // returns "00:00".
            int milliseconds = Integer.parseInt(duration);
            long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
            // Minutes within the hour: total minutes less the whole hours in minutes, so 62 minus
            // 60 gives 2 for 3725000 ms.
            long minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds));

            // Seconds within the minute: 3725 total seconds less 62 whole minutes (3720 s) gives
            // 5.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds));
            // The hour field is shown only from one hour up.
            if (hours >= 1) {
                return String.format("%02d:%02d:%02d", hours, minutes, seconds);
            }
            return String.format("%02d:%02d", minutes, seconds);
        } catch (Exception e) {
            return "00:00";
        }
    }
    /**
     * Copies sourceFile into the directory destFile under the same name, deletes the source, then
     * asks the media scanner to rescan both paths; any failure is thrown to the caller.
     */
    public void moveFile(File sourceFile, File destFile) throws IOException {

        // destFile is taken as a directory; a missing one makes the FileOutputStream below throw
        // FileNotFoundException.
        File target = new File(destFile, sourceFile.getName());


        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            // Opening the output stream creates the target file; an existing one is never
            // overwritten.
            if (target.exists()) {
                // FileExistsException is an IOException, so it leaves through the declared throws
                // like any copy failure.
                throw new FileExistsException(target);
            }
            // The output is opened before the input, so a source that cannot be opened throws
            // after the target file already exists.
            outputChannel = new FileOutputStream(target).getChannel();
            inputChannel = new FileInputStream(sourceFile).getChannel();
            // One transfer may copy only a part, so it goes on until the whole file is copied.
            for (long copied = 0; copied < inputChannel.size(); ) {
                // transferTo returns how many bytes it moved; for example, if a 10 MB file moves 8
                // MB first, the next call starts at 8 MB and asks for the remaining 2 MB.
                copied += inputChannel.transferTo(copied, inputChannel.size() - copied, outputChannel);
            }
            // The input is closed before the source is deleted; closing it again in finally has no
            // effect on a closed channel.
            inputChannel.close();
            // The result of the delete is only logged; if it fails, the file is in both places.
            Log.e("dfdfdfdhtyuoiil", sourceFile.delete() + " moveFile: " + sourceFile.getName());
            Uri newUri = Uri.fromFile(target);
            // The new path is scanned so the media index picks up the restored file.
            Intent newScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri);
            context.sendBroadcast(newScanIntent);
            Uri oldUri = Uri.fromFile(sourceFile);
            // The old path is scanned too so the index notices the file is gone.
            Intent oldScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, oldUri);
            context.sendBroadcast(oldScanIntent);

        } finally {
            // Both channels are closed even when the copy throws part way.
            if (inputChannel != null) {
                inputChannel.close();
            }
            if (outputChannel != null) {
                outputChannel.close();
            }
        }
    }

    /**
     * Turns a byte count, as text, into KB, MB or GB by dividing by 1024 per step; for example
     * "1536" gives "1.5 KB" and "5242880" gives "5 MB".
     */
    public final String formatSize(String dataSize) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        // FLOOR cuts instead of rounding, so 2047 bytes (1.999 KB) shows as "1.99 KB", never "2
        // KB".
        decimalFormat.setRoundingMode(RoundingMode.FLOOR);
        // Sizes under 1024 bytes show as fractions of a KB, e.g. "512" gives "0.5 KB"; text that
        // is not a number throws here and nothing in this method catches it.
        double kilobytes = (double) Double.parseDouble(dataSize) / 1024;
        if (kilobytes < 1024) {
            return decimalFormat.format(kilobytes) + " KB";
        }
        double megabytes = kilobytes / 1024;
        // At 1024 MB and above the value is shown in GB, e.g. "1073741824" gives "1 GB".
        if (megabytes < 1024) {
            return decimalFormat.format(megabytes) + " MB";
        }
        return decimalFormat.format(megabytes / 1024) + " GB";
    }


    /**
     * context must be an AppCompatActivity for a long press to start the action mode; gridWidth
     * only matters when listMode is false.
     */
    public VideoAdapter(Context context, List<VideoItem> videos, int gridWidth, boolean listMode) {
        this.context = context;
        this.videos = videos;
        this.gridWidth = gridWidth;
        // Until it is reassigned, the shown list is the very list object passed in.
        this.filteredVideos=videos;
        this.listMode = listMode;
        // This first retriever is replaced on the first bind.
        retriever = new MediaMetadataRetriever();
    }

    @Override
    public int getItemCount() {
        // Counts shown rows, not the full list.
        return filteredVideos.size();
    }

    @Override
    public Filter getFilter() {
        // Returns a new VideoSearchFilter over this adapter on each call.
        return new VideoSearchFilter(this);
    }

    /**
     * The view type is not used; listMode alone picks the layout.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        View view;
        if (listMode) {
            view = layoutInflater.inflate(R.layout.video_list, parent, false);
        }
        else
        {
            view = layoutInflater.inflate(R.layout.video_tile, parent, false);
            ImageView thumb = view.findViewById(R.id.thumb);
            ViewGroup.LayoutParams params = thumb.getLayoutParams();
            // Tile thumbnails are half the grid width less 100 px high; for example, a gridWidth
            // of 1080 gives 440.
            params.height = gridWidth / 2 - 100;
            thumb.setLayoutParams(params);
        }

        // The holder wires all click, long-click and popup handlers once, when it is created.
        return new VideoHolder(view);
    }
    /**
     * Reads size, duration and modified date from the file on every bind and stores them on the
     * VideoItem, where the properties dialog reads them later.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VideoItem video = filteredVideos.get(position);
        // A new retriever is created for each bind, and released once it is read.
        retriever = new MediaMetadataRetriever();

        // A missing file gives a length of 0, shown as "0 KB".
        File file = new File(filteredVideos.get(position).path);
        long length = file.length();
        // Kept on the item for the properties dialog.
        video.sizeText = formatSize(String.valueOf(length));


        // The duration metadata is in milliseconds. A file that can't be read, or has no duration,
        // shows 00:00.
        String duration = null;
        try {
            retriever.setDataSource(context, Uri.fromFile(file));
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also kept on the item for the properties dialog.
        video.duration = formatDuration(duration);


        // File.lastModified returns 0 for a missing file, which formats to the epoch date.
        long lastModifiedTime = file.lastModified();
        // Formatted in the device's default time zone.
        String modifiedDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastModifiedTime));
        video.date = modifiedDate;


        VideoHolder videoHolder = (VideoHolder) holder;
        // Handlers read this stored position, so it is set on each bind because holders are reused
        // for other rows.
        videoHolder.position = position;

        try {
            // The text colour is picked for contrast against the footer colour attribute. In grid
            // mode sizeText and dateText are null, so the second call throws and the catch skips
            // the rest; the name colour is already set by then.
            videoHolder.nameText.setTextColor(MaterialValueHelper.getPrimaryTextColor(context, ColorUtil.isColorLight(ATHUtil.resolveColor(context, R.attr.defaultFooterColor))));
            videoHolder.sizeText.setTextColor(MaterialValueHelper.getPrimaryTextColor(context, ColorUtil.isColorLight(ATHUtil.resolveColor(context, R.attr.defaultFooterColor))));
            videoHolder.dateText.setTextColor(MaterialValueHelper.getPrimaryTextColor(context, ColorUtil.isColorLight(ATHUtil.resolveColor(context, R.attr.defaultFooterColor))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The overflow button gets the same colour as the text, as a tint.
        videoHolder.moreButton.setColorFilter(MaterialValueHelper.getPrimaryTextColor(context, ColorUtil.isColorLight(ATHUtil.resolveColor(context, R.attr.defaultFooterColor))), PorterDuff.Mode.SRC_IN);
        videoHolder.nameText.setText(filteredVideos.get(position).name);
        // Formatted again from the raw metadata, giving the same text as video.duration.
        videoHolder.durationText.setText(formatDuration(duration));

        // Size and date views exist only in the list layout.
        if (listMode) {
            videoHolder.sizeText.setText(String.format("Size: %s", formatSize(String.valueOf(length))));
            videoHolder.dateText.setText(String.format("Modified: %s", new SimpleDateFormat("yyyy-MM-dd").format(new Date(lastModifiedTime))));

        }


        //Thumbnail
        {
            // Glide loads the file path into the thumbnail view, so reused holders get the right
            // image for the new row.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this.context).load(filteredVideos.get(position).path);
            requestBuilder.into(videoHolder.thumb);
        }

        // In selection mode the checkbox takes the overflow button's place; INVISIBLE keeps the
        // layout from shifting.
        if (selectionMode) {
            videoHolder.moreButton.setVisibility(View.INVISIBLE);
            videoHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            videoHolder.moreButton.setVisibility(View.VISIBLE);
            videoHolder.checkBox.setVisibility(View.INVISIBLE);
        }
        // Checked state comes from selectedItems, not from the reused view, so a recycled row
        // never shows a stale check.
        if (selectedItems.get(position)) {
            videoHolder.itemView.setSelected(true);
            videoHolder.checkBox.setChecked(true);
        } else {
            videoHolder.itemView.setSelected(false);
            videoHolder.checkBox.setChecked(false);
        }
        {
            // The new badge stays until PrefsHelper reports this name as viewed.
            boolean isViewed = PrefsHelper.getInstance(context).isViewed("" + filteredVideos.get(position).name);
            if (isViewed) {
                videoHolder.newBadge.setVisibility(View.GONE);
            } else {
                videoHolder.newBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inner class, so its handlers reach the adapter's lists, selection and action mode directly.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        public final CheckBox checkBox;
        public ImageView moreButton;
        /**
         * Set by onBindViewHolder; the click, long-click and most popup handlers index
         * filteredVideos with it.
         */
        public int position;
        public ImageView thumb;
        public TextView durationText;
        public TextView nameText;
        public TextView newBadge;
        public TextView sizeText;
        public TextView dateText;

        @SuppressLint("DefaultLocale")
        public VideoHolder(View view) {
            super(view);

            this.thumb = view.findViewById(R.id.thumb);
            this.moreButton = view.findViewById(R.id.extra);
            this.nameText = view.findViewById(R.id.name);
            this.durationText = view.findViewById(R.id.duration);
            // The checkbox uses the id named delete in both layouts.
            this.checkBox = view.findViewById(R.id.delete);
            this.newBadge = view.findViewById(R.id.txtNew);
            // Left null in grid mode, where the tile layout has no size or date view.
            if (listMode) {
                this.sizeText = view.findViewById(R.id.size);
                this.dateText = view.findViewById(R.id.date);
            }
            // In selection mode a tap toggles this row; otherwise it opens the video through
            // OpenVideoTask.
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (getAdapter().selectionMode) {
                        // A selected row is unselected by deleting its key, so size() drops by
                        // one.
                        if (getAdapter().selectedItems.get(position)) {
                            view.setSelected(false);
                            checkBox.setChecked(false);
                            getAdapter().selectedItems.delete(position);
                            // Unselecting the last row closes the bar and rebinds all rows to hide
                            // the checkboxes.
                            if (selectedItems.size() == 0) {
                                actionMode.finish();
                                notifyDataSetChanged();
                                return;
                            }
                        } else {
                            view.setSelected(true);
                            checkBox.setChecked(true);
                            getAdapter().selectedItems.put(position, true);
                        }
                        // Shows the count of keys, e.g. "3 selected".
                        actionMode.setTitle(String.format("%d selected", selectedItems.size()));
                        return;
                    }

                    // The open task for this position is handed to the interstitial loader.
                    MyApplication.interstitialAdLoader.showInterstitial(new OpenVideoTask(VideoAdapter.this, position));
                }
            });
            // The overflow popup acts only on this row, using its stored position.
            this.moreButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    PopupMenu popup = new PopupMenu(getAdapter().context, moreButton);
                    popup.getMenuInflater().inflate(R.menu.popup_hide, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        public boolean onMenuItemClick(MenuItem item) {

                            switch (item.getItemId()) {

                                // Restores this one video: moves it back to its recorded folder,
                                // drops its record and media index row, and removes the row.
                                case R.id.unlock: {
                                    String hiddenJson = PrefsHelper.getInstance(context).getHiddenVideos();
                                    Log.e("dfkdjfkdfj", "onMenuItemClick: " + hiddenJson);


                                    List<HiddenVideo> hiddenVideos;
                                    // An empty string stands for no hidden videos and gives an
                                    // empty list.
                                    if (!hiddenJson.equalsIgnoreCase("")) {
                                        hiddenVideos = new Gson().fromJson(hiddenJson, new TypeToken<ArrayList<HiddenVideo>>() {
                                        }.getType());
                                    } else {
                                        hiddenVideos = new ArrayList<HiddenVideo>();
                                    }
                                    try {


                                        for (int i = 0; i < hiddenVideos.size(); i++) {
                                            Log.e("jdjjj", hiddenVideos.get(i).name + " == " + filteredVideos.get(position).name);


                                            // Names match ignoring case here, while the
                                            // multi-select paths use equals.
                                            if (hiddenVideos.get(i).name.equalsIgnoreCase(filteredVideos.get(position).name)) {

                                                File source = new File(filteredVideos.get(position).path);
                                                // The recorded folder; moveFile keeps the file name
                                                // inside it.
                                                File destination = new File(hiddenVideos.get(i).folderPath);


                                                try {
                                                    moveFile(source, destination);
                                                } catch (Exception e) {
                                                    // A failed move keeps the video hidden: its row
                                                    // and its record stay.
                                                    e.printStackTrace();
                                                    Toast.makeText(context, R.string.video_not_restored, Toast.LENGTH_SHORT).show();
                                                    // The record, the index row and the list row are
                                                    // left as they were.
                                                    return true;
                                                }


                                                // Deletes the media index rows whose DATA column
                                                // equals the old path.
                                                String where = MediaStore.Files.FileColumns.DATA + "=?";
                                                String[] selectionArgs = new String[]{source.getAbsolutePath()};
                                                final ContentResolver contentResolver = context.getContentResolver();

                                                Uri filesUri = MediaStore.Files.getContentUri("external");

                                                contentResolver.delete(filesUri, where, selectionArgs);

                                                // If the source file is still on disk, the same
                                                // delete is issued a second time.
                                                if (source.exists()) {
                                                    contentResolver.delete(filesUri, where, selectionArgs);
                                                }


                                                Gson gson = new Gson();

                                                // The record is dropped only after a successful
                                                // move.
                                                hiddenVideos.remove(i);

                                                {
                                                    PrefsHelper.getInstance(context).setHiddenVideos(gson.toJson(hiddenVideos).toString());
                                                }

                                                // Removing the item and notifying from this position
                                                // onward makes the following rows rebind, so their
                                                // stored positions move down by one. The row shown
                                                // leaves the full list as well.
                                                videos.remove(filteredVideos.remove(position));
                                                // notifyItemRemoved animates the row out; the range
                                                // change rebinds the rows after it.
                                                notifyItemRemoved(position);
                                                notifyItemRangeChanged(position, filteredVideos.size());


                                                // Only the first matching record is handled.
                                                return true;
                                            }


                                        }
                                    } catch (Exception ex) {
                                        // Any exception is logged and the menu event is still
                                        // consumed by the return below.
                                        Log.e("sdsdddfdgfd", "onMenuItemClick: hide adpater lock " + ex.getMessage());

                                    }

                                    // Also reached when no record matches, in which case nothing
                                    // changes.
                                    return true;
                                }
                                // Deletes this one file after confirmation, then drops any hidden
                                // record with the same name and removes the row.
                                case R.id.delete: {

                                    AlertDialog.Builder builder =
                                            new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyAlertDialogStyle));
                                    builder.setTitle("Delete video from device?");
                                    builder.setMessage("Video will be deleted permanently from device.");
                                    builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Reads the holder's current adapter position when the
                                            // user confirms, which takes account of removals made
                                            // since the last bind.
                                            int adapterPosition = getAdapterPosition();
                                            final File file = new File(filteredVideos.get(adapterPosition).path);


                                            try {
                                                // Only logged; the row is removed even if the delete
                                                // returns false.
                                                Log.e("delted", "onClick: " + file.delete());

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }


                                            String hiddenJson = PrefsHelper.getInstance(context).getHiddenVideos();
                                            Log.e("dfkdjfkdfj", "delete UnhideAllVideo: " + hiddenJson);


                                            List<HiddenVideo> hiddenVideos;
                                            if (!hiddenJson.equalsIgnoreCase("")) {
                                                hiddenVideos = new Gson().fromJson(hiddenJson, new TypeToken<ArrayList<HiddenVideo>>() {
                                                }.getType());
                                            } else {
                                                hiddenVideos = new ArrayList<HiddenVideo>();
                                            }
                                            // Exact name match; only the first matching record is
                                            // removed.
                                            for (int i = 0; i < hiddenVideos.size(); i++) {

                                                if (hiddenVideos.get(i).name.equals(getAdapter().filteredVideos.get(position).name)) {
                                                    Gson gson = new Gson();

                                                    hiddenVideos.remove(i);

                                                    PrefsHelper.getInstance(context).setHiddenVideos(gson.toJson(hiddenVideos).toString());

                                                    break;
                                                }


                                            }

                                            // Removes the item from the shown list and the full
                                            // list, then updates this row and those after it.
                                            videos.remove(filteredVideos.remove(adapterPosition));
                                            notifyItemRemoved(adapterPosition);
                                            notifyItemRangeChanged(adapterPosition, filteredVideos.size());

                                        }
                                    });
                                    builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                                    builder.show();
                                    return true;

                                }
                                // Shows the values stored on the item by the last bind; nothing is
                                // read from disk here.
                                case R.id.properties: {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.MyAlertDialogStyle));
                                    LayoutInflater inflater = LayoutInflater.from(context);
                                    builder.setTitle("Properties");
                                    View dialogLayout = inflater.inflate(R.layout.properties_dialog, null);
                                    ((TextView) dialogLayout.findViewById(R.id.name)).setText(getAdapter().filteredVideos.get(position).name);
                                    ((TextView) dialogLayout.findViewById(R.id.duration)).setText(getAdapter().filteredVideos.get(position).duration);
                                    ((TextView) dialogLayout.findViewById(R.id.fsize)).setText(getAdapter().filteredVideos.get(position).sizeText);
                                    ((TextView) dialogLayout.findViewById(R.id.location)).setText(getAdapter().filteredVideos.get(position).path);
                                    ((TextView) dialogLayout.findViewById(R.id.date)).setText(getAdapter().filteredVideos.get(position).date);

                                    builder.setView(dialogLayout);
                                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int i) {
                                        }
                                    };
                                    // The OK button only closes the dialog.
                                    builder.setPositiveButton("OK", onClickListener);
                                    builder.show();
                                    return true;
                                }
                                case R.id.share: {
                                    // getUriForFile needs the authority of a FileProvider declared
                                    // for this app, here the package name plus ".provider", and
                                    // throws IllegalArgumentException for a path outside its
                                    // configured roots.
                                    Uri videoURI = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(getAdapter().filteredVideos.get(position).path));
                                    Intent share = new Intent(Intent.ACTION_SEND);
                                    // The wildcard video type lets any app accepting videos appear
                                    // in the chooser.
                                    share.setType("video/*");
                                    share.putExtra(Intent.EXTRA_STREAM, videoURI);
                                    share.putExtra(Intent.EXTRA_TEXT, getAdapter().filteredVideos.get(position).name);
                                    share.putExtra(Intent.EXTRA_SUBJECT, getAdapter().filteredVideos.get(position).name);
                                    // The chooser is shown every time, not a remembered default
                                    // app.
                                    context.startActivity(Intent.createChooser(share, "Share Video"));
                                    return true;

                                }
                                // Any other item is consumed without action.
                                default:
                                    return true;
                            }
                        }
                    });
                    popup.show();
                }
            });
            // A long press opens the action mode if needed, then toggles this row like a tap in
            // selection mode.
            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    if (actionMode == null) {
                        // The cast needs the adapter's context to be an AppCompatActivity, or it
                        // throws ClassCastException.
                        actionMode = ((AppCompatActivity) context).startSupportActionMode(actionModeCallback);
                        // The rebind runs on a later layout pass, by which time selectionMode is
                        // already true, so every row then shows its checkbox.
                        notifyDataSetChanged();
                    }
                    getAdapter().selectionMode = true;
                    if (getAdapter().selectedItems.get(position)) {
                        checkBox.setChecked(false);
                        view.setSelected(false);
                        getAdapter().selectedItems.delete(position);
                        // Unselecting the last row closes the bar; onDestroyActionMode then clears
                        // the state and rebinds.
                        if (selectedItems.size() == 0) {
                            actionMode.finish();
                            return true;
                        }
                    } else {
                        checkBox.setChecked(true);
                        view.setSelected(true);
                        getAdapter().selectedItems.put(position, true);
                    }
                    // Shows the count of keys, e.g. "2 selected".
                    actionMode.setTitle(String.format("%d selected", selectedItems.size()));
                    return true;
                }
            });

        }

        /**
         * Gives the handlers a named reference to the enclosing adapter.
         */
        final VideoAdapter getAdapter() {
            return VideoAdapter.this;
        }
    }


}
