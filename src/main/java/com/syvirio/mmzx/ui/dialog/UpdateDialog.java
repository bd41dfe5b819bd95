/*
 * Asks the user to install a new version, then shows download progress in the same window.
 * showUpdate fills the title and notes and hides cancel for forced updates, which also makes back
 * do nothing. Confirm reports start to the listener, and cancel or back report stop. The dialog
 * never switches views itself, so the caller flips between showProgress and showButtons and feeds
 * updateProgress.
 */
package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.UpdateVersionEntity;
import com.syvirio.mmzx.listener.UpdateListener;
import com.syvirio.mmzx.util.DensityUtils;

/**
 * Update prompt that swaps between the button row and a download progress bar. Start and stop are
 * reported to the UpdateListener.
 */
public class UpdateDialog extends Dialog {
    @BindView(R.id.tv_update_title)
    TextView mTvTitle;
    @BindView(R.id.tv_update_des)
    TextView mTvDes;
    @BindView(R.id.tv_update_confirm)
    TextView mTvConfrim;
    @BindView(R.id.tv_update_concel)
    TextView mTvConcel;
    @BindView(R.id.ll_update_btn)
    LinearLayout mLlBtn;
    @BindView(R.id.rl_update_progress)
    RelativeLayout mRlProgress;
    @BindView(R.id.pb_update_progress)
    ProgressBar mProgress;
    @BindView(R.id.tv_update_progress)
    TextView mTvProgress;
    private final UpdateListener listener;

    public UpdateDialog(Context context, UpdateListener listener){
        super(context, R.style.float_dialog);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        this.listener = listener;
        setWindowLayout();
        setCanceledOnTouchOutside(false);
    }

    public void showUpdate(UpdateVersionEntity updateVersion) {
        // A null entity leaves the dialog hidden.
        if(updateVersion==null)return;
        // Cancel is only ever hidden here, never shown again. A dialog reused after a forced
        // update therefore stays without cancel.
        if(updateVersion.getForce()){
            mTvConcel.setVisibility(View.GONE);
        }
        mTvTitle.setText(updateVersion.getVersionName());
        mTvDes.setText(updateVersion.getIntro());
        show();
    }

    public void updateProgress(long total, long current) {
        // Double arithmetic keeps long division from truncating to 0. For example, total 200 and
        // current 50 give 0.25 * 100, shown as 25%.
        mTvProgress.setText( (int)(current * 1.0 / total * 100) + "%");
        mProgress.setProgress((int)(current * 1.0 / total * 100));
    }

    @OnClick
    public void onClick(View view) {
       switch (view.getId()) {
           case R.id.tv_update_concel:
               dismiss();
               if(listener!=null)
                   listener.stop();
               break;
           // Confirm leaves the dialog open so it can go on to show progress.
           case R.id.tv_update_confirm:
               if(listener!=null)
                   listener.start();
               break;
       }
    }

    public void setWindowLayout() {
        //设置宽度及位置
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getWindowManager().getDefaultDisplay();
        // Fixed 300dp width, centered on screen.
        lp.width = DensityUtils.dp2px(getContext(), 300.0F);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Back is treated like the cancel button: the dialog closes and the listener is told to
        // stop. When cancel is hidden for a forced update, back is ignored.
        if(mTvConcel.getVisibility()==View.GONE)return;
        super.onBackPressed();
        if(listener!=null)
            listener.stop();
    }


    public void showButtons() {
        // Resets the bar to 0 but leaves the last percentage text in place.
        mProgress.setProgress(0);
        mRlProgress.setVisibility(View.GONE);
        mLlBtn.setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        mRlProgress.setVisibility(View.VISIBLE);
        mLlBtn.setVisibility(View.GONE);
    }
}
