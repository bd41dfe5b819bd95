/*
 * Loads one sale's company detail through the presenter and shows it as a page of the purchase
 * pager. It also hands the same data to the hosting PurchaseDisplayActivity for its header. On the
 * first onCreateView it binds views, registers itself as the presenter's view and requests the
 * detail for the activity's saleId. The presenter replies through showCompanyInfo or showError.
 * bindCompanyInfo fills the text fields and builds one range block per top-level node, and
 * onDestroyView tells the presenter to stop.
 */
package com.syvirio.mmzx.ui.purchase.display.company;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.CompanyRegistInfo;
import com.syvirio.mmzx.data.model.RoleDetailUser;
import com.syvirio.mmzx.data.model.TreeNode;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.purchase.display.PurchaseDisplayActivity;
import com.syvirio.mmzx.util.DateUtils;
import com.syvirio.mmzx.util.ToastUtil;

import timber.log.Timber;

import java.util.List;

public class PurchaseCompanyFragment extends BaseFragment implements PurchaseCompanyContract.PurchaseCompanyView{

    @BindView(R.id.tv_supplay_company_des)
    TextView mTvDes;
    @BindView(R.id.tv_supplay_company_scale)
    TextView mTvScale;
    @BindView(R.id.tv_supplay_company_money)
    TextView mTvMoney;
    @BindView(R.id.tv_supplay_company_time)
    TextView mTvTime;
    @BindView(R.id.tv_supplay_company_address)
    TextView mTvAdress;
    @BindView(R.id.tv_supplay_company_advantege)
    TextView mTvAdvantage;
    @BindView(R.id.ll_supply_company_range)
    LinearLayout mLlRange;

    /**
     * Set through PurchaseCompanyInjector; it must be in place before onCreateView, which calls it
     * directly.
     */
    PurchaseCompanyPresenterImpl presenter;

    /**
     * Lives as long as the fragment instance, so a view created again by the pager is not bound or
     * loaded a second time.
     */
    boolean needsInit = true;
    private LayoutInflater inflater;
    private PurchaseDisplayActivity displayActivity;

    public static PurchaseCompanyFragment newInstance() {
        return new PurchaseCompanyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_purchase_company;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bind views and load data only on the first view creation
        if (needsInit) {
            needsInit = false;
            ButterKnife.bind(this, view);
            presenter.setView(this);
            loadData();
        }
        return view;
    }

    private void loadData() {
        // The cast requires the host to be PurchaseDisplayActivity, whose saleId has already been
        // set in its onCreate.
        displayActivity = (PurchaseDisplayActivity)getActivity();
        Timber.d("PurchaseCompanyFragment-initView-" + displayActivity.saleId);
        presenter.loadCompanyDetail(displayActivity.saleId);
    }

    @Override
    public void showCompanyInfo(RoleDetailUser data) {
        // A null detail updates neither the header nor this page.
        if (data != null) {
            displayActivity.bindData(data);
            bindCompanyInfo(data);
        }
    }

    private void bindCompanyInfo(RoleDetailUser data) {
        String des = data.getDescription();
        if (!TextUtils.isEmpty(des)) {
            mTvDes.setText(des);
        }
        // A size that matches none of the four constants leaves the scale text as the layout set
        // it.
        switch (data.getSize()) {
            case CompanyRegistInfo.COMPANY_SCALE_SMALL:
                mTvScale.setText(getString(R.string.company_size_1));
                break;
            case CompanyRegistInfo.COMPANY_SCALE_MIDDLE:
                mTvScale.setText(getString(R.string.company_size_2));
                break;
            case CompanyRegistInfo.COMPANY_SCALE_LARGE:
                mTvScale.setText(getString(R.string.company_size_3));
                break;
            case CompanyRegistInfo.COMPANY_SCALE_MARKET:
                mTvScale.setText(getString(R.string.company_size_4));
                break;
        }
        if (!TextUtils.isEmpty(data.getAdvantage())) {
            mTvAdvantage.setText(data.getAdvantage());
        } else {
            // The advantage label lives outside this fragment's bound fields, so it is looked up
            // in the activity and hidden together with the value.
            getActivity().findViewById(R.id.tv_company_advangtege).setVisibility(View.GONE);
            mTvAdvantage.setVisibility(View.GONE);
        }
        // Money is shown with the 万 (ten thousand) unit appended, so 50 becomes "50万".
        mTvMoney.setText(data.getMoney() + "万");
        // Registration time is given in seconds
        Long r = data.getRegistTime();
        // Multiplying by 1000 gives milliseconds; for example 1500000000 becomes 1500000000000
        // before it is formatted as year/month/day.
        mTvTime.setText(DateUtils.formatDate(Long.valueOf(r) * 1000, "yyyy/MM/dd"));
        mTvAdress.setText(data.getAddress());
        addRangeViews(data.getList());
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtil.showShortToast(errorMessage, activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter cancels any request still running and drops this view, so no result is
        // delivered to views that no longer exist.
        presenter.onComplete();
    }

    private void addRangeViews(List<TreeNode> list) {
        // The inflater is fetched once and reused for every row and chip.
        if (inflater == null) {
            inflater = getLayoutInflater();
        }
        // For each node, one titled row goes into mLlRange and one chip per child goes into its
        // flex layout; a node with three children gives one title and three chips.
        for (TreeNode n : list) {
            // Inflating without a parent returns an unattached row, which is added to mLlRange
            // after its chips are filled in.
            View v = inflater.inflate(R.layout.item_suplly_range, null, false);
            TextView mTvTitle = (TextView)v.findViewById(R.id.tv_item_supply_range);
            FlexboxLayout mFlexLayout = (FlexboxLayout)v.findViewById(R.id.flex_item_supply_range);
            mTvTitle.setText(n.getName());
            for (TreeNode l: n.getChildren()) {
                ViewGroup vp = (ViewGroup)inflater.inflate(R.layout.layout_range_item, null, false);
                // Depends on the chip layout order: child 0 is the label and child 1 is hidden for
                // every chip here.
                TextView mTvTl = (TextView)vp.getChildAt(0);
                View mVwL = vp.getChildAt(1);
                mVwL.setVisibility(View.GONE);
                mTvTl.setText(l.getName());
                mFlexLayout.addView(vp);
            }
            mLlRange.addView(v);
        }
    }
}
