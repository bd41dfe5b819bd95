/*
 * Offers payment choices in a full-width sheet anchored to the bottom of the screen. The
 * constructor flag decides the layout. With the flag set, the layout's own labels are kept and the
 * balance option is shown. Without it, the labels switch to recharge wording and the balance
 * option is hidden. Callers then open the dialog with showWithBalance, which also colors the
 * balance option by whether it covers the amount, or with showWithAmount. Every click dismisses
 * the dialog first and then dispatches on the clicked view's id to the matching PayMenuListener
 * method.
 */
package com.syvirio.mmzx.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.listener.PayMenuListener;

public class PayMenuDialog extends Dialog {
    @BindView(R.id.tv_dialog_pay_yue_money)
    TextView mTvMoney;
    @BindView(R.id.tv_dialog_pay_yue)
    TextView mTvYue;
    @BindView(R.id.tv_dialog_title)
    TextView mTvTitle;
    @BindView(R.id.tv_dialog_pay_cancle)
    TextView mTvCancle;
    @BindView(R.id.tv_dialog_pay_wx)
    TextView mTvWx;
    @BindView(R.id.tv_dialog_pay_ali)
    TextView mTvAli;

    /**
     * Fixed at construction and read only by applyLabels; changing it later has no effect on the
     * labels.
     */
    boolean yueOnly;
    /**
     * May be null; each click then only dismisses the dialog.
     */
    private PayMenuListener callback;

    /**
     * setContentView and ButterKnife.bind must come before applyLabels, which writes to the bound
     * views. Tapping outside the sheet cancels it.
     */
    public PayMenuDialog(Context context,boolean yueFlag, PayMenuListener callback) {
        super(context, R.style.float_dialog);
        setContentView(R.layout.dialog_pay);
        yueOnly = yueFlag;
        this.callback = callback;
        ButterKnife.bind(this);
        configureWindow();
        setCanceledOnTouchOutside(true);
        applyLabels();
    }

    /**
     * Without the flag, switch the labels to recharging and hide the balance option.
     */
    private void applyLabels(){
        // With the flag set, nothing runs here, so the layout's default labels stay.
        if(!yueOnly){
            mTvTitle.setText(getContext().getString(R.string.select_pay_mode));
            mTvWx.setText("微信充值");
            mTvAli.setText("支付宝充值");
            mTvCancle.setText("取消充值");
            mTvYue.setVisibility(View.GONE);
            mTvTitle.setTextColor(Color.parseColor("#323232"));
        }
    }

    /**
     * Both values are whole currency units. For example, amount 50 with balance 80 gets the first
     * color, and amount 100 with balance 80 gets the second.
     */
    public void showWithBalance(int amount, int balance){
        mTvMoney.setText("￥" + amount);
        mTvYue.setText(getContext().getString(R.string.pay_yue_money, balance));
        // Equal values count as covered. Only the color changes; a click on the balance option
        // still reaches payWithBalance.
        if(amount <= balance){
            mTvYue.setTextColor(Color.parseColor("#323232"));
        }else{
            mTvYue.setTextColor(Color.parseColor("#b3b6bd"));
        }
        show();
    }

    /**
     * Sets only the amount label; the balance option's text and color are left untouched.
     */
    public void showWithAmount(int amount){
        mTvMoney.setText("￥" + amount);
        show();
    }

    /**
     * All four option views are routed here by the binding class, including cancel.
     */
    @OnClick
    public void onClick(View v){
        // Dismissed before dispatch, so the sheet is gone even when callback is null.
        dismiss();
        switch (v.getId()){
            case R.id.tv_dialog_pay_ali:
                if(callback != null) {
                    callback.payWithAlipay();
                }
                break;
            case R.id.tv_dialog_pay_wx:
                if(callback != null) {
                    callback.payWithWechat();
                }
                break;
            case R.id.tv_dialog_pay_yue:
                if(callback != null) {
                    callback.payWithBalance();
                }
                break;
            // The cancel view lands here, so cancelling just closes the sheet.
            default:
                break;
        }
    }

    /**
     * Called from the constructor after binding; it only adjusts the window's width and gravity.
     */
    public void configureWindow() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // The width is the full display width, unlike the exchange dialogs, which subtract 50dp.
        lp.width = mWindow.getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;
        mWindow.setAttributes(lp);
    }
}
