package com.syvirio.mmzx.ui.profile.fastinvation;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model2.ContactInfo;
import com.syvirio.mmzx.databinding.ActivityInvationFastBinding;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.ContactAdapter;
import com.syvirio.mmzx.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷邀请：通讯录联系人按字母排列，逐个邀请
 */
public class FastInvationActivity extends BaseActivity {

    private ActivityInvationFastBinding binding;
    private FastInvationViewModel fastViewModel;
    private ContactAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, FastInvationActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldSkipSetContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invation_fast);
        fastViewModel = ViewModelProviders.of(this, viewModelFactory).get(FastInvationViewModel.class);
        binding.setViewModel(fastViewModel);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText(getString(R.string.fast_invation));
        setLeftClickListener(v -> finish());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ContactAdapter();
        adapter.setListener(contact -> fastViewModel.invite(contact));
        binding.rvContacts.setLayoutManager(layoutManager);
        binding.rvContacts.setAdapter(adapter);
        // A letter scrolls its letter row to the top.
        binding.lvLetterTitle.setCharacterListener(character -> {
            int position = adapter.findPosition(character);
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });

        fastViewModel.getContacts().observe(this, result -> {
            if (result == null) {
                return;
            }
            List<ContactInfo> contacts = result.data;
            if (!result.isSuccess()) {
                ToastUtil.showShortToast(result.message, this);
            }
            boolean empty = contacts == null || contacts.isEmpty();
            binding.viewDataEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
            if (!empty) {
                List<String> letters = new ArrayList<>();
                for (ContactInfo contact : contacts) {
                    if (contact.getItemType() == ContactInfo.ITEM_TYPE_CHARACTER) {
                        letters.add(contact.getName());
                    }
                }
                binding.lvLetterTitle.setLetters(letters);
                adapter.setContacts(contacts);
            }
        });
        // An invited contact turns to "已邀请"; the server's message is shown either way.
        fastViewModel.getInviteResult().observe(this, result -> {
            if (result != null) {
                if (result.isSuccess()) {
                    adapter.markContactInvited(result.data);
                }
                if (!TextUtils.isEmpty(result.message)) {
                    ToastUtil.showShortToast(result.message, this);
                }
            }
        });

        if (fastViewModel.getContacts().getValue() == null) {
            fastViewModel.loadContacts();
        }
    }
}
