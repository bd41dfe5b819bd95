/*
 * Builds the messages tab from a pager of two child fragments under a title strip, plus a sticky
 * event-bus subscription that toggles the strip's unread mark. onViewCreated wires the pager,
 * tells the strip the starting page and only then registers; onDestroyView unregisters, so events
 * reach the fragment only while its view exists.
 */
package com.syvirio.mmzx.ui.message;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.event.UnreadMessageEvent;
import com.syvirio.mmzx.ui.BaseFragment;
import com.syvirio.mmzx.ui.adapter.MatchPagerAdapter;
import com.syvirio.mmzx.ui.widget.MessageTitlePagerStrip;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * The messages tab: the notices page and the chats page in a pager, with a red dot beside the
 * chats title while messages are unread.
 */
public class MessageFragment extends BaseFragment {

    /**
     * Kept as a field because the event handler updates it long after onViewCreated returns.
     */
    private MessageTitlePagerStrip titleStrip;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = view.findViewById(R.id.message_pager);
        titleStrip = view.findViewById(R.id.message_title_strip);

        // Page 0 gets the matching title and page 1 the chat title, the order of the strip's
        // children.
        MatchPagerAdapter adapter = new MatchPagerAdapter(getContext(), getChildFragmentManager());
        List<Class<? extends Fragment>> pages = Arrays.asList(MessagePageFragment.class, MessageListFragment.class);
        adapter.addFragmentClasses(pages);
        pager.setAdapter(adapter);
        // Syncs the strip's highlighted title with the page the pager shows once its adapter is
        // set.
        titleStrip.setInitiPosition(pager.getCurrentItem());

        // The subscriber is sticky, so the unread state posted before this tab opened shows at
        // once.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread because it touches a view; the event's flag goes straight to the
     * strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void showUnreadMsgs(UnreadMessageEvent status) {
        titleStrip.setShowUnreadFlag(status.isFlag());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in onViewCreated; without it, registering again when the view is
        // recreated would make EventBus throw for a subscriber already registered.
        EventBus.getDefault().unregister(this);
    }
}
