/*
 * Binds a flat list of duplicate files into rows that show the name, a readable size, the full
 * path, a thumbnail and a selection checkbox. Each bind reads the file's current length from disk
 * and sets the checkbox from the model's selected flag. It also attaches a fresh
 * CheckBoxClickListener to the card, so taps update that same model object. The list is held by
 * reference, so selection changes are visible to whoever built it.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DuplicateFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import galrito.indianvideoplayer.imagegallery.R;

import support.common.util.helpers.ListHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class DuplicateFileAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<DuplicateFile> files;

    /**
     * Looks up the row's child views once per inflated row, so later binds need no further
     * lookups.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {
        public AppCompatCheckBox checkBox;
        public RelativeLayout cardLayout;
        public TextView nameView;
        public TextView pathView;
        public TextView sizeView;
        public ImageView thumbView;

        public FileViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.name);
            this.sizeView = view.findViewById(R.id.size);
            this.pathView = view.findViewById(R.id.path);
            this.thumbView = view.findViewById(R.id.image);
            this.checkBox = view.findViewById(R.id.checked);
            ImageView imageView = view.findViewById(R.id.play);
            this.cardLayout = view.findViewById(R.id.rlCard);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.files.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FileViewHolder(ListHelper.inflate(viewGroup, R.layout.item_custom_row_layout, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String sizeText;
        FileViewHolder fileViewHolder = (FileViewHolder) viewHolder;
        DuplicateFile duplicateFile = this.files.get(position);
        String path = duplicateFile.file.getPath();
        // Shows the part after the last slash. A path with no slash gives index 0, and the whole
        // path is shown.
        fileViewHolder.nameView.setText(path.substring(path.lastIndexOf("/") + 1));
        TextView textView = fileViewHolder.sizeView;
        long length = duplicateFile.file.length();
        // Zero or negative lengths leave the size blank, which also keeps log10 away from zero.
        if (length <= 0) {
            sizeText = "";
        } else {
            // Human-readable size using 1024-based units
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            // The unit index is the floor of log base 1024. For example, 1536 bytes gives about
            // 1.06, so index 1, and 1536 / 1024 shows as 1.5 KB. 1023 bytes stays at index 0 and
            // shows as 1,023 B.
            int unitIndex = (int) (Math.log10(length) / Math.log10(1024.0d));
            // At most one decimal digit, with grouping separators in the integer part.
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.#");
            double bytes = length;
            double unitSize = Math.pow(1024.0d, unitIndex);
            sizeText = decimalFormat.format(bytes / unitSize) + " " + units[unitIndex];
        }
        textView.setText(sizeText);
        fileViewHolder.pathView.setText(duplicateFile.file.getPath());
        fileViewHolder.checkBox.setChecked(duplicateFile.selected);
        try {
            Glide.with(this.context);
            String filePath = duplicateFile.file.getPath();
            // Glide loads the thumbnail from a file URI, caches it on disk and shows the error
            // drawable if the load fails.
            RequestBuilder request = Glide.with(this.context).load("file://" + filePath).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).error(R.drawable.ic_error);
            request.into(fileViewHolder.thumbView);
        } catch (Exception e) {
            Context context = this.context;
            Toast.makeText(context, ListHelper.stringBuilder("Exception: ").append(e.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        }
        // A new listener on each bind ties the recycled card to the file now at this position.
        fileViewHolder.cardLayout.setOnClickListener(new CheckBoxClickListener(this, fileViewHolder, duplicateFile));
    }

    public DuplicateFileAdapter(Context context, ArrayList<DuplicateFile> files) {
        this.context = context;
        this.files = files;
    }
}
