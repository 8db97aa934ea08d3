/*
 * Maps `TheProcess` objects to rows of the `TheProcesses` table and back, using Room's runtime
 * classes. Writes go through three prebuilt statement adapters (insert-or-replace, delete by
 * `RemoteOrderID`, update by `RemoteOrderID`). Each of the three write methods wraps its adapter
 * call in its own database transaction. The two list reads return `LiveData`, which reruns the
 * query whenever Room's invalidation tracker reports a change to `TheProcesses`. The id query
 * instead runs once, on the calling thread, and returns a plain list.
 */
package com.caldatro.unitswebclient.Models.Dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldatro.unitswebclient.Models.Entities.TheProcess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements `TheProcessDao` over a single `RoomDatabase`. Every query and adapter here depends on
 * the column names and order of `TheProcesses` matching the `TheProcess` constructor and its
 * getters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TheProcessDao_Impl implements TheProcessDao {
  // Shared by all three adapters and every query method; supplies transactions, cursors and the
  // invalidation tracker.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every `insert` call; the adapter compiles its SQL
  // on first use.
  private final EntityInsertionAdapter<TheProcess> __insertionAdapterOfTheProcess;

  // Deletes by key only: `bind` reads nothing but `getRemoteOrderID`, so the other fields of the
  // passed object play no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<TheProcess> __deletionAdapterOfTheProcess;

  // Rewrites every column of the row whose `RemoteOrderID` equals the object's own
  // `RemoteOrderID`.
  private final EntityDeletionOrUpdateAdapter<TheProcess> __updateAdapterOfTheProcess;

  // Only creates the adapters; no SQL runs until a DAO method is called.
  public TheProcessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheProcess = new EntityInsertionAdapter<TheProcess>(__db) {
      @Override
      protected String createQuery() {
        // `OR REPLACE` means a row that clashes on a unique or primary key is removed and the new
        // one written, so inserting twice with the same key leaves one row. The 18 column names
        // must stay in the same order as the bind indices below.
        return "INSERT OR REPLACE INTO `TheProcesses` (`RemoteOrderID`,`RemoteProcessID`,`ClientFirstName`,`ClientLastName`,`PhoneNumber`,`ProcessValue`,`ProcessPrice`,`ProcessDate`,`PostPaid`,`FastProcess`,`Failed`,`Successful`,`CreditedProcess`,`PreviousClientAccount`,`FollowingClientAccount`,`TransactionStatusMessage`,`ResponseTime`,`TheKazieID`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TheProcess value) {
        // Index n binds the n-th listed column; `int` getters go through `bindLong` with no
        // conversion.
        stmt.bindLong(1, value.getRemoteOrderID());
        stmt.bindLong(2, value.getRemoteProcessID());
        // Each nullable `String` takes an explicit branch so that a Java null is stored as SQL
        // NULL instead of being passed to `bindString`.
        if (value.getClientFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientFirstName());
        }
        if (value.getClientLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientLastName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        stmt.bindLong(6, value.getProcessValue());
        stmt.bindLong(7, value.getProcessPrice());
        if (value.getProcessDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProcessDate());
        }
        final int _tmp;
        // Booleans are stored as integers, so true becomes 1 and false becomes 0; the read methods
        // turn any nonzero value back into true.
        _tmp = value.isPostPaid() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFastProcess() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFailed() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSuccessful() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCreditedProcess() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        stmt.bindLong(14, value.getPreviousClientAccount());
        stmt.bindLong(15, value.getFollowingClientAccount());
        if (value.getTransactionStatusMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTransactionStatusMessage());
        }
        if (value.getResponseTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getResponseTime());
        }
        // Index 18 is the last placeholder; a new column needs a new index here, in the column
        // list and in the read code.
        stmt.bindLong(18, value.getTheKazieID());
      }
    };
    this.__deletionAdapterOfTheProcess = new EntityDeletionOrUpdateAdapter<TheProcess>(__db) {
      @Override
      protected String createQuery() {
        // The single placeholder is filled from `getRemoteOrderID` in `bind` below.
        return "DELETE FROM `TheProcesses` WHERE `RemoteOrderID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TheProcess value) {
        stmt.bindLong(1, value.getRemoteOrderID());
      }
    };
    this.__updateAdapterOfTheProcess = new EntityDeletionOrUpdateAdapter<TheProcess>(__db) {
      @Override
      protected String createQuery() {
        // `OR ABORT` stops this statement on a constraint violation and leaves the row as it was.
        // There are 19 placeholders: 18 for `SET`, including the key itself, plus the one in
        // `WHERE`.
        return "UPDATE OR ABORT `TheProcesses` SET `RemoteOrderID` = ?,`RemoteProcessID` = ?,`ClientFirstName` = ?,`ClientLastName` = ?,`PhoneNumber` = ?,`ProcessValue` = ?,`ProcessPrice` = ?,`ProcessDate` = ?,`PostPaid` = ?,`FastProcess` = ?,`Failed` = ?,`Successful` = ?,`CreditedProcess` = ?,`PreviousClientAccount` = ?,`FollowingClientAccount` = ?,`TransactionStatusMessage` = ?,`ResponseTime` = ?,`TheKazieID` = ? WHERE `RemoteOrderID` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TheProcess value) {
        stmt.bindLong(1, value.getRemoteOrderID());
        stmt.bindLong(2, value.getRemoteProcessID());
        if (value.getClientFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientFirstName());
        }
        if (value.getClientLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientLastName());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        stmt.bindLong(6, value.getProcessValue());
        stmt.bindLong(7, value.getProcessPrice());
        if (value.getProcessDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProcessDate());
        }
        final int _tmp;
        _tmp = value.isPostPaid() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFastProcess() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isFailed() ? 1 : 0;
        stmt.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isSuccessful() ? 1 : 0;
        stmt.bindLong(12, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCreditedProcess() ? 1 : 0;
        stmt.bindLong(13, _tmp_4);
        stmt.bindLong(14, value.getPreviousClientAccount());
        stmt.bindLong(15, value.getFollowingClientAccount());
        if (value.getTransactionStatusMessage() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTransactionStatusMessage());
        }
        if (value.getResponseTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getResponseTime());
        }
        stmt.bindLong(18, value.getTheKazieID());
        // Index 19 fills the `WHERE` clause with the same key as index 1, so the key is never
        // changed by an update; if no row has that key, nothing is written.
        stmt.bindLong(19, value.getRemoteOrderID());
      }
    };
  }

  @Override
  public void insert(final TheProcess theProcess) {
    // Room's guard against a blocking call inside a coroutine-based transaction; it throws in that
    // case.
    __db.assertNotSuspendingTransaction();
    // `setTransactionSuccessful` is only reached if the insert did not throw; `endTransaction` in
    // `finally` then commits, or rolls back after an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheProcess.insert(theProcess);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TheProcess theProcess) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` returns the number of affected rows, which is dropped here, so deleting a missing
      // key passes silently.
      __deletionAdapterOfTheProcess.handle(theProcess);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TheProcess theProcess) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as `insert`; a constraint failure under `OR ABORT` propagates as
      // an exception after the rollback.
      __updateAdapterOfTheProcess.handle(theProcess);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<TheProcess>> getTheProcessList(final int numberOfRecords) {
    // `ProcessDate` is sorted as text, so "newest first" holds only as far as the stored strings
    // sort that way. In SQLite, `LIMIT 0` returns no rows and a negative limit returns all rows.
    final String _sql = "Select * From TheProcesses Order By ProcessDate Desc Limit ?";
    // Takes a pooled query object with one argument slot. It is not released after the first run,
    // because the `LiveData` callable below reuses it each time it reruns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, numberOfRecords);
    // The table array tells the invalidation tracker which table changes retrigger `call`; `false`
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheProcesses"}, false, new Callable<List<TheProcess>>() {
      @Override
      public List<TheProcess> call() throws Exception {
        // Runs on whatever thread `LiveData` evaluates the callable on, not on the caller of
        // `getTheProcessList`.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfRemoteOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemoteOrderID");
          final int _cursorIndexOfRemoteProcessID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemoteProcessID");
          final int _cursorIndexOfClientFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientFirstName");
          final int _cursorIndexOfClientLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientLastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
          final int _cursorIndexOfProcessValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessValue");
          final int _cursorIndexOfProcessPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessPrice");
          final int _cursorIndexOfProcessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessDate");
          final int _cursorIndexOfPostPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "PostPaid");
          final int _cursorIndexOfFastProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "FastProcess");
          final int _cursorIndexOfFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "Failed");
          final int _cursorIndexOfSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "Successful");
          final int _cursorIndexOfCreditedProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "CreditedProcess");
          final int _cursorIndexOfPreviousClientAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviousClientAccount");
          final int _cursorIndexOfFollowingClientAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "FollowingClientAccount");
          final int _cursorIndexOfTransactionStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionStatusMessage");
          final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ResponseTime");
          final int _cursorIndexOfTheKazieID = CursorUtil.getColumnIndexOrThrow(_cursor, "TheKazieID");
          // Presized to the row count, which is at most `numberOfRecords` when that is positive.
          final List<TheProcess> _result = new ArrayList<TheProcess>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheProcess _item;
            final int _tmpRemoteOrderID;
            // Numeric columns are read with `getInt`, which yields 0 for a SQL NULL; only the
            // `String` fields check `isNull` first.
            _tmpRemoteOrderID = _cursor.getInt(_cursorIndexOfRemoteOrderID);
            final int _tmpRemoteProcessID;
            _tmpRemoteProcessID = _cursor.getInt(_cursorIndexOfRemoteProcessID);
            final String _tmpClientFirstName;
            if (_cursor.isNull(_cursorIndexOfClientFirstName)) {
              _tmpClientFirstName = null;
            } else {
              _tmpClientFirstName = _cursor.getString(_cursorIndexOfClientFirstName);
            }
            final String _tmpClientLastName;
            if (_cursor.isNull(_cursorIndexOfClientLastName)) {
              _tmpClientLastName = null;
            } else {
              _tmpClientLastName = _cursor.getString(_cursorIndexOfClientLastName);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final int _tmpProcessValue;
            _tmpProcessValue = _cursor.getInt(_cursorIndexOfProcessValue);
            final int _tmpProcessPrice;
            _tmpProcessPrice = _cursor.getInt(_cursorIndexOfProcessPrice);
            final String _tmpProcessDate;
            if (_cursor.isNull(_cursorIndexOfProcessDate)) {
              _tmpProcessDate = null;
            } else {
              _tmpProcessDate = _cursor.getString(_cursorIndexOfProcessDate);
            }
            final boolean _tmpPostPaid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPostPaid);
            // Any nonzero stored value reads as true, for example both 1 and 2.
            _tmpPostPaid = _tmp != 0;
            final boolean _tmpFastProcess;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFastProcess);
            _tmpFastProcess = _tmp_1 != 0;
            final boolean _tmpFailed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailed);
            _tmpFailed = _tmp_2 != 0;
            final boolean _tmpSuccessful;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSuccessful);
            _tmpSuccessful = _tmp_3 != 0;
            final boolean _tmpCreditedProcess;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreditedProcess);
            _tmpCreditedProcess = _tmp_4 != 0;
            final int _tmpPreviousClientAccount;
            _tmpPreviousClientAccount = _cursor.getInt(_cursorIndexOfPreviousClientAccount);
            final int _tmpFollowingClientAccount;
            _tmpFollowingClientAccount = _cursor.getInt(_cursorIndexOfFollowingClientAccount);
            final String _tmpTransactionStatusMessage;
            if (_cursor.isNull(_cursorIndexOfTransactionStatusMessage)) {
              _tmpTransactionStatusMessage = null;
            } else {
              _tmpTransactionStatusMessage = _cursor.getString(_cursorIndexOfTransactionStatusMessage);
            }
            final String _tmpResponseTime;
            if (_cursor.isNull(_cursorIndexOfResponseTime)) {
              _tmpResponseTime = null;
            } else {
              _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
            }
            final int _tmpTheKazieID;
            _tmpTheKazieID = _cursor.getInt(_cursorIndexOfTheKazieID);
            // Argument order must match the `TheProcess` constructor exactly, because adjacent
            // parameters share types (`int` and `String`) and a swap would still compile.
            _item = new TheProcess(_tmpRemoteOrderID,_tmpRemoteProcessID,_tmpClientFirstName,_tmpClientLastName,_tmpPhoneNumber,_tmpProcessValue,_tmpProcessPrice,_tmpProcessDate,_tmpPostPaid,_tmpFastProcess,_tmpFailed,_tmpSuccessful,_tmpCreditedProcess,_tmpPreviousClientAccount,_tmpFollowingClientAccount,_tmpTransactionStatusMessage,_tmpResponseTime,_tmpTheKazieID);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when a row fails to map, while `_statement`
          // stays alive for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to Room only when this callable is garbage collected,
        // since the `LiveData` may rerun it any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TheProcess>> getTheProcessList(final String filterPhoneNumber,
      final String filterDate, final int numberOfRecords) {
    // Each filter is a substring match: with `filterPhoneNumber = "55"`, the pattern becomes
    // `%55%` and matches "0555123". An empty filter gives `%%`, which matches every non-null
    // value. A null filter makes the concatenation NULL, so no rows match. Rows whose
    // `PhoneNumber` or `ProcessDate` is NULL never match. In SQLite, `LIKE` ignores case for ASCII
    // letters.
    final String _sql = "Select * From TheProcesses Where PhoneNumber like '%' || ? || '%' And ProcessDate Like '%' || ? || '%' Order By ProcessDate Desc Limit ?";
    // Three slots, filled in the order the `?` marks appear: phone pattern, date pattern, limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (filterPhoneNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterPhoneNumber);
    }
    // A null filter is bound as SQL NULL instead of an empty string, which matters because of how
    // NULL propagates through `||` above.
    _argIndex = 2;
    if (filterDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filterDate);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, numberOfRecords);
    // Rerun and mapped exactly like the unfiltered list; only the bound arguments differ.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheProcesses"}, false, new Callable<List<TheProcess>>() {
      @Override
      public List<TheProcess> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRemoteOrderID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemoteOrderID");
          final int _cursorIndexOfRemoteProcessID = CursorUtil.getColumnIndexOrThrow(_cursor, "RemoteProcessID");
          final int _cursorIndexOfClientFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientFirstName");
          final int _cursorIndexOfClientLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "ClientLastName");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "PhoneNumber");
          final int _cursorIndexOfProcessValue = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessValue");
          final int _cursorIndexOfProcessPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessPrice");
          final int _cursorIndexOfProcessDate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProcessDate");
          final int _cursorIndexOfPostPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "PostPaid");
          final int _cursorIndexOfFastProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "FastProcess");
          final int _cursorIndexOfFailed = CursorUtil.getColumnIndexOrThrow(_cursor, "Failed");
          final int _cursorIndexOfSuccessful = CursorUtil.getColumnIndexOrThrow(_cursor, "Successful");
          final int _cursorIndexOfCreditedProcess = CursorUtil.getColumnIndexOrThrow(_cursor, "CreditedProcess");
          final int _cursorIndexOfPreviousClientAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "PreviousClientAccount");
          final int _cursorIndexOfFollowingClientAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "FollowingClientAccount");
          final int _cursorIndexOfTransactionStatusMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "TransactionStatusMessage");
          final int _cursorIndexOfResponseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ResponseTime");
          final int _cursorIndexOfTheKazieID = CursorUtil.getColumnIndexOrThrow(_cursor, "TheKazieID");
          final List<TheProcess> _result = new ArrayList<TheProcess>(_cursor.getCount());
          // Mapping is identical to the unfiltered query, so any change to one copy has to be
          // repeated in the other.
          while(_cursor.moveToNext()) {
            final TheProcess _item;
            final int _tmpRemoteOrderID;
            _tmpRemoteOrderID = _cursor.getInt(_cursorIndexOfRemoteOrderID);
            final int _tmpRemoteProcessID;
            _tmpRemoteProcessID = _cursor.getInt(_cursorIndexOfRemoteProcessID);
            final String _tmpClientFirstName;
            if (_cursor.isNull(_cursorIndexOfClientFirstName)) {
              _tmpClientFirstName = null;
            } else {
              _tmpClientFirstName = _cursor.getString(_cursorIndexOfClientFirstName);
            }
            final String _tmpClientLastName;
            if (_cursor.isNull(_cursorIndexOfClientLastName)) {
              _tmpClientLastName = null;
            } else {
              _tmpClientLastName = _cursor.getString(_cursorIndexOfClientLastName);
            }
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final int _tmpProcessValue;
            _tmpProcessValue = _cursor.getInt(_cursorIndexOfProcessValue);
            final int _tmpProcessPrice;
            _tmpProcessPrice = _cursor.getInt(_cursorIndexOfProcessPrice);
            final String _tmpProcessDate;
            if (_cursor.isNull(_cursorIndexOfProcessDate)) {
              _tmpProcessDate = null;
            } else {
              _tmpProcessDate = _cursor.getString(_cursorIndexOfProcessDate);
            }
            final boolean _tmpPostPaid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPostPaid);
            _tmpPostPaid = _tmp != 0;
            final boolean _tmpFastProcess;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFastProcess);
            _tmpFastProcess = _tmp_1 != 0;
            final boolean _tmpFailed;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFailed);
            _tmpFailed = _tmp_2 != 0;
            final boolean _tmpSuccessful;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfSuccessful);
            _tmpSuccessful = _tmp_3 != 0;
            final boolean _tmpCreditedProcess;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCreditedProcess);
            _tmpCreditedProcess = _tmp_4 != 0;
            final int _tmpPreviousClientAccount;
            _tmpPreviousClientAccount = _cursor.getInt(_cursorIndexOfPreviousClientAccount);
            final int _tmpFollowingClientAccount;
            _tmpFollowingClientAccount = _cursor.getInt(_cursorIndexOfFollowingClientAccount);
            final String _tmpTransactionStatusMessage;
            if (_cursor.isNull(_cursorIndexOfTransactionStatusMessage)) {
              _tmpTransactionStatusMessage = null;
            } else {
              _tmpTransactionStatusMessage = _cursor.getString(_cursorIndexOfTransactionStatusMessage);
            }
            final String _tmpResponseTime;
            if (_cursor.isNull(_cursorIndexOfResponseTime)) {
              _tmpResponseTime = null;
            } else {
              _tmpResponseTime = _cursor.getString(_cursorIndexOfResponseTime);
            }
            final int _tmpTheKazieID;
            _tmpTheKazieID = _cursor.getInt(_cursorIndexOfTheKazieID);
            _item = new TheProcess(_tmpRemoteOrderID,_tmpRemoteProcessID,_tmpClientFirstName,_tmpClientLastName,_tmpPhoneNumber,_tmpProcessValue,_tmpProcessPrice,_tmpProcessDate,_tmpPostPaid,_tmpFastProcess,_tmpFailed,_tmpSuccessful,_tmpCreditedProcess,_tmpPreviousClientAccount,_tmpFollowingClientAccount,_tmpTransactionStatusMessage,_tmpResponseTime,_tmpTheKazieID);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in the unfiltered list, for the same reason.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Integer> getExistingTheProcessIdsList(final boolean isFastProcess) {
    // The boolean argument is compared against the stored 1/0 value; for example, `true` selects
    // rows with `FastProcess = 1`. Only rows storing exactly 1 match `true`, even though the list
    // reads treat any nonzero value as true.
    final String _sql = "Select RemoteProcessID From TheProcesses Where FastProcess = ? Order By RemoteProcessID Asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isFastProcess ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Unlike the `LiveData` reads, this runs on the calling thread right away, so the same
    // transaction guard as the writes applies.
    __db.assertNotSuspendingTransaction();
    // Blocks until the whole result is in memory, and takes no account of later table changes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // Column 0 is the only selected column. A NULL `RemoteProcessID` becomes a null element
        // instead of 0, which is why the list holds boxed `Integer`.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released straight away, because this statement is used for one run only, unlike the
      // `LiveData` queries.
      _statement.release();
    }
  }

  // Empty because every column maps through the built-in `int`, `String` and boolean handling
  // above, with no custom type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
