package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The confirm button only dismisses. The three text fields are filled by the view binding.
 */
public class SingleButtonDialog extends Dialog{
    @BindView
    TextView mTvConfirm;
    @BindView
    TextView mTvDes;
    @BindView
    TextView mTvTitle;

    @OnClick
    public void onComfirmClick() {
        dismiss();
    }

    protected SingleButtonDialog() {
        super(null);
    }
}
