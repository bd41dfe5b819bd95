/*
 * Static setters the factory uses to fill SimpleAuthPresenter's package-private localStore and
 * companyDataSource fields after construction.
 */
package com.syvirio.mmzx.ui.company.auth;

import com.syvirio.mmzx.data.local.UserDao;
import com.syvirio.mmzx.data.remote.api.ApiService;

public final class SimpleAuthPresenter_MembersInjector {
  public static void injectLocalStore(SimpleAuthPresenter instance, UserDao localStore) {
    instance.localStore = localStore;
  }

  public static void injectCompanyDataSource(SimpleAuthPresenter instance,
      ApiService companyDataSource) {
    instance.companyDataSource = companyDataSource;
  }
}
