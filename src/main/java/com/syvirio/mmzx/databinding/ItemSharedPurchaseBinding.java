/*
 * Shows one SharedPurchase in a row of four texts: the title, the score as a number, a score
 * label, and a status text with a matching colour. setSharedPurchase stores the item, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the bits and refills all four views
 * whenever 0x1 or the full-rebind bit 0x2 is set. A status of 2 selects the obtained score label,
 * the authed status text and grey; any other status selects the pre-score label, the authing text
 * and rose red.
 */
package com.syvirio.mmzx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.SharedPurchase;

public class ItemSharedPurchaseBinding extends android.databinding.ViewDataBinding  {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every view is located only through the binding tags in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.support.constraint.ConstraintLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView countText;
    public final android.widget.TextView scoreText;
    public final android.widget.TextView statusText;
    private SharedPurchase sharedPurchase;
    /**
     * Dirty bits: 0x1 means sharedPurchase changed and 0x2 means full rebind. invalidateAll
     * replaces the -1 start with 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemSharedPurchaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, indexes 0 to 4, all found by binding tag; each cast assumes that view type
        // sits at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.countText = (android.widget.TextView) bindings[3];
        this.countText.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[2];
        this.scoreText.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass fills every view even if setSharedPurchase is never called,
        // showing the values for a null item.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

    public void setSharedPurchase(SharedPurchase SharedPurchase) {

        this.sharedPurchase = SharedPurchase;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 2 matches the id that setVariable accepts for sharedPurchase.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (2 == variableId) {
            setSharedPurchase((SharedPurchase) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the SharedPurchase are not
        // watched; a changed item has to be set again to refresh the row.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a setSharedPurchase arriving during the pass sets a
            // new bit and causes another rebind rather than being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String isAuthedSharedPurchaseScoreResourcesGetStringRStringShareScorePre = null;
        boolean isAuthed = false;
        int isAuthedStatusTextResourcesGetColorRColorColorGrey600StatusTextResourcesGetColorRColorColorRoseRed = 0;
        com.syvirio.mmzx.data.model.SharedPurchase sharedPurchase = this.sharedPurchase;
        java.lang.String isAuthedStatusTextResourcesGetStringRStringShareStatusAuthedStatusTextResourcesGetStringRStringShareStatusAuthing = null;
        int sharedPurchaseStatus = 0;
        int sharedPurchaseScore = 0;
        java.lang.String sharedPurchaseScoreJavaLangString = null;
        java.lang.String sharedPurchaseTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item the defaults stand: the title is null and score and status are 0,
            // so the row shows "0" and the not-authed texts in rose red.
            if (sharedPurchase != null) {
                sharedPurchaseTitle = sharedPurchase.getTitle();
                sharedPurchaseScore = sharedPurchase.getScore();
                sharedPurchaseStatus = sharedPurchase.getStatus();
            }
            // String concatenation turns the int into decimal text, so a score of 15 becomes "15".
            // countText, not scoreText, displays this number.
            sharedPurchaseScoreJavaLangString = "" + sharedPurchaseScore;

            // Only status 2 counts as authed. For example, status 1 yields share_score_pre,
            // share_status_authing and color_rose_red.
            isAuthed = (sharedPurchaseStatus) == (2);
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAuthed) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAuthed) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (isAuthed) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // The strings and the colour are looked up from the target views' resources on each
            // pass.
            isAuthedSharedPurchaseScoreResourcesGetStringRStringShareScorePre = isAuthed ? this.scoreText.getResources().getString(R.string.share_score_obtained) : this.scoreText.getResources().getString(R.string.share_score_pre);
            isAuthedStatusTextResourcesGetColorRColorColorGrey600StatusTextResourcesGetColorRColorColorRoseRed = isAuthed ? getColorFromResource(this.statusText, R.color.color_grey_600) : getColorFromResource(this.statusText, R.color.color_rose_red);
            isAuthedStatusTextResourcesGetStringRStringShareStatusAuthedStatusTextResourcesGetStringRStringShareStatusAuthing = isAuthed ? this.statusText.getResources().getString(R.string.share_status_authed) : this.statusText.getResources().getString(R.string.share_status_authing);
        }
        if ((dirtyFlags & 0x3L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sharedPurchaseTitle);



            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, sharedPurchaseScoreJavaLangString);


            android.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, isAuthedSharedPurchaseScoreResourcesGetStringRStringShareScorePre);


            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, isAuthedStatusTextResourcesGetStringRStringShareStatusAuthedStatusTextResourcesGetStringRStringShareStatusAuthing);

            // The colour is set on every pass, so a reused row whose status changes from 2 to
            // another value turns back to rose red.
            this.statusText.setTextColor(isAuthedStatusTextResourcesGetColorRColorColorGrey600StatusTextResourcesGetColorRColorColorRoseRed);
        }
    }

    public static ItemSharedPurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemSharedPurchaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates item_shared_purchase and returns its binding; the cast
        // relies on that layout mapping to this class.
        return (ItemSharedPurchaseBinding) android.databinding.DataBindingUtil.inflate(inflater, com.syvirio.mmzx.R.layout.item_shared_purchase, root, attachToRoot, bindingComponent);
    }

    public static ItemSharedPurchaseBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without the tag of item_shared_purchase, including an untagged one, is rejected
        // with a RuntimeException.
        if (!"layout/item_shared_purchase_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSharedPurchaseBinding(bindingComponent, view);
    }
}
