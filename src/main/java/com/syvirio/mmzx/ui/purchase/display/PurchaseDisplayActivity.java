/*
 * Shows who is behind one sale in a header, above a tabbed pager. start() puts the sale id into
 * the intent. onCreate binds the views, reads the tab titles and the id, then attaches a
 * PurchasePagerAdapter to the ViewPager and the tab strip. The company fragment inside the pager
 * later passes the loaded detail to bindData. bindData fills the header and stores the id, name
 * and phone that the message and phone buttons use, so both buttons do nothing until that call.
 */
package com.syvirio.mmzx.ui.purchase.display;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.RoleDetailUser;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.adapter.PurchasePagerAdapter;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.widget.PagerSlidingTabStrips;
import com.syvirio.mmzx.util.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import timber.log.Timber;

public class PurchaseDisplayActivity extends BaseActivity {

    @BindView(R.id.civ_item_match_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_supply_name)
    TextView mTvName;
    @BindView(R.id.tv_supply_company)
    TextView mTvCompany;
    @BindView(R.id.tab_supply_title)
    PagerSlidingTabStrips mTabView;
    @BindView(R.id.vp_supply_content)
    ViewPager mVpView;

    /**
     * One tab title per pager page, read from a string array resource in initData before initView
     * builds the adapter from it.
     */
    String[] titles;
    /**
     * Public so the company fragment can read it when it requests the detail; it is 0 when the
     * intent carries no SALE_ID extra.
     */
    public int saleId;
    private Context activity;
    /**
     * -1 means bindData has not run yet; onMsgClick opens a chat only once this holds a loaded id.
     */
    long userId = -1L;
    String userName = "";
    String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_display;
    }

    public static void start(Context context, int saleId) {
        Intent starter = new Intent(context, PurchaseDisplayActivity.class);
        starter.putExtra("SALE_ID", saleId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which uses the bound pager and tab strip.
        ButterKnife.bind(this);
        activity = this;
        initToolbar();
        // initData must run before initView because the adapter is built from titles.
        initData();
        initView();
    }

    private void initToolbar() {
        setTitleText("");
        setLeftClickListener((v) -> finish());
    }

    private void initData() {
        titles = getResources().getStringArray(R.array.title_company_purchase);
        // Reads the extra written by start(), with 0 as the fallback.
        saleId = getIntent().getIntExtra("SALE_ID", 0);
    }

    private void initView() {
        // The cast spreads the titles as varargs, so the single %s shows only the first title.
        Timber.d("PurchaseDisplayActivity-initView-%s", (Object[]) titles);
        PurchasePagerAdapter adapter = new PurchasePagerAdapter(getSupportFragmentManager(), titles);
        mVpView.setAdapter(adapter);
        // The strip is attached after the adapter is set, so it can build one tab per page.
        mTabView.setViewPager(mVpView);
        mVpView.setCurrentItem(0);
    }

    // Called by the company fragment once the detail data has loaded
    public void bindData(RoleDetailUser data) {
        Timber.d("PurchaseDisplayActivity-bindDataFromFragment-%s", data);
        userId = data.getId();
        userName = data.getName();
        String header = data.getHeader();
        // With an empty or null header no load starts, and the image view keeps whatever the
        // layout gives it.
        if (!TextUtils.isEmpty(header)) {
            GlideHelper.getAppGlideManager(this)
                    .load(header)
                    .placeholderResId(R.drawable.icon_defalt_head)
                    .into(mCivHead);
        }
        mTvCompany.setText(data.getCompany());
        mTvName.setText(data.getName());
        phone = data.getPhone();
    }

    @OnClick(R.id.tv_supply_msg)
    public void onMsgClick() {
        // Every click is ignored while checkLogin() returns true.
        if (checkLogin()) return;
        // Before bindData stores an id, clicks do nothing.
        if (userId != -1) {
            ChatActivity.start(this, userId, userName);
        }
    }

    @OnClick(R.id.tv_supply_phone)
    public void onPhoneClick() {
        if (checkLogin()) return;
        // Dials only after bindData has stored a non-empty phone number.
        if (!TextUtils.isEmpty(phone)) {
            AppUtils.callPhone(this, phone);
        }
    }
}
