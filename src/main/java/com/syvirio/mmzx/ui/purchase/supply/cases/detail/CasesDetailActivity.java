/*
 * Shows one case: its title, its description, an image carousel and buttons to call or message the
 * owner. Users with edit right get a menu to edit or delete the case instead. onCreate binds the
 * views, attaches this activity to the presenter, reads the intent extras and starts the detail
 * load. The presenter then calls back showCaseDetail, showError, showDeleteError or
 * onDeleteSuccess. caseInfo stays null until a detail arrives, and every action that needs it does
 * nothing before then.
 */
package com.syvirio.mmzx.ui.purchase.supply.cases.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CasesDetailEntity;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.company.project.ProjectCaseActivity;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.util.AppUtils;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ErrorUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.infinitIndicator.InfiniteIndicatorLayout;
import com.syvirio.uilibrary.infinitIndicator.item.IndicatorItem;
import com.syvirio.uilibrary.infinitIndicator.item.UrlIndicatorItem;
import com.syvirio.uilibrary.photopicker.PhotoPreview;

import java.util.ArrayList;
import java.util.Arrays;

public class CasesDetailActivity extends BaseActivity implements CaseDetailContract.CaseDetailView {
    @BindView(R.id.iil_case_layout) InfiniteIndicatorLayout mIilLayout;
    @BindView(R.id.tv_case_title) TextView                  mTvTitle;
    @BindView(R.id.tv_case_des) TextView                    mTvDes;
    @BindView(R.id.ll_case_contact) LinearLayout            mLiContact;
    /**
     * Assigned by CasesDetailMembersInjector. It must be non-null by the time onCreate calls
     * setView.
     */
    CaseDetailPresenterImpl                                 presenter;

    /**
     * Defaults to 0 when the "CASE_ID" extra is missing.
     */
    private int                caseId;
    private boolean            hasEditRight;
    /**
     * Set only when showCaseDetail gets a non-null result. Edit, delete, call and message all
     * check it first.
     */
    private CasesDetailEntity  caseInfo;
    /**
     * Built on the first tap of the more icon and reused after that.
     */
    private PopupWindow        morePopup;
    private CustomAlertDialog deleteDialog;

    /**
     * The extra keys "CASE_ID" and "SHOE_RIGHT" must match the keys that initData reads.
     */
    public static void start(Context context, int id, boolean hasEditRight) {
        Intent intent = new Intent(context, CasesDetailActivity.class);
        intent.putExtra("CASE_ID", id);
        intent.putExtra("SHOE_RIGHT", hasEditRight);
        context.startActivity(intent);
    }

    public static void startClearTop(Context context, int id, boolean hasEditRight) {
        Intent intent = new Intent(context, CasesDetailActivity.class);
        intent.putExtra("CASE_ID", id);
        intent.putExtra("SHOE_RIGHT", hasEditRight);
        // CLEAR_TOP closes the activities above an existing instance of this screen in the task
        // instead of stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initData, because initData touches mLiContact.
        ButterKnife.bind(this);
        // The view is attached before the load starts, so the presenter has a target when results
        // arrive.
        presenter.setView(this);
        initData();
        // Runs after initData because it reads the hasEditRight value that initData set.
        initView();
    }

    private void initData() {
        hasEditRight = getIntent().getBooleanExtra("SHOE_RIGHT", false);
        caseId = getIntent().getIntExtra("CASE_ID", 0);
        presenter.loadDetail(caseId);
        if (hasEditRight) {
            // Users with edit right don't see the call and message bar.
            mLiContact.setVisibility(View.GONE);
        }
    }

    private void initView() {
        setTitleText(getString(R.string.project_produce));
        setLeftClickListener(view -> finish());
        if (hasEditRight) {
            setRightIcon(R.drawable.icon_more_dot, v -> showMoreMenu());
        }
    }

    private void showMoreMenu() {
        // The click listeners below read the morePopup field. It has been assigned by the time a
        // user can tap them.
        if (morePopup == null) {

            View contentView = getLayoutInflater().inflate(R.layout.popu_edit_delete, null, false);
            View tvDelete = contentView.findViewById(R.id.tv_popu_delete);
            tvDelete.setOnClickListener(v -> {
                morePopup.dismiss();
                if (caseInfo != null) {
                    showDeleteDialog();
                }
            });

            View tvEdit = contentView.findViewById(R.id.tv_popu_edite);
            tvEdit.setOnClickListener(v -> {
                morePopup.dismiss();
                if (caseInfo != null) {
                    ProjectCaseActivity.start(this, true, caseInfo);
                }
            });

            View tvShare = contentView.findViewById(R.id.tv_popu_share);
            // The share entry is never shown on this screen.
            tvShare.setVisibility(View.GONE);
            morePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
            morePopup.setTouchable(true);
            morePopup.setOutsideTouchable(true);
            // An empty BitmapDrawable gives the popup a background that draws nothing.
            morePopup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        // Drops the menu below rightButton, offset 15dp right and 10dp down.
        morePopup.showAsDropDown(rightButton, DensityUtils.dpToPx(this, 15.0F),
            DensityUtils.dpToPx(this, 10.0F));
    }

    private void showDeleteDialog() {
        // The dialog is built only once, so its message keeps the case title from its first
        // showing.
        if (deleteDialog == null) {
            deleteDialog = new CustomAlertDialog.Builder(this)
                .setTitle(R.string.product_delete_ask_title)
                .setMessage(getString(R.string.product_delete_ask_des, caseInfo.getTitle()))
                .setPositiveTextColor(R.color.color_rose_red)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // showDeleteError or onDeleteSuccess hides this progress indicator.
                    showDefaultProgress();
                    presenter.deleteCase(caseId);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        }
        deleteDialog.show();
    }

    @OnClick(R.id.tv_case_call)
    public void onCallCLick() {
        // Acts only when checkLogin() returns false and the detail has loaded.
        if (!checkLogin() && caseInfo != null) {
            AppUtils.callPhone(this, caseInfo.getPhone());
        }
    }

    @OnClick(R.id.tv_case_msg)
    public void onMsgCLick() {
        if (!checkLogin() && caseInfo != null) {
            // The user id string is parsed with ErrorUtils.parseId. The third argument is an empty
            // string.
            ChatActivity.start(this, ErrorUtils.parseId(caseInfo.getUserId()), "");
        }
    }

    @Override
    public void showCaseDetail(CasesDetailEntity result) {
        // A null result leaves the shown content and caseInfo unchanged.
        if (result != null) {
            caseInfo = result;
            mTvTitle.setText(result.getTitle());
            mTvDes.setText(result.getDescription());
            // img holds every image URL in one comma-separated string.
            showImages(result.getImg());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The carousel scrolls only while the screen is resumed. onPause stops it.
        mIilLayout.startAutoScroll();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIilLayout.stopAutoScroll();
    }

    private void showImages(String url) {
        if (!TextUtils.isEmpty(url)) {
            // For example, "a.jpg,b.jpg" gives two carousel items. Tapping either one opens a
            // preview of both.
            final String[] split = url.split(",");
            // All items share this one listener. It ignores position and always passes the full
            // list to the preview.
            IndicatorItem.ItemClickListener clickListener = position -> {
                PhotoPreview.getInstance().setPhotos(new ArrayList<>(Arrays.asList(split))).start(
                    CasesDetailActivity.this);
            };
            for (String imgUrl : split) {
                IndicatorItem indicatorItem = new UrlIndicatorItem(CasesDetailActivity.this)
                    .setUrl(imgUrl)
                    .setPlaceholder(R.drawable.pic_default_335);
                indicatorItem.setOnItemClickListener(clickListener);

                mIilLayout.addItem(indicatorItem);
            }
        } else {
            // A null or empty img gives one placeholder item with the fallback image.
            mIilLayout.addItem(new UrlIndicatorItem(CasesDetailActivity.this).setFallbackImage(
                R.drawable.pic_default_335));
        }
        mIilLayout.refresh();
        mIilLayout.setScrollDuration(500);
        // Pages change every 5 * 1000 = 5000 ms, and each scroll animation lasts 500 ms.
        mIilLayout.setInterval(5 * 1000);
    }

    @Override
    public void showError(String message) {
        // Used for load errors. No progress is showing then, so nothing is hidden.
        ToastUtil.showShortToast(message, this);
    }

    @Override
    public void showDeleteError(String errorMessage) {
        hideProgress();
        ToastUtil.showShortToast(errorMessage, this);
    }

    @Override
    public void onDeleteSuccess() {
        hideProgress();
        ToastUtil.showShortToast(getString(R.string.delete_success), this);
        // After a successful delete the screen closes.
        finish();
    }
}
