package com.syvirio.mmzx.data.local;

import android.content.Context;

public abstract class DatabaseModule {

    /**
     * Moves a version-1 file to version 2 by adding completionRate to users and creating popular,
     * leaving existing user rows in place.
     */
    static final android.arch.b.b.a.a_2 MIGRATION_1_2 = new android.arch.b.b.a.a_2(1, 2) {
        @Override
        public void a(android.arch.b.a.b_2 database) {
            database.c("ALTER TABLE users "
                    + " ADD COLUMN completionRate TEXT");
            database.c("CREATE TABLE IF NOT EXISTS `popular` (`id` INTEGER NOT NULL, `role` INTEGER NOT NULL, `name` TEXT, `pid` INTEGER, `intro` TEXT, `img` TEXT, PRIMARY KEY(`id`))");
        }
    };

    /**
     * Opens the file named "mmzx" with MIGRATION_1_2 registered.
     */
    static AppDatabase buildDatabase(Context context) {
        return android.arch.b.b.e_2.a(context, AppDatabase.class, "mmzx")
                .a(MIGRATION_1_2)
                .a();
    }

    static UserDao provideUserDao(AppDatabase database) {
        return database.userDao();
    }

    static PopularDao providePopularDao(AppDatabase database) {
        return database.popularDao();
    }
}
