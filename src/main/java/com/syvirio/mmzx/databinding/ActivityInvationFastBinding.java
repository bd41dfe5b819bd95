/*
 * Holds the views of the fast invitation layout without binding any expressions to them: a contact
 * RecyclerView, an empty-state view, a LetterView and two containers. The view model is only
 * stored. No observable is registered, setViewModel sets no dirty bit, and executeBindings just
 * clears the flags, so callers update these views themselves through the public fields.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.syvirio.mmzx.R;

public class ActivityInvationFastBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 4 are reached by id. The root at 0 and the FrameLayout at 1 are found through
        // binding tags, which are then cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_data_empty, 2);
        sViewsWithIds.put(R.id.contact_list, 3);
        sViewsWithIds.put(R.id.letter_title, 4);
    }
    // views
    public final android.support.v7.widget.RecyclerView rvContacts;
    public final android.view.View viewDataEmpty;
    public final com.syvirio.mmzx.ui.widget.LetterView lvLetterTitle;
    // variables
    private com.syvirio.mmzx.ui.profile.fastinvation.FastInvationViewModel mViewModel;

    public ActivityInvationFastBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so no field change is ever routed to onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rvContacts = ((android.support.v7.widget.RecyclerView) bindings[3]);
        this.viewDataEmpty = ((android.view.View) bindings[2]);
        this.lvLetterTitle = ((com.syvirio.mmzx.ui.widget.LetterView) bindings[4]);
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.mContainer = (FrameLayout)bindings[1];
        this.mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 makes hasPendingBindings return true until the next pass clears it, even
                // though no view depends on it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the only variable id accepted; any other id returns false.
        if (13 == variableId) {
            setViewModel((com.syvirio.mmzx.ui.profile.fastinvation.FastInvationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.syvirio.mmzx.ui.profile.fastinvation.FastInvationViewModel ViewModel) {
        // No dirty bit or rebind follows, since nothing in this binding reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The only work is clearing the pending bits, which lets hasPendingBindings return false
        // after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

/**
 * Only a root tagged as the activity_invation_fast layout is accepted; any other tag raises
 * RuntimeException.
 */
public static ActivityInvationFastBinding bind(View rootView, DataBindingComponent bindingComponent) {
        final Object tag = rootView.getTag();
        if(!"layout/activity_invation_fast_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityInvationFastBinding(bindingComponent, rootView);
    }

    private long mDirtyFlags = -1;

    private final android.widget.LinearLayout mRootLayout;

    /**
     * The FrameLayout at slot 1, found through its binding tag and then cleared.
     */
    private final android.widget.FrameLayout mContainer;

}
