/*
 * Shows a user's total and usable score and lets them exchange usable score either for cash, with
 * a phone number, or for account balance. Tapping either row opens an input dialog capped at the
 * current usable amount. Confirming shows progress and hands the request to ScoreRecordPresenter,
 * which answers through the ScoreRecordCallback methods. A success refreshes both counts from the
 * returned record and opens a result dialog tagged 1000 for cash or 1001 for balance. Confirming
 * that dialog closes this screen and opens the next one chosen by the tag.
 */
package com.syvirio.mmzx.ui.profile.scorerecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ScoreRecord;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.dialog.ExchangeCashDialog;
import com.syvirio.mmzx.ui.dialog.ExchangeSuccessDialog;
import com.syvirio.mmzx.ui.dialog.ExchangeYueDialog;
import com.syvirio.mmzx.ui.profile.score.MineScoreActivity;
import com.syvirio.mmzx.ui.user.recharge.RechargeActivity;
import com.syvirio.mmzx.util.ToastUtil;

public class ScoreRecordActivity extends BaseActivity implements
        ExchangeCashDialog.OnCashConfirmListener,
        ExchangeSuccessDialog.OnSuccessConfirmListener,
        ExchangeYueDialog.OnYueConfirmListener,
        ScoreRecordContract.ScoreRecordCallback {
    @BindView(R.id.tv_score_total)
    TextView mTvTotal;
    @BindView(R.id.tv_score_can)
    TextView mTvCan;
    @BindView(R.id.rl_score_yue)
    RelativeLayout mLlYue;

    ScoreRecordPresenter mPresenter;
    private int mTotal;
    private int mCan;
    private int mRole;

    /**
     * The extra keys must match the ones readIntentExtras reads. FLAG_ACTIVITY_NEW_TASK lets a
     * context that is not an activity start this screen.
     */
    public static void start(Context context, int total, int can, int role) {
        Intent starter = new Intent(context, ScoreRecordActivity.class);
        starter.putExtra("SCORE_TOTAL", total);
        starter.putExtra("SCORE_CAN", can);
        starter.putExtra("role", role);
        starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // mPresenter is dereferenced here, so it must already be set through
        // ScoreRecordActivity_MembersInjector.
        mPresenter.attachView(this);
        // Extras are read before initViews, because initViews prints mTotal and mCan and checks
        // mRole.
        readIntentExtras();
        initToolbar();
        initViews();
    }

    private void initViews() {
        // Prefixing "" turns the int into text; passing a bare int to setText would be taken as a
        // string resource id.
        mTvTotal.setText("" + mTotal);
        mTvCan.setText(getString(R.string.socre_can_user, mCan));
        // Buyers get no balance row, so onYueClick can only be reached for other roles.
        if (mRole == UserInfo.ROLE_BUYER) {
            mLlYue.setVisibility(View.GONE);
        }

    }

    private void initToolbar() {
        setLeftClickListener((v) -> {
            finish();
        });
        setTitleText(getString(R.string.score_exchange));
    }

    private void readIntentExtras() {
        mTotal = getIntent().getIntExtra("SCORE_TOTAL", 0);
        mCan = getIntent().getIntExtra("SCORE_CAN", 0);
        // The role defaults to 2 when the extra is missing.
        mRole = getIntent().getIntExtra("role", 2);
    }

    @OnClick
    public void onCashClick() {
        // The dialog is created once and reused. Each tap reopens it with the latest mCan as the
        // cap, so after a refresh the lower count applies.
        if (mCashDialog == null) {
            mCashDialog = new ExchangeCashDialog(this);
            mCashDialog.setListener(this);

        }
        mCashDialog.showWithMaxCount(mCan);
    }

    private ExchangeCashDialog mCashDialog;
    private ExchangeYueDialog mYueDialog;
    private ExchangeSuccessDialog mSuccessDialog;

    @OnClick
    public void onYueClick() {
        if (mYueDialog == null) {
            mYueDialog = new ExchangeYueDialog(this);
            mYueDialog.setListener(this);

        }
        mYueDialog.showWithMaxAmount(mCan);
    }

    @Override
    public void onConfirm(int count, String phone) {
        showDefaultProgress();
        mPresenter.cashOut(count, phone);
    }

    @Override
    public void onConfirm(int count) {
        showDefaultProgress();
        mPresenter.loadBalance(count);
    }

    @Override
    public void onBalanceSuccess(ScoreRecord scoreRecord) {
        hideProgress();
        if (scoreRecord != null) {
            mTotal = scoreRecord.getTotal();
            mCan = scoreRecord.getCanUse();
            mTvTotal.setText("" + mTotal);
            mTvCan.setText(getString(R.string.socre_can_user, mCan));
            // 1001 marks a balance exchange. onExchangeDone sends every value other than 1000 to
            // the recharge screen.
            showSuccessDialog(1001, scoreRecord.getMoney());
        }
    }

    @Override
    public void onBalanceError(String msg) {
        hideProgress();
        ToastUtil.showShortToast(msg, ScoreRecordActivity.this);
    }

    @Override
    public void onCashSuccess(ScoreRecord scoreRecord) {
        hideProgress();
        if (scoreRecord != null) {
            mTotal = scoreRecord.getTotal();
            mCan = scoreRecord.getCanUse();
            mTvTotal.setText("" + mTotal);
            mTvCan.setText(getString(R.string.socre_can_user, mCan));
            // 1000 marks a cash exchange. onExchangeDone routes it to MineScoreActivity.
            showSuccessDialog(1000, scoreRecord.getMoney());
        }
    }

    @Override
    public void onCashError(String msg) {
        hideProgress();
        ToastUtil.showShortToast(msg, ScoreRecordActivity.this);
    }

    /**
     * The result dialog is created lazily and reused. The which tag passes through it unchanged to
     * onExchangeDone.
     */
    private void showSuccessDialog(int which, int amount) {
        if (mSuccessDialog == null) {
            mSuccessDialog = new ExchangeSuccessDialog(this);
            mSuccessDialog.setListener(this);
        }

        mSuccessDialog.showResult(which, amount);
    }


    @Override
    public void onExchangeDone(int which) {
        finish();
        if (which == 1000) {
            MineScoreActivity.start(this, mRole);
        } else {
            RechargeActivity.start(this);
        }
    }
}
