/*
 * Assigns the session that SplashActivity's launch task reads the role from.
 */
package com.syvirio.mmzx.ui;

import com.syvirio.mmzx.data.local.UserSession;

public final class SplashActivityInjector {
  public static void injectUserStore(SplashActivity target, UserSession userStore) {
    target.session = userStore;
  }
}
