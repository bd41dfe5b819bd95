/*
 * Binds the search layout to a SearchViewModle. The model's keyword field fills the search
 * EditText and edits flow back to it; its hasText flag shows the clear button, its empty flag
 * shows the empty layout, and its paged result fills an XRecyclerView. Taps on the clear button
 * and the cancel text, and the list's refresh and load-more gestures, reach the model through
 * numbered callbacks. Observable changes set bits in mDirtyFlags: 1 empty, 2 keyword, 4 hasText, 8
 * result, 16 new model and 32 full invalidate. executeBindings then updates only the views whose
 * mask matches. Typed text goes both to a SearchTextWatcher, which calls the model's
 * onTextChanged, and to keywordListener, which writes the keyword field.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.helper.RecyclerBinder;
import com.syvirio.mmzx.ui.opportunity.search.SearchViewModle;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

public class ActivitySearchBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLoadMoreListener.Listener, android.databinding.generated.callback.OnRefreshListener.Listener {

    /**
     * Null means there are no included layouts to map.
     */
    private static final ViewDataBinding.IncludedLayouts sDataBindingComponent;
    /**
     * Maps the two empty-state layout ids to slots 6 and 7 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sDataBindingComponent = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_net_empty, 6);
        sViewsWithIds.put(R.id.layout_data_empty, 7);
    }

    private final TextView cancelText;
    public final ImageButton clearButton;
    public final View emptyLayout;
    private final LinearLayout headerLayout;
    public final View netEmptyLayout;
    public final XRecyclerView resultList;
    private final RecyclerBinder.OnRefreshListener mCallback3;
    private final RelativeLayout searchBar;
    public final EditText searchInput;
    // bit set of changes still waiting to be applied in executeBindings()
    private long mDirtyFlags;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final RecyclerBinder.OnLoadMoreListener mCallback4;
    private SearchViewModle viewModel;
    /**
     * Cached watcher reused across passes; executeBindings() creates it once and points it at each
     * new model.
     */
    private ActivitySearchBinding.SearchTextWatcher viewModelAndroidDatabindingObservablefield;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 matches the number of local field ids dispatched in onFieldChange(int, Object, int).
        super(bindingComponent, root, 4);
        // Starts with every bit set; invalidateAll() at the end of the constructor replaces this
        // with 32.
        mDirtyFlags = -1;
        // Fills 8 slots: 0 to 5 are tagged views, and 6 and 7 are found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sDataBindingComponent, sViewsWithIds);
        clearButton = (ImageButton) bindings[2];
        clearButton.setTag((Object) null);
        emptyLayout = (View) bindings[7];
        netEmptyLayout = (View) bindings[6];
        headerLayout = (LinearLayout) bindings[0];
        headerLayout.setTag((Object) null);
        cancelText = (TextView) bindings[3];
        cancelText.setTag((Object) null);
        searchBar = (RelativeLayout) bindings[4];
        searchBar.setTag((Object) null);
        searchInput = (EditText) bindings[1];
        searchInput.setTag((Object) null);
        resultList = (XRecyclerView) bindings[5];
        resultList.setTag((Object) null);
        setRootTag(root);
        // Source ids 1 and 2 tell the two click callbacks apart in _internalCallbackOnClick; 3 and
        // 4 are the only refresh and load-more sources.
        mCallback3 = new android.databinding.generated.callback.OnRefreshListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnLoadMoreListener(this, 4);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    public static ActivitySearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if ("layout/activity_search_0".equals(view.getTag())) {
            return new ActivitySearchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 32 replaces every pending bit, since 32 is part of each mask in
            // executeBindings().
            mDirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Bit 16 makes executeBindings() re-read every observable and rebind the text watcher.
     */
    public void setViewModel(SearchViewModle searchViewModle) {
        viewModel = searchViewModle;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }

        // 13 is the only variable id that setVariable(int, Object) accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((SearchViewModle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings(): 0 is the model's
        // empty flag, 1 keyword, 2 hasText and 3 result.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelKeyword((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelHasMore((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelItems((ObservableField<Resource<PagedResult>>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets a bit; other ids return false so
        // no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelKeyword(ObservableField<String> ViewModelKeyword, int fieldId) {
        // Bit 2 makes executeBindings() copy the keyword into the EditText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelHasMore(ObservableBoolean ViewModelHasText, int fieldId) {
        // Bit 4 updates the clear button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelItems(ObservableField<Resource<PagedResult>> ViewModelResult, int fieldId) {
        // Bit 8 re-reads the result and rebinds the list.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets a change that arrives during this pass
        // set fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int viewModelLoadingViewGONEVISIBLE = 0;
        SearchViewModle viewModel = this.viewModel;
        String viewModelKeywordGet = null;
        ActivitySearchBinding.SearchTextWatcher viewModelAndroidDatabindingObservablefield = null;
        int viewModelHasTextViewVISIBLEINVISIBLE = 0;
        com.syvirio.mmzx.data.model2.Resource viewModelResultGet = null;
        ObservableBoolean viewModelLoading = null;
        // 63 is the union of all six bits.
        if ((dirtyFlags & 63L) != 0L) {
            // 48 is a new model (16) or an invalidate (32), so the watcher only changes when the
            // model does, not on each keyword edit.
            if ((dirtyFlags & 48L) != 0L) {
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    final boolean viewModelAndroidDatabindingObservablefieldInnerClassIsNull = this.viewModelAndroidDatabindingObservablefield == null;
                    // The watcher is created on the first pass that has a model and is kept in the
                    // field after that.
                    if (viewModelAndroidDatabindingObservablefieldInnerClassIsNull) {
                        viewModelAndroidDatabindingObservablefield = new ActivitySearchBinding.SearchTextWatcher();
                        this.viewModelAndroidDatabindingObservablefield = viewModelAndroidDatabindingObservablefield;
                    }

                    // For the non-null model checked above, withViewModel returns the watcher
                    // itself; with no model the local stays null.
                    viewModelAndroidDatabindingObservablefield = this.viewModelAndroidDatabindingObservablefield.withViewModel(viewModel);
                }
            }

            if ((dirtyFlags & 49L) != 0L) {
                // Local id 0 is registered on the model's empty flag. For example, when empty
                // becomes true, bit 1 is set: 1 & 49 passes while 1 & 48, 50, 52 and 56 are zero,
                // so only emptyLayout changes, to VISIBLE.
                viewModelLoading = (viewModel != null) ? viewModel.empty : null;
                updateRegistration(0, viewModelLoading);
                final boolean viewModelLoadingGet = viewModelLoading != null ? viewModelLoading.get() : false;
                if ((dirtyFlags & 49L) != 0L) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                viewModelLoadingViewGONEVISIBLE = viewModelLoadingGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 50L) != 0L) {
                // A keyword edit sets only bit 2, which passes 50 but not 48, so the text watcher
                // is not replaced while the user types.
                final ObservableField<String> viewModelKeyword = (viewModel != null) ? viewModel.keyword : null;
                updateRegistration(1, viewModelKeyword);

                // A null model or a null field gives null text.
                viewModelKeywordGet = (viewModelKeyword != null) ? viewModelKeyword.get() : null;
            }

            if ((dirtyFlags & 52L) != 0L) {
                final ObservableBoolean viewModelHasText = (viewModel != null) ? viewModel.hasText : null;
                updateRegistration(2, viewModelHasText);
                final boolean viewModelHasTextGet = (viewModelHasText != null) ? viewModelHasText.get() : false;
                if ((dirtyFlags & 52L) != 0L) {
                    if (viewModelHasTextGet) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // INVISIBLE, not GONE, keeps the clear button's space in the layout when there is
                // no text.
                viewModelHasTextViewVISIBLEINVISIBLE = viewModelHasTextGet ? View.VISIBLE : View.INVISIBLE;
            }

            if ((dirtyFlags & 56L) != 0L) {
                final ObservableField viewModelResult = (viewModel != null) ? viewModel.result : null;
                updateRegistration(3, viewModelResult);
                // Null when there is no model or no result field.
                viewModelResultGet = (Resource) ((viewModelResult != null) ? viewModelResult.get() : null);
            }
        }

        if ((dirtyFlags & 52L) != 0L) {// data:viewModel.HasText
            clearButton.setVisibility(viewModelHasTextViewVISIBLEINVISIBLE);
        }

        // Only invalidateAll sets 32, so the click and paging listeners are attached once.
        if ((dirtyFlags & 32L) != 0L) {
            clearButton.setOnClickListener(mCallback1);
            cancelText.setOnClickListener(mCallback2);
            RecyclerBinder.setLoadingListeners(resultList, mCallback3, mCallback4);
        }

        if ((dirtyFlags & 49L) != 0L) {// data:viewModel.Empty
            emptyLayout.setVisibility(viewModelLoadingViewGONEVISIBLE);
        }

        if ((dirtyFlags & 50L) != 0L) {// data:viewModel.Keyword.EditText
            // TextViewBindingAdapter.setText leaves the EditText alone when its content already
            // matches, so the keyword written back by keywordListener does not reset the text or
            // loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(searchInput, viewModelKeywordGet);
        }

        // Runs on a new model or an invalidate. With a null model the after-change watcher is
        // null, so only keywordListener remains attached to the EditText.
        if ((dirtyFlags & 48L) != 0L) {
             // data:viewModel
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(searchInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, viewModelAndroidDatabindingObservablefield, keywordListener);
        }

        if ((dirtyFlags & 56L) != 0L) {
            // data:viewModel.Items
            RecyclerBinder.bindPagedData(resultList, viewModelResultGet);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // With no model the refresh gesture is ignored.
        SearchViewModle viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.refresh();
        }
    }

    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        SearchViewModle viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.loadNextPage();
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean viewModelNotNull;
        // Source 1 is clearButton and clears the keyword; source 2 is cancelText and calls
        // reload(); any other id, or a null model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                SearchViewModle viewModel = this.viewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.reload();
                }
            }
        } else {
            SearchViewModle viewModel1 = this.viewModel;
            viewModelNotNull = viewModel1 != null;
            if (viewModelNotNull) {
                viewModel1.clearKeyword();
            }
        }
    }

    // writes the edited text back into viewModel.keyword
    private android.databinding.InverseBindingListener keywordListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current content as a String.
            String keyword = android.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            SearchViewModle viewModel = ActivitySearchBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            // Skips the write when either the model or its keyword field is null, so such an edit
            // stays only in the view.
            if (viewModelNotNull) {
                ObservableField<String> viewModelKeyword = viewModel.keyword;
                boolean viewModelKeywordNotNull = viewModelKeyword != null;
                if (viewModelKeywordNotNull) {
                    viewModelKeyword.set(keyword);
                }
            }
        }
    };

    /**
     * Passes the after-text-changed hook to the model; one instance is kept by the binding and
     * re-pointed through withViewModel(SearchViewModle).
     */
    public static class SearchTextWatcher implements android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {

        private SearchViewModle viewModel;

        /**
         * This returns this only for a non-null model, so a null model yields no watcher.
         * afterTextChanged(Editable) does not check viewModel itself.
         */
        public ActivitySearchBinding.SearchTextWatcher withViewModel(SearchViewModle searchViewModle) {
            this.viewModel = searchViewModle;
            return searchViewModle == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            viewModel.onTextChanged(editable);
        }
    }
}
