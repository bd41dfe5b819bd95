/*
 * Makes the recharge screen's server calls (balance, wx and Alipay order creation, wx payment
 * status and the preset amount list) on Schedulers.io() and hands the results to the view on the
 * main thread. A response counts as success only when its code is "0"; otherwise its msg goes to
 * the matching error callback, and transport errors show a generic string from context. Each call
 * kind has its own Disposable, and onComplete cancels them all and clears the view. context and
 * balanceStore are set after construction by RechargePresenterInjector.
 */
package com.syvirio.mmzx.ui.user.recharge;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.model.MineBalance;
import com.syvirio.mmzx.data.network.ApiService;

import timber.log.Timber;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RechargePresenter implements RechargeContract.Presenter {
    /**
     * Package-private so RechargePresenterInjector can fill them in after the constructor; they
     * are null until then.
     */
    Context context;
    UserDao balanceStore;

    private ApiService apiService;

    private RechargeContract.View view;
    private Disposable balanceSubscription;
    private Disposable wxPaySubscription;
    private Disposable wxStatusSubscription;
    private Disposable aliPaySubscription;
    private Disposable moneyListSubscription;

    public RechargePresenter(ApiService apiService) {
        this.apiService = apiService;
        Timber.tag("test").i(" dagger:%s rep:%s", this, apiService);
    }


    /**
     * Skips null and already-disposed handles, so it can be called for requests that never
     * started.
     */
    private void dispose(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }

    }

    @Override
    public void attachView(RechargeContract.View view) {
        this.view = view;
    }

    /**
     * Disposed subscriptions deliver nothing further, so a late response cannot reach the cleared
     * view.
     */
    @Override
    public void onComplete() {
        dispose(balanceSubscription);
        dispose(wxPaySubscription);
        dispose(moneyListSubscription);
        dispose(aliPaySubscription);
        dispose(wxStatusSubscription);
        view = null;
    }

    public void loadBalance() {
        dispose(balanceSubscription);
        // doOnNext sits upstream of observeOn, so the local balance write runs on the io thread,
        // before the response reaches the main thread.
        balanceSubscription = apiService.fetchBalance()
                // store the fetched balance locally before delivering the result
                .doOnNext(apiResponse -> {
                    MineBalance mineBalance = apiResponse.getData();
                    // Only a response with code "0" and non-null data updates the store; any other
                    // response leaves the stored balance as it was.
                    if (mineBalance != null && "0".equals(apiResponse.getCode())) {
                        balanceStore.updateBalance(mineBalance.getBalance());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> {
                            Timber.i("mineYue Success %s", apiResponse);
                            if ("0".equals(apiResponse.getCode())) {
                            }
                        },
                        throwable -> Timber.i("mineYue faild %s", throwable.getMessage()));
    }


    public void requestWxPay(int money) {
        // Drops any earlier order request, so the view sees only the order for the latest amount.
        dispose(wxPaySubscription);
        wxPaySubscription = apiService.createWxOrder(money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Timber.i("wxPay-succese- %s", response);
                            if (response.getCode().equals("0")) {
                                // On code "0" the data is the order the activity launches; its
                                // trade id is later passed to checkWxPayStatus.
                                view.showWxPayOrder(response.getData());
                            } else {
                                view.showWxPayError(response.getMsg());
                            }
                        },
                        throwable -> {
                            Timber.d("wxPay-throwable-" + throwable.getMessage());
                            view.showWxPayError(context.getString(R.string.charge_faild));
                        });
    }

    public void checkWxPayStatus(String orderId) {
        dispose(wxStatusSubscription);
        wxStatusSubscription = apiService.checkWxPay(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Timber.i("checkWxPayStatus-succese- %s", response);
                            if (response.getCode().equals("0")) {
                                // Forwards the price from the confirmed order; the activity
                                // responds by reloading the balance.
                                view.showChargeSuccess(response.getData().getPrice());
                            } else {
                                view.showWxStatusError(response.getMsg());
                            }
                        },
                        throwable -> {
                            Timber.d("checkWxPayStatus-throwable-" + throwable.getMessage());
                            view.showWxStatusError(context.getString(R.string.charge_faild));
                        });
    }

    public void requestAliPay(int money) {
        dispose(aliPaySubscription);
        // Same flow as requestWxPay, reported through the Alipay callbacks.
        aliPaySubscription = apiService.createAliOrder(money)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Timber.i("aliPay-succese- %s", response);
                            if (response.getCode().equals("0")) {
                                view.showAliPayOrder(response.getData());
                            } else {
                                view.showAliPayError(response.getMsg());
                            }
                        },
                        throwable -> {
                            Timber.d("aliPay-throwable-" + throwable.getMessage());
                            view.showAliPayError(context.getString(R.string.charge_faild));
                        });
    }


    public void loadMoneyList() {
        // The result goes to showMoneyList, which also preselects the first preset; failures show
        // get_msg_failed.
        moneyListSubscription = apiService.fetchMoneyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            Timber.i("moneyList-succese- %s", response);
                            if (response.getCode().equals("0")) {
                                view.showMoneyList(response.getData());
                            } else {
                                view.showMoneyListError(response.getMsg());
                            }
                        },
                        throwable -> {
                            Timber.d("moneyList-throwable-" + throwable.getMessage());
                            view.showMoneyListError(context.getString(R.string.get_msg_failed));
                        });
    }
}
