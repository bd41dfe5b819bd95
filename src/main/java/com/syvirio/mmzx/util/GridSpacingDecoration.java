/*
 * Sets the offsets of each item in a RecyclerView grid so that every cell gets the same width and
 * spacing. The column is the item's position, after the XRecyclerView header rows are taken away,
 * modulo spanCount.
 */
package com.syvirio.mmzx.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

/**
 * Equal spacing between the cells of a grid with spanCount columns. With includeEdge the outer
 * edges get the same spacing as the gaps. Header rows above the items (XRecyclerView's refresh
 * header) get none.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views that are being added or removed report NO_POSITION and get no offsets.
        if (position == RecyclerView.NO_POSITION || position < XRecyclerView.getHeaderCount(parent)) {
            return;
        }
        position -= XRecyclerView.getHeaderCount(parent);
        // The column is only right when every item takes exactly one span.
        int column = position % spanCount;
        if (includeEdge) {
            // For example, with spanCount 3 and spacing 30, the left and right offsets of the
            // columns are 30/10, 20/20 and 10/30, so each cell gives up 40 px and every gap is 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With the same numbers, the columns get 0/20, 10/10 and 20/0, so the outer edges stay
            // flush while the gaps are still 30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get top spacing, so the first row sits flush with the top.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
