/*
 * Supplies PopularDao by asking the provided AppDatabase for it. A null result throws with the
 * message below, and create() wraps a database provider.
 */
package com.syvirio.mmzx.data.local;

public final class PopularDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  public PopularDaoFactory(javax.inject.Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public PopularDao get() {
    // The DAO is cached inside AppDatabase_Impl, so repeated calls on the same database return the
    // same instance.
    return dagger.internal.Preconditions.checkNotNull(DatabaseModule.providePopularDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PopularDao> create(javax.inject.Provider<AppDatabase> databaseProvider) {
    return new PopularDaoFactory(databaseProvider);
  }
}
