/*
 * Reserves a gap below each list row in getItemOffsets and paints the divider into that gap in
 * onDraw. Both methods use the same rule to decide which rows qualify, so the drawn lines match
 * the space that was reserved.
 */
package com.syvirio.mmzx.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

/**
 * Draws the drawable under every row but the last, inset by padding on the left and right. The
 * drawable's intrinsic height is the gap between rows. Header rows above the items (XRecyclerView's
 * refresh header) get none.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int padding;

    public ListDividerDecoration(Context context, int drawableRes, int padding) {
        // One drawable instance is shared by every row, and its bounds are set again before each
        // draw.
        this.divider = ContextCompat.getDrawable(context, drawableRes);
        this.padding = padding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // For example, with 1 header and an item count of 5, positions 1 to 3 get the gap while 0
        // and 4 do not.
        if (position >= XRecyclerView.getHeaderCount(parent) && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            // A view reporting NO_POSITION (-1) also lands here, because -1 is below any header
            // count.
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The lines span the list's content width, less the extra padding on each side.
        int left = parent.getPaddingLeft() + padding;
        int right = parent.getWidth() - parent.getPaddingRight() - padding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // This mirrors the check in getItemOffsets, so a line is drawn only where a gap was
            // reserved; views with NO_POSITION are skipped as well.
            if (position < XRecyclerView.getHeaderCount(parent) || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin and translationY keeps the line right under the row while the
            // row is moved by an animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            divider.draw(canvas);
        }
    }
}
