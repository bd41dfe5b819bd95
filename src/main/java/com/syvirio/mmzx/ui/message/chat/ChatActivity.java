/*
 * Shows a one-to-one chat screen. It waits for the user's profile, checks that the user is logged
 * in and is not chatting with themselves, and then wires a RecyclerView, a ChatAdapter and the
 * injected ChatPresenter together. Sending, deleting and copying go from the activity to the
 * presenter or the clipboard. The presenter calls back through the ChatView methods to add
 * messages, insert history, update statuses and set the peer's title. mPresenter must be set
 * before the profile callback fires, and onDestroy hands control back to the presenter so it can
 * stop its work.
 */
package com.syvirio.mmzx.ui.message.chat;

import android.arch.lifecycle.Observer;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.model.UserInfo;
import com.syvirio.mmzx.ui.BaseActivity;
import com.syvirio.mmzx.ui.adapter.ChatAdapter;
import com.syvirio.mmzx.ui.model.ChatMessage;
import com.syvirio.mmzx.ui.user.login.LoginActivity;
import com.syvirio.mmzx.util.DensityUtils;
import com.syvirio.mmzx.util.ErrorUtils;

import java.util.List;

public class ChatActivity extends BaseActivity implements ChatContract.ChatView {

    @BindView(R.id.chat_listview)
    RecyclerView mRecyclerView;

    @BindView(R.id.chat_send)
    TextView mSendBtn;

    @BindView(R.id.chat_input_text)
    EditText mEditText;

    /**
     * Set from outside by ChatActivityInjector; initChat, send and onDestroy assume it is
     * non-null.
     */
    ChatContract.ChatPresenter mPresenter;

    private ChatAdapter mAdapter;

    /**
     * Stays null when the uid extra is missing or not positive, which skips attachConversation and
     * loadUserInfo in initChat.
     */
    private String mConversationId;

    private long mUid;

    private String mConversationUser;

    /**
     * initChat reads these extras back under the same keys, "uid" and "conversation_user".
     */
    public static void start(Context context, long uid, String conversationUser) {
        Intent i = new Intent(context, ChatActivity.class);
        i.putExtra("uid", uid);
        i.putExtra("conversation_user", conversationUser);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setLeftClickListener(view -> finish());
        // The chat starts once the profile has been read, which on a cold start (e.g. from a
        // notification) is only after onCreate.
        getUserProfileData().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Removing the observer before initChat means the chat is set up only for the
                // first profile value, not again when the profile later changes.
                getUserProfileData().removeObserver(this);
                initChat();
            }
        });
    }

    void initChat() {
        // The view is attached before any load starts, so presenter callbacks have somewhere to
        // deliver.
        mPresenter.attachView(this);

        Intent i = getIntent();
        // A missing extra yields 0, which fails the uid > 0 test below.
        long uid = i.getLongExtra("uid", 0);
        if (uid > 0) {
            mConversationId = ErrorUtils.toConversationId(uid);
        }
        mUid = uid;
        mConversationUser = i.getStringExtra("conversation_user");
        if (mConversationUser != null) {
            // This title is provisional; showUserInfo replaces it when the server returns a
            // non-empty name.
            setTitleText(mConversationUser);
        }

        // 自己身份
        UserInfo userInfo = getUserProfile();
        // With no profile the user is sent to login, and this screen closes without wiring the
        // list.
        if (userInfo == null) {
            LoginActivity.start(this);
            finish();
        } else if (uid == userInfo.getUid()) {
            Toast.makeText(this, R.string.chat_tip_forbbid, Toast.LENGTH_SHORT)
                    .show();
            finish();
        } else {
            // Attaching must come before loadMessages below, because the presenter only loads
            // history once a conversation is attached; loadMessages(null) with no conversation
            // does nothing.
            if (mConversationId != null) {
                mPresenter.attachConversation(mConversationId);
                mPresenter.loadUserInfo(mConversationId);
            }
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.VERTICAL,
                    false));
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Gives every row a 12 dp gap below it.
                    outRect.set(0, 0, 0, DensityUtils.dpToPx(getApplicationContext(), 12));
                }
            });

            mAdapter = new ChatAdapter(this);
            mAdapter.setListener(new ChatAdapter.ChatMessageListener() {
                @Override
                public void onCopy(String text) {
                    ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    if (systemService != null) {
                        // The copied text is also used as the clip's label.
                        ClipData text1 = ClipData.newPlainText(text, text);
                        systemService.setPrimaryClip(text1);
                        Toast.makeText(getApplicationContext(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onDelete(String msgId) {
                    mPresenter.deleteMessage(msgId);
                }
            });
            mAdapter.setCurrentUser(userInfo);
            mRecyclerView.setAdapter(mAdapter);
            mPresenter.loadMessages(mConversationId);
            if (userInfo.getRole() == UserInfo.ROLE_BUYER) {
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @OnClick(R.id.chat_send)
    void send(View v) {
        CharSequence text = mEditText.getText();
        // Empty input is ignored. The presenter turns the text into a String before returning, so
        // clearing the field afterwards does not change the sent message.
        if (text.length() > 0) {
            mPresenter.sendMessage(text);
            mEditText.setText(null);
        }
    }

    @Override
    public void showMessages(List<ChatMessage> messages) {
        // History arrives oldest-first and goes in front of existing items; the jump, not a smooth
        // scroll, lands on the last item.
        mAdapter.prependMessages(messages);
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateMessageStatus(String msgId, int status) {
        // msgId here is the key the presenter builds from the message's local time.
        mAdapter.updateProgress(msgId, status);
    }

    @Override
    public void addMessage(ChatMessage message) {
        mAdapter.appendMessage(message);
        // New messages go at the end, and the list animates down to them.
        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void showUserInfo(ImUserInfo imUserInfo) {
        // Keeps the provisional title when the server's name is empty or null.
        if (!TextUtils.isEmpty(imUserInfo.getName())) {
            setTitleText(imUserInfo.getName());
        }
        mAdapter.setPeerUser(imUserInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter unregister its message callback, drop pending loads and forget this
        // view, so late callbacks do not touch a destroyed activity.
        mPresenter.onComplete();
    }

}
