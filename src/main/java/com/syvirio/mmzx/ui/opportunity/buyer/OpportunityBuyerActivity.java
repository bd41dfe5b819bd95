/*
 * Shows one purchase opportunity and lets the user buy access to the poster's contact details by
 * balance, WeChat or Alipay. onCreate binds the views, attaches the presenter, registers for
 * EventBus events, reads the id and requests the share config, then registers the pay-result
 * receiver; onStart reloads the detail on every start, and the presenter answers through the View
 * callbacks, which fill the screen in bindDetail. A contact tap asks for the price, showPayPrice
 * opens the pay menu with this activity as its PayMenuListener, and the chosen channel goes to the
 * presenter. Wallet payments end in a broadcast that PayResultReceiver checks with the stored
 * order number, and a confirmed payment shows the success overlay and reloads the detail. After a
 * share succeeds, the posted event triggers a reward request whose result is shown in a dialog.
 */
package com.syvirio.mmzx.ui.opportunity.buyer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.listener.PayMenuListener;
import com.syvirio.mmzx.data.model.CallbackPwdEntity;
import com.syvirio.mmzx.data.model.OpportunityBuyer;
import com.syvirio.mmzx.data.model.Share;
import com.syvirio.mmzx.data.model.ShareBeans;
import com.syvirio.mmzx.data.model.WxPayEntity;
import com.syvirio.mmzx.event.ShareSuccessEvent;
import com.syvirio.mmzx.pay.PayHelper;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.common.ViewLocationActivity;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.dialog.PayMenuDialog;
import com.syvirio.mmzx.ui.dialog.ShareDialog;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.purchase.display.PurchaseDisplayActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.user.recharge.RechargeActivity;
import com.syvirio.mmzx.util.AppUtils;
import com.syvirio.mmzx.util.DateUtils;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.infinitIndicator.InfiniteIndicatorLayout;
import com.syvirio.uilibrary.infinitIndicator.item.IndicatorItem;
import com.syvirio.uilibrary.infinitIndicator.item.UrlIndicatorItem;
import com.syvirio.uilibrary.photopicker.PhotoPreview;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * Purpose:机会详情_采
 */

public class OpportunityBuyerActivity extends BaseActivity implements
        PayMenuListener, OpportunityBuyerContract.View {

    /**
     * Assigned from outside by OpportunityBuyerActivityInjector, so it stays package-private; it
     * must be set before onCreate, which calls attachView on it.
     */
    OpportunityBuyerPresenter presenter;
    /**
     * The annotated views below are filled by ButterKnife.bind in onCreate and must not be touched
     * before it.
     */
    @BindView(R.id.iil_oppor_layout)
    InfiniteIndicatorLayout mIilLayout;
    @BindView(R.id.tv_oppor_title)
    TextView mTvTitle;
    @BindView(R.id.tv_oppor_des)
    TextView mTvDes;
    @BindView(R.id.tv_oppor_budget)
    TextView mTvBudget;
    @BindView(R.id.tv_oppor_count)
    TextView mTvCount;
    @BindView(R.id.tv_oppor_time)
    TextView mTvTime;
    @BindView(R.id.tv_oppor_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_oppor_address)
    TextView mTvAddress;
    @BindView(R.id.civ_product_head)
    CircleImageView mCirHead;
    @BindView(R.id.tv_product_company)
    TextView mTvCompany;
    @BindView(R.id.tv_product_name)
    TextView mTvUserName;
    @BindView(R.id.tv_product_distance)
    TextView mTvDistance;
    @BindView(R.id.tv_product_time)
    TextView mTvPublishTime;
    @BindView(R.id.iv_product_auth)
    ImageView mIvAuth;
    @BindView(R.id.tv_oppor_contact)
    TextView mTvContact;
    @BindView(R.id.layout_oppor_success)
    View mSuccessView;
    @BindView(R.id.fl_oppor_bottom)
    FrameLayout mFlBottom;
    @BindView(R.id.tv_purchase_prefer)
    TextView mTvPrefer;

    /**
     * Same object as this; used as the Context for toasts and string lookups.
     */
    private Context context;
    private int opportunityId;
    /**
     * The last OpportunityInfo and user objects bound; bindDetail compares them by reference to
     * skip rebinding, and they stay null until the first successful load.
     */
    private OpportunityBuyer.OpportunityInfo detail;
    private OpportunityBuyer.BuyerUserInfo userInfo;
    /**
     * True when the latest detail has canSee == 1; gates the poster page and, via bindDetail, the
     * contact button.
     */
    private boolean purchased;
    private PayResultReceiver payResultReceiver;
    /**
     * orderNo holds the trade id from startWxPay and payOrderNo the one from startAliPay;
     * PayResultReceiver uses payOrderNo first and clears it, falling back to orderNo.
     */
    private String orderNo, payOrderNo;

    private Share shareConfig;
    private ShareDialog shareDialog;
    private PayMenuDialog payMenuDialog;
    private CustomAlertDialog balancePayDialog, notEnoughDialog;
    /**
     * Set by showPayPrice and compared when the balance payment is confirmed.
     */
    private int price, balance;

    /**
     * Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the flag
     * is added only in that case.
     */
    public static void start(Context context, int oppId) {
        Intent starter = new Intent(context, OpportunityBuyerActivity.class);
        starter.putExtra("OPPOR_ID", oppId);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oppor_buyer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // Views must be bound before any presenter callback can reach bindDetail.
        ButterKnife.bind(this);
        // The view is attached before loadOpportunity so that the presenter has a target for its
        // share-config reply.
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        initTitleBar();
        // Sets opportunityId here; onStart runs after onCreate, so its detail request already sees
        // the id.
        loadOpportunity();
        registerPayReceiver();
    }

    private void registerPayReceiver() {
        payResultReceiver = new PayResultReceiver();
        // This action string must match both the sender of the broadcast and the check in
        // PayResultReceiver.onReceive.
        IntentFilter intentFilter = new IntentFilter("com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity.PAY_RESULT");
        registerReceiver(payResultReceiver, intentFilter);
    }

    /**
     * A missing extra gives id 0. onWxPayChecked treats 0 as "no id", so 0 is the unset
     * value throughout.
     */
    private void loadOpportunity() {
        opportunityId = getIntent().getIntExtra("OPPOR_ID", 0);
        presenter.loadShareConfig(opportunityId);
    }

    /**
     * The second right icon toggles favourite. Its image is set again from the server status in
     * bindDetail and from onCollectChanged.
     */
    private void initTitleBar() {
        setTitleText(getString(R.string.purchase_detail));
        setLeftClickListener(view -> finish());
        setSecondRightIcon(R.drawable.icon_praise_no, view -> {
            // The collect request is sent only when checkLogin() returns false.
            if (!checkLogin()) {
                presenter.collectPraise(opportunityId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only once the share dialog exists, that is, after the share icon
        // was tapped.
        if (shareDialog != null) {
            shareDialog.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every start refreshes the purchase state after the user returns from
        // recharge, chat or a payment app.
        presenter.loadOpportunityInfo(opportunityId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the receiver after unregistering keeps a second pass through here from
        // unregistering it twice.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
        EventBus.getDefault().unregister(this);
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        presenter.onComplete();
    }

    @Override
    public void showOpportunityInfo(OpportunityBuyer info) {
        // A null result leaves the screen as it was.
        if (info != null) {
            bindDetail(info);
        }
    }

    /**
     * Runs on the main thread. After a share succeeds it requests the reward, which comes back in
     * showShareBeans.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareSuccessEvent(ShareSuccessEvent event) {
        presenter.loadShareBeans(opportunityId);
    }

    /**
     * 呈现数据
     */
    private void bindDetail(OpportunityBuyer info) {
        OpportunityBuyer.OpportunityInfo newDetail = info.getOpportunityInfo();
        OpportunityBuyer.BuyerUserInfo newUserInfo = info.getUser();
        // Recomputed on every load, even when the detail object itself is unchanged.
        this.purchased = newDetail.getCanSee() == 1;

        // Reference comparison: a freshly parsed object from each load makes every detail field
        // bind again, while passing the same instance skips the work.
        if (detail != newDetail) {
            this.detail = info.getOpportunityInfo();
            secondRightButton.setImageResource(detail.getFavouriteStatus() == 1 ? R.drawable.icon_praise_yes : R.drawable.icon_praise_no);
            mTvTitle.setText(detail.getTitle());
            if (TextUtils.isEmpty(detail.getDescription())) {
                mTvDes.setVisibility(View.GONE);
            } else {
                mTvDes.setText(detail.getDescription());
                mTvDes.setVisibility(View.VISIBLE);
            }
            mTvBudget.setText(context.getString(R.string.company_regist_fund, detail.getBudget()));
            mTvCount.setText(detail.getNum() + " " + detail.getUnit());
            // Duration is in seconds; the 1000L makes the multiplication long, since for example
            // 3,000,000 s gives 3,000,000,000 ms, beyond the int maximum of 2,147,483,647.
            mTvTime.setText(DateUtils.formatDate(detail.getDuration() * 1000L, "yyyy/MM/dd HH:mm"));
            mTvPhone.setText(detail.getPhone());
            mTvAddress.setText(detail.getAdr());
            mTvPrefer.setText(detail.getBuyRangeStr());
            bindImages(detail.getImg());
        }

        if (userInfo != newUserInfo) {
            this.userInfo = newUserInfo;
            mTvPublishTime.setText(userInfo.getTimeRange());
            mTvCompany.setText(userInfo.getCompany());
            mTvUserName.setText(userInfo.getName());
            GlideHelper.getAppGlideManager(this).load(userInfo.getHeader()).placeholderResId(R.drawable.icon_defalt_head).into(mCirHead);
            // A distance of -1 hides the view with INVISIBLE, which keeps its layout space.
            if (userInfo.getDistance() != -1) {
                mTvDistance.setText(ErrorUtils.formatDistance(this, userInfo.getCity(), userInfo.getDistance()));
            } else {
                mTvDistance.setVisibility(View.INVISIBLE);
            }
            // The auth badge is shown only when isCheck is 2.
            mIvAuth.setVisibility(userInfo.getIsCheck() == 2 ? View.VISIBLE : View.INVISIBLE);
        }
        mFlBottom.setVisibility(View.VISIBLE);

        // Tag 1 is the open state: with canSee 0 and pushPrice 5 the button is visible with
        // pay_many_for_oppor formatted with 5, and once purchased it is hidden. Tags 2 and 3
        // disable it in grey with a closed or ended text, any other non-zero tag only disables it,
        // and 0 shows a data-error text.
        if (detail.getTag() == 1) {
            if (purchased) {
                mTvContact.setVisibility(View.GONE);
            } else {
                mTvContact.setVisibility(View.VISIBLE);
                mTvContact.setText(getString(R.string.pay_many_for_oppor, detail.getPushPrice()));
            }
        } else if (detail.getTag() != 0) {
            mTvContact.setEnabled(false);
            mTvContact.setBackgroundResource(android.R.color.darker_gray);
            mTvContact.setTextColor(Color.parseColor("#ffffff"));
            if (detail.getTag() == 2) {
                mTvContact.setText(R.string.oppor_stutas_close);
            } else if (detail.getTag() == 3) {
                mTvContact.setText(R.string.oppor_stutas_end);
            }
        } else {
            mTvContact.setText(R.string.data_error_wait);
        }
    }

    /**
     * Only requests the price; the pay menu opens later in showPayPrice.
     */
    @OnClick(R.id.tv_oppor_contact)
    public void onContactClick() {
        if (!checkLogin()) {
            presenter.loadPayPrice(opportunityId);
        }
    }

    public void viewAddress(View view) {
        // The map opens only after purchase; the company falls back to an empty string when no
        // user info has been bound.
        if (detail != null && detail.getCanSee() == 1) {
            String company = userInfo == null ? "" : userInfo.getCompany();
            ViewLocationActivity.start(this, detail.getLocationX(), detail.getLocationY(), company, detail.getAdr());
        }
    }

    @OnClick(R.id.tv_product_call)
    public void onPhoneClick() {
        if (!checkLogin()) {
            // Dialling is skipped when no detail is loaded or the phone is empty.
            if (detail != null && !TextUtils.isEmpty(detail.getPhone())) {
                AppUtils.callPhone(this, detail.getPhone());
            }
        }
    }

    @OnClick(R.id.tv_product_msg)
    public void onMsgClick() {
        if (!checkLogin()) {
            // Opens a chat with the poster's user id and name from the last bound detail and user.
            ChatActivity.start(this, detail.getUserId(), userInfo.getName());
        }
    }

    @OnClick(R.id.ll_oppor_user)
    public void onUserClick() {
        // The poster's display page is only reachable after purchase; otherwise a toast asks the
        // user to pay.
        if (purchased && detail != null) {
            PurchaseDisplayActivity.start(this, detail.getUserId());
        } else {
            ToastUtil.showShortToast(getString(R.string.pay_for_oppor_info), context);
        }
    }

    /**
     * img is a comma-separated list of URLs, so "a.jpg,b.jpg" gives two items; tapping either
     * opens a preview of all of them, whatever the position.
     */
    private void bindImages(String img) {
        // Cleared first so that rebinding on each load does not pile up duplicate items.
        mIilLayout.removeAllItems();
        if (!TextUtils.isEmpty(img)) {
            String[] split = img.split(",");
            IndicatorItem.ItemClickListener itemClickListener = position -> PhotoPreview.builder().setPhotos(new ArrayList<>(Arrays.asList(split))).start(this);
            for (String s : split) {
                IndicatorItem item = new UrlIndicatorItem(this)
                        .setUrl(s)
                        .setDefaultImage(R.drawable.pic_default_335);
                item.setOnItemClickListener(itemClickListener);
                mIilLayout.addItem(item);
            }
        } else {
            // An empty or null list gets a single placeholder item with no click listener.
            mIilLayout.addItem(new UrlIndicatorItem(this).setImageRes(R.drawable.pic_default_335));
        }
        mIilLayout.notifyDataChange();
        // Auto-scroll and the interval both use 5000 ms between pages.
        mIilLayout.startAutoScroll(5000);
        mIilLayout.setInterval(5000);
    }

    @Override
    public void showPayPriceFailed(String er) {
        ToastUtil.showShortToast(er, context);
    }

    @Override
    public void onAliPayFailed(String warning) {
        ToastUtil.showShortToast(warning, context);
    }

    /**
     * Price and balance are kept so that payWithBalance() can compare them. The menu
     * dialog is built once and reused.
     */
    @Override
    public void showPayPrice(int money, int yue) {
        this.price = money;
        this.balance = yue;
        if (payMenuDialog == null) {
            payMenuDialog = new PayMenuDialog(this, true, this);
        }
        payMenuDialog.showWithBalance(money, yue);
    }

    @Override
    public void onCollectFailed(String er) {
        ToastUtil.showShortToast(er, context);
    }

    @Override
    public void onBalancePaySuccess(int oppId) {
        // showSuccessView reloads with the id it is given, so storing opportunityId afterwards
        // does not change that request.
        showSuccessView(oppId);
        opportunityId = oppId;
    }

    @Override
    public void onWxPayCheckFailed(String er) {
        ToastUtil.showShortToast(er, context);
    }

    @Override
    public void startWxPay(WxPayEntity wxPayEntity) {
        PayHelper.sendWeChatPay(getApplication(), wxPayEntity);
        // Kept for PayResultReceiver, which verifies the order once the payment app reports back.
        orderNo = wxPayEntity.getTradeId();
    }

    @Override
    public void onBalancePayFailed(String er) {
        ToastUtil.showShortToast(er, context);
    }

    @Override
    public void onWxPayChecked(int oppId) {
        if (oppId != 0) {
            opportunityId = oppId;
            showSuccessView(oppId);
        }
    }

    @Override
    public void onWxPayFailed(String er) {
        ToastUtil.showShortToast(er, context);
    }

    @Override
    public void showOpportunityInfoFailed(String er) {
        ToastUtil.showShortToast(er, this);
    }

    @Override
    public void startAliPay(CallbackPwdEntity alipayInfo) {
        if (alipayInfo != null) {
            // Stored before the payment starts so that the receiver checks this trade id instead
            // of orderNo.
            payOrderNo = alipayInfo.getTradId();
            PayHelper.getInstance().payAlipay(this, alipayInfo.getPhone());
        }
    }

    @Override
    public void onCollectChanged(int status) {
        // Status 1 means the opportunity is now collected; any other value counts as not collected
        // for both the toast and the icon.
        ToastUtil.showShortToast(getString(status == 1 ? R.string.collect_success : R.string.collect_failed), this);
        secondRightButton.setImageResource(status == 1 ? R.drawable.icon_praise_yes : R.drawable.icon_praise_no);
    }

    @Override
    public void showShareConfig(Share data) {
        if (data !=null){
            shareConfig = data;
            // The share icon appears only once a config has arrived; the dialog is built on the
            // first tap, reused afterwards, and not reopened while it is showing.
            setRightIcon(R.drawable.icon_share, view -> {
                if (shareDialog == null) {
                    this.shareDialog = new ShareDialog(this);
                }
                if (!shareDialog.isShowing()) {
                    shareDialog.showShare(data.getTitle(), data.getContent(), data.getUrl(),data.getImg());
                }
            });
        }

    }

    /**
     * <p>分享分享配置显示失败</p>
     */
    @Override
    public void showShareConfigFailed(String er) {
        Timber.d("OpportunityBuyerActivity-shareConfigFailed-"+er);
    }

    /**
     * <p>显示分享奖励</p>
     */
    @Override
    public void showShareBeans(ShareBeans data) {
        if (data!=null){
            String s2 = "";
            // A positive bean count picks one button label and a red title colour; zero or less
            // picks the other label and grey.
            if (data.getBeans() > 0) {
                s2 = "\u6211\u7b11\u7eb3\u4e86";
            } else {
                s2 = "\u6211\u77e5\u9053\u4e86";
            }
            View contentView = getLayoutInflater().inflate(R.layout.layout_share_success_content, null);
            TextView mTvShareTitle = (TextView) contentView.findViewById(R.id.tv_share_title);
            mTvShareTitle.setTextColor(Color.parseColor(data.getBeans() > 0?"#F7354D":"#9e9e9e"));
            // The title shows a fixed prefix followed by the bean count.
            mTvShareTitle.setText("\u79ef\u5206 +" + data.getBeans());
            ((TextView) contentView.findViewById(R.id.tv_share_des)).setText(data.getInfo());
            new CustomAlertDialog.Builder(this)
                    .setTitle(" \u606d\u559c\u4f60\uff0c\u5206\u4eab\u6210\u529f\uff01")
                    .setCustomView(contentView)
                    .setTitleBackground(ContextCompat.getDrawable(this,R.drawable.bg_orange_solid_top_8dp))
                    .setTitleStyle()
                    .setPositiveButton(s2, null)
                    .setPositiveTextColor(R.color.colorPrimaryOrange)
                    .show();

        }

    }

    /**
     * <p>分享奖励计算失败</p>
     */
    @Override
    public void showShareBeansFailed(String er) {
        Timber.d("OpportunityBuyerActivity-share2BeansFailed-"+er);
    }

    @Override
    public void payWithBalance() {
        // Built once; later calls reuse the dialog, whose confirm handler reads the current price
        // and balance fields at click time.
        if (balancePayDialog == null) {
            balancePayDialog = new CustomAlertDialog.Builder(this)
                    .setTitle(R.string.account_yue_pay)
                    .setMessage(R.string.yue_pay_ask)
                    .setPositiveTextColor(R.color.color_rose_red)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Pays only when the balance covers the price and passes the
                            // remainder: balance 50 and price 30 sends 20. With balance 20 and
                            // price 30 it shows the not-enough dialog, which offers a recharge.
                            if (balance >= price) {
                                presenter.payWithBalance(opportunityId, balance - price);
                            } else {
                                if (notEnoughDialog == null) {
                                    notEnoughDialog = new CustomAlertDialog.Builder(OpportunityBuyerActivity.this)
                                            .setTitle(R.string.cozy_show)
                                            .setMessage(R.string.yue_not_enough)
                                            .setPositiveButton(R.string.recharge_at_now, (dialog1, which1) -> RechargeActivity.start(OpportunityBuyerActivity.this))
                                            .setNegativeButton(R.string.select_again, null)
                                            .setPositiveTextColor(R.color.color_rose_red)
                                            .create();
                                }
                                notEnoughDialog.show();
                            }
                            // The analytics event is logged on every confirm, whether or not the
                            // balance was enough.
                            MobclickAgent.onEvent(getApplication(), "ck_pay", "balance");
                        }
                    }).setNegativeButton(R.string.cancel, null)
                    .create();
        }
        balancePayDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the success overlay, and only a second press leaves the screen.
        if (mSuccessView != null && mSuccessView.isShown()) {
            mSuccessView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * payWithWechat and payWithAlipay both log "ck_pay" with the channel.
     */
    @Override
    public void payWithWechat() {
        presenter.payWithWechat(opportunityId);
        MobclickAgent.onEvent(getApplication(), "ck_pay", "wx");
    }

    @Override
    public void payWithAlipay() {
        presenter.payWithAlipay(opportunityId);
        MobclickAgent.onEvent(getApplication(), "ck_pay", "alipay");
    }

    /**
     * Receives the payment result and checks the order status on success.
     */
    class PayResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing PAY_STATUS extra reads as 2, which the code below handles as a failure.
            Timber.d("OpportunityBuyerActivity-PayResultBroadCase-" + intent.getIntExtra("PAY_STATUS",2));

            if (intent.getAction().equals("com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity.PAY_RESULT")) {
                int payResult = intent.getIntExtra("PAY_STATUS", 2);
                if (payResult == 1) {
                    ToastUtil.showShortToast(getString(R.string.pay_success), context);
                    // The pending Alipay trade id is used first and then cleared, so the next
                    // result falls back to the WeChat orderNo; both channels go through
                    // checkWxPayStatus, whose answer arrives in onWxPayChecked.
                    if (TextUtils.isEmpty(payOrderNo)) {
                        presenter.checkWxPayStatus(orderNo);
                    } else {
                        presenter.checkWxPayStatus(payOrderNo);
                        payOrderNo = null;
                    }
                } else if (payResult == 2) {
                    ToastUtil.showShortToast(getString(R.string.pay_faild), OpportunityBuyerActivity.this.context);
                }
            }
        }
    }

    /**
     * Shows the overlay, starts the 5-second hide timer, lets its button close the overlay early,
     * and reloads the detail so that the contact area reflects the purchase.
     */
    private void showSuccessView(int oppId) {
        mSuccessView.setVisibility(View.VISIBLE);
        hideTimer.start();
        mSuccessView.findViewById(R.id.tv_get_contact).setOnClickListener(view -> mSuccessView.setVisibility(View.GONE));
        presenter.loadOpportunityInfo(oppId);
    }

    /**
     * Runs for 5000 ms with 1000 ms ticks that do nothing; when it finishes it hides the success
     * overlay if it is still visible.
     */
    private CountDownTimer hideTimer = new CountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            if (mSuccessView != null && mSuccessView.isShown()) {
                mSuccessView.setVisibility(View.GONE);
            }
        }
    };
}
