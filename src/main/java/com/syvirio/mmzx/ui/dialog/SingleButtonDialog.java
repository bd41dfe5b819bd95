/*
 * Dialog with title, description and confirm text views that ButterKnife fills in. Clicking
 * confirm closes it.
 */
package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.syvirio.mmzx.R;

import butterknife.BindView;
import butterknife.OnClick;

public class SingleButtonDialog extends Dialog{
    @BindView(R.id.tv_dialog_comfirm)
    TextView mTvConfirm;
    @BindView(R.id.tv_dialog_des)
    TextView mTvDes;
    @BindView(R.id.tv_dialog_title)
    TextView mTvTitle;

    /**
     * Wired to the confirm view by the binding class.
     */
    @OnClick
    public void onComfirmClick() {
        dismiss();
    }

    protected SingleButtonDialog(Context context) {
        super(context);
    }
}
