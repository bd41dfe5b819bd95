/*
 * Binds SimpleAuthActivity's four views by id and wires three click targets to its handlers. It
 * keeps each clicked view so unbind can detach its listener. unbind clears the fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.syvirio.mmzx.ui.company.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class SimpleAuthActivity_ViewBinding implements Unbinder {
    private SimpleAuthActivity target;

    private View viewAddress;
    private View viewLicense;
    private View viewSubmit;

    public SimpleAuthActivity_ViewBinding(final SimpleAuthActivity target, View source) {
        this.target = target;

        View view;
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.et_simple_company, "field 'mEtCompany'", EditText.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_simple_name, "field 'mEtName'", EditText.class);
        // The address text view is both a bound field and a click target, so one lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.tv_simple_address, "field 'mTvAdd' and method 'onAddressClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_simple_address, "field 'mTvAdd'", TextView.class);
        viewAddress = view;
        // The debouncing listener drops repeat clicks fired in quick succession, so the handler is
        // not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddressClick();
            }
        });
        target.mIvLisence = Utils.findRequiredViewAsType(source, R.id.iv_company_lisence, "field 'mIvLisence'", ImageView.class);
        // The license container is only a click target and gets no field.
        view = Utils.findRequiredView(source, R.id.rl_simple_lisence, "method 'onLisenceClick'");
        viewLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLisenceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product_submit, "method 'onSubmitCLick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmitCLick();
            }
        });
    }

    @Override
    public void unbind() {
        SimpleAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtCompany = null;
        target.mEtName = null;
        target.mTvAdd = null;
        target.mIvLisence = null;

        // Removing the listeners stops these views from calling into the unbound activity.
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewLicense.setOnClickListener(null);
        viewLicense = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
