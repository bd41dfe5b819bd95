/*
 * Binds the invitation screen's views to an InvationViewModel in both directions: the view model's
 * name and phone fields fill editCode and editRemark, and text typed into those fields is written
 * back through two inverse listeners. A dirty-bit word records which inputs changed. Setters and
 * field-change callbacks set bits and request a rebind. executeBindings later takes and clears the
 * word under the lock and updates only the views whose bits are set. tvHint's click goes to the
 * view model's onRuleClick through a reused OnClickListenerImpl, and bind accepts only a root view
 * whose tag names this layout.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.InvitationStats;
import com.syvirio.mmzx.ui.profile.invation.InvationViewModel;

public class ActivityInvationBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of six views that are only looked up, never written by bindings, to their slots
     * 5 to 10 in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnInvation;
    public final EditText editCode;
    public final EditText editRemark;
    public final TextView tvApprove;
    public final TextView tvAward;
    public final TextView tvHasRegist;
    public final TextView tvInvationFast;
    public final TextView tvHint;
    public final TextView tvUnRegist;
    private final ScrollView scrollView;
    private final LinearLayout rootLayout;
    private InvationViewModel viewModel;
    private InvitationStats invationInfo;
    private OnClickListenerImpl clickListener;
    /**
     * Runs when editCode's text changes and copies the text into viewModel.name. With no view
     * model or no name field, the text is dropped. Setting the field notifies the registration at
     * slot 0, which marks bit 1 for the next rebind.
     */
    private InverseBindingListener codeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String oldCode = TextViewBindingAdapter.getTextString(ActivityInvationBinding.this.editCode);
            InvationViewModel viewModel1 = ActivityInvationBinding.this.viewModel;
            if (viewModel1 != null) {
                boolean z;
                ObservableField<String> observable = viewModel1.name;
                if (observable != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    observable.set(oldCode);
                }
            }
        }
    };
    /**
     * Works like codeListener but for editRemark, writing into viewModel.phone, which is
     * registered at slot 1 and marks bit 2.
     */
    private InverseBindingListener remarkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String oldRemark = TextViewBindingAdapter.getTextString(ActivityInvationBinding.this.editRemark);
            InvationViewModel viewModel1 = ActivityInvationBinding.this.viewModel;
            if (viewModel1 != null) {
                boolean z;
                ObservableField<String> observable = viewModel1.phone;
                if (observable != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    observable.set(oldRemark);
                }
            }
        }
    };
    /**
     * Dirty bits: 1 means the name field changed, 2 the phone field changed, 4 the view model was
     * replaced and 16 a full rebind. The starting value of -1 is overwritten with 16 by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    // views that have ids but no bound expressions
    static {
        sViewsWithIds.put(R.id.tv_invation_fast, 5);
        sViewsWithIds.put(R.id.btn_invation, 6);
        sViewsWithIds.put(R.id.tv_award, 7);
        sViewsWithIds.put(R.id.tv_un_regist, 8);
        sViewsWithIds.put(R.id.tv_has_regist, 9);
        sViewsWithIds.put(R.id.tv_approve, 10);
    }

    public ActivityInvationBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 2 as the number of observable slots, for name and phone, then collects 11 views:
        // slots 0 to 4 are views bound by expressions and slots 5 to 10 come from sViewsWithIds.
        // Tags are cleared on the bound views after lookup, and invalidateAll schedules the first
        // complete binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnInvation = (Button) bindings[6];
        this.editCode = (EditText) bindings[2];
        this.editCode.setTag(null);
        this.editRemark = (EditText) bindings[3];
        this.editRemark.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.tvApprove = (TextView) bindings[10];
        this.tvAward = (TextView) bindings[7];
        this.tvHasRegist = (TextView) bindings[9];
        this.tvInvationFast = (TextView) bindings[5];
        this.tvHint = (TextView) bindings[4];
        this.tvHint.setTag(null);
        this.tvUnRegist = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 16, which every mask in executeBindings includes, so
            // the next pass rebinds everything and reattaches the text watchers.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the executeBindings pass that consumes it.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 6 goes to setInvationInfo and 9 to setViewModel; any other id returns false
        // so the caller knows it was not handled here.
        switch (variableId) {
            case 6:
                setInvationInfo((InvitationStats) variable);
                break;
            case 9:
                setViewModel((InvationViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(InvationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 20, 21 and 22, so the click listener and both text fields are
            // rebound from the new view model, and the registrations move to its fields.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setInvationInfo(InvitationStats invationInfo) {
        this.invationInfo = invationInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the name field and 1 the
        // phone field. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeCode((ObservableField) object, fieldId);
            case 1:
                return onChangeRemark((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCode(ObservableField<String> Code, int fieldId) {
        // Only fieldId 0, the notification for the whole field value, marks the binding dirty;
        // other ids are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeRemark(ObservableField<String> Remark, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the bits under the lock means changes that arrive during this pass
        // set fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InvationViewModel viewModel = this.viewModel;
        ObservableField<String> remarkViewModelPhoneInvationInfo = null;
        String remarkViewModelPhoneGetInvationInfo = null;
        ObservableField<String> codeViewModelName = null;
        String codeViewModelNameViewModelPhoneInvationInfo = null;
        OnClickListenerImpl viewModelAndroidViewViewOnClickListener = null;
        // 23 is 16|4|2|1, and the nested masks 20 (16|4), 21 (16|4|1) and 22 (16|4|2) choose which
        // values to read. For example, after only the phone field changes the word is 2, so only
        // the 22 branches run and only editRemark is updated.
        if ((23 & dirtyFlags) != 0) {
            if ((20 & dirtyFlags) != 0) {
                boolean z;
                if (viewModel != null) {
                    z = true;
                } else {
                    z = false;
                }
                if (z) {
                    if (this.clickListener == null) {
                        this.clickListener = new OnClickListenerImpl();
                    }
                    // The listener object is created once and reused. setViewModel returns null
                    // for a null view model, which clears tvHint's click listener below.
                    viewModelAndroidViewViewOnClickListener = this.clickListener.setViewModel(viewModel);
                }
            }
            if ((21 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    codeViewModelName = viewModel.name;
                }
                // Registering slot 0 on each pass moves the change listener to the current name
                // field, or removes it when there is none, in which case editCode gets null text.
                updateRegistration(0, codeViewModelName);
                if (codeViewModelName != null) {
                    codeViewModelNameViewModelPhoneInvationInfo = codeViewModelName.get();
                }
            }
            if ((22 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    remarkViewModelPhoneInvationInfo = viewModel.phone;
                }
                updateRegistration(1, remarkViewModelPhoneInvationInfo);
                if (remarkViewModelPhoneInvationInfo != null) {
                    remarkViewModelPhoneGetInvationInfo = remarkViewModelPhoneInvationInfo.get();
                }
            }
        }
        if ((21 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editCode, codeViewModelNameViewModelPhoneInvationInfo);
        }
        if ((16 & dirtyFlags) != 0) {
            // Watchers are attached only on a full rebind because they read this.viewModel when
            // fired, so they need no update when the view model changes.
            TextViewBindingAdapter.setTextWatcher(this.editCode, (TextViewBindingAdapter.BeforeTextChanged) null, null, null, this.codeListener);
            TextViewBindingAdapter.setTextWatcher(this.editRemark, (TextViewBindingAdapter.BeforeTextChanged) null, null, null, this.remarkListener);
        }
        if ((22 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.editRemark, remarkViewModelPhoneGetInvationInfo);
        }
        if ((20 & dirtyFlags) != 0) {
            this.tvHint.setOnClickListener(viewModelAndroidViewViewOnClickListener);
        }
    }

    public static ActivityInvationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check makes bind throw a RuntimeException for a view that was not inflated from
        // this layout.
        if ("layout/activity_invation_0".equals(view.getTag())) {
            return new ActivityInvationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private InvationViewModel viewModel;

        public OnClickListenerImpl setViewModel(InvationViewModel viewModel) {
            this.viewModel = viewModel;
            // Returns null instead of this when viewModel is null, so the caller installs no
            // listener rather than one whose onClick would dereference null.
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onRuleClick(arg0);
        }
    }
}
