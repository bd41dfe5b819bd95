/*
 * Binds the purchasing screen's views to a PublishDetail purchase and a PurchasingViewModel, in
 * both directions. Setters and observed-field callbacks OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings() then takes and clears those bits, and it updates only the
 * views whose masks match. Text watchers copy edits back into the purchase or into the view
 * model's descriptionField. Ten click wrappers pass their ids to _internalCallbackOnClick, which
 * calls the view model. The constructor ends with invalidateAll(), so the first pass attaches the
 * watchers and listeners, and bind() accepts only a root tagged with this layout.
 */
package com.syvirio.mmzx.databinding;

import android.graphics.drawable.Drawable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PublishDetail;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingViewModel;
import com.syvirio.mmzx.ui.widget.ItemChoiceView;

import java.util.List;

/**
 * Implements the generated click Listener so that each OnClickListener wrapper built in the
 * constructor calls back into _internalCallbackOnClick with its own id.
 */
public class ActivityPurchasingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * Null because this layout has no included binding layouts, so mapBindings resolves only the
     * tagged views and the ids listed below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here get binding slots 17 to 25. They carry no expressions, so the constructor
     * does not clear their tags. Every slot must stay below the 26 passed to the constructor's
     * lookup.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_purchase_des_font, 17);
        sViewsWithIds.put(R.id.ll_purchase_root, 18);
        sViewsWithIds.put(R.id.tv_purchase_budget_txt, 19);
        sViewsWithIds.put(R.id.tv_purchase_count_txt, 20);
        sViewsWithIds.put(R.id.tv_purchase_push_txt, 21);
        sViewsWithIds.put(R.id.purchasing_deadline_txt, 22);
        sViewsWithIds.put(R.id.purchasing_contact_txt, 23);
        sViewsWithIds.put(R.id.purchasing_supply_addr_txt, 24);
        sViewsWithIds.put(R.id.layout_photos, 25);
    }

    /**
     * Set by setPurchase and read at two different times: by executeBindings() when filling the
     * edits, and by the text watchers when the user types. A watcher that fires while it is null
     * stores nothing.
     */
    private PublishDetail mPurchase;
    /**
     * Set by setViewModel. Every click case and the entry-choice watcher check it for null before
     * calling into it, so clicks before a view model is set do nothing.
     */
    private PurchasingViewModel mViewModel;
    public final TextView mDeadlineText;
    public final EditText mDescriptionEdit;
    public final EditText mBudgetEdit;
    public final EditText mCountEdit;
    public final EditText mAddressEdit;
    public final TextView tvAddPhoto;
    public final LinearLayout mContentLayout;
    public final LinearLayout layoutPhotos;
    private final CoordinatorLayout mRootLayout;
    public final ProgressBar mProgressBar;
    public final EditText mTitleEdit;
    public final TextView mSubmitHint;
    public final TextView mLocationText;
    public final Button mSubmitButton;
    public final TextView mContactLabel;
    public final TextView mDeadlineLabel;
    public final TextView mAddressLabel;
    public final TextView mLocationLabel;
    public final TextView mBudgetLabel;
    public final TextView mCountLabel;
    public final TextView mDescriptionLabel;
    public final TextView mTypeOneText;
    public final TextView mTypeTwoText;
    public final TextView mTypeThreeText;
    public final TextView mPushLabel;
    public final ItemChoiceView mEntryChoice;
    /**
     * The field number does not match the callback id each wrapper carries (mClickListener1
     * carries id 2, for example). The constructor gives the id pairing and the 0x400 block of
     * executeBindings() gives the view pairing.
     */
    private final View.OnClickListener mClickListener1;
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener6;
    private final View.OnClickListener mClickListener7;
    private final View.OnClickListener mClickListener8;
    private final View.OnClickListener mClickListener9;
    private final View.OnClickListener mClickListener10;
    /**
     * Copies the description edit back into the purchase's count (num). Nothing is stored while
     * no purchase is set.
     */
    private android.databinding.InverseBindingListener mDescriptionListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit's text at the moment of the change and then reads mPurchase again, so
            // a purchase swapped in later receives later edits.
            String description = android.databinding.adapters.TextViewBindingAdapter.getTextString(mDescriptionEdit);
            PublishDetail purchase = mPurchase;
            boolean purchaseJavaLangObjectNull = (purchase) != (null);
            if (purchaseJavaLangObjectNull) {
                // Passes the current num along with the text to parse and stores whatever it
                // returns as the new num.
                purchase.setNum(ActivityPurchasingBinding.parse(description, purchase.getNum()));
            }
        }
    };
    /**
     * Copies the budget edit back into the purchase's budget through parse, giving the current
     * budget as the second argument. The 0x500 block of executeBindings() fills this edit with the
     * budget as decimal text.
     */
    private android.databinding.InverseBindingListener mBudgetListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String mBudgetEditGetBudget = android.databinding.adapters.TextViewBindingAdapter.getTextString(mBudgetEdit);
            PublishDetail purchase = mPurchase;
            boolean purchaseJavaLangObjectNull = (purchase) != (null);
            if (purchaseJavaLangObjectNull) {
                purchase.setBudget(ActivityPurchasingBinding.parse(mBudgetEditGetBudget, purchase.getBudget()));
            }
        }
    };
    /**
     * The count edit is stored as the purchase's phone. This mirrors the 0x500 block in executeBindings(), which
     * fills mCountEdit from getPhone().
     */
    private android.databinding.InverseBindingListener mCountListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String mCountEditName = android.databinding.adapters.TextViewBindingAdapter.getTextString(mCountEdit);
            PublishDetail purchase = mPurchase;
            boolean purchaseJavaLangObjectNull = (purchase) != (null);
            // The phone is stored as raw text and does not go through parse, unlike num and
            // budget.
            if (purchaseJavaLangObjectNull) {
                purchase.setPhone(mCountEditName);
            }
        }
    };
    /**
     * The address edit is stored as the purchase's description. This matches the 0x500 block in
     * executeBindings(), which fills it from getDescription().
     */
    private android.databinding.InverseBindingListener mAddressListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String mAddressEditDescription = android.databinding.adapters.TextViewBindingAdapter.getTextString(mAddressEdit);
            PublishDetail purchase = mPurchase;
            boolean purchaseJavaLangObjectNull = (purchase) != (null);
            if (purchaseJavaLangObjectNull) {
                purchase.setDescription(mAddressEditDescription);
            }
        }
    };
    /**
     * This watches mTitleEdit and stores its text as the purchase's title.
     */
    private android.databinding.InverseBindingListener mCountInputListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String mTitleEditAmount = android.databinding.adapters.TextViewBindingAdapter.getTextString(mTitleEdit);
            PublishDetail purchase = mPurchase;
            boolean purchaseJavaLangObjectNull = (purchase) != (null);
            if (purchaseJavaLangObjectNull) {
                purchase.setTitle(mTitleEditAmount);
            }
        }
    };
    /**
     * Writes the entry choice back to viewModel.descriptionField. The 0x601 block in executeBindings() pushes that
     * same field into mEntryChoice, so the two stay in step in both directions. Nothing happens if
     * the view model or its description field is null.
     */
    private android.databinding.InverseBindingListener mCategoryListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String entry = android.databinding.adapters.TextViewBindingAdapter.getTextString(mEntryChoice);
            PurchasingViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                android.databinding.ObservableField<String> viewModelDescription = viewModel.descriptionField;
                if (viewModelDescription != null) {
                    viewModelDescription.set(entry);
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the first pass in executeBindings() covers everything even before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Runs on the inflated root with no variables set yet. It maps the views to fields, builds the
     * click wrappers and then queues the first pass.
     */
    public ActivityPurchasingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 equals the number of observed fields, ids 0 to 7, that onFieldChange(int, Object, int)
        // dispatches.
        super(bindingComponent, root, 8);
        // Asks for 26 slots: tagged views fill 0 to 16 and the ids above fill 17 to 25. Each cast
        // below depends on the view at that slot having that class, or a ClassCastException is
        // thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.mDeadlineText = (TextView) bindings[12];
        // Removes the binding tag that mapBindings matched to find this view; the same step is
        // repeated for every tagged view below.
        this.mDeadlineText.setTag(null);
        this.mDescriptionEdit = (EditText) bindings[6];
        this.mDescriptionEdit.setTag(null);
        this.mBudgetEdit = (EditText) bindings[7];
        this.mBudgetEdit.setTag(null);
        this.mCountEdit = (EditText) bindings[4];
        this.mCountEdit.setTag(null);
        this.mAddressEdit = (EditText) bindings[1];
        this.mAddressEdit.setTag(null);
        this.tvAddPhoto = (TextView) bindings[5];
        this.tvAddPhoto.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[18];
        this.layoutPhotos = (LinearLayout) bindings[25];
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mProgressBar = (ProgressBar) bindings[16];
        this.mProgressBar.setTag(null);
        this.mTitleEdit = (EditText) bindings[13];
        this.mTitleEdit.setTag(null);
        this.mSubmitHint = (TextView) bindings[2];
        this.mSubmitHint.setTag(null);
        this.mLocationText = (TextView) bindings[3];
        this.mLocationText.setTag(null);
        this.mSubmitButton = (Button) bindings[15];
        this.mSubmitButton.setTag(null);
        this.mContactLabel = (TextView) bindings[23];
        this.mDeadlineLabel = (TextView) bindings[22];
        this.mAddressLabel = (TextView) bindings[24];
        this.mLocationLabel = (TextView) bindings[14];
        this.mLocationLabel.setTag(null);
        this.mBudgetLabel = (TextView) bindings[19];
        this.mCountLabel = (TextView) bindings[20];
        this.mDescriptionLabel = (TextView) bindings[17];
        this.mTypeOneText = (TextView) bindings[9];
        this.mTypeOneText.setTag(null);
        this.mTypeTwoText = (TextView) bindings[11];
        this.mTypeTwoText.setTag(null);
        this.mTypeThreeText = (TextView) bindings[10];
        this.mTypeThreeText.setTag(null);
        this.mPushLabel = (TextView) bindings[21];
        this.mEntryChoice = (ItemChoiceView) bindings[8];
        this.mEntryChoice.setTag(null);
        // Stores this binding on the root view, so the library can later find the binding from the
        // view.
        setRootTag(root);
// listeners
        mClickListener1 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mClickListener2 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mClickListener3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mClickListener4 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mClickListener5 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mClickListener6 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mClickListener7 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mClickListener8 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mClickListener9 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mClickListener10 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Queues the full rebind (0x400). That pass in executeBindings() is what attaches the listeners built
        // above.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x400 alone. executeBindings() treats that bit as refresh everything, since
     * every mask it tests includes 0x400.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        // The bit is written under the lock before the rebind is requested, so the scheduled
        // executeBindings() is sure to see it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Stores the purchase before marking 0x100, so the following pass reads the new object. Only
     * the five edits in the 0x500 block depend on it. With null, the num and budget edits show "0"
     * and the other three show no text.
     */
    public void setPurchase(PublishDetail Purchase) {
        mPurchase = Purchase;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        // Uses the same id 2 that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Marks 0x200. Every view-model mask in executeBindings() (0x6ff and each 0x6xx) includes it, so a new view
     * model refreshes all eight observed fields.
     */
    public void setViewModel(PurchasingViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id 15 that setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setPurchase((PublishDetail) variable);
        } else if (15 == variableId) {
            setViewModel((PurchasingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDescription((android.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeDate((android.databinding.ObservableField) object, fieldId);
            case 2:
                return onChangeRequired((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeLocation((android.databinding.ObservableField) object, fieldId);
            case 4:
                return onChangeEntries((android.databinding.ObservableArrayList) object, fieldId);
            case 5:
                return onChangeCategory((android.databinding.ObservableField) object, fieldId);
            case 6:
                return onChangeFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 7:
                return onChangeType((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler from here on sets the bit 1 << slot only when fieldId is 0, the id reported
     * when the whole observable changed. Returning true makes the library request a rebind, and
     * any other fieldId is ignored.
     */
    private boolean onChangeDescription(android.databinding.ObservableField<String> Description, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2, drives the deadline text's string, colour and background.
     */
    private boolean onChangeDate(android.databinding.ObservableField<String> Date, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, bit 0x4, drives the progress bar's visibility.
     */
    private boolean onChangeRequired(android.databinding.ObservableBoolean Required, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8, drives the address text on mLocationLabel.
     */
    private boolean onChangeLocation(android.databinding.ObservableField<AMapLocation> Location, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, bit 0x10, resends the entry list to mEntryChoice after any change to the list.
     */
    private boolean onChangeEntries(android.databinding.ObservableArrayList<String> Entries, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, bit 0x20, drives the category title, its visibility and the product-choice text.
     */
    private boolean onChangeCategory(android.databinding.ObservableField<TreeNode> Category, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, bit 0x40, drives the input type of mDescriptionEdit.
     */
    private boolean onChangeFlag(android.databinding.ObservableBoolean Flag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, bit 0x80, drives which of the three type texts is highlighted.
     */
    private boolean onChangeType(android.databinding.ObservableInt Type, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bit layout: 0x1 to 0x80 are the eight observed fields in slot order, 0x100 is the
        // purchase, 0x200 the view model and 0x400 a full rebind. Each field mask is 0x600 plus
        // that field's bit, so a new view model or a full rebind refreshes every field.
        long dirtyFlags;
        // Reading and clearing happen under one lock. A change that arrives during this pass sets
        // bits again and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int purchaseProduct = 0;
        String purchaseAmount = null;
        String viewModelDescription = null;
        PublishDetail purchase = mPurchase;
        android.databinding.ObservableArrayList<String> viewModelEntries = null;
        String purchaseDescription = null;
        PurchasingViewModel viewModel = mViewModel;
        String purchaseName = null;
        int purchaseBudget = 0;
        String budgetText;
        String productText;
        // 0x500 means the purchase bit or the full-rebind bit. With no purchase the numbers stay
        // 0, so both numeric edits show "0". With num 12 and budget 3500, the edits show "12" and
        // "3500".
        if ((0x500L & dirtyFlags) != 0L) {
            if (purchase != null) {
                purchaseProduct = purchase.getNum();
                purchaseAmount = purchase.getTitle();
                purchaseDescription = purchase.getDescription();
                purchaseName = purchase.getPhone();
                purchaseBudget = purchase.getBudget();
            }
            // Appending the int to an empty string turns it into its decimal text.
            productText = new StringBuilder().append("").append(purchaseProduct).toString();
            budgetText = new StringBuilder().append("").append(purchaseBudget).toString();
        } else {
            // Outside 0x500 these stay null. They are applied only under the same mask further
            // down, so the edits keep their current text.
            purchaseDescription = null;
            purchaseAmount = null;
            productText = null;
            budgetText = null;
            purchaseName = null;
        }
        int deadlineTextColor;
        int inputType;
        String locationAddress;
        int progressVisibility;
        Drawable typeTwoBackground;
        boolean dateIsNull;
        Drawable typeOneBackground;
        String viewModelDate;
        String categoryTitle;
        String subCategoryTitle;
        Drawable typeThreeBackground;
        boolean subCategoryTitleIsNull;
        Drawable deadlineBackground;
        int typeThreeTextColor;
        int typeTwoTextColor;
        int typeOneTextColor;
        int categoryTitleVisibility;
        // 0x6ff is any field bit, the view-model bit or the full-rebind bit. Each inner block
        // re-registers one field, reads its value and works out the view values it drives.
        if ((0x6ffL & dirtyFlags) != 0L) {
            if ((0x601L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<String> description;
                if (viewModel != null) {
                    description = viewModel.descriptionField;
                } else {
                    description = null;
                }
                // Moves the slot 0 listener onto the current field and drops it from any previous
                // view model's field. A null field only unregisters the slot.
                updateRegistration(0, description);
                if (description != null) {
                    viewModelDescription = description.get();
                }
            }
            if ((0x602L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<String> date;
                if (viewModel != null) {
                    date = viewModel.dateLiveData;
                } else {
                    date = null;
                }
                updateRegistration(1, date);
                if (date != null) {
                    viewModelDate = date.get();
                } else {
                    viewModelDate = null;
                }
                // A null date picks the placeholder style: translucent black text, the white
                // bordered background and the choose-date string. Any date shows white text on the
                // orange solid background.
                dateIsNull = viewModelDate == null;
                if ((0x602L & dirtyFlags) != 0L) {
                    if (dateIsNull) {
                        // Bits above 0x7ff only record which branch was taken. No mask tested
                        // later in this method includes them, so they do not change what is
                        // applied.
                        dirtyFlags = 0x40000000L | (0x10000L | dirtyFlags | 0x40000L);
                    } else {
                        dirtyFlags = 0x20000000L | (0x8000L | dirtyFlags | 0x20000L);
                    }
                }
                if (dateIsNull) {
                    deadlineTextColor = getColorFromResource(mDeadlineText, R.color.colorBlackTrans38);
                } else {
                    deadlineTextColor = getColorFromResource(mDeadlineText, R.color.white);
                }
                deadlineBackground = dateIsNull ? getDrawableFromResource(mDeadlineText, R.drawable.bg_white_border_2dp)
                        : getDrawableFromResource(mDeadlineText, R.drawable.bg_orange_solid_2dp);
            } else {
                viewModelDate = null;
                dateIsNull = false;
                deadlineBackground = null;
                deadlineTextColor = 0;
            }
            if ((0x604L & dirtyFlags) != 0L) {
                android.databinding.ObservableBoolean required;
                if (viewModel != null) {
                    required = viewModel.submittingFlag;
                } else {
                    required = null;
                }
                updateRegistration(2, required);
                boolean requiredValue;
                if (required != null) {
                    requiredValue = required.get();
                } else {
                    requiredValue = false;
                }
                if ((0x604L & dirtyFlags) != 0L) {
                    if (requiredValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. The progress bar shows only while
                // submittingFlag is true, and a missing flag counts as false.
                progressVisibility = requiredValue ? 0 : 8;
            } else {
                // Applied only when 0x604 is set, so this 0 never reaches the view.
                progressVisibility = 0;
            }
            if ((0x608L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<AMapLocation> location;
                if (viewModel != null) {
                    location = viewModel.location;
                } else {
                    location = null;
                }
                updateRegistration(3, location);
                AMapLocation locationValue;
                if (location != null) {
                    locationValue = location.get();
                } else {
                    locationValue = null;
                }
                // The address is read only when a location is present. Otherwise it stays null and
                // clears mLocationLabel.
                if (locationValue != null) {
                    locationAddress = locationValue.getAddress();
                } else {
                    locationAddress = null;
                }
            } else {
                locationAddress = null;
            }
            if ((0x610L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    viewModelEntries = viewModel.tagList;
                } else {
                    viewModelEntries = null;
                }
                // Only the registration happens here. The list itself is handed to mEntryChoice at
                // the end of the method.
                updateRegistration(4, viewModelEntries);
            }
            if ((0x620L & dirtyFlags) != 0L) {
                android.databinding.ObservableField<TreeNode> category;
                if (viewModel != null) {
                    category = viewModel.selectedRange;
                } else {
                    category = null;
                }
                updateRegistration(5, category);
                TreeNode categoryValue;
                if (category != null) {
                    categoryValue = category.get();
                } else {
                    categoryValue = null;
                }
                boolean categoryIsNull = categoryValue == null;
                if ((0x620L & dirtyFlags) != 0L) {
                    if (categoryIsNull) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                List<TreeNode> subCategories;
                if (categoryValue != null) {
                    subCategories = categoryValue.getSubCategories();
                    categoryTitle = categoryValue.getTitle();
                } else {
                    categoryTitle = null;
                    subCategories = null;
                }
                // 8 is View.GONE, so mSubmitHint disappears while no category is selected and
                // shows the category title otherwise.
                if (categoryIsNull) {
                    categoryTitleVisibility = 8;
                } else {
                    categoryTitleVisibility = 0;
                }
                TreeNode firstSubCategory;
                if (subCategories != null) {
                    // getFromList returns null for an empty list. A category without
                    // sub-categories therefore shows the choose-product hint, just as a missing
                    // category does.
                    firstSubCategory = getFromList(subCategories, 0);
                } else {
                    firstSubCategory = null;
                }
                if (firstSubCategory != null) {
                    subCategoryTitle = firstSubCategory.getTitle();
                } else {
                    subCategoryTitle = null;
                }
                // Decides the product hint further down. A selected category whose first
                // sub-category has no title still counts as missing.
                subCategoryTitleIsNull = subCategoryTitle == null;
                if ((0x620L & dirtyFlags) != 0L) {
                    if (subCategoryTitleIsNull) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                // These values are not applied, because every use below tests 0x620 again.
                categoryTitle = null;
                subCategoryTitleIsNull = false;
                subCategoryTitle = null;
                categoryTitleVisibility = 0;
            }
            if ((0x640L & dirtyFlags) != 0L) {
                android.databinding.ObservableBoolean flag;
                if (viewModel != null) {
                    flag = viewModel.userTypeFlag;
                } else {
                    flag = null;
                }
                updateRegistration(6, flag);
                boolean flagValue;
                if (flag != null) {
                    flagValue = flag.get();
                } else {
                    flagValue = false;
                }
                if ((0x640L & dirtyFlags) != 0L) {
                    if (flagValue) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // 0 is TYPE_NULL, 2 is TYPE_CLASS_NUMBER
                inputType = flagValue ? 0 : 2;
            } else {
                // Read only when 0x640 is set, so this 0 never reaches the edit.
                inputType = 0;
            }
            if ((0x680L & dirtyFlags) != 0L) {
                android.databinding.ObservableInt type;
                if (viewModel != null) {
                    type = viewModel.budgetField;
                } else {
                    type = null;
                }
                updateRegistration(7, type);
                int typeValue;
                if (type != null) {
                    typeValue = type.get();
                } else {
                    typeValue = 0;
                }
                // At most one of these is true. 3 highlights mTypeTwoText, 2 highlights
                // mTypeThreeText and 1 highlights mTypeOneText. Any other value, including the 0
                // from a missing field, leaves all three plain.
                boolean typeIsThree = typeValue == 3;
                boolean typeIsTwo = typeValue == 2;
                boolean typeIsOne = typeValue == 1;
                if ((0x680L & dirtyFlags) != 0L) {
                    if (typeIsThree) {
                        dirtyFlags = 0x400000000L | (dirtyFlags | 0x1000000L);
                    } else {
                        dirtyFlags = 0x200000000L | (dirtyFlags | 0x800000L);
                    }
                }
                if ((0x680L & dirtyFlags) != 0L) {
                    if (typeIsTwo) {
                        dirtyFlags = 0x100000000L | (0x4000L | dirtyFlags);
                    } else {
                        dirtyFlags = 0x80000000L | (0x2000L | dirtyFlags);
                    }
                }
                if ((0x680L & dirtyFlags) != 0L) {
                    if (typeIsOne) {
                        dirtyFlags = 0x1000000000L | (0x4000000L | dirtyFlags);
                    } else {
                        dirtyFlags = 0x800000000L | (0x2000000L | dirtyFlags);
                    }
                }
                // A highlighted text gets white text on the orange solid background. The others
                // get translucent black text on the white bordered background.
                typeTwoTextColor = typeIsThree ? getColorFromResource(mTypeTwoText, R.color.color_ffffff)
                        : getColorFromResource(mTypeTwoText, R.color.colorBlackTrans38);
                typeTwoBackground = typeIsThree ? getDrawableFromResource(mTypeTwoText, R.drawable.bg_orange_solid_2dp)
                        : getDrawableFromResource(mTypeTwoText, R.drawable.bg_white_border_2dp);
                typeThreeTextColor = typeIsTwo ? getColorFromResource(mTypeThreeText, R.color.color_ffffff)
                        : getColorFromResource(mTypeThreeText, R.color.colorBlackTrans38);
                typeThreeBackground = typeIsTwo ? getDrawableFromResource(mTypeThreeText, R.drawable.bg_orange_solid_2dp)
                        : getDrawableFromResource(mTypeThreeText, R.drawable.bg_white_border_2dp);
                typeOneTextColor = typeIsOne ? getColorFromResource(mTypeOneText, R.color.color_ffffff)
                        : getColorFromResource(mTypeOneText, R.color.colorBlackTrans38);
                typeOneBackground = typeIsOne ? getDrawableFromResource(mTypeOneText, R.drawable.bg_orange_solid_2dp)
                        : getDrawableFromResource(mTypeOneText, R.drawable.bg_white_border_2dp);
            } else {
                typeOneTextColor = 0;
                typeTwoTextColor = 0;
                typeThreeTextColor = 0;
                typeThreeBackground = null;
                typeOneBackground = null;
                typeTwoBackground = null;
            }
        } else {
            // Nothing related to the view model is dirty. These defaults are never applied, since
            // each setter below repeats its own mask.
            categoryTitle = null;
            typeOneBackground = null;
            typeTwoBackground = null;
            typeThreeBackground = null;
            viewModelDate = null;
            dateIsNull = false;
            subCategoryTitleIsNull = false;
            subCategoryTitle = null;
            deadlineBackground = null;
            categoryTitleVisibility = 0;
            typeOneTextColor = 0;
            typeTwoTextColor = 0;
            viewModelDescription = null;
            inputType = 0;
            locationAddress = null;
            deadlineTextColor = 0;
            typeThreeTextColor = 0;
            progressVisibility = 0;
        }
        // Under 0x602, a null date shows the choose-date string and any other date shows itself.
        // Outside that mask the value is unused.
        String dateText = (0x602L & dirtyFlags) != 0L
                ? dateIsNull ? mDeadlineText.getResources().getString(R.string.register_choose_date) : viewModelDate : null;
        // mLocationText shows the first sub-category's title, or the choose-product string when
        // that title is missing.
        String productChoiceText = (0x620L & dirtyFlags) != 0L
                ? subCategoryTitleIsNull ? mLocationText.getResources().getString(R.string.purchasing_txt_choose_product) : subCategoryTitle
                : null;
        if ((0x602L & dirtyFlags) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(mDeadlineText, deadlineBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(mDeadlineText, dateText);
            mDeadlineText.setTextColor(deadlineTextColor);
        }
        // 0x400 is only set by a full rebind, so listeners are attached once
        if ((0x400L & dirtyFlags) != 0L) {
            // View to id pairing: deadline text 8 showRangeSelect; description and budget edits 3
            // and 4 showLoginPrompt; add photo 2 pickPhotos; location text 1 selectRange; submit
            // button 10 submit; location label 9 searchNearby; type texts one, two and three 5, 7
            // and 6 for setBudget 1, 3 and 2.
            mDeadlineText.setOnClickListener(mClickListener7);
            mDescriptionEdit.setOnClickListener(mClickListener2);
            // The inverse listener is passed as the after-change hook, so it runs each time the
            // edit's text changes and writes the new text back.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mDescriptionEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mDescriptionListener);
            mBudgetEdit.setOnClickListener(mClickListener9);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mBudgetEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mBudgetListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mCountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mCountListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mAddressEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mAddressListener);
            tvAddPhoto.setOnClickListener(mClickListener1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mTitleEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mCountInputListener);
            mLocationText.setOnClickListener(mClickListener3);
            mSubmitButton.setOnClickListener(mClickListener5);
            mLocationLabel.setOnClickListener(mClickListener4);
            mTypeOneText.setOnClickListener(mClickListener10);
            mTypeTwoText.setOnClickListener(mClickListener8);
            mTypeThreeText.setOnClickListener(mClickListener6);
            // This closes the loop with the 0x601 block. TextViewBindingAdapter.setText skips text
            // equal to what is shown, so a value written back and pushed in again stops after one
            // round.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(mEntryChoice, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
                    (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, mCategoryListener);
        }
        if ((0x500L & dirtyFlags) != 0L) {
            // Field to view pairing: num to mDescriptionEdit, budget to mBudgetEdit, phone to
            // mCountEdit, description to mAddressEdit and title to mTitleEdit. The watchers
            // attached above write each value back to the same property.
            android.databinding.adapters.TextViewBindingAdapter.setText(mDescriptionEdit, productText);
            android.databinding.adapters.TextViewBindingAdapter.setText(mBudgetEdit, budgetText);
            android.databinding.adapters.TextViewBindingAdapter.setText(mCountEdit, purchaseName);
            android.databinding.adapters.TextViewBindingAdapter.setText(mAddressEdit, purchaseDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(mTitleEdit, purchaseAmount);
        }
        // getBuildSdkInt() is the running SDK level. The check keeps setInputType from being
        // called below API 3.
        if ((0x640L & dirtyFlags) != 0L && getBuildSdkInt() >= 3) {
            mDescriptionEdit.setInputType(inputType);
        }
        if ((0x604L & dirtyFlags) != 0L) {
            mProgressBar.setVisibility(progressVisibility);
        }
        if ((0x620L & dirtyFlags) != 0L) {
            // A null category title clears mSubmitHint, which is hidden in that case anyway
            // because its visibility is 8.
            android.databinding.adapters.TextViewBindingAdapter.setText(mSubmitHint, categoryTitle);
            mSubmitHint.setVisibility(categoryTitleVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(mLocationText, productChoiceText);
        }
        if ((0x608L & dirtyFlags) != 0L) {
            // The address goes to mLocationLabel, while mLocationText shows the product choice.
            android.databinding.adapters.TextViewBindingAdapter.setText(mLocationLabel, locationAddress);
        }
        if ((0x680L & dirtyFlags) != 0L) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(mTypeOneText, typeOneBackground);
            mTypeOneText.setTextColor(typeOneTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(mTypeTwoText, typeTwoBackground);
            mTypeTwoText.setTextColor(typeTwoTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(mTypeThreeText, typeThreeBackground);
            mTypeThreeText.setTextColor(typeThreeTextColor);
        }
        if ((0x601L & dirtyFlags) != 0L) {
            android.databinding.adapters.TextViewBindingAdapter.setText(mEntryChoice, viewModelDescription);
        }
        if ((0x610L & dirtyFlags) != 0L) {
            // Sent only under 0x610, which includes a new view model and a full rebind.
            // viewModelEntries is null when the view model is null.
            mEntryChoice.setEntries(viewModelEntries);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        switch (id) {
            case 1: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // The root's context is passed only for ids 1, 2 and 9, whose calls need it.
                    // Id 2 also passes the clicked view.
                    viewModel.selectRange(getRoot().getContext());
                }
                break;
            }
            case 2: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.pickPhotos(getRoot().getContext(), view);
                }
                break;
            }
            case 3: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Ids 3 and 4 both end in showLoginPrompt. They come from the description edit
                    // and the budget edit.
                    viewModel.showLoginPrompt();
                }
                break;
            }
            case 4: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showLoginPrompt();
                }
                break;
            }
            case 5: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    // Ids 5, 6 and 7 pass 1, 2 and 3. These are the same values that
                    // executeBindings() compares budgetField against when picking the highlighted
                    // type text.
                    viewModel.setBudget(1);
                }
                break;
            }
            case 6: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.setBudget(2);
                }
                break;
            }
            case 7: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.setBudget(3);
                }
                break;
            }
            case 8: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.showRangeSelect();
                }
                break;
            }
            case 9: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.searchNearby(getRoot().getContext());
                }
                break;
            }
            case 10: {
                PurchasingViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
            default:
                break;
        }
    }

    public static ActivityPurchasingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Checks the root's tag against this layout's tag before building. Any other tag, or a
        // missing one, throws a RuntimeException that reports the tag found.
        if (!"layout/activity_purchasing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Returns a binding with no purchase or view model set. Until they are set, clicks and
        // watchers do nothing.
        return new ActivityPurchasingBinding(bindingComponent, view);
    }
}
