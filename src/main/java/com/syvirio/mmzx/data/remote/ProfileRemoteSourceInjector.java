/*
 * Sets the package-private localStore of a ProfileRemoteSource after construction, overwriting any
 * previous value.
 */
package com.syvirio.mmzx.data.remote;

import com.syvirio.mmzx.data.local.UserDao;

public final class ProfileRemoteSourceInjector {
  public static void injectLocalStore(ProfileRemoteSource instance, UserDao localStore) {
    instance.localStore = localStore;
  }
}
