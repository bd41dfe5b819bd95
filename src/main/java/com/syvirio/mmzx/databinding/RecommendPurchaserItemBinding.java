/*
 * Binds a recommendation block that shows up to three ProductItem entries, each with name,
 * description, image and a distance line, and hides the second and third rows when the list is too
 * short. Setters store the list or view model and request a rebind. executeBindings snapshots the
 * dirty bits under the lock, reads entries 0 to 2 with getFromList and writes every row view. Four
 * click ids route through _internalCallbackOnClick: one opens the recommend screen, and three open
 * a product detail for entries 0, 1 and 2, using the list and view model current at tap time.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.bean.ProductItem;
import com.syvirio.mmzx.ui.helper.ImageLoadHelper;
import com.syvirio.mmzx.ui.opportunity.PurchaserMainViewModel;
import com.syvirio.mmzx.util.ErrorUtils;

import java.util.List;

/**
 * Binds a header and up to three ProductItem entries from a list. Dirty bits: 1 the list, 2 the
 * view model, 4 a full invalidate. executeBindings acts only on 1 and 4, so the view model is read
 * only at click time.
 */
public class RecommendPurchaserItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final TextView firstDistance;
    public final TextView secondDistance;
    public final TextView thirdDistance;
    public final View secondDivider;
    public final View thirdDivider;

    public final TextView recommendNew;
    public final TextView headerText;
    public final TextView moreText;
    public final TextView firstDesc;
    public final TextView secondDesc;
    public final TextView thirdDesc;
    public final TextView firstName;
    public final TextView secondName;
    public final TextView thirdName;
    /**
     * Hidden together with the second row, and serves as the tap target for entry 1.
     */
    public final View secondRoot;

    /**
     * Hidden together with the third row, and serves as the tap target for entry 2.
     */
    public final View thirdRoot;
    private List<ProductItem> mItems;
    private long mDirtyFlags;
    private PurchaserMainViewModel mViewModel;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final ConstraintLayout mboundView0;
    /**
     * Bound view at slot 6; tapping it opens entry 0's detail.
     */
    private final View mboundView6;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;

    static {
        sViewsWithIds = new SparseIntArray();
        // headerText and recommendNew are found by id at slots 19 and 20. They receive no data and
        // keep their tags.
        sViewsWithIds.put(R.id.textView9, 19);
        sViewsWithIds.put(R.id.recommend_new, 20);
    }

    public RecommendPurchaserItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Every bit stays set until the constructor's invalidateAll replaces them with 4.
        this.mDirtyFlags = -1;
        // Twenty-one slots: 0 to 18 are tagged views, and 19 and 20 are the two id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.firstDistance = (TextView) bindings[5];
        this.firstDistance.setTag(null);
        this.secondDistance = (TextView) bindings[11];
        this.secondDistance.setTag(null);
        this.thirdDistance = (TextView) bindings[17];
        this.thirdDistance.setTag(null);
        this.secondDivider = (View) bindings[7];
        this.secondDivider.setTag(null);
        this.thirdDivider = (View) bindings[13];
        this.thirdDivider.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.firstImage = (ImageView) bindings[2];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[8];
        this.secondImage.setTag(null);
        this.thirdImage = (ImageView) bindings[14];
        this.thirdImage.setTag(null);
        this.firstDesc = (TextView) bindings[4];
        this.firstDesc.setTag(null);
        this.secondDesc = (TextView) bindings[10];
        this.secondDesc.setTag(null);
        this.thirdDesc = (TextView) bindings[16];
        this.thirdDesc.setTag(null);
        this.firstName = (TextView) bindings[3];
        this.firstName.setTag(null);
        this.secondName = (TextView) bindings[9];
        this.secondName.setTag(null);
        this.thirdName = (TextView) bindings[15];
        this.thirdName.setTag(null);
        this.recommendNew = (TextView) bindings[20];
        this.headerText = (TextView) bindings[19];
        this.secondRoot = (View) bindings[12];
        this.secondRoot.setTag(null);
        this.thirdRoot = (View) bindings[18];
        this.thirdRoot.setTag(null);
        this.moreText = (TextView) bindings[1];
        this.moreText.setTag(null);
        setRootTag(root);
        // Id mapping: mCallback3 (id 1) on moreText, mCallback4 (id 2) on mboundView6, mCallback1
        // (id 3) on secondRoot, mCallback2 (id 4) on thirdRoot. The click switch branches on these
        // ids.
        this.mCallback1 = new OnClickListener(this, 3);
        this.mCallback2 = new OnClickListener(this, 4);
        this.mCallback3 = new OnClickListener(this, 1);
        this.mCallback4 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the bits with 4. That one bit covers both view updates and listener attachment,
     * since the main blocks test mask 5 and the listener block tests 4.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Keeps the caller's list reference. Later edits to the list are seen only after something
     * sets bit 1 or 4 again.
     */
    public void setItems(List<ProductItem> Items) {
        this.mItems = Items;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(PurchaserMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setItems((List<ProductItem>) variable);
        } else if (13 == variableId) {
            setViewModel((PurchaserMainViewModel) variable);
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
        // Takes and clears the bits under the lock, so a setter racing with this pass leaves its
        // bit for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        List<ProductItem> myItems = this.mItems;

        ProductItem secondItem = null;
        ProductItem firstItem = null;
        ProductItem thirdItem = null;
        String firstNameValue = null;
        String firstDescValue = null;
        String firstImageUrl = null;
        String firstLocation = null;
        int firstDistanceValue = 0;
        String secondNameValue = null;
        String secondDescValue = null;
        String secondImageUrl = null;
        String secondLocation = null;
        int secondDistanceValue = 0;
        String thirdNameValue = null;
        String thirdDescValue = null;
        String thirdImageUrl = null;
        String thirdLocation = null;
        int thirdDistanceValue = 0;
        int firstListSize = 0;
        int secondVisibility = 0;
        int thirdVisibility = 0;
        String firstDistanceText = null;
        String secondDistanceText = null;
        String thirdDistanceText = null;

        PurchaserMainViewModel viewModel = this.mViewModel;

        boolean hasSecond = false;
        boolean hasThird = false;
        // A null list leaves size 0 and all three entries null. getFromList also returns null for
        // indexes past the end, so a short list gives null entries without an exception.
        if ((dirtyFlags & 5) != 0) {
            if (myItems != null) {
                secondItem = getFromList(myItems, 1);
                firstItem = getFromList(myItems, 0);
                firstListSize = myItems.size();
                thirdItem = getFromList(myItems, 2);
            }
            if (secondItem != null) {
                secondNameValue = secondItem.getName();
                secondLocation = secondItem.getCity();
                secondDescValue = secondItem.getDesc();
                secondDistanceValue = secondItem.getDistance();
                secondImageUrl = secondItem.getImg();
            }
            if (firstItem != null) {
                firstNameValue = firstItem.getName();
                firstDescValue = firstItem.getDesc();
                firstDistanceValue = firstItem.getDistance();
                firstImageUrl = firstItem.getImg();
                firstLocation = firstItem.getCity();
            }
            // the second and third entries are only shown when the list is long enough
            hasSecond = firstListSize > 1;
            // Example: size 1 hides rows two and three, size 2 shows row two only, and size 3 or
            // more shows all three. Entries past index 2 are never read.
            hasThird = firstListSize > 2;
            if ((dirtyFlags & 5) != 0) {
                if (hasSecond) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                if (hasThird) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (thirdItem != null) {
                thirdImageUrl = thirdItem.getImg();
                thirdNameValue = thirdItem.getName();
                thirdDistanceValue = thirdItem.getDistance();
                thirdLocation = thirdItem.getCity();
                thirdDescValue = thirdItem.getDesc();
            }
            // formatDistance runs for every slot, including hidden ones, with a null city and
            // distance 0 when the entry is absent.
            secondDistanceText = ErrorUtils.formatDistance(getRoot().getContext(), secondLocation, secondDistanceValue);
            firstDistanceText = ErrorUtils.formatDistance(getRoot().getContext(), firstLocation, firstDistanceValue);
            // 0 is View.VISIBLE and 8 is View.GONE, so hidden rows collapse and give up their
            // space.
            secondVisibility = hasSecond ? 0 : 8;
            thirdVisibility = hasThird ? 0 : 8;
            thirdDistanceText = ErrorUtils.formatDistance(getRoot().getContext(), thirdLocation, thirdDistanceValue);
        }
        // The first row gets no visibility call here and stays as the layout defines it. With an
        // empty list it still receives null texts and the default picture.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.firstDistance, firstDistanceText);
            TextViewBindingAdapter.setText(this.secondDistance, secondDistanceText);
            this.secondDistance.setVisibility(secondVisibility);
            TextViewBindingAdapter.setText(this.thirdDistance, thirdDistanceText);
            this.thirdDistance.setVisibility(thirdVisibility);
            this.secondDivider.setVisibility(secondVisibility);
            this.thirdDivider.setVisibility(thirdVisibility);
            // Images are requested even for hidden rows. The default_loading_pic drawable is
            // passed with each url, which is null when the entry is missing.
            ImageLoadHelper.loadImage(this.firstImage, firstImageUrl, getDrawableFromResource(this.firstImage, R.drawable.default_loading_pic));
            this.secondImage.setVisibility(secondVisibility);
            ImageLoadHelper.loadImage(this.secondImage, secondImageUrl, getDrawableFromResource(this.secondImage, R.drawable.default_loading_pic));
            this.thirdImage.setVisibility(thirdVisibility);
            ImageLoadHelper.loadImage(this.thirdImage, thirdImageUrl, getDrawableFromResource(this.thirdImage, R.drawable.default_loading_pic));
            TextViewBindingAdapter.setText(this.firstDesc, firstDescValue);
            TextViewBindingAdapter.setText(this.secondDesc, secondDescValue);
            this.secondDesc.setVisibility(secondVisibility);
            TextViewBindingAdapter.setText(this.thirdDesc, thirdDescValue);
            this.thirdDesc.setVisibility(thirdVisibility);
            TextViewBindingAdapter.setText(this.firstName, firstNameValue);
            TextViewBindingAdapter.setText(this.secondName, secondNameValue);
            this.secondName.setVisibility(secondVisibility);
            TextViewBindingAdapter.setText(this.thirdName, thirdNameValue);
            this.thirdName.setVisibility(thirdVisibility);
            this.secondRoot.setVisibility(secondVisibility);
            this.thirdRoot.setVisibility(thirdVisibility);
        }
        // Listeners are set only under bit 4: after construction and after each invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            this.mboundView6.setOnClickListener(this.mCallback4);
            this.secondRoot.setOnClickListener(this.mCallback1);
            this.thirdRoot.setOnClickListener(this.mCallback2);
            this.moreText.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // moreText needs only the view model and always passes 1 to openRecommend, whatever
            // the list holds.
            case 1: {
                int i = 1;
                PurchaserMainViewModel purchaserMainViewModel = this.mViewModel;
                if (purchaserMainViewModel == null) {
                    i = 0;
                }
                if (i != 0) {
                    purchaserMainViewModel.openRecommend(getRoot().getContext(), 1);
                }
                break;
            }
            // Tap on mboundView6 opens entry 0's detail.
            case 2: {
                int i2;
                List<ProductItem> myItems = this.mItems;
                PurchaserMainViewModel purchaserMainViewModel = this.mViewModel;
                if (purchaserMainViewModel != null) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                if (i2 != 0) {
                    i2 = 1;
                    if (myItems == null) {
                        i2 = 0;
                    }
                    // Needs both the view model and the list. A list with no first entry still
                    // calls openProductDetail, with null.
                    if (i2 != 0) {
                        ProductItem firstUser = getFromList(myItems, 0);
                        purchaserMainViewModel.openProductDetail(getRoot().getContext(), firstUser);
                    }
                }
                break;
            }
            case 3: {
                int i2;
                List<ProductItem> myItems2 = this.mItems;
                PurchaserMainViewModel purchaserMainViewModel = this.mViewModel;
                if (purchaserMainViewModel != null) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                if (i2 != 0) {
                    i2 = 1;
                    if (myItems2 == null) {
                        i2 = 0;
                    }
                    if (i2 != 0) {
                        // With fewer than two entries this passes null to openProductDetail.
                        ProductItem secondUser = getFromList(myItems2, 1);
                        purchaserMainViewModel.openProductDetail(getRoot().getContext(), secondUser);
                    }
                }
                break;
            }
            // thirdRoot opens entry 2 under the same checks. With fewer than three entries,
            // openProductDetail receives null, though thirdRoot is then hidden.
            case 4: {
                int i2;
                List<ProductItem> myItems3 = this.mItems;
                PurchaserMainViewModel purchaserMainViewModel = this.mViewModel;
                if (purchaserMainViewModel != null) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                if (i2 != 0) {
                    i2 = 1;
                    if (myItems3 == null) {
                        i2 = 0;
                    }
                    if (i2 != 0) {
                        ProductItem thirdUser = getFromList(myItems3, 2);
                        purchaserMainViewModel.openProductDetail(getRoot().getContext(), thirdUser);
                    }
                }
                break;
            }
            default:
        }
    }

    public static RecommendPurchaserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecommendPurchaserItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (RecommendPurchaserItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_recommend_purchaser, root, attachToRoot, bindingComponent);
    }

    /**
     * Accepts only a root tagged for item_recommend_purchaser; any other view throws with the tag
     * it carries.
     */
    public static RecommendPurchaserItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_recommend_purchaser_0".equals(view.getTag())) {
            return new RecommendPurchaserItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
