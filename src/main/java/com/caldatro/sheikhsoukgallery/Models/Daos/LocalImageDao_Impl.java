/*
 * Implements LocalImageDao on a RoomDatabase. Insert and delete run through entity adapters and
 * truncate through a shared statement, each inside its own transaction that commits only if the
 * step finishes. The count query runs once on the calling thread. Each read returning LiveData
 * registers with the invalidation tracker for the LocalImage table, so its query runs again after
 * writes to that table. Rows become LocalImage objects built from the link and
 * local_storage_file_path columns, with SQL NULL read as a null string.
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

import com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for the LocalImage table, in the form Room generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalImageDao_Impl implements LocalImageDao {
  // Every adapter, shared statement, transaction and query in this class runs against this
  // database.
  private final RoomDatabase __db;

  // Held for the DAO's life so its compiled insert can be reused on each call.
  private final EntityInsertionAdapter<LocalImage> __insertionAdapterOfLocalImage;

  // Matches on link only, so the path held by the passed object plays no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<LocalImage> __deletionAdapterOfLocalImage;

  // Shared compiled statement for truncate. Each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public LocalImageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalImage = new EntityInsertionAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means that on a conflict the stored row and its path stay as they are, and no
        // error is raised.
        return "INSERT OR IGNORE INTO `LocalImage` (`link`,`local_storage_file_path`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        // Parameter 1 is the link and parameter 2 the path. A null field is bound as SQL NULL
        // instead of throwing.
        if (value.getLink() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLink());
        }
        if (value.getLocal_storage_file_path() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocal_storage_file_path());
        }
      }
    };
    this.__deletionAdapterOfLocalImage = new EntityDeletionOrUpdateAdapter<LocalImage>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalImage` WHERE `link` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalImage value) {
        // Only the link is bound, matching the single placeholder in the WHERE clause.
        if (value.getLink() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLink());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From LocalImage";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocalImage localImage) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction applies Room's main-thread check. The insert is kept only if
    // setTransactionSuccessful is reached, so if the insert throws, endTransaction in the finally
    // block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalImage.insert(localImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocalImage localImage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, and that count is dropped. A link that is not
      // stored deletes nothing and raises no error.
      __deletionAdapterOfLocalImage.handle(localImage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and given back in the outer finally, so it
    // returns to the pool even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in one statement. The files named by the stored paths are not touched
        // here.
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
  public int getLocalImageCountByLink(String imageLink) {
    final String _sql = "Select COUNT(*) From LocalImage Where link = ?";
    // This statement serves a single query and is released in the finally block, unlike the
    // LiveData reads, which keep theirs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null link binds SQL NULL, and link = NULL is never true, so the count is then 0.
    if (imageLink == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imageLink);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread, where Room's query path rejects the main thread unless the
    // database allows it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row. The else branch only covers a cursor that has no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<LocalImage>> getLocalImages() {
    final String _sql = "Select * From LocalImage";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker runs the Callable again after writes to LocalImage while the LiveData is active.
    // The false argument means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"LocalImage"}, false, new Callable<List<LocalImage>>() {
      @Override
      public List<LocalImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name on each run, so their position in the table does not matter,
          // and a missing column throws.
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLocalStorageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_storage_file_path");
          // Sized from the row count. An empty table gives an empty list, never null.
          final List<LocalImage> _result = new ArrayList<LocalImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalImage _item;
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpLocal_storage_file_path;
            if (_cursor.isNull(_cursorIndexOfLocalStorageFilePath)) {
              _tmpLocal_storage_file_path = null;
            } else {
              _tmpLocal_storage_file_path = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            }
            _item = new LocalImage(_tmpLink,_tmpLocal_storage_file_path);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every run of the Callable, so it is released only when the
      // Callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<LocalImage> getLocalImageByLink(String localImageLink) {
    final String _sql = "Select * From LocalImage Where link = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localImageLink == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound once here, so every later run of the Callable queries the same link.
      _statement.bindString(_argIndex, localImageLink);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"LocalImage"}, false, new Callable<LocalImage>() {
      @Override
      public LocalImage call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLocalStorageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_storage_file_path");
          final LocalImage _result;
          // When no row matches, the value emitted is null, and observers must handle that.
          if(_cursor.moveToFirst()) {
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpLocal_storage_file_path;
            if (_cursor.isNull(_cursorIndexOfLocalStorageFilePath)) {
              _tmpLocal_storage_file_path = null;
            } else {
              _tmpLocal_storage_file_path = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            }
            _result = new LocalImage(_tmpLink,_tmpLocal_storage_file_path);
          } else {
            _result = null;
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
  public LiveData<List<LocalImage>> getLocalImagesByLinks(String[] localImagesLinks) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("Select * From LocalImage Where link IN (");
    // A null array still gets one placeholder, bound to NULL below, which matches no row.
    // Otherwise there is one placeholder per link: three links build IN (?,?,?), bound at indexes
    // 1 to 3.
    final int _inputSize = localImagesLinks == null ? 1 : localImagesLinks.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (localImagesLinks == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : localImagesLinks) {
        // A null element binds NULL and matches nothing, while the other links in the array still
        // match.
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"LocalImage"}, false, new Callable<List<LocalImage>>() {
      @Override
      public List<LocalImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLocalStorageFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_storage_file_path");
          // Rows come back in whatever order SQLite yields, not in the order of the array, since
          // the query has no ORDER BY.
          final List<LocalImage> _result = new ArrayList<LocalImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalImage _item;
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpLocal_storage_file_path;
            if (_cursor.isNull(_cursorIndexOfLocalStorageFilePath)) {
              _tmpLocal_storage_file_path = null;
            } else {
              _tmpLocal_storage_file_path = _cursor.getString(_cursorIndexOfLocalStorageFilePath);
            }
            _item = new LocalImage(_tmpLink,_tmpLocal_storage_file_path);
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

  // Returns an empty list because both columns are plain strings and need no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
