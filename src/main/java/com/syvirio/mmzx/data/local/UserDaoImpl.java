package com.syvirio.mmzx.data.local;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.syvirio.mmzx.data.model.UserInfo;

import java.util.Set;

/**
 * DAO over the users table; each SQL string it runs is fixed in the constructor and kept in a
 * final field.
 */
@SuppressWarnings("ALL")
public class UserDaoImpl implements UserDao {
    private final android.arch.b.b.f_2 database;

    private final android.arch.b.b.c_2<UserInfo> insertAdapter;

    private final android.arch.b.b.b_2<UserInfo> deleteAdapter;

    private final android.arch.b.b.b_2<UserInfo> updateAdapter;

    private final android.arch.b.b.j updateCreditsStatement;

    private final android.arch.b.b.j updateAvatarStatement;

    private final android.arch.b.b.j updateBalanceStatement;

    private final android.arch.b.b.j updateRoleStatement;

    private final android.arch.b.b.j updateNameAuthStatement;

    private final android.arch.b.b.j deleteAllStatement;

    public UserDaoImpl(android.arch.b.b.f_2 database) {
        this.database = database;
        // INSERT OR REPLACE: a row whose uid already exists is replaced instead of rejected, so
        // insert also serves as an upsert.
        this.insertAdapter = new android.arch.b.b.c_2<UserInfo>(database) {
            @Override
            public String a() {
                return "INSERT OR REPLACE INTO `users`(`uid`,`name`,`phone`,`token`,`avatar`,`role`,`status`,`credits`,`authStatus`,`banlance`,`completionRate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Bind indices 1 to 11 follow the column list in the INSERT string; reordering either
            // side breaks the mapping.
            @Override
            public void a(android.arch.b.a.f_2 statement, UserInfo value) {
                statement.a(1, value.getUid());
                // A nullable field that is null takes the one-argument call at its index; a
                // non-null value uses the two-argument form.
                if (value.getName() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, value.getName());
                }
                if (value.getPhone() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, value.getPhone());
                }
                if (value.getToken() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, value.getToken());
                }
                if (value.getAvatar() == null) {
                    statement.a(5);
                } else {
                    statement.a(5, value.getAvatar());
                }
                // Role, status, credits, authStatus and banlance, like uid above, are bound with
                // no null check.
                statement.a(6, value.getRole());
                statement.a(7, value.getStatus());
                statement.a(8, value.getCredits());
                statement.a(9, value.getAuthStatus());
                statement.a(10, value.getBanlance());
                if (value.getCompletionRate() == null) {
                    statement.a(11);
                } else {
                    statement.a(11, value.getCompletionRate());
                }
            }
        };
        // Deletes match on uid alone; the other fields of the passed UserInfo play no part.
        this.deleteAdapter = new android.arch.b.b.b_2<UserInfo>(database) {
            @Override
            public String a() {
                return "DELETE FROM `users` WHERE `uid` = ?";
            }
        };
        // Twelve placeholders: eleven SET values in column order, then the uid for the WHERE
        // clause.
        this.updateAdapter = new android.arch.b.b.b_2<UserInfo>(database) {
            @Override
            public String a() {
                return "UPDATE OR ABORT `users` SET `uid` = ?,`name` = ?,`phone` = ?,`token` = ?,`avatar` = ?,`role` = ?,`status` = ?,`credits` = ?,`authStatus` = ?,`banlance` = ?,`completionRate` = ? WHERE `uid` = ?";
            }
        };
        // None of these statements has a WHERE clause, so each one writes every row in users.
        this.updateCreditsStatement = new android.arch.b.b.j(database) {
            @Override
            public String a() {
                return "UPDATE users SET credits = ?";
            }
        };
        this.updateAvatarStatement = new android.arch.b.b.j(database) {
            @Override
            public String a() {
                return "UPDATE users SET avatar = ?";
            }
        };
        this.updateBalanceStatement = new android.arch.b.b.j(database) {
            @Override
            public String a() {
                return "UPDATE users SET banlance = ?";
            }
        };
        this.updateRoleStatement = new android.arch.b.b.j(database) {
            @Override
            public String a() {
                return "UPDATE users SET role = ?";
            }
        };
        this.updateNameAuthStatement = new android.arch.b.b.j(database) {
            @Override
            public String a() {
                return "UPDATE users SET name=? , authStatus=?";
            }
        };
        this.deleteAllStatement = new android.arch.b.b.j(database) {
            @Override
            public String a() {
                return "DELETE FROM users";
            }
        };
    }

    /**
     * The id from the adapter is returned only after database.h() has run; database.g() runs in
     * finally on success and on failure.
     */
    @Override
    public long insert(UserInfo user) {
        database.f();
        try {
            long _result = insertAdapter.a(user);
            database.h();
            return _result;
        } finally {
            database.g();
        }
    }

    @Override
    public int countByPhone(String phone) {
        final android.arch.b.a.f_2 _stmt = updateAvatarStatement.c();
        database.f();
        try {
            if (phone == null) {
                _stmt.a(1);
            } else {
                _stmt.a(1, phone);
            }
            final int _result = _stmt.a();
            database.h();
            return _result;
        } finally {
            database.g();
            // Hands back the statement taken by c() at the top, after database.g(), even when
            // execution throws.
            updateAvatarStatement.a(_stmt);
        }
    }

    @Override
    public int countByRole(int role) {
        final android.arch.b.a.f_2 _stmt = updateBalanceStatement.c();
        database.f();
        try {
            _stmt.a(1, role);
            final int _result = _stmt.a();
            database.h();
            return _result;
        } finally {
            database.g();
            updateBalanceStatement.a(_stmt);
        }
    }

    @Override
    public int countByPhoneAndRole(String phone, int role) {
        final android.arch.b.a.f_2 _stmt = updateNameAuthStatement.c();
        database.f();
        try {
            if (phone == null) {
                _stmt.a(1);
            } else {
                _stmt.a(1, phone);
            }
            _stmt.a(2, role);
            final int _result = _stmt.a();
            database.h();
            return _result;
        } finally {
            database.g();
            updateNameAuthStatement.a(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        final android.arch.b.a.f_2 _stmt = deleteAllStatement.c();
        database.f();
        try {
            _stmt.a();
            database.h();
        } finally {
            database.g();
            deleteAllStatement.a(_stmt);
        }
    }

    @Override
    public LiveData<UserInfo> loadCurrentUser() {
        // LIMIT 1 with no ORDER BY gives at most one row, and SQLite picks which one when several
        // exist.
        final android.arch.b.b.i _statement = android.arch.b.b.i.a("SELECT * FROM users LIMIT 1", 0);
        return new android.arch.lifecycle.b_2<UserInfo>() {
            private android.arch.b.b.d_2.b_2 _observer;

            @Override
            protected UserInfo c() {
                // Created and registered only once, on the first c() call; later calls reuse it.
                if (_observer == null) {
                    // Watches the users table only; any change reported for it calls b().
                    _observer = new android.arch.b.b.d_2.b_2("users") {
                        @Override
                        public void a(Set<String> tables) {
                            b();
                        }
                    };
                    database.i().b(_observer);
                }
                final Cursor _cursor = database.a(_statement);
                try {
                    // Indices are looked up by name before any row is read, so a missing column
                    // throws IllegalArgumentException instead of yielding -1.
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
                    // An empty table yields null, not a default UserInfo.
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
                    // Closed in finally so that an exception while mapping the row does not leave
                    // the cursor open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.b();
            }
        }.a();
    }
}
