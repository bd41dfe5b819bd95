package com.syvirio.mmzx.ui.profile;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.databinding.FragmentPersonalBinding;
import com.syvirio.mmzx.databinding.FragmentPersonalSalesBinding;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.MainTabActivity;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.viewmodel.ViewModelFactory;

/**
 * 我的: the profile tab, the buyer's page in MainActivity and the seller's in SalesMainActivity.
 */
public class ProfileFragment extends BaseFragment {

    /**
     * Set by ProfileFragmentInjector.
     */
    ViewModelFactory viewModelFactory;

    private PersonalViewModel viewModel;
    private ViewDataBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PersonalViewModel.class);
        viewModel.role = getActivity() instanceof SalesMainActivity ? UserInfo.ROLE_SALER : UserInfo.ROLE_BUYER;
        viewModel.openEvent.observe(this, id -> viewModel.open(getActivity(), id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (viewModel.role == UserInfo.ROLE_SALER) {
            FragmentPersonalSalesBinding salesBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_sales, container, false);
            salesBinding.setViewModel(viewModel);
            viewModel.getUser().observe(this, salesBinding::setSalesInfo);
            binding = salesBinding;
        } else {
            FragmentPersonalBinding personalBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal, container, false);
            personalBinding.setViewModel(viewModel);
            viewModel.getUser().observe(this, personalBinding::setPersonalInfo);
            binding = personalBinding;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // after the first layout, so that the guide can place itself by the views
        view.post(this::showGuide);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            viewModel.refresh();
            showGuide();
        }
    }

    /**
     * The guide points first at the avatar (login), then at the company verification entry.
     */
    private void showGuide() {
        MainTabActivity activity = (MainTabActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (binding instanceof FragmentPersonalSalesBinding) {
            FragmentPersonalSalesBinding salesBinding = (FragmentPersonalSalesBinding) binding;
            activity.showProfileGuide(salesBinding.avatarImage, salesBinding.tvMyInfo);
        } else {
            FragmentPersonalBinding personalBinding = (FragmentPersonalBinding) binding;
            activity.showProfileGuide(personalBinding.avatarImage, personalBinding.companyText);
        }
    }
}
