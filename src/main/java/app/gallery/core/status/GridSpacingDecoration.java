package app.gallery.core.status;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same gap, read from a dimension resource, on every side of each item.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(Context context, int dimenRes) {
        this.spacing = context.getResources().getDimensionPixelSize(dimenRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side gets the full gap, so neighbouring items sit 2 × spacing apart. For example,
        // 8px gives 16px.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
