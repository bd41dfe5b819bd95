/*
 * Shows one published purchase request, chosen by the PUBLISH_ID extra, and offers an edit button
 * that opens PurchasingActivity with the loaded data. Each onStart asks PurchaseDetailPresenter
 * for the detail, so the screen reloads whenever it comes back to the front. The loaded
 * PublishDetail is kept in mPublishInfo. Its comma-separated image list feeds an auto-scrolling
 * banner whose items open PhotoPreview with every image. Errors show only as a toast.
 */
package com.syvirio.mmzx.ui.purchase.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.PublishDetail;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.purchase.publish.PurchasingActivity;
import com.syvirio.mmzx.util.DateUtils;
import com.syvirio.mmzx.util.ToastUtil;
import com.syvirio.uilibrary.infinitIndicator.InfiniteIndicatorLayout;
import com.syvirio.uilibrary.infinitIndicator.item.IndicatorItem;
import com.syvirio.uilibrary.infinitIndicator.item.UrlIndicatorItem;
import com.syvirio.uilibrary.photopicker.PhotoPreview;

import java.util.ArrayList;
import java.util.Arrays;

public class PurchasesDetailActivity extends BaseActivity implements PurchaseDetailContract.PurchaseDetailCallback {

    @BindView(R.id.iil_purchase_layout)
    InfiniteIndicatorLayout mIilLayout;
    @BindView(R.id.tv_purchase_title)
    TextView mTvTitle;
    @BindView(R.id.tv_purchase_des)
    TextView mTvDes;
    @BindView(R.id.tv_purchase_budget)
    TextView mTvBudget;
    @BindView(R.id.tv_purcase_count)
    TextView mTvCount;
    @BindView(R.id.tv_purchase_push)
    TextView mTvPush;
    @BindView(R.id.tv_purchase_deadline)
    TextView mTvDeadLine;
    @BindView(R.id.tv_purchase_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_purchase_address)
    TextView mTvAddress;
    @BindView(R.id.tv_purchase_father)
    TextView mTvFather;
    @BindView(R.id.tv_purchase_child)
    TextView mTvChild;

    PurchaseDetailPresenter mPresenter;
    private int mPublishId;
    private Context mContext;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_detail;
    }

    public static void start(Context context, int publishId) {
        Intent intent = new Intent(context, PurchasesDetailActivity.class);
        intent.putExtra("PUBLISH_ID", publishId);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities above an existing instance in
     * the task and bring that instance forward, instead of stacking a new copy.
     */
    public static void startClearTop(Context context, int publishId) {
        Intent intent = new Intent(context, PurchasesDetailActivity.class);
        intent.putExtra("PUBLISH_ID", publishId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Kept so the toolbar lambdas can pass the activity as a Context.
        mContext = this;
        // mPresenter must already be injected through PurchasesDetailActivity_MembersInjector.
        mPresenter.attachView(this);
        readIntentExtras();
        initViews();
    }

    private void initViews() {
        setTitleText(getString(R.string.purchase_title));
        setLeftClickListener(v->{
            finish();
        });
        setRightText(getString(R.string.edit), v->{
            // mPublishInfo stays null until the first successful load, so edit shows a toast until
            // then.
            if (mPublishInfo == null) {
                ToastUtil.showShortToast(getString(R.string.get_msg_failed), mContext);

            } else {
                PurchasingActivity.startWithInfo(mContext, mPublishInfo);
            }
        });
    }

    private void loadBanner(String url) {
        // A null or empty url leaves the banner as it was. For example, "a.jpg,b.jpg" gives two
        // items.
        if (!TextUtils.isEmpty(url)) {
            final String[] picUrls = url.split(",");
            // Clearing first stops each reload from onStart from appending duplicate items.
            mIilLayout.removeAllItems();
            for (final String picUrl : picUrls) {
                IndicatorItem indicatorItem = new UrlIndicatorItem(this).setUrl(picUrl);
                indicatorItem.setOnItemClickListener((item) -> {
                    PhotoPreview.builder()
                            .setPhotos(new ArrayList<String>(Arrays.asList(picUrls)))
                            .start(PurchasesDetailActivity.this);
                });
                mIilLayout.addItem(indicatorItem);
            }
            mIilLayout.notifyDataChange();
            mIilLayout.startAutoScroll(5000);
            mIilLayout.setInterval(5000L);
        }
    }


    private void readIntentExtras() {
        // The id falls back to 0 when the extra is missing, and the load still runs with it.
        mPublishId = getIntent().getIntExtra("PUBLISH_ID", 0);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Loading here instead of in onCreate refreshes the data after returning from the editor.
        // The presenter cancels any load still pending.
        mPresenter.loadDetail(mPublishId);

    }

    @Override
    public void onDetailLoaded(PublishDetail detail) {
        // A null payload is ignored, so the views keep their previous values.
        if (detail != null) {
            bindPublishDetail(detail);
        }
    }

    private PublishDetail mPublishInfo;
    private void bindPublishDetail(PublishDetail detail) {
        mPublishInfo = detail;
        loadBanner(mPublishInfo.getImg());
        mTvTitle.setText(detail.getTitle());
        if (!TextUtils.isEmpty(detail.getDescription())) {
            mTvDes.setText(detail.getDescription());
            mTvDes.setVisibility(View.VISIBLE);
        } else {
            mTvDes.setVisibility(View.GONE);
        }
        mTvBudget.setText(mContext.getString(R.string.company_regist_fund, detail.getBudget()));
        // The unit falls back to a fixed string when it is empty. For example, num 12 with unit
        // "kg" gives "12 kg".
        mTvCount.setText(detail.getNum() + " " + (TextUtils.isEmpty(detail.getUnit()) ? "个" : detail.getUnit()));
        // A push rule of "1" picks the nearby text, and any other value picks the scale text.
        mTvPush.setText(detail.getPushRule().equals("1") ? getString(R.string.purchase_push_nearby) : getString(R.string.purchase_push_scale));
        // The cast to long comes before multiplying by 1000. For example, 3,000,000 × 1000 =
        // 3,000,000,000, which is past the int limit of 2,147,483,647 and would wrap in int
        // arithmetic.
        mTvDeadLine.setText(DateUtils.formatDate(((long) detail.getDuration() * 1000), "yyyy/MM/dd"));
        mTvPhone.setText(detail.getPhone());
        mTvAddress.setText(detail.getAdr());
        mTvFather.setText(detail.getFather());
        mTvChild.setText(detail.getChild());
    }


    @Override
    public void onDetailError(String msg) {
        ToastUtil.showShortToast(msg, PurchasesDetailActivity.this);
    }
}
