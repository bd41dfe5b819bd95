package com.syvirio.mmzx.data.local;

public final class PopularDaoFactory implements a.b.c_2 {
  private final javax.a.a_2<AppDatabase> databaseProvider;

  @Override
  public Object b() {
    return get();
  }

  public PopularDaoFactory(javax.a.a_2<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  /**
   * Delegates to providePopularDao each call; an AppDatabase_Impl creates its PopularDao once and
   * hands back the same instance.
   */
  public PopularDao get() {
    return a.b.f_2.a(DatabaseModule.providePopularDao(databaseProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.b.c_2<PopularDao> create(javax.a.a_2<AppDatabase> databaseProvider) {
    return new PopularDaoFactory(databaseProvider);
  }
}
