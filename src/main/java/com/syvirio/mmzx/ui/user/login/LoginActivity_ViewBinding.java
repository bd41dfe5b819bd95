/*
 * Connects LoginActivity's layout to its fields and click handlers through ButterKnife. The
 * constructor looks each view up by id and fails with a message naming the field or method if the
 * view is missing or of the wrong type. It stores each found view in the activity and attaches a
 * debouncing click listener that calls the matching activity method. unbind reverses this once: it
 * nulls the activity's fields, detaches each listener and drops its own references.
 */
package com.syvirio.mmzx.ui.user.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the protocol, QQ and WeChat views have
     * no field in the activity.
     */
    private View loginButtonView;
    private View forgetView;
    private View verifyView;
    private View loginPwdLayoutView;
    private View loginPhoneLayoutView;
    private View protocolView;
    private View qqView;
    private View wxView;

    /**
     * source is the view tree that every id below is searched in; each lookup throws if its id is
     * absent, so a layout missing any one view fails at bind time.
     */
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.mLoginPwdBottom = Utils.findRequiredView(source, R.id.view_login_pwd, "field 'mLoginPwdBottom'");
        target.mLoginPwdPhone = Utils.findRequiredView(source, R.id.view_login_phone, "field 'mLoginPwdPhone'");
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtPhone'", EditText.class);
        target.mLlEtPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_et_pwd, "field 'mLlEtPwd'", LinearLayout.class);
        target.mLlEtPhone = Utils.findRequiredViewAsType(source, R.id.ll_login_et_phone, "field 'mLlEtPhone'", LinearLayout.class);
        target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_type_pwd, "field 'mEtLoginPwd'", EditText.class);
        target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_type_phone, "field 'mEtLoginPhone'", EditText.class);
        // The login button is both a field and a click target, so it is found once and then cast,
        // and the error text names both uses.
        View view = Utils.findRequiredView(source, R.id.btn_login_login, "field 'mBtnLogin' and method 'onLoginClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login_login, "field 'mBtnLogin'", Button.class);
        loginButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on login
        // reaches onLoginClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_forget, "field 'mTvForget' and method 'onForgetClick'");
        target.mTvForget = Utils.castView(view, R.id.tv_login_forget, "field 'mTvForget'", TextView.class);
        forgetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgetClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_verify, "field 'mTvVerify' and method 'onVerifyClick'");
        target.mTvVerify = Utils.castView(view, R.id.tv_login_verify, "field 'mTvVerify'", TextView.class);
        verifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login_pwd, "field 'mLLoginPwdLayout' and method 'onLoginPwdClick'");
        target.mLLoginPwdLayout = Utils.castView(view, R.id.ll_login_pwd, "field 'mLLoginPwdLayout'", LinearLayout.class);
        loginPwdLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only the two tab handlers receive the clicked view; the others take no argument.
                target.onLoginPwdClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login_phone, "field 'mLLoginPhoneLayout' and method 'onLoginPhoneClick'");
        target.mLLoginPhoneLayout = Utils.castView(view, R.id.ll_login_phone, "field 'mLLoginPhoneLayout'", LinearLayout.class);
        loginPhoneLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginPhoneClick(p0);
            }
        });
        // The protocol, QQ and WeChat views are click targets only, so nothing is assigned into
        // the activity for them.
        view = Utils.findRequiredView(source, R.id.tv_login_protocal, "method 'onProtocalClick'");
        protocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProtocalClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'onQQClick'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onQQClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_weixin, "method 'onWxClick'");
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWxClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any later use of them fails.
        target.mLoginPwdBottom = null;
        target.mLoginPwdPhone = null;
        target.mEtPhone = null;
        target.mLlEtPwd = null;
        target.mLlEtPhone = null;
        target.mEtLoginPwd = null;
        target.mEtLoginPhone = null;
        target.mBtnLogin = null;
        target.mTvForget = null;
        target.mTvVerify = null;
        target.mLLoginPwdLayout = null;
        target.mLLoginPhoneLayout = null;

        // Each view still holds an anonymous listener that references the activity, so the
        // listeners are removed from the views themselves.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        forgetView.setOnClickListener(null);
        forgetView = null;
        verifyView.setOnClickListener(null);
        verifyView = null;
        loginPwdLayoutView.setOnClickListener(null);
        loginPwdLayoutView = null;
        loginPhoneLayoutView.setOnClickListener(null);
        loginPhoneLayoutView = null;
        protocolView.setOnClickListener(null);
        protocolView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        wxView.setOnClickListener(null);
        wxView = null;
    }
}
