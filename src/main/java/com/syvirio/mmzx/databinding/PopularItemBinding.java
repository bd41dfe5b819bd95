/*
 * Binds three image slots to the first three entries of an ItemDetail list, and routes a tap on
 * each slot to MainViewModel.openFilter with the matching entry. setItems and setViewModel store
 * their value, set bit 1 or 2 and request a rebind; invalidateAll sets bit 4. executeBindings
 * loads images only on bit 1 or 4 and attaches listeners only on bit 4. The view model is read
 * only when a tap arrives, so bit 2 just schedules a pass.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ItemDetail;
import com.syvirio.mmzx.ui.helper.ImageLoadHelper;
import com.syvirio.mmzx.ui.opportunity.MainViewModel;

import java.util.List;

public class PopularItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only popular_title is found by id, at slot 4. It gets no data and keeps its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView popularTitle;
    private MainViewModel mViewModel;
    private List<ItemDetail> mItems;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 4.
     */
    private long mDirtyFlags = -1;

    private final ConstraintLayout mboundView0;

    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.popular_title, 4);
    }

    public PopularItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstImage = (ImageView) bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[2];
        this.secondImage.setTag(null);
        this.thirdImage = (ImageView) bindings[3];
        this.thirdImage.setTag(null);
        this.popularTitle = (TextView) bindings[4];
        setRootTag(root);
        // Ids run opposite to field order. mCallback3 carries id 1 and goes on firstImage,
        // mCallback2 carries id 2 on secondImage, and mCallback1 carries id 3 on thirdImage. Each
        // id therefore equals the list position plus one.
        mCallback1 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The list reference is kept, not copied. Later changes to the list appear only after the next
     * rebind triggered by bit 1 or 4.
     */
    public void setItems(List<ItemDetail> items) {
        this.mItems = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setItems((List<ItemDetail>) variable);
        } else if (13 == variableId) {
            setViewModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String second = null;
        String first = null;
        String third = null;
        ItemDetail thirdItem = null;
        ItemDetail secondItem = null;
        ItemDetail firstItem = null;
        List<ItemDetail> items = this.mItems;
        MainViewModel viewModel = this.mViewModel;

        // getFromList returns null for an index past the end. A two-entry list therefore leaves
        // the third url null, and the third slot gets only the default picture.
        if ((dirtyFlags & 0x5L) != 0) {
            if (items != null) {
                secondItem = getFromList(items, 1);
                firstItem = getFromList(items, 0);
                thirdItem = getFromList(items, 2);
            }
            if (secondItem != null) {
                second = secondItem.getImageUrl();
            }
            if (firstItem != null) {
                first = firstItem.getImageUrl();
            }
            if (thirdItem != null) {
                third = thirdItem.getImageUrl();
            }
        }
        // Listeners go on only under bit 4: after construction and after each invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.firstImage.setOnClickListener(mCallback3);
            this.secondImage.setOnClickListener(mCallback2);
            this.thirdImage.setOnClickListener(mCallback1);
        }
        // All three slots are re-requested whenever the list changes, even if only one entry
        // differs.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageLoadHelper.loadImage(this.firstImage, first, getDrawableFromResource(this.firstImage, R.drawable.pic_default_120));
            ImageLoadHelper.loadImage(this.secondImage, second, getDrawableFromResource(this.secondImage, R.drawable.pic_default_120));
            ImageLoadHelper.loadImage(this.thirdImage, third, getDrawableFromResource(this.thirdImage, R.drawable.pic_default_120));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Case 1 is firstImage, case 2 secondImage and case 3 thirdImage. Each reads the list
            // and view model current at tap time.
            case 1: {
                ItemDetail firstItem;
                boolean viewModelJavaLangObjectNull = false;
                boolean itemsJavaLangObjectNull = false;
                List<ItemDetail> items = mItems;
                MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemsJavaLangObjectNull = (items) != (null);
                // Both the view model and the list must be set. A list shorter than the tapped
                // slot still reaches openFilter, with a null item.
                if (viewModelJavaLangObjectNull && itemsJavaLangObjectNull) {
                    firstItem = getFromList(items, 0);
                    viewModel.openFilter(getRoot().getContext(), firstItem);
                }
                break;
            }
            case 2: {
                ItemDetail secondItem;
                ItemDetail getIn2 = null;
                boolean itemsJavaLangObjectNull1 = false;
                List<ItemDetail> items1 = mItems;
                boolean viewModelJavaLangObjectNull = false;
                MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemsJavaLangObjectNull1 = (items1) != (null);
                if (viewModelJavaLangObjectNull && itemsJavaLangObjectNull1) {
                    getIn2 = getFromList(items1, 1);
                    secondItem = getIn2;
                    viewModel.openFilter(getRoot().getContext(), secondItem);
                }
                break;
            }
            case 3: {
                ItemDetail thirdItem;
                boolean viewModelJavaLangObjectNull = false;
                boolean itemsJavaLangObjectNull = false;
                List<ItemDetail> items = mItems;
                MainViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                itemsJavaLangObjectNull = (items) != (null);
                if (viewModelJavaLangObjectNull && itemsJavaLangObjectNull) {
                    thirdItem = getFromList(items, 2);
                    viewModel.openFilter(getRoot().getContext(), thirdItem);
                }
                break;
            }
        }
    }

    public static PopularItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopularItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopularItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_popular, root, attachToRoot, bindingComponent);
    }

    /**
     * Accepts only a root tagged for item_popular; otherwise it throws with the tag it found.
     */
    public static PopularItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_popular_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopularItemBinding(bindingComponent, view);
    }
}
