/*
 * Keeps the invitation-record screen in step with its view model: a progress bar, an empty-data
 * view and a paging recycler list. Setters and observable-field callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. Refresh and load-more gestures from the
 * recycler come back through the two listener callbacks, which pass them to whatever view model is
 * set at that moment. The loading and result fields are read again from the view model on every
 * relevant pass, so a replaced field object is registered again.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.helper.RecyclerBinder;
import com.syvirio.mmzx.ui.profile.invationlist.InvationRecordViewModel;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

/**
 * Binds the invitation-record fragment layout to InvationRecordViewModel. viewModel.loading
 * chooses between the progress bar and the empty view, and viewModel.result feeds the recycler.
 */
public class FragmentInvationRecordBinding extends ViewDataBinding implements android.databinding.generated.callback.OnLoadMoreListener.Listener, android.databinding.generated.callback.OnRefreshListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the empty-data view's id to slot 3 of the bindings array, so mapBindings finds that
        // view by id rather than by tag; that is why its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.layout_data_empty, 3);
    }
    // views
    public final View layoutDataEmpty;
    private final ConstraintLayout constraintLayout;
    public final ProgressBar progressBar;
    public final XRecyclerView recyclerView;
    // variables
    private InvationRecordViewModel mViewModel;
    // listeners
    private final RecyclerBinder.OnRefreshListener callbackPrimary;
    private final RecyclerBinder.OnLoadMoreListener callbackSecondary;

    // runtime
    // dirty flags: 0x1 viewModel.loading, 0x2 viewModel.result, 0x4 viewModel, 0x8 full rebind;
    // 0x10-0x80 record which branch of viewModel.loading was taken
    private long mDirtyFlags = -1L;

    public FragmentInvationRecordBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of watched observable fields. Local id 0 is viewModel.loading and 1 is
        // viewModel.result, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2);
        // mapBindings fills a four-slot array: slot 0 is the root layout, 1 the recycler, 2 the
        // progress bar and 3 the empty view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.layoutDataEmpty = (android.view.View) bindings[3];
        this.constraintLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Each tag-mapped view has its tag cleared once it is mapped, and setRootTag then ties
        // this binding to the root view.
        this.constraintLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.recyclerView = (com.syvirio.uilibrary.xrecyclerview.XRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.callbackPrimary = new android.databinding.generated.callback.OnRefreshListener(this, 1);
        this.callbackSecondary = new android.databinding.generated.callback.OnLoadMoreListener(this, 2);
        // Replaces the -1 start value with the full-rebind bit, so the first executeBindings sets
        // both visibilities, binds the list and installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR: pending single bits are dropped, because 0x8 is part
                // of every mask tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, the full-rebind bit included, counts as a pending binding.
            return mDirtyFlags != 0;
        }
    }
    public void setViewModel(InvationRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 13 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 is handled; any other id returns false, so the caller learns this layout has
        // no such variable.
        if (13 == variableId) {
            setViewModel((InvationRecordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelList((ObservableField<Resource<PagedResult>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelList(ObservableField<Resource<PagedResult>> ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // binding sets a fresh bit and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Resource<PagedResult> viewModelListGet = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        int viewModelLoadingViewGONEViewVISIBLE = 0;

        InvationRecordViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is loading, viewModel or full rebind, the three inputs that can change the
            // loading value.
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelLoading = null;

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registers the current field, or null when there is no view model, so slot 0 in
                // onFieldChange follows whichever loading field the view model holds now.
                updateRegistration(0, viewModelLoading);

                boolean viewModelLoadingGet = false;
                // With no view model or no loading field, loading counts as false, so the empty
                // view is shown and the progress bar is gone.
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                // These branch bits go only into the local copy, which is thrown away when the
                // method returns.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.loading.get() ? View.GONE : View.VISIBLE
                    viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe is result, viewModel or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<Resource<PagedResult>> viewModelList = null;

                if (viewModel != null) {
                    // read viewModel.result
                    viewModelList = viewModel.result;
                }
                updateRegistration(1, viewModelList);

                if (viewModelList != null) {
                    // read viewModel.result.get()
                    viewModelListGet = viewModelList.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutDataEmpty.setVisibility(viewModelLoadingViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelListGet stays null when there is no view model, no result field or no value
            // in it, and that null is passed to bindPagedData unchanged.
            com.syvirio.mmzx.ui.helper.RecyclerBinder.bindPagedData(this.recyclerView, viewModelListGet);
        }
        // The listeners do not depend on any data, so they are set only on a full rebind; the
        // callbacks look up mViewModel each time they fire.
        if ((dirtyFlags & 0x8L) != 0) {

            com.syvirio.mmzx.ui.helper.RecyclerBinder.setLoadingListeners(this.recyclerView, this.callbackPrimary, this.callbackSecondary);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        InvationRecordViewModel viewModel = mViewModel;



        // The view model is read when the gesture fires; if none is set, the refresh is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.refresh();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        InvationRecordViewModel viewModel = mViewModel;



        // As with refresh, a missing view model means the load-more request is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadNextPage();
        }
    }
    public static FragmentInvationRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is refused with a RuntimeException before
        // any binding is built.
        if (!"layout/fragment_invation_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentInvationRecordBinding(bindingComponent, view);
    }
}
