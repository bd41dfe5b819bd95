/*
 * Builds the single AppDatabase file "mmzx" with the version 1 to 2 migration, and exposes its two
 * DAOs for the factories in this package. MIGRATION_1_2 adds the nullable completionRate column to
 * users and creates popular, which brings a version 1 file in line with the layout that
 * validateMigration expects.
 */
package com.syvirio.mmzx.data.local;

import android.content.Context;

public abstract class DatabaseModule {

    static final android.arch.persistence.room.migration.Migration MIGRATION_1_2 = new android.arch.persistence.room.migration.Migration(1, 2) {
        @Override
        public void migrate(android.arch.persistence.db.SupportSQLiteDatabase database) {
            // The added column is TEXT with no NOT NULL, which matches the nullable completionRate
            // entry that validateMigration expects.
            database.execSQL("ALTER TABLE users "
                    + " ADD COLUMN completionRate TEXT");
            database.execSQL("CREATE TABLE IF NOT EXISTS `popular` (`id` INTEGER NOT NULL, `role` INTEGER NOT NULL, `name` TEXT, `pid` INTEGER, `intro` TEXT, `img` TEXT, PRIMARY KEY(`id`))");
        }
    };

    static AppDatabase buildDatabase(Context context) {
        // Only the 1 to 2 migration is registered, and no fallback is configured on this builder.
        return android.arch.persistence.room.Room.databaseBuilder(context, AppDatabase.class, "mmzx")
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    static UserDao provideUserDao(AppDatabase database) {
        return database.userDao();
    }

    static PopularDao providePopularDao(AppDatabase database) {
        return database.popularDao();
    }
}
