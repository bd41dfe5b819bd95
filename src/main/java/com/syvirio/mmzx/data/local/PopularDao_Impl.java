package com.syvirio.mmzx.data.local;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.syvirio.mmzx.data.model.RoleEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PopularDao_Impl implements PopularDao {
  private final android.arch.b.b.f_2 database;

  private final android.arch.b.b.c_2 insertionAdapter;

  private final android.arch.b.b.j deleteStatement;

  public PopularDao_Impl(android.arch.b.b.f_2 database) {
    this.database = database;
    this.insertionAdapter = new android.arch.b.b.c_2<RoleEntry>(database) {
      @Override
      public String a() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a new id; a nonzero id
        // replaces the existing row.
        return "INSERT OR REPLACE INTO `popular`(`id`,`role`,`name`,`pid`,`intro`,`img`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f_2 stmt, RoleEntry value) {
        stmt.a(1, value.id);
        stmt.a(2, value.role);
        // A null item writes NULL to all four detail columns, and getByRole reads such a row back
        // with a null item.
        com.syvirio.mmzx.data.model.ItemDetail _item = value.item;
        if (_item != null) {
          if (_item.a() == null) {
            stmt.a(3);
          } else {
            stmt.a(3, _item.a());
          }
          stmt.a(4, _item.b());
          if (_item.c() == null) {
            stmt.a(5);
          } else {
            stmt.a(5, _item.c());
          }
          if (_item.d() == null) {
            stmt.a(6);
          } else {
            stmt.a(6, _item.d());
          }
        } else {
          stmt.a(3);
          stmt.a(4);
          stmt.a(5);
          stmt.a(6);
        }
      }
    };
    this.deleteStatement = new android.arch.b.b.j(database) {
      @Override
      public String a() {
        final String _query = "DELETE FROM popular WHERE role = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<RoleEntry> items) {
    // h() is reached only if every insert returned, and g() sits in finally so it runs even when
    // an insert throws.
    this.database.f();
    try {
      insertionAdapter.a(items);
      this.database.h();
    } finally {
      this.database.g();
    }
  }

  @Override
  public void deleteByRole(int role) {
    // The statement is taken before the transaction and handed back in finally after g(), even
    // when execution throws.
    final android.arch.b.a.f_2 _stmt = deleteStatement.c();
    this.database.f();
    try {
      int _argIndex = 1;
      _stmt.a(_argIndex, role);
      _stmt.a();
      this.database.h();
    } finally {
      this.database.g();
      deleteStatement.a(_stmt);
    }
  }

  @Override
  public LiveData<List<RoleEntry>> getByRole(int role) {
    // Bound once here and reused by every recomputation in c().
    final String _sql = "SELECT * FROM popular WHERE role = ?";
    final android.arch.b.b.i _statement = android.arch.b.b.i.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, role);
    return new android.arch.lifecycle.b_2<List<RoleEntry>>() {
      private android.arch.b.b.d_2.b_2 _observer;

      @Override
      protected List<RoleEntry> c() {
        // The null check registers the popular observer on the first computation only, never
        // again.
        if (_observer == null) {
          _observer = new android.arch.b.b.d_2.b_2("popular") {
            @Override
            public void a(Set<String> tables) {
              b();
            }
          };
          database.i().b(_observer);
        }
        final Cursor _cursor = database.a(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfRole = _cursor.getColumnIndexOrThrow("role");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
          final int _cursorIndexOfImg = _cursor.getColumnIndexOrThrow("img");
          final List<RoleEntry> _result = new ArrayList<RoleEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoleEntry _item;
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            final com.syvirio.mmzx.data.model.ItemDetail _tmpItem;
            // An item is built unless all four detail columns are NULL, which mirrors how the
            // adapter stores a null item.
            if (! (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPid) && _cursor.isNull(_cursorIndexOfIntro) && _cursor.isNull(_cursorIndexOfImg))) {
              _tmpItem = new com.syvirio.mmzx.data.model.ItemDetail();
              _tmpItem.a(_cursor.getString(_cursorIndexOfName));
              _tmpItem.a(_cursor.getInt(_cursorIndexOfPid));
              _tmpItem.b(_cursor.getString(_cursorIndexOfIntro));
              _tmpItem.c(_cursor.getString(_cursorIndexOfImg));
            }  else  {
              _tmpItem = null;
            }
            _item = new RoleEntry(_tmpRole,_tmpItem);
            // Set after construction because the constructor takes only role and item.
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
        _statement.b();
      }
    }.a();
  }
}
