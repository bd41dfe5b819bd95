package com.syvirio.mmzx;

import com.syvirio.mmzx.event.FinishEvent;
import com.syvirio.mmzx.event.ShareSuccessEvent;
import com.syvirio.mmzx.event.UnreadMessageEvent;
import com.syvirio.mmzx.ui.message.MessageFragment;
import com.syvirio.mmzx.ui.opportunity.buyer.OpportunityBuyerActivity;
import com.syvirio.mmzx.ui.user.login.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Subscriber methods known to the event bus, keyed by subscriber class.
 */
public class MmzxEventBusIndex implements org.greenrobot.eventbus.meta.SubscriberInfoIndex {
    /**
     * Filled only by the static block through putSubscriberInfo and never changed afterwards.
     */
    private static final Map<Class<?>, org.greenrobot.eventbus.meta.SubscriberInfo> subscriberInfoByClass = new HashMap<>();

    static {
        // Method names are given as strings, so renaming a subscriber method or changing its event
        // type needs this table updated too.
        putSubscriberInfo(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(MessageFragment.class, true, new org.greenrobot.eventbus.meta.SubscriberMethodInfo[]{
                new org.greenrobot.eventbus.meta.SubscriberMethodInfo("showUnreadMsgs", UnreadMessageEvent.class, ThreadMode.MAIN, 0, true)
        }));
        putSubscriberInfo(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(OpportunityBuyerActivity.class, true, new org.greenrobot.eventbus.meta.SubscriberMethodInfo[]{
                new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onShareSuccessEvent", ShareSuccessEvent.class, ThreadMode.MAIN)
        }));
        putSubscriberInfo(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(LoginActivity.class, true, new org.greenrobot.eventbus.meta.SubscriberMethodInfo[]{
                new org.greenrobot.eventbus.meta.SubscriberMethodInfo("onFinish", FinishEvent.class, ThreadMode.MAIN)
        }));
    }

    private static void putSubscriberInfo(org.greenrobot.eventbus.meta.SubscriberInfo info) {
        // Keyed by subscriber class. A second entry for the same class replaces the first.
        subscriberInfoByClass.put(info.getSubscriberClass(), info);
    }

    @Override
    public org.greenrobot.eventbus.meta.SubscriberInfo getSubscriberInfo(Class<?> eventClass) {
        org.greenrobot.eventbus.meta.SubscriberInfo info = subscriberInfoByClass.get(eventClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
