/*
 * Binds PhoneBindActivity's views and click handlers by resource id. The constructor looks up each
 * required view and fails with the quoted field description if one is missing or of the wrong
 * type. It wires the code and login buttons to onGetCode and onComfirmClick through debouncing
 * listeners. unbind undoes this exactly once: it nulls every view field, removes both click
 * listeners and throws on any later call.
 */
package com.syvirio.mmzx.ui.user.bindphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.syvirio.mmzx.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhoneBindActivity_ViewBinding implements Unbinder {
    private PhoneBindActivity target;
    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View getCodeView;
    private View loginView;


    public PhoneBindActivity_ViewBinding(PhoneBindActivity target, View s10view) {
        this.target = target;

        target.mIvLogo = butterknife.internal.Utils.findRequiredViewAsType(s10view, R.id.login_third_avatar, "field 'mIvLogo'", CircleImageView.class);
        target.mTvName = butterknife.internal.Utils.findRequiredViewAsType(s10view, R.id.login_third_title, "field 'mTvName'", TextView.class);
        target.mEtPhone = butterknife.internal.Utils.findRequiredViewAsType(s10view, R.id.phoneEditText, "field 'mEtPhone'", EditText.class);
        target.mEtCode = butterknife.internal.Utils.findRequiredViewAsType(s10view, R.id.editText, "field 'mEtCode'", EditText.class);
        View view;
        // The same view serves as both the field and the click target, so it is found once and
        // then cast.
        view = butterknife.internal.Utils.findRequiredView(s10view, R.id.login_req_code, "field 'mBtnGetCode' and method 'onGetCode'");
        target.mBtnGetCode = butterknife.internal.Utils.castView(view, R.id.login_req_code, "field 'mBtnGetCode'", TextView.class);
        getCodeView = view;
        // The debouncing listener drops further clicks until the current one has been handled, so
        // fast double taps do not send two code requests.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View s9view) {
                target.onGetCode();
            }
        });

        target.mThirdLoginTip = butterknife.internal.Utils.findRequiredViewAsType(s10view, R.id.login_third_tip, "field 'mThirdLoginTip'", TextView.class);
        view = butterknife.internal.Utils.findRequiredView(s10view, R.id.btn_login, "field 'mLoginBtn' and method 'onComfirmClick'");
        target.mLoginBtn = butterknife.internal.Utils.castView(view, R.id.btn_login, "field 'mLoginBtn'", Button.class);
        loginView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View s9view) {
                target.onComfirmClick();
            }
        });

    }

    @Override
    public void unbind() {
        PhoneBindActivity s9target = target;
        // The first unbind nulls target, so any later call throws rather than clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        s9target.mIvLogo = null;
        s9target.mTvName = null;
        s9target.mEtPhone = null;
        s9target.mEtCode = null;
        s9target.mBtnGetCode = null;
        s9target.mThirdLoginTip = null;
        s9target.mLoginBtn = null;

        // Removing the listeners stops the views from holding on to the activity through the
        // anonymous click handlers.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;

    }
}
