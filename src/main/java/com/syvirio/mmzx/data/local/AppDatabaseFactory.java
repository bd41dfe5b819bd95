/*
 * Supplies the AppDatabase to the dependency graph by calling DatabaseModule.buildDatabase with
 * the provided Context and refusing a null result; create() is the static entry point that wraps a
 * Context provider.
 */
package com.syvirio.mmzx.data.local;

import android.content.Context;

public final class AppDatabaseFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<Context> contextProvider;

  public AppDatabaseFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public AppDatabase get() {
    // Each call builds a fresh database through buildDatabase; nothing here caches it. A null
    // result throws NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(DatabaseModule.buildDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<AppDatabase> create(javax.inject.Provider<Context> contextProvider) {
    return new AppDatabaseFactory(contextProvider);
  }
}
