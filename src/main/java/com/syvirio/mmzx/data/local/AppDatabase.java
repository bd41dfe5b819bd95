/*
 * Room database base type giving access to UserDao and PopularDao.
 */
package com.syvirio.mmzx.data.local;

public abstract class AppDatabase extends android.arch.persistence.room.RoomDatabase {
    public abstract UserDao userDao();

    public abstract PopularDao popularDao();
}
