/*
 * Binds ChatActivity's views from a layout, links the send button to the activity's send method,
 * and undoes all of this on unbind. The constructor looks up each view by id and fails on any view
 * that is missing or of the wrong type. The click listener is a debouncing one, so rapid repeat
 * taps are dropped. unbind may run only once: a second call finds target null and throws.
 */
package com.syvirio.mmzx.ui.message.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvirio.mmzx.R;

public class ChatActivity_ViewBinding implements Unbinder {
    private ChatActivity target;

    private View sendView;

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_listview, "field 'mRecyclerView'", RecyclerView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.chat_input_text, "field 'mEditText'", EditText.class);
        // The same view backs both the field and the click handler, so it is kept in sendView for
        // unbind to detach.
        view = Utils.findRequiredView(source, R.id.chat_send, "field 'mSendBtn' and method 'send'");
        target.mSendBtn = Utils.castView(view, R.id.chat_send, "field 'mSendBtn'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.send(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // Clearing target first is what lets a second unbind call be detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mEditText = null;
        target.mSendBtn = null;
        sendView.setOnClickListener(null);
        sendView = null;
    }
}
