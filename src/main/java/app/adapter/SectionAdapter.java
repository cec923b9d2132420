/*
 * Shows duplicate groups as sections, each with a title and its own nested RecyclerView of files.
 * On each bind the inner list gets a layout manager chosen from layoutType and a new
 * DuplicateFileAdapter over that group's items. Selection changes therefore land in the group's
 * own DuplicateFile objects.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.DuplicateGroup;

import galrito.indianvideoplayer.imagegallery.R;

import support.common.util.helpers.ListHelper;

import java.util.ArrayList;

public class SectionAdapter extends RecyclerView.Adapter {
    public Context context;
    public LayoutType layoutType;
    public ArrayList<DuplicateGroup> sections;

    /**
     * Holds the section title and the nested file list for one group.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        public RecyclerView recyclerView;

        public SectionViewHolder(View view) {
            super(view);
            this.labelView = view.findViewById(R.id.section_label);
            this.recyclerView = view.findViewById(R.id.item_recycler_view);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.sections.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SectionViewHolder(ListHelper.inflate(viewGroup, R.layout.section_custom_row_layout, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) viewHolder;
        DuplicateGroup duplicateGroup = this.sections.get(position);
        sectionViewHolder.labelView.setText(duplicateGroup.title);
        // Nested scrolling is turned off, so the outer list carries all scrolling.
        sectionViewHolder.recyclerView.setHasFixedSize(true);
        sectionViewHolder.recyclerView.setNestedScrollingEnabled(false);
        // The branches follow LayoutType's declared order: 0 is a vertical list, 1 a horizontal
        // list and 2 a three-column grid. A null layoutType throws here.
        int ordinal = this.layoutType.ordinal();
        if (ordinal == 0) {
            sectionViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.VERTICAL, false));
        } else if (ordinal == 1) {
            sectionViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false));
        } else if (ordinal == 2) {
            sectionViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 3));
        }
        RecyclerView recyclerView = sectionViewHolder.recyclerView;
        // Replacing the adapter on every bind drops the recycled row's previous group.
        recyclerView.setAdapter(new DuplicateFileAdapter(this.context, duplicateGroup.items));
    }

    public SectionAdapter(Context context, LayoutType layoutType, ArrayList<DuplicateGroup> sections) {
        this.context = context;
        this.layoutType = layoutType;
        this.sections = sections;
    }
}
