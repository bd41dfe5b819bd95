/*
 * Binds one PublishEntity row of an opportunities list and routes its clicks to MyOpportViewModel.
 * Item data reaches the views only through setItem, which sets bit 0x1 and requests a rebind.
 * executeBindings then works out texts, colours, drawables and visibilities from the entity's user
 * and publish detail in one pass. Four click listeners, each with its own source id, all end in
 * _internalCallbackOnClick, which reads mItem and mViewModel at click time and picks the
 * view-model action by that id. The view model is used only by clicks, so setting it changes no
 * view.
 */
package com.syvirio.mmzx.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PublishEntity;
import com.syvirio.mmzx.ui.helper.ImageLoadHelper;
import com.syvirio.mmzx.ui.profile.sale.MyOpportViewModel;
import com.syvirio.mmzx.util.FormatUtils;

public class ItemMyOpportunityBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the budget label's id to slot 13, so mapBindings finds that view by id; because it
        // is found that way, its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.opport_budget_txt, 13);
    }
    // views
    public final ImageView purchaseIcon;
    private final RelativeLayout rootLayout;
    public final TextView statusText;
    public final TextView commentText;
    public final TextView rateText;
    public final TextView titleText;
    public final TextView budgetText;
    public final TextView budgetLabel;
    public final TextView brandText;
    public final ImageView productImage;
    public final TextView priceText;
    public final TextView nameText;
    public final TextView dateText;
    public final TextView actionLayout;
    // variables
    private PublishEntity mItem;
    private int mPosition;
    private MyOpportViewModel mViewModel;
    // listeners
    private final android.view.View.OnClickListener clickCallback1;
    private final android.view.View.OnClickListener clickCallback2;
    private final android.view.View.OnClickListener clickCallback3;
    private final android.view.View.OnClickListener clickCallback4;

    // runtime
    // dirty flags: 0x1 item, 0x4 viewModel, 0x8 full rebind;
    // the higher bits record which branches of the item conditions were taken
    private long mDirtyFlags = -1L;

    public ItemMyOpportunityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots; slot 0 is the root, and every other view takes the index used in its
        // cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.purchaseIcon = (android.widget.ImageView) bindings[11];
        this.purchaseIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (android.widget.TextView) bindings[8];
        this.statusText.setTag(null);
        this.commentText = (android.widget.TextView) bindings[10];
        this.commentText.setTag(null);
        this.rateText = (android.widget.TextView) bindings[9];
        this.rateText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[12];
        this.titleText.setTag(null);
        this.budgetText = (android.widget.TextView) bindings[4];
        this.budgetText.setTag(null);
        this.budgetLabel = (android.widget.TextView) bindings[13];
        this.brandText = (android.widget.TextView) bindings[3];
        this.brandText.setTag(null);
        this.productImage = (android.widget.ImageView) bindings[1];
        this.productImage.setTag(null);
        this.priceText = (android.widget.TextView) bindings[6];
        this.priceText.setTag(null);
        this.nameText = (android.widget.TextView) bindings[7];
        this.nameText.setTag(null);
        this.dateText = (android.widget.TextView) bindings[2];
        this.dateText.setTag(null);
        this.actionLayout = (android.widget.TextView) bindings[5];
        this.actionLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback1 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.clickCallback2 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.clickCallback3 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.clickCallback4 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts from the full-rebind bit, so the first pass binds every item view and installs
        // the three fixed click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment drops pending single bits, which loses nothing because 0x8 is part of
                // both the 0x9 and the 0x8 masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    public void setItem(PublishEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the item variable id in setVariable.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    public void setViewModel(MyOpportViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings tests no mask that holds 0x4, so a new view model leads to a pass
            // that changes no view; the clicks read mViewModel directly.
            mDirtyFlags |= 0x4L;
        }
        // 13 is the view-model variable id.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 10, 11 and 13 are position, item and view model; any other id returns false.
        if (10 == variableId) {
            setPosition((Integer) variable);
        } else if (11 == variableId) {
            setItem((PublishEntity) variable);
        } else if (13 == variableId) {
            setViewModel((MyOpportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setItem during binding sets a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusVisibility = 0;
        java.lang.String detailName = null;
        java.lang.String detailTitle = null;
        int commentTextColor = 0;
        int purchaseIconVisibility = 0;
        android.graphics.drawable.Drawable commentTextDrawable = null;
        java.lang.String priceString = null;
        int titleTextVisibility = 0;
        android.graphics.drawable.Drawable purchaseIconDrawable = null;
        boolean commentTextClickable = false;
        PublishEntity item = mItem;
        java.lang.String detailBrand = null;
        java.lang.String detailDate = null;
        int actionLayoutVisibility = 0;
        java.lang.String budgetString = null;
        java.lang.String detailImage = null;
        java.lang.String commentTextString = null;
        com.syvirio.mmzx.ui.profile.sale.MyOpportViewModel viewModel = mViewModel;

        // 0x9 is item or full rebind; every value worked out below depends on the item alone.
        if ((dirtyFlags & 0x9L) != 0) {
                com.syvirio.mmzx.data.model.PublishEntity.PublishDetailEntity detail = null;
                com.syvirio.mmzx.data.model.PublishEntity.PublishUserEntity user = null;

                // The detail is read through getPublish. With no item, user and detail stay null
                // and the zero defaults apply: type 0 hides the action view, comment status 0
                // gives the orange, clickable opport_rating look, and status 0 shows the status
                // text and the icon with ic_purchase_end.
                if (item != null) {
                    // read item.user
                    user = item.getUser();
                    // read item.detail
                    detail = item.getPublish();
                }

                java.lang.String userPrice = null;
                int userType = 0;
                if (user != null) {
                    // read item.user.type
                    userType = user.getType();
                    // read item.user.price
                    userPrice = user.getPrice();
                }
                int detailBudget = 0;
                int detailStatus = 0;
                int detailCommentStatus = 0;
                // commentStatus is taken from getIsRated; every missing field keeps its default of
                // 0 or null.
                if (detail != null) {
                    // read item.detail.name
                    detailName = detail.getName();
                    // read item.detail.title
                    detailTitle = detail.getTitle();
                    // read item.detail.commentStatus
                    detailCommentStatus = detail.getIsRated();
                    // read item.detail.brand
                    detailBrand = detail.getBrand();
                    // read item.detail.date
                    detailDate = detail.getDate();
                    // read item.detail.status
                    detailStatus = detail.getStatus();
                    // read item.detail.image
                    detailImage = detail.getImg();
                    // read item.detail.budget
                    detailBudget = detail.getBudget();
                }


                // read (item.user.type) == (2)
                boolean userTypeEQUALS2 = (userType) == (2);
                // read Integer.parseInt(item.user.price)
                int userPriceInt = 0;
                // Integer.parseInt also throws NumberFormatException on null, so a missing user or
                // price gives 0 as well; for example "120" becomes 120 and "12.5" becomes 0.
                try {
                    userPriceInt = Integer.parseInt(userPrice);
                } catch (NumberFormatException e) {
                    // A missing or non-integer price keeps 0.
                }
                // read (item.detail.commentStatus) == (1)
                boolean detailCommentStatusEQUALS1 = (detailCommentStatus) == (1);
                // read (item.detail.status) == (2)
                boolean detailStatusEQUALS2 = (detailStatus) == (2);
                // read (item.detail.status) != (1)
                boolean detailStatusNOTEQUALS1 = (detailStatus) != (1);
                // Fills R.string.budget_unit with the budget number, using the budget text view's
                // resources; with no detail the budget is 0.
                budgetString = this.budgetText.getResources().getString(R.string.budget_unit, Integer.valueOf(detailBudget));
                // The branch bits set in these four blocks go only into the local flags copy,
                // which is discarded when the method returns.
                if((dirtyFlags & 0x9L) != 0) {
                    if(userTypeEQUALS2) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(detailCommentStatusEQUALS1) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(detailStatusEQUALS2) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(detailStatusNOTEQUALS1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read (item.user.type) == (2) ? View.VISIBLE : View.GONE
                    actionLayoutVisibility = ((userTypeEQUALS2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    priceString = FormatUtils.format(getRoot().getContext(), "", userPriceInt);
                    // Comment status 1 gives the grey colour, ic_comment_gray, opport_rated and an
                    // unclickable view; any other value gives colorPrimaryOrange, ic_comment,
                    // opport_rating and a clickable view.
                    commentTextColor = ((detailCommentStatusEQUALS1) ? (getColorFromResource(this.commentText, R.color.color_grey_600)) : (getColorFromResource(this.commentText, R.color.colorPrimaryOrange)));
                    commentTextDrawable = ((detailCommentStatusEQUALS1) ? (getDrawableFromResource(this.commentText, R.drawable.ic_comment_gray)) : (getDrawableFromResource(this.commentText, R.drawable.ic_comment)));
                    // read (item.detail.commentStatus) == (1) ? false : true
                    commentTextClickable = !detailCommentStatusEQUALS1;
                    commentTextString = ((detailCommentStatusEQUALS1) ? (this.commentText.getResources().getString(R.string.opport_rated)) : (this.commentText.getResources().getString(R.string.opport_rating)));
                    // read (item.detail.status) == (2) ? View.INVISIBLE : View.VISIBLE
                    statusVisibility = ((detailStatusEQUALS2) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read (item.detail.status) == (2) ? View.VISIBLE : View.GONE
                    titleTextVisibility = ((detailStatusEQUALS2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Status 2 makes statusText and rateText INVISIBLE, so they keep their space,
                    // shows titleText and picks ic_purchase_closed; any other status shows those
                    // two, sets titleText to GONE and picks ic_purchase_end. The icon itself is
                    // GONE only for status 1, so status 3 shows ic_purchase_end while status 1
                    // hides it.
                    purchaseIconDrawable = ((detailStatusEQUALS2) ? (getDrawableFromResource(this.purchaseIcon, R.drawable.ic_purchase_closed)) : (getDrawableFromResource(this.purchaseIcon, R.drawable.ic_purchase_end)));
                    // read (item.detail.status) != (1) ? View.VISIBLE : View.GONE
                    purchaseIconVisibility = ((detailStatusNOTEQUALS1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Every item-derived view is written in this one block, even when only one value changed.
        if ((dirtyFlags & 0x9L) != 0) {

            this.purchaseIcon.setVisibility(purchaseIconVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.purchaseIcon, purchaseIconDrawable);
            this.statusText.setVisibility(statusVisibility);
            TextViewBindingAdapter.setDrawableStart(this.commentText, commentTextDrawable);
            this.commentText.setTextColor(commentTextColor);
            TextViewBindingAdapter.setText(this.commentText, commentTextString);
            // The clickable flag is applied after the listener is set, so a row with comment
            // status 1 keeps the listener but its comment text takes no taps.
            ViewBindingAdapter.setOnClick(this.commentText, this.clickCallback1, commentTextClickable);
            // rateText follows the same visibility as statusText.
            this.rateText.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.titleText, detailTitle);
            this.titleText.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.budgetText, budgetString);
            TextViewBindingAdapter.setText(this.brandText, detailBrand);
            // The image value is passed together with the pic_default_120 drawable, even when the
            // value is null.
            com.syvirio.mmzx.ui.helper.ImageLoadHelper.loadImage(this.productImage, detailImage, getDrawableFromResource(productImage, R.drawable.pic_default_120));
            TextViewBindingAdapter.setText(this.priceText, priceString);
            TextViewBindingAdapter.setText(this.nameText, detailName);
            TextViewBindingAdapter.setText(this.dateText, detailDate);
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
        // The row, status and rate listeners do not depend on data, so they are installed only on
        // a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(this.clickCallback4);
            this.statusText.setOnClickListener(this.clickCallback3);
            this.rateText.setOnClickListener(this.clickCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item
        PublishEntity item = mItem;
        // viewModel
        MyOpportViewModel viewModel = mViewModel;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Both references are read when the click happens, so each click acts on the latest item
        // and view model that were set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemJavaLangObjectNull = (item) != (null);
        switch(sourceId) {
            // Source 4, the comment text, needs only a view model and passes the item as it is,
            // possibly null.
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.setOpportunityData(item);

                }
                break;
            }
            // Source 2, the status text, needs a view model, an item and that item's user, and
            // opens the user's url.
            case 2: {

                if((viewModelJavaLangObjectNull) && (itemJavaLangObjectNull)) {


                        // read item.user
                        PublishEntity.PublishUserEntity itemUser = item.getUser();


                    if(itemUser != null) {
                        viewModel.openUrl(getRoot().getContext(), itemUser.getUrl());
                    }
                }
                break;
            }
            // Source 3, the rate text, opens a chat for the item's id and the user's chat id;
            // without a user nothing happens.
            case 3: {

                if((viewModelJavaLangObjectNull) && (itemJavaLangObjectNull)) {


                        // read item.id
                        long itemId = item.getId();
                        // read item.user
                        PublishEntity.PublishUserEntity itemUser = item.getUser();


                    if(itemUser != null) {
                        viewModel.openChat(getRoot().getContext(), itemId, itemUser.getChatId());
                    }
                }
                break;
            }
            // Source 1, the whole row, opens the detail by the publish detail's id; nothing
            // happens if the item has no detail.
            case 1: {

                if((viewModelJavaLangObjectNull) && (itemJavaLangObjectNull)) {


                        // read item.detail
                        PublishEntity.PublishDetailEntity itemDetail = item.getPublish();


                    if(itemDetail != null) {
                        viewModel.openOpportunityDetail(getRoot().getContext(), itemDetail.getId());
                    }
                }
                break;
            }
        }
    }
    public static ItemMyOpportunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMyOpportunityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemMyOpportunityBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_opportunity, root, attachToRoot, bindingComponent);
    }
    public static ItemMyOpportunityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view that is not tagged with this layout's marker.
        if (!"layout/item_my_opportunity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyOpportunityBinding(bindingComponent, view);
    }
}
