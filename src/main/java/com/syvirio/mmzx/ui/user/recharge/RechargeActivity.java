/*
 * Recharge screen: shows the balance and a grid of preset amounts fetched through
 * RechargePresenter, lets the user pick a preset or type an amount, and starts a wx or Alipay
 * order for it. The chosen amount lives in selectedAmount, which the adapter callbacks update and
 * the payment calls read. The trade id of the latest order is kept in orderId. A PAY_RESULT
 * broadcast then triggers a status check for it, and a confirmed charge reloads the balance.
 */
package com.syvirio.mmzx.ui.user.recharge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.listener.PayMenuListener;
import com.syvirio.mmzx.data.model.CallbackPwdEntity;
import com.syvirio.mmzx.data.model.MoneyList;
import com.syvirio.mmzx.data.model.WxPayEntity;
import com.syvirio.mmzx.pay.PayHelper;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.MoneyListAdapter;
import com.syvirio.mmzx.ui.dialog.PayMenuDialog;
import com.syvirio.mmzx.ui.user.record.YueRecordActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.GridSpacingDecoration;
import com.syvirio.mmzx.util.ToastUtil;

import java.util.List;

public class RechargeActivity extends BaseActivity implements PayMenuListener,
        MoneyListAdapter.MoneyItemListener,
        RechargeContract.View {

    private static int DEFAULT_AMOUNT = 98;
    private static int MEDIUM_AMOUNT = 298;
    private static int MAX_AMOUNT = 10000;
    private PayResultReceiver payResultReceiver;
    private PayMenuDialog payMenuDialog;

    private int currentAmount = DEFAULT_AMOUNT;
    private Context context;

    @BindView(R.id.tv_recharge_yue)
    TextView mTvYue;
    @BindView(R.id.tv_recharge_show_count)
    TextView mTvShowCount;
    @BindView(R.id.tv_recharge_des)
    TextView mTvDes;
    @BindView(R.id.recycle_view)
    RecyclerView mXRecyclerView;

    /**
     * Must be set through RechargeActivityInjector.injectPresenter before onCreate, which calls
     * attachView on it.
     */
    RechargePresenter presenter;

    private MoneyListAdapter adapter;
    /**
     * Trade id of the most recently created order, whether wx or Alipay; the pay-result broadcast
     * checks whichever was created last.
     */
    private String orderId;
    /**
     * Amount used for payment. 0 means nothing is chosen yet, and OnConfirmCLick rejects it. It is
     * set from the first preset, a tapped preset or the custom entry.
     */
    private int selectedAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, RechargeActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first because each later step touches them.
        ButterKnife.bind(this);
        context = this;
        // The view is attached before loadData so the results have a target.
        presenter.attachView(this);
        initToolbar();
        initExtras();

        // Results arrive through the main-thread scheduler, so showMoneyList cannot run until
        // onCreate returns; the adapter built just below already exists by then.
        loadData();

        initRecyclerView();
        registerPayReceiver();

    }

    private void initRecyclerView() {
        // Three columns, matching the span count passed to GridSpacingDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new MoneyListAdapter();
        adapter.setListener(this);
        mXRecyclerView.setAdapter(adapter);
        // The 15dp spacing is converted to pixels for the current screen density.
        mXRecyclerView.addItemDecoration(new GridSpacingDecoration(3, DensityUtils.dp2px(this, 15.0F), true));

    }

    private void loadData() {
        showDefaultProgress();
        presenter.loadMoneyList();
    }

    private void initToolbar() {
        setTitleText(getString(R.string.mine_yue));
        setLeftClickListener(view -> finish());
        setRightText(getString(R.string.yue_record), view -> {
            YueRecordActivity.start(this);
        });
    }

    private void registerPayReceiver() {
        payResultReceiver = new PayResultReceiver();
        // Listens for the PAY_RESULT action; PayResultReceiver.onReceive checks the same string
        // again.
        IntentFilter payFilter = new IntentFilter("com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity.PAY_RESULT");
        registerReceiver(payResultReceiver, payFilter);
    }

    private void initExtras() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the registerReceiver call in onCreate.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @OnClick(R.id.tv_recharge_confrim)
    public void OnConfirmCLick() {
        // Zero means no amount has been picked; the pay dialog opens only for a nonzero amount.
        if (selectedAmount == 0) {
            ToastUtil.showShortToast(getString(R.string.input_right_num), context);
        } else {
            // The dialog is created once and reused, showing the current amount each time it
            // opens.
            if (payMenuDialog == null) {
                payMenuDialog = new PayMenuDialog(context, false, this);
            }
            payMenuDialog.showWithAmount(selectedAmount);
        }
    }


    @Override
    public void showWxPayError(String msg) {
        ToastUtil.showShortToast(msg, context);
    }

    @Override
    public void showWxPayOrder(WxPayEntity wxPayEntity) {
        // Hands the server-made order to the wx payment client, then remembers its trade id for
        // the status check the broadcast triggers.
        PayHelper.sendWeChatPay(getApplication(), wxPayEntity);
        orderId = wxPayEntity.getTradeId();
    }

    @Override
    public void showWxStatusError(String msg) {
        ToastUtil.showShortToast(msg, context);
    }

    @Override
    public void showChargeSuccess(int price) {
        ToastUtil.showShortToast(getString(R.string.charge_success), context);
        // Refreshes the balance after a confirmed charge; loadBalance also stores it locally.
        presenter.loadBalance();
    }

    @Override
    public void showAliPayError(String msg) {
        ToastUtil.showShortToast(msg, context);
    }

    @Override
    public void showAliPayOrder(CallbackPwdEntity callbackPwdEntity) {
        // A null entity is ignored, so no Alipay flow starts and orderId keeps its previous value.
        if (callbackPwdEntity != null) {
            orderId = callbackPwdEntity.getTradId();
            PayHelper.getInstance().payAlipay(this, callbackPwdEntity.getPhone());
        }
    }

    @Override
    public void showMoneyList(MoneyList moneyList) {
        hideProgress();
        // Example: presets 98 and 298 arrive, so 98 is marked clicked and becomes selectedAmount,
        // and the adapter gets three entries, the last one editable. With no presets, only the
        // editable entry shows and selectedAmount is unchanged (0 on the first load). The entry is
        // appended to the model's own list.
        if (moneyList != null) {
            mTvYue.setText(moneyList.getBalance() + "元");
            mTvDes.setText(moneyList.getDeadline());
            List<MoneyList.MoneyInfo> items = moneyList.getMoneyList();
            if (!items.isEmpty()) {
                items.get(0).setClickStatus(true);
                selectedAmount = items.get(0).getMoney();
                mTvShowCount.setText(getString(R.string.pay_count_many, "" + selectedAmount));
            }

            // trailing item for a custom amount
            MoneyList.MoneyInfo info = new MoneyList.MoneyInfo();
            info.setItemEt(true);
            items.add(info);
            adapter.setItems(items);
        }
    }

    @Override
    public void showMoneyListError(String msg) {
        hideProgress();
        ToastUtil.showShortToast(msg, this);
    }

    @Override
    public void payWithBalance() {

    }

    /**
     * Starts a wx order for selectedAmount. payWithAlipay starts an ali order for the same amount.
     */
    @Override
    public void payWithWechat() {
        presenter.requestWxPay(selectedAmount);
    }

    @Override
    public void payWithAlipay() {
        presenter.requestAliPay(selectedAmount);
    }

    @Override
    public void onItemClick(int money) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        timber.log.Timber.d("RechargeActivity-onClick-" + money);
        selectedAmount = money;
        mTvShowCount.setText(getString(R.string.pay_count_many, "" + money));

    }

    /**
     * Called with the custom amount. Unlike onItemClick, it does not call adapter.notifyDataSetChanged().
     */
    @Override
    public void onItemAction(int money) {
        selectedAmount = money;
        mTvShowCount.setText(getString(R.string.pay_count_many, "" + money));
        timber.log.Timber.d("RechargeActivity-onEtChange-" + money);
    }

    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            timber.log.Timber.d("RechargeActivity-PayResultBroadCase-" + intent.getIntExtra("PAY_STATUS", 2));
            if (intent.getAction().equals("com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity.PAY_RESULT")) {
                // A missing PAY_STATUS extra defaults to 2 and is treated as failure. 1 asks the
                // server to confirm orderId, and any other value does nothing.
                int payStatus = intent.getIntExtra("PAY_STATUS", 2);
                if (payStatus == 1) {
                    presenter.checkWxPayStatus(orderId);
                } else if (payStatus == 2) {
                    ToastUtil.showShortToast(getString(R.string.charge_faild), context);
                }
            }
        }
    }
}
