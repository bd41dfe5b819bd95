/*
 * Connects RegistAcivity's five view fields and two click handlers to an inflated layout. The
 * constructor finds each view by id, casts it to its field type and assigns it. It installs
 * debouncing click listeners that call onGetVerifyClick and onRegistClick. Those two views are
 * kept in this object so that unbind can remove their listeners. unbind also nulls every bound
 * field and rejects a second call with IllegalStateException.
 */
package com.syvirio.mmzx.ui.user.regist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class RegistAcivity_ViewBinding implements Unbinder {
    private RegistAcivity target;

    /**
     * Kept only so that unbind can remove the click listener installed on this view.
     */
    private View getVerifyView;
    private View registView;

    public RegistAcivity_ViewBinding(RegistAcivity target, View source) {
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_regist_verify, "field 'mEtVerify'", EditText.class);
        View view;
        // A single lookup serves both the field and the click handler, so a missing id fails here
        // with a message naming both.
        view = Utils.findRequiredView(source, R.id.tv_regist_get_verify, "field 'mTvGetVerify' and method 'onGetVerifyClick'");
        target.mTvGetVerify = Utils.castView(view, R.id.tv_regist_get_verify, "field 'mTvGetVerify'", TextView.class);
        getVerifyView = view;
        // DebouncingOnClickListener drops a click that follows the previous one too quickly, which
        // keeps rapid taps from sending duplicate SMS requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGetVerifyClick();
            }
        });
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_regist_pwd, "field 'mEtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_regist_regist, "field 'mBtnRegist' and method 'onRegistClick'");
        target.mBtnRegist = Utils.castView(view, R.id.btn_regist_regist, "field 'mBtnRegist'", Button.class);
        registView = view;
        // The same debouncing guards against duplicate registration requests from repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegistClick();
            }
        });
    }

    @Override
    public void unbind() {
        RegistAcivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtVerify = null;
        target.mTvGetVerify = null;
        target.mEtPwd = null;
        target.mBtnRegist = null;

        // Removing the listeners stops clicks on views that outlive this binding from calling into
        // the released activity.
        getVerifyView.setOnClickListener(null);
        getVerifyView = null;
        registView.setOnClickListener(null);
        registView = null;
    }
}
