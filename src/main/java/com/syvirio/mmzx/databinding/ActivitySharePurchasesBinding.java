/*
 * Binds the share-purchases layout to a SharePurchaseViewModel. The model's result field fills an
 * XRecyclerView, and the list's refresh and load-more gestures call refresh() and loadNextPage().
 * Taps on the share image and the title text call onShareClick and onRulesClick with the tapped
 * view. Only one observable is watched, so mDirtyFlags uses three bits: 1 for a result change, 2
 * for a new model and 4 for a full invalidate. executeBindings rebinds the list on any of them and
 * attaches the listeners only on an invalidate.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.helper.RecyclerBinder;
import com.syvirio.mmzx.ui.opportunity.SharePurchaseViewModel;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class ActivitySharePurchasesBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLoadMoreListener.Listener, android.databinding.generated.callback.OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sDataBindingComponent;
    private static final SparseIntArray sViewsWithIds;

    static {
        sDataBindingComponent = null;
        // Null because every bound view is found by its binding tag, none by id.
        sViewsWithIds = null;
    }

    public final ImageView shareImage;
    public final XRecyclerView recyclerView;
    private final LinearLayout headerLayout;
    private final RecyclerBinder.OnRefreshListener mCallback3;
    private final TextView titleText;
    // bit set of changes still waiting to be applied in executeBindings()
    private long mDirtyFlags;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final RecyclerBinder.OnLoadMoreListener mCallback4;
    private SharePurchaseViewModel viewModel;

    public ActivitySharePurchasesBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 matches the single local field id dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        mDirtyFlags = -1L;
        // Fills 4 slots, each a tagged view; the tags are cleared below once mapped.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sDataBindingComponent, sViewsWithIds);
        recyclerView = (XRecyclerView) bindings[3];
        recyclerView.setTag(null);
        headerLayout = (LinearLayout) bindings[0];
        headerLayout.setTag((Object) null);
        titleText = (TextView) bindings[2];
        titleText.setTag((Object) null);
        shareImage = (ImageView) bindings[1];
        shareImage.setTag((Object) null);
        setRootTag(root);
        // Source ids 1 and 2 separate the share-image and title clicks; 3 and 4 are the only
        // refresh and load-more sources.
        mCallback3 = new android.databinding.generated.callback.OnRefreshListener(this, 3);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback4 = new android.databinding.generated.callback.OnLoadMoreListener(this, 4);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public static ActivitySharePurchasesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if ("layout/activity_share_purchases_0".equals(view.getTag())) {
            return new ActivitySharePurchasesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because bit 4 alone already triggers every update in
            // executeBindings().
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    public void setViewModel(SharePurchaseViewModel sharePurchaseViewModel) {
        viewModel = sharePurchaseViewModel;
        synchronized(this) {
            // Bit 2 makes the next pass re-read the result field from the new model.
            mDirtyFlags |= 2L;
        }

        // 13 is the only variable id that setVariable(int, Object) accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((SharePurchaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the result field registered in executeBindings(); no other id is ever
        // registered.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableField<Resource<PagedResult>>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableField<Resource<PagedResult>> viewModelResult, int fieldId) {
        // Only fieldId 0, a whole-observable change, sets bit 1; other ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets a change during this pass set fresh
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        com.syvirio.mmzx.data.model2.Resource viewModelResultGet = null;
        SharePurchaseViewModel viewModel = this.viewModel;
        // 7 is 1 | 2 | 4, so any pending bit re-reads the result. For example, setViewModel gives
        // 2: 2 & 7 is nonzero, so the list is rebound, but 2 & 4 is zero, so the listeners are
        // left alone.
        if ((dirtyFlags & 7L) != 0L) {
            ObservableField viewModelResult = viewModel != null ? viewModel.result : null;
            // Registers local id 0 on the current model's field, replacing the old model's
            // registration; null registers nothing.
            updateRegistration(0, viewModelResult);
            viewModelResultGet = (Resource) (viewModelResult != null ? viewModelResult.get() : null);
        }
        // With no model or no result, bindPagedData still receives null.
        if ((dirtyFlags & 7L) != 0L) {
            // data:viewModel.Items
            RecyclerBinder.bindPagedData(recyclerView, viewModelResultGet);
        }

        // Only invalidateAll sets 4, so the paging and click listeners are attached once.
        if ((dirtyFlags & 4L) != 0L) {
            // data:viewModel
            // startRefresh:mCallback3
            // startLoadMore:mCallback4
            RecyclerBinder.setLoadingListeners(recyclerView, mCallback3, mCallback4);
            titleText.setOnClickListener(mCallback2);
            shareImage.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // With no model the refresh gesture is ignored.
        SharePurchaseViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.refresh();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean viewModelNotNull;
        // Source 1, the share image, calls onShareClick, and source 2, the title text, calls
        // onRulesClick. Both receive the tapped view, and nothing runs without a model.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SharePurchaseViewModel viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onRulesClick(view);
                }
            }
        } else {
            SharePurchaseViewModel viewModel1 = this.viewModel;
            viewModelNotNull = viewModel1 != null;
            if (viewModelNotNull) {
                viewModel1.onShareClick(view);
            }
        }
    }

    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // With no model the load-more gesture is ignored.
        SharePurchaseViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.loadNextPage();
        }
    }
}
