/*
 * Shows one filtered page of invite records and lets the user resend an invite from a row. In
 * onActivityCreated, the tab title passed to newInstance is mapped to a filter number for
 * InvationRecordViewModel, which loads the list bound in onCreateView. Row clicks come back
 * through onActionClick and go to InvationViewModel.sendInvite. The observer set up in
 * observeErrors then shows the outcome message in a dialog.
 */
package com.syvirio.mmzx.ui.profile.invationlist;

import dagger.android.support.DaggerFragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.databinding.FragmentInvationRecordBinding;
import com.syvirio.mmzx.ui.dialog.CustomAlertDialog;
import com.syvirio.mmzx.ui.profile.invation.InvationViewModel;
import com.syvirio.mmzx.util.PhoneUtils;
import com.syvirio.uilibrary.xrecyclerview.XRecyclerView;

/**
 * 邀请亲友历史记录
 */
public class InvationRecordFragment extends DaggerFragment
        implements InvationRecordAdapter.InvationActionListener {

    public static InvationRecordFragment newInstance(String pageTitle) {
        Bundle args = new Bundle();
        args.putString(ARGS_PAGE_TITLE, pageTitle);
        InvationRecordFragment fragment = new InvationRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * InvationRecordFragmentInjector assigns both view models, and they must be set before
     * onCreateView, which binds recordViewModel to the layout.
     */
    InvationRecordViewModel recordViewModel;

    InvationViewModel invationViewModel;

    private static final String ARGS_PAGE_TITLE = "args_page_title";
    private String pageTitle;
    private FragmentInvationRecordBinding binding;
    private InvationRecordAdapter adapter;
    XRecyclerView recyclerView;
    private View emptyView;
    /**
     * Created on the first send result and reused for later ones.
     */
    private CustomAlertDialog.Builder messageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageTitle = getArguments().getString(ARGS_PAGE_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (FragmentInvationRecordBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_invation_record, container, false);
        binding.setViewModel(recordViewModel);
        recyclerView = binding.recyclerView;
        emptyView = binding.layoutDataEmpty;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLimitNumberToCallLoadMore(20);
        adapter = new InvationRecordAdapter(getActivity());
        // The listener is set before setAdapter so that holders the adapter creates already
        // receive it.
        adapter.setListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.list_item_padding));
            }
        });
        recyclerView.setEmptyView(emptyView);
        // Maps the tab title to the filter sent as roleType: "全部" to 1, "未注册" to 2, "已注册" to 3 and
        // "已认证" to 4. A title that matches none of these, including a null one, makes no setPage
        // call here.
        if ("全部".equals(pageTitle)) {
            recordViewModel.setPage(1);
        } else if ("未注册".equals(pageTitle)) {
            recordViewModel.setPage(2);
        } else if ("已注册".equals(pageTitle)) {
            recordViewModel.setPage(3);
        } else if ("已认证".equals(pageTitle)) {
            recordViewModel.setPage(4);
        }
        observeErrors();
    }

    private void observeErrors() {
        // Observed with the fragment as lifecycle owner. A null result is ignored; otherwise its
        // message is logged and shown in the shared dialog, whose button only dismisses it.
        invationViewModel.getSendResult().observe(this, result -> {
            if (result == null) {
                return;
            }
            String arg = result.message;
            if (messageDialog == null) {
                messageDialog = new CustomAlertDialog.Builder(getActivity());
            }
            messageDialog.setMessage(arg)
                    .setPositiveButton(getActivity().getString(R.string.i_konw),
                            (dialog, which) -> {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }).setPositiveTextColor(R.color.color_fb9607).show();
            timber.log.Timber.d("邀请好友返回信息%s", arg);
        });
    }

    @Override
    public void onActionClick(String name, String phone) {
        // Invites with an empty name, or with a phone that PhoneUtils rejects, are dropped without
        // any feedback.
        if (TextUtils.isEmpty(name) || !PhoneUtils.isValidPhone(phone)) {
            return;
        }
        invationViewModel.sendInvite(name, phone);
    }
}
