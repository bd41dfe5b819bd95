/*
 * Base for view models that load a list one page at a time. A subclass implements loadPage to
 * fetch a page, and refresh and loadNextPage are the only callers. The fetch reports back through
 * the consumers built by toSuccessResult and toErrorResult, which both go to handleResult.
 * handleResult advances currentPage and sets the observable flags and result that the view binds
 * to. When the model is cleared, onCleared calls the cancelLoad hook and then the clearResources
 * hook, in that order.
 */
package com.syvirio.mmzx.ui.common;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.util.ErrorUtils;

import io.reactivex.functions.Consumer;

public abstract class PagingViewModel extends AndroidViewModel {

    protected int currentPage = 0;
    protected int pageSize = 20;
    public ObservableField<Resource<PagedResult>> result = new ObservableField<>();
    public ObservableBoolean loading = new ObservableBoolean();
    public ObservableBoolean empty = new ObservableBoolean();
    public ObservableBoolean error = new ObservableBoolean();

    public PagingViewModel(Application app) {
        super(app);
    }

    public void refresh() {
        // The loading flag is raised only while no page has arrived yet, so a pull-to-refresh over
        // a shown list does not set it again.
        if (currentPage == 0) {
            loading.set(true);
        }
        empty.set(false);
        // Refresh always restarts from page 1. currentPage moves only when it arrives, so after a
        // failed refresh the next page follows the pages still shown.
        loadPage(1, pageSize);
    }

    public void loadNextPage() {
        loadPage(currentPage + 1, pageSize);
    }

    protected abstract void loadPage(int page, int pageSize);

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelLoad();
        clearResources();
    }

    protected void cancelLoad() {
    }

    protected void clearResources() {
    }

    /**
     * A null resource is ignored and every flag keeps its value. Example: a success for page 1
     * with an empty list sets currentPage to 1 and then empty to true. The same for page 3 keeps
     * empty false, because the check reads the already updated currentPage. An error leaves
     * currentPage as it was.
     */
    protected void handleResult(Resource<PagedResult> paged) {
        if (paged != null) {
            // status 2: success, 4: error
            if (paged.status == Resource.SUCCESS && paged.data != null) {
                currentPage = paged.data.getPage();
            }
            if (paged.status == Resource.SUCCESS) {
                error.set(false);
            }
            if (paged.status == Resource.ERROR) {
                error.set(true);
            } else if (paged.data == null || paged.data.getList() == null || paged.data.getList().isEmpty()) {
                if (currentPage <= 1) {
                    empty.set(true);
                }
            }
            result.set(paged);
            loading.set(false);
        }
    }

    /**
     * The type T is not used: the response is wrapped as a raw PagedResult.
     */
    protected <T> Consumer<PagedResult<T>> toSuccessResult() {
        return response -> {
            handleResult(Resource.success(response));
        };
    }

    /**
     * The message comes from ErrorUtils with the application context, and the error carries no
     * data.
     */
    protected Consumer<? super Throwable> toErrorResult() {
        return throwable -> {
            handleResult(Resource.error(ErrorUtils.getErrorMessage(getApplication(), throwable), null));
        };
    }
}
