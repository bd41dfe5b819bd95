/*
 * Feeds a RecyclerView with chat messages, using a right-hand layout for sent messages and a
 * left-hand one for received ones. The adapter owns the message list. prependMessages puts older
 * history at the front, appendMessage adds at the end, updateProgress changes a send status in
 * place, and a row's long-press menu can remove an entry. Each holder reports menu choices through
 * a MenuActionListener built in onCreateViewHolder, which maps the position onto the list and
 * forwards copy or delete to the outside ChatMessageListener. Avatars come from currentUser for
 * sent rows and peerUser for received rows; while neither is set, the url handed to Glide is null.
 */
package com.syvirio.mmzx.ui.adapter;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.GlideHelper;
import com.syvirio.mmzx.ui.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holders index this list by adapter position, so each change made here is followed by a
     * notify call.
     */
    private List<ChatMessage> messages;

    private Context context;
    private LayoutInflater inflater;

    /**
     * While this is null, long-press menu choices do nothing, and that includes the local removal
     * on delete.
     */
    private ChatMessageListener listener;
    /**
     * Supplies the avatar for sent messages.
     */
    private UserInfo currentUser;
    /**
     * Supplies the header image for received messages.
     */
    private ImUserInfo peerUser;

    public ChatAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        messages = new ArrayList<>();
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1, which getItemViewType returns for sent messages, picks the right-hand
        // layout; any other value, including 2 for received, gets the left-hand one.
        int layoutRes = viewType == 1 ? R.layout.item_chat_right : R.layout.item_chat_left;
        View view = inflater.inflate(layoutRes, parent, false);
        MessageViewHolder holder = new MessageViewHolder(view);
        // There is one listener per holder, and it receives the position at click time rather than
        // at creation, so it stays correct after the holder is recycled.
        holder.actionListener = new MenuActionListener() {
            @Override
            public void onMenuAction(int menuId, int position) {
                // NO_POSITION means the row is already gone or is being removed, so the click is
                // dropped.
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    ChatMessage chatMessage = messages.get(position);
                    // Ids 0 and 1 are the codes MessageViewHolder sends for copy and delete.
                    if (menuId == 0) {
                        listener.onCopy(chatMessage.getContent());
                    } else if (menuId == 1) {
                        // The listener is told first, then the entry leaves the list and only this
                        // row's removal is notified.
                        listener.onDelete(chatMessage.getMsgId());
                        messages.remove(position);
                        notifyItemRemoved(position);
                    }
                }
            }
        };
        return holder;
    }

    public void setPeerUser(ImUserInfo peerUser) {
        this.peerUser = peerUser;
        // A full refresh is needed because every received row shows the peer's image.
        notifyDataSetChanged();
    }

    public void setCurrentUser(UserInfo currentUser) {
        // Unlike setPeerUser this does not refresh, so only rows bound afterwards pick up the new
        // avatar.
        this.currentUser = currentUser;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MessageViewHolder instances.
        bindMessage((MessageViewHolder) holder, position);
    }

    public void setListener(ChatMessageListener listener) {
        this.listener = listener;
    }

    private void bindMessage(MessageViewHolder holder, int position) {
        ChatMessage msg = messages.get(position);

        // 1. bind icon
        String url = null;
        // Sent messages use the local user's avatar. Received ones, and sent ones while
        // currentUser is unset, fall through to peerUser's header if it is present.
        if (msg.isSent() && currentUser != null) {
            url = currentUser.getAvatar();
        } else if (peerUser != null) {
            url = peerUser.getHeader();
        }
        GlideHelper.getAppGlideManager(context).load(url).placeholderResId(R.drawable.default_avatar).dontAnimate().into(holder.iconView);

        // 2. bind time
        long now = System.currentTimeMillis();
        boolean isMoreThan2Minutes;
        // The first row always shows its time.
        if (position == 0) {
            isMoreThan2Minutes = true;
        } else {
            ChatMessage lastMsg = messages.get(position - 1);
            long intervalFromLastMsg = msg.getMsgTime() - lastMsg.getMsgTime();
            // A label shows only if this message is more than 120000 ms after the previous one.
            // Previous at 09:57:00 and this at 10:00:00 gives 180000, so it shows; 10:02:00 after
            // 10:00:00 gives exactly 120000, which is not greater, so it hides.
            isMoreThan2Minutes = intervalFromLastMsg > 2 * 60 * 1000;
        }
        if (isMoreThan2Minutes) {
            long time = msg.getMsgTime();
            int flag;
            // Today's messages show the clock time only, those under 364 days old add the date,
            // and older ones add the year.
            if (DateUtils.isToday(time)) {
                flag = DateUtils.FORMAT_SHOW_TIME;
            } else {
                // 364 * 24 * 3600 is 31449600, which fits in int; the final 1000L makes the
                // product long before it reaches 31449600000 ms, past the int range.
                if (now - time < 364 * 24 * 3600 * 1000L) {
                    flag = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE;
                } else {
                    flag = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR;
                }
            }
            holder.timeView.setText(DateUtils.formatDateTime(context, msg.getMsgTime(), flag));
            holder.timeView.setVisibility(View.VISIBLE);
        } else {
            // The explicit else is needed because a recycled holder may still carry a visible
            // label from an earlier row.
            holder.timeView.setVisibility(View.GONE);
        }

        // 3. bind content
        holder.contentView.setText(msg.getContent());

        // 4. bind progress and error view
        if (msg.isSent()) {
            // Status 0 shows the unread icon, 1 shows the spinner, 2 the error icon and 3 the read
            // icon. Any other value leaves both views as the recycled holder had them.
            switch (msg.getStatus()) {
                case 0:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setImageResource(R.drawable.ic_status_unread);
                    break;
                case 1:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the icon's space, so the bubble does not shift while the
                    // message is sending.
                    holder.statusView.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusView.setImageResource(R.drawable.ic_error_alert);
                    break;
                case 3:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setImageResource(R.drawable.ic_status_read);
                    break;
            }
        }
    }

    public void prependMessages(List<ChatMessage> msgs) {
        if (msgs != null && !msgs.isEmpty()) {
            // Older history goes in at index 0 and the whole list is redrawn, since every existing
            // position shifts. Null or empty input changes nothing.
            messages.addAll(0, msgs);
            notifyDataSetChanged();
        }
    }

    public void appendMessage(ChatMessage msg) {
        if (msg != null) {
            messages.add(msg);
            // The new message always sits at the last index.
            notifyItemInserted(messages.size() - 1);
        }
    }

    // Updates the status of the newest message with the given local id.
    public void updateProgress(String localId, int status) {
        // Scans backwards from the end and stops at the first hit. localId is compared with each
        // message's getLocalTime(), so it must not be null; no match changes nothing.
        int index = messages.size() - 1;
        while (index >= 0) {
            ChatMessage msg = messages.get(index);
            if (localId.equals(msg.getLocalTime())) {
                msg.setStatus(status);
                notifyItemChanged(index);
                break;
            }
            index--;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        ChatMessage msg = messages.get(position);
        // The values 1 for sent and 2 for received are what onCreateViewHolder checks.
        return msg.isSent() ? 1 : 2;
    }

    /**
     * Outside callback for the two long-press actions; the adapter removes deleted rows itself
     * after onDelete.
     */
    public interface ChatMessageListener {
        void onCopy(String content);

        void onDelete(String msgId);
    }

    /**
     * Bridges holder to adapter: menuId 0 is copy and 1 is delete, and position is the adapter
     * position at click time.
     */
    interface MenuActionListener {
        void onMenuAction(int menuId, int position);
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {

        /**
         * Assigned by the adapter right after construction.
         */
        MenuActionListener actionListener;
        ImageView iconView;
        TextView contentView;
        ImageView statusView;
        ProgressBar progressBar;
        TextView timeView;
        /**
         * Created on the first long-press and reused on later ones.
         */
        PopupMenu contextMenu;

        MessageViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.chat_icon);
            contentView = itemView.findViewById(R.id.chat_text);
            statusView = itemView.findViewById(R.id.chat_status);
            progressBar = itemView.findViewById(R.id.chat_porgress);
            timeView = itemView.findViewById(R.id.chat_time);
            itemView.setOnLongClickListener(v -> {
                if (contextMenu == null) {
                    contextMenu = createContextMenu();
                }
                contextMenu.show();
                // Returning true consumes the long-press.
                return true;
            });
        }

        private PopupMenu createContextMenu() {
            // Anchored to the message text so the menu opens at the bubble.
            PopupMenu popupMenu = new PopupMenu(itemView.getContext(), contentView, Gravity.NO_GRAVITY);
            popupMenu.inflate(R.menu.menu_chatmsg);
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                if (actionListener != null) {
                    // Read at click time; this may be NO_POSITION, which the adapter-side listener
                    // checks.
                    int position = getAdapterPosition();
                    switch (menuItem.getItemId()) {
                        case R.id.menu_action_copy:
                            actionListener.onMenuAction(0, position);
                            return true;
                        case R.id.menu_action_delete:
                            actionListener.onMenuAction(1, position);
                            return true;
                    }
                }
                // Unknown items, or a missing listener, leave the click unhandled.
                return false;
            });
            return popupMenu;
        }
    }
}
