/*
 * Shared base for the role-specific home-screen view models. A subclass supplies its role through
 * getType, and the base loads that role's categories, tracks whether the share tip shows, and
 * opens the search, category, filter, recommendation and sharing screens, logging most taps as
 * analytics events. Categories come from ItemRepository as LiveData for the type. refresh asks the
 * repository again only while that data is missing, then continues with PagingViewModel's own
 * refresh.
 */
package com.syvirio.mmzx.ui.opportunity;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.databinding.ObservableBoolean;

import com.syvirio.mmzx.constant.Roles.RoleLabels;
import com.syvirio.mmzx.data.local.UserSession;
import com.syvirio.mmzx.data.model.ItemDetail;
import com.syvirio.mmzx.data.repository.ItemRepository;
import com.syvirio.mmzx.ui.common.PagingViewModel;
import com.syvirio.mmzx.ui.opportunity.category.CategoryActivity;
import com.syvirio.mmzx.ui.opportunity.filter.FilterResultActivity;
import com.syvirio.mmzx.ui.opportunity.search.SearchActvity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

public abstract class MainViewModel extends PagingViewModel {

    public final ObservableBoolean showShareTip = new ObservableBoolean(false);

    private ItemRepository repository;
    private UserSession localCache;

    protected LiveData<List<ItemDetail>> categories;

    /**
     * getType is called here, before the subclass constructor body runs, so it must not depend on
     * subclass fields; both shown subclasses return constants.
     */
    public MainViewModel(Application app, ItemRepository itemRepository, UserSession localCache) {
        super(app);
        this.repository = itemRepository;
        this.localCache = localCache;
        fetchCategories();
        // Must be assigned before refresh is called, because refresh reads categories.getValue().
        categories = this.repository.getItems(getType());

        // The stored count defaults to -1, so the tip shows until onShareClick stores 1.
        int showCnt = SharedPrefsUtil.getInt2(getApplication(), "showShareTip", -1);
        showShareTip.set(showCnt <= 0);
    }

    public abstract int getType();

    public LiveData<List<ItemDetail>> getCategories() {
        return categories;
    }

    private void fetchCategories() {
        repository.refreshItems(getType());
    }

    public void openRecommend(Context context, int type) {
        RecommendActivity.start(context, type);
        MobclickAgent.onEvent(context.getApplicationContext(), "ck_like_list", RoleLabels.toRoleName(type));
    }

    @Override
    public void refresh() {
        // Categories are fetched again only when categories.getValue() is null or empty, so a populated
        // list is not requested twice.
        if (categories.getValue() == null || categories.getValue().isEmpty()) {
            fetchCategories();
        }
        super.refresh();
    }

    public void openSearch(Context context) {
        SearchActvity.start(context, getType());
        MobclickAgent.onEvent(context.getApplicationContext(), "ck_search");
    }

    /**
     * Signed-in users go to the shared-purchases screen. Otherwise the login screen opens only
     * when context is an Activity. In every case the tip is marked as seen and hidden.
     */
    public void onShareClick(Context context) {
        if (localCache.isLoggedIn()) {
            SharePurchaseActivity.start(context);
        } else if (context instanceof Activity) {
            LoginActivity.start((Activity) context);
        }
        SharedPrefsUtil.putInt2(getApplication(), "showShareTip", 1);
        showShareTip.set(false);
    }

    public void openCategory(Context context) {
        CategoryActivity.start(context);
    }

    public void openFilter(Context context, ItemDetail item) {
        // A null item is ignored and nothing is logged.
        if (item != null) {
            FilterResultActivity.start(context, 0, item.getName(),  getType(), item.getPid());
            MobclickAgent.onEvent(context.getApplicationContext(), "ck_hot", RoleLabels.toRoleName(getType()));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
