/*
 * Binds a company data-collection form to a CompanyCollectViewModel and a CompanyRegistInfo. It
 * fills the text fields, date field, option tabs, photos and range tags from the two objects,
 * writes edited text back into CompanyRegistInfo through inverse listeners, and forwards clicks to
 * the view model. Setters and observable-change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings() then takes a snapshot of those bits, clears them, and reruns
 * only the blocks whose mask overlaps the snapshot. All shared state is mDirtyFlags, which is
 * guarded by the binding's own lock, plus the two variables.
 */
package com.syvirio.mmzx.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.ui.helper.ImageLoadHelper;
import com.syvirio.mmzx.ui.helper.RangeTagRenderer;
import com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel;

import java.util.List;

/**
 * Binding for the company collect screen. It pushes values from CompanyCollectViewModel and
 * CompanyRegistInfo into the views, and writes text edits back into CompanyRegistInfo. Which
 * sections of executeBindings() run is decided by the bits in mDirtyFlags, following the flag mapping near the
 * end of the class.
 */
public class CompanyCollectBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings receives null for its include table.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that no binding expression writes to onto their slots in the bindings
     * array. Views that are bound are found by their binding tags instead and take slots 0 to 23.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 24 to 40 follow the 0 to 23 used by bound views, so together they fill the 41
        // slots that mapBindings allocates in the constructor.
        sViewsWithIds.put(R.id.titleLayout, 24);
        sViewsWithIds.put(R.id.linearLayout, 25);
        sViewsWithIds.put(R.id.tv_person_name_txt, 26);
        sViewsWithIds.put(R.id.tv_card_txt, 27);
        sViewsWithIds.put(R.id.tv_company_click, 28);
        sViewsWithIds.put(R.id.tv_card_upload_des, 29);
        sViewsWithIds.put(R.id.tv_company_name, 30);
        sViewsWithIds.put(R.id.tv_company_desc, 31);
        sViewsWithIds.put(R.id.tv_scale_title, 32);
        sViewsWithIds.put(R.id.ll_company_scale, 33);
        sViewsWithIds.put(R.id.tv_capital_title, 34);
        sViewsWithIds.put(R.id.tv_founded_time_title, 35);
        sViewsWithIds.put(R.id.tv_license_title, 36);
        sViewsWithIds.put(R.id.tv_company_lisence, 37);
        sViewsWithIds.put(R.id.tv_company_lisence_desc, 38);
        sViewsWithIds.put(R.id.tv_address_title, 39);
        sViewsWithIds.put(R.id.personal_item_purchase, 40);
    }

    /**
     * Each view field is filled once in the constructor from the bindings array, at the slot index
     * shown there. None of them changes afterwards.
     */
    public final android.widget.TextView addRangeHint;
    public final android.widget.TextView addressTitle;
    public final android.widget.TextView authTextOne;
    public final android.widget.TextView authTextThree;
    public final android.widget.TextView authTextTwo;
    public final android.widget.TextView cardText;
    public final android.widget.TextView cardUploadDesc;
    public final android.widget.EditText advantageEdit;
    public final android.widget.TextView capitalTitle;
    public final android.widget.TextView companyClick;
    public final android.widget.TextView companyDescLabel;
    public final android.widget.EditText companyIntroEdit;
    public final android.widget.EditText companyNameEdit;
    public final android.widget.LinearLayout companyScaleLayout;
    public final android.widget.TextView foundedTimeTitle;
    public final android.widget.ImageView frontPhotoView;
    public final android.widget.TextView licenseTitle;
    public final android.widget.ImageView licensePhotoView;
    public final android.widget.EditText moneyEdit;
    public final android.widget.EditText nameEdit;
    public final android.widget.TextView optionOneText;
    public final android.widget.TextView optionThreeText;
    public final android.widget.TextView optionTwoText;
    public final android.widget.Button submitButton;

    /**
     * Fixed click listeners created once in the constructor. Each carries a source id that
     * _internalCallbackOnClick switches on: 1 to 4 for the option texts and 5 for the submit
     * button.
     */
    private final android.view.View.OnClickListener optionFourListener;
    private final android.view.View.OnClickListener optionThreeListener;
    private final android.view.View.OnClickListener submitListener;
    private final android.view.View.OnClickListener optionOneListener;
    private final android.view.View.OnClickListener optionTwoListener;

    private final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView companyDesc;
    public final android.widget.FrameLayout rangeLayout;
    private final android.widget.RelativeLayout licensePhotoLayout;
    private final android.widget.RelativeLayout frontPhotoLayout;
    public final android.widget.TextView companyName;
    public final android.widget.TextView personalItemPurchase;
    public final android.widget.TextView personNameText;
    public final android.widget.TextView companyLicenseText;
    public final android.widget.TextView optionFourText;
    public final android.widget.LinearLayout linearLayout;
    public final android.widget.TextView companyLicenseDesc;
    public final com.google.android.flexbox.FlexboxLayout rangeTagsLayout;
    public final android.widget.TextView rangeTitle;
    public final android.widget.TextView companyNameLabel;
    // variables
    private com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel mViewModel;
    private com.syvirio.mmzx.data.model.CompanyRegistInfo mCompanyInfo;
    public final android.view.View titleLayout;
    public final android.widget.TextView scaleTitle;
    // listeners
    private RangeSelectClickForwarder rangeSelectClickForwarder;
    private ItemCallbackForwarder itemCallbackForwarder;
    private LicensePhotoClickForwarder licensePhotoClickForwarder;
    private NearbySearchClickForwarder nearbySearchClickForwarder;
    private FrontPhotoClickForwarder frontPhotoClickForwarder;
    private DateClickForwarder dateClickForwarder;
    /**
     * Created in the constructor and attached as text watchers only on the initial pass. Each
     * reads its view's current text and writes it into mCompanyInfo through exactly one setter.
     */
    private android.databinding.InverseBindingListener companyDescandroidTextAttrChanged;
    private android.databinding.InverseBindingListener moneyEdittextandroidTextAttrChanged;
    private android.databinding.InverseBindingListener advantageEdittextandroidTextAttrChanged;
    private android.databinding.InverseBindingListener companyIntroEdittextandroidTextAttrChanged;
    private android.databinding.InverseBindingListener companyNameEdittextandroidTextAttrChanged;
    private android.databinding.InverseBindingListener nameEdittextandroidTextAttrChanged;
    /**
     * All bits start set, but the constructor ends by calling invalidateAll(), which replaces the value with
     * 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * Builds the six inverse listeners, looks up all 41 views with mapBindings, and clears the
     * binding tags on the tagged views. It then creates the five fixed click listeners and ends
     * with invalidateAll() to schedule the first full pass.
     */
    public CompanyCollectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 equals the number of localFieldId cases (0–5) handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 6);
        this.companyDescandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // store the edited text of companyDesc in mCompanyInfo
                java.lang.String handleStoreCompanyScaleValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(CompanyCollectBinding.this.companyDesc);
                // mCompanyInfo != null
                boolean mCompanyInfoCompanyInfoobjectnull = false;
                // mCompanyInfo
                com.syvirio.mmzx.data.model.CompanyRegistInfo mCompanyInfo = CompanyCollectBinding.this.mCompanyInfo;

                // Edits made while no CompanyRegistInfo is set are dropped. The view keeps the
                // text, but nothing stores it.
                mCompanyInfoCompanyInfoobjectnull = (mCompanyInfo) != (null);
                // if mCompanyInfo != null
                if (mCompanyInfoCompanyInfoobjectnull) {
                    // The companyDesc view holds the company address. executeBindings() fills it
                    // from getCompanyAddr(), and it is written back here through setCompanyAddr().
                    mCompanyInfo.setCompanyAddr(handleStoreCompanyScaleValue);
                }
            }
        };
        this.moneyEdittextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // parse the edited text of moneyEdit and store it in mCompanyInfo,
                // falling back to the current money value
                java.lang.String handleStoreMoneyValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(CompanyCollectBinding.this.moneyEdit);
                // mCompanyInfo != null
                boolean mCompanyInfoCompanyInfoobjectnull = false;
                // mCompanyInfo
                com.syvirio.mmzx.data.model.CompanyRegistInfo mCompanyInfo = CompanyCollectBinding.this.mCompanyInfo;

                mCompanyInfoCompanyInfoobjectnull = (mCompanyInfo) != (null);
                // if mCompanyInfo != null
                if (mCompanyInfoCompanyInfoobjectnull) {
                    // The edited money text is not stored as-is. It goes through
                    // CompanyCollectBinding.parse together with the current money value, so the
                    // field's stored value stays an int.
                    mCompanyInfo.setMoney(CompanyCollectBinding.parse(handleStoreMoneyValue, mCompanyInfo.getMoney()));
                }
            }
        };
        this.advantageEdittextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // store the edited text of advantageEdit in mCompanyInfo
                java.lang.String handleStoreAdvantageValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(CompanyCollectBinding.this.advantageEdit);
                // mCompanyInfo != null
                boolean mCompanyInfoCompanyInfoobjectnull = false;
                // mCompanyInfo
                com.syvirio.mmzx.data.model.CompanyRegistInfo mCompanyInfo = CompanyCollectBinding.this.mCompanyInfo;

                mCompanyInfoCompanyInfoobjectnull = (mCompanyInfo) != (null);
                // if mCompanyInfo != null
                if (mCompanyInfoCompanyInfoobjectnull) {
                    // advantageEdit round-trips through getAdvantage() in executeBindings() and
                    // setAdvantage() here. It is one of the fields that stays enabled whatever
                    // getCheck() returns.
                    mCompanyInfo.setAdvantage(handleStoreAdvantageValue);
                }
            }
        };
        this.companyIntroEdittextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // store the edited text of companyIntroEdit in mCompanyInfo
                java.lang.String handleStoreCompanyIntroValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(CompanyCollectBinding.this.companyIntroEdit);
                // mCompanyInfo != null
                boolean mCompanyInfoCompanyInfoobjectnull = false;
                // mCompanyInfo
                com.syvirio.mmzx.data.model.CompanyRegistInfo mCompanyInfo = CompanyCollectBinding.this.mCompanyInfo;

                mCompanyInfoCompanyInfoobjectnull = (mCompanyInfo) != (null);
                // if mCompanyInfo != null
                if (mCompanyInfoCompanyInfoobjectnull) {
                    // companyIntroEdit pairs with getCompanyIntro(). Like advantageEdit and
                    // moneyEdit, it is never disabled by the binding.
                    mCompanyInfo.setCompanyIntro(handleStoreCompanyIntroValue);
                }
            }
        };
        this.companyNameEdittextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // store the edited text of companyNameEdit in mCompanyInfo
                java.lang.String handleStoreCompanyNameValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(CompanyCollectBinding.this.companyNameEdit);
                // mCompanyInfo != null
                boolean mCompanyInfoCompanyInfoobjectnull = false;
                // mCompanyInfo
                com.syvirio.mmzx.data.model.CompanyRegistInfo mCompanyInfo = CompanyCollectBinding.this.mCompanyInfo;

                mCompanyInfoCompanyInfoobjectnull = (mCompanyInfo) != (null);
                // if mCompanyInfo != null
                if (mCompanyInfoCompanyInfoobjectnull) {
                    // companyNameEdit pairs with getCompanyName(). executeBindings() disables it
                    // when getCheck() returns 2.
                    mCompanyInfo.setCompanyName(handleStoreCompanyNameValue);
                }
            }
        };
        this.nameEdittextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // store the edited text of nameEdit in mCompanyInfo
                java.lang.String handleStoreNameValue = android.databinding.adapters.TextViewBindingAdapter.getTextString(CompanyCollectBinding.this.nameEdit);
                // mCompanyInfo != null
                boolean mCompanyInfoCompanyInfoobjectnull = false;
                // mCompanyInfo
                com.syvirio.mmzx.data.model.CompanyRegistInfo mCompanyInfo = CompanyCollectBinding.this.mCompanyInfo;

                mCompanyInfoCompanyInfoobjectnull = (mCompanyInfo) != (null);
                // if mCompanyInfo != null
                if (mCompanyInfoCompanyInfoobjectnull) {
                    // nameEdit pairs with getName(). It is disabled under the same getCheck() == 2
                    // rule as companyNameEdit and companyDesc.
                    mCompanyInfo.setName(handleStoreNameValue);
                }
            }
        };
        // 41 is the total slot count. Indices 0 to 23 hold views located by their binding tags,
        // and 24 to 40 hold the id-only views registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
        this.addRangeHint = (android.widget.TextView) bindings[22];
        // Clears the binding tag that mapBindings used to locate this view. Views read only by id
        // are not touched.
        this.addRangeHint.setTag(null);
        this.addressTitle = (android.widget.TextView) bindings[39];
        this.authTextOne = (android.widget.TextView) bindings[17];
        this.authTextOne.setTag(null);
        this.authTextThree = (android.widget.TextView) bindings[5];
        this.authTextThree.setTag(null);
        this.authTextTwo = (android.widget.TextView) bindings[1];
        this.authTextTwo.setTag(null);
        this.cardText = (android.widget.TextView) bindings[27];
        this.cardUploadDesc = (android.widget.TextView) bindings[29];
        this.advantageEdit = (android.widget.EditText) bindings[8];
        this.advantageEdit.setTag(null);
        this.capitalTitle = (android.widget.TextView) bindings[34];
        this.companyClick = (android.widget.TextView) bindings[28];
        this.companyDescLabel = (android.widget.TextView) bindings[31];
        this.companyIntroEdit = (android.widget.EditText) bindings[7];
        this.companyIntroEdit.setTag(null);
        this.companyNameEdit = (android.widget.EditText) bindings[6];
        this.companyNameEdit.setTag(null);
        this.companyScaleLayout = (android.widget.LinearLayout) bindings[33];
        this.foundedTimeTitle = (android.widget.TextView) bindings[35];
        this.frontPhotoView = (android.widget.ImageView) bindings[4];
        this.frontPhotoView.setTag(null);
        this.licenseTitle = (android.widget.TextView) bindings[36];
        this.licensePhotoView = (android.widget.ImageView) bindings[16];
        this.licensePhotoView.setTag(null);
        this.moneyEdit = (android.widget.EditText) bindings[13];
        this.moneyEdit.setTag(null);
        this.nameEdit = (android.widget.EditText) bindings[2];
        this.nameEdit.setTag(null);
        this.optionOneText = (android.widget.TextView) bindings[9];
        this.optionOneText.setTag(null);
        this.optionThreeText = (android.widget.TextView) bindings[11];
        this.optionThreeText.setTag(null);
        this.optionTwoText = (android.widget.TextView) bindings[10];
        this.optionTwoText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[23];
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyDesc = (android.widget.TextView) bindings[18];
        this.companyDesc.setTag(null);
        this.rangeLayout = (android.widget.FrameLayout) bindings[21];
        this.rangeLayout.setTag(null);
        this.licensePhotoLayout = (android.widget.RelativeLayout) bindings[15];
        this.licensePhotoLayout.setTag(null);
        this.frontPhotoLayout = (android.widget.RelativeLayout) bindings[3];
        this.frontPhotoLayout.setTag(null);
        this.companyName = (android.widget.TextView) bindings[14];
        this.companyName.setTag(null);
        this.personalItemPurchase = (android.widget.TextView) bindings[40];
        this.personNameText = (android.widget.TextView) bindings[26];
        this.companyLicenseText = (android.widget.TextView) bindings[37];
        this.optionFourText = (android.widget.TextView) bindings[12];
        this.optionFourText.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[25];
        this.companyLicenseDesc = (android.widget.TextView) bindings[38];
        this.rangeTagsLayout = (com.google.android.flexbox.FlexboxLayout) bindings[20];
        this.rangeTagsLayout.setTag(null);
        this.rangeTitle = (android.widget.TextView) bindings[19];
        this.rangeTitle.setTag(null);
        this.companyNameLabel = (android.widget.TextView) bindings[30];
        this.titleLayout = (android.view.View) bindings[24];
        this.scaleTitle = (android.widget.TextView) bindings[32];
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        this.optionFourListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.optionThreeListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.submitListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.optionOneListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.optionTwoListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Seeds the initial-pass flag 0x100, so the first executeBindings() fills every view and attaches the
        // fixed listeners.
        invalidateAll();
    }

    /**
     * Forces a full rebind. The constructor calls it once to seed the first pass, and calling it
     * later refreshes every view and reattaches the fixed listeners.
     */
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR. It discards any earlier bits, including the
                // all-ones start value. 0x100 is part of every mask tested in executeBindings(), so one pass
                // refreshes everything.
                mDirtyFlags = 0x100L;
        }
        // Schedules a pass rather than binding inline, so several flag changes made before the
        // pass runs are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed. executeBindings() resets the field to 0 as its
        // first step, so this returns false as soon as a pass has taken its snapshot.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is part of every view-model mask in executeBindings() (for example 0x148 & 0x40 != 0). It is
            // not part of 0x180, so swapping the view model does not reapply the CompanyRegistInfo
            // texts.
            mDirtyFlags |= 0x40L;
        }
        // Id 15 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * 0x80 occurs only in the 0x180 mask. A new CompanyRegistInfo therefore refreshes the text
     * fields, enabled states and auth labels, but none of the view-model blocks.
     */
    public void setCompanyInfo(com.syvirio.mmzx.data.model.CompanyRegistInfo CompanyInfo) {
        this.mCompanyInfo = CompanyInfo;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Id 3 matches the branch in setVariable that calls this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setCompanyInfo((com.syvirio.mmzx.data.model.CompanyRegistInfo) variable);
        } else if (15 == variableId) {
            setViewModel((com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFrontPhoto((android.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelDateText((android.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelAuthRole((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedOption((android.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelLicensePhoto((android.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangeViewModelRanges((android.databinding.ObservableField<java.util.List<com.syvirio.mmzx.data.model.TreeNode>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFrontPhoto(android.databinding.ObservableField<String> ViewModelFrontPhoto, int fieldId) {
        // ObservableField and ObservableInt report a set value with field id 0. Any other id
        // leaves the flags untouched and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateText(android.databinding.ObservableField<String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthRole(android.databinding.ObservableInt ViewModelAuthRole, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedOption(android.databinding.ObservableInt ViewModelSelectedOption, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLicensePhoto(android.databinding.ObservableField<String> ViewModelLicensePhoto, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRanges(android.databinding.ObservableField<java.util.List<com.syvirio.mmzx.data.model.TreeNode>> ViewModelRanges, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, and the rest of the pass works on
            // the local copy. A change that arrives during the pass sets mDirtyFlags again, which
            // leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable viewModelDateTextBackground = null;
        android.databinding.ObservableField<String> viewModelFrontPhoto = null;
        String viewModelDateTextGet = null;
        boolean viewModelDateTextEmpty = false;
        RangeSelectClickForwarder viewModelOpenRangeSelect = null;
        ItemCallbackForwarder viewModelRemoveRange = null;
        int viewModelDateTextColor = 0;
        LicensePhotoClickForwarder viewModelPickLicensePhoto = null;
        NearbySearchClickForwarder viewModelOpenNearbySearch = null;
        String addRangeHintText = null;
        FrontPhotoClickForwarder viewModelPickFrontPhoto = null;
        String rangeTitleText = null;
        // Both variables are read once into locals, so a setter running mid-pass cannot mix two
        // view models or two info objects within one pass.
        CompanyCollectViewModel viewModel = mViewModel;
        DateClickForwarder viewModelPickDate = null;
        String viewModelFrontPhotoGet = null;
        CompanyRegistInfo companyInfo = mCompanyInfo;
        int optionTwoTextColor = 0;
        int optionFourTextColor = 0;
        int optionFourBackground = 0;
        int optionOneBackground = 0;
        int optionOneTextColor = 0;
        int optionThreeTextColor = 0;
        List<TreeNode> viewModelRangesGet = null;
        int optionThreeBackground = 0;
        int optionTwoBackground = 0;
        String viewModelLicensePhotoGet = null;

        // 0x17f is flags 0 to 6 plus 0x100, meaning any view-model-related change or the initial
        // pass. Each inner block tests its own bit together with 0x40 and 0x100. Example: a
        // dateText change sets 0x2, so only the 0x142 block runs here.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                if (viewModel != null) {
                    // read viewModel.frontPhoto
                    viewModelFrontPhoto = viewModel.frontPhoto;
                }
                // Registering on every pass moves the change listener to the current view model's
                // field after a view-model swap. With no view model, null is registered and the
                // old field is no longer observed.
                updateRegistration(0, viewModelFrontPhoto);

                if (viewModelFrontPhoto != null) {
                    // read viewModel.frontPhoto.get()
                    viewModelFrontPhotoGet = viewModelFrontPhoto.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                android.databinding.ObservableField<String> viewModelDateText = null;
                if (viewModel != null) {
                    // read viewModel.dateText
                    viewModelDateText = viewModel.dateText;
                }
                updateRegistration(1, viewModelDateText);

                if (viewModelDateText != null) {
                    // read viewModel.dateText.get()
                    viewModelDateTextGet = viewModelDateText.get();
                }

                boolean viewModelDateTextSet = viewModelDateTextGet != null;
                // Only null counts as no date chosen. Any non-null string, whatever its content,
                // is shown as the date.
                viewModelDateTextEmpty = viewModelDateTextGet == null;
                if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModelDateTextSet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (viewModelDateTextEmpty) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }

                // read viewModel.dateText.get() != null ? @color/white : @color/colorBlackTrans38
                viewModelDateTextColor = viewModelDateTextSet ? getColorFromResource(companyName, R.color.white) : getColorFromResource(companyName, R.color.colorBlackTrans38);
                // read viewModel.dateText.get() == null ? @drawable/bg_lightgray_border_2dp : @drawable/bg_orange_solid_2dp
                viewModelDateTextBackground = viewModelDateTextEmpty ? getDrawableFromResource(companyName, R.drawable.bg_lightgray_border_2dp) : getDrawableFromResource(companyName, R.drawable.bg_orange_solid_2dp);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                android.databinding.ObservableInt viewModelAuthRole = null;
                if (viewModel != null) {
                    // read viewModel.authRole
                    viewModelAuthRole = viewModel.authRole;
                }
                updateRegistration(2, viewModelAuthRole);

                // read viewModel.authRole.get() == 1
                boolean viewModelAuthRoleEquals1 = (viewModelAuthRole != null ? viewModelAuthRole.get() : 0) == 1;
                if ((dirtyFlags & 0x144L) != 0) {
                    if (viewModelAuthRoleEquals1) {
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                }

                // read viewModel.authRole.get() == 1 ? @string/add_purchase_range : @string/add_sale_range
                addRangeHintText = viewModelAuthRoleEquals1 ? addRangeHint.getResources().getString(R.string.add_purchase_range) : addRangeHint.getResources().getString(R.string.add_sale_range);
                // read viewModel.authRole.get() == 1 ? @string/purchase_range : @string/sales_range
                rangeTitleText = viewModelAuthRoleEquals1 ? rangeTitle.getResources().getString(R.string.purchase_range) : rangeTitle.getResources().getString(R.string.sales_range);
            }
            // The forwarders are built only when a view model exists. Without one, the locals stay
            // null and the 0x140 block below sets null click listeners on the five views.
            if ((dirtyFlags & 0x140L) != 0 && viewModel != null) {
                // For a non-null model, setModel returns the forwarder itself, so the same object
                // is reused across passes and only its target changes.
                viewModelOpenRangeSelect = ((rangeSelectClickForwarder == null) ? (rangeSelectClickForwarder = new RangeSelectClickForwarder()) : rangeSelectClickForwarder).setModel(viewModel);
                viewModelPickLicensePhoto = ((licensePhotoClickForwarder == null) ? (licensePhotoClickForwarder = new LicensePhotoClickForwarder()) : licensePhotoClickForwarder).setModel(viewModel);
                viewModelOpenNearbySearch = ((nearbySearchClickForwarder == null) ? (nearbySearchClickForwarder = new NearbySearchClickForwarder()) : nearbySearchClickForwarder).setModel(viewModel);
                viewModelPickFrontPhoto = ((frontPhotoClickForwarder == null) ? (frontPhotoClickForwarder = new FrontPhotoClickForwarder()) : frontPhotoClickForwarder).setModel(viewModel);
                viewModelPickDate = ((dateClickForwarder == null) ? (dateClickForwarder = new DateClickForwarder()) : dateClickForwarder).setModel(viewModel);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                android.databinding.ObservableInt viewModelSelectedOption = null;
                if (viewModel != null) {
                    // read viewModel.selectedOption
                    viewModelSelectedOption = viewModel.selectedOption;
                }
                updateRegistration(3, viewModelSelectedOption);

                // Without a selectedOption field the value stays 0, which matches none of 1 to 4.
                // Every option then shows a white background and color_323232 text.
                int viewModelSelectedOptionGet = 0;
                if (viewModelSelectedOption != null) {
                    // read viewModel.selectedOption.get()
                    viewModelSelectedOptionGet = viewModelSelectedOption.get();
                }

                boolean optionOneSelected = viewModelSelectedOptionGet == 1;
                boolean optionThreeSelected = viewModelSelectedOptionGet == 3;
                boolean optionFourSelected = viewModelSelectedOptionGet == 4;
                boolean optionTwoSelected = viewModelSelectedOptionGet == 2;
                if ((dirtyFlags & 0x148L) != 0) {
                    if (optionOneSelected) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (optionThreeSelected) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (optionFourSelected) {
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                    if (optionTwoSelected) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000000000L;
                    }
                }

                // the selected option gets white text on an orange background
                optionOneTextColor = optionOneSelected ? getColorFromResource(optionOneText, R.color.white) : getColorFromResource(optionOneText, R.color.color_323232);
                // Example: selectedOption 3 makes optionThreeText orange with white text, while
                // options one, two and four stay white with color_323232 text.
                optionOneBackground = optionOneSelected ? getColorFromResource(optionOneText, R.color.colorPrimaryOrange) : getColorFromResource(optionOneText, R.color.white);
                optionThreeBackground = optionThreeSelected ? getColorFromResource(optionThreeText, R.color.colorPrimaryOrange) : getColorFromResource(optionThreeText, R.color.white);
                optionThreeTextColor = optionThreeSelected ? getColorFromResource(optionThreeText, R.color.white) : getColorFromResource(optionThreeText, R.color.color_323232);
                optionFourTextColor = optionFourSelected ? getColorFromResource(optionFourText, R.color.white) : getColorFromResource(optionFourText, R.color.color_323232);
                optionFourBackground = optionFourSelected ? getColorFromResource(optionFourText, R.color.colorPrimaryOrange) : getColorFromResource(optionFourText, R.color.white);
                optionTwoTextColor = optionTwoSelected ? getColorFromResource(optionTwoText, R.color.white) : getColorFromResource(optionTwoText, R.color.color_323232);
                optionTwoBackground = optionTwoSelected ? getColorFromResource(optionTwoText, R.color.colorPrimaryOrange) : getColorFromResource(optionTwoText, R.color.white);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                android.databinding.ObservableField<List<TreeNode>> viewModelRanges = null;
                if (viewModel != null) {
                    // Built inside this block so the callback is current whenever the 0x160 block
                    // redraws the tags. Without a view model it stays null, and renderTags
                    // receives a null callback.
                    viewModelRemoveRange = ((itemCallbackForwarder == null) ? (itemCallbackForwarder = new ItemCallbackForwarder()) : itemCallbackForwarder).setModel(viewModel);
                    // read viewModel.ranges
                    viewModelRanges = viewModel.ranges;
                }
                // Slot 5 is the one onFieldChange maps to onChangeViewModelRanges. A change to the
                // list reference then sets 0x20 and reruns this block and the tag redraw.
                updateRegistration(5, viewModelRanges);

                if (viewModelRanges != null) {
                    // read viewModel.ranges.get()
                    viewModelRangesGet = viewModelRanges.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                android.databinding.ObservableField<String> viewModelLicensePhoto = null;
                if (viewModel != null) {
                    // read viewModel.licensePhoto
                    viewModelLicensePhoto = viewModel.licensePhoto;
                }
                updateRegistration(4, viewModelLicensePhoto);

                if (viewModelLicensePhoto != null) {
                    // read viewModel.licensePhoto.get()
                    viewModelLicensePhotoGet = viewModelLicensePhoto.get();
                }
            }
        }

        String companyInfoCompanyIntro = null;
        String companyInfoName = null;
        int authTextTwoColor = 0;
        boolean companyInfoEditable = false;
        String moneyText = null;
        Drawable authTextOneDrawable = null;
        Drawable authTextTwoDrawable = null;
        int authTextThreeColor = 0;
        String companyInfoCompanyName = null;
        Drawable authTextThreeDrawable = null;
        String authTextThreeText = null;
        String companyInfoAdvantage = null;
        String companyInfoCompanyDesc = null;
        int authTextOneColor = 0;
        String authTextTwoText = null;
        String authTextOneText = null;
        // 0x180 covers a new CompanyRegistInfo and the initial pass. A view-model change alone
        // does not reach this block.
        if ((dirtyFlags & 0x180L) != 0) {
            int companyInfoAuthRole = 0;
            int companyInfoMoney = 0;
            // With no CompanyRegistInfo the ints stay 0 and the strings stay null. The fields are
            // emptied, money shows "0", and because 0 is not 2 the fields stay enabled with the
            // red unauthorized labels.
            if (companyInfo != null) {
                companyInfoName = companyInfo.getName();
                companyInfoCompanyName = companyInfo.getCompanyName();
                companyInfoAdvantage = companyInfo.getAdvantage();
                companyInfoCompanyDesc = companyInfo.getCompanyAddr();
                companyInfoAuthRole = companyInfo.getCheck();
                companyInfoMoney = companyInfo.getMoney();
                companyInfoCompanyIntro = companyInfo.getCompanyIntro();
            }

            // the fields can only be edited while companyInfo.authRole != 2
            companyInfoEditable = companyInfoAuthRole != 2;
            // The value comes from getCheck(). Example: 2 disables companyDesc, companyNameEdit
            // and nameEdit and turns the three auth texts grey, with no star and the cannot-modify
            // text. Any other value keeps them enabled, rose-red, starred and showing
            // company_unauthed.
            boolean companyInfoAuthRoleEquals2 = companyInfoAuthRole == 2;
            // String concatenation turns the int into text, so a stored money of 0 is displayed as
            // "0" rather than as an empty field.
            moneyText = "" + companyInfoMoney;
            if ((dirtyFlags & 0x180L) != 0) {
                if (companyInfoAuthRoleEquals2) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x400000000000L;
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x800000000000L;
                }
            }

            // read companyInfo.authRole == 2 ? @color/color_grey_9e : @color/color_rose_red
            authTextTwoColor = companyInfoAuthRoleEquals2 ? getColorFromResource(authTextTwo, R.color.color_grey_9e) : getColorFromResource(authTextTwo, R.color.color_rose_red);
            // read companyInfo.authRole == 2 ? @null : @drawable/icon_red_star
            authTextOneDrawable = companyInfoAuthRoleEquals2 ? null : getDrawableFromResource(authTextOne, R.drawable.icon_red_star);
            authTextTwoDrawable = companyInfoAuthRoleEquals2 ? null : getDrawableFromResource(authTextTwo, R.drawable.icon_red_star);
            authTextThreeColor = companyInfoAuthRoleEquals2 ? getColorFromResource(authTextThree, R.color.color_grey_9e) : getColorFromResource(authTextThree, R.color.color_rose_red);
            authTextThreeDrawable = companyInfoAuthRoleEquals2 ? null : getDrawableFromResource(authTextThree, R.drawable.icon_red_star);
            // read companyInfo.authRole == 2 ? @string/company_tip_cannot_modify : @string/company_unauthed
            authTextThreeText = companyInfoAuthRoleEquals2 ? authTextThree.getResources().getString(R.string.company_tip_cannot_modify) : authTextThree.getResources().getString(R.string.company_unauthed);
            authTextOneColor = companyInfoAuthRoleEquals2 ? getColorFromResource(authTextOne, R.color.color_grey_9e) : getColorFromResource(authTextOne, R.color.color_rose_red);
            authTextTwoText = companyInfoAuthRoleEquals2 ? authTextTwo.getResources().getString(R.string.company_tip_cannot_modify) : authTextTwo.getResources().getString(R.string.company_unauthed);
            authTextOneText = companyInfoAuthRoleEquals2 ? authTextOne.getResources().getString(R.string.company_tip_cannot_modify) : authTextOne.getResources().getString(R.string.company_unauthed);
        }
        // read viewModel.dateText.get() ?: @string/register_choose_date
        String viewModelDateTextText = ((dirtyFlags & 0x142L) != 0)
                ? (viewModelDateTextEmpty ? companyName.getResources().getString(R.string.register_choose_date) : viewModelDateTextGet) : null;

        // The companyName view shows the date. Its text, background and text color all come from
        // the 0x142 block above.
        if ((dirtyFlags & 0x142L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyName, viewModelDateTextText);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.companyName, viewModelDateTextBackground);
            this.companyName.setTextColor(viewModelDateTextColor);
        }
        // Runs for a view-model change or the initial pass. With no view model, each of these five
        // views gets a null listener.
        if ((dirtyFlags & 0x140L) != 0) {
            this.companyName.setOnClickListener(viewModelPickDate);
            this.companyDesc.setOnClickListener(viewModelOpenNearbySearch);
            this.rangeLayout.setOnClickListener(viewModelOpenRangeSelect);
            this.licensePhotoLayout.setOnClickListener(viewModelPickLicensePhoto);
            this.frontPhotoLayout.setOnClickListener(viewModelPickFrontPhoto);
        }
        // These setText calls come before the 0x100 block that attaches the text watchers, so on
        // the initial pass the filled-in values are not passed back into mCompanyInfo. Only
        // companyDesc, companyNameEdit and nameEdit are disabled; moneyEdit, advantageEdit and
        // companyIntroEdit stay editable.
        if ((dirtyFlags & 0x180L) != 0) {
            this.companyDesc.setEnabled(companyInfoEditable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyDesc, companyInfoCompanyDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyEdit, moneyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.advantageEdit, companyInfoAdvantage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyIntroEdit, companyInfoCompanyIntro);
            this.companyNameEdit.setEnabled(companyInfoEditable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.companyNameEdit, companyInfoCompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdit, companyInfoName);
            this.nameEdit.setEnabled(companyInfoEditable);
            this.authTextOne.setTextColor(authTextOneColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.authTextOne, authTextOneDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authTextOne, authTextOneText);
            this.authTextThree.setTextColor(authTextThreeColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.authTextThree, authTextThreeDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authTextThree, authTextThreeText);
            this.authTextTwo.setTextColor(authTextTwoColor);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.authTextTwo, authTextTwoDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authTextTwo, authTextTwoText);
        }
        // 0x100 is set only by invalidateAll(), so these listeners are attached once. They look up mViewModel
        // and mCompanyInfo when they fire, so they need no reattaching when either changes.
        if ((dirtyFlags & 0x100L) != 0) {
            // Only the inverse listener is supplied. The before, on and after text callbacks are
            // null, so each edit reaches mCompanyInfo solely through that listener's onChange().
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyDesc, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)companyDescandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.moneyEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)moneyEdittextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.advantageEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)advantageEdittextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyIntroEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)companyIntroEdittextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)companyNameEdittextandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)nameEdittextandroidTextAttrChanged);
            this.submitButton.setOnClickListener(submitListener);
            this.optionThreeText.setOnClickListener(optionThreeListener);
            this.optionOneText.setOnClickListener(optionOneListener);
            this.optionFourText.setOnClickListener(optionFourListener);
            this.optionTwoText.setOnClickListener(optionTwoListener);
        }
        // Draws the current ranges into the flexbox and gives it the remove callback. A null list
        // or a null callback is passed through unchanged.
        if ((dirtyFlags & 0x160L) != 0) {
            RangeTagRenderer.renderTags(this.rangeTagsLayout, viewModelRangesGet, viewModelRemoveRange);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // A null photo value, as with no view model or no photo yet, is passed through. The
            // null third argument supplies no placeholder drawable.
            ImageLoadHelper.loadImage(this.frontPhotoView, viewModelFrontPhotoGet, (Drawable) null);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            ImageLoadHelper.loadImage(this.licensePhotoView, viewModelLicensePhotoGet, (Drawable) null);
        }
        // The range title and the add-range hint change together, both driven by whether authRole
        // equals 1.
        if ((dirtyFlags & 0x144L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addRangeHint, addRangeHintText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rangeTitle, rangeTitleText);
        }
        // setBackground takes a Drawable, so each computed color int is wrapped by
        // convertColorToDrawable before use.
        if ((dirtyFlags & 0x148L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionThreeText, android.databinding.adapters.Converters.convertColorToDrawable(optionThreeBackground));
            this.optionThreeText.setTextColor(optionThreeTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionOneText, android.databinding.adapters.Converters.convertColorToDrawable(optionOneBackground));
            this.optionOneText.setTextColor(optionOneTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionFourText, android.databinding.adapters.Converters.convertColorToDrawable(optionFourBackground));
            this.optionFourText.setTextColor(optionFourTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.optionTwoText, android.databinding.adapters.Converters.convertColorToDrawable(optionTwoBackground));
            this.optionTwoText.setTextColor(optionTwoTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // if viewModel != null
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionSelected(callbackArg_0, 1);
                }
                break;
            }
            case 2: {
                com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionSelected(callbackArg_0, 2);
                }
                break;
            }
            case 3: {
                com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionSelected(callbackArg_0, 3);
                }
                break;
            }
            case 4: {
                com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOptionSelected(callbackArg_0, 4);
                }
                break;
            }
            case 5: {
                com.syvirio.mmzx.ui.company.collect.CompanyCollectViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.save();
                }
                break;
            }
        }
    }
    /**
     * The root view must carry this layout's tag. Any other tag, including none, raises
     * RuntimeException before a binding is built.
     */
    public static CompanyCollectBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_companycollect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyCollectBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.frontPhoto
        flag 1 (0x2L): viewModel.dateText
        flag 2 (0x4L): viewModel.authRole
        flag 3 (0x8L): viewModel.selectedOption
        flag 4 (0x10L): viewModel.licensePhoto
        flag 5 (0x20L): viewModel.ranges
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): companyInfo
        flag 8 (0x100L): null
    flag mapping end*/
    public static class DateClickForwarder implements android.view.View.OnClickListener {
        /**
         * The view model this forwarder calls. setModel replaces it on each pass that runs the
         * 0x140 block.
         */
        private CompanyCollectViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the result can be used directly
         * as the listener to attach.
         */
        public DateClickForwarder setModel(CompanyCollectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // executeBindings() calls setModel only with a non-null view model, so value is not null when this
            // runs.
            this.value.onPickDateClick(view);
        }
    }
    public static class FrontPhotoClickForwarder implements android.view.View.OnClickListener {
        private CompanyCollectViewModel value;
        public FrontPhotoClickForwarder setModel(CompanyCollectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Routes a click on frontPhotoLayout to pickFrontPhoto. Its target is set only with a
            // non-null view model, in the same way as DateClickForwarder.
            this.value.pickFrontPhoto(view);
        }
    }
    public static class NearbySearchClickForwarder implements android.view.View.OnClickListener {
        private CompanyCollectViewModel value;
        public NearbySearchClickForwarder setModel(CompanyCollectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Routes a click on the companyDesc view, which holds the address, to
            // openNearbySearch.
            this.value.openNearbySearch(view);
        }
    }
    public static class LicensePhotoClickForwarder implements android.view.View.OnClickListener {
        private CompanyCollectViewModel value;
        public LicensePhotoClickForwarder setModel(CompanyCollectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Routes a click on licensePhotoLayout to pickLicensePhoto. The resulting photo value
            // comes back through licensePhoto and the 0x150 block.
            this.value.pickLicensePhoto(view);
        }
    }
    /**
     * Given to RangeTagRenderer as the callback that removes a range tag. It is set up in the
     * ranges section of executeBindings(), not with the click forwarders.
     */
    public static class ItemCallbackForwarder implements RangeTagRenderer.OnTagRemoveListener {
        private CompanyCollectViewModel value;
        public ItemCallbackForwarder setModel(CompanyCollectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onRemove(TreeNode node) {
            // The node that RangeTagRenderer hands over is passed unchanged to removeRange. The
            // updated list returns through viewModel.ranges and the 0x160 redraw.
            this.value.removeRange(node);
        }
    }
    public static class RangeSelectClickForwarder implements android.view.View.OnClickListener {
        private CompanyCollectViewModel value;
        public RangeSelectClickForwarder setModel(CompanyCollectViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Routes a click on rangeLayout to openRangeSelect, the entry point for adding ranges.
            this.value.openRangeSelect(view);
        }
    }

}
