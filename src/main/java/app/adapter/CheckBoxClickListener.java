/*
 * Toggles a duplicate file's selection when its row card is tapped, flipping the row's checkbox
 * and copying the new state into the file model.
 */
package app.adapter;

import android.view.View;

import app.model.DuplicateFile;

public class CheckBoxClickListener implements View.OnClickListener {
    public final DuplicateFileAdapter.FileViewHolder holder;
    public final DuplicateFile item;

    public CheckBoxClickListener(DuplicateFileAdapter duplicateFileAdapter, DuplicateFileAdapter.FileViewHolder fileViewHolder, DuplicateFile duplicateFile) {
        this.holder = fileViewHolder;
        this.item = duplicateFile;
    }

    @Override
    public void onClick(View view) {
        boolean checked = !this.holder.checkBox.isChecked();
        this.holder.checkBox.setChecked(checked);
        // The model copy matters because the adapter resets the checkbox from selected on every
        // bind, so a recycled row would otherwise lose the toggle.
        this.item.selected = checked;
    }
}
