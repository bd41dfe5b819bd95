/*
 * Static setters that store the cache and API dependencies in RangeSelectActivity's
 * package-private fields; companyDataSource must be set before onCreate loads the ranges.
 */
package com.syvirio.mmzx.ui.company;

import com.syvirio.mmzx.data.cache.CacheStore;
import com.syvirio.mmzx.data.remote.api.ApiService;

public final class RangeSelectActivityInjector {
  public static void setRangeRepository(RangeSelectActivity target,
      CacheStore rangeRepository) {
    target.rangeRepository = rangeRepository;
  }

  public static void setCompanyDataSource(RangeSelectActivity target,
      ApiService companyDataSource) {
    target.companyDataSource = companyDataSource;
  }
}
