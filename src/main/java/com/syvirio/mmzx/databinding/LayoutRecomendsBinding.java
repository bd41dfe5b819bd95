/*
 * Binds a recommendation list screen to a RecommendViewModel and watches its loading, empty and
 * result observables. Each executeBindings pass registers whichever of these its dirty bits
 * select, under local ids 0 to 2, so later changes reach onFieldChange, set bit 0x1, 0x2 or 0x4
 * and request another pass. The pass shows or hides the empty layout and the progress bar with
 * VISIBLE or GONE, and passes the result to RecyclerBinder.bindPagedData. Refresh and load-more
 * events from the recycler re-enter through the two callback stubs and are forwarded to the
 * viewModel set at that moment.
 */
package com.syvirio.mmzx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.helper.RecyclerBinder;

public class LayoutRecomendsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnLoadMoreListener.Listener, android.databinding.generated.callback.OnRefreshListener.Listener {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The empty-state view is found by its id and placed in slot 3; unlike the other views, its
     * tag is not cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout_data_empty, 3);
    }

    private final android.widget.FrameLayout container;
    public final android.view.View emptyLayout;
    private final android.widget.ProgressBar loadingBar;
    public final com.syvirio.uilibrary.xrecyclerview.XRecyclerView recyclerView;
    /**
     * By its type this is the refresh callback, id 1, which reaches _internalCallbackOnRefresh.
     * refreshListener below is the load-more callback, id 2.
     */
    private final RecyclerBinder.OnRefreshListener retryListener;
    private final RecyclerBinder.OnLoadMoreListener refreshListener;
    private com.syvirio.mmzx.ui.recommend.RecommendViewModel viewModel;
    /**
     * Dirty bits: 0x1 loading changed, 0x2 empty changed, 0x4 result changed, 0x8 viewModel
     * replaced, 0x10 full rebind. invalidateAll replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    public LayoutRecomendsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable fields, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Slots 0 to 2 (container, recycler, progress bar) are found by binding tag; slot 3 comes
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyLayout = (android.view.View) bindings[3];
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[2];
        this.loadingBar.setTag(null);
        this.recyclerView = (com.syvirio.uilibrary.xrecyclerview.XRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        refreshListener = new android.databinding.generated.callback.OnLoadMoreListener(this, 2);
        // Runs after both listener fields are assigned, so the first pass never hands null
        // listeners to setLoadingListeners.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask used in executeBindings(), so this forces all observables to be re-read
            // and the listeners to be attached.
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

    public void setViewModel(com.syvirio.mmzx.ui.recommend.RecommendViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies in masks 0x19, 0x1a and 0x1c, so the next pass re-reads and re-registers
            // all three observables on the new viewModel.
            dirtyFlags |= 0x8L;
        }
        // 15 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves state unchanged.
        if (15 == variableId) {
            setViewModel((com.syvirio.mmzx.ui.recommend.RecommendViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration; each cast
        // relies on that pairing.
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
        // An ObservableBoolean change arrives as fieldId 0. Other ids return false, so no rebind
        // is requested.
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
            // Taking and clearing the bits under the lock lets a change during this pass set new
            // bits and schedule a further pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelLoading = null;
        com.syvirio.mmzx.ui.recommend.RecommendViewModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelEmpty = null;
        android.databinding.ObservableField<Resource<PagedResult>> viewModelList = null;
        com.syvirio.mmzx.data.model2.Resource<com.syvirio.mmzx.data.model.PagedResult> customerBindingAdaptersRecyclerBinderBindPagedDataViewModelListGet = null;
        boolean viewModelEmptyGet = false;
        int viewModelEmptyGONEViewVISIBLE = 0;
        int viewModelLoadingGONEViewVISIBLE = 0;
        boolean viewModelLoadingGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers a loading change, a new viewModel or a full rebind. A lone empty or
            // result change skips it.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    // Also runs with null, which removes the registration on the previously
                    // watched object, so a replaced view model no longer triggers rebinds.
                    updateRegistration(0, viewModelLoading);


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


                // Without a viewModel, viewModelLoadingGet stays false and the bar becomes GONE.
                viewModelLoadingGONEViewVISIBLE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a covers an empty change, a new viewModel or a full rebind.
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


                // Without a viewModel, viewModelEmptyGet stays false and the empty layout becomes
                // GONE.
                viewModelEmptyGONEViewVISIBLE = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c covers a result change, a new viewModel or a full rebind; the value read is
            // null when viewModel or result is null.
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
        // Worked case: empty true and loading false make emptyLayout VISIBLE and loadingBar GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.emptyLayout.setVisibility(viewModelEmptyGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.loadingBar.setVisibility(viewModelLoadingGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Runs when the result, the viewModel or a full rebind is flagged, passing the result
            // exactly as read.
            RecyclerBinder.bindPagedData(this.recyclerView, customerBindingAdaptersRecyclerBinderBindPagedDataViewModelListGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The refresh callback goes first and the load-more callback second, matching the
            // parameter types; this runs only on a full rebind, since both fields are final.
            RecyclerBinder.setLoadingListeners(this.recyclerView, this.retryListener, this.refreshListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnRefresh(int callbackArg_0) {
        // viewModel
        com.syvirio.mmzx.ui.recommend.RecommendViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // callbackArg_0 is ignored, and nothing happens while no viewModel is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }

    @Override
    public final void _internalCallbackOnLoadMore(int callbackArg_0) {
        // viewModel
        com.syvirio.mmzx.ui.recommend.RecommendViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Same rule as refresh: the argument is ignored and a missing viewModel drops the event.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadNextPage();
        }
    }

    public static LayoutRecomendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LayoutRecomendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates layout_recomends and returns its binding; the cast
        // relies on that layout mapping to this class.
        return (LayoutRecomendsBinding) android.databinding.DataBindingUtil.inflate(inflater, com.syvirio.mmzx.R.layout.layout_recomends, root, attachToRoot, bindingComponent);
    }

    public static LayoutRecomendsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the tag of layout_recomends, including an untagged one, is rejected with
        // a RuntimeException.
        if (!"layout/layout_recomends_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRecomendsBinding(bindingComponent, view);
    }
}
