/*
 * Backs each record list with rows bound from NewUserRecord items through data binding. It styles
 * each row's status text by the record's state and forwards clicks on that text to an
 * InvationActionListener. The adapter hands its listener to each holder when the holder is
 * created, and bind then calls updateStatus with the item's status, beans, name and phone.
 */
package com.syvirio.mmzx.ui.profile.invationlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.NewUserRecord;
import com.syvirio.mmzx.databinding.ItemInvationRedordBinding;
import com.syvirio.mmzx.ui.adapter.BaseListAdapter;

/**
 * 邀请亲友历史记录
 */
public class InvationRecordAdapter extends BaseListAdapter {

    /**
     * This field is read only when a holder is created, so setListener must be called before the
     * list starts creating rows. Holders already made keep whatever listener they were given.
     */
    private InvationActionListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((InvationRecordViewHolder) holder, position);
    }

    InvationRecordAdapter(Context context) {
        super(context);
    }

    public InvationRecordViewHolder createHolder(ViewGroup parent, int viewType) {
        return InvationRecordViewHolder.create(LayoutInflater.from(parent.getContext()), parent, listener);
    }

    public void bindViewHolder(InvationRecordViewHolder holder, int position) {
        // Items are cast to NewUserRecord, so the list filled through the base adapter must hold
        // only that type.
        holder.bind((NewUserRecord) getItem(position));
    }

    void setListener(InvationActionListener listener) {
        this.listener = listener;
    }

    public interface InvationActionListener {
        void onActionClick(String name, String phone);
    }

    public static class InvationRecordViewHolder extends RecyclerView.ViewHolder {
        private ItemInvationRedordBinding binding;
        private final TextView statusText;
        InvationActionListener listener;

        public InvationRecordViewHolder(ItemInvationRedordBinding viewBinding, InvationActionListener listener1) {
            super(viewBinding.getRoot());
            binding = viewBinding;
            statusText = binding.firstText;
            listener = listener1;
        }

        static InvationRecordViewHolder create(LayoutInflater inflater,
                                               ViewGroup parent, InvationActionListener listener) {
            ItemInvationRedordBinding binding = ItemInvationRedordBinding.inflate(inflater, parent, false);
            return new InvationRecordViewHolder(binding, listener);
        }

        public void bind(final NewUserRecord item) {
            binding.setItem(item);
            binding.executePendingBindings();
            updateStatus(item.getStatus(), item.getBeans(), item.getNewUserName(), item.getNewUserPhone());
        }

        /**
         * There are three cases. A state other than 2 with beans "0" gets grey, 12sp, unclickable
         * text. State 2 gets clickable orange 16sp text that sends name and phone to the listener,
         * even when beans is "0". Any other state, such as 1 with beans "5", gets unclickable
         * orange 16sp text.
         */
        void updateStatus(int state, String beans, String name, String phone) {
            if (state != 2 && "0".equals(beans)) {
                statusText.setTextColor(statusText.getResources().getColor(R.color.color_grey_9e));
                statusText.setTextSize(12.0f);
                statusText.setClickable(false);
                return;
            }
            if (state == 2) {
                statusText.setClickable(true);
                statusText.setOnClickListener(v -> {
                    listener.onActionClick(name, phone);
                });
            } else {
                statusText.setClickable(false);
            }
            statusText.setTextColor(statusText.getResources().getColor(R.color.color_fb9607));
            statusText.setTextSize(16.0f);
        }
    }
}
