/*
 * Looks up the activity's five views by id, stores them in its fields, and wires the more button
 * and the wait text to onMoreCLick and onWaitClick. unbind may run once: it nulls the fields and
 * removes both click listeners, and a second call throws IllegalStateException.
 */
package com.syvirio.mmzx.ui.purchase.match.effect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class MatchEffectActivity_ViewBinding implements Unbinder {
    private MatchEffectActivity target;

    private View moreClickView;
    private View waitClickView;

    public MatchEffectActivity_ViewBinding(final MatchEffectActivity target, View source) {
        this.target = target;

        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_match_effect_top, "field 'mRlTop'", RelativeLayout.class);

        target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_match_effet_number, "field 'mTvNumber'", TextView
                .class);
        target.mLlItemRoot = Utils.findRequiredViewAsType(source, R.id.ll_match_effect_item, "field 'mLlItemRoot'", LinearLayout
                .class);

        // One lookup serves both the mBtnMore field and the click handler; castView throws if the
        // view is not a Button.
        View view = Utils.findRequiredView(source, R.id.btn_match_effect_more, "field 'mBtnMore' and method 'onMoreCLick'");
        target.mBtnMore = Utils.castView(view, R.id.btn_match_effect_more, "field 'mBtnMore'", Button.class);
        moreClickView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap opens MatchListActivity once.
        moreClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreCLick();
            }
        });

        target.mIvCircle = Utils.findRequiredViewAsType(source, R.id.iv_match_effect_circle, "field 'mIvCircle'", ImageView
                .class);

        // tv_match_effect_wait gets only a click handler and no field, but the layout must still
        // contain it or findRequiredView throws.
        view = Utils.findRequiredView(source, R.id.tv_match_effect_wait, "method 'onWaitClick'");
        waitClickView = view;
        waitClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWaitClick();
            }
        });

    }

    @Override
    public void unbind() {
        MatchEffectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlTop = null;

        target.mTvNumber = null;
        target.mLlItemRoot = null;
        target.mBtnMore = null;
        target.mIvCircle = null;

        // The listeners themselves are removed, not just the references, so the views no longer
        // call into the activity.
        moreClickView.setOnClickListener(null);
        moreClickView = null;
        waitClickView.setOnClickListener(null);
        waitClickView = null;

    }
}
