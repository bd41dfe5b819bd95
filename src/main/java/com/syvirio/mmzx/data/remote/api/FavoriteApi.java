package com.syvirio.mmzx.data.remote.api;

import com.syvirio.mmzx.ui.model.ConversationItem;

import java.util.List;

import io.reactivex.Flowable;

/**
 * isFavorite is asked per storeId and answers with a Boolean.
 */
public interface FavoriteApi {
    Flowable<List<ConversationItem>> getFavorites();
    Flowable<Boolean> isFavorite(String storeId);
}
