/*
 * Static setters that write the fragment's package-private dataSource and repository fields;
 * repository must be set before the fragment's view is created.
 */
package com.syvirio.mmzx.ui.common;

import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.remote.api.ApiService;

public final class RangeSelectFragmentInjector {
  public static void setDataSource(RangeSelectFragment fragment, CacheStore dataSource) {
    fragment.dataSource = dataSource;
  }

  public static void setRepository(RangeSelectFragment fragment, ApiService repository) {
    fragment.repository = repository;
  }
}
