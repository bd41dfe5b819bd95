/*
 * Keeps a purchase form's editable views and its supply-address label in step with the
 * PurchaseForm held in the view model's purchaseData field, in both directions. setViewModel,
 * invalidateAll and onFieldChange set bits in dirtyFlags and ask for a rebind. executeBindings
 * then takes and clears those bits and refreshes only the views whose bits were set. User edits
 * flow back through one InverseBindingListener per view: each walks viewModel, purchaseData and
 * the form, and stops silently at any null. Clicks on the address action and the submit button
 * arrive at _internalCallbackOnClick by source id and are forwarded to the view model.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PurchaseForm;
import com.syvirio.mmzx.ui.opportunity.share.SharePurchasingViewModel;
import com.syvirio.mmzx.ui.widget.ItemChoiceView;

/**
 * Implements OnClickListener.Listener because both click callbacks created in the constructor call
 * back into this object with their source id.
 */
public class ActivitySharePurchasingBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, placing them in slots 11 to 17 of
     * the bindings array; slots 0 to 10 are filled from tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_purchase_des_font, 11);
        sViewsWithIds.put(R.id.tv_purchase_budget_txt, 12);
        sViewsWithIds.put(R.id.tv_purchase_count_txt, 13);
        sViewsWithIds.put(R.id.purchasing_contact_txt, 14);
        sViewsWithIds.put(R.id.purchasing_name_txt, 15);
        sViewsWithIds.put(R.id.purchasing_company_txt, 16);
        sViewsWithIds.put(R.id.purchasing_supply_addr_txt, 17);
    }
    // views
    public final EditText etPurchaseCount;
    public final EditText etPurchaseBudget;
    public final EditText etContact;
    public final EditText etCompany;
    private final FrameLayout rootLayout;
    public final EditText etAddress;
    public final EditText etName;
    public final EditText etDescription;
    public final Button submitButton;
    public final TextView tvDesTitle;
    public final TextView tvContactLabel;
    public final TextView tvNameLabel;
    public final TextView tvAddressLabel;
    public final TextView tvAddressAction;
    public final TextView tvBudgetLabel;
    public final TextView tvCountLabel;
    public final TextView tvDesLabel;
    public final ItemChoiceView choiceView;
    /**
     * Click callbacks with source ids 1 and 2. They are attached to views only when bit 0x20 is
     * set in executeBindings.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // variables
    private SharePurchasingViewModel viewModel;
    // listeners
    private InverseBindingListener countListener = new InverseBindingListener() {
        // Copies the count text back into the form whenever etPurchaseCount changes. It can only
        // fire once executeBindings has installed it as the view's watcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseData.productCount
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPurchaseCount);
            // localize variables for thread safety
            SharePurchasingViewModel viewModel = ActivitySharePurchasingBinding.this.viewModel;
            // A null view model, purchaseData or form drops the edit without error, so typing
            // before setViewModel changes nothing.
            if (viewModel != null) {
                ObservableField<PurchaseForm> viewModelPurchaseData = viewModel.purchaseData;
                if (viewModelPurchaseData != null) {
                    PurchaseForm purchaseForm = viewModelPurchaseData.get();
                    if (purchaseForm != null) {
                        // The text goes through parse together with the current count, so the
                        // numeric field is never set straight from the raw String.
                        purchaseForm.setProductCount(ActivitySharePurchasingBinding.parse(callbackArg_0, purchaseForm.getProductCount()));
                    }
                }
            }
        }
    };
    /**
     * Follows the same path as the count listener but for the budget, which is also numeric and so
     * also goes through parse with the current budget.
     */
    private InverseBindingListener budgetListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseData.budget
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPurchaseBudget);
            // localize variables for thread safety
            SharePurchasingViewModel viewModel = ActivitySharePurchasingBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<PurchaseForm> viewModelPurchaseData = viewModel.purchaseData;
                if (viewModelPurchaseData != null) {
                    PurchaseForm purchaseForm = viewModelPurchaseData.get();
                    if (purchaseForm != null) {
                        purchaseForm.setBudget(ActivitySharePurchasingBinding.parse(callbackArg_0, purchaseForm.getBudget()));
                    }
                }
            }
        }
    };
    /**
     * Text fields such as contact are stored exactly as typed, with no parsing; the same shape
     * repeats below for company, address, name and description.
     */
    private InverseBindingListener contactListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseData.contact
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etContact);
            // localize variables for thread safety
            SharePurchasingViewModel viewModel = ActivitySharePurchasingBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<PurchaseForm> viewModelPurchaseData = viewModel.purchaseData;
                if (viewModelPurchaseData != null) {
                    PurchaseForm purchaseForm = viewModelPurchaseData.get();
                    if (purchaseForm != null) {
                        purchaseForm.setContact(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener companyListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseData.company
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCompany);
            // localize variables for thread safety
            SharePurchasingViewModel viewModel = ActivitySharePurchasingBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<PurchaseForm> viewModelPurchaseData = viewModel.purchaseData;
                if (viewModelPurchaseData != null) {
                    PurchaseForm purchaseForm = viewModelPurchaseData.get();
                    if (purchaseForm != null) {
                        purchaseForm.setCompany(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener addressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseData.address
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etAddress);
            // localize variables for thread safety
            SharePurchasingViewModel viewModel = ActivitySharePurchasingBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<PurchaseForm> viewModelPurchaseData = viewModel.purchaseData;
                if (viewModelPurchaseData != null) {
                    PurchaseForm purchaseForm = viewModelPurchaseData.get();
                    if (purchaseForm != null) {
                        purchaseForm.setAddress(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseData.name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            SharePurchasingViewModel viewModel = ActivitySharePurchasingBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<PurchaseForm> viewModelPurchaseData = viewModel.purchaseData;
                if (viewModelPurchaseData != null) {
                    PurchaseForm purchaseForm = viewModelPurchaseData.get();
                    if (purchaseForm != null) {
                        purchaseForm.setName(callbackArg_0);
                    }
                }
            }
        }
    };
    private InverseBindingListener descriptionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseData.description
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etDescription);
            // localize variables for thread safety
            SharePurchasingViewModel viewModel = ActivitySharePurchasingBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<PurchaseForm> viewModelPurchaseData = viewModel.purchaseData;
                if (viewModelPurchaseData != null) {
                    PurchaseForm purchaseForm = viewModelPurchaseData.get();
                    if (purchaseForm != null) {
                        purchaseForm.setDescription(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * ItemChoiceView is read as text here, so buyersNum is kept as a String in the form, matching
     * the setText call for choiceView in executeBindings.
     */
    private InverseBindingListener choiceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.purchaseData.buyersNum
            String callbackArg_0 = TextViewBindingAdapter.getTextString(choiceView);
            // localize variables for thread safety
            SharePurchasingViewModel viewModel = ActivitySharePurchasingBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<PurchaseForm> viewModelPurchaseData = viewModel.purchaseData;
                if (viewModelPurchaseData != null) {
                    PurchaseForm purchaseForm = viewModelPurchaseData.get();
                    if (purchaseForm != null) {
                        purchaseForm.setBuyersNum(callbackArg_0);
                    }
                }
            }
        }
    };

    /**
     * Resolves all 18 views in one pass and clears the binding tags on views that take part in
     * bindings. The 3 passed to super is the number of observable slots, matching cases 0 to 2 in
     * onFieldChange.
     */
    public ActivitySharePurchasingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.etPurchaseCount = (EditText) bindings[3];
        this.etPurchaseCount.setTag(null);
        this.etPurchaseBudget = (EditText) bindings[4];
        this.etPurchaseBudget.setTag(null);
        this.etContact = (EditText) bindings[2];
        this.etContact.setTag(null);
        this.etCompany = (EditText) bindings[1];
        this.etCompany.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etAddress = (EditText) bindings[8];
        this.etAddress.setTag(null);
        this.etName = (EditText) bindings[6];
        this.etName.setTag(null);
        this.etDescription = (EditText) bindings[7];
        this.etDescription.setTag(null);
        this.submitButton = (Button) bindings[10];
        this.submitButton.setTag(null);
        this.tvDesTitle = (TextView) bindings[16];
        this.tvContactLabel = (TextView) bindings[14];
        this.tvNameLabel = (TextView) bindings[15];
        this.tvAddressLabel = (TextView) bindings[17];
        this.tvAddressAction = (TextView) bindings[9];
        this.tvAddressAction.setTag(null);
        this.tvBudgetLabel = (TextView) bindings[12];
        this.tvCountLabel = (TextView) bindings[13];
        this.tvDesLabel = (TextView) bindings[11];
        this.choiceView = (ItemChoiceView) bindings[5];
        this.choiceView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Marks everything dirty, so the first executeBindings both fills the views and installs
        // every watcher and click listener.
        invalidateAll();
    }
    /**
     * Bits of pending work: 0x1 purchaseData replaced, 0x2 form changed as a whole, 0x4 names list
     * changed, 0x8 view model set, 0x10 form field id 1 changed, 0x20 full rebind. The -1 start
     * value is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x20 on its own is enough: every mask tested
            // in executeBindings includes it.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is still waiting for executeBindings to clear it.
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(SharePurchasingViewModel viewModel) {
        // The field is written outside the lock; the listeners, the click handler and
        // executeBindings each copy it into a local before use.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 is in every data mask (0x3b, 0x2b, 0x2c), so a new view model refreshes all
            // text, the supply address and the names list. It does not reinstall the watchers,
            // which need 0x20.
            dirtyFlags |= 0x8L;
        }
        // Notifies observers under id 15, the same id setVariable accepts.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is recognised; any other id returns false and leaves the binding unchanged,
        // so a caller can tell the variable was not taken.
        if (15 == variableId) {
            setViewModel((SharePurchasingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id is the slot given to updateRegistration in executeBindings: 0 for
        // purchaseData, 1 for the form, 2 for names. Returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPurchaseData((ObservableField<PurchaseForm>) object, fieldId);
            case 1 :
                return onChangePurchaseForm((PurchaseForm) object, fieldId);
            case 2 :
                return onChangeViewModelNames((android.databinding.ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPurchaseData(ObservableField<PurchaseForm> viewModelPurchaseData, int fieldId) {
        // Only a whole-object change counts here; any other field id returns false and causes no
        // rebind.
        if (fieldId == com.syvirio.mmzx.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchaseForm(PurchaseForm purchaseForm, int fieldId) {
        // A whole-form change sets 0x2, which falls in both 0x2b and 0x3b, so every edit text and
        // the supply address are rewritten.
        if (fieldId == com.syvirio.mmzx.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 1) {
            // Field id 1 sets bit 0x10, which only mask 0x3b contains. This change therefore
            // re-reads the form and refreshes tvAddressAction but leaves the edit texts untouched.
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNames(android.databinding.ObservableArrayList<String> viewModelNames, int fieldId) {
        // Sets 0x4, which only mask 0x2c checks, so a list change reloads the choice entries
        // without touching any text.
        if (fieldId == com.syvirio.mmzx.BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives while views are being
        // updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            String purchaseDataCompany = null;
            String viewModelPurchaseDataBudgetToString = null;
            // Numbers default to 0 and strings to null, which is what the views receive when the
            // view model or form is absent.
            int viewModelPurchaseDataProductCount = 0;
            android.databinding.ObservableArrayList<String> viewModelNames = null;
            PurchaseForm viewModelPurchaseData = null;
            String viewModelPurchaseDataBuyersNum = null;
            String viewModelPurchaseDataName = null;
            int viewModelPurchaseDataBudget = 0;
            String viewModelPurchaseDataContact = null;
            String viewModelPurchaseDataDescription = null;
            String viewModelPurchaseDataProductCountIToString = null;
            String viewModelPurchaseDataAddress = null;
            SharePurchasingViewModel viewModel = this.viewModel;
            String viewModelPurchaseDataSupplyAddr = null;
            ObservableField<PurchaseForm> viewModelPurchaseData1 = null;


            // Values are read from the view model only when some bit is set; otherwise every local
            // keeps its default.
            if ((dirtyFlags & 0x3fL) != 0) {
                // Every source except the names list (0x4) requires re-reading purchaseData and
                // the form.
                if ((dirtyFlags & 0x3bL) != 0) {
                            if (viewModel != null) {
                                viewModelPurchaseData1 = viewModel.purchaseData;
                            }
                    // Registration moves the change listener from any earlier purchaseData to the
                    // current one, and passing null drops it. Slot 0 must match case 0 in
                    // onFieldChange.
                    updateRegistration(0, viewModelPurchaseData1);

                    if (viewModelPurchaseData1 != null) {
                        viewModelPurchaseData = viewModelPurchaseData1.get();
                    }
                    // Watches the form itself in slot 1. When purchaseData is given a new form,
                    // this pass moves the watch from the old form to the new one.
                    updateRegistration(1, viewModelPurchaseData);


                    // Skips the edit-text values for a bare field-id-1 change (0x10), which only
                    // needs the supply address.
                    if ((dirtyFlags & 0x2bL) != 0) {
                            // With no form, the strings stay null and both numbers stay 0. For
                            // example, a null form gives productCount 0, which the concatenation
                            // below turns into the text "0".
                            if (viewModelPurchaseData != null) {
                                // read viewModel.purchaseData.name
                                viewModelPurchaseDataName = viewModelPurchaseData.getName();
                                // read viewModel.purchaseData.description
                                viewModelPurchaseDataDescription = viewModelPurchaseData.getDescription();
                                // read viewModel.purchaseData.address
                                viewModelPurchaseDataAddress = viewModelPurchaseData.getAddress();
                                // read viewModel.purchaseData.contact
                                viewModelPurchaseDataContact = viewModelPurchaseData.getContact();
                                // read viewModel.purchaseData.productCount
                                viewModelPurchaseDataProductCount = viewModelPurchaseData.getProductCount();
                                // read viewModel.purchaseData.company
                                purchaseDataCompany = viewModelPurchaseData.getCompany();
                                // read viewModel.purchaseData.buyersNum
                                viewModelPurchaseDataBuyersNum = viewModelPurchaseData.getBuyersNum();
                                // read viewModel.purchaseData.budget
                                viewModelPurchaseDataBudget = viewModelPurchaseData.getBudget();
                            }
                            // read ("") + (viewModel.purchaseData.productCount)
                            viewModelPurchaseDataProductCountIToString = ("") + (viewModelPurchaseDataProductCount);
                            // read ("") + (viewModel.purchaseData.budget)
                            viewModelPurchaseDataBudgetToString = ("") + (viewModelPurchaseDataBudget);
                    }
                    // read viewModel.purchaseData.supplyAddr
                    if (viewModelPurchaseData != null) {
                        viewModelPurchaseDataSupplyAddr = viewModelPurchaseData.getSupplyAddr();
                    }
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                            if (viewModel != null) {
                                // names is read directly from the view model; a null view model
                                // leaves it null, and setEntries then receives null.
                                viewModelNames = viewModel.names;
                            }
                    // Slot 2 makes later list changes arrive as case 2 in onFieldChange.
                    updateRegistration(2, viewModelNames);
                }
            }
        // Uses the same mask as the reads above, so these views are written only in a pass that
        // loaded fresh values, never with untouched defaults.
        if ((dirtyFlags & 0x2bL) != 0) {
            // setText compares against the current text and skips equal values. Writing back what
            // a watcher just stored therefore does not loop through the watcher again or move the
            // cursor.
            TextViewBindingAdapter.setText(this.etPurchaseCount, viewModelPurchaseDataProductCountIToString);
            TextViewBindingAdapter.setText(this.etPurchaseBudget, viewModelPurchaseDataBudgetToString);
            TextViewBindingAdapter.setText(this.etContact, viewModelPurchaseDataContact);
            TextViewBindingAdapter.setText(this.etCompany, purchaseDataCompany);
            TextViewBindingAdapter.setText(this.etAddress, viewModelPurchaseDataAddress);
            TextViewBindingAdapter.setText(this.etName, viewModelPurchaseDataName);
            TextViewBindingAdapter.setText(this.etDescription, viewModelPurchaseDataDescription);
            TextViewBindingAdapter.setText(this.choiceView, viewModelPurchaseDataBuyersNum);
        }
        // Watchers and click listeners are installed only on a full rebind, so they are attached
        // once after the constructor's invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etPurchaseCount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, countListener);
            TextViewBindingAdapter.setTextWatcher(this.etPurchaseBudget, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, budgetListener);
            TextViewBindingAdapter.setTextWatcher(this.etContact, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contactListener);
            TextViewBindingAdapter.setTextWatcher(this.etCompany, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, companyListener);
            TextViewBindingAdapter.setTextWatcher(this.etAddress, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressListener);
            TextViewBindingAdapter.setTextWatcher(this.etName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.etDescription, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, descriptionListener);
            // The button uses callback 2 and the address action uses callback 1; these ids choose
            // the branch in _internalCallbackOnClick.
            this.submitButton.setOnClickListener(mCallback2);
            this.tvAddressAction.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.choiceView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, choiceListener);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // Runs on 0x10 as well as on every bit that refreshes the edit texts, since 0x3b
            // contains 0x2b.
            TextViewBindingAdapter.setText(this.tvAddressAction, viewModelPurchaseDataSupplyAddr);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Runs on mask 0x2c: a names change, a new view model or a full rebind.
            this.choiceView.setEntries(viewModelNames);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
            SharePurchasingViewModel viewModel = null;
            // Each branch reads the view model at click time and ignores the click when none is
            // set.
            switch(sourceId) {
                case 2:
                    viewModel = this.viewModel;
                    if (viewModel != null) {
                        // viewModel.submit()
                        viewModel.submit();
                    }
                    break;
                case 1:
                    // The address action passes the root view's context to openSearchNearby.
                    viewModel = this.viewModel;
                    if (viewModel != null) {
                        // viewModel.openSearchNearby(getRoot().getContext())
                        viewModel.openSearchNearby(getRoot().getContext());
                    }
                    break;
                default:
                    break;
            }
    }

    public static ActivitySharePurchasingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag string. Any other tag, including none, fails the
        // equals check and throws instead of binding the wrong layout.
        if (!"layout/activity_share_purchasing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySharePurchasingBinding(bindingComponent, view);
    }
}
