/*
 * Paged list of shared purchases. loadPage fetches each page from ItemRepository and hands it to
 * PagingViewModel's success and error handlers. The two click handlers open the sharing screen and
 * the rules web page.
 */
package com.syvirio.mmzx.ui.opportunity;

import android.app.Application;
import android.view.View;

import com.syvirio.mmzx.data.repository.ItemRepository;
import com.syvirio.mmzx.ui.common.PagingViewModel;
import com.syvirio.mmzx.ui.opportunity.share.SharePurchasingActivity;
import com.syvirio.mmzx.ui.web.WebActivity;

public class SharePurchaseViewModel extends PagingViewModel {

    private ItemRepository repository;

    public SharePurchaseViewModel(Application app, ItemRepository itemRepository) {
        super(app);
        this.repository = itemRepository;
        // Loading starts once the repository is set.
        refresh();
    }

    @Override
    protected void loadPage(int index, int size) {
        repository.fetchSharedPurchases(index, size).subscribe(toSuccessResult(), toErrorResult());

    }

    public void onShareClick(View view) {
        SharePurchasingActivity.start(view.getContext());

    }

    public void onRulesClick(View view) {
        WebActivity.start(view.getContext(), "","http://web.example/offerRules.html");
    }
}
