/*
 * Stores and reads RoleEntry rows in the popular table. Each entry's optional ItemDetail is spread
 * across the name, pid, intro and img columns when written, and rebuilt from those columns when
 * read. Writes run inside a transaction on the shared RoomDatabase. getByRole returns LiveData
 * that queries on demand and re-queries whenever the database's invalidation tracker reports a
 * change to popular. The delete uses one compiled statement that is reused across calls and
 * acquired and released around each use.
 */
package com.syvirio.mmzx.data.local;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.syvirio.mmzx.data.model.RoleEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PopularDao_Impl implements PopularDao {
  private final android.arch.persistence.room.RoomDatabase database;

  /**
   * Binds one RoleEntry per execution of the insert statement. insertAll passes a whole list
   * through it inside a single transaction.
   */
  private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;

  private final android.arch.persistence.room.SharedSQLiteStatement deleteStatement;

  public PopularDao_Impl(android.arch.persistence.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<RoleEntry>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new key. For example, an
        // entry with id 0 becomes a new row, while an entry with id 5 replaces row 5 because of OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `popular`(`id`,`role`,`name`,`pid`,`intro`,`img`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RoleEntry value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.role);
        com.syvirio.mmzx.data.model.ItemDetail _item = value.item;
        // A null item binds NULL to all four detail columns, which is the exact case that
        // getByRole reads back as a null item.
        if (_item != null) {
          if (_item.getName() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, _item.getName());
          }
          // pid is bound as a number even when the other fields are null, so a present item always
          // leaves at least pid non-null and is rebuilt on read.
          stmt.bindLong(4, _item.getPid());
          if (_item.getIntro() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, _item.getIntro());
          }
          if (_item.getImageUrl() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _item.getImageUrl());
          }
        } else {
          stmt.bindNull(3);
          stmt.bindNull(4);
          stmt.bindNull(5);
          stmt.bindNull(6);
        }
      }
    };
    this.deleteStatement = new android.arch.persistence.room.SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes every row whose role matches the argument; zero matching rows is not an error.
        final String _query = "DELETE FROM popular WHERE role = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<RoleEntry> items) {
    // setTransactionSuccessful() is reached only if every insert returned, and endTransaction() sits in finally so it runs even when
    // an insert throws.
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(items);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteByRole(int role) {
    // The statement is taken before the transaction and handed back in finally after endTransaction(), even
    // when execution throws.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = deleteStatement.acquire();
    this.database.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, role);
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RoleEntry>> getByRole(int role) {
    // Bound once here and reused by every recomputation in compute().
    final String _sql = "SELECT * FROM popular WHERE role = ?";
    // The query object is taken here, kept for the lifetime of the LiveData and released only in
    // finalize().
    final android.arch.persistence.room.RoomSQLiteQuery _statement = android.arch.persistence.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, role);
    return new android.arch.lifecycle.ComputableLiveData<List<RoleEntry>>() {
      private android.arch.persistence.room.InvalidationTracker.Observer _observer;

      @Override
      protected List<RoleEntry> compute() {
        // The observer is created and registered only on the first compute. Its invalidate() call
        // schedules compute() to run again, so the LiveData follows every write to popular.
        if (_observer == null) {
          _observer = new android.arch.persistence.room.InvalidationTracker.Observer("popular") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered as a weak observer, so the tracker does not by itself keep this LiveData
          // alive.
          database.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = database.query(_statement);
        try {
          // Column positions are looked up by name, so the column order returned by SELECT * does
          // not matter; a missing column throws.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
          final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
          // No matching rows yields an empty list, never null.
          final List<RoleEntry> _result = new ArrayList<RoleEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoleEntry _item;
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            final com.syvirio.mmzx.data.model.ItemDetail _tmpItem;
            // An item is rebuilt unless all four detail columns are NULL. For example, name NULL,
            // pid 0, intro NULL and img NULL still produce an ItemDetail, because pid is not NULL.
            if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfIntro) && _cursor.isNull(_cursorIndexOfImg))) {
              _tmpItem = new com.syvirio.mmzx.data.model.ItemDetail();
              _tmpItem.setName(_cursor.getString(_cursorIndexOfName));
              _tmpItem.setPid(_cursor.getInt(_cursorIndexOfPid));
              _tmpItem.setIntro(_cursor.getString(_cursorIndexOfIntro));
              _tmpItem.setImg(_cursor.getString(_cursorIndexOfImg));
            }  else  {
              _tmpItem = null;
            }
            _item = new RoleEntry(_tmpRole,_tmpItem);
            // id is not a constructor argument, so it is set after the RoleEntry is built.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back once this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }
}
