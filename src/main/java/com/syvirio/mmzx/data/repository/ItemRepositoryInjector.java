/*
 * Sets the package-private DAO field on an item repository that is already constructed.
 */
package com.syvirio.mmzx.data.repository;

import com.syvirio.mmzx.data.local.PopularDao;

public final class ItemRepositoryInjector {
    public static void injectLocal(ItemRepository instance, PopularDao local) {
        instance.local = local;
    }
}
