/*
 * Builds and opens the SQLite file behind UnitsWebClientDB through Room's open helper.
 * createOpenHelper wires a delegate that creates the single TheProcesses table, drops it on
 * destructive migration, and checks on open that the table on disk has exactly the expected
 * columns. createInvalidationTracker registers that table so observing queries rerun after writes.
 * getTheProcessDao lazily builds one DAO instance that all callers share. clearAllTables empties
 * the table off the main thread and then compacts the file.
 */
package com.caldatro.unitswebclient.Models.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.caldatro.unitswebclient.Models.Dao.TheProcessDao;
import com.caldatro.unitswebclient.Models.Dao.TheProcessDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete Room database for the TheProcesses table and its DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UnitsWebClientDB_Impl extends UnitsWebClientDB {
  // volatile, so a DAO built by one thread is seen fully built by other threads that read it
  // outside the lock in getTheProcessDao.
  private volatile TheProcessDao _theProcessDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1; the identity hash below is also written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Must match onValidateSchema and the columns TheProcessDao_Impl reads and writes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheProcesses` (`RemoteOrderID` INTEGER NOT NULL, `RemoteProcessID` INTEGER NOT NULL, `ClientFirstName` TEXT, `ClientLastName` TEXT, `PhoneNumber` TEXT, `ProcessValue` INTEGER NOT NULL, `ProcessPrice` INTEGER NOT NULL, `ProcessDate` TEXT, `PostPaid` INTEGER NOT NULL, `FastProcess` INTEGER NOT NULL, `Failed` INTEGER NOT NULL, `Successful` INTEGER NOT NULL, `CreditedProcess` INTEGER NOT NULL, `PreviousClientAccount` INTEGER NOT NULL, `FollowingClientAccount` INTEGER NOT NULL, `TransactionStatusMessage` TEXT, `ResponseTime` TEXT, `TheKazieID` INTEGER NOT NULL, PRIMARY KEY(`RemoteOrderID`))");
        // room_master_table holds a fixed row with id 42 whose hash Room compares, each time the
        // file opens, with the hash passed to RoomOpenHelper below; on a mismatch Room refuses to
        // open the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4f03557428fd1a72c9f9b4d9f4252017')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Called for a destructive migration: the table is dropped before the callbacks hear of
        // it, and createAllTables then builds it again, empty.
        _db.execSQL("DROP TABLE IF EXISTS `TheProcesses`");
        // mCallbacks stays null when no callback was added on the builder, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set and the invalidation tracker started before the user callbacks
        // run, so a callback that queries or writes already gets change notices.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any FTS sync triggers before a migration; the schema shown declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments: name, SQL type, notNull, primary key position (0: not in the key),
        // default value, origin.
        final HashMap<String, TableInfo.Column> _columnsTheProcesses = new HashMap<String, TableInfo.Column>(18);
        // The 1 in the fourth argument makes RemoteOrderID the only primary key column, matching
        // PRIMARY KEY(`RemoteOrderID`) in createAllTables.
        _columnsTheProcesses.put("RemoteOrderID", new TableInfo.Column("RemoteOrderID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("RemoteProcessID", new TableInfo.Column("RemoteProcessID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull is false for the TEXT columns to match their missing NOT NULL, so those Java
        // String fields may hold null.
        _columnsTheProcesses.put("ClientFirstName", new TableInfo.Column("ClientFirstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("ClientLastName", new TableInfo.Column("ClientLastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("PhoneNumber", new TableInfo.Column("PhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("ProcessValue", new TableInfo.Column("ProcessValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("ProcessPrice", new TableInfo.Column("ProcessPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("ProcessDate", new TableInfo.Column("ProcessDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("PostPaid", new TableInfo.Column("PostPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("FastProcess", new TableInfo.Column("FastProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("Failed", new TableInfo.Column("Failed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("Successful", new TableInfo.Column("Successful", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("CreditedProcess", new TableInfo.Column("CreditedProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("PreviousClientAccount", new TableInfo.Column("PreviousClientAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("FollowingClientAccount", new TableInfo.Column("FollowingClientAccount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("TransactionStatusMessage", new TableInfo.Column("TransactionStatusMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("ResponseTime", new TableInfo.Column("ResponseTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProcesses.put("TheKazieID", new TableInfo.Column("TheKazieID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheProcesses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheProcesses = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheProcesses = new TableInfo("TheProcesses", _columnsTheProcesses, _foreignKeysTheProcesses, _indicesTheProcesses);
        // TableInfo.read inspects the actual table in the opened file.
        final TableInfo _existingTheProcesses = TableInfo.read(_db, "TheProcesses");
        // Any difference in the column set, or in a column's type, nullability or key position,
        // fails validation, and Room stops with the expected and found descriptions in its error.
        if (!_infoTheProcesses.equals(_existingTheProcesses)) {
          return new RoomOpenHelper.ValidationResult(false, "TheProcesses(com.caldatro.unitswebclient.Models.Entities.TheProcess).\n"
                  + " Expected:\n" + _infoTheProcesses + "\n"
                  + " Found:\n" + _existingTheProcesses);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4f03557428fd1a72c9f9b4d9f4252017", "afcc46829b17a9d64ade90812fbaba53");
    // A null config.name makes the open helper use an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the SQLite open helper implementation
    // is chosen there, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views, so only
    // TheProcesses is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TheProcesses");
  }

  // Not on the main thread: assertNotMainThread rejects that.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Runs inside a transaction, so either every row goes or none does.
      _db.execSQL("DELETE FROM `TheProcesses`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before VACUUM rebuilds it; the
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when this call was nested in an outer
      // transaction the caller had already opened.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes its implementation reports needing.
    _typeConvertersMap.put(TheProcessDao.class, TheProcessDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs here and no auto-migrations below, so schema version changes go only
    // through the builder's migration settings.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  // Double-checked locking: the DAO is created at most once.
  @Override
  public TheProcessDao getTheProcessDao() {
    // Fast path without locking once the DAO exists.
    if (_theProcessDao != null) {
      return _theProcessDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and entering synchronized.
        if(_theProcessDao == null) {
          _theProcessDao = new TheProcessDao_Impl(this);
        }
        return _theProcessDao;
      }
    }
  }
}
