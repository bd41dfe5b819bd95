/*
 * Supplies UserDao from the provided AppDatabase. A null result throws with the message below, and
 * create() wraps a database provider.
 */
package com.syvirio.mmzx.data.local;

public final class UserDaoFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<AppDatabase> databaseProvider;

  public UserDaoFactory(javax.inject.Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public UserDao get() {
    // Returns the DAO that AppDatabase_Impl caches, so the same database always yields the same
    // instance.
    return dagger.internal.Preconditions.checkNotNull(DatabaseModule.provideUserDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserDao> create(javax.inject.Provider<AppDatabase> databaseProvider) {
    return new UserDaoFactory(databaseProvider);
  }
}
