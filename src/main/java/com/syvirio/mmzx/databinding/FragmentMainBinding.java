/*
 * Connects the main screen's views to a MainViewModel. Three observables on the view model
 * (result, loading, showShareTip) report changes through onFieldChange, which sets bits in
 * dirtyFlags and lets the base class schedule executeBindings. That method takes and clears the
 * pending bits, reads only the observables whose masks are hit, and writes the values into the
 * recycler, the progress bar and the info text. Click, refresh and load-more wrappers carry fixed
 * source ids and lead back into the _internalCallback methods, which look up the current view
 * model when the event fires. Nothing is bound until setViewModel or setVariable supplies the view
 * model.
 */
package com.syvirio.mmzx.databinding;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PagedResult;
import com.syvirio.mmzx.data.model2.Resource;
import com.syvirio.mmzx.ui.helper.RecyclerBinder;
import com.syvirio.mmzx.ui.opportunity.MainViewModel;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

/**
 * Binds the main fragment layout to a MainViewModel. Change bits in dirtyFlags: 0x1 feed, 0x2
 * loading, 0x4 showShareTip, 0x8 view model replaced, 0x10 full rebind set by invalidateAll(). Each view group
 * in executeBindings() updates under its own mask, so a new bit must be added to every mask that should react to
 * it.
 */
public class FragmentMainBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLoadMoreListener.Listener, android.databinding.generated.callback.OnRefreshListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views reached by id rather than by a binding expression; 7 and 8 are their slots in the
     * array built by mapBindings, after the bound views at 0 to 6.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.view3, 7);
        viewsWithIds.put(R.id.guideline, 8);
    }

    public final ImageView avatarImage;

    public final ImageView bannerImage;

    private final ConstraintLayout rootLayout;

    public final Guideline guideline;

    private final TextView infoText;

    public final TextView actionText;

    public final ProgressBar progressBar;

    public final XRecyclerView recyclerView;

    public final View overlayView;

    /**
     * Each listener wrapper carries a source id (banner 5, avatar 2, refresh 3, action 1, load
     * more 4), and the matching _internalCallback method switches on it.
     */
    private final View.OnClickListener onBannerClickListener;

    private final View.OnClickListener onAvatarClickListener;

    private final RecyclerBinder.OnRefreshListener onRefreshListener;

    private final View.OnClickListener onActionClickListener;

    private final RecyclerBinder.OnLoadMoreListener onLoadMoreListener;

    /**
     * Every bit is set until the constructor's call to invalidateAll() replaces the value with 0x10.
     */
    private long dirtyFlags = -1L;

    /**
     * Read on every pass and in every callback, and may be null: the pass then binds a null feed
     * and hides the progress bar and the info text, and callbacks do nothing.
     */
    private MainViewModel viewModel;

    public FragmentMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observable slots used by updateRegistration: 0 feed, 1 loading, 2
        // showShareTip.
        super(bindingComponent, root, 3);
        // Collects the 9 views of the layout into an array indexed by binding slot; the casts
        // below rely on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.guideline = (Guideline) bindings[8];
        this.avatarImage = (ImageView) bindings[2];
        // Only views that bindings write to have their tags cleared; guideline and overlayView are
        // left as found.
        this.avatarImage.setTag(null);
        this.bannerImage = (ImageView) bindings[5];
        this.bannerImage.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (TextView) bindings[6];
        this.infoText.setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.overlayView = (View) bindings[7];
        setRootTag(root);
        this.onLoadMoreListener = new android.databinding.generated.callback.OnLoadMoreListener(this, 4);
        this.onBannerClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.onAvatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.onRefreshListener = new android.databinding.generated.callback.OnRefreshListener(this, 3);
        this.onActionClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with a full pass so that listeners are attached and every bound view gets its
        // first value.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending bits are replaced. Because 0x10 lies in every mask in
     * executeBindings(), the next pass still rebinds everything.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the 0x10 left by invalidateAll until the first
            // pass runs.
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 lies in all three value masks, so a new view model re-reads feed, loading and
            // showShareTip. It is not in 0x10, so listeners are not reattached, and callbacks pick
            // up the new view model because they read the field when they fire.
            dirtyFlags |= 0x8L;
        }
        // 14 is the variable id that setVariable accepts for the view model.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is ignored and reported as false.
        if (14 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; a true result
        // makes the base class ask for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelFeed((android.databinding.ObservableField<Resource<PagedResult>>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelEmpty((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelFeed(android.databinding.ObservableField<Resource<PagedResult>> ViewModelFeed, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmpty(android.databinding.ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change that arrives while the views are
            // being written sets a fresh bit and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<Resource<PagedResult>> viewModelFeed = null;
        Resource<PagedResult> viewModelFeedGet = null;
        android.databinding.ObservableBoolean viewModelLoading = null;
        MainViewModel viewModel = this.viewModel;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelEmpty = null;
        boolean viewModelLoadingGet = false;
        boolean viewModelEmptyGet = false;

        // 0x1f is the union of all change bits; with none set, nothing below reads the view model.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is full rebind, view model or feed. Example: a loading-only change (0x2) gives
            // 0x2 & 0x19 = 0, so the feed is neither re-read nor rebound into the recycler.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.result
                        viewModelFeed = viewModel.result;
                    }
                    // Points slot 0 at the feed of the current view model, so after a swap the new
                    // feed is the one whose changes reach onFieldChange case 0.
                    updateRegistration(0, viewModelFeed);

                if (viewModelFeed != null) {
                    // read viewModel.result.get()
                    viewModelFeedGet = viewModelFeed.get();
                }
            }
            // 0x1a is full rebind, view model or loading. Example: loading true makes the progress
            // bar VISIBLE; false or a null view model makes it GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading;
                    }
                    updateRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is full rebind, view model or showShareTip, and it drives only the info text's
            // visibility, which is VISIBLE when the value is true.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showShareTip
                        viewModelEmpty = viewModel.showShareTip;
                    }
                    updateRegistration(2, viewModelEmpty);

                if (viewModelEmpty != null) {
                    // read viewModel.showShareTip.get()
                    viewModelEmptyGet = viewModelEmpty.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelEmptyGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.showShareTip.get() ? View.VISIBLE : View.GONE
                viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Only a full rebind attaches listeners; swapping the view model (0x8) does not.
        if ((dirtyFlags & 0x10L) != 0) {
            this.avatarImage.setOnClickListener(this.onAvatarClickListener);
            this.bannerImage.setOnClickListener(this.onBannerClickListener);
            // The refresh and load-more wrappers are handed to RecyclerBinder together and come
            // back through _internalCallbackOnRefresh and _internalCallbackOnLoadMore.
            RecyclerBinder.setLoadingListeners(
                this.recyclerView, this.onRefreshListener, this.onLoadMoreListener);
                this.actionText.setOnClickListener(this.onActionClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null view model or an empty observable passes null as the data.
            RecyclerBinder.bindPagedData(this.recyclerView, viewModelFeedGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.infoText.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // viewModel
        MainViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Load-more events that arrive while no view model is set are dropped.
        if (viewModelJavaLangObjectNull) {

            viewModel.loadNextPage();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        MainViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

            // Ids 1, 2 and 5 come from the action text, avatar and banner listeners; any other id
            // falls through and does nothing.
            switch(sourceId) {
                case 1: {
                    // viewModel.openSearch(getRoot().getContext())
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // The root view's context is what the view model receives for all three
                        // click actions.
                        viewModel.openSearch(getRoot().getContext());
                    }
                    break;
                }
                case 2: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.openCategory(getRoot().getContext())
                        viewModel.openCategory(getRoot().getContext());
                    }
                    break;
                }
                case 5: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.onShareClick(getRoot().getContext())
                        viewModel.onShareClick(getRoot().getContext());
                    }
                    break;
                }
            }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel
        MainViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Refresh events that arrive while no view model is set are dropped.
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }
    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentMainBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_main, root, attachToRoot, bindingComponent);
    }
    public static FragmentMainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the fragment_main layout tag; any other tag, or none, throws before
        // the constructor runs.
        if (!"layout/fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMainBinding(bindingComponent, view);
    }
}
