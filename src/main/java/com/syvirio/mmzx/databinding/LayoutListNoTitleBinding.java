/*
 * Connects a paged list screen to a PagingViewModel by watching three of its observables: loading,
 * empty and result. executeBindings registers each with updateRegistration under local ids 0, 1
 * and 2, so a later change calls onFieldChange, which sets bit 0x1, 0x2 or 0x4 and triggers a
 * rebind. Each pass re-reads only the observables whose bits are set, switches the progress bar
 * and the no-more text between VISIBLE and GONE, and hands the current result to
 * RecyclerBinder.bindPagedData. Refresh and load-more events from the recycler come back through
 * the callback stubs and call refresh or loadNextPage on the viewModel set at that moment.
 */
package com.syvirio.mmzx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.helper.RecyclerBinder;

public class LayoutListNoTitleBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnLoadMoreListener.Listener, android.databinding.generated.callback.OnRefreshListener.Listener {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final com.syvirio.uilibrary.xrecyclerview.XRecyclerView recyclerView;
    private final android.widget.FrameLayout container;
    public final android.widget.ProgressBar loadingBar;
    /**
     * The load-more callback, id 2; refreshListener below is the refresh callback, id 1. Both call
     * back into this binding.
     */
    private final RecyclerBinder.OnLoadMoreListener retryListener;
    private final RecyclerBinder.OnRefreshListener refreshListener;
    private com.syvirio.mmzx.ui.common.PagingViewModel viewModel;
    public final android.widget.TextView noMoreText;
    /**
     * Dirty bits: 0x1 loading changed, 0x2 empty changed, 0x4 result changed, 0x8 viewModel
     * replaced, 0x10 full rebind.
     */
    private long dirtyFlags = -1L;

    public LayoutListNoTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The three tracked fields arrive as localFieldId 0 to 2 in onFieldChange(int, Object, int) below.
        super(bindingComponent, root, 3);
        // Four slots, all found by binding tag: container 0, recycler 1, progress bar 2, text 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (com.syvirio.uilibrary.xrecyclerview.XRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.noMoreText = (android.widget.TextView) bindings[3];
        this.noMoreText.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[2];
        this.loadingBar.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new android.databinding.generated.callback.OnLoadMoreListener(this, 2);
        refreshListener = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        // Last, after both listeners exist, so the first pass under bit 0x10 hands non-null
        // listeners to setLoadingListeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask that executeBindings tests (0x19, 0x1a, 0x1c and 0x10), so
            // the first pass registers all three observables and attaches the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.syvirio.mmzx.ui.common.PagingViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new viewModel makes the next pass
            // re-register all three observables on it.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only 13 is accepted; other ids return false and leave state unchanged.
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((com.syvirio.mmzx.ui.common.PagingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument that executeBindings gave to updateRegistration; each
        // cast relies on that id having been registered with the matching observable type.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelList((android.databinding.ObservableField<Resource<PagedResult>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // fieldId 0 is what ObservableBoolean.set reports for a whole-value change. Any other id
        // is ignored, and false tells the caller no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeViewModelEmpty(android.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }
    private boolean onChangeViewModelList(android.databinding.ObservableField<Resource<PagedResult>> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock: a change arriving during this pass sets new bits and
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelEmptyGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelLoading = null;
        int viewModelLoadingGONEViewVISIBLE = 0;
        com.syvirio.mmzx.ui.common.PagingViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelEmpty = null;
        android.databinding.ObservableField<Resource<PagedResult>> viewModelList = null;
        com.syvirio.mmzx.data.model2.Resource<com.syvirio.mmzx.data.model.PagedResult> customerBindingAdaptersRecyclerBinderBindPagedDataViewModelListGet = null;
        boolean viewModelEmptyGet = false;
        boolean viewModelLoadingGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is loading 0x1 plus viewModel 0x8 plus full 0x10. For example, when only empty
            // fires (0x2), both this block and the progress bar update are skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Runs even when viewModel is null. Registering null removes the listener from
                    // the previously registered object, so an old view model stops causing
                    // rebinds.
                    updateRegistration(0, viewModelLoading);


                // A missing viewModel or loading field leaves viewModelLoadingGet false, so the
                // progress bar ends up GONE.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // GONE removes the bar from the layout entirely while not loading.
                viewModelLoadingGONEViewVISIBLE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is empty 0x2 plus viewModel 0x8 plus full 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.empty;
                    }
                    updateRegistration(1, viewModelEmpty);


                if (viewModelEmpty != null) {
                    // read viewModel.empty.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelEmptyGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                viewModelEmptyGONEViewVISIBLE = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is result 0x4 plus viewModel 0x8 plus full 0x10. The value read here is passed
            // on as is, and stays null when either viewModel or result is null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.result
                        viewModelList = viewModel.result;
                    }
                    updateRegistration(2, viewModelList);



                    if (viewModelList != null) {
                        // read viewModel.result.get()
                        customerBindingAdaptersRecyclerBinderBindPagedDataViewModelListGet = viewModelList.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            RecyclerBinder.bindPagedData(this.recyclerView, customerBindingAdaptersRecyclerBinderBindPagedDataViewModelListGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners are final, so they are passed only on a full rebind and later passes
            // leave them as they are.
            RecyclerBinder.setLoadingListeners(this.recyclerView, this.refreshListener, this.retryListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // noMoreText is VISIBLE exactly while empty holds true, and GONE otherwise, including
            // when no viewModel is set.
            this.noMoreText.setVisibility(viewModelEmptyGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.loadingBar.setVisibility(viewModelLoadingGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnLoadMore(int callbackArg_0) {
        // viewModel
        com.syvirio.mmzx.ui.common.PagingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // callbackArg_0 is not used. The event is dropped when no viewModel is set; otherwise it
        // goes to the one set when the event arrives.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadNextPage();
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int callbackArg_0) {
        // viewModel
        com.syvirio.mmzx.ui.common.PagingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Handled the same way as load-more: the argument is unused and a missing viewModel drops
        // the refresh.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }

    public static LayoutListNoTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutListNoTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates layout_list_no_title and returns its binding; the cast
        // relies on that layout mapping to this class.
        return (LayoutListNoTitleBinding) android.databinding.DataBindingUtil.inflate(inflater, com.syvirio.mmzx.R.layout.layout_list_no_title, root, attachToRoot, bindingComponent);
    }

    public static LayoutListNoTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the tag of layout_list_no_title is rejected with a RuntimeException.
        if (!"layout/layout_list_no_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutListNoTitleBinding(bindingComponent, view);
    }
}
