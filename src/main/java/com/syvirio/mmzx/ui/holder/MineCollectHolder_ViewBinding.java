/*
 * Connects MineCollectHolder's annotated fields to the views of an inflated row, and clears them
 * again. The constructor looks up each required view by id and type and assigns it to the matching
 * field. unbind nulls every field and may run only once per binding.
 */
package com.syvirio.mmzx.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class MineCollectHolder_ViewBinding implements Unbinder {
    private MineCollectHolder target;

    public MineCollectHolder_ViewBinding(MineCollectHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException when the id is missing or has
        // another view type, and the field name string goes into that message.
        target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", RelativeLayout.class);
        target.mDeleteView = Utils.findRequiredViewAsType(source, R.id.rl_collect_delete, "field 'mDeleteView'", RelativeLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_collect_back, "field 'mIvBack'", ImageView.class);
        target.mIvAuth = Utils.findRequiredViewAsType(source, R.id.iv_collect_auth, "field 'mIvAuth'", ImageView.class);
        target.mIvEnd = Utils.findRequiredViewAsType(source, R.id.iv_collect_end, "field 'mIvEnd'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_title, "field 'mTvTitle'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_collect_des, "field 'mTvDes'", TextView.class);
        target.mTvBudget = Utils.findRequiredViewAsType(source, R.id.tv_collect_budget, "field 'mTvBudget'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_collect_distance, "field 'mTvDistance'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'mTvTime'", TextView.class);
        target.mLiTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLiTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineCollectHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind reaches the null check and
        // throws instead of running again.
        this.target = null;

        target.mContent = null;
        target.mDeleteView = null;
        target.mIvBack = null;
        target.mIvAuth = null;
        target.mIvEnd = null;
        target.mTvTitle = null;
        target.mTvDes = null;
        target.mTvBudget = null;
        target.mTvDistance = null;
        target.mTvTime = null;
        target.mLiTop = null;
    }
}
