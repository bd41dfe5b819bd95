/*
 * Binds the personal profile layout to a PersonalViewModel and a UserInfo. Two view-model
 * observables, count and flag, are watched through onFieldChange, while the UserInfo is a plain
 * object that is re-read only when setPersonalInfo or invalidateAll marks it. executeBindings
 * derives every displayed value in one pass: count text and visibility, arrow visibility,
 * formatted name, subtitle, level, avatar, edit and VIP visibility, and name colour. Some later
 * steps depend on bits that earlier steps set on the pass's local flag copy. Nine click listeners
 * with source ids 1 to 9 lead through _internalCallbackOnClick to the view model.
 */
package com.syvirio.mmzx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.helper.ImageLoadHelper;
import com.syvirio.mmzx.ui.profile.PersonalViewModel;

import io.codetail.widget.RevealFrameLayout;

/**
 * Binds the personal layout to a PersonalViewModel and a UserInfo. Change bits: 0x1 count, 0x2
 * flag, 0x4 view model, 0x8 personalInfo, 0x10 full rebind set by invalidateAll(). Higher bits are set only on
 * the local copy inside executeBindings(). Of these, 0x20 and 0x800 steer the auth block later in the same pass.
 */
public class FragmentPersonalBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views reached by id only; they fill binding slots 15 to 25, after the bound views at 0 to
     * 14.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.reveal_layout, 15);
        viewsWithIds.put(R.id.imageView2, 16);
        viewsWithIds.put(R.id.view, 17);
        viewsWithIds.put(R.id.line1, 18);
        viewsWithIds.put(R.id.personal_item_add_range, 19);
        viewsWithIds.put(R.id.line11, 20);
        viewsWithIds.put(R.id.line2, 21);
        viewsWithIds.put(R.id.line3, 22);
        viewsWithIds.put(R.id.line4, 23);
        viewsWithIds.put(R.id.line5, 24);
        viewsWithIds.put(R.id.textView4, 25);
    }

    public final ImageView arrowImage;

    public final ImageView backgroundImage;

    public final TextView nameText;

    public final TextView addRangeText;

    public final ImageView avatarImage;

    private final ScrollView scrollView;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View divider5;

    public final View divider6;

    public final TextView logoutText;

    public final RevealFrameLayout revealLayout;

    public final ImageView editImage;

    public final TextView levelText;

    public final TextView companyText;

    public final TextView privacyText;

    public final TextView cityText;

    public final TextView emailText;

    public final TextView phoneText;

    public final ImageView vipImage;

    public final TextView subtitleText;

    public final TextView countText;

    public final TextView headerText;

    public final View background;

    private final View.OnClickListener onHeaderClickListener;

    private final View.OnClickListener onRangeClickListener;

    private final View.OnClickListener onCountClickListener;

    private final View.OnClickListener onLogoutClickListener;

    private final View.OnClickListener onCityClickListener;

    private final View.OnClickListener onAvatarClickListener;

    private final View.OnClickListener onEditClickListener;

    private final View.OnClickListener onCompanyClickListener;

    private final View.OnClickListener onPrivacyClickListener;

    /**
     * Every bit is set until the constructor's call to invalidateAll() replaces the value with 0x10.
     */
    private long dirtyFlags = -1L;

    /**
     * Not observed: changes inside the UserInfo object mark nothing, so only a new call to
     * setPersonalInfo (bit 0x8) refreshes the views that show it.
     */
    private UserInfo personalInfo;

    /**
     * May be null; the name text then gets null, count and flag read as 0 and false, and clicks do
     * nothing.
     */
    private PersonalViewModel viewModel;

    public FragmentPersonalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for count, 1 for flag.
        super(bindingComponent, root, 2);
        // 26 views in total; the casts below depend on that slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, includes, viewsWithIds);
        this.backgroundImage = (ImageView) bindings[16];
        // Only views that bindings write to have their tags cleared; the id-only views are left as
        // found.
        this.arrowImage = (ImageView) bindings[14];
        this.arrowImage.setTag(null);
        this.divider1 = (View) bindings[18];
        this.divider2 = (View) bindings[20];
        this.divider3 = (View) bindings[21];
        this.divider4 = (View) bindings[22];
        this.divider5 = (View) bindings[23];
        this.divider6 = (View) bindings[24];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameText = (TextView) bindings[13];
        this.nameText.setTag(null);
        this.addRangeText = (TextView) bindings[19];
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.companyText = (TextView) bindings[9];
        this.companyText.setTag(null);
        this.cityText = (TextView) bindings[8];
        this.cityText.setTag(null);
        this.phoneText = (TextView) bindings[5];
        this.phoneText.setTag(null);
        this.privacyText = (TextView) bindings[6];
        this.privacyText.setTag(null);
        this.emailText = (TextView) bindings[4];
        this.emailText.setTag(null);
        this.countText = (TextView) bindings[11];
        this.countText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.logoutText = (TextView) bindings[2];
        this.logoutText.setTag(null);
        this.levelText = (TextView) bindings[7];
        this.levelText.setTag(null);
        this.editImage = (ImageView) bindings[10];
        this.editImage.setTag(null);
        this.vipImage = (ImageView) bindings[12];
        this.vipImage.setTag(null);
        this.revealLayout = (RevealFrameLayout) bindings[15];
        this.headerText = (TextView) bindings[25];
        this.background = (View) bindings[17];
        setRootTag(root);
        this.onAvatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 9);
        this.onLogoutClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.onHeaderClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.onCompanyClickListener = new android.databinding.generated.callback.OnClickListener(this, 7);
        this.onEditClickListener = new android.databinding.generated.callback.OnClickListener(this, 8);
        this.onPrivacyClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.onCityClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.onRangeClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.onCountClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        // Full first pass: attaches all listeners and sets every bound view.
        invalidateAll();
    }

    /**
     * Assigning 0x10 replaces pending bits. Since 0x10 lies in every mask of executeBindings(), everything is
     * rebound anyway.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the 0x10.
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(PersonalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in the count (0x15), flag (0x16) and name (0x1c) masks but not in 0x18, so
            // a new view model leaves the subtitle, level, avatar, VIP badge and name colour as
            // they were.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setPersonalInfo(UserInfo personalInfo) {
        this.personalInfo = personalInfo;
        synchronized (this) {
            // 0x8 lies in 0x18 and 0x1c, so the UserInfo-derived views and the formatted name are
            // refreshed while count and flag are not re-read.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 12 selects personalInfo and 15 the view model; any other id is ignored and reported as
        // false.
        if (12 == variableId) {
            setPersonalInfo((UserInfo) variable);
        } else if (15 == variableId) {
            setViewModel((PersonalViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings; UserInfo has no slot, so
        // its changes never arrive here.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelFlag((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCount(android.databinding.ObservableInt ViewModelCount, int fieldId) {
        // Only fieldId 0 sets the count bit; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlag(android.databinding.ObservableBoolean ViewModelFlag, int fieldId) {
        // Only fieldId 0 sets the flag bit; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take and clear the pending bits under the lock. Bits added after this go only into
            // the local copy and steer this pass alone.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelFormatNamePersonalInfo = null;
        java.lang.String subtitleTextValue = null;
        android.databinding.ObservableInt viewModelCount = null;
        PersonalViewModel viewModel = this.viewModel;
        UserInfo personalInfo = this.personalInfo;
        int viewModelCountInt0ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCountJavaLangString = null;
        int personalInfoGetAuthStatus = 0;
        int viewModelFlagViewGONEViewVISIBLE = 0;
        java.lang.String personalInfoGetName = null;
        java.lang.String personalInfoGetAvatar = null;
        java.lang.String personalInfoGetLevelString = null;
        boolean personalInfoNull = false;
        boolean personalInfoGetNameNull = false;
        int personalInfoNotNullViewVISIBLEViewGONE = 0;
        boolean notAuthed = false;
        int vipImageVisibility = 0;
        int nameTextColor = 0;

        // 0x1f holds every change bit and gates the reading of both observables.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 is full rebind, view model or count. Example: count 3 gives the text "3" and
            // VISIBLE; count 0 or a null view model gives "0" and GONE.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.count
                        viewModelCount = viewModel.count;
                    }
                    // Points slot 0 at the current view model's count, so its later changes come
                    // through onFieldChange case 0.
                    updateRegistration(0, viewModelCount);

                int viewModelCountGet = 0;
                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }

                // read (viewModel.count.get()) > (0)
                boolean viewModelCountInt0 = viewModelCountGet > 0;
                // read String.valueOf(viewModel.count.get())
                viewModelCountJavaLangString = java.lang.String.valueOf(viewModelCountGet);
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelCountInt0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

                    // read (viewModel.count.get()) > (0) ? View.VISIBLE : View.GONE
                    viewModelCountInt0ViewVISIBLEViewGONE = ((viewModelCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x16 is full rebind, view model or flag. The mapping is inverted: true hides the
            // arrow image, while false or no view model shows it.
            if ((dirtyFlags & 0x16L) != 0) {

                    android.databinding.ObservableBoolean viewModelFlag = null;
                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag = viewModel.flag;
                    }
                    updateRegistration(1, viewModelFlag);

                boolean viewModelFlagGet = false;
                if (viewModelFlag != null) {
                    // read viewModel.flag.get()
                    viewModelFlagGet = viewModelFlag.get();
                }

                    // read viewModel.flag.get() ? View.GONE : View.VISIBLE
                    viewModelFlagViewGONEViewVISIBLE = ((viewModelFlagGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelFlagGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // 0x1c runs on a new view model or a new UserInfo. personalInfo may be null here and is
        // passed as is; a null view model leaves the name text null.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.formatName(personalInfo)
                    viewModelFormatNamePersonalInfo = viewModel.formatName(getRoot().getContext(), personalInfo);
                }
        }
        // 0x18 is full rebind or a new UserInfo. With a null personalInfo, name and avatar stay
        // null and level stays 0, so the level text reads "0".
        if ((dirtyFlags & 0x18L) != 0) {

                int personalInfoGetLevel = 0;
                if (personalInfo != null) {
                    // read personalInfo.getName()
                    personalInfoGetName = personalInfo.getName();
                    // read personalInfo.getLevel()
                    personalInfoGetLevel = personalInfo.getLevel();
                    // read personalInfo.getAvatar()
                    personalInfoGetAvatar = personalInfo.getAvatar();
                }

                // read (personalInfo) == (null)
                personalInfoNull = (personalInfo) == (null);
                // read (personalInfo) != (null)
                boolean personalInfoNotNull = (personalInfo) != (null);
                // Sets 0x20 and 0x800 on the local copy only when personalInfo is non-null. The
                // auth block below tests those bits, so it has to stay after this step.
                if((dirtyFlags & 0x18L) != 0) {
                    if(personalInfoNull) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(personalInfoNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read (personalInfo.getName()) == (null)
                personalInfoGetNameNull = (personalInfoGetName) == (null);
                // read String.valueOf(personalInfo.getLevel())
                personalInfoGetLevelString = java.lang.String.valueOf(personalInfoGetLevel);
                // read (personalInfo) != (null) ? View.VISIBLE : View.GONE
                personalInfoNotNullViewVISIBLEViewGONE = ((personalInfoNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x18L) != 0) {
                    if(personalInfoGetNameNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // A null name, which includes a null personalInfo, shows the personal_txt_login string
        // instead.
        if ((dirtyFlags & 0x18L) != 0) {

                // read (personalInfo.getName()) == (null) ? personal_txt_login : personalInfo.getName()
                subtitleTextValue = ((personalInfoGetNameNull) ? (this.subtitleText.getResources().getString(R.string.personal_txt_login)) : (personalInfoGetName));
        }
        // Runs only in a pass where personalInfo was present. Status 2 gives notAuthed false and a
        // visible VIP image; any other status, such as 0, gives notAuthed true and hides the
        // image.
        if ((dirtyFlags & 0x820L) != 0) {

                if (personalInfo != null) {
                    // read personalInfo.getAuthStatus()
                    personalInfoGetAuthStatus = personalInfo.getAuthStatus();
                }

                // With personalInfo present, 0x800 and 0x20 are both set, so notAuthed and the VIP
                // visibility are both computed from the same status.
                if ((dirtyFlags & 0x800L) != 0) {
                    // read (personalInfo.getAuthStatus()) != (2)
                    notAuthed = (personalInfoGetAuthStatus) != (2);
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    // read (personalInfo.getAuthStatus()) == (2)
                    boolean authed = (personalInfoGetAuthStatus) == (2);
                    if((dirtyFlags & 0x20L) != 0) {
                        if(authed) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read (personalInfo.getAuthStatus()) == (2) ? View.VISIBLE : View.GONE
                    vipImageVisibility = ((authed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Settles the name colour for both branches. Example: status 2 gives color_grey_600;
        // status 1, or no UserInfo at all, gives color_rose_red.
        if ((dirtyFlags & 0x18L) != 0) {

                // without a user the badge is hidden and the name is highlighted
                if (personalInfoNull) {
                    vipImageVisibility = android.view.View.GONE;
                }
                // Forcing notAuthed covers the null branch, where the auth block above was skipped
                // and notAuthed kept its false default.
                if (personalInfoNull) {
                    notAuthed = true;
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(notAuthed) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                nameTextColor = ((notAuthed) ? getColorFromResource(this.nameText, R.color.color_rose_red) : getColorFromResource(this.nameText, R.color.color_grey_600));
        }

        // Each view group below is written only under the mask its value was computed under, so a
        // value still at its default is never applied.
        if ((dirtyFlags & 0x16L) != 0) {
            this.arrowImage.setVisibility(viewModelFlagViewGONEViewVISIBLE);
        }
        // Listeners are set only on a full rebind. Source ids per view: arrow 9, avatar 1, company
        // 7, city 6, phone 4, privacy 5, email 3, logout 2, edit 8.
        if ((dirtyFlags & 0x10L) != 0) {
            this.arrowImage.setOnClickListener(this.onAvatarClickListener);
            this.avatarImage.setOnClickListener(this.onHeaderClickListener);
            this.companyText.setOnClickListener(this.onCompanyClickListener);
            this.cityText.setOnClickListener(this.onCityClickListener);
            this.phoneText.setOnClickListener(this.onCountClickListener);
            this.privacyText.setOnClickListener(this.onPrivacyClickListener);
            this.emailText.setOnClickListener(this.onRangeClickListener);
            this.logoutText.setOnClickListener(this.onLogoutClickListener);
            this.editImage.setOnClickListener(this.onEditClickListener);
        }
        // The text colour goes to nameText here under 0x18, while its text is set under 0x1c
        // below, so the two can refresh in different passes.
        if ((dirtyFlags & 0x18L) != 0) {
            this.nameText.setTextColor(nameTextColor);
            // The default_avatar drawable is passed along with the URL, which is null when there
            // is no UserInfo.
            ImageLoadHelper.loadImage(this.avatarImage, personalInfoGetAvatar, getDrawableFromResource(this.avatarImage, R.drawable.default_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, personalInfoGetLevelString);
            // The edit image is shown only while a UserInfo is set.
            this.editImage.setVisibility(personalInfoNotNullViewVISIBLEViewGONE);
            this.vipImage.setVisibility(vipImageVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelFormatNamePersonalInfo);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.countText.setVisibility(viewModelCountInt0ViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.countText, viewModelCountJavaLangString);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        PersonalViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

            // Ids 3 to 7 (email, phone, privacy, city, company) all call onItemClick with the
            // clicked view, so any distinction between them rests on that view. Ids 1 and 9 also
            // pass the view, 2 passes the root context and 8 passes nothing.
            switch(sourceId) {
                case 1: {
                    // viewModel.onAvatarClick(callbackArg_0)
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    // Every case drops the click when no view model is set.
                    if (viewModelJavaLangObjectNull) {

                        viewModel.onAvatarClick(callbackArg_0);
                    }
                    break;
                }
                case 2: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.logout(getRoot().getContext())
                        viewModel.logout(getRoot().getContext());
                    }
                    break;
                }
                case 3: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.onItemClick(callbackArg_0)
                        viewModel.onItemClick(callbackArg_0);
                    }
                    break;
                }
                case 4: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.onItemClick(callbackArg_0)
                        viewModel.onItemClick(callbackArg_0);
                    }
                    break;
                }
                case 5: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.onItemClick(callbackArg_0)
                        viewModel.onItemClick(callbackArg_0);
                    }
                    break;
                }
                case 6: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.onItemClick(callbackArg_0)
                        viewModel.onItemClick(callbackArg_0);
                    }
                    break;
                }
                case 7: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.onItemClick(callbackArg_0)
                        viewModel.onItemClick(callbackArg_0);
                    }
                    break;
                }
                case 8: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        viewModel.onEditClick();
                    }
                    break;
                }
                case 9: {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {

                        // viewModel.onArrowClick(callbackArg_0)
                        viewModel.onArrowClick(callbackArg_0);
                    }
                    break;
                }
            }
    }
    public static FragmentPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentPersonalBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_personal, root, attachToRoot, bindingComponent);
    }
    public static FragmentPersonalBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries the fragment_personal layout tag, so a wrong or missing
        // tag fails before any field is mapped.
        if (!"layout/fragment_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPersonalBinding(bindingComponent, view);
    }
}
