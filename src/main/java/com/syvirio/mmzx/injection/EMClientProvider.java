/*
 * Factory that hands out the EMClient from AppModule.provideEMClient; create() always returns one
 * shared instance, and each get() asks AppModule again.
 */
package com.syvirio.mmzx.injection;

import com.hyphenate.chat.EMClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EMClientProvider implements Factory<EMClient> {
  private static final EMClientProvider INSTANCE = new EMClientProvider();

  @Override
  public EMClient get() {
    return provideEMClient();
  }

  public EMClient provideEMClient() {
    // A null result throws NullPointerException carrying this message instead of being returned.
    return Preconditions.checkNotNull(AppModule.provideEMClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EMClient> create() {
    return INSTANCE;
  }
}
