/*
 * Supplies the product grid's pages by forwarding page and page size to fetchMyProducts and
 * routing results through PagingViewModel.
 */
package com.syvirio.mmzx.ui.profile.product;

import android.app.Application;

import com.syvirio.mmzx.data.repository.ListApi;
import com.syvirio.mmzx.ui.common.PagingViewModel;

public class SaleProductViewModel extends PagingViewModel {

    private ListApi repository;

    public SaleProductViewModel(Application application, ListApi repository) {
        super(application);
        this.repository = repository;
        // Runs after repository is assigned, so the first page is requested as soon as the model
        // is created.
        refresh();
    }

    @Override
    protected void loadPage(int page, int pageSize) {
        repository.fetchMyProducts(page, pageSize).subscribe(toSuccessResult(), toErrorResult());
    }

}
