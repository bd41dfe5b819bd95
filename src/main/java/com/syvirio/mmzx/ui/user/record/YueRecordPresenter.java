package com.syvirio.mmzx.ui.user.record;

import android.content.Context;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.network.ApiService;

/**
 * Presenter of `YueRecordActivity`
 */
public class YueRecordPresenter implements YueRecordContract.Presenter {
    /**
     * Holds the subscription of the latest loadRecords call, and onComplete disposes it.
     */
    private io.a.b.b_2 disposable;
    private ApiService repository;
    private YueRecordContract.View2 view;
    /**
     * Set after construction by YueRecordPresenter_MembersInjector and used for the failure
     * message.
     */
    Context context;

    public YueRecordPresenter(ApiService repository) {
        this.repository = repository;
        f.a.a_2.a("test").b(" dagger:%s rep:%s", this, repository);
    }

    @Override
    public void attachView(YueRecordContract.View2 view) {
        this.view = view;
    }

    /**
     * Accepts null, so onComplete works even before any request has started.
     */
    private void dispose(io.a.b.b_2 disposable) {
        if (disposable != null && !disposable.b()) {
            disposable.a();
        }
    }

    @Override
    public void onComplete() {
        dispose(disposable);
        // After this the view is null, so results arriving later have no view.
        view = null;
    }

    public void loadRecords(int page, int pageSize) {
        disposable = repository.getBalanceList(page, pageSize)
                .b(io.a.g.a_2.b())
                .a(io.a.a.b.a_2.a())
                .a(response -> {
                    f.a.a_2.b("yueRecord-succese- %s", response);
                    // Error code "0" means success. Any other code passes the server message to
                    // showError.
                    if (response.getErrorCode().equals("0")) {
                        view.showRecords(response.getData().getList());
                    } else {
                        view.showError(response.getMsg());
                    }
                }, throwable -> {
                    f.a.a_2.a("yueRecord-throwable-" + throwable.getMessage(), new Object[0]);
                    // Request failures show a fixed string rather than the throwable's message.
                    view.showError(context.getString(R.string.get_msg_failed));
                });
    }

}
