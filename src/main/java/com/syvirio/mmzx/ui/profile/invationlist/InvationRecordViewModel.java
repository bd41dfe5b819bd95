/*
 * Loads invite records page by page for the filter chosen with setPage. Each success or error is
 * wrapped in a Resource and delivered to handleResult from PagingViewModel.
 */
package com.syvirio.mmzx.ui.profile.invationlist;

import android.app.Application;

import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.common.PagingViewModel;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.disposables.Disposable;

/**
 * 邀请亲友历史记录ViewModel
 */
public class InvationRecordViewModel extends PagingViewModel {

    private InvationRecordRepository repository;
    private Disposable disposable;
    /**
     * Passed to fetchRecords as roleType and kept separate from loadPage's pageIndex; it starts at
     * 1.
     */
    private int page = 1;

    public InvationRecordViewModel(Application application, InvationRecordRepository repository) {
        super(application);
        this.repository = repository;
    }

    void setPage(int page) {
        this.page = page;
        refresh();
    }

    @Override
    protected void loadPage(int pageIndex, int pageSize) {
        // Disposing an unfinished request first means only the latest request's result or error
        // reaches handleResult.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = repository.fetchRecords(pageIndex, pageSize, page)
                .subscribe(invationRecord -> handleResult(Resource.success(invationRecord))
                        , throwable -> handleResult(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null)));
    }


    @Override
    protected void cancelLoad() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
