/*
 * Implements TheAdvertisementsDao on a RoomDatabase. Insert, update and delete go through entity
 * adapters and truncate through a shared statement, each in its own transaction that commits only
 * if the step finishes. Reads turn each row into a TheAdvertisements from its seven columns, found
 * by name. SQL NULL is read as a null string, and the advertisement id is always a non-null int.
 * The LiveData reads register with the invalidation tracker for TheAdvertisements and run again
 * after writes to it, while instantGetTheAdvertisementsById queries once and returns.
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

import com.caldatro.sheikhsoukgallery.Models.Entities.TheAdvertisements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the TheAdvertisements table, in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TheAdvertisementsDao_Impl implements TheAdvertisementsDao {
  // Every adapter, shared statement, transaction and query in this class runs against this
  // database.
  private final RoomDatabase __db;

  // Holds the compiled insert so each call reuses it.
  private final EntityInsertionAdapter<TheAdvertisements> __insertionAdapterOfTheAdvertisements;

  // Binds only the id, because rows are deleted by advertisement_id.
  private final EntityDeletionOrUpdateAdapter<TheAdvertisements> __deletionAdapterOfTheAdvertisements;

  // Binds all seven fields plus the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TheAdvertisements> __updateAdapterOfTheAdvertisements;

  // Shared compiled statement for truncate, paired acquire and release in truncate().
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TheAdvertisementsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheAdvertisements = new EntityInsertionAdapter<TheAdvertisements>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves a row with the same advertisement_id unchanged and raises no error. The
        // seven placeholders follow the column order bound below.
        return "INSERT OR IGNORE INTO `TheAdvertisements` (`advertisement_id`,`created_at`,`updated_at`,`deleted_at`,`advertisement_title`,`advertisement_content`,`advertisement_link`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheAdvertisements value) {
        // The id is a primitive int, so it is always bound as a number. The six string fields that
        // follow bind NULL when null.
        stmt.bindLong(1, value.getAdvertisement_id());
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
        if (value.getAdvertisement_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdvertisement_title());
        }
        if (value.getAdvertisement_content() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdvertisement_content());
        }
        if (value.getAdvertisement_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdvertisement_link());
        }
      }
    };
    this.__deletionAdapterOfTheAdvertisements = new EntityDeletionOrUpdateAdapter<TheAdvertisements>(__db) {
      @Override
      public String createQuery() {
        // Only advertisement_id is compared, so the other fields of the passed object do not
        // affect which row is removed.
        return "DELETE FROM `TheAdvertisements` WHERE `advertisement_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheAdvertisements value) {
        stmt.bindLong(1, value.getAdvertisement_id());
      }
    };
    this.__updateAdapterOfTheAdvertisements = new EntityDeletionOrUpdateAdapter<TheAdvertisements>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all seven columns of the row whose id equals the eighth argument. OR ABORT
        // makes a constraint conflict throw, and an id with no row updates nothing without an
        // error.
        return "UPDATE OR ABORT `TheAdvertisements` SET `advertisement_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`advertisement_title` = ?,`advertisement_content` = ?,`advertisement_link` = ? WHERE `advertisement_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheAdvertisements value) {
        // Parameters 1 to 7 follow the SET list in order, the same layout the insert uses.
        stmt.bindLong(1, value.getAdvertisement_id());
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
        if (value.getAdvertisement_title() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAdvertisement_title());
        }
        if (value.getAdvertisement_content() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAdvertisement_content());
        }
        if (value.getAdvertisement_link() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdvertisement_link());
        }
        // The eighth parameter feeds the WHERE clause. It is the same id as parameter 1, so the
        // matched row keeps its id.
        stmt.bindLong(8, value.getAdvertisement_id());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From TheAdvertisements";
        return _query;
      }
    };
  }

  @Override
  public void insert(TheAdvertisements theAdvertisements) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction applies Room's main-thread check. Without setTransactionSuccessful,
    // endTransaction in the finally block rolls back, so an insert that throws leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheAdvertisements.insert(theAdvertisements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheAdvertisements theAdvertisements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were removed, and that count is dropped here. An id that is
      // not stored removes nothing.
      __deletionAdapterOfTheAdvertisements.handle(theAdvertisements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheAdvertisements theAdvertisements) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If OR ABORT throws, setTransactionSuccessful is skipped, and the finally block rolls the
      // update back before the exception leaves this method.
      __updateAdapterOfTheAdvertisements.handle(theAdvertisements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction and released in the outer finally, so it
    // returns to the pool even if the delete or commit fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every advertisement, including rows that carry only a deleted_at mark, so this
        // is not the same as marking them deleted.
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
  public LiveData<TheAdvertisements> getTheAdvertisementsById(int theAdvertisementsId) {
    final String _sql = "Select * From TheAdvertisements Where advertisement_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long at parameter 1. It has no null case because it is a primitive.
    _statement.bindLong(_argIndex, theAdvertisementsId);
    // The tracker runs the Callable again after writes to TheAdvertisements while the LiveData is
    // active. The false argument means no transaction wraps each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheAdvertisements"}, false, new Callable<TheAdvertisements>() {
      @Override
      public TheAdvertisements call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfAdvertisementId = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfAdvertisementTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_title");
          final int _cursorIndexOfAdvertisementContent = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_content");
          final int _cursorIndexOfAdvertisementLink = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_link");
          final TheAdvertisements _result;
          // LIMIT 1 gives at most one row. When none matches, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final int _tmpAdvertisement_id;
            _tmpAdvertisement_id = _cursor.getInt(_cursorIndexOfAdvertisementId);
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
            final String _tmpAdvertisement_title;
            if (_cursor.isNull(_cursorIndexOfAdvertisementTitle)) {
              _tmpAdvertisement_title = null;
            } else {
              _tmpAdvertisement_title = _cursor.getString(_cursorIndexOfAdvertisementTitle);
            }
            final String _tmpAdvertisement_content;
            if (_cursor.isNull(_cursorIndexOfAdvertisementContent)) {
              _tmpAdvertisement_content = null;
            } else {
              _tmpAdvertisement_content = _cursor.getString(_cursorIndexOfAdvertisementContent);
            }
            final String _tmpAdvertisement_link;
            if (_cursor.isNull(_cursorIndexOfAdvertisementLink)) {
              _tmpAdvertisement_link = null;
            } else {
              _tmpAdvertisement_link = _cursor.getString(_cursorIndexOfAdvertisementLink);
            }
            // The constructor arguments follow the column order: id, created_at, updated_at,
            // deleted_at, title, content, link. Reordering either side would put values in the
            // wrong fields.
            _result = new TheAdvertisements(_tmpAdvertisement_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpAdvertisement_title,_tmpAdvertisement_content,_tmpAdvertisement_link);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is shared by every run of the Callable, so it is released only when the
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public TheAdvertisements instantGetTheAdvertisementsById(int theAdvertisementsId) {
    final String _sql = "Select * From TheAdvertisements Where advertisement_id = ? Limit 1";
    // This statement belongs to the single call and is released together with the cursor in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theAdvertisementsId);
    // Runs on the calling thread and returns the row directly. Room's query path rejects the main
    // thread unless the database allows it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAdvertisementId = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfAdvertisementTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_title");
      final int _cursorIndexOfAdvertisementContent = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_content");
      final int _cursorIndexOfAdvertisementLink = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_link");
      final TheAdvertisements _result;
      // No matching id leaves the result null, which the caller gets back directly.
      if(_cursor.moveToFirst()) {
        final int _tmpAdvertisement_id;
        _tmpAdvertisement_id = _cursor.getInt(_cursorIndexOfAdvertisementId);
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
        final String _tmpAdvertisement_title;
        if (_cursor.isNull(_cursorIndexOfAdvertisementTitle)) {
          _tmpAdvertisement_title = null;
        } else {
          _tmpAdvertisement_title = _cursor.getString(_cursorIndexOfAdvertisementTitle);
        }
        final String _tmpAdvertisement_content;
        if (_cursor.isNull(_cursorIndexOfAdvertisementContent)) {
          _tmpAdvertisement_content = null;
        } else {
          _tmpAdvertisement_content = _cursor.getString(_cursorIndexOfAdvertisementContent);
        }
        final String _tmpAdvertisement_link;
        if (_cursor.isNull(_cursorIndexOfAdvertisementLink)) {
          _tmpAdvertisement_link = null;
        } else {
          _tmpAdvertisement_link = _cursor.getString(_cursorIndexOfAdvertisementLink);
        }
        _result = new TheAdvertisements(_tmpAdvertisement_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpAdvertisement_title,_tmpAdvertisement_content,_tmpAdvertisement_link);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TheAdvertisements>> getTheAdvertisementsList() {
    // deleted_at IS NULL keeps only rows without a deletion mark, and Desc puts the highest id
    // first. For example, ids 3, 7 and 5 come out as 7, 5, 3.
    final String _sql = "Select * From TheAdvertisements Where deleted_at IS NULL Order By advertisement_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheAdvertisements"}, false, new Callable<List<TheAdvertisements>>() {
      @Override
      public List<TheAdvertisements> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAdvertisementId = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfAdvertisementTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_title");
          final int _cursorIndexOfAdvertisementContent = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_content");
          final int _cursorIndexOfAdvertisementLink = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_link");
          // Sized from the row count. No matching rows gives an empty list, not null.
          final List<TheAdvertisements> _result = new ArrayList<TheAdvertisements>(_cursor.getCount());
          // Each step of the cursor builds one advertisement, so the list follows the ORDER BY of
          // the query.
          while(_cursor.moveToNext()) {
            final TheAdvertisements _item;
            final int _tmpAdvertisement_id;
            _tmpAdvertisement_id = _cursor.getInt(_cursorIndexOfAdvertisementId);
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
            final String _tmpAdvertisement_title;
            if (_cursor.isNull(_cursorIndexOfAdvertisementTitle)) {
              _tmpAdvertisement_title = null;
            } else {
              _tmpAdvertisement_title = _cursor.getString(_cursorIndexOfAdvertisementTitle);
            }
            final String _tmpAdvertisement_content;
            if (_cursor.isNull(_cursorIndexOfAdvertisementContent)) {
              _tmpAdvertisement_content = null;
            } else {
              _tmpAdvertisement_content = _cursor.getString(_cursorIndexOfAdvertisementContent);
            }
            final String _tmpAdvertisement_link;
            if (_cursor.isNull(_cursorIndexOfAdvertisementLink)) {
              _tmpAdvertisement_link = null;
            } else {
              _tmpAdvertisement_link = _cursor.getString(_cursorIndexOfAdvertisementLink);
            }
            _item = new TheAdvertisements(_tmpAdvertisement_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpAdvertisement_title,_tmpAdvertisement_content,_tmpAdvertisement_link);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is finalized, because every run of the query reuses this
      // statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TheAdvertisements>> getTheAdvertisementsByIds(Integer[] theAdvertisementsIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From TheAdvertisements Where advertisement_id IN (");
    // A null array gets one placeholder bound to NULL, which matches no id, so the list comes back
    // empty. Otherwise there is one placeholder per id.
    final int _inputSize = theAdvertisementsIds == null ? 1 : theAdvertisementsIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // ORDER BY comes after the closing parenthesis, so results are highest id first whatever the
    // order of the ids passed in. For example, ids {2, 9, 4} give rows 9, 4, 2 when all three
    // exist.
    _stringBuilder.append(") Order By advertisement_id Desc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (theAdvertisementsIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : theAdvertisementsIds) {
        // A null Integer binds NULL, which matches no row. Without this check, unboxing it for
        // bindLong would throw.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        // The index moves on once per element, so the ids land at parameters 1 through the array
        // length.
        _argIndex ++;
      }
    }
    // Rows are not filtered by deleted_at here, so a marked advertisement still appears when its
    // id is requested.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheAdvertisements"}, false, new Callable<List<TheAdvertisements>>() {
      @Override
      public List<TheAdvertisements> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAdvertisementId = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfAdvertisementTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_title");
          final int _cursorIndexOfAdvertisementContent = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_content");
          final int _cursorIndexOfAdvertisementLink = CursorUtil.getColumnIndexOrThrow(_cursor, "advertisement_link");
          // Sized from the row count. Ids with no stored row simply add nothing, so the list can
          // be shorter than the array.
          final List<TheAdvertisements> _result = new ArrayList<TheAdvertisements>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheAdvertisements _item;
            final int _tmpAdvertisement_id;
            _tmpAdvertisement_id = _cursor.getInt(_cursorIndexOfAdvertisementId);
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
            final String _tmpAdvertisement_title;
            if (_cursor.isNull(_cursorIndexOfAdvertisementTitle)) {
              _tmpAdvertisement_title = null;
            } else {
              _tmpAdvertisement_title = _cursor.getString(_cursorIndexOfAdvertisementTitle);
            }
            final String _tmpAdvertisement_content;
            if (_cursor.isNull(_cursorIndexOfAdvertisementContent)) {
              _tmpAdvertisement_content = null;
            } else {
              _tmpAdvertisement_content = _cursor.getString(_cursorIndexOfAdvertisementContent);
            }
            final String _tmpAdvertisement_link;
            if (_cursor.isNull(_cursorIndexOfAdvertisementLink)) {
              _tmpAdvertisement_link = null;
            } else {
              _tmpAdvertisement_link = _cursor.getString(_cursorIndexOfAdvertisementLink);
            }
            _item = new TheAdvertisements(_tmpAdvertisement_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpAdvertisement_title,_tmpAdvertisement_content,_tmpAdvertisement_link);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays bound to the ids given at the call and is released only when the
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps to an int or a String and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
