/*
 * Implements TheCitiesDao on top of one RoomDatabase. The constructor builds one adapter or shared
 * statement per write, and each write method wraps its adapter in a transaction. Each read binds
 * its arguments into a pooled RoomSQLiteQuery and then maps cursor rows to TheCities by column
 * name. LiveData reads hand a Callable to the invalidation tracker, which reruns it whenever
 * TheCities changes and holds the statement until finalize releases it. instantGetTheCitiesById
 * runs immediately on the calling thread and releases its own statement.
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

import com.caldatro.sheikhsoukgallery.Models.Entities.TheCities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the TheCities table, in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TheCitiesDao_Impl implements TheCitiesDao {
  // The database that every statement here runs on; all methods share its transactions and
  // invalidation tracker.
  private final RoomDatabase __db;

  // Produces the INSERT OR IGNORE statement, so a row whose city_id already exists is skipped
  // rather than replaced.
  private final EntityInsertionAdapter<TheCities> __insertionAdapterOfTheCities;

  // Deletes by city_id alone; it reads no other field of the object it is given.
  private final EntityDeletionOrUpdateAdapter<TheCities> __deletionAdapterOfTheCities;

  // Rewrites every column of the row whose city_id matches, binding the id both as the new value
  // and as the WHERE key.
  private final EntityDeletionOrUpdateAdapter<TheCities> __updateAdapterOfTheCities;

  // A single compiled statement for truncate, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  // Builds every adapter up front; each adapter supplies its SQL through createQuery and its
  // values through bind.
  public TheCitiesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheCities = new EntityInsertionAdapter<TheCities>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: 1 city_id, 2 created_at, 3
        // updated_at, 4 deleted_at, 5 city_title.
        return "INSERT OR IGNORE INTO `TheCities` (`city_id`,`created_at`,`updated_at`,`deleted_at`,`city_title`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCities value) {
        // The int id is always bound. Each string field that is null is bound as SQL NULL rather
        // than passed to bindString.
        stmt.bindLong(1, value.getCity_id());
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
        // A null deleted_at is stored as NULL, which is exactly what getTheCitiesList filters on
        // to keep a row visible.
        if (value.getDeleted_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeleted_at());
        }
        if (value.getCity_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity_title());
        }
      }
    };
    this.__deletionAdapterOfTheCities = new EntityDeletionOrUpdateAdapter<TheCities>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TheCities` WHERE `city_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCities value) {
        // The DELETE has a single placeholder, so only the id is bound.
        stmt.bindLong(1, value.getCity_id());
      }
    };
    this.__updateAdapterOfTheCities = new EntityDeletionOrUpdateAdapter<TheCities>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops the statement and throws on a constraint failure. Because placeholders 1
        // and 6 receive the same id, the key itself never changes.
        return "UPDATE OR ABORT `TheCities` SET `city_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`city_title` = ? WHERE `city_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCities value) {
        stmt.bindLong(1, value.getCity_id());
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
        if (value.getCity_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity_title());
        }
        // Index 6 is the WHERE key. An object whose id matches no row updates nothing and raises
        // no error.
        stmt.bindLong(6, value.getCity_id());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row, including soft-deleted ones.
        final String _query = "Delete From TheCities";
        return _query;
      }
    };
  }

  @Override
  public void insert(TheCities theCities) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheCities.insert(theCities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheCities theCities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted; that count is discarded, so deleting a missing
      // id passes silently.
      __deletionAdapterOfTheCities.handle(theCities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheCities theCities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as insert; a failed UPDATE OR ABORT is rolled back and the
      // exception propagates to the caller.
      __updateAdapterOfTheCities.handle(theCities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns for reuse even if the delete throws.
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
  public LiveData<TheCities> getTheCitiesById(int theCitiesId) {
    final String _sql = "Select * From TheCities Where city_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theCitiesId);
    // The table list tells the tracker which table's changes rerun call. The false flag means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCities"}, false, new Callable<TheCities>() {
      @Override
      public TheCities call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are located by name, so the mapping does not depend on the column order that
          // Select * returns; a missing column throws.
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "city_title");
          final TheCities _result;
          // Limit 1 leaves at most one row. When no row matches, the LiveData emits null rather
          // than throwing.
          if(_cursor.moveToFirst()) {
            final int _tmpCity_id;
            _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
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
            final String _tmpCity_title;
            if (_cursor.isNull(_cursorIndexOfCityTitle)) {
              _tmpCity_title = null;
            } else {
              _tmpCity_title = _cursor.getString(_cursorIndexOfCityTitle);
            }
            // The arguments must follow the TheCities constructor order: id, created, updated,
            // deleted, title.
            _result = new TheCities(_tmpCity_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCity_title);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must stay bound for as long as reruns are possible, so it returns to the
      // pool only when the Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking variant that queries on the calling thread and returns the row, or null when no city
  // has the id.
  @Override
  public TheCities instantGetTheCitiesById(int theCitiesId) {
    final String _sql = "Select * From TheCities Where city_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theCitiesId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "city_title");
      final TheCities _result;
      if(_cursor.moveToFirst()) {
        final int _tmpCity_id;
        _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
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
        final String _tmpCity_title;
        if (_cursor.isNull(_cursorIndexOfCityTitle)) {
          _tmpCity_title = null;
        } else {
          _tmpCity_title = _cursor.getString(_cursorIndexOfCityTitle);
        }
        _result = new TheCities(_tmpCity_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCity_title);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Nothing keeps the cursor or the statement after the return, so both are released here,
      // unlike in the LiveData reads.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TheCities>> getTheCitiesList() {
    // Desc returns the highest city_id first; for example, stored ids 3, 7, 5 come back as 7, 5,
    // 3.
    final String _sql = "Select * From TheCities Where deleted_at IS NULL Order By city_id Desc";
    // An argument count of 0, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCities"}, false, new Callable<List<TheCities>>() {
      @Override
      public List<TheCities> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "city_title");
          // The list is presized to the row count. An empty table gives an empty list, never null.
          final List<TheCities> _result = new ArrayList<TheCities>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final TheCities _item;
            final int _tmpCity_id;
            _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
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
            final String _tmpCity_title;
            if (_cursor.isNull(_cursorIndexOfCityTitle)) {
              _tmpCity_title = null;
            } else {
              _tmpCity_title = _cursor.getString(_cursorIndexOfCityTitle);
            }
            _item = new TheCities(_tmpCity_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCity_title);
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

  // The SQL is built per call because the IN list needs one placeholder per id; unlike
  // getTheCitiesList, it does not filter on deleted_at.
  @Override
  public LiveData<List<TheCities>> getTheCitiesByIds(Integer[] theCitiesIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From TheCities Where city_id IN (");
    // A null array still gets one placeholder, bound to NULL below. Because IN (NULL) matches no
    // row, the list is empty. Three ids give IN (?,?,?) and an argument count of 3.
    final int _inputSize = theCitiesIds == null ? 1 : theCitiesIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") Order By city_id Desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (theCitiesIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : theCitiesIds) {
        // A null element binds NULL, which IN never matches, so it contributes no row.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        // The index advances for every element, null or not, so each value keeps its own
        // placeholder.
        _argIndex ++;
      }
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCities"}, false, new Callable<List<TheCities>>() {
      @Override
      public List<TheCities> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfCityTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "city_title");
          // Same row mapping as getTheCitiesList; the ids only select rows, and the order is still
          // city_id descending, not the array order.
          final List<TheCities> _result = new ArrayList<TheCities>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheCities _item;
            final int _tmpCity_id;
            _tmpCity_id = _cursor.getInt(_cursorIndexOfCityId);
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
            final String _tmpCity_title;
            if (_cursor.isNull(_cursorIndexOfCityTitle)) {
              _tmpCity_title = null;
            } else {
              _tmpCity_title = _cursor.getString(_cursorIndexOfCityTitle);
            }
            _item = new TheCities(_tmpCity_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpCity_title);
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

  // Empty, because every column maps to int or String and needs no TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
