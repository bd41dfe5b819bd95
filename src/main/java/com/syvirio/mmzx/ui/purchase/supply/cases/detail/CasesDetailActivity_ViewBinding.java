/*
 * Binds CasesDetailActivity's views with ButterKnife. The constructor looks up each required view
 * in source and assigns it to the activity's fields. It also gives the call and message views
 * click listeners that forward to onCallCLick and onMsgCLick. unbind clears those fields and
 * listeners and can run only once.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.infinitIndicator.InfiniteIndicatorLayout;

public class CasesDetailActivity_ViewBinding implements Unbinder {
    /**
     * When this is null, unbind has already run.
     */
    private CasesDetailActivity target;

    /**
     * callView and msgView are kept so that unbind can remove their listeners.
     */
    private View callView;

    private View msgView;

    public CasesDetailActivity_ViewBinding(final CasesDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mIilLayout = Utils.findRequiredViewAsType(source, R.id.iil_case_layout, "field 'mIilLayout'", InfiniteIndicatorLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_case_title, "field 'mTvTitle'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_case_des, "field 'mTvDes'", TextView.class);
        target.mLiContact =
                Utils.findRequiredViewAsType(source, R.id.ll_case_contact, "field 'mLiContact'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_case_call, "method 'onCallCLick'");
        callView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one handler
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCallCLick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_case_msg, "method 'onMsgCLick'");
        msgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMsgCLick();
            }
        });
    }

    @Override
    public void unbind() {
        CasesDetailActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIilLayout = null;
        target.mTvTitle = null;
        target.mTvDes = null;
        target.mLiContact = null;

        callView.setOnClickListener(null);
        callView = null;
        msgView.setOnClickListener(null);
        msgView = null;
    }
}
