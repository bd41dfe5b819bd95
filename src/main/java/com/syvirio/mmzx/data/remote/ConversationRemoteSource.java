/*
 * Builds the conversation list by joining the IM client's local conversations with user profiles
 * fetched through dataSource.getByIds. Profiles are cached in conversationCache, keyed by IM id,
 * and only ids missing from that cache are requested. buildConversationList fills the cache as it
 * matches users. ConversationRemoteSourceInjector sets imClient and dataSource after construction.
 */
package com.syvirio.mmzx.data.remote;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.remote.api.ConversationApi;
import com.syvirio.mmzx.ui.model.ConversationItem;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ConversationRemoteSource implements ConversationApi {

    EMClient imClient;

    /**
     * 用户属性缓存
     */
    private android.support.v4.util.ArrayMap<String, ImUserInfo> conversationCache = new android.support.v4.util.ArrayMap<>(10);

    com.syvirio.mmzx.data.network.ApiService apiService;

    ApiService dataSource;


    @Override
    public Flowable<List<ConversationItem>> getConversations() {
        // The conversations are read when getConversations is called, not on subscription, and
        // this same map is reused when the fetched profiles arrive.
        Map<String, EMConversation> all = imClient.chatManager().getAllConversations();
        List<String> userIds = new ArrayList<>(all.keySet());
        if (userIds.isEmpty()) {
            return Flowable.just(Collections.emptyList());
        } else {
            // 只请求缓存中没有的用户信息
            for (Iterator<String> iterator = userIds.iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                if (conversationCache.containsKey(key)) {
                    iterator.remove();
                }
            }
            // When every id is already cached, no request is made and the list is built from the
            // cache alone.
            if (userIds.isEmpty()) {
                List<ConversationItem> list = buildConversationList(conversationCache.values(), all);
                return Flowable.just(list);
            }
            // Fetched profiles come first, then the cached ones. A failed request reaches
            // subscribers as an error, with no fallback list.
            return dataSource.getByIds(userIds).map(users -> {
                timber.log.Timber.i("users:%s", users);
                List<ImUserInfo> al = new ArrayList<>(users);
                al.addAll(conversationCache.values());
                return buildConversationList(al, all);
            });
        }
    }

    @Override
    public Flowable<Boolean> deleteConversation(String id) {
        // The deletion runs on the subscribing thread at subscription. true also removes the
        // conversation's stored messages, and the emitted Boolean is the IM client's result.
        return Flowable.just(id).map(conversationId -> {
            return imClient.chatManager().deleteConversation(conversationId, true);
        });
    }

    /**
     * Conversations with no messages are left out, and only one-to-one chat conversations get a
     * name, icon and user type. With latest times 100, 300 and 200, the result is ordered 300,
     * 200, 100.
     */
    private List<ConversationItem> buildConversationList(Collection<ImUserInfo> users, Map<String, EMConversation> conversations) {
        List<ImUserInfo> userInfos = new ArrayList<>(users);
        List<ConversationItem> list = new ArrayList<>(conversations.size());
        for (Map.Entry<String, EMConversation> entry : conversations.entrySet()) {
            EMConversation conversation = entry.getValue();
            if (conversation.getAllMsgCount() == 0) {
                continue;
            }
            ConversationItem conversationVo = new ConversationItem();
            conversationVo.setConversationId(entry.getKey());
            conversationVo.setUnreadCount(conversation.getUnreadMsgCount());
            EMMessage emMessage = conversation.getLastMessage();
            if (emMessage.getType() == EMMessage.Type.TXT) {
                conversationVo.setLatestMsg(((EMTextMessageBody) emMessage.getBody()).getMessage());
            } else {
                // A last message that is not text is shown as a fixed placeholder.
                conversationVo.setLatestMsg("其它类型消息");
            }
            conversationVo.setLatestTime(emMessage.getMsgTime());
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                for (int i = 0; i < userInfos.size(); i++) {
                    ImUserInfo userInfo = userInfos.get(i);
                    if (userInfo == null) {
                        continue;
                    }
                    // Profiles are cached before the id comparison, so every profile scanned up to
                    // the match is kept; profiles after the match in this pass are not.
                    if (!conversationCache.containsKey(userInfo.getImId())) {
                        conversationCache.put(userInfo.getImId(), userInfo);
                    }
                    if (conversation.conversationId().equals(userInfo.getImId())) {
                        conversationVo.setUserName(userInfo.getName());
                        conversationVo.setIcon(userInfo.getHeader());
                        conversationVo.setUserType(userInfo.getUserType());
                        // Removing the matched profile shortens the scan for later conversations,
                        // so each profile names at most one conversation.
                        userInfos.remove(i);
                        break;
                    }
                }
            }
            list.add(conversationVo);
        }
        if (!list.isEmpty()) {
            // 按最后消息时间倒序
            Collections.sort(list, (left, right) -> (left.getLatestTime() == right.getLatestTime() ? 0 : left.getLatestTime() > right.getLatestTime() ? -1 : 1));
        }
        return list;
    }
}
