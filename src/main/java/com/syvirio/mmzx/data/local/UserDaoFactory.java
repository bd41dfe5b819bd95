package com.syvirio.mmzx.data.local;

public final class UserDaoFactory implements a.b.c_2 {
  private final javax.a.a_2<AppDatabase> databaseProvider;

  @Override
  public Object b() {
    return get();
  }

  public UserDaoFactory(javax.a.a_2<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Reads the database from the provider each call; AppDatabase_Impl returns the same UserDao
   * every time.
   */
  public UserDao get() {
    return a.b.f_2.a(DatabaseModule.provideUserDao(databaseProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.b.c_2<UserDao> create(javax.a.a_2<AppDatabase> databaseProvider) {
    return new UserDaoFactory(databaseProvider);
  }
}
