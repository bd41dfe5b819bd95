/*
 * Fills a three-slot recommendation row from a list of RequirementEntity and forwards taps to a
 * SalerViewModel. setSalers and setViewModel store their value, set a dirty bit under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, reads the first
 * three list entries, loads their images and titles, and hides the center and right slots when the
 * list is too short. Click handling reads the viewModel and list fields again at tap time, so taps
 * act on the current values rather than on those last bound. invalidateAll in the constructor
 * makes the first pass attach the four listeners.
 */
package com.syvirio.mmzx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.RequirementEntity;
import com.syvirio.mmzx.ui.helper.ImageLoadHelper;
import com.syvirio.mmzx.ui.opportunity.SalerViewModel;

import java.util.List;

/**
 * Binds a row of up to three saler entries (left, center, right) and a "more" button. Each click
 * listener carries an id that _internalCallbackOnClick(int, View) switches on.
 */
public class ItemRecommendSalerBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id rather than by a binding tag: mapBindings puts
     * textView9 into slot 8 and textView14 into slot 9, and the constructor leaves their tags
     * untouched.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView9, 8);
        sViewsWithIds.put(R.id.textView14, 9);
    }

    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView centerName;
    public final android.widget.ImageView centerImage;
    private final android.view.View.OnClickListener centerClickListener;
    public final android.widget.TextView rightName;
    public final android.widget.ImageView rightImage;
    private final android.view.View.OnClickListener rightClickListener;
    public final android.widget.TextView headerText;
    public final android.widget.TextView moreButton;
    private final android.view.View.OnClickListener moreClickListener;
    public final android.widget.TextView subHeaderText;
    public final android.widget.TextView leftName;
    public final android.widget.ImageView leftImage;
    private final android.view.View.OnClickListener leftClickListener;
    /**
     * May be null or hold any number of entries; only indexes 0 to 2 are ever read, both in
     * executeBindings and in the click callbacks.
     */
    private List<RequirementEntity> salers;
    private com.syvirio.mmzx.ui.opportunity.SalerViewModel viewModel;
    /**
     * Dirty bits: 0x1 means salers changed, 0x2 means viewModel changed, and 0x4 means full
     * rebind. The -1 start value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public ItemRecommendSalerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots, indexes 0 to 9: slots 0 to 7 are views carrying binding tags in the layout,
        // and slots 8 and 9 come from sViewsWithIds. Each cast below assumes the layout puts that
        // view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.leftImage = (android.widget.ImageView) bindings[2];
        // Each tagged view has its binding tag cleared after mapping; only the root gets a tag
        // back, through setRootTag, which stores this binding on it.
        this.leftImage.setTag(null);
        this.centerImage = (android.widget.ImageView) bindings[3];
        this.centerImage.setTag(null);
        this.rightImage = (android.widget.ImageView) bindings[4];
        this.rightImage.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftName = (android.widget.TextView) bindings[5];
        this.leftName.setTag(null);
        this.centerName = (android.widget.TextView) bindings[6];
        this.centerName.setTag(null);
        this.rightName = (android.widget.TextView) bindings[7];
        this.rightName.setTag(null);
        this.headerText = (android.widget.TextView) bindings[9];
        this.subHeaderText = (android.widget.TextView) bindings[8];
        this.moreButton = (android.widget.TextView) bindings[1];
        this.moreButton.setTag(null);
        setRootTag(root);
        // listeners
        centerClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        rightClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        moreClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        leftClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Called after every listener field is assigned, so the first executeBindings, which
        // attaches them under bit 0x4, never sees them null.
        invalidateAll();
    }

    /**
     * This assigns 0x4 rather than ORing it in. Because 0x4 falls inside the 0x5 mask, the next
     * executeBindings() attaches the listeners and refreshes every saler view.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including a lone 0x2 from setViewModel, even though that
            // bit changes no view.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only bit 0x1 affects views. viewModel is read only when a click arrives, so setViewModel's
     * 0x2 alone updates nothing in executeBindings().
     */
    public void setSalers(List<RequirementEntity> Salers) {

        this.salers = Salers;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 6 is the same variable id that setVariable routes to this setter; notifyPropertyChanged
        // reports it to any registered property-change callbacks.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setViewModel(SalerViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setSalers((List<RequirementEntity>) variable);
        } else if (13 == variableId) {
            setViewModel((SalerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to the superclass constructor, and nothing here
        // registers one, so a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and requests another rebind, instead of having its change wiped when
        // this pass ends.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.util.List<RequirementEntity> Salers = this.salers;
        boolean hasRightSaler = false;
        boolean hasCenterSaler = false;
        int salersCount = 0;
        java.lang.String leftImageUrl = null;
        int rightVisibility = 0;
        java.lang.String rightImageUrl = null;
        int centerVisibility = 0;
        java.lang.String centerImageUrl = null;
        java.lang.String salersRight = null;
        RequirementEntity rightSaler = null;
        java.lang.String salersLeft = null;
        RequirementEntity centerSaler = null;
        RequirementEntity leftSaler = null;
        java.lang.String salersCenter = null;
        com.syvirio.mmzx.ui.opportunity.SalerViewModel viewModel = this.viewModel;

        // 0x5 combines the salers bit 0x1 with the full-rebind bit 0x4, so both a new list and
        // invalidateAll recompute every slot; a lone 0x2 skips this block.
        if ((dirtyFlags & 0x5L) != 0) {
            if (Salers != null) {
                // getFromList returns null for an index past the end, so a short list leaves the
                // missing slots null. For example, with two entries rightSaler stays null, and so
                // do its title and image URL.
                centerSaler = getFromList(Salers, 1);
                leftSaler = getFromList(Salers, 0);
                salersCount = Salers.size();
                rightSaler = getFromList(Salers, 2);
            }
            if (centerSaler != null) {
                salersCenter = centerSaler.getTitle();
                centerImageUrl = centerSaler.getImg();
            }
            if (leftSaler != null) {
                salersLeft = leftSaler.getTitle();
                leftImageUrl = leftSaler.getImg();
            }
            // Worked case: size 2 gives hasCenterSaler true and hasRightSaler false, so center is
            // VISIBLE and right is INVISIBLE. A null list leaves salersCount at 0 and hides both.
            hasCenterSaler = (salersCount) > 1;
            hasRightSaler = (salersCount) > 2;
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasCenterSaler) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (hasRightSaler) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if (rightSaler != null) {
                rightImageUrl = rightSaler.getImg();
                salersRight = rightSaler.getTitle();
            }

            // INVISIBLE keeps a hidden slot's space in the layout, unlike GONE. Nothing in this
            // class changes the left slot's visibility.
            centerVisibility = hasCenterSaler ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            rightVisibility = hasRightSaler ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // The listeners are final and never change, so they are attached only on a full rebind,
        // not on every list change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftImage.setOnClickListener(leftClickListener);
            this.centerImage.setOnClickListener(centerClickListener);
            this.rightImage.setOnClickListener(rightClickListener);
            this.moreButton.setOnClickListener(moreClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All three images are reloaded with pic_default_120 as the placeholder drawable,
            // including hidden or empty slots, for which the URL passed is null.
            ImageLoadHelper.loadImage(this.leftImage, leftImageUrl, getDrawableFromResource(leftImage, R.drawable.pic_default_120));
            this.centerImage.setVisibility(centerVisibility);
            ImageLoadHelper.loadImage(this.centerImage, centerImageUrl, getDrawableFromResource(centerImage, R.drawable.pic_default_120));
            this.rightImage.setVisibility(rightVisibility);
            ImageLoadHelper.loadImage(this.rightImage, rightImageUrl, getDrawableFromResource(rightImage, R.drawable.pic_default_120));
            // The titles of hidden or empty slots are set to null as well, so a row rebound with a
            // shorter list replaces the earlier entries' text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.leftName, salersLeft);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.centerName, salersCenter);
            this.centerName.setVisibility(centerVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rightName, salersRight);
            this.rightName.setVisibility(rightVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, android.view.View view) {
        // Each id comes from one of the four listeners made in the constructor; an id outside 1 to
        // 4 matches no case and does nothing.
        switch (id) {
            case 1: {
                // viewModel
                com.syvirio.mmzx.ui.opportunity.SalerViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {

                    // Only the viewModel is checked in this case. The list isn't read, so the more
                    // button responds even before setSalers is called.
                    viewModel.openRecommend(getRoot().getContext(), 2);
                }
                break;
            }
            case 2: {
                // viewModel
                com.syvirio.mmzx.ui.opportunity.SalerViewModel viewModel = this.viewModel;
                // Salers
                java.util.List<RequirementEntity> Salers = this.salers;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Salers != null
                boolean SalersJavaLangObjectNull = false;
                SalersJavaLangObjectNull = (Salers) != (null);

                // The tap is dropped when either the viewModel or the list is still null.
                if (viewModelJavaLangObjectNull && SalersJavaLangObjectNull) {
                    // The slot index matches the one executeBindings() uses for the same view: 0 for left, 1 for
                    // center, 2 for right.
                    RequirementEntity leftSalerItem = getFromList(Salers, 0);
                    viewModel.openSalerDetail(getRoot().getContext(), leftSalerItem);
                }
                break;
            }
            case 3: {
                // viewModel
                com.syvirio.mmzx.ui.opportunity.SalerViewModel viewModel = this.viewModel;
                // Salers
                java.util.List<RequirementEntity> Salers = this.salers;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Salers != null
                boolean SalersJavaLangObjectNull = false;
                SalersJavaLangObjectNull = (Salers) != (null);

                if (viewModelJavaLangObjectNull && SalersJavaLangObjectNull) {
                    // Passes whatever getFromList yields, which is null if the list has fewer than
                    // two entries at tap time. During a normal bind the center slot is INVISIBLE
                    // in that case, and an INVISIBLE view receives no taps.
                    RequirementEntity centerSalerItem = getFromList(Salers, 1);
                    viewModel.openSalerDetail(getRoot().getContext(), centerSalerItem);
                }
                break;
            }
            case 4: {
                // viewModel
                com.syvirio.mmzx.ui.opportunity.SalerViewModel viewModel = this.viewModel;
                // Salers
                java.util.List<RequirementEntity> Salers = this.salers;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Salers != null
                boolean SalersJavaLangObjectNull = false;
                SalersJavaLangObjectNull = (Salers) != (null);

                if (viewModelJavaLangObjectNull && SalersJavaLangObjectNull) {
                    // Likewise yields null when the list holds fewer than three entries at tap
                    // time.
                    RequirementEntity rightSalerItem = getFromList(Salers, 2);
                    viewModel.openSalerDetail(getRoot().getContext(), rightSalerItem);
                }
                break;
            }
        }
    }

    public static ItemRecommendSalerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecommendSalerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates item_recommend_saler and returns the binding created
        // for that layout; the cast relies on that layout mapping to this class.
        return (ItemRecommendSalerBinding) android.databinding.DataBindingUtil.inflate(inflater, com.syvirio.mmzx.R.layout.item_recommend_saler, root, attachToRoot, bindingComponent);
    }

    public static ItemRecommendSalerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that the item_recommend_saler layout gives it. Any other
        // view, including one with no tag, throws rather than having its views mapped into the
        // wrong slots.
        if (!"layout/item_recommend_saler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendSalerBinding(bindingComponent, view);
    }
}
