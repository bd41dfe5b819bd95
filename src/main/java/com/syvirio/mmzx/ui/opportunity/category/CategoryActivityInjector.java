/*
 * Static setters that store the given repositories in CategoryActivity's package-private fields,
 * replacing any value set before.
 */
package com.syvirio.mmzx.ui.opportunity.category;

import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.remote.api.ApiService;

public final class CategoryActivityInjector {

    public static void setCityRepository(CategoryActivity activity, CacheStore cityRepository) {
        activity.cityRepository = cityRepository;
    }

    public static void setCategoryRepository(CategoryActivity activity, ApiService categoryRepository) {
        activity.categoryRepository = categoryRepository;
    }

}
