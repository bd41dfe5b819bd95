/*
 * Shows one supplier's profile above a tabbed pager and lets the user call or message that
 * supplier. start passes the sale id in the SALE_ID extra; onCreate binds the views, reads the tab
 * titles and that id, then builds the pager. Profile fields stay blank until bindSupplyData runs,
 * which fills the header and stores the phone number and chat user id that both tap handlers check
 * before acting.
 */
package com.syvirio.mmzx.ui.purchase.supply;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.RoleDetailUser;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.adapter.SupplyPagerAdapter;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.widget.PagerSlidingTabStrips;
import com.syvirio.mmzx.util.AppUtils;
import timber.log.Timber;

public class SupplyActivity extends BaseActivity {

    @BindView(R.id.civ_item_match_head)
    ImageView mCivHead;
    @BindView(R.id.tv_supply_name)
    TextView mTvName;
    @BindView(R.id.tv_supply_company)
    TextView mTvCompany;
    @BindView(R.id.tab_supply_title)
    PagerSlidingTabStrips mTabView;
    @BindView(R.id.vp_supply_content)
    ViewPager mVpView;

    String[] titles;
    /**
     * Public because SupplyCasesFragment reads it to request cases; 0 when the intent carries no
     * SALE_ID extra.
     */
    public int saleId;
    private String phone;
    /**
     * -1 means no supplier has been bound yet; onMsgClick ignores taps until bindSupplyData
     * replaces it.
     */
    long chatUserId = -1;
    String userName = "";

    @Override protected int getLayoutId() {
        return R.layout.activity_supply;
    }

    public static void start(Context context, int SaleId) {
        Intent intent = new Intent(context, SupplyActivity.class);
        intent.putExtra("SALE_ID", SaleId);
        // Android needs a new-task flag to start an activity from a non-Activity context, such as
        // the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleBar();
        // initData must run before initView, because the pager adapter is built from titles.
        initData();
        initView();
    }

    private void initData() {
        titles = getResources().getStringArray(R.array.title_company_tab);
        saleId = getIntent().getIntExtra("SALE_ID", 0);
    }

    private void initTitleBar() {
        setTitleText("");
        setLeftClickListener(v -> finish());
    }

    private void initView() {
        // The cast spreads the titles as separate format arguments, so only the first title fills
        // the single %s.
        Timber.d("SupplyActivity-initView-%s", (Object[]) titles);
        SupplyPagerAdapter mAdapter = new SupplyPagerAdapter(getSupportFragmentManager(), titles);
        mVpView.setAdapter(mAdapter);
        mTabView.setViewPager(mVpView);
        mVpView.setCurrentItem(0);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Wired to tv_supply_phone in the binding class. The tap is ignored when
     * checkLogin() is true or no phone has been bound yet.
     */
    @OnClick public void onPhoneClick() {
        if (checkLogin()
            || TextUtils.isEmpty(phone)) return;
        AppUtils.callPhone(this, phone);
    }

    @OnClick public void onMsgClick() {
        if (checkLogin()) return;
        if (chatUserId == -1) return;
        ChatActivity.start(this, chatUserId, userName);
    }

    public void bindSupplyData(RoleDetailUser supplyInfo) {
        Timber.d("SupplyActivity-bindDataFromFragment-%s", supplyInfo);
        chatUserId = supplyInfo.getId();
        userName = supplyInfo.getName();
        String header = supplyInfo.getHeader();
        // A null or empty header URL skips the image load, and the image view keeps whatever it
        // already showed.
        if (!TextUtils.isEmpty(header)) {
            GlideHelper.getActivityGlideManager(this).load(header).dontAnimate().placeholderResId(R.drawable.icon_defalt_head).into(mCivHead);
        }
        mTvCompany.setText(supplyInfo.getCompany());
        mTvName.setText(supplyInfo.getName());
        // Stored last; once it is non-empty, onPhoneClick starts dialing.
        phone = supplyInfo.getPhone();
    }
}
