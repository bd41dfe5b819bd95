/*
 * Reports a finished exchange in one of two forms. mode 1001 writes the amount into the balance
 * label, shows the balance row, hides the cash row and relabels the confirm button. Any other mode
 * writes the amount into the cash label and leaves visibility and button text as they are. Confirm
 * dismisses the dialog and then passes the stored mode to the listener; the close control only
 * dismisses.
 */
package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.util.DensityUtils;

/**
 * Dialog indicating the exchange is successful.
 */

public class ExchangeSuccessDialog extends Dialog {

    @BindView(R.id.ll_exchange_yue)
    LinearLayout mLlYue;
    @BindView(R.id.ll_exchange_cash)
    LinearLayout mLlCash;
    @BindView(R.id.tv_exchange_yue)
    TextView mTvYue;
    @BindView(R.id.tv_exchange_cash)
    TextView mTvCash;
    @BindView(R.id.tv_exchange_confirm)
    TextView mTvConfrim;

    /**
     * Told which mode was shown when confirm is pressed; while it is null, confirm still
     * dismisses.
     */
    private OnSuccessConfirmListener listener;

    public interface OnSuccessConfirmListener {
        /**
         * Confirm button clicked.
         */
        void onExchangeDone(int mode);
    }

    // 1000 for cash, 1001 for balance
    private int mode = 1000;

    /**
     * The layout is set before binding so the views can be found; configureWindow only needs the
     * window, so it can run before the bind.
     */
    public ExchangeSuccessDialog(Context context) {
        super(context, R.style.float_dialog);
        setContentView(R.layout.dialog_exchange_success);
        setCanceledOnTouchOutside(false);
        configureWindow();
        ButterKnife.bind(this);
    }

    /**
     * Stores the mode for onConfirmCLick. For example, showResult(1001, 20) appends 20 to the
     * balance label, while showResult(1000, 20) shows the cash label with 20.
     */
    public void showResult(int mode, int money){
        this.mode = mode;
        if(mode == 1001){
            mTvYue.setText("余额+"+ money);
        }else{
            mTvCash.setText("￥ " + money);
        }

        // Only the balance case changes visibility and button text; the cash case relies on the
        // layout's own defaults.
        if(mode == 1001){
            mLlYue.setVisibility(View.VISIBLE);
            mLlCash.setVisibility(View.GONE);
            mTvConfrim.setText("查看余额");
        }
        show();
    }


    /**
     * The dialog is dismissed before the callback, so the listener can open other UI without this
     * dialog still on top.
     */
    @OnClick
    public void onConfirmCLick(){
        dismiss();
        if (listener != null){
            listener.onExchangeDone(mode);
        }
    }

    /**
     * Bound to the close control; it dismisses without notifying the listener.
     */
    @OnClick
    public void onCashCLick(){
        dismiss();
    }

    /**
     * Same sizing as the other exchange dialogs: centered, and the screen width minus 50dp.
     */
    public void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        params.width = screenWidth - DensityUtils.dip2px(getContext(),50.0F);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Only the listener present at click time is used.
     */
    public void setListener(OnSuccessConfirmListener listener) {
        this.listener = listener;
    }
}
