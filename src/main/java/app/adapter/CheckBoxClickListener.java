package app.adapter;

import android.view.View;
import android.widget.CheckBox;

import app.model.DuplicateFile;

public class CheckBoxClickListener implements View.OnClickListener {
    public final DuplicateFileAdapter.FileViewHolder holder;
    public final DuplicateFile item;

    public CheckBoxClickListener(DuplicateFileAdapter duplicateFileAdapter, DuplicateFileAdapter.FileViewHolder fileViewHolder, DuplicateFile duplicateFile) {
        this.holder = fileViewHolder;
        this.item = duplicateFile;
    }

    /**
     * The whole card toggles the box. The model flag is set too, because each bind restores the
     * box from it after recycling.
     */
    @Override
    public void onClick(View view) {
        CheckBox checkBox = this.holder.checkBox;
        boolean z = !checkBox.isChecked();
        this.holder.checkBox.setChecked(z);
        this.item.selected = z;
    }
}
