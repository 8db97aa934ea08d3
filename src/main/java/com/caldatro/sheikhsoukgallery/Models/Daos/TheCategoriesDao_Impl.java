/*
 * Runs each operation of the categories DAO against one RoomDatabase. The constructor builds the
 * insert, update and delete adapters and the shared truncate statement once, and every write runs
 * inside its own transaction. The LiveData reads bind their arguments up front, then give a
 * Callable to the invalidation tracker, which re-runs the same bound query when TheCategories
 * changes. The instant read queries on the calling thread and releases its statement at once.
 * Every read maps a row the same way: category_id as an int, and the five text columns with SQL
 * NULL kept as Java null.
 */
package com.caldatro.sheikhsoukgallery.Models.Daos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheCategories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the TheCategories table, in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TheCategoriesDao_Impl implements TheCategoriesDao {
  // Shared by all adapters and queries; it supplies the transactions and the invalidation tracker
  // used by the LiveData reads.
  private final RoomDatabase __db;

  // Writes all six columns with INSERT OR IGNORE.
  private final EntityInsertionAdapter<TheCategories> __insertionAdapterOfTheCategories;

  // Matches rows by category_id only; no other field of the passed object is read.
  private final EntityDeletionOrUpdateAdapter<TheCategories> __deletionAdapterOfTheCategories;

  // Binds seven arguments: the six new column values, then the key again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TheCategories> __updateAdapterOfTheCategories;

  // One prepared DELETE reused across truncate calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TheCategoriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheCategories = new EntityInsertionAdapter<TheCategories>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind indices 1 to 6 below, so a column added or moved must
        // change both together.
        return "INSERT OR IGNORE INTO `TheCategories` (`category_id`,`created_at`,`updated_at`,`deleted_at`,`category_title`,`image_link`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCategories value) {
        // category_id is a primitive int and is bound directly; each text field is checked so a
        // Java null is stored as SQL NULL.
        stmt.bindLong(1, value.getCategory_id());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleted_at());
        }
        if (value.getCategory_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_title());
        }
        if (value.getImage_link() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_link());
        }
      }
    };
    this.__deletionAdapterOfTheCategories = new EntityDeletionOrUpdateAdapter<TheCategories>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so an object holding stale field values still deletes the row
        // with its id.
        return "DELETE FROM `TheCategories` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCategories value) {
        stmt.bindLong(1, value.getCategory_id());
      }
    };
    this.__updateAdapterOfTheCategories = new EntityDeletionOrUpdateAdapter<TheCategories>(__db) {
      @Override
      public String createQuery() {
        // Indices 1 and 7 both come from getCategory_id, so the key is rewritten with its own
        // value; if no row has that id, nothing changes.
        return "UPDATE OR ABORT `TheCategories` SET `category_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`category_title` = ?,`image_link` = ? WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCategories value) {
        stmt.bindLong(1, value.getCategory_id());
        if (value.getCreated_at() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreated_at());
        }
        if (value.getUpdated_at() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdated_at());
        }
        if (value.getDeleted_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleted_at());
        }
        if (value.getCategory_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_title());
        }
        if (value.getImage_link() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage_link());
        }
        // The WHERE argument, the same value as index 1.
        stmt.bindLong(7, value.getCategory_id());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed.
        final String _query = "Delete From TheCategories";
        return _query;
      }
    };
  }

  @Override
  public void insert(TheCategories theCategories) {
    // Room's guard against calling this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheCategories.insert(theCategories);
      // Marks the transaction successful only if the insert returned; an exception skips this line
      // and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheCategories theCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Affects zero rows without error when the id is not stored.
      __deletionAdapterOfTheCategories.handle(theCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheCategories theCategories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id with no stored row updates nothing.
      __updateAdapterOfTheCategories.handle(theCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in the outer finally, so the shared statement
    // is returned even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public LiveData<TheCategories> getTheCategoriesById(int theCategoriesId) {
    // Repeats the @Query text, with ? in place of the named parameter.
    final String _sql = "Select * From TheCategories Where category_id = ? Limit 1";
    // Takes a pooled query with room for one argument; it stays bound for as long as the LiveData
    // lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theCategoriesId);
    // The tracker watches the TheCategories table name; false means the Callable runs without a
    // wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCategories"}, false, new Callable<TheCategories>() {
      @Override
      public TheCategories call() throws Exception {
        // false asks for the cursor as it comes, not a copy; null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once by name; a missing column throws before any row is
          // read.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
          final TheCategories _result;
          // LIMIT 1 allows at most one row; with none, moveToFirst is false and the LiveData emits
          // null.
          if(_cursor.moveToFirst()) {
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeleted_at;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeleted_at = null;
            } else {
              _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpCategory_title;
            if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpCategory_title = null;
            } else {
              _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
            }
            final String _tmpImage_link;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImage_link = null;
            } else {
              _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            }
            // Argument order must match the constructor: id, created, updated, deleted, title,
            // image link.
            _result = new TheCategories(_tmpCategory_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCategory_title,_tmpImage_link);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Callable may run many times, so the statement is released only when the Callable
      // itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocks on the calling thread and returns null when no row has this id.
  @Override
  public TheCategories instantGetTheCategoriesById(int theCategoriesId) {
    final String _sql = "Select * From TheCategories Where category_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theCategoriesId);
    // The check comes after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
      final TheCategories _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpUpdated_at;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdated_at = null;
        } else {
          _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpDeleted_at;
        if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
          _tmpDeleted_at = null;
        } else {
          _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
        }
        final String _tmpCategory_title;
        if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
          _tmpCategory_title = null;
        } else {
          _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
        }
        final String _tmpImage_link;
        if (_cursor.isNull(_cursorIndexOfImageLink)) {
          _tmpImage_link = null;
        } else {
          _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
        }
        _result = new TheCategories(_tmpCategory_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCategory_title,_tmpImage_link);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, so every call returns its statement to the pool.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TheCategories>> getTheCategoriesList() {
    // An empty deleted_at counts as not deleted (the featured category 0 is stored with one), and
    // category 0 comes first.
    final String _sql = "Select * From TheCategories Where deleted_at IS NULL Or deleted_at = '' Order By category_id = 0 Desc, category_id Desc";
    // The query has no arguments, so the same statement serves every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCategories"}, false, new Callable<List<TheCategories>>() {
      @Override
      public List<TheCategories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
          // Presized to the row count.
          final List<TheCategories> _result = new ArrayList<TheCategories>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once; no matching
          // rows gives an empty list, never null.
          while(_cursor.moveToNext()) {
            final TheCategories _item;
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeleted_at;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeleted_at = null;
            } else {
              _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpCategory_title;
            if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpCategory_title = null;
            } else {
              _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
            }
            final String _tmpImage_link;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImage_link = null;
            } else {
              _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            }
            _item = new TheCategories(_tmpCategory_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCategory_title,_tmpImage_link);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TheCategories>> getTheCategoriesByIds(Integer[] theCategoriesIds) {
    // The IN list needs one placeholder per id, so the SQL is built here rather than held as a
    // constant.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From TheCategories Where category_id IN (");
    // A null array still gets one placeholder, bound to NULL below; IN (NULL) matches no row, so
    // the list is empty. For ids {4, 9} the text becomes IN (?,?).
    final int _inputSize = theCategoriesIds == null ? 1 : theCategoriesIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order By category_id Desc");
    final String _sql = _stringBuilder.toString();
    // The IN list is the only source of arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null array binds the single placeholder to NULL.
    if (theCategoriesIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : theCategoriesIds) {
        // A null element is bound as NULL and matches no row; the other ids still match.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        // Advances once per element, so for {4, 9} index 1 holds 4 and index 2 holds 9, matching
        // the placeholders.
        _argIndex ++;
      }
    }
    // The SQL and its bindings are fixed now, so changing the array later does not change what
    // re-runs return.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCategories"}, false, new Callable<List<TheCategories>>() {
      @Override
      public List<TheCategories> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "category_title");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
          // Presized to the row count; empty input gives an empty list.
          final List<TheCategories> _result = new ArrayList<TheCategories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheCategories _item;
            final int _tmpCategory_id;
            _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpCreated_at;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreated_at = null;
            } else {
              _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdated_at;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdated_at = null;
            } else {
              _tmpUpdated_at = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDeleted_at;
            if (_cursor.isNull(_cursorIndexOfDeletedAt)) {
              _tmpDeleted_at = null;
            } else {
              _tmpDeleted_at = _cursor.getString(_cursorIndexOfDeletedAt);
            }
            final String _tmpCategory_title;
            if (_cursor.isNull(_cursorIndexOfCategoryTitle)) {
              _tmpCategory_title = null;
            } else {
              _tmpCategory_title = _cursor.getString(_cursorIndexOfCategoryTitle);
            }
            final String _tmpImage_link;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImage_link = null;
            } else {
              _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            }
            // The same constructor order as in the other reads.
            _item = new TheCategories(_tmpCategory_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCategory_title,_tmpImage_link);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound statement to the pool once the Callable is collected.
        _statement.release();
      }
    });
  }

  // Every column is an int or a String, which Room maps without type converters, so the list is
  // empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
