/*
 * Binds one purchase row. setPurchaseItem and setViewModel each store their value, set a dirty bit
 * and request a rebind. executeBindings then takes a lock-guarded snapshot of those bits and
 * copies the item's fields into the views. The item's status picks one of two row layouts, one for
 * status 1 and one for every other value, and whether the status is 2 picks the end icon. Taps on
 * the row and on the action button come back through _internalCallbackOnClick, which reads the
 * item and view model current at tap time.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.format.DateUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PurchaseSimple;
import com.syvirio.mmzx.ui.adapter.MyPurchasesAdapter;
import com.syvirio.mmzx.ui.helper.ImageLoadHelper;
import com.syvirio.mmzx.ui.profile.purchase.MyPurchasesViewModel;

public class MyPurchaseItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views found by id rather than by binding tag to slots 13 and 14 of the bindings
     * array. executeBindings never writes to them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView actionButton;
    public final TextView companyInfoName;
    public final TextView dateText;
    public final TextView detailText;
    public final View divider;

    public final ImageView endIcon;
    public final TextView endText;
    public final ImageView icon;
    public final View line0;
    /**
     * Dirty bits: 2 the purchase item, 4 the view model, 8 a full invalidate. executeBindings
     * attaches listeners on bit 8 alone and updates views on bit 2 or 8. Bit 4 only wakes a
     * rebind, because the view model is read at click time.
     */
    private long mDirtyFlags;
    private MyPurchasesAdapter.PurchaseActionListener mPresenter;
    private PurchaseSimple mPurchaseItem;
    private MyPurchasesViewModel mViewModel;
    /**
     * Click ids: 1 for the row root, 2 for the action button. Both route to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final ConstraintLayout mboundView0;
    public final TextView priceText;
    public final ImageView picture;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView titleText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line0, 13);
        sViewsWithIds.put(R.id.company_info_name, 14);
    }

    public MyPurchaseItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll below narrows them to 8, so hasPendingBindings
        // reports true from the start.
        this.mDirtyFlags = -1;
        // Fifteen slots: tagged views fill 0 to 12, and the two id-only views fill 13 and 14.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.companyInfoName = (TextView) bindings[14];
        this.divider = (View) bindings[9];
        // Views found by tag have their lookup tag cleared. line0 and companyInfoName, found by
        // id, keep theirs.
        this.divider.setTag(null);
        this.line0 = (View) bindings[13];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.icon = (ImageView) bindings[3];
        this.icon.setTag(null);
        this.actionButton = (TextView) bindings[10];
        this.actionButton.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.picture = (ImageView) bindings[4];
        this.picture.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.endIcon = (ImageView) bindings[12];
        this.endIcon.setTag(null);
        this.endText = (TextView) bindings[11];
        this.endText.setTag(null);
        setRootTag(root);
        // The listeners are built before invalidateAll, so the first executeBindings pass, run
        // under bit 8, has them to attach.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the bits rather than ORing them, so a pending item or view model bit is dropped.
     * Bit 8 alone still covers every view update, because executeBindings tests mask 10.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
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
     * Dispatches the generated variable ids: 7 presenter, 11 purchaseItem, 13 viewModel. Any other
     * id returns false, so the caller knows the variable is not part of this layout. A wrong
     * object type for a known id fails with ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setPresenter((MyPurchasesAdapter.PurchaseActionListener) variable);
        } else if (11 == variableId) {
            setPurchaseItem((PurchaseSimple) variable);
        } else if (13 == variableId) {
            setViewModel((MyPurchasesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(MyPurchasesAdapter.PurchaseActionListener Presenter) {
        this.mPresenter = Presenter;
    }

    /**
     * The item field is written outside the lock; only the dirty bit is guarded. A rebind is
     * requested, not run, so several setters in a row can fold into one executeBindings pass.
     */
    public void setPurchaseItem(PurchaseSimple PurchaseItem) {
        this.mPurchaseItem = PurchaseItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public PurchaseSimple getPurchaseItem() {
        return this.mPurchaseItem;
    }

    public void setViewModel(MyPurchasesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public MyPurchasesViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * The constructor passes 0 observable fields, so nothing inside PurchaseSimple is watched. A
     * changed item shows up only after setPurchaseItem is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        int goodCountValue = 0;
        long timeValue = 0;
        long dirtyFlags;
        // Takes and clears the bits under the lock. A setter racing with this pass then sets a
        // fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PurchaseSimple purchaseItem = this.mPurchaseItem;
        String unitValue = null;
        int budgetValue = 0;
        String summaryValue = null;
        String imageUrlValue = null;
        String nameValue = null;
        String priceValue = null;
        int statusValue = 0;
        int timeVisibility = 0;
        boolean completed = false;
        boolean open = false;
        boolean ended = false;
        MyPurchasesViewModel viewModel = this.mViewModel;
        String relativeTimeValue = null;
        int iconVisibility = 0;
        int dividerVisibility = 0;
        int artValue = 0;
        Drawable endDrawable = null;
        String byteStringObject = null;
        int endIconVisibility = 0;
        // Runs when the item changed (2) or on invalidate (8). A null item leaves every value at
        // its default (count 0, time 0, status 0, null strings), so the row takes the non-open
        // layout.
        if ((dirtyFlags & 10) != 0) {
            if (purchaseItem != null) {
                unitValue = purchaseItem.getUnit();
                budgetValue = purchaseItem.getBudget();
                summaryValue = purchaseItem.getSummary();
                imageUrlValue = purchaseItem.getImageUrl();
                goodCountValue = purchaseItem.getGoodCount();
                timeValue = purchaseItem.getTime();
                statusValue = purchaseItem.getStatus();
                nameValue = purchaseItem.getName();
            }
            byteStringObject = this.priceText.getResources().getString(R.string.purchase_good_count, new Object[]{Integer.valueOf(goodCountValue), unitValue});
            // the stored time is in seconds
            long millis = timeValue * 1000;
            // Worked cases: status 1 gives open true and ended false. Status 2 gives open false,
            // ended true and completed false. Any other value, including 0 for a null item, gives
            // open false, ended true and completed true.
            open = statusValue == 1;
            ended = statusValue != 1;
            completed = statusValue != 2;
            if ((dirtyFlags & 10) != 0) {
                if (open) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                }
            }
            if ((10 & dirtyFlags) != 0) {
                if (ended) {
                    dirtyFlags |= 32;
                    dirtyFlags |= 8192;
                    dirtyFlags |= 32768;
                } else {
                    dirtyFlags |= 16;
                    dirtyFlags |= 4096;
                    dirtyFlags |= 16384;
                }
            }
            if ((dirtyFlags & 10) != 0) {
                if (completed) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // The int budget is placed between a fixed leading and trailing character with no
            // decimal formatting, so budget 50 yields those characters around "50".
            priceValue = "\uffe5" + budgetValue + "万";
            // Measures against the current time with minute resolution. Once the post is older
            // than one day, the DateUtils transition resolution switches to a date-and-time form.
            // A fixed suffix is appended to the result.
            relativeTimeValue = DateUtils.getRelativeDateTimeString(getRoot().getContext(), millis, DateUtils.MINUTE_IN_MILLIS, DateUtils.DAY_IN_MILLIS, 65556).toString() + " 发布";
            // Visibility values are View constants: 0 VISIBLE, 4 INVISIBLE, 8 GONE. Status 1 shows
            // timeText, divider, action button and endText, and hides icon and endIcon. Every
            // other status reverses that, except that the divider becomes INVISIBLE, so it keeps
            // its space instead of collapsing.
            iconVisibility = open ? 8 : 0;
            timeVisibility = open ? 0 : 8;
            endIconVisibility = ended ? 0 : 8;
            dividerVisibility = ended ? 4 : 0;
            artValue = ended ? 8 : 0;
            // Status 2 takes the closed drawable. Every other status, including the null-item
            // default 0, takes the end drawable. endIcon is only visible when the status is not 1.
            if (completed) {
                endDrawable = getDrawableFromResource(this.endIcon, R.drawable.ic_purchase_end);
            } else {
                endDrawable = getDrawableFromResource(this.endIcon, R.drawable.ic_purchase_closed);
            }
        }
        // Listeners are attached only under the invalidate bit: once after construction and again
        // after each invalidateAll, not on every item change.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
            this.actionButton.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 10) != 0) {
            this.divider.setVisibility(dividerVisibility);
            this.icon.setVisibility(iconVisibility);
            this.actionButton.setVisibility(artValue);
            this.timeText.setVisibility(timeVisibility);
            TextViewBindingAdapter.setText(this.statusText, priceValue);
            TextViewBindingAdapter.setText(this.priceText, byteStringObject);
            // The picture is re-requested on every rebind, with the default drawable passed
            // alongside a url that is null when there is no item.
            ImageLoadHelper.loadImage(this.picture, imageUrlValue, getDrawableFromResource(this.picture, R.drawable.pic_default_120));
            TextViewBindingAdapter.setText(this.titleText, nameValue);
            TextViewBindingAdapter.setText(this.detailText, summaryValue);
            TextViewBindingAdapter.setText(this.dateText, relativeTimeValue);
            ImageViewBindingAdapter.setImageDrawable(this.endIcon, endDrawable);
            this.endIcon.setVisibility(endIconVisibility);
            this.endText.setVisibility(artValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // The item and view model are read at tap time, not from the last bind. A tap after
            // setPurchaseItem but before the rebind therefore acts on the new item.
            case 1:
                int i = 1;
                PurchaseSimple item = this.mPurchaseItem;
                MyPurchasesViewModel vm = this.mViewModel;
                // A row click goes to openPurchaseDetail whenever a view model is set, even if the item
                // is null.
                if (vm == null) {
                    i = 0;
                }
                if (i != 0) {
                    vm.openPurchaseDetail(getRoot().getContext(), item);
                }
                break;
            // Opens the match effect by item id. It needs both the view model and a non-null item;
            // otherwise the tap does nothing.
            case 2:
                int i2;
                item = this.mPurchaseItem;
                MyPurchasesViewModel purchasesViewModel = this.mViewModel;
                if (purchasesViewModel != null) {
                    i2 = 1;
                } else {
                    i2 = 0;
                }
                if (i2 != 0) {
                    int i3;
                    MyPurchasesViewModel vm2 = purchasesViewModel;
                    if (item == null) {
                        i3 = 0;
                    } else {
                        i3 = 1;
                    }
                    if (i3 != 0) {
                        vm2.openMatchEffect(getRoot().getContext(), item.getId());
                    }
                }
                break;
            default:
        }
    }

    /**
     * Uses the default DataBindingComponent; the overload below takes a specific one.
     */
    public static MyPurchaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyPurchaseItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyPurchaseItemBinding) DataBindingUtil.inflate(inflater, R.layout.item_my_purchase, root, attachToRoot, bindingComponent);
    }

    public static MyPurchaseItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root that carries this layout's tag. Any other view, including one with a
        // null tag, raises a RuntimeException naming the tag it found.
        if ("layout/item_my_purchase_0".equals(view.getTag())) {
            return new MyPurchaseItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
