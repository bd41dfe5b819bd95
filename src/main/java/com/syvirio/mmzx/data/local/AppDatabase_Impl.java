package com.syvirio.mmzx.data.local;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    private volatile UserDao _userDao;

    private volatile PopularDao _popularDao;

    @Override
    protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
        // The hash written into room_master_table below must equal the string passed after this
        // callback; change both together whenever the schema changes.
        final android.arch.b.b.h _openHelper = new android.arch.b.b.h(configuration, new android.arch.b.b.h.a_2(2) {
            @Override
            public void b(android.arch.b.a.b_2 _db) {
                // Column names, types and NOT NULL flags here must match the expected layout built
                // in e(), or that check throws.
                _db.c("CREATE TABLE IF NOT EXISTS `users` (`uid` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `token` TEXT, `avatar` TEXT, `role` INTEGER NOT NULL, `status` INTEGER NOT NULL, `credits` INTEGER NOT NULL, `authStatus` INTEGER NOT NULL, `banlance` INTEGER NOT NULL, `completionRate` TEXT, PRIMARY KEY(`uid`))");
                // id is AUTOINCREMENT, so the insert statement's nullif(?, 0) gives an entry with
                // id 0 a fresh row id.
                _db.c("CREATE TABLE IF NOT EXISTS `popular` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role` INTEGER NOT NULL, `name` TEXT, `pid` INTEGER, `intro` TEXT, `img` TEXT)");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on id 42 keeps exactly one hash row however often this runs.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c086987fa6fb949dd8ba29a57c07a659\")");
            }

            @Override
            public void a(android.arch.b.a.b_2 _db) {
                // IF EXISTS keeps this from failing when a table was never created.
                _db.c("DROP TABLE IF EXISTS `users`");
                _db.c("DROP TABLE IF EXISTS `popular`");
            }

            @Override
            protected void d(android.arch.b.a.b_2 _db) {
                // The loop is skipped entirely when the field is null.
                if(AppDatabase_Impl.this.b != null) {
                    for(int _i = 0, _size = AppDatabase_Impl.this.b.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.b.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void c(android.arch.b.a.b_2 _db) {
                // Stored before the calls below run, so anything they reach through the field sees
                // this _db.
                AppDatabase_Impl.this.a = _db;
                AppDatabase_Impl.this.a(_db);
                if(AppDatabase_Impl.this.b != null) {
                    for(int _i = 0, _size = AppDatabase_Impl.this.b.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.b.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void e(android.arch.b.a.b_2 _db) {
                // Expected layout of users. Per column, the boolean follows NOT NULL in the CREATE
                // statement and the int is 1 only for the primary key uid. The capacity of 11
                // equals the column count.
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsUsers = new HashMap<String, android.arch.b.b.b.a_2.a_3>(11);
                _columnsUsers.put("uid", new android.arch.b.b.b.a_2.a_3("uid", "INTEGER", true, 1));
                _columnsUsers.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", false, 0));
                _columnsUsers.put("phone", new android.arch.b.b.b.a_2.a_3("phone", "TEXT", false, 0));
                _columnsUsers.put("token", new android.arch.b.b.b.a_2.a_3("token", "TEXT", false, 0));
                _columnsUsers.put("avatar", new android.arch.b.b.b.a_2.a_3("avatar", "TEXT", false, 0));
                _columnsUsers.put("role", new android.arch.b.b.b.a_2.a_3("role", "INTEGER", true, 0));
                _columnsUsers.put("status", new android.arch.b.b.b.a_2.a_3("status", "INTEGER", true, 0));
                _columnsUsers.put("credits", new android.arch.b.b.b.a_2.a_3("credits", "INTEGER", true, 0));
                _columnsUsers.put("authStatus", new android.arch.b.b.b.a_2.a_3("authStatus", "INTEGER", true, 0));
                _columnsUsers.put("banlance", new android.arch.b.b.b.a_2.a_3("banlance", "INTEGER", true, 0));
                _columnsUsers.put("completionRate", new android.arch.b.b.b.a_2.a_3("completionRate", "TEXT", false, 0));
                // No foreign keys or indices are declared, so both sets stay empty; adding either
                // to the schema means adding it here as well.
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysUsers = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d_2> _indicesUsers = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                final android.arch.b.b.b.a_2 _infoUsers = new android.arch.b.b.b.a_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final android.arch.b.b.b.a_2 _existingUsers = android.arch.b.b.b.a_2.a(_db, "users");
                // Any mismatch with the layout read back from the file aborts opening, and the
                // message prints both layouts.
                if (! _infoUsers.equals(_existingUsers)) {
                    throw new IllegalStateException("Migration didn't properly handle users(com.syvirio.mmzx.data.entity.UserInfo).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                // Same check for popular: id is the only primary-key column, and pid is allowed to
                // be NULL.
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsPopular = new HashMap<String, android.arch.b.b.b.a_2.a_3>(6);
                _columnsPopular.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsPopular.put("role", new android.arch.b.b.b.a_2.a_3("role", "INTEGER", true, 0));
                _columnsPopular.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", false, 0));
                _columnsPopular.put("pid", new android.arch.b.b.b.a_2.a_3("pid", "INTEGER", false, 0));
                _columnsPopular.put("intro", new android.arch.b.b.b.a_2.a_3("intro", "TEXT", false, 0));
                _columnsPopular.put("img", new android.arch.b.b.b.a_2.a_3("img", "TEXT", false, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysPopular = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final HashSet<android.arch.b.b.b.a_2.d_2> _indicesPopular = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
                final android.arch.b.b.b.a_2 _infoPopular = new android.arch.b.b.b.a_2("popular", _columnsPopular, _foreignKeysPopular, _indicesPopular);
                final android.arch.b.b.b.a_2 _existingPopular = android.arch.b.b.b.a_2.a(_db, "popular");
                if (! _infoPopular.equals(_existingPopular)) {
                    throw new IllegalStateException("Migration didn't properly handle popular(com.syvirio.mmzx.data.entity.PopularInfo).\n"
                            + " Expected:\n" + _infoPopular + "\n"
                            + " Found:\n" + _existingPopular);
                }
            }
        }, "c086987fa6fb949dd8ba29a57c07a659");
        final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b).a(configuration.c).a(_openHelper).a();
        final android.arch.b.a.c_2 _db = configuration.a.a(_sqliteConfig);
        return _db;
    }

    @Override
    protected android.arch.b.b.d_2 c() {
        // Both table names are passed; keep this list in step with the CREATE statements above.
        return new android.arch.b.b.d_2(this, "users","popular");
    }

    @Override
    public UserDao userDao() {
        // Double-checked lazy creation. The volatile field lets the unlocked read skip the lock
        // once the field is set, and the second null check under the lock means only one
        // UserDaoImpl is ever built.
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public PopularDao popularDao() {
        // Same double-checked pattern as userDao(), so only one PopularDao_Impl is ever built.
        if (_popularDao != null) {
            return _popularDao;
        } else {
            synchronized(this) {
                if(_popularDao == null) {
                    _popularDao = new PopularDao_Impl(this);
                }
                return _popularDao;
            }
        }
    }
}
