/*
 * Backs AppDatabase with an SQLite open helper that creates, checks and opens the users and
 * popular tables at schema version 2, and hands out one lazily built UserDao and PopularDao per
 * instance. Room's base class calls createOpenHelper and createInvalidationTracker. The delegate's
 * callbacks then run when the file is created, when it is opened and after migrations. onOpen
 * stores the live database and starts invalidation tracking before any registered callbacks run.
 * clearAllTables empties both tables in one transaction and then compacts the file. The DAOs
 * receive this instance and use its transactions and its tracker.
 */
package com.syvirio.mmzx.data.local;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO written inside the synchronized block in userDao() is seen by threads
     * that take the unlocked fast path.
     */
    private volatile UserDao _userDao;

    private volatile PopularDao _popularDao;

    @Override
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
        // The 2 passed to the delegate is the schema version, which is the target of MIGRATION_1_2
        // in DatabaseModule. The hash string given here and the one inserted into
        // room_master_table are the same literal, and they must stay identical, because the helper
        // compares the stored hash with this one when the database opens.
        final android.arch.persistence.room.RoomOpenHelper _openHelper = new android.arch.persistence.room.RoomOpenHelper(configuration, new android.arch.persistence.room.RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Column names, types and NOT NULL flags here must match the expected layout built
                // in validateMigration(), or that check throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`uid` INTEGER NOT NULL, `name` TEXT, `phone` TEXT, `token` TEXT, `avatar` TEXT, `role` INTEGER NOT NULL, `status` INTEGER NOT NULL, `credits` INTEGER NOT NULL, `authStatus` INTEGER NOT NULL, `banlance` INTEGER NOT NULL, `completionRate` TEXT, PRIMARY KEY(`uid`))");
                // AUTOINCREMENT on id works with the nullif(?, 0) in PopularDao_Impl's insert, so
                // a RoleEntry whose id is 0 gets a new id.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `popular` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `role` INTEGER NOT NULL, `name` TEXT, `pid` INTEGER, `intro` TEXT, `img` TEXT)");
                // room_master_table holds a single row with id 42 that records the schema hash.
                // INSERT OR REPLACE keeps it at that one row across repeated creates.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c086987fa6fb949dd8ba29a57c07a659\")");
            }

            @Override
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Only the two entity tables are dropped, and room_master_table is left alone.
                _db.execSQL("DROP TABLE IF EXISTS `users`");
                _db.execSQL("DROP TABLE IF EXISTS `popular`");
            }

            @Override
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // mCallbacks may be null when no callbacks were added to the builder, so it is
                // checked before the loop.
                if(AppDatabase_Impl.this.mCallbacks != null) {
                    for(int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // mDatabase is assigned and the invalidation tracker is set up before the
                // callbacks run, so a callback that queries or writes already sees a working
                // database and tracker.
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if(AppDatabase_Impl.this.mCallbacks != null) {
                    for(int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Builds the expected layout of each table and compares it with what is actually
                // on disk. A mismatch throws IllegalStateException with both the expected and the
                // found descriptions, so a migration that left the schema wrong stops the open
                // instead of running against the wrong columns.
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsUsers = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(11);
                // The Column arguments are name, declared type, NOT NULL flag and primary-key
                // position. For example, uid is INTEGER, NOT NULL, and position 1 of the key,
                // while name is nullable with position 0, meaning it is not part of the key.
                _columnsUsers.put("uid", new android.arch.persistence.room.util.TableInfo.Column("uid", "INTEGER", true, 1));
                _columnsUsers.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsUsers.put("phone", new android.arch.persistence.room.util.TableInfo.Column("phone", "TEXT", false, 0));
                _columnsUsers.put("token", new android.arch.persistence.room.util.TableInfo.Column("token", "TEXT", false, 0));
                _columnsUsers.put("avatar", new android.arch.persistence.room.util.TableInfo.Column("avatar", "TEXT", false, 0));
                _columnsUsers.put("role", new android.arch.persistence.room.util.TableInfo.Column("role", "INTEGER", true, 0));
                _columnsUsers.put("status", new android.arch.persistence.room.util.TableInfo.Column("status", "INTEGER", true, 0));
                _columnsUsers.put("credits", new android.arch.persistence.room.util.TableInfo.Column("credits", "INTEGER", true, 0));
                _columnsUsers.put("authStatus", new android.arch.persistence.room.util.TableInfo.Column("authStatus", "INTEGER", true, 0));
                _columnsUsers.put("banlance", new android.arch.persistence.room.util.TableInfo.Column("banlance", "INTEGER", true, 0));
                _columnsUsers.put("completionRate", new android.arch.persistence.room.util.TableInfo.Column("completionRate", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesUsers = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoUsers = new android.arch.persistence.room.util.TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
                final android.arch.persistence.room.util.TableInfo _existingUsers = android.arch.persistence.room.util.TableInfo.read(_db, "users");
                // TableInfo.read takes the table's real columns, foreign keys and indices. Both
                // sets are empty here, so an extra index on disk would also fail the equality
                // check.
                if (! _infoUsers.equals(_existingUsers)) {
                    throw new IllegalStateException("Migration didn't properly handle users(com.syvirio.mmzx.data.entity.UserInfo).\n"
                            + " Expected:\n" + _infoUsers + "\n"
                            + " Found:\n" + _existingUsers);
                }
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsPopular = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(6);
                _columnsPopular.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsPopular.put("role", new android.arch.persistence.room.util.TableInfo.Column("role", "INTEGER", true, 0));
                _columnsPopular.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
                _columnsPopular.put("pid", new android.arch.persistence.room.util.TableInfo.Column("pid", "INTEGER", false, 0));
                _columnsPopular.put("intro", new android.arch.persistence.room.util.TableInfo.Column("intro", "TEXT", false, 0));
                _columnsPopular.put("img", new android.arch.persistence.room.util.TableInfo.Column("img", "TEXT", false, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysPopular = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesPopular = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
                final android.arch.persistence.room.util.TableInfo _infoPopular = new android.arch.persistence.room.util.TableInfo("popular", _columnsPopular, _foreignKeysPopular, _indicesPopular);
                final android.arch.persistence.room.util.TableInfo _existingPopular = android.arch.persistence.room.util.TableInfo.read(_db, "popular");
                if (! _infoPopular.equals(_existingPopular)) {
                    throw new IllegalStateException("Migration didn't properly handle popular(com.syvirio.mmzx.data.entity.PopularInfo).\n"
                            + " Expected:\n" + _infoPopular + "\n"
                            + " Found:\n" + _existingPopular);
                }
            }
        }, "c086987fa6fb949dd8ba29a57c07a659");
        // Sets the helper's callback to _openHelper so that create, open and upgrade all pass
        // through the delegate above. The file name comes from the configuration, which
        // DatabaseModule builds as "mmzx".
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        final android.arch.persistence.db.SupportSQLiteOpenHelper _db = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _db;
    }

    @Override
    protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
        // Lists the tables whose writes are tracked. The observer on "popular" in
        // PopularDao_Impl.getByRole depends on that name being listed here.
        return new android.arch.persistence.room.InvalidationTracker(this, "users","popular");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, because the deletes, checkpoint and VACUUM below
        // block.
        super.assertNotMainThread();
        final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Both DELETEs commit together or not at all.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `users`");
            _db.execSQL("DELETE FROM `popular`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run after endTransaction in finally. VACUUM cannot run
            // inside a transaction, so when this call is nested in an outer transaction,
            // inTransaction() is still true and the compaction is skipped.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public UserDao userDao() {
        // Double-checked locking: the unlocked read returns quickly once the DAO exists, and the
        // second check under the lock ensures that only one UserDaoImpl is ever assigned.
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
