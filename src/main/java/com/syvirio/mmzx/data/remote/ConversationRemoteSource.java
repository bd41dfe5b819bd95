package com.syvirio.mmzx.data.remote;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.syvirio.mmzx.data.model.ImUserInfo;
import com.syvirio.mmzx.data.remote.api.ApiService;
import com.syvirio.mmzx.data.remote.api.FavoriteApi;
import com.syvirio.mmzx.ui.model.ConversationItem;

import io.a.c_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Builds the conversation list from the chat client and fills in user details, caching them by
 * user id. Every field is set by ConversationRemoteSourceInjector, because the class has only the
 * default constructor.
 */
public class ConversationRemoteSource implements FavoriteApi {

    EMClient imClient;

    /**
     * 用户属性缓存
     */
    private android.support.v4.g.a_2<String, ImUserInfo> conversationCache = new android.support.v4.g.a_2<>(10);

    com.syvirio.mmzx.data.network.ApiService apiService;

    ApiService dataSource;


    @Override
    public c_2<List<ConversationItem>> getFavorites() {
        // The conversation ids in this map serve as the user ids to look up.
        Map<String, EMConversation> all = imClient.chatManager().getAllConversations();
        List<String> userIds = new ArrayList<>(all.keySet());
        if (userIds.isEmpty()) {
            // With no conversations, an empty list is returned without any request.
            return c_2.b(Collections.emptyList());
        } else {
            // 只请求缓存中没有的用户信息
            for (Iterator<String> iterator = userIds.iterator(); iterator.hasNext(); ) {
                String key = iterator.next();
                if (conversationCache.containsKey(key)) {
                    iterator.remove();
                }
            }
            // When every user is already cached, the list is built from the cache alone with no
            // request.
            if (userIds.isEmpty()) {
                List<ConversationItem> list = buildConversationList(conversationCache.values(), all);
                return c_2.b(list);
            }
            return dataSource.getByIds(userIds).c(users -> {
                f.a.a_2.b("users:%s", users);
                // Fetched users come first and cached ones after. A fetched entry is therefore
                // matched before a cached entry with the same id.
                List<ImUserInfo> al = new ArrayList<>(users);
                al.addAll(conversationCache.values());
                return buildConversationList(al, all);
            });
        }
    }

    @Override
    public c_2<Boolean> isFavorite(String id) {
        // The true argument also deletes the conversation's messages. The result of
        // deleteConversation is what gets emitted.
        return c_2.b(id).c(conversationId -> {
            return imClient.chatManager().deleteConversation(conversationId, true);
        });
    }

    /**
     * Conversations with no messages are skipped. As a side effect, every non-null user scanned
     * for a single chat is added to conversationCache if absent.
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
            // Only text messages show their body. Every other message type shows a fixed
            // placeholder.
            if (emMessage.getType() == EMMessage.Type.TXT) {
                conversationVo.setLastMessage(((EMTextMessageBody) emMessage.getBody()).getMessage());
            } else {
                conversationVo.setLastMessage("其它类型消息");
            }
            conversationVo.setTime(emMessage.getMsgTime());
            // Only single chats get nickname, avatar and user type; other conversation types leave
            // them unset.
            if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                for (int i = 0; i < userInfos.size(); i++) {
                    ImUserInfo userInfo = userInfos.get(i);
                    if (userInfo == null) {
                        continue;
                    }
                    if (!conversationCache.containsKey(userInfo.getUserId())) {
                        conversationCache.put(userInfo.getUserId(), userInfo);
                    }
                    if (conversation.conversationId().equals(userInfo.getUserId())) {
                        conversationVo.setNickname(userInfo.getNickname());
                        conversationVo.setAvatar(userInfo.getAvatar());
                        conversationVo.setUserType(userInfo.getUserType());
                        // Removing the match shortens the scan for later conversations, so each
                        // user fills at most one conversation.
                        userInfos.remove(i);
                        break;
                    }
                }
            }
            list.add(conversationVo);
        }
        if (!list.isEmpty()) {
            // 按最后消息时间倒序
            Collections.sort(list, (left, right) -> (left.getTime() == right.getTime() ? 0 : left.getTime() > right.getTime() ? -1 : 1));
        }
        return list;
    }
}
