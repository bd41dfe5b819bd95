/*
 * Lists chat conversations, each row showing an avatar, a name, the latest message, a relative
 * time and an unread marker. Tapping a row's content area opens ChatActivity for that
 * conversation. Its delete control reports the adapter position and conversation id to an
 * OnConversationActionListener. That listener is copied into each holder when the holder is
 * created, so setOnConversationActionListener has to run before rows are first laid out.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.message.chat.ChatActivity;
import com.syvirio.mmzx.ui.model.ConversationItem;
import com.syvirio.mmzx.util.ErrorUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty; setConversations swaps in the caller's list object.
     */
    private List<ConversationItem> conversations;
    private Context context;
    private LayoutInflater inflater;

    private OnConversationActionListener listener;


    public ConversationAdapter(Context context) {
        this.context = context;
        conversations = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setConversations(List<ConversationItem> conversations) {
        this.conversations = conversations;
        notifyDataSetChanged();
    }

    @Override
    public ConversationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_conversation_list, parent, false);
        ConversationViewHolder holder = new ConversationViewHolder(view);
        // Holders keep this reference, so a listener set later never reaches holders that already
        // exist.
        holder.actionListener = listener;

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationViewHolder viewHolder = (ConversationViewHolder) holder;
        ConversationItem item = conversations.get(position);

        viewHolder.bind(item);
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    public void removeConversation(int position) {
        // Takes a 1-based position from 1 through size; position 3, for example, drops list index
        // 2. Any value outside that range does nothing.
        if (position > 0 && position <= conversations.size()) {
            conversations.remove(position - 1);
            notifyItemRemoved(position);
        }
    }

    public void setOnConversationActionListener(OnConversationActionListener listener) {
        this.listener = listener;
    }

    public interface OnConversationActionListener {
        void onConversationAction(int position, String conversationId);
    }

    /**
     * View holder
     */
    static class ConversationViewHolder extends RecyclerView.ViewHolder {

        OnConversationActionListener actionListener;
        private TextView nameView;
        private TextView messageView;
        private TextView timeView;
        private TextView newTipView;
        private ImageView iconView;
        /**
         * Holds the item last bound, which both click handlers read, so they act on whatever
         * conversation the recycled holder shows now.
         */
        private ConversationItem conversation;

        public ConversationViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.conversation_icon);
            nameView = itemView.findViewById(R.id.conversation_name);
            messageView = itemView.findViewById(R.id.conversation_msg);
            timeView = itemView.findViewById(R.id.conversation_time);
            newTipView = itemView.findViewById(R.id.conversation_new_tip);

            // The click goes on the content area rather than the whole row, which keeps the delete
            // control separate.
            itemView.findViewById(R.id.item_content).setOnClickListener(this::openChat);
            itemView.findViewById(R.id.item_action_delete).setOnClickListener(v -> {
                if (actionListener != null) {
                    final int position = getAdapterPosition();
                    // getAdapterPosition gives -1 (NO_POSITION) while the row is being removed or
                    // is not yet laid out, and such clicks are dropped.
                    if (position >= 0)
                        actionListener.onConversationAction(position, conversation.getConversationId());
                }
            });
        }

        void bind(ConversationItem item) {
            conversation = item;
            GlideHelper.getViewGlideManager(itemView).load(item.getIcon()).placeholderResId(R.drawable.default_avatar).dontAnimate().into(iconView);
            nameView.setText(item.getUserName());
            messageView.setText(item.getLatestMsg());
            // The relative text is computed at bind time, so it only changes when the row is
            // rebound.
            timeView.setText(DateUtils.getRelativeTimeSpanString(itemView.getContext(), item.getLatestTime()));
            // Only whether unread messages exist is shown, not their count; the else branch clears
            // the marker on recycled holders.
            if (item.getUnreadCount() > 0) {
                newTipView.setVisibility(View.VISIBLE);
            } else {
                newTipView.setVisibility(View.GONE);
            }
        }

        void openChat(View view) {
            // The conversation id string is turned into a long with ErrorUtils.parseLong before
            // the chat starts.
            ChatActivity.start(itemView.getContext(), ErrorUtils.parseLong(conversation.getConversationId()), conversation.getUserName());
        }
    }
}
