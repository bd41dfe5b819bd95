package com.syvirio.mmzx.data.local;

import android.content.Context;

public final class AppDatabaseFactory implements a.b.c_2 {
  private final javax.a.a_2<Context> contextProvider;

  @Override
  public Object b() {
    return get();
  }

  public AppDatabaseFactory(javax.a.a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Calls buildDatabase afresh each time, so callers wanting one shared database must keep the
   * result.
   */
  public AppDatabase get() {
    return a.b.f_2.a(DatabaseModule.buildDatabase(contextProvider.b()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.b.c_2<AppDatabase> create(javax.a.a_2<Context> contextProvider) {
    return new AppDatabaseFactory(contextProvider);
  }
}
