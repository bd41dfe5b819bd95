package com.syvirio.mmzx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.helper.RecyclerBinder;
import com.syvirio.mmzx.ui.profile.sale.MyOpportViewModel;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

/**
 * Binds activity_my_opportunity: a progress bar for loading, a text view for empty, and paged
 * results plus refresh/load-more listeners for the list.
 */
public class ActivityMyOpportunityBinding extends android.databinding.ViewDataBinding {
    private final FrameLayout mboundView3;

    private final ProgressBar mboundView4;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView textView;
    public final XRecyclerView recyclerView;
    private MyOpportViewModel viewModel;
    private RefreshListener refreshListener;
    private LoadMoreListener loadMoreListener;
    /**
     * Bits: 1 loading, 2 empty, 4 result, 8 viewModel, 16 full rebind. 0x20/0x40 and 0x80/0x100
     * record the empty and loading branch taken in executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ActivityMyOpportunityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 observed fields, matching local ids 0 loading, 1 empty and 2 result in onFieldChange(int,
        // Object, int).
        super(bindingComponent, root, 3);
        // 4 views. Indexes 0 to 3 are cast below, so layout order must match.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[0];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressBar) bindings[3];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 16 is in every mask used in executeBindings(), so this forces every
            // binding to refresh.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(MyOpportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 0x18, 0x19, 0x1a and 0x1c, so a new viewModel rereads everything.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((MyOpportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids must match those passed to updateRegistration(id, ...) in executeBindings(). Unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeObservableOne((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeObservableTwo((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeObservableList((android.databinding.ObservableField<Resource<PagedResult>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeObservableOne(android.databinding.ObservableBoolean observable, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableTwo(android.databinding.ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableList(android.databinding.ObservableField<Resource<PagedResult>> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this pass set new bits for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean Observable0 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxObservableLoadingBoolean = false;
        int androidxDatabindingViewDataBindingSafeUnboxObservableLoadingViewVISIBLEViewGONE = 0;
        RefreshListener viewModelRefresh = null;
        android.databinding.ObservableBoolean Observable1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxObservableEmptyBoolean = false;
        int androidxDatabindingViewDataBindingSafeUnboxObservableEmptyViewVISIBLEViewGONE = 0;
        Resource viewModelResultData = null;
        MyOpportViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<Resource<PagedResult>> viewModelResult = null;
        LoadMoreListener viewModelLoadMore = null;

        // Example: a loading change alone (1) matches only 0x19. 1 & 0x1a, 1 & 0x1c and 1 & 0x18
        // are all 0, so only the progress bar updates.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        Observable0 = viewModel.loading;
                    }
                    // Called even with null, so slot 0 follows whatever viewModel is current.
                    updateRegistration(0, Observable0);


                if (Observable0 != null) {
                    // read viewModel.loading.get()
                    androidxDatabindingViewDataBindingSafeUnboxObservableLoadingBoolean = Observable0.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxObservableLoadingBoolean) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxObservableLoadingViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxObservableLoadingBoolean ? View.VISIBLE : View.GONE;
            }
            // A null viewModel leaves both listeners null, and null is then passed to
            // setLoadingListeners.
            if (((dirtyFlags & 0x18L) != 0) && (viewModel != null)) {
                // read viewModel::refresh
                if (refreshListener == null) {
                    // Listener objects are reused. withViewModel points them at the current
                    // viewModel.
                    refreshListener = new RefreshListener();
                }
                viewModelRefresh = refreshListener.withViewModel(viewModel);

                // read viewModel::loadNextPage
                if (loadMoreListener == null)
                    loadMoreListener = new LoadMoreListener();
                viewModelLoadMore = loadMoreListener.withViewModel(viewModel);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        Observable1 = viewModel.empty;
                    }
                    updateRegistration(1, Observable1);


                if (Observable1 != null) {
                    // read viewModel.empty.get()
                    androidxDatabindingViewDataBindingSafeUnboxObservableEmptyBoolean = Observable1.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxObservableEmptyBoolean) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.empty.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxObservableEmptyViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxObservableEmptyBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.result
                        viewModelResult = viewModel.result;
                    }
                    updateRegistration(2, viewModelResult);


                // A null viewModel or result passes null data to bindPagedData.
                if (viewModelResult != null) {
                    // read viewModel.result.get()
                    viewModelResultData = viewModelResult.get();
                }
            }
        }
        // Views are written only after all reads, each only when its own mask has a dirty bit.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.textView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxObservableEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            RecyclerBinder.bindPagedData(this.recyclerView, viewModelResultData);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            RecyclerBinder.setLoadingListeners(this.recyclerView, viewModelRefresh, viewModelLoadMore);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // ProgressBar is VISIBLE while loading is true, otherwise GONE.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxObservableLoadingViewVISIBLEViewGONE);
        }
    }

    public static ActivityMyOpportunityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // check tag:layout/activity_my_opportunity_0
        if (!"layout/activity_my_opportunity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyOpportunityBinding(bindingComponent, view);
    }

    public static class LoadMoreListener implements RecyclerBinder.OnLoadMoreListener {
        private MyOpportViewModel viewModel;

        public LoadMoreListener withViewModel(MyOpportViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null for a null viewModel, so no listener gets installed without a target.
            return (viewModel == null) ? null : this;
        }


        @Override
        public void onLoadMore() {
            // Relies on withViewModel having set a non-null viewModel, otherwise this throws
            // NullPointerException.
            viewModel.loadNextPage();
        }
    }

    public static class RefreshListener implements RecyclerBinder.OnRefreshListener {
        private MyOpportViewModel viewModel;

        public RefreshListener withViewModel(MyOpportViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }


        @Override
        public void onRefresh() {
            viewModel.refresh();
        }
    }
}
