/*
 * Binds the personal profile screen to a PersonalViewModel and a UserInfo. The user's name,
 * avatar, amount, count and auth status drive texts, a text color, the avatar image and several
 * visibilities, while the view model's count and flag observables control tvBalanceLabel and
 * badgeView. Setters and observable callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears them and recomputes only the affected views. Fourteen click
 * targets share one dispatcher, _internalCallbackOnClick, which routes by source id to the view
 * model's handlers. inflate and bind create the binding from the fragment_personal_sales layout.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.helper.ImageLoadHelper;
import com.syvirio.mmzx.ui.profile.PersonalViewModel;

import io.codetail.widget.RevealFrameLayout;

public class FragmentPersonalSalesBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 20 to 32 hold views that are only looked up by id, such as the divider lines,
     * revealLayout and tvTitle.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView badgeView;
    public final TextView amountText;
    public final TextView statusText;
    public final ImageView avatarImage;
    public final TextView tvOrder;
    public final TextView tvSettings;
    public final TextView tvProfile;
    public final TextView tvCoupon;
    public final TextView tvWallet;
    public final TextView tvAvatarLabel;
    public final TextView tvCollect;
    public final TextView tvFeedback;
    public final TextView tvNotice;
    public final TextView tvBalanceLabel;
    public final TextView tvLogin;
    public final TextView tvMyInfo;
    public final TextView tvCount;
    public final ImageButton settingsButton;
    public final ImageView badgeIcon;
    public final RevealFrameLayout revealLayout;
    public final ImageView imageView2;
    public final TextView tvTitle;
    public final View view;
    public final View line1;
    public final View line5;
    public final View line2;
    public final View line4;
    public final View line3;
    public final View line9;
    public final View line7;
    public final View line6;
    public final View line8;
    private final ScrollView scrollView;
    private PersonalViewModel viewModel;
    private UserInfo salesInfo;
    /**
     * Each callback carries a source id from 1 to 14 and forwards clicks to
     * _internalCallbackOnClick. They are created once in the constructor and attached only on a
     * full rebind.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    /**
     * Dirty bits: 1 means count changed, 2 flag changed, 4 the view model was replaced, 8
     * salesInfo was replaced and 16 a full rebind. Higher bits are set only on the local copy
     * inside executeBindings, to choose branches there.
     */
    private long mDirtyFlags = -1L;

    // views that have ids but no bound expressions
    static {
        sViewsWithIds.put(R.id.reveal_layout, 20);
        sViewsWithIds.put(R.id.imageView2, 21);
        sViewsWithIds.put(R.id.view, 22);
        sViewsWithIds.put(R.id.line1, 23);
        sViewsWithIds.put(R.id.line2, 24);
        sViewsWithIds.put(R.id.line3, 25);
        sViewsWithIds.put(R.id.line4, 26);
        sViewsWithIds.put(R.id.line5, 27);
        sViewsWithIds.put(R.id.line8, 28);
        sViewsWithIds.put(R.id.line6, 29);
        sViewsWithIds.put(R.id.line9, 30);
        sViewsWithIds.put(R.id.line7, 31);
        sViewsWithIds.put(R.id.textView4, 32);
    }

    public FragmentPersonalSalesBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for viewModel.count and 1 for viewModel.flag. mapBindings fills
        // 33 slots: 0 to 19 for bound views, whose tags are then cleared, and 20 to 32 from
        // sViewsWithIds.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.badgeView = (ImageView) bindings[19];
        this.badgeView.setTag(null);
        this.line1 = (View) bindings[23];
        this.line2 = (View) bindings[24];
        this.line3 = (View) bindings[25];
        this.line4 = (View) bindings[26];
        this.line5 = (View) bindings[27];
        this.line6 = (View) bindings[29];
        this.line7 = (View) bindings[31];
        this.line8 = (View) bindings[28];
        this.line9 = (View) bindings[30];
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.amountText = (TextView) bindings[15];
        this.amountText.setTag(null);
        this.statusText = (TextView) bindings[18];
        this.statusText.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.tvOrder = (TextView) bindings[8];
        this.tvOrder.setTag(null);
        this.tvSettings = (TextView) bindings[9];
        this.tvSettings.setTag(null);
        this.tvProfile = (TextView) bindings[6];
        this.tvProfile.setTag(null);
        this.tvCoupon = (TextView) bindings[13];
        this.tvCoupon.setTag(null);
        this.tvWallet = (TextView) bindings[12];
        this.tvWallet.setTag(null);
        this.tvAvatarLabel = (TextView) bindings[5];
        this.tvAvatarLabel.setTag(null);
        this.tvCollect = (TextView) bindings[7];
        this.tvCollect.setTag(null);
        this.tvFeedback = (TextView) bindings[10];
        this.tvFeedback.setTag(null);
        this.tvNotice = (TextView) bindings[4];
        this.tvNotice.setTag(null);
        this.tvBalanceLabel = (TextView) bindings[16];
        this.tvBalanceLabel.setTag(null);
        this.tvLogin = (TextView) bindings[3];
        this.tvLogin.setTag(null);
        this.tvMyInfo = (TextView) bindings[2];
        this.tvMyInfo.setTag(null);
        this.tvCount = (TextView) bindings[11];
        this.tvCount.setTag(null);
        this.settingsButton = (ImageButton) bindings[14];
        this.settingsButton.setTag(null);
        this.badgeIcon = (ImageView) bindings[17];
        this.badgeIcon.setTag(null);
        this.revealLayout = (RevealFrameLayout) bindings[20];
        this.imageView2 = (ImageView) bindings[21];
        this.tvTitle = (TextView) bindings[32];
        this.view = (View) bindings[22];
        setRootTag(root);
        // Source ids map to views as attached in executeBindings: 1 avatarImage, 2 tvMyInfo, 3
        // tvLogin, 4 tvNotice, 5 tvAvatarLabel, 6 tvProfile, 7 tvCollect, 8 tvOrder, 9 tvSettings,
        // 10 tvFeedback, 11 tvWallet, 12 tvCoupon, 13 settingsButton, 14 badgeView.
        this.mCallback1 = new OnClickListener(this, 5);
        this.mCallback2 = new OnClickListener(this, 6);
        this.mCallback3 = new OnClickListener(this, 2);
        this.mCallback4 = new OnClickListener(this, 14);
        this.mCallback5 = new OnClickListener(this, 4);
        this.mCallback6 = new OnClickListener(this, 3);
        this.mCallback7 = new OnClickListener(this, 9);
        this.mCallback8 = new OnClickListener(this, 12);
        this.mCallback9 = new OnClickListener(this, 13);
        this.mCallback10 = new OnClickListener(this, 1);
        this.mCallback11 = new OnClickListener(this, 7);
        this.mCallback12 = new OnClickListener(this, 10);
        this.mCallback13 = new OnClickListener(this, 8);
        this.mCallback14 = new OnClickListener(this, 11);
        // Schedules the first full binding, which attaches the callbacks created above.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting the word to 16 hits every mask in executeBindings, so all views and all
            // click listeners are bound again.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 12 and 15 select salesInfo and the view model; any other id returns false.
        switch (variableId) {
            case 12:
                setSalesInfo((UserInfo) variable);
                break;
            case 15:
                setViewModel((PersonalViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PersonalViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in masks 21, 22 and 28, so the count and flag registrations move to the new
            // view model's observables and the status text is recomputed.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setSalesInfo(UserInfo salesInfo) {
        this.salesInfo = salesInfo;
        synchronized (this) {
            // Bit 8 is in masks 24 and 28, so every view derived from salesInfo is refreshed, and
            // the status text too, since getStatusText takes salesInfo.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the count observable and slot 1 the flag observable, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        // Only fieldId 0, the notification for the whole value, marks bit 1; returning true asks
        // for a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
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
        synchronized (this) {
            // Taking and clearing the bits under the lock lets changes made during this pass
            // schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelStatusText = null;
        String salesInfoNameLoginText = null;
        int viewModelFlagViewGoneViewVisible = 0;
        ObservableInt viewModelCount = null;
        PersonalViewModel viewModel = this.viewModel;
        UserInfo salesInfo = this.salesInfo;
        int viewModelCountViewVisibleViewGone = 0;
        String viewModelCountString = null;
        // 31 covers all five input bits. Inside it, 21 (16|4|1) recomputes from count and 22
        // (16|4|2) from flag.
        if ((31 & dirtyFlags) != 0) {
            if ((21 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelCount = viewModel.count;
                }
                // Re-registering slot 0 moves the listener to the current count observable. With
                // no view model or no count, the value is taken as 0.
                updateRegistration(0, viewModelCount);
                int countValue;
                if (viewModelCount != null) {
                    countValue = viewModelCount.get();
                } else {
                    countValue = 0;
                }
                boolean hasCount = countValue > 0;
                viewModelCountString = String.valueOf(countValue);
                if ((21 & dirtyFlags) != 0) {
                    if (hasCount) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                // For example, count 3 makes tvBalanceLabel VISIBLE (0) with text "3", while count
                // 0 or a missing observable makes it GONE (8) with text "0".
                viewModelCountViewVisibleViewGone = hasCount ? 0 : 8;
            }
            if ((22 & dirtyFlags) != 0) {
                ObservableBoolean viewModelFlag;
                if (viewModel != null) {
                    viewModelFlag = viewModel.flag;
                } else {
                    viewModelFlag = null;
                }
                updateRegistration(1, viewModelFlag);
                boolean flagValue;
                if (viewModelFlag != null) {
                    flagValue = viewModelFlag.get();
                } else {
                    flagValue = false;
                }
                if ((22 & dirtyFlags) != 0) {
                    if (flagValue) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // A true flag hides badgeView (GONE, 8); a false or missing flag shows it.
                viewModelFlagViewGoneViewVisible = flagValue ? 8 : 0;
            }
        }
        boolean salesInfoNameNull;
        String salesInfoAmountString;
        int salesInfoNullViewGoneViewVisible;
        String salesInfoAvatar;
        String salesInfoName;
        boolean salesInfoNull;
        String salesInfoCountString;
        // 28 is 16|8|4: the status text depends on both the view model and salesInfo, and it stays
        // null when there is no view model.
        if ((28 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelStatusText = viewModel.getStatusText(getRoot().getContext(), salesInfo);
            }
            // 24 (16|8) covers the values read from salesInfo alone. A null salesInfo yields zero
            // amount and count, and null name and avatar.
            if ((24 & dirtyFlags) != 0) {
                int salesInfoAmount;
                int salesInfoCount;
                if (salesInfo != null) {
                    salesInfoAmount = salesInfo.getAmount();
                    salesInfoName = salesInfo.getName();
                    salesInfoCount = salesInfo.getCount();
                    salesInfoAvatar = salesInfo.getAvatar();
                } else {
                    salesInfoAvatar = null;
                    salesInfoCount = 0;
                    salesInfoName = null;
                    salesInfoAmount = 0;
                }
                salesInfoNull = salesInfo == null;
                if ((24 & dirtyFlags) != 0) {
                    if (salesInfoNull) {
                        dirtyFlags |= 64;
                        dirtyFlags |= 1024;
                        dirtyFlags |= 4096;
                    } else {
                        // Bits 32 and 2048 are set only for a non-null salesInfo, so the
                        // auth-status block below runs only then. Bits 64, 1024 and 4096 mark the
                        // null case.
                        dirtyFlags |= 32;
                        dirtyFlags |= 512;
                        dirtyFlags |= 2048;
                    }
                }
                salesInfoAmountString = "\uffe5" + salesInfoAmount;
                salesInfoNameNull = salesInfoName == null;
                salesInfoCountString = String.valueOf(salesInfoCount);
                // A null salesInfo hides settingsButton (GONE, 8).
                salesInfoNullViewGoneViewVisible = salesInfoNull ? 8 : 0;
                if ((24 & dirtyFlags) != 0) {
                    if (salesInfoNameNull) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
            } else {
                salesInfoAmountString = null;
                salesInfoCountString = null;
                salesInfoAvatar = null;
                salesInfoNameNull = false;
                salesInfoNull = false;
                salesInfoName = null;
                salesInfoNullViewGoneViewVisible = 0;
            }
        } else {
            viewModelStatusText = null;
            salesInfoAmountString = null;
            salesInfoCountString = null;
            salesInfoAvatar = null;
            salesInfoNameNull = false;
            salesInfoNull = false;
            salesInfoName = null;
            salesInfoNullViewGoneViewVisible = 0;
        }
        if ((24 & dirtyFlags) != 0) {
            // A null name, including the one taken from a null salesInfo, shows the
            // personal_txt_login string in tvLogin instead.
            salesInfoNameLoginText = salesInfoNameNull ? this.tvLogin.getResources().getString(R.string.personal_txt_login) : salesInfoName;
        }
        boolean salesInfoAuthNotPassed;
        int salesInfoAuthPassedViewVisibleViewGone;
        // 2080 is 2048|32. Both bits are set only for a non-null salesInfo during a 24 pass, so
        // getAuthStatus is not reached with null here. Status 2 counts as passed.
        if ((2080 & dirtyFlags) != 0) {
            int salesInfoAuthStatus;
            if (salesInfo != null) {
                salesInfoAuthStatus = salesInfo.getAuthStatus();
            } else {
                salesInfoAuthStatus = 0;
            }
            if ((2048 & dirtyFlags) != 0) {
                salesInfoAuthNotPassed = salesInfoAuthStatus != 2;
            } else {
                salesInfoAuthNotPassed = false;
            }
            if ((32 & dirtyFlags) != 0) {
                boolean salesInfoAuthPassed = salesInfoAuthStatus == 2;
                if ((32 & dirtyFlags) != 0) {
                    if (salesInfoAuthPassed) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                // For example, status 2 shows badgeIcon (VISIBLE, 0), and any other status hides
                // it (GONE, 8).
                salesInfoAuthPassedViewVisibleViewGone = salesInfoAuthPassed ? 0 : 8;
            } else {
                salesInfoAuthPassedViewVisibleViewGone = 0;
            }
        } else {
            salesInfoAuthPassedViewVisibleViewGone = 0;
            salesInfoAuthNotPassed = false;
        }
        int salesInfoAuthPassedColorColor_rose_redColor_grey_600;
        if ((24 & dirtyFlags) != 0) {
            // A null salesInfo forces the badge hidden and the not-passed state, because the auth
            // block above was skipped and left its defaults of 0 and false.
            if (salesInfoNull) {
                salesInfoAuthPassedViewVisibleViewGone = 8;
            }
            if (salesInfoNull) {
                salesInfoAuthNotPassed = true;
            }
            if ((24 & dirtyFlags) != 0) {
                if (salesInfoAuthNotPassed) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            // Not passed, or no user, colors statusText with color_rose_red; passed colors it with
            // color_grey_600.
            salesInfoAuthPassedColorColor_rose_redColor_grey_600 = salesInfoAuthNotPassed ? getColorFromResource(this.statusText, R.color.color_rose_red) : getColorFromResource(this.statusText, R.color.color_grey_600);
        } else {
            salesInfoAuthPassedColorColor_rose_redColor_grey_600 = 0;
            salesInfoAuthPassedViewVisibleViewGone = 0;
        }
        if ((22 & dirtyFlags) != 0) {
            this.badgeView.setVisibility(viewModelFlagViewGoneViewVisible);
        }
        // Click listeners are attached only on a full rebind. Each one dispatches through
        // this.viewModel at click time, so replacing the view model needs no reattachment.
        if ((16 & dirtyFlags) != 0) {
            this.badgeView.setOnClickListener(this.mCallback4);
            this.avatarImage.setOnClickListener(this.mCallback10);
            this.tvOrder.setOnClickListener(this.mCallback13);
            this.tvSettings.setOnClickListener(this.mCallback7);
            this.tvProfile.setOnClickListener(this.mCallback2);
            this.tvCoupon.setOnClickListener(this.mCallback8);
            this.tvWallet.setOnClickListener(this.mCallback14);
            this.tvAvatarLabel.setOnClickListener(this.mCallback1);
            this.tvCollect.setOnClickListener(this.mCallback11);
            this.tvFeedback.setOnClickListener(this.mCallback12);
            this.tvNotice.setOnClickListener(this.mCallback5);
            this.tvLogin.setOnClickListener(this.mCallback6);
            this.tvMyInfo.setOnClickListener(this.mCallback3);
            this.settingsButton.setOnClickListener(this.mCallback9);
        }
        if ((24 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.amountText, salesInfoAmountString);
            this.statusText.setTextColor(salesInfoAuthPassedColorColor_rose_redColor_grey_600);
            // Hands the avatar string, or null, to ImageLoadHelper.loadThumbnail together with the
            // default_avatar drawable.
            ImageLoadHelper.loadThumbnail(this.avatarImage, salesInfoAvatar, getDrawableFromResource(this.avatarImage, R.drawable.default_avatar));
            TextViewBindingAdapter.setText(this.tvLogin, salesInfoNameLoginText);
            TextViewBindingAdapter.setText(this.tvCount, salesInfoCountString);
            this.settingsButton.setVisibility(salesInfoNullViewGoneViewVisible);
            this.badgeIcon.setVisibility(salesInfoAuthPassedViewVisibleViewGone);
        }
        if ((28 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
        }
        if ((21 & dirtyFlags) != 0) {
            // Both the visibility and the text of tvBalanceLabel come from count, so they update
            // together under mask 21.
            this.tvBalanceLabel.setVisibility(viewModelCountViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.tvBalanceLabel, viewModelCountString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PersonalViewModel viewModel;
        boolean salesInfo = true;
        switch (sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    salesInfo = false;
                }
                if (!salesInfo) {
                    viewModel.onLoginClick(callbackArg_0);
                    return;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    salesInfo = false;
                }
                if (!salesInfo) {
                    viewModel.onMyInfoClick(getRoot().getContext());
                    return;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    salesInfo = false;
                }
                if (!salesInfo) {
                    viewModel.onLoginClick(callbackArg_0);
                    return;
                }
                return;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    salesInfo = false;
                }
                if (!salesInfo) {
                    viewModel.onItemClick(callbackArg_0);
                    return;
                }
                return;
            case 13:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    salesInfo = false;
                }
                if (!salesInfo) {
                    viewModel.onSettingsClick();
                    return;
                }
                return;
            case 14:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    salesInfo = false;
                }
                if (!salesInfo) {
                    viewModel.onBadgeClick(callbackArg_0);
                    return;
                }
                return;
            default:
                return;
        }
    }

    public static FragmentPersonalSalesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPersonalSalesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPersonalSalesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_personal_sales, root, attachToRoot, bindingComponent);
    }

    public static FragmentPersonalSalesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's name; any other view makes bind throw a
        // RuntimeException.
        if ("layout/fragment_personal_sales_0".equals(view.getTag())) {
            return new FragmentPersonalSalesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
