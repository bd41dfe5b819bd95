/*
 * Drives the buyer screen for one opportunity: each request goes through ApiService on the io
 * scheduler, and its outcome reaches the attached view on the Android main thread. A response with
 * error code "0" goes to the view's success method. Any other code passes the server's message to
 * the failure method, and a thrown error shows a localized string resource instead. The price and
 * balance-payment paths also write a balance into localStore before the view is told. Each request
 * keeps its Disposable in its own field, and onComplete disposes them and drops the view. The view
 * must be attached before any response arrives, since every callback calls it directly.
 */
package com.syvirio.mmzx.ui.opportunity.buyer;

import android.content.Context;
import android.text.TextUtils;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.network.ApiService;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import timber.log.Timber;

import io.reactivex.disposables.Disposable;

public class OpportunityBuyerPresenter implements OpportunityBuyerContract.Presenter {

    /**
     * One handle per request kind, kept so onComplete can dispose all nine; a new request of the
     * same kind overwrites its field.
     */
    private Disposable aliPaySub;
    private Disposable checkWxPaySub;
    private Disposable payPriceSub;
    private Disposable opporInfoSub;
    private Disposable shareConfigSub;
    private Disposable shareBeansSub;
    private Disposable praiseSub;
    private Disposable wxPaySub;
    private Disposable yuePaySub;

    private final Context context;
    private ApiService repository;
    private OpportunityBuyerContract.View view;

    /**
     * Stays 0 when the matching preference is empty. Both coordinates are fixed at construction
     * and sent unchanged with every loadOpportunityInfo call, so later preference changes are not
     * picked up by this instance.
     */
    private double longitude = 0;
    private double latitude = 0;


    /**
     * Receives balance writes from loadPayPrice and payWithBalance; the constructor does not set
     * it, so it must be assigned before either request returns code "0".
     */
    UserDao localStore;

    @Override
    public void attachView(Object view) {
        // Casts the generic argument, so passing anything other than an
        // OpportunityBuyerContract.View throws ClassCastException.
        setView((OpportunityBuyerContract.View) view);
    }

    public OpportunityBuyerPresenter(Context context, ApiService repository) {
        this.repository = repository;
        this.context = context;
        // A missing key falls back to the empty default and leaves longitude at 0; stored text
        // "116.4" becomes 116.4, while non-numeric text makes Double.valueOf throw
        // NumberFormatException out of the constructor.
        String long0 = SharedPrefsUtil.getString2(context, "longitude", "");
        if (! TextUtils.isEmpty(long0)){
            longitude = Double.valueOf(long0);
        }
        String lati = SharedPrefsUtil.getString2(context, "latitude", "");
        if (! TextUtils.isEmpty(lati)){
            latitude = Double.valueOf(lati);
        }
    }

    /**
     * A null handle, meaning that request never ran, is skipped. dispose() is called only when isDisposed()
     * returns false.
     */
    private void dispose(Disposable disposable) {
        if (disposable != null && ! disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setView(OpportunityBuyerContract.View view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        // Disposing stops pending responses from reaching their callbacks. The view is cleared
        // last, so setView or attachView must run again before any new request can report back.
        dispose(opporInfoSub);
        dispose(yuePaySub);
        dispose(payPriceSub);
        dispose(checkWxPaySub);
        dispose(wxPaySub);
        dispose(aliPaySub);
        dispose(shareConfigSub);
        dispose(praiseSub);
        dispose(shareBeansSub);
        this.view = null;
    }

    /**
     * 获取商机详情
     */
    public void loadOpportunityInfo(int id) {
        // Cancels a detail request that is still running, so if id 5 and then id 6 are requested,
        // only the answer for 6 can reach showOpportunityInfo.
        dispose(opporInfoSub);
        opporInfoSub = repository.getOpportunityInfo(id,longitude,latitude)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    Timber.i("getOpporInfo-succese- %s", response);
                    // Error code "0" is the success signal used by every request here: data goes
                    // to the view, while any other code shows the server's own message.
                    if (response.getErrorCode().equals("0")) {
                        view.showOpportunityInfo(response.getData());
                    } else {
                        view.showOpportunityInfoFailed(response.getMsg());
                    }
                }, throwable -> {
                    Timber.d("getOpporInfo-throwable-" + throwable.getMessage(), new Object[0]);
                    // A transport or parsing failure carries no server message, so the
                    // get_msg_failed string is shown instead.
                    view.showOpportunityInfoFailed(context.getString(R.string.get_msg_failed));
                });
    }

    /**
     * 获取支付价格
     */
    public void loadPayPrice(int publishId) {
        dispose(payPriceSub);
        payPriceSub = repository.getPayPrice(publishId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnNext(response -> {
                    // erstMoney is stored only on success. This step sits ahead of the
                    // AndroidSchedulers.mainThread() step, while the view calls sit after it; keep each on its
                    // side when editing the chain.
                    if ("0".equals(response.getErrorCode())) {
                        localStore.updateBalance(response.getData().getErstMoney());
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.i("getPayPrice-succese- %s", response);
                    if (response.getErrorCode().equals("0")) {
                        // Both figures come from the same data object whose erstMoney was already
                        // written to localStore on the io thread.
                        view.showPayPrice(response.getData().getPushPrice(),response.getData().getErstMoney());
                    } else {
                        view.showPayPriceFailed(response.getMsg());
                    }
                }, throwable -> {
                    Timber.d("getPayPrice-throwable-%s", throwable.getMessage());
                    view.showPayPriceFailed(context.getString(R.string.get_msg_failed));
                });
    }

    /**
     * 余额支付
     */
    public void payWithBalance(int publishId, int newBalance) {
        dispose(yuePaySub);
        // newBalance comes from the caller, not from the response. It is written to localStore
        // only when the server answers "0", so a rejected or failed payment leaves the stored
        // balance unchanged.
        yuePaySub = repository.balancePay(publishId)
                .doOnNext(response -> {
                    if ("0".equals(response.getErrorCode())) {
                        localStore.updateBalance(newBalance);
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.i("yuePay-succese- %s", response);
                    if (response.getErrorCode().equals("0")) {
                        // Success reports the publishId echoed in the response data rather than
                        // the argument.
                        view.onBalancePaySuccess(response.getData().getPublishId());
                    } else {
                        view.onBalancePayFailed(response.getMsg());
                    }
                }, throwable -> {
                    Timber.d("yuePay-throwable-%s", throwable.getMessage());
                    view.onBalancePayFailed(context.getString(R.string.pay_faild));
                });
    }

    /**
     * 微信支付
     */
    public void payWithWechat(int publishId) {
        dispose(wxPaySub);
        wxPaySub = repository.wxPay(publishId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.i("wxPay-succese- %s", response);
                    if (response.getErrorCode().equals("0")) {
                        // The whole response data goes to startWxPay; unlike payWithBalance,
                        // nothing is written to localStore on this path.
                        view.startWxPay(response.getData());
                    } else {
                        view.onWxPayFailed(response.getMsg());
                    }
                }, throwable -> {
                    Timber.d("wxPay-throwable-" + throwable.getMessage(), new Object[0]);
                    view.onWxPayFailed(context.getString(R.string.pay_faild));
                });
    }

    /**
     * 检查微信支付结果
     */
    public void checkWxPayStatus(String outTradeNo) {
        dispose(checkWxPaySub);
        // outTradeNo is sent as given. A "0" answer passes its publishId to onWxPayChecked, and
        // any other code reports a failed check with the server's message.
        checkWxPaySub = repository.checkWxPayStatus(outTradeNo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.i("checkWxPayStatus-succese- %s", response);
                    if (response.getErrorCode().equals("0")) {
                        view.onWxPayChecked(response.getData().getPublishId());
                    } else {
                        view.onWxPayCheckFailed(response.getMsg());
                    }
                }, throwable -> {
                    Timber.d("checkWxPayStatus-throwable-" + throwable.getMessage(), new Object[0]);
                    view.onWxPayCheckFailed(context.getString(R.string.pay_faild));
                });
    }

    /**
     * 阿里支付
     */
    public void payWithAlipay(int publishId) {
        dispose(aliPaySub);
        aliPaySub = repository.aliPay(publishId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.i("aliPay-succese- %s", response);
                    if (response.getErrorCode().equals("0")) {
                        // As with WeChat, the response data is handed to the view whole and
                        // nothing is stored locally.
                        view.startAliPay(response.getData());
                    } else {
                        view.onAliPayFailed(response.getMsg());
                    }
                }, throwable -> {
                    Timber.d("aliPay-throwable-" + throwable.getMessage(), new Object[0]);
                    view.onAliPayFailed(context.getString(R.string.pay_faild));
                });
    }

    /**
     * 收藏商机
     */
    public void collectPraise(int publishId) {
        dispose(praiseSub);
        // The server toggles the state, and the view is given the favourite value from the
        // response rather than a locally flipped one, so repeated taps follow the server.
        praiseSub = repository.toggleFavourite(publishId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    Timber.i("praiseCollect Success %s", response);
                    if ("0".equals(response.getErrorCode())) {
                        view.onCollectChanged(response.getData().getFavourite());
                    } else {
                        view.onCollectFailed(response.getMsg());
                    }
                }, throwable -> {
                    Timber.i("praiseCollect failed %s", throwable.getMessage());
                    view.onCollectFailed(context.getString(R.string.collect_cancel_failed));
                });
    }

    /**
     * 获取分享配置
     */
    public void loadShareConfig(int publishId) {
        // The first argument is always the fixed value 2. onComplete disposes whatever handle this
        // field holds when it runs.
        shareConfigSub = repository.getShareConfig(2, publishId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.d("shareConfig-onsuccess-" + response, new Object[0]);
                    if ("0".equals(response.getErrorCode())) {
                        view.showShareConfig(response.getData());
                    } else {
                        view.showShareConfigFailed(response.getMsg());
                    }
                }, throwable -> {
                    Timber.d("shareConfig-onfaild-" + throwable.getMessage(), new Object[0]);
                    view.showShareConfigFailed(context.getString(R.string.get_msg_failed));
                });
    }

    /**
     * 分享换豆
     */
    public void loadShareBeans(int publishId) {
        // The response data goes to showShareBeans unchanged; failures use the same get_msg_failed
        // string as the detail and price loads.
        shareBeansSub = repository.getShareBeans(publishId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Timber.d("share2Beans-onsuccess-" + response, new Object[0]);
                    if ("0".equals(response.getErrorCode())) {
                        view.showShareBeans(response.getData());
                    } else {
                        view.showShareBeansFailed(response.getMsg());
                    }
                }, throwable -> {
                    Timber.d("share2Beans-onfaild-" + throwable.getMessage(), new Object[0]);
                    view.showShareBeansFailed(context.getString(R.string.get_msg_failed));
                });
    }

}
