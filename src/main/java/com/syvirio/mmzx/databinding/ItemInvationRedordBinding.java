/*
 * Shows one NewUserRecord as four text views. setItem sets dirty bit 0x1 and requests a rebind;
 * executeBindings then reads the four getters, turns each into a string with String.valueOf and
 * writes them out. The layout watches no observable fields, so only setItem or invalidateAll lead
 * to a new pass.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.NewUserRecord;

public class ItemInvationRedordBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    // variables
    private NewUserRecord mItem;

    // runtime
    // dirty flags: 0x1 item, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public ItemInvationRedordBinding(DataBindingComponent bindingComponent, View root) {
        // Zero watched observable fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 thirdText, 2 fourthText, 3 firstText and 4 secondText.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (android.widget.TextView) bindings[3];
        this.firstText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[4];
        this.secondText.setTag(null);
        this.thirdText = (android.widget.TextView) bindings[1];
        this.thirdText.setTag(null);
        this.fourthText = (android.widget.TextView) bindings[2];
        this.fourthText.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit, so the first pass writes all four texts even if no item
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public void setItem(NewUserRecord Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the variable id that setVariable maps to the item.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setItem((NewUserRecord) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under one lock, so a setItem during binding leaves a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTag = null;
        java.lang.String itemNewUserPhone = null;
        java.lang.String itemNewUserName = null;
        java.lang.String itemBeans = null;

        NewUserRecord item = mItem;

        // 0x3 is item or full rebind; either way all four texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // If item is null the four values stay null, and String.valueOf then makes each of
                // them the four-character text "null"; the same happens to any single getter that
                // returns null.
                if (item != null) {
                    // read item.tag
                    itemTag = item.getTag();
                    // read item.newUserPhone
                    itemNewUserPhone = item.getNewUserPhone();
                    // read item.beans
                    itemBeans = item.getBeans();
                    // read item.newUserName
                    itemNewUserName = item.getNewUserName();
                }


                // read String.valueOf(item.tag)
                itemTag = String.valueOf(itemTag);
                // read String.valueOf(item.newUserPhone)
                itemNewUserPhone = String.valueOf(itemNewUserPhone);
                // read String.valueOf(item.beans)
                itemBeans = String.valueOf(itemBeans);
                // read String.valueOf(item.newUserName)
                itemNewUserName = String.valueOf(itemNewUserName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairing of values to views: beans to firstText, tag to secondText, newUserName to
            // thirdText and newUserPhone to fourthText.
            TextViewBindingAdapter.setText(this.firstText, itemBeans);
            TextViewBindingAdapter.setText(this.secondText, itemTag);
            TextViewBindingAdapter.setText(this.thirdText, itemNewUserName);
            TextViewBindingAdapter.setText(this.fourthText, itemNewUserPhone);
        }
    }
    public static ItemInvationRedordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemInvationRedordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemInvationRedordBinding)DataBindingUtil.inflate(inflater, com.syvirio.mmzx.R.layout.item_invation_redord, root, attachToRoot, bindingComponent);
    }
    public static ItemInvationRedordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view that is not tagged with this layout's marker.
        if (!"layout/item_invation_redord_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInvationRedordBinding(bindingComponent, view);
    }
}
