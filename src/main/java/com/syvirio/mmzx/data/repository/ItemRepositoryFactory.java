/*
 * Builds ItemRepository instances for injection in two steps. The constructor receives the API
 * service, and the DAO is then set through ItemRepositoryInjector. Each call to get or
 * createItemRepository asks both providers again and returns a new repository.
 */
package com.syvirio.mmzx.data.repository;

import dagger.internal.Factory;

import com.syvirio.mmzx.data.local.PopularDao;
import com.syvirio.mmzx.data.network.ApiService;

import javax.inject.Provider;

public final class ItemRepositoryFactory implements Factory<ItemRepository> {
    private final Provider<ApiService> remoteProvider;
    private final Provider<PopularDao> localProvider;

    public ItemRepositoryFactory(Provider<ApiService> remoteProvider,
                                       Provider<PopularDao> localProvider) {
        this.remoteProvider = remoteProvider;
        this.localProvider = localProvider;
    }

    @Override
    public ItemRepository get() {
        return
                createItemRepository();
    }

    public ItemRepository createItemRepository() {
        ItemRepository instance =
                new ItemRepository(remoteProvider.get());
        // Without this step the repository's DAO field stays null and its local list methods fail.
        ItemRepositoryInjector.injectLocal(instance, localProvider.get());
        return instance;
    }

    public static Factory<ItemRepository> create(Provider<ApiService> remoteProvider,
                                             Provider<PopularDao> localProvider) {
        return new ItemRepositoryFactory(remoteProvider, localProvider);
    }
}
