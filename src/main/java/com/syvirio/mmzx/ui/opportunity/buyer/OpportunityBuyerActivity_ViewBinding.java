/*
 * Wires OpportunityBuyerActivity to its layout in the ButterKnife style. The constructor finds
 * each required view by id, casts it and assigns it to the matching field on the target, and gives
 * the four tappable views debouncing listeners that call the activity's click methods. It keeps
 * those four views so that unbind can clear their listeners, after nulling every bound field. A
 * binding can be cleared only once: the target reference is dropped on the first unbind, so a
 * second call throws.
 */
package com.syvirio.mmzx.ui.opportunity.buyer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;
import com.syvirio.uilibrary.infinitIndicator.InfiniteIndicatorLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class OpportunityBuyerActivity_ViewBinding implements Unbinder {
    private OpportunityBuyerActivity target;

    /**
     * Kept only so that unbind can remove the click listeners again.
     */
    private View viewContact;
    private View viewCall;
    private View viewMsg;
    private View viewUser;

    /**
     * findRequiredView throws when an id is missing from the layout; the description string is
     * used only in that error message.
     */
    public OpportunityBuyerActivity_ViewBinding(final OpportunityBuyerActivity target, View source) {
        this.target = target;

        View view;
        target.mIilLayout = Utils.findRequiredViewAsType(source, R.id.iil_oppor_layout, "field 'mIilLayout'", InfiniteIndicatorLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_oppor_title, "field 'mTvTitle'", TextView.class);
        target.mTvDes = Utils.findRequiredViewAsType(source, R.id.tv_oppor_des, "field 'mTvDes'", TextView.class);
        target.mTvBudget = Utils.findRequiredViewAsType(source, R.id.tv_oppor_budget, "field 'mTvBudget'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_oppor_count, "field 'mTvCount'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_oppor_time, "field 'mTvTime'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_oppor_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_oppor_address, "field 'mTvAddress'", TextView.class);
        target.mCirHead = Utils.findRequiredViewAsType(source, R.id.civ_product_head, "field 'mCirHead'", CircleImageView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_product_company, "field 'mTvCompany'", TextView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvUserName'", TextView.class);
        target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_product_distance, "field 'mTvDistance'", TextView.class);
        target.mTvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_product_time, "field 'mTvPublishTime'", TextView.class);
        target.mIvAuth = Utils.findRequiredViewAsType(source, R.id.iv_product_auth, "field 'mIvAuth'", ImageView.class);
        // This id is both a field and a click target, so it is found as a plain View first and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_oppor_contact, "field 'mTvContact' and method 'onContactClick'");
        target.mTvContact = Utils.castView(view, R.id.tv_oppor_contact, "field 'mTvContact'", TextView.class);
        viewContact = view;
        // DebouncingOnClickListener drops further clicks that arrive before the main thread has
        // handled the first one, so a double tap calls onContactClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactClick();
            }
        });
        // The success overlay is kept as a plain View, so no cast is needed.
        target.mSuccessView = Utils.findRequiredView(source, R.id.layout_oppor_success, "field 'mSuccessView'");
        target.mFlBottom = Utils.findRequiredViewAsType(source, R.id.fl_oppor_bottom, "field 'mFlBottom'", FrameLayout.class);
        target.mTvPrefer = Utils.findRequiredViewAsType(source, R.id.tv_purchase_prefer, "field 'mTvPrefer'", TextView.class);
        // The call, message and user-row views get only click listeners and have no field on the
        // target.
        view = Utils.findRequiredView(source, R.id.tv_product_call, "method 'onPhoneClick'");
        viewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_msg, "method 'onMsgClick'");
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMsgClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_oppor_user, "method 'onUserClick'");
        viewUser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUserClick();
            }
        });
    }

    @Override
    public void unbind() {
        OpportunityBuyerActivity target = this.target;
        // The target is read and cleared first, so a second unbind fails here instead of touching
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIilLayout = null;
        target.mTvTitle = null;
        target.mTvDes = null;
        target.mTvBudget = null;
        target.mTvCount = null;
        target.mTvTime = null;
        target.mTvPhone = null;
        target.mTvAddress = null;
        target.mCirHead = null;
        target.mTvCompany = null;
        target.mTvUserName = null;
        target.mTvDistance = null;
        target.mTvPublishTime = null;
        target.mIvAuth = null;
        target.mTvContact = null;
        target.mSuccessView = null;
        target.mFlBottom = null;
        target.mTvPrefer = null;

        // The listeners hold the target through their anonymous classes, so removing them lets the
        // activity be collected.
        viewContact.setOnClickListener(null);
        viewContact = null;
        viewCall.setOnClickListener(null);
        viewCall = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewUser.setOnClickListener(null);
        viewUser = null;
    }
}
