/*
 * Binds a company registration record and a verify-detail view model to the views of the company
 * verify detail layout. The setters and the loading observable only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits. From the company it derives
 * the display values: the formatted date, the address, the budget string, placeholders for empty
 * fields, and the image and text visibilities. It writes them to the views only when the company
 * bit or the initial bit is set, while the loading flag drives the progress bar under its own
 * mask.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.ui.profile.VerifyDetailViewModel;
import com.syvirio.mmzx.ui.helper.ImageLoadHelper;
import com.syvirio.mmzx.ui.helper.RangeTagRenderer;
import com.syvirio.mmzx.util.DateUtils;
import com.syvirio.mmzx.util.ErrorUtils;

import java.util.List;

/**
 * Instances come from bind or the constructor. Views are public final fields that callers read
 * directly, while the two variables are set through setCompany, setViewModel or setVariable.
 */
public class ActivityCompanyVerifyDetailBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array built by mapBindings. Slots 15 to 35 are reached by
     * id, while slots 0 to 14 are the views found through their binding tags in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.tv1, 17);
        sViewsWithIds.put(R.id.line111, 18);
        sViewsWithIds.put(R.id.tv21, 19);
        sViewsWithIds.put(R.id.line112, 20);
        sViewsWithIds.put(R.id.tv22, 21);
        sViewsWithIds.put(R.id.line4, 22);
        sViewsWithIds.put(R.id.tv222, 23);
        sViewsWithIds.put(R.id.line222, 24);
        sViewsWithIds.put(R.id.tv3, 25);
        sViewsWithIds.put(R.id.line5, 26);
        sViewsWithIds.put(R.id.tv4, 27);
        sViewsWithIds.put(R.id.line6, 28);
        sViewsWithIds.put(R.id.tv5, 29);
        sViewsWithIds.put(R.id.line7, 30);
        sViewsWithIds.put(R.id.tv1111, 31);
        sViewsWithIds.put(R.id.line711, 32);
        sViewsWithIds.put(R.id.tv6, 33);
        sViewsWithIds.put(R.id.line8, 34);
        sViewsWithIds.put(R.id.tv7, 35);
    }
    // views
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvDescription;
    public final android.widget.TextView tvCategory;
    public final android.widget.TextView tvDate;
    public final android.widget.TextView tvAmount;
    public final android.widget.ImageView ivLogo;
    public final android.widget.TextView tvBudgetUnit;
    public final android.widget.TextView tvContact;
    public final com.google.android.flexbox.FlexboxLayout flexTags;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvHint;
    public final android.widget.ImageView ivAvatar;
    /**
     * The divider views and the tvLabel fields are only captured for callers; executeBindings
     * never writes to any of them.
     */
    public final android.view.View viewDividerA;
    public final android.view.View viewDividerB;
    public final android.view.View viewDividerC;
    public final android.view.View viewDividerD;
    public final android.view.View viewDividerE;
    public final android.view.View viewDividerF;
    public final android.view.View viewDividerG;
    public final android.view.View viewDividerH;
    public final android.view.View viewDividerI;
    public final android.view.View viewDividerJ;
    // variables
    private CompanyRegistInfo mCompany;
    /**
     * Read only for its loading observable. A null view model leaves the progress bar GONE.
     */
    private com.syvirio.mmzx.ui.profile.VerifyDetailViewModel mViewModel;

    public ActivityCompanyVerifyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots this binding tracks. Slot 0 is
        // viewModel.loading, registered in executeBindings.
        super(bindingComponent, root, 1);
        // 36 is the size of the bindings array, one slot for every view index used below, from the
        // root at 0 up to tvLabelK at 35.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.tvTitle = ((android.widget.TextView) bindings[6]);
        // Views reached through binding tags have the tag cleared after lookup. Views found by id,
        // such as the dividers and labels, are left as they are.
        this.tvTitle.setTag(null);
        this.tvDescription = ((android.widget.TextView) bindings[12]);
        this.tvDescription.setTag(null);
        this.tvCategory = ((android.widget.TextView) bindings[4]);
        this.tvCategory.setTag(null);
        this.tvDate = ((android.widget.TextView) bindings[9]);
        this.tvDate.setTag(null);
        this.tvAmount = ((android.widget.TextView) bindings[3]);
        this.tvAmount.setTag(null);
        this.ivLogo = ((android.widget.ImageView) bindings[10]);
        this.ivLogo.setTag(null);
        this.tvBudgetUnit = ((android.widget.TextView) bindings[8]);
        this.tvBudgetUnit.setTag(null);
        this.tvContact = ((android.widget.TextView) bindings[2]);
        this.tvContact.setTag(null);
        this.flexTags = ((com.google.android.flexbox.FlexboxLayout) bindings[13]);
        this.flexTags.setTag(null);
        this.tvAddress = ((android.widget.TextView) bindings[7]);
        this.tvAddress.setTag(null);
        this.tvName = ((android.widget.TextView) bindings[1]);
        this.tvName.setTag(null);
        this.tvHint = ((android.widget.TextView) bindings[11]);
        this.tvHint.setTag(null);
        this.ivAvatar = ((android.widget.ImageView) bindings[5]);
        this.ivAvatar.setTag(null);
        this.viewDividerA = ((android.view.View) bindings[18]);
        this.viewDividerB = ((android.view.View) bindings[20]);
        this.viewDividerC = ((android.view.View) bindings[16]);
        this.viewDividerD = ((android.view.View) bindings[24]);
        this.viewDividerE = ((android.view.View) bindings[22]);
        this.viewDividerF = ((android.view.View) bindings[26]);
        this.viewDividerG = ((android.view.View) bindings[28]);
        this.viewDividerH = ((android.view.View) bindings[30]);
        this.viewDividerI = ((android.view.View) bindings[32]);
        this.viewDividerJ = ((android.view.View) bindings[34]);
        this.mRootLayout = (FrameLayout)bindings[0];
        this.mRootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar)bindings[14];
        this.progressBar.setTag(null);
        this.tvLabelA = (android.widget.TextView)bindings[15];
        this.tvLabelB = (android.widget.TextView)bindings[17];
        this.tvLabelC = (android.widget.TextView)bindings[31];
        this.tvLabelD = (android.widget.TextView)bindings[19];
        this.tvLabelE = (android.widget.TextView)bindings[21];
        this.tvLabelF = (android.widget.TextView)bindings[23];
        this.tvLabelG = (android.widget.TextView)bindings[25];
        this.tvLabelH = (android.widget.TextView)bindings[27];
        this.tvLabelI = (android.widget.TextView)bindings[29];
        this.tvLabelJ = (android.widget.TextView)bindings[33];
        this.tvLabelK = (android.widget.TextView)bindings[35];
        setRootTag(root);
        // invalidateAll replaces the flags with 0x8. That bit is in both the company mask 0xa and
        // the loading mask 0xd, so the first pass writes every bound view.
        invalidateAll();
    }
    
    
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment rather than OR, so pending company or view model bits are
                // replaced. 0x8 alone already satisfies every mask checked in executeBindings, so
                // nothing is skipped.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the -1 the field starts with, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setCompany(CompanyRegistInfo Company) {
        // The reference is stored before the bit is raised, so a pass started by that bit sees the
        // new company. notifyPropertyChanged uses the same id 3 that setVariable dispatches on.
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(com.syvirio.mmzx.ui.profile.VerifyDetailViewModel ViewModel) {
        // Bit 0x4 is only in the loading mask 0xd. A new view model therefore re-registers its
        // loading field and updates the progress bar, but leaves the company views untouched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 3 and 13 return false so the caller knows the value was ignored. A value
        // of the wrong type for a known id throws ClassCastException, while null is accepted and
        // clears the variable.
        if (3 == variableId) {
            setCompany((CompanyRegistInfo) variable);
        } else if (13 == variableId) {
            setViewModel((com.syvirio.mmzx.ui.profile.VerifyDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot filled by updateRegistration(0, ...) with viewModel.loading,
        // the only slot this binding registers.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObservable((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObservable(ObservableBoolean ViewModelObservable, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change that ObservableBoolean reports on set.
            // Returning true lets the base class schedule a rebind, which sees 0x1 through the 0xd
            // mask.
            case 0: {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. Changes arriving during this pass then
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String companyName = null;
        String companyTime = null;
        String companyLogo = null;
        String companyAvatar = null;
        String addressText = null;
        int amountTextColor = 0;
        long companyTimeSeconds = 0L;
        int logoVisibility = 0;
        boolean timeInvalid = false;
        String budgetText = null;
        int addressCode = 0;
        int budget = 0;
        String companyContact = null;
        List<TreeNode> companyTags = null;
        CompanyRegistInfo company = mCompany;
        String companyAmount = null;
        String companyCategory = null;
        String companyDescription = null;
        VerifyDetailViewModel viewModel = mViewModel;
        int titleVisibility;
        int categoryTextColor;
        int hintVisibility;
        boolean categoryEmpty;
        int avatarVisibility;
        boolean amountEmpty;

        // 0xa is the company bit 0x2 or the initial bit 0x8. With a null company every getter is
        // skipped, so strings stay null and the ints stay 0. The logo and avatar then count as
        // empty, the amount shows empty_item in grey_300, and the budget string is formatted with
        // 0.
        if ((dirtyFlags & 0xaL) != 0) {
                if (company != null) {
                    companyName = company.getName();
                    companyTime = company.getFoundedDate();
                    companyLogo = company.getCharter();
                    companyAvatar = company.getAvatar();
                    addressCode = company.getAddressCode();
                    budget = company.getMoney();
                    companyContact = company.getContact();
                    companyTags = company.getRangeList();
                    companyAmount = company.getAmount();
                    companyCategory = company.getCategory();
                    companyDescription = company.getCompanyIntro();
                }

                // The founded date arrives as text and is turned into seconds here. A negative
                // result is treated further down as having no date.
                companyTimeSeconds = ErrorUtils.parseLong(companyTime);
                boolean logoEmpty = TextUtils.isEmpty(companyLogo);
                boolean avatarEmpty = TextUtils.isEmpty(companyAvatar);
                addressText = ErrorUtils.formatAddress(getRoot().getContext(), addressCode);
                // budget_unit is a format string that takes the budget as its argument. The
                // resources come from tvBudgetUnit, the view that shows the result.
                budgetText = tvBudgetUnit.getResources().getString(R.string.budget_unit, Integer.valueOf(budget));
                amountEmpty = TextUtils.isEmpty(companyAmount);
                categoryEmpty = TextUtils.isEmpty(companyCategory);

            if((dirtyFlags & 0xaL) != 0) {
                // The bits ORed into the local copy here and below never reach mDirtyFlags. Of
                // them, only 0x100000 is read again, to decide whether the date gets formatted.
                if(logoEmpty) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(avatarEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(amountEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(categoryEmpty) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
                // A negative seconds value makes tvDate show the empty_item text instead of a
                // formatted date.
                timeInvalid = companyTimeSeconds < 0;
                // The logo and hint are exclusive: an empty logo URL hides ivLogo and shows
                // tvHint, and a non-empty one does the reverse. The avatar works the same way with
                // tvTitle.
                logoVisibility = logoEmpty ? View.GONE : View.VISIBLE;
                hintVisibility = logoEmpty ? View.VISIBLE : View.GONE;
                titleVisibility = avatarEmpty ? View.VISIBLE : View.GONE;
                avatarVisibility = avatarEmpty ? View.GONE : View.VISIBLE;
                // Both text colours follow whether the amount is empty: grey_300 when it is empty,
                // grey_900 otherwise.
                categoryTextColor = amountEmpty ? getColorFromResource(tvCategory, R.color.color_grey_300) : getColorFromResource(tvCategory, R.color.color_grey_900);
                amountTextColor = amountEmpty ? getColorFromResource(tvAmount, R.color.color_grey_300) : getColorFromResource(tvAmount, R.color.color_grey_900);

            // 0x100000 marks a usable date. It is set only inside this company branch and only
            // when the seconds are not negative.
            if((dirtyFlags & 0xaL) != 0) {
                if(timeInvalid) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
        } else {
            // These defaults are never written to views, because every company view update below
            // is gated by the same 0xa mask.
            hintVisibility = 0;
            amountEmpty = false;
            categoryTextColor = 0;
            categoryEmpty = false;
            titleVisibility = 0;
            avatarVisibility = 0;
        }
        int progressVisibility;
        // 0xd is the loading bit 0x1, the view model bit 0x4 or the initial bit 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
                ObservableBoolean viewModelLoading = null;
                if(viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                // Pointing slot 0 at the current view model's loading field moves the change
                // listener when the view model is replaced. Passing null drops the listener.
                updateRegistration(0, viewModelLoading);

                boolean loading = false;
                if(viewModelLoading != null) {
                    // A missing view model or loading field counts as not loading, which leaves
                    // the progress bar GONE.
                    loading = viewModelLoading.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(loading) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
                progressVisibility = loading ? View.VISIBLE : View.GONE;
        } else {
            progressVisibility = 0;
        }
        // the stored time is in seconds
        String timeText = (dirtyFlags & 0x100000L) != 0 ? DateUtils.format(Long.valueOf(1000L * companyTimeSeconds), "yyyy/MM/dd") : null;
        String amountText;
        if ((dirtyFlags & 0xaL) != 0) {
                // An empty category is replaced by the empty_item string. The same local then
                // carries the display text into tvCategory.
                if(categoryEmpty) {
                    companyCategory = tvCategory.getResources().getString(R.string.empty_item);
                }
                amountText = amountEmpty ? tvAmount.getResources().getString(R.string.empty_item) : companyAmount;
        } else {
            amountText = null;
            companyCategory = null;
        }
        // When the company bit is set, a negative time gives empty_item; otherwise timeText is
        // used. For example, a stored 86400 seconds goes to DateUtils.format as 86400000
        // milliseconds and is rendered with the yyyy/MM/dd pattern.
        String dateText = (dirtyFlags & 0xaL) != 0 ? (timeInvalid ? tvDate.getResources().getString(R.string.empty_item) : timeText) : null;
        if ((dirtyFlags & 0xaL) != 0) {
            this.tvTitle.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(this.tvDescription, companyDescription);
            TextViewBindingAdapter.setText(this.tvCategory, companyCategory);
            this.tvCategory.setTextColor(categoryTextColor);
            TextViewBindingAdapter.setText(this.tvDate, dateText);
            TextViewBindingAdapter.setText(this.tvAmount, amountText);
            this.tvAmount.setTextColor(amountTextColor);
            this.ivLogo.setVisibility(logoVisibility);
            // Images load with no placeholder drawable. An empty URL is already handled by the
            // visibility set just before each load.
            ImageLoadHelper.loadImage(this.ivLogo, companyLogo, (Drawable) null);
            TextViewBindingAdapter.setText(this.tvBudgetUnit, budgetText);
            TextViewBindingAdapter.setText(this.tvContact, companyContact);
            // The company's range list is drawn as tags in flexTags. No remove listener is given,
            // so this screen offers no tag removal.
            RangeTagRenderer.renderTags(this.flexTags, companyTags, (RangeTagRenderer.OnTagRemoveListener) null);
            TextViewBindingAdapter.setText(this.tvAddress, addressText);
            TextViewBindingAdapter.setText(this.tvName, companyName);
            this.tvHint.setVisibility(hintVisibility);
            this.ivAvatar.setVisibility(avatarVisibility);
            ImageLoadHelper.loadImage(this.ivAvatar, companyAvatar, (Drawable) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only the progress bar depends on the view model, so a loading change alone leaves
            // every company view as it was.
            this.progressBar.setVisibility(progressVisibility);
        }

    }

/**
 * Only a root whose tag is the layout marker for activity_company_verify_detail is accepted. Any
 * other tag, including none, raises RuntimeException before any view is mapped.
 */
public static ActivityCompanyVerifyDetailBinding bind(View rootView, DataBindingComponent bindingComponent) {
        final Object tag = rootView.getTag();
        if(!"layout/activity_company_verify_detail_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ActivityCompanyVerifyDetailBinding(bindingComponent, rootView);
    }

    /**
     * Slot 14, found through its binding tag. Its visibility is the only view state driven by the
     * view model.
     */
    public final android.widget.ProgressBar progressBar;
    /**
     * The labels come from the id slots 15 to 35 in no fixed order: tvLabelC is slot 31 while
     * tvLabelD is slot 19.
     */
    public final android.widget.TextView tvLabelA;
    public final android.widget.TextView tvLabelB;
    public final android.widget.TextView tvLabelC;
    public final android.widget.TextView tvLabelD;
    public final android.widget.TextView tvLabelE;
    public final android.widget.TextView tvLabelF;
    public final android.widget.TextView tvLabelG;
    public final android.widget.TextView tvLabelH;
    public final android.widget.TextView tvLabelI;
    public final android.widget.TextView tvLabelJ;
    public final android.widget.TextView tvLabelK;
    // 0x1: viewModel.loading, 0x2: company, 0x4: viewModel, 0x8: initial binding
    private long mDirtyFlags = -1;

    /**
     * The root FrameLayout at slot 0, whose binding tag is cleared in the constructor.
     */
    private final android.widget.FrameLayout mRootLayout;

}
