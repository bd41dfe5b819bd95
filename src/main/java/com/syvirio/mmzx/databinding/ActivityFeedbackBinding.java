/*
 * Binds two EditTexts two ways to string observables on a feedback view model: etFirst with
 * contact and etSecond with content. User edits flow back through the two inverse listeners, which
 * copy the current text into the matching field. Field changes arrive through onFieldChange, set a
 * dirty bit, and lead executeBindings to copy the values into the views. The text watchers that
 * fire those listeners are attached only on a pass carrying the initial bit, so edits reach the
 * view model only after the first pass started by invalidateAll.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.syvirio.mmzx.ui.profile.feedback.FeedbackViewModel;

public class ActivityFeedbackBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.EditText etFirst;
    public final android.widget.EditText etSecond;
    // variables
    private FeedbackViewModel mViewModel;
    // listeners
    private InverseBindingListener mFirstListener = (new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of etFirst. If the view model or its contact field is null, the
            // typed text is dropped. Otherwise contact is set, and once registered it reports a
            // change that sets bit 0x2.
            String viewModelFirstJavalangObject = TextViewBindingAdapter.getTextString(etFirst);
            boolean viewModelJavalangObjectNull = (mViewModel) != (null);
            boolean viewModelFirstJavalangObjectNull = false;
            ObservableField<String> viewModelFirst = null;
            if (viewModelJavalangObjectNull) {
                viewModelFirst = mViewModel.contact;
                viewModelFirstJavalangObjectNull = (viewModelFirst) != (null);
            }
            if (viewModelFirstJavalangObjectNull) {
                viewModelFirst.set(viewModelFirstJavalangObject);
            }
        }
    });
    private InverseBindingListener mSecondListener = (new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the first listener: etSecond's text goes into content, whose registration at
            // slot 0 sets bit 0x1.
            String viewModelSecondJavalangObject = TextViewBindingAdapter.getTextString(etSecond);
            boolean viewModelJavalangObjectNull = (mViewModel) != (null);
            boolean viewModelSecondJavalangObjectNull = false;
            ObservableField<String> viewModelSecond = null;
            if (viewModelJavalangObjectNull) {
                viewModelSecond = mViewModel.content;
                viewModelSecondJavalangObjectNull = (viewModelSecond) != (null);
            }
            if (viewModelSecondJavalangObjectNull) {
                viewModelSecond.set(viewModelSecondJavalangObject);
            }
        }
    });

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 watches viewModel.content and slot 1 watches
        // viewModel.contact.
        super(bindingComponent, root, 2);
        // With sViewsWithIds null, all three views (the root at index 0 and both EditTexts) are
        // found through binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etFirst = ((android.widget.EditText) bindings[2]);
        this.etFirst.setTag(null);
        this.etSecond = ((android.widget.EditText) bindings[1]);
        this.etSecond.setTag(null);
        this.mRootLayout = (LinearLayout)bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. That bit lies in both 0xd and 0xe and also
                // gates the watcher setup, so the next pass rebinds everything.
                mDirtyFlags = 0x8L;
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

    public void setViewModel(FeedbackViewModel ViewModel) {
        // Bit 0x4 is in both field masks. A new view model therefore re-registers both fields and
        // refreshes both EditTexts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the same id setViewModel passes to notifyPropertyChanged. Other ids return false.
        if (8 == variableId) {
            setViewModel((FeedbackViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateRegistration: slot 0 holds content and slot
        // 1 holds contact. The two handlers mark them as 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirst((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSecond((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirst(ObservableField<String> ViewModelFirst, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change that ObservableField reports on set, counts.
            // Returning true schedules a rebind.
            case 0: {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSecond(ObservableField<String> ViewModelSecond, int fieldId) {
        switch (fieldId) {
            case 0: {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change made during this pass sets a new bit and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String viewModelSecond = null;
        String viewModelFirst = null;
        FeedbackViewModel viewModel = mViewModel;

        // 0xf means any bit is set. Inside, 0xd selects the content work and 0xe the contact work,
        // and each re-registers its slot so the listener follows the current view model.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                ObservableField<String> viewModelFirstJavalangObject = null;
                if(viewModel != null) {
                    viewModelFirstJavalangObject = viewModel.content;
                }
                updateRegistration(0, viewModelFirstJavalangObject);

                if(viewModelFirstJavalangObject != null) {
                    // The local named viewModelFirst carries content and ends up in etSecond.
                    // viewModelSecond carries contact and ends up in etFirst, matching the inverse
                    // listeners.
                    viewModelFirst = viewModelFirstJavalangObject.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> viewModelSecondJavalangObject = null;
                if(viewModel != null) {
                    viewModelSecondJavalangObject = viewModel.contact;
                }
                updateRegistration(1, viewModelSecondJavalangObject);

                if(viewModelSecondJavalangObject != null) {
                    viewModelSecond = viewModelSecondJavalangObject.get();
                }
            }
        }
        // Example: after contact is set only bit 0x2 is on. 0x2 & 0xe is non-zero, so etFirst is
        // refreshed, while 0x2 & 0xd is 0, so etSecond is left alone.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etFirst, viewModelSecond);
        }
        // Watchers are added only with the initial bit, so they are attached once per
        // invalidateAll rather than on every field change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etFirst, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mFirstListener);
            TextViewBindingAdapter.setTextWatcher(this.etSecond, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mSecondListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etSecond, viewModelFirst);
        }
    }

/**
 * Only a root tagged as the activity_feedback layout is accepted; any other tag raises
 * RuntimeException.
 */
public static ActivityFeedbackBinding bind(View rootView, DataBindingComponent bindingComponent) {
        final Object tag = rootView.getTag();
        if(!"layout/activity_feedback_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityFeedbackBinding(bindingComponent, rootView);
    }

    // 0x1: viewModel.content, 0x2: viewModel.contact, 0x4: viewModel, 0x8: initial binding
    private long mDirtyFlags = -1;

    /**
     * The root LinearLayout at slot 0, whose binding tag is cleared in the constructor.
     */
    private final android.widget.LinearLayout mRootLayout;

}
