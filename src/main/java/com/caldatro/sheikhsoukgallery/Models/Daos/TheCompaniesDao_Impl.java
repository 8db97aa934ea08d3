/*
 * Implements the companies data access interface on a Room database, turning TheCompanies objects
 * into table rows and back. The constructor builds one prepared statement per write; insert,
 * delete, update and truncate each run theirs inside a transaction that commits only if the
 * statement finishes without throwing. The read methods all map the same eleven columns into a
 * TheCompanies, turning SQL NULL text into Java null. Four of them return LiveData that the
 * invalidation tracker re-queries whenever the TheCompanies table changes, while
 * instantGetTheCompaniesById queries once on the calling thread and returns directly.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheCompaniesDao_Impl implements TheCompaniesDao {
  // Database handle shared by every adapter, statement and query below; transactions begun on it
  // cover whichever adapter is running.
  private final RoomDatabase __db;

  // Insert adapter built once and reused for every insert call, so its SQL is compiled only once
  // per database.
  private final EntityInsertionAdapter<TheCompanies> __insertionAdapterOfTheCompanies;

  // Delete adapter; only the key of the passed object matters, so a TheCompanies holding just the
  // right company_id is enough to remove a row.
  private final EntityDeletionOrUpdateAdapter<TheCompanies> __deletionAdapterOfTheCompanies;

  // Update adapter that overwrites every column of the row whose key matches the passed object.
  private final EntityDeletionOrUpdateAdapter<TheCompanies> __updateAdapterOfTheCompanies;

  // Pooled statement for truncate, acquired and released around each call so the compiled SQL can
  // be reused.
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TheCompaniesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheCompanies = new EntityInsertionAdapter<TheCompanies>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE makes a row whose company_id collides with an existing one silently
        // skipped, so insert cannot be used to overwrite; use update for that. The eleven
        // placeholders must stay in the same order as the bind indexes 1 to 11 below.
        return "INSERT OR IGNORE INTO `TheCompanies` (`company_id`,`created_at`,`updated_at`,`deleted_at`,`subscribed_at`,`company_title`,`city_id`,`company_address`,`phone_number`,`image_link`,`is_valid`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCompanies value) {
        // company_id goes in with bindLong and no null test, so the getter's value is always
        // written, never SQL NULL.
        stmt.bindLong(1, value.getCompany_id());
        // Each text field is tested for null first, so a missing value is written as SQL NULL
        // rather than passed to bindString.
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
        if (value.getSubscribed_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubscribed_at());
        }
        if (value.getCompany_title() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany_title());
        }
        if (value.getCity_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity_id());
        }
        if (value.getCompany_address() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompany_address());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone_number());
        }
        if (value.getImage_link() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage_link());
        }
        // is_valid is written as text through bindString, so readers get it back as a String, not
        // a boolean.
        if (value.getIs_valid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIs_valid());
        }
      }
    };
    this.__deletionAdapterOfTheCompanies = new EntityDeletionOrUpdateAdapter<TheCompanies>(__db) {
      @Override
      public String createQuery() {
        // Deletes by primary key only; an id that matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `TheCompanies` WHERE `company_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCompanies value) {
        stmt.bindLong(1, value.getCompany_id());
      }
    };
    this.__updateAdapterOfTheCompanies = new EntityDeletionOrUpdateAdapter<TheCompanies>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: 1 to 11 carry the new values and 12 the key in the WHERE clause.
        // Because both come from the same getter, an object with company_id 7 gives SET company_id
        // = 7 ... WHERE company_id = 7, so update can rewrite every other column but never move a
        // row to a new key. OR ABORT makes a constraint violation abort the statement with an
        // exception.
        return "UPDATE OR ABORT `TheCompanies` SET `company_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`subscribed_at` = ?,`company_title` = ?,`city_id` = ?,`company_address` = ?,`phone_number` = ?,`image_link` = ?,`is_valid` = ? WHERE `company_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TheCompanies value) {
        stmt.bindLong(1, value.getCompany_id());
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
        if (value.getSubscribed_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubscribed_at());
        }
        if (value.getCompany_title() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCompany_title());
        }
        if (value.getCity_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity_id());
        }
        if (value.getCompany_address() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCompany_address());
        }
        if (value.getPhone_number() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhone_number());
        }
        if (value.getImage_link() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getImage_link());
        }
        if (value.getIs_valid() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIs_valid());
        }
        // Index 12 binds the WHERE key, the same value as index 1.
        stmt.bindLong(12, value.getCompany_id());
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, including those whose deleted_at is set; the table
        // itself stays.
        final String _query = "Delete From TheCompanies";
        return _query;
      }
    };
  }

  @Override
  public void insert(TheCompanies theCompanies) {
    // Room refuses this blocking call while a suspending transaction is active on the thread;
    // checking first fails fast instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls back.
      __insertionAdapterOfTheCompanies.insert(theCompanies);
      // Must run after the statement and before endTransaction; without it endTransaction rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(TheCompanies theCompanies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here, so callers cannot tell
      // whether anything was removed.
      __deletionAdapterOfTheCompanies.handle(theCompanies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(TheCompanies theCompanies) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is discarded; updating an id that is not stored
      // changes nothing and reports nothing.
      __updateAdapterOfTheCompanies.handle(theCompanies);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // returns to the pool even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    try {
      __db.beginTransaction();
      try {
        // Runs the unfiltered delete; the count it returns is ignored.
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
  public LiveData<TheCompanies> getTheCompaniesById(int theCompaniesId) {
    final String _sql = "Select * From TheCompanies Where company_id = ? Limit 1";
    // Takes a query object from Room's pool sized for one argument; it stays bound for the life of
    // the LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; placeholder index 1 is the only argument.
    _statement.bindLong(_argIndex, theCompaniesId);
    // The tracker re-runs the Callable each time the TheCompanies table is invalidated while the
    // LiveData is observed; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCompanies"}, false, new Callable<TheCompanies>() {
      @Override
      public TheCompanies call() throws Exception {
        // Runs on the LiveData's background executor, not on the thread that called
        // getTheCompaniesById.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run and throw if a column is missing,
          // so a schema rename fails loudly here rather than reading the wrong field.
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfSubscribedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed_at");
          final int _cursorIndexOfCompanyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "company_title");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "company_address");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          final TheCompanies _result;
          // With no matching row moveToFirst returns false and observers receive null, so callers
          // must handle a null emission, such as after the row is deleted.
          if(_cursor.moveToFirst()) {
            final int _tmpCompany_id;
            _tmpCompany_id = _cursor.getInt(_cursorIndexOfCompanyId);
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
            final String _tmpSubscribed_at;
            if (_cursor.isNull(_cursorIndexOfSubscribedAt)) {
              _tmpSubscribed_at = null;
            } else {
              _tmpSubscribed_at = _cursor.getString(_cursorIndexOfSubscribedAt);
            }
            final String _tmpCompany_title;
            if (_cursor.isNull(_cursorIndexOfCompanyTitle)) {
              _tmpCompany_title = null;
            } else {
              _tmpCompany_title = _cursor.getString(_cursorIndexOfCompanyTitle);
            }
            final String _tmpCity_id;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCity_id = null;
            } else {
              _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
            }
            final String _tmpCompany_address;
            if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
              _tmpCompany_address = null;
            } else {
              _tmpCompany_address = _cursor.getString(_cursorIndexOfCompanyAddress);
            }
            final String _tmpPhone_number;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhone_number = null;
            } else {
              _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpImage_link;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImage_link = null;
            } else {
              _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            }
            final String _tmpIs_valid;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmpIs_valid = null;
            } else {
              _tmpIs_valid = _cursor.getString(_cursorIndexOfIsValid);
            }
            // Argument order must match the constructor's parameter order; all ten text fields are
            // Strings, so a swap would compile without error.
            _result = new TheCompanies(_tmpCompany_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpSubscribed_at,_tmpCompany_title,_tmpCity_id,_tmpCompany_address,_tmpPhone_number,_tmpImage_link,_tmpIs_valid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the bound statement is kept so later
          // invalidations can run the query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the Callable is finalized, since every
        // re-query of the LiveData reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public TheCompanies instantGetTheCompaniesById(int theCompaniesId) {
    final String _sql = "Select * From TheCompanies Where company_id = ? Limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theCompaniesId);
    // The guard runs after binding but before the query, so a rejected call still releases
    // nothing; only the query itself is skipped.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
      final int _cursorIndexOfSubscribedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed_at");
      final int _cursorIndexOfCompanyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "company_title");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "company_address");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
      final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
      final TheCompanies _result;
      // An id with no row yields null here too, so callers must check before use.
      if(_cursor.moveToFirst()) {
        final int _tmpCompany_id;
        _tmpCompany_id = _cursor.getInt(_cursorIndexOfCompanyId);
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
        final String _tmpSubscribed_at;
        if (_cursor.isNull(_cursorIndexOfSubscribedAt)) {
          _tmpSubscribed_at = null;
        } else {
          _tmpSubscribed_at = _cursor.getString(_cursorIndexOfSubscribedAt);
        }
        final String _tmpCompany_title;
        if (_cursor.isNull(_cursorIndexOfCompanyTitle)) {
          _tmpCompany_title = null;
        } else {
          _tmpCompany_title = _cursor.getString(_cursorIndexOfCompanyTitle);
        }
        final String _tmpCity_id;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCity_id = null;
        } else {
          _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
        }
        final String _tmpCompany_address;
        if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
          _tmpCompany_address = null;
        } else {
          _tmpCompany_address = _cursor.getString(_cursorIndexOfCompanyAddress);
        }
        final String _tmpPhone_number;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhone_number = null;
        } else {
          _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        final String _tmpImage_link;
        if (_cursor.isNull(_cursorIndexOfImageLink)) {
          _tmpImage_link = null;
        } else {
          _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
        }
        final String _tmpIs_valid;
        if (_cursor.isNull(_cursorIndexOfIsValid)) {
          _tmpIs_valid = null;
        } else {
          _tmpIs_valid = _cursor.getString(_cursorIndexOfIsValid);
        }
        _result = new TheCompanies(_tmpCompany_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpSubscribed_at,_tmpCompany_title,_tmpCity_id,_tmpCompany_address,_tmpPhone_number,_tmpImage_link,_tmpIs_valid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are released, because this query never runs
      // again.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<TheCompanies>> getTheCompaniesList() {
    // Only rows with deleted_at NULL are returned, newest id first. With ids 3, 5 and 9 where 5
    // has deleted_at set, observers get [9, 3].
    final String _sql = "Select * From TheCompanies Where deleted_at IS NULL Order By company_id Desc";
    // Acquired with zero arguments because the SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCompanies"}, false, new Callable<List<TheCompanies>>() {
      @Override
      public List<TheCompanies> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfSubscribedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed_at");
          final int _cursorIndexOfCompanyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "company_title");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "company_address");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          // The list is presized to the cursor's row count, so filling it never grows the backing
          // array.
          final List<TheCompanies> _result = new ArrayList<TheCompanies>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row; an empty table
          // yields an empty list, never null.
          while(_cursor.moveToNext()) {
            final TheCompanies _item;
            final int _tmpCompany_id;
            _tmpCompany_id = _cursor.getInt(_cursorIndexOfCompanyId);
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
            final String _tmpSubscribed_at;
            if (_cursor.isNull(_cursorIndexOfSubscribedAt)) {
              _tmpSubscribed_at = null;
            } else {
              _tmpSubscribed_at = _cursor.getString(_cursorIndexOfSubscribedAt);
            }
            final String _tmpCompany_title;
            if (_cursor.isNull(_cursorIndexOfCompanyTitle)) {
              _tmpCompany_title = null;
            } else {
              _tmpCompany_title = _cursor.getString(_cursorIndexOfCompanyTitle);
            }
            final String _tmpCity_id;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCity_id = null;
            } else {
              _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
            }
            final String _tmpCompany_address;
            if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
              _tmpCompany_address = null;
            } else {
              _tmpCompany_address = _cursor.getString(_cursorIndexOfCompanyAddress);
            }
            final String _tmpPhone_number;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhone_number = null;
            } else {
              _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpImage_link;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImage_link = null;
            } else {
              _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            }
            final String _tmpIs_valid;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmpIs_valid = null;
            } else {
              _tmpIs_valid = _cursor.getString(_cursorIndexOfIsValid);
            }
            // The same field order as the single-row mappers; any change to the entity constructor
            // must be applied in all four places.
            _item = new TheCompanies(_tmpCompany_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpSubscribed_at,_tmpCompany_title,_tmpCity_id,_tmpCompany_address,_tmpPhone_number,_tmpImage_link,_tmpIs_valid);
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
  public LiveData<List<Integer>> getTheCompaniesIdsListByCity(int city_id) {
    // city_id is stored as text, and the int argument is compared with LIKE; without wildcards
    // this is a whole-value match, so 4 matches "4" but not "14". Unlike getTheCompaniesList, rows
    // with deleted_at set are included.
    final String _sql = "Select company_id From TheCompanies Where city_id Like ? Order By company_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int city id is bound as a long at index 1; SQLite converts it to text for the LIKE
    // comparison.
    _statement.bindLong(_argIndex, city_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCompanies"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only one column is selected, so each row is read by position 0 rather than by name.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL key becomes a null list element instead of zero, so the list can hold nulls
            // even though each stored id is bound as a number on write.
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<TheCompanies>> getTheCompaniesListByCity(int city_id) {
    // Same city filter and ordering as getTheCompaniesIdsListByCity but returns whole rows;
    // soft-deleted rows are included here as well.
    final String _sql = "Select * From TheCompanies Where city_id Like ? Order By company_id Desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, city_id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TheCompanies"}, false, new Callable<List<TheCompanies>>() {
      @Override
      public List<TheCompanies> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
          final int _cursorIndexOfSubscribedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribed_at");
          final int _cursorIndexOfCompanyTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "company_title");
          final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
          final int _cursorIndexOfCompanyAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "company_address");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfImageLink = CursorUtil.getColumnIndexOrThrow(_cursor, "image_link");
          final int _cursorIndexOfIsValid = CursorUtil.getColumnIndexOrThrow(_cursor, "is_valid");
          // Presized like the full list; no matching city gives an empty list.
          final List<TheCompanies> _result = new ArrayList<TheCompanies>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TheCompanies _item;
            final int _tmpCompany_id;
            _tmpCompany_id = _cursor.getInt(_cursorIndexOfCompanyId);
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
            final String _tmpSubscribed_at;
            if (_cursor.isNull(_cursorIndexOfSubscribedAt)) {
              _tmpSubscribed_at = null;
            } else {
              _tmpSubscribed_at = _cursor.getString(_cursorIndexOfSubscribedAt);
            }
            final String _tmpCompany_title;
            if (_cursor.isNull(_cursorIndexOfCompanyTitle)) {
              _tmpCompany_title = null;
            } else {
              _tmpCompany_title = _cursor.getString(_cursorIndexOfCompanyTitle);
            }
            final String _tmpCity_id;
            if (_cursor.isNull(_cursorIndexOfCityId)) {
              _tmpCity_id = null;
            } else {
              _tmpCity_id = _cursor.getString(_cursorIndexOfCityId);
            }
            final String _tmpCompany_address;
            if (_cursor.isNull(_cursorIndexOfCompanyAddress)) {
              _tmpCompany_address = null;
            } else {
              _tmpCompany_address = _cursor.getString(_cursorIndexOfCompanyAddress);
            }
            final String _tmpPhone_number;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhone_number = null;
            } else {
              _tmpPhone_number = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpImage_link;
            if (_cursor.isNull(_cursorIndexOfImageLink)) {
              _tmpImage_link = null;
            } else {
              _tmpImage_link = _cursor.getString(_cursorIndexOfImageLink);
            }
            final String _tmpIs_valid;
            if (_cursor.isNull(_cursorIndexOfIsValid)) {
              _tmpIs_valid = null;
            } else {
              _tmpIs_valid = _cursor.getString(_cursorIndexOfIsValid);
            }
            // Each row becomes a new TheCompanies in the cursor's order, so the list stays sorted
            // by descending company_id.
            _item = new TheCompanies(_tmpCompany_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpSubscribed_at,_tmpCompany_title,_tmpCity_id,_tmpCompany_address,_tmpPhone_number,_tmpImage_link,_tmpIs_valid);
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

  // Returns an empty list because every column here maps to an int or a String directly, so no
  // type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
