package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.ui.model.ConversationItem;

import java.util.List;

import io.a.c_2;

/**
 * isFavorite is asked per storeId and answers with a Boolean.
 */
public interface FavoriteApi {
    c_2<List<ConversationItem>> getFavorites();
    c_2<Boolean> isFavorite(String storeId);
}
