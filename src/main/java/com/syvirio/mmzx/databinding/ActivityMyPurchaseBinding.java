/*
 * Binds the purchase-list layout to a PagingViewModel. It feeds the model's loading flag, empty
 * flag and paged result into a progress bar, an empty-publish panel and an XRecyclerView, and it
 * sends the list's pull-to-refresh and load-more gestures back to the model. Observable changes
 * and setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views whose mask matches. Bit
 * 0x1 is loading, 0x2 empty, 0x4 result, 0x8 a new model and 0x10 a full invalidate.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.common.PagingViewModel;
import com.syvirio.mmzx.ui.helper.RecyclerBinder;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class ActivityMyPurchaseBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnLoadMoreListener.Listener,
        android.databinding.generated.callback.OnRefreshListener.Listener {

    /**
     * Null means the layout has no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sDataBindingComponent = null;
    /**
     * Maps view ids to slots of the constructor's bindings array, for views found by id rather
     * than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
        sViewsWithIds.put(R.id.empty_publish, 6);
    }

    public final Button publishButton;
    public final TextView emptyText;
    public final View includeView;
    public final XRecyclerView recyclerView;
    // bit set of changes still waiting to be applied in executeBindings()
    private long mDirtyFlags = -1L;
    private final FrameLayout emptyView;
    private final ProgressBar loadingProgress;
    private final LinearLayout emptyPublishLayout;
    private final RecyclerBinder.OnLoadMoreListener mCallback2;
    private PagingViewModel viewModel;
    private final RecyclerBinder.OnRefreshListener mCallback1;

    public ActivityMyPurchaseBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 matches the number of local field ids dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 3);
        // Walks the view tree into 7 slots: slots 0 to 3 are the tagged views bound below, and
        // slots 4 to 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sDataBindingComponent, sViewsWithIds);
        this.publishButton = (Button) bindings[6];
        this.emptyText = (TextView) bindings[5];
        this.includeView = (View) bindings[4];
        this.recyclerView = (XRecyclerView) bindings[1];
        // Clearing the tag after mapping removes the binding marker from the view.
        this.recyclerView.setTag(null);
        this.emptyView = (FrameLayout) bindings[0];
        this.emptyView.setTag(null);
        this.emptyPublishLayout = (LinearLayout) bindings[2];
        this.emptyPublishLayout.setTag(null);
        this.loadingProgress = (ProgressBar) bindings[3];
        this.loadingProgress.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnLoadMoreListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        // Called last, so the first binding pass updates every view and attaches the paging
        // listeners.
        invalidateAll();
    }

    public static ActivityMyPurchaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/activity_my_purchase_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyPurchaseBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because 0x10 is in every mask of executeBindings(), so
            // it already covers any bits that were pending.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is still waiting for executeBindings().
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(PagingViewModel viewModel) {
        // Bit 0x8 makes executeBindings() re-read loading, empty and result from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 13 is the variable id that setVariable(int, Object) accepts for the model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((PagingViewModel) variable);
        } else {
            // Any other id leaves the binding unchanged and returns false, so the caller can tell
            // the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls in executeBindings(): 0 is the loading
        // flag, 1 the empty flag and 2 the result field.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelHasMore((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelItems((ObservableField<Resource<PagedResult>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets a bit; other ids return false and
        // schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHasMore(ObservableBoolean ViewModelEmpty, int fieldId) {
        // Sets 0x2 for the model's empty flag, which drives the empty-publish panel.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableField<Resource<PagedResult>> ViewModelItems, int fieldId) {
        // Sets 0x4 so the next pass re-reads the result and rebinds the list.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvirio.mmzx.data.model2.Resource viewModelItems = null;
        int viewModelLoadingViewGONEVISIBLE = 0;
        PagingViewModel viewModel = this.viewModel;
        int viewModelHasMoreViewGONEVISIBLE = 0;
        ObservableBoolean viewModelLoading = null;

        // 0x1f is the union of all five bits, so the model is not read when nothing is pending.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is loading (0x1), a new model (0x8) or an invalidate (0x10). For example, a
            // loading change alone gives 0x1, which passes here but fails 0x1a and 0x1c, so only
            // the progress bar is touched.
            if ((dirtyFlags & 0x19L) != 0) {
                viewModelLoading = (viewModel != null) ? viewModel.loading : null;
                // Registers local id 0 on the current model's flag, replacing the old model's
                // registration; a null model registers nothing.
                updateRegistration(0, viewModelLoading);

                // A null model or a null field counts as false, which hides the progress bar.
                final boolean viewModelLoadingbGet = viewModelLoading != null ? viewModelLoading.get() : false;
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelLoadingbGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                viewModelLoadingViewGONEVISIBLE = viewModelLoadingbGet ? View.VISIBLE : View.GONE;
            }
            // 0x1a is the empty flag (0x2), a new model or an invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {
                final ObservableBoolean viewModelEmpty = (viewModel != null) ? viewModel.empty : null;
                updateRegistration(1, viewModelEmpty);

                final boolean viewModelEmptyGet = (viewModelEmpty != null) ? viewModelEmpty.get() : false;
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModelEmptyGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // GONE rather than INVISIBLE, so the hidden panel takes no space.
                viewModelHasMoreViewGONEVISIBLE = viewModelEmptyGet ? View.VISIBLE : View.GONE;
            }
            // 0x1c is the result field (0x4), a new model or an invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {
                final ObservableField<Resource<PagedResult>> viewModelItemsField = (viewModel != null) ? viewModel.result : null;
                updateRegistration(2, viewModelItemsField);
                viewModelItems = (viewModelItemsField != null) ? viewModelItemsField.get() : null;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With no model or no result, bindPagedData still receives null.
            RecyclerBinder.bindPagedData(this.recyclerView, viewModelItems);
        }
        // Only invalidateAll sets 0x10, so the refresh and load-more listeners are
        // attached once, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            // data:viewModel
            // startRefresh:mCallback1
            // startLoadMore:mCallback2
            RecyclerBinder.setLoadingListeners(this.recyclerView, mCallback1, mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // data:viewModel.Empty
            this.emptyPublishLayout.setVisibility(viewModelHasMoreViewGONEVISIBLE);
        }
        // Uses the same 0x19 mask as the read above, so the visibility applied here is always the
        // value computed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            // data:viewModel.Loading
            this.loadingProgress.setVisibility(viewModelLoadingViewGONEVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // Reads the field once into a local so the null check and the call use the same model;
        // with no model the gesture is ignored.
        final PagingViewModel viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.loadNextPage();
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        final PagingViewModel viewModel = this.viewModel;
        final boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {

            viewModel.refresh();
        }
    }
}
