/*
 * Shows one product's details and, for its owner, edit, delete and share actions. onCreate binds
 * views, attaches itself to the presenter, reads the intent extras and requests the detail and the
 * share config. showProduct stores the detail and fills the views and the image banner.
 * showShareConfig puts either a more menu or a plain share icon in the title bar. The phone number
 * is masked while logged out and is rendered again on each resume; a confirmed delete reports
 * through onDeleteSuccess or showDeleteError.
 */
package com.syvirio.mmzx.ui.purchase.supply.product.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ProductDetail;
import com.syvirio.mmzx.data.model.Share;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.common.ViewLocationActivity;
import com.syvirio.mmzx.ui.company.product.ProductActivity;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.dialog.ShareDialog;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.profile.product.SaleProductListActivity;
import com.syvirio.mmzx.util.AppUtils;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.infinitIndicator.InfiniteIndicatorLayout;
import com.syvirio.uilibrary.infinitIndicator.item.IndicatorItem;
import com.syvirio.uilibrary.infinitIndicator.item.UrlIndicatorItem;
import com.syvirio.uilibrary.infinitIndicator.indicator.AnimIndicator;
import com.syvirio.uilibrary.photopicker.PhotoPreview;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View {

    /**
     * Set by ProductDetailInjector before onCreate, which attaches this activity to it right after
     * binding views.
     */
    ProductDetailPresenter presenter;

    @BindView(R.id.vp_product_img) ViewPager mVpImg;
    @BindView(R.id.ai_product_indicator) AnimIndicator mAiIndicatior;
    @BindView(R.id.tv_product_title) TextView mTvTitle;
    @BindView(R.id.tv_product_des) TextView mTvDes;
    @BindView(R.id.tv_product_phone) TextView mTvPhone;
    @BindView(R.id.tv_product_address) TextView mTvAddress;
    @BindView(R.id.civ_product_head) CircleImageView mCirHead;
    @BindView(R.id.tv_product_company) TextView mTvCompany;
    @BindView(R.id.tv_product_distance) TextView mTvDistance;
    @BindView(R.id.tv_product_name) TextView mTvName;
    @BindView(R.id.ll_product_contact) LinearLayout mLiContact;
    @BindView(R.id.tv_product_prefer) TextView mTvPrefer;
    @BindView(R.id.ll_product_card) LinearLayout mLlCard;
    @BindView(R.id.iv_product_auth) ImageView mIvAuth;

    @BindView(R.id.iil_product_layout) InfiniteIndicatorLayout mIilLayout;

    /**
     * Id from the USER_ID extra, sent to getDetail, getShareConfig and deleteProduct; the product
     * list passes a product id here.
     */
    private int userId;
    /**
     * When true, the contact and card sections are hidden and the title bar gets the edit, delete
     * and share menu instead of the share icon.
     */
    private boolean showRight;

    private ShareDialog shareDialog;
    private Context context;
    /**
     * Set by showShareConfig; until then the menu's share item only closes the popup.
     */
    private Share shareConfig;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    /**
     * CLEAR_TOP closes the activities above an existing instance of this activity in the task.
     */
    public static void start(Context from, int userId, boolean showRight) {
        Intent intent = new Intent(from, ProductDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("SHOW_RIGHT", showRight);
        from.startActivity(intent);
    }

    /**
     * Builds the same intent as start, with the caller choosing showRight.
     */
    public static void startShowRight(Context from, int userId, boolean showRight) {
        Intent intent = new Intent(from, ProductDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("USER_ID", userId);
        intent.putExtra("SHOW_RIGHT", showRight);
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Views must be bound before initData, which hides views and starts requests that report
        // back to this activity.
        ButterKnife.bind(this);
        presenter.attachView(this);
        initData();
        initViews();
    }

    private void initData () {
        // A missing extra gives userId 0 and showRight false.
        userId = getIntent().getIntExtra("USER_ID", 0);
        showRight = getIntent().getBooleanExtra("SHOW_RIGHT", false);
        Timber.d("ProductDetailActivity-1-" + userId + "-" + showRight, new Object[0]);

        presenter.getDetail(userId);
        presenter.getShareConfig(userId);

        if (showRight) {
            mLiContact.setVisibility(View.GONE);
            mLlCard.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        setTitleText(getString(R.string.product_msg));
        setLeftClickListener(v -> finish());
    }

    private PopupWindow sharePopup;
    /**
     * The popup is built once and reused, so its three handlers stay attached for the activity's
     * lifetime.
     */
    private void showMenu() {
        if (sharePopup == null) {
            View v = getLayoutInflater().inflate(R.layout.popu_edit_delete, null, false);
            v.findViewById(R.id.tv_popu_delete).setOnClickListener(v1 -> {
                confirmDelete();
                sharePopup.dismiss();
            });
            v.findViewById(R.id.tv_popu_edite).setOnClickListener(v1 -> {
                sharePopup.dismiss();
                if (productInfo != null)
                    ProductActivity.startWithProduct(context, productInfo);
            });
            View shareView = v.findViewById(R.id.tv_popu_share);
            shareView.setVisibility(View.VISIBLE);
            shareView.setOnClickListener(v1 -> {
                sharePopup.dismiss();
                if (shareDialog == null) shareDialog = new ShareDialog(this);
                if (shareConfig != null && !shareDialog.isShowing())
                    shareDialog.showShare(shareConfig.getTitle(),shareConfig.getContent(),shareConfig.getUrl(),shareConfig.getImg());
            });

            sharePopup = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            sharePopup.setTouchable(true);
            sharePopup.setOutsideTouchable(true);
            // Outside-touchable together with a background drawable lets a tap outside the popup
            // close it.
            sharePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        // Drops below the title bar's right button, 15 dp to the right and 10 dp down.
        sharePopup.showAsDropDown(rightButton, DensityUtils.dp2px(this, 15.0F), DensityUtils.dp2px(this, 10.0F));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results go to the share dialog once one exists, so it can handle them.
        if (shareDialog != null)
            shareDialog.handleActivityResult(requestCode, resultCode, data);
    }

    private CustomAlertDialog deleteDialog;
    private void confirmDelete() {
        // The dialog is built once, so its message keeps the product name known at the first call.
        if (deleteDialog == null) {
            deleteDialog = new CustomAlertDialog.Builder(context).
                    setMessage(getString(R.string.product_delete_ask_des, productInfo == null ? "" : productInfo.getName())).
                    setTitle(R.string.product_delete_ask_title).
                    setPositiveButton(R.string.confirm, (dialogInterface, i) -> {
                        // The progress indicator stays up until onDeleteSuccess or showDeleteError
                        // hides it.
                        showDefaultProgress();
                        presenter.deleteProduct(userId);
                    }).setPositiveTextColor(R.color.color_rose_red).
                    setNegativeButton(R.string.cancel, null).show();
        }
        deleteDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the popup so it is not left open over a stopped activity.
        if (sharePopup != null) sharePopup.dismiss();
    }

    @OnClick
    public void onPhoneClick() {
        // Dials only when checkLogin returns false and the detail holds a non-empty phone.
        if (!checkLogin()) {
            String phone = contactInfo.getPhone();
            if (!TextUtils.isEmpty(phone))
                AppUtils.callPhone(this, phone);
        }
    }

    @OnClick
    public void onMsgClick() {
        if (!checkLogin()) {
            ChatActivity.start(this, ErrorUtils.toLong(contactInfo.getUserId()), contactInfo.getName());
        }
    }

    /**
     * Both fields point to the same detail: contactInfo feeds the call and chat buttons, and
     * productInfo feeds the phone text, menu, map and delete message.
     */
    private ProductDetail contactInfo;
    private ProductDetail productInfo;
    @Override
    public void showProduct(ProductDetail detail) {
        // A null detail is ignored, so earlier fields and views stay as they were.
        if (detail != null) {
            contactInfo = detail;
            productInfo = detail;
            bindProduct(detail);
        }
    }

    private void refreshPhone() {
        if (productInfo != null) {
            String phone = productInfo.getPhone();
            // Mask all but the first three digits unless the full number may be shown
            if (!isLoggedIn() && !TextUtils.isEmpty(phone))
                phone = (phone.length() >= 3 ? phone.substring(0, 3) : "") + "********";
            // For example, 0123456789 becomes 012********, and a number shorter than three
            // characters becomes ******** alone.
            mTvPhone.setText(phone);
        }
    }

    private void bindProduct(ProductDetail detail) {
        mTvTitle.setText(detail.getRangeName());
        mTvDes.setText(detail.getDescription());
        mTvAddress.setText(detail.getAdr());
        refreshPhone();
        GlideHelper.getAppGlideManager(this).load(detail.getHeader()).placeholderResId(R.drawable.icon_defalt_head).into(mCirHead);
        mTvName.setText(detail.getName());
        // A distance of -1 hides the distance view instead of formatting it.
        if (detail.getDistance() != -1)
            mTvDistance.setText(ErrorUtils.formatDistance(this, detail.getCity(), detail.getDistance()));
        else mTvDistance.setVisibility(View.GONE);
        mTvCompany.setText(detail.getCompany());
        // Only an isCheck of 2 shows the auth badge.
        if (detail.getIsCheck() == 2)
            mIvAuth.setVisibility(View.VISIBLE);

        initBanner(detail.getImg());
        mTvPrefer.setText(detail.getSaleRangeStr());
    }

    /**
     * Opens the map screen with the product's coordinates, range name and address; it does nothing
     * before the detail has arrived.
     */
    public void viewAddress(View v) {
        if (productInfo != null)
            ViewLocationActivity.start(this, productInfo.getLocationX(), productInfo.getLocationY(), productInfo.getRangeName(), productInfo.getAdr());
    }

    private void initBanner(String urls) {
        if (!TextUtils.isEmpty(urls)) {
            // For example, "a.jpg,b.jpg" gives two banner items, and tapping either one previews
            // both URLs whatever position was tapped.
            String[] temp = urls.split(",");
            IndicatorItem.ItemClickListener clickLisener = position -> PhotoPreview.builder().setPhotos(new ArrayList<>(Arrays.asList(temp))).start(this);
            for (String url : temp) {
                IndicatorItem buildItem = new UrlIndicatorItem(this).setUrl(url).setDefaultImage(R.drawable.pic_default_335);
                buildItem.setOnItemClickListener(clickLisener);
                mIilLayout.addItem(buildItem);
            }
        } else
            mIilLayout.addItem(new UrlIndicatorItem(this).setImageRes(R.drawable.pic_default_335));

        mIilLayout.notifyDataChange();
        // Auto scroll starts with a 5000 ms interval; onPause pauses it and onResume resumes it.
        mIilLayout.startAutoScroll(5000);
        mIilLayout.setInterval(5000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIilLayout.resumeAutoScroll();
        // Renders the phone again so that a change in login state since the last render is shown.
        refreshPhone();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIilLayout.pauseAutoScroll();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showError(String msg) {
       ToastUtil.showShortToast(msg, context);
    }

    @Override
    public void onDeleteSuccess() {
        hideProgress();
        ToastUtil.showShortToast(getString(R.string.delete_success), this);
        // After a delete, opens the sale product list with clear top and closes this screen.
        SaleProductListActivity.startClearTop(this);
        finish();
    }

    @Override
    public void showDeleteError(String msg) {
        hideProgress();
        ToastUtil.showShortToast(msg, this);
    }

    @Override
    public void showShareConfig(Share data) {
        // A null config leaves the right icon unset here.
        if (data != null) {
            shareConfig = data;
            if (showRight) {
                setRightIcon(R.drawable.icon_more_dot, v -> showMenu());
            } else {
                setRightIcon(R.drawable.icon_share, v -> {
                    if (shareDialog == null) shareDialog = new ShareDialog(this);
                    if (!shareDialog.isShowing())
                        shareDialog.showShare(data.getTitle(),data.getContent(),data.getUrl(),data.getImg());
                });
            }
        }
    }

    @Override
    public void onShareConfigFailed(String msg) {
        // A failed share config is only logged, so no share action appears.
        Timber.d("ProductDetailActivity-shareConfigFailed-" + msg, new Object[0]);
    }
}
