/*
 * Shows a supplier's company profile inside SupplyActivity. On the first onCreateView it binds the
 * views, attaches itself to the presenter and requests the company for the activity's saleId. The
 * presenter calls showCompanyInfo, which hands the data to the activity first. It then fills in
 * the description, scale, capital, registration date, address and business ranges. onDestroyView
 * stops the presenter and resets firstLoad, so a recreated view is bound and loaded again. The
 * host must be a SupplyActivity, because initData casts to it.
 */
package com.syvirio.mmzx.ui.purchase.supply.company;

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
import com.syvirio.mmzx.ui.purchase.supply.SupplyActivity;
import com.syvirio.mmzx.util.DateUtils;
import com.syvirio.mmzx.util.ToastUtil;

import java.util.List;

public class SupplyCompanyFragment extends BaseFragment implements SupplyCompanyContract.SupplyCompanyView {

    @BindView(R.id.tv_supplay_company_des) TextView   mTvDes;
    @BindView(R.id.tv_supplay_company_scale) TextView mTvScale;
    @BindView(R.id.tv_supplay_company_money) TextView mTvMoney;
    @BindView(R.id.tv_supplay_company_time) TextView  mTvTime;
    @BindView(R.id.tv_supplay_company_address) TextView
                                                       mTvAdress;
    @BindView(R.id.tv_supplay_company_advantege) TextView
                                                       mTvAdvantage;
    @BindView(R.id.ll_supply_company_range) LinearLayout
                                                       mLlRange;
    /**
     * Binding, setView and loading happen on the first onCreateView after creation or after
     * onDestroyView. Other calls return root untouched.
     */
    boolean       firstLoad = true;
    /**
     * Set by SupplyCompanyFragmentInjector before onCreateView runs.
     */
    SupplyCompanyPresenterImpl presenter;
    /**
     * Taken in initData and cleared in onDestroy.
     */
    private SupplyActivity         supplyActivity;
    /**
     * Cached on the first call to addRanges and reused by later calls.
     */
    private LayoutInflater         inflater;

    public static SupplyCompanyFragment newInstance() {
        return new SupplyCompanyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        if (firstLoad) {
            firstLoad = false;
            ButterKnife.bind(this, root);
            presenter.setView(this);
            initData();
        }
        return root;
    }

    private void initData() {
        // Throws ClassCastException when the host activity is not a SupplyActivity.
        supplyActivity = (SupplyActivity) getActivity();
        presenter.loadCompany(supplyActivity.saleId);
    }

    private void addRanges(List<TreeNode> range) {
        if (inflater == null) {
            inflater = getLayoutInflater();
        }
        // Clearing first means a repeated load replaces the rows instead of appending to them.
        mLlRange.removeAllViews();
        // Each top-level node gives one row, with its title and one chip per child in a
        // FlexboxLayout. For example, a node with 3 children gives 1 title and 3 chips.
        for (TreeNode node : range) {
            View v = inflater.inflate(R.layout.item_suplly_range, null, false);
            TextView mTitle = v.findViewById(R.id.tv_item_supply_range);
            FlexboxLayout container = v.findViewById(R.id.flex_item_supply_range);
            mTitle.setText(node.getName());
            for (TreeNode children : node.getChildren()) {
                ViewGroup item = (ViewGroup) inflater.inflate(R.layout.layout_range_item, null, false);
                TextView textView = (TextView) item.getChildAt(0);
                // The item layout's first child is the label. Its second child is always hidden.
                item.getChildAt(1).setVisibility(View.GONE);
                textView.setText(children.getName());
                container.addView(item);
            }
            mLlRange.addView(v);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supply_company;
    }

    @Override
    public void showCompanyInfo(RoleDetailUser result) {
        if (result != null) {
            // The activity receives the data before this fragment fills its own views.
            supplyActivity.bindSupplyData(result);
            bindCompanyInfo(result);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This disposes the request and clears the presenter's view, so a late result doesn't
        // reach views that have been destroyed.
        presenter.onComplete();
        // Resetting the flag makes the next onCreateView bind and load again.
        firstLoad = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        supplyActivity = null;
    }

    private void bindCompanyInfo(RoleDetailUser result) {
        String description = result.getDescription();
        if (!TextUtils.isEmpty(description)) {
            mTvDes.setText(description);
        } else {
            mTvDes.setText(R.string.empty_item);
            // The grey colour is set only on this branch and is never reset to another colour.
            mTvDes.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_grey_300));
        }

        // A size that matches none of the four constants leaves mTvScale as it is.
        switch (result.getSize()) {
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
        String advantege = result.getAdvantage();
        if (!TextUtils.isEmpty(advantege)) {
            mTvAdvantage.setText(advantege);
        } else {
            // When advantage is empty, both the heading and the value are hidden. The heading is
            // looked up in the activity's view tree.
            getActivity().findViewById(R.id.tv_company_advangtege).setVisibility(View.GONE);
            mTvAdvantage.setVisibility(View.GONE);
        }
        int money = result.getMoney();
        // Zero or a negative amount shows the placeholder. For example, 50 fills budget_unit with
        // 50.
        if (money <= 0) {
            mTvMoney.setText(R.string.empty_item);
            mTvMoney.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_grey_300));
        } else {
            mTvMoney.setText(getString(R.string.budget_unit, money));
        }
        long registTime = result.getRegistTime();
        if (registTime <= 0) {
            mTvTime.setText(R.string.empty_item);
            mTvTime.setTextColor(android.support.v4.content.ContextCompat.getColor(getContext(), R.color.color_grey_300));
        } else {
            // registTime is in seconds. Multiplying as a long avoids int overflow. For example,
            // 86400 gives 86,400,000 ms.
            mTvTime.setText(DateUtils.format(registTime * 1000, "yyyy-MM-dd"));
        }
        // The address is set as it is, with no placeholder for an empty value.
        mTvAdress.setText(result.getAddress());
        addRanges(result.getList());
    }

    @Override
    public void showError(String message) {
        // Uses the inherited activity field, not supplyActivity.
        ToastUtil.showShortToast(message, activity);
    }
}
