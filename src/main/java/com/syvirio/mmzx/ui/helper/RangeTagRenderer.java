/*
 * Fills a FlexboxLayout with selected range filters. For each group it adds a full-width title,
 * followed by one inflated chip per child node. When a listener is given, each chip's second child
 * acts as a remove button. Pressing it deletes that chip, deletes the group title too when this
 * was the group's only remaining chip, and passes the node to the listener. renderTags clears the
 * layout before adding, so a second call replaces the tags rather than appending.
 */
package com.syvirio.mmzx.ui.helper;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.util.DensityUtils;

import java.util.List;

/**
 * 范围筛选标签渲染器
 */

public final class RangeTagRenderer {

    public interface OnTagRemoveListener {

        void onRemove(TreeNode node);
    }

    public static void renderTags(FlexboxLayout view, List<TreeNode> groups, OnTagRemoveListener listener) {
        // A null list leaves the layout as it is, without clearing it.
        if (groups != null) {

            view.removeAllViews();

            for (TreeNode group : groups) {
                addTagGroup(view, group, listener);
            }
        }
    }

    private static void addTagGroup(FlexboxLayout parent, TreeNode group, OnTagRemoveListener listener) {
        Context context = parent.getContext();
        long start = System.currentTimeMillis();

        // 项目标签
        List<TreeNode> tags = group.getChildren();
        // A group without children adds nothing, not even its title.
        if (tags != null && !tags.isEmpty()) {

            // 组名标签
            TextView groupTagView = new TextView(context);
            groupTagView.setText(group.getName());
            final int padding = DensityUtils.dpToPx(context, 16);
            groupTagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            groupTagView.setPadding(0, padding / 2, padding, padding / 2);
            groupTagView.setTextColor(Color.BLACK);
            // MATCH_PARENT width makes the title take a row of its own in the flex layout.
            FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 项目标签
            final View.OnClickListener tagRemoveListener;
            if (listener != null) {

                tagRemoveListener = v -> {
                    // v is the remove button, so its parent is the chip that sits directly in the
                    // flex layout.
                    int index = parent.indexOfChild((View) v.getParent());

                    if (index != -1) {
                        View prev = parent.getChildAt(index - 1);
                        View next = parent.getChildAt(index + 1);

                        // 如果组名下只有一个标签，则删除组名和标签
                        if (prev != null && prev == groupTagView
                                && (next == null || next instanceof TextView)) {
                            parent.removeViews(index - 1, 2);
                        } else {
                            parent.removeViewAt(index);
                        }
                    }

                    // The listener is told even when the chip was no longer found in the layout.
                    listener.onRemove((TreeNode) v.getTag());
                };
            } else {
                tagRemoveListener = null;
            }

            parent.addView(groupTagView, params);

            LayoutInflater inflater = LayoutInflater.from(context);
            for (TreeNode tag : tags) {
                ViewGroup tagView = (ViewGroup) inflater.inflate(R.layout.layout_range_item, parent, false);
                TextView nameView = (TextView) tagView.getChildAt(0);
                nameView.setText(tag.getName());

                if (listener == null) {
                    // Without a listener the remove button is hidden.
                    tagView.getChildAt(1).setVisibility(View.GONE);
                } else {
                    // The node is stored as the button's tag so that one shared click listener can
                    // tell which chip was pressed.
                    tagView.getChildAt(1).setTag(tag);
                    tagView.getChildAt(1).setOnClickListener(tagRemoveListener);
                }

                parent.addView(tagView, new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // The elapsed time is logged for every group, including groups that added nothing.
        timber.log.Timber.d("flex box layout cost %d", System.currentTimeMillis() - start);
    }
}
