/*
 * Implements UserDao over a Room database holding a users table. The constructor builds one
 * adapter or reusable statement per write. Each write method runs inside its own transaction, and
 * loadCurrentUser returns LiveData that queries again whenever the users table is reported
 * changed. Insert and full-row update map eleven UserInfo fields to columns by position, binding
 * NULL for absent strings. The single-column updates have no WHERE clause, so each one rewrites
 * every row, while loadCurrentUser reads only the first row.
 */
package com.syvirio.mmzx.data.local;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.syvirio.mmzx.data.model.UserInfo;

import java.util.Set;

@SuppressWarnings("ALL")
public class UserDaoImpl implements UserDao {
    /**
     * Every adapter, statement, transaction and the invalidation tracker in this class go through
     * this one database.
     */
    private final android.arch.persistence.room.RoomDatabase database;

    /**
     * INSERT OR REPLACE means that on a uniqueness conflict the old row is replaced instead of the
     * insert failing.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter<UserInfo> insertAdapter;

    /**
     * Matches rows by uid alone; no other field of the passed UserInfo affects which row is
     * deleted.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<UserInfo> deleteAdapter;

    /**
     * UPDATE OR ABORT stops the statement on a constraint conflict, and insert or update failures
     * escape as exceptions.
     */
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter<UserInfo> updateAdapter;

    /**
     * Each SharedSQLiteStatement compiles its SQL once and is reused through acquire() and
     * release(), so a method must release what it acquires.
     */
    private final android.arch.persistence.room.SharedSQLiteStatement updateCreditsStatement;

    private final android.arch.persistence.room.SharedSQLiteStatement updateAvatarStatement;

    private final android.arch.persistence.room.SharedSQLiteStatement updateBalanceStatement;

    private final android.arch.persistence.room.SharedSQLiteStatement updateRoleStatement;

    private final android.arch.persistence.room.SharedSQLiteStatement updateNameAuthStatement;

    private final android.arch.persistence.room.SharedSQLiteStatement deleteAllStatement;

    public UserDaoImpl(android.arch.persistence.room.RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new android.arch.persistence.room.EntityInsertionAdapter<UserInfo>(database) {
            @Override
            public String createQuery() {
                // The column list order fixes placeholder indexes 1 to 11 in bind below, so
                // reordering one side means reordering the other.
                return "INSERT OR REPLACE INTO `users`(`uid`,`name`,`phone`,`token`,`avatar`,`role`,`status`,`credits`,`authStatus`,`banlance`,`completionRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, UserInfo value) {
                statement.bindLong(1, value.getUid());
                // bindString does not accept null, so every nullable string column goes through a
                // bindNull branch instead.
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPhone());
                }
                if (value.getToken() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getToken());
                }
                if (value.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvatar());
                }
                statement.bindLong(6, value.getRole());
                statement.bindLong(7, value.getStatus());
                // The credits and banlance columns are filled from getCount() and getAmount()
                // here, while loadCurrentUser reads them back through setCredits and setBanlance.
                statement.bindLong(8, value.getCount());
                statement.bindLong(9, value.getAuthStatus());
                statement.bindLong(10, value.getAmount());
                if (value.getCompletionRate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCompletionRate());
                }
            }
        };
        this.deleteAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<UserInfo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `users` WHERE `uid` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, UserInfo value) {
                statement.bindLong(1, value.getUid());
            }
        };
        this.updateAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<UserInfo>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `users` SET `uid` = ?,`name` = ?,`phone` = ?,`token` = ?,`avatar` = ?,`role` = ?,`status` = ?,`credits` = ?,`authStatus` = ?,`banlance` = ?,`completionRate` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement statement, UserInfo value) {
                // The uid is bound twice, here for SET and at index 12 for WHERE, so the matched
                // row keeps its uid while every other column is overwritten.
                statement.bindLong(1, value.getUid());
                if (value.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getName());
                }
                if (value.getPhone() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPhone());
                }
                if (value.getToken() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getToken());
                }
                if (value.getAvatar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAvatar());
                }
                statement.bindLong(6, value.getRole());
                statement.bindLong(7, value.getStatus());
                statement.bindLong(8, value.getCount());
                statement.bindLong(9, value.getAuthStatus());
                statement.bindLong(10, value.getAmount());
                if (value.getCompletionRate() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCompletionRate());
                }
                statement.bindLong(12, value.getUid());
            }
        };
        this.updateCreditsStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Without a WHERE clause this sets credits on every row of users.
                return "UPDATE users SET credits = ?";
            }
        };
        this.updateAvatarStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE users SET avatar = ?";
            }
        };
        this.updateBalanceStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE users SET banlance = ?";
            }
        };
        this.updateRoleStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE users SET role = ?";
            }
        };
        this.updateNameAuthStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Writes both columns on every row in one statement; name binds to index 1 and
                // authStatus to index 2, in placeholder order.
                return "UPDATE users SET name=? , authStatus=?";
            }
        };
        this.deleteAllStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Empties the whole users table, so loadCurrentUser afterwards yields null.
                return "DELETE FROM users";
            }
        };
    }

    /**
     * The id from the adapter is returned only after database.setTransactionSuccessful() has run; database.endTransaction() runs in
     * finally on success and on failure.
     */
    @Override
    public long insert(UserInfo user) {
        database.beginTransaction();
        try {
            long _result = insertAdapter.insertAndReturnId(user);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateAvatar(String avatar) {
        // The statement is acquired before the transaction begins, and the finally block releases
        // it whether the update succeeds or throws.
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = updateAvatarStatement.acquire();
        database.beginTransaction();
        try {
            if (avatar == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, avatar);
            }
            // Returns the number of changed rows: with one stored user the result is 1, and with
            // an empty table it is 0.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            // Hands back the statement taken by acquire() at the top, after database.endTransaction(), even when
            // execution throws.
            updateAvatarStatement.release(_stmt);
        }
    }

    @Override
    public int updateBalance(int balance) {
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = updateBalanceStatement.acquire();
        database.beginTransaction();
        try {
            // The int balance is widened to a long for binding; any int value fits.
            _stmt.bindLong(1, balance);
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateBalanceStatement.release(_stmt);
        }
    }

    @Override
    public int updateNameAndAuthStatus(String name, int authStatus) {
        // A null name writes SQL NULL into name on every row rather than leaving it unchanged.
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = updateNameAuthStatement.acquire();
        database.beginTransaction();
        try {
            if (name == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindString(1, name);
            }
            _stmt.bindLong(2, authStatus);
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            updateNameAuthStatement.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // The deleted-row count is discarded because this method returns nothing.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<UserInfo> loadCurrentUser() {
        // The query takes zero bind arguments. It is taken from Room's pool and given back only in
        // finalize() below.
        final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire("SELECT * FROM users LIMIT 1", 0);
        // compute() runs again each time invalidate() is called, and each run pushes a new value
        // to the returned LiveData.
        return new android.arch.lifecycle.ComputableLiveData<UserInfo>() {
            private android.arch.persistence.room.InvalidationTracker.Observer _observer;

            @Override
            protected UserInfo compute() {
                // Created and registered only once, on the first compute() call; later calls reuse it.
                if (_observer == null) {
                    // Watches the users table only; any change reported for it calls invalidate().
                    _observer = new android.arch.persistence.room.InvalidationTracker.Observer("users") {
                        @Override
                        public void onInvalidated(Set<String> tables) {
                            invalidate();
                        }
                    };
                    // The tracker holds the observer only weakly, so the registration by itself
                    // does not keep this LiveData reachable.
                    database.getInvalidationTracker().addWeakObserver(_observer);
                }
                final Cursor _cursor = database.query(_statement);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the users schema
                    // lacks any of these columns.
                    final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
                    final int _cursorIndexOfToken = _cursor.getColumnIndexOrThrow("token");
                    final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
                    final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
                    final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
                    final int _cursorIndexOfCredits = _cursor.getColumnIndexOrThrow("credits");
                    final int _cursorIndexOfAuthStatus = _cursor.getColumnIndexOrThrow("authStatus");
                    final int _cursorIndexOfBanlance = _cursor.getColumnIndexOrThrow("banlance");
                    final int _cursorIndexOfCompletionRate = _cursor.getColumnIndexOrThrow("completionRate");
                    final UserInfo _result;
                    // Only the first row is mapped; an empty table gives null, so observers must
                    // handle a missing user.
                    if (_cursor.moveToFirst()) {
                        _result = new UserInfo();
                        _result.setUid(_cursor.getLong(_cursorIndexOfUid));
                        _result.setName(_cursor.getString(_cursorIndexOfName));
                        _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
                        _result.setToken(_cursor.getString(_cursorIndexOfToken));
                        _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                        _result.setRole(_cursor.getInt(_cursorIndexOfRole));
                        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
                        _result.setCredits(_cursor.getInt(_cursorIndexOfCredits));
                        _result.setAuthStatus(_cursor.getInt(_cursorIndexOfAuthStatus));
                        _result.setBanlance(_cursor.getInt(_cursorIndexOfBanlance));
                        _result.setCompletionRate(_cursor.getString(_cursorIndexOfCompletionRate));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when reading a column throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query once this LiveData source is garbage-collected.
                _statement.release();
            }
        }.getLiveData();
    }
}
