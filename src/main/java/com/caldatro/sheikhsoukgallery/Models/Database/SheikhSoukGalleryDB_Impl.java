/*
 * Implements the app's Room database: it declares seven tables, creates, drops and checks them
 * through a RoomOpenHelper delegate at schema version 1, and hands out one lazily built DAO per
 * table. RoomOpenHelper calls createAllTables for a new file, runs onValidateSchema after creation
 * or migration, and calls onOpen last, which stores the database handle and starts the
 * invalidation tracker. The tracker watches the same seven tables named in
 * createInvalidationTracker. Each DAO getter passes this instance as the database its DAO runs
 * against, and clearAllTables empties every table in one transaction. Table names, column lists
 * and the identity hash appear in several places here and must change together.
 */
package com.caldatro.sheikhsoukgallery.Models.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.caldatro.sheikhsoukgallery.Models.Daos.LocalImageDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.LocalImageDao_Impl;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheAdvertisementsDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheAdvertisementsDao_Impl;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCategoriesDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCategoriesDao_Impl;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCitiesDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCitiesDao_Impl;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCompaniesDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCompaniesDao_Impl;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheProductsDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheProductsDao_Impl;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheStoresDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheStoresDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass that Room instantiates for SheikhSoukGalleryDB; it answers every schema hook
 * and DAO getter of the base class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SheikhSoukGalleryDB_Impl extends SheikhSoukGalleryDB {
  // Each DAO field below starts null and is set at most once by its getter; volatile lets the
  // unlocked null check in the getter see a fully built DAO written by another thread.
  private volatile LocalImageDao _localImageDao;

  private volatile TheAdvertisementsDao _theAdvertisementsDao;

  private volatile TheCategoriesDao _theCategoriesDao;

  private volatile TheCitiesDao _theCitiesDao;

  private volatile TheCompaniesDao _theCompaniesDao;

  private volatile TheProductsDao _theProductsDao;

  private volatile TheStoresDao _theStoresDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's 1 is the schema version RoomOpenHelper compares with the file's version to
    // choose create, migrate or open. The two hash strings passed after the delegate are compared
    // with the row kept in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a rerun on a file that already has the table a no-op instead of an
        // error; the id column is the sole primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheAdvertisements` (`advertisement_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `advertisement_title` TEXT, `advertisement_content` TEXT, `advertisement_link` TEXT, PRIMARY KEY(`advertisement_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheCategories` (`category_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `category_title` TEXT, `image_link` TEXT, PRIMARY KEY(`category_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheCities` (`city_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `city_title` TEXT, PRIMARY KEY(`city_id`))");
        // The category and company ids here are plain NOT NULL integers with no foreign key
        // clause, so SQLite does not check that the referenced TheCategories or TheCompanies row
        // exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheProducts` (`product_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `product_title` TEXT, `product_description` TEXT, `the_product_category_id` INTEGER NOT NULL, `the_product_company_id` INTEGER NOT NULL, `images_links_array` TEXT, `images_thumbnails_links_array` TEXT, `product_price` TEXT, `is_featured` INTEGER NOT NULL, `is_available` INTEGER NOT NULL, PRIMARY KEY(`product_id`))");
        // city_id is declared TEXT in this table while TheCities keys on an INTEGER city_id;
        // onValidateSchema expects TEXT here, so changing the type means changing both places and
        // the schema version.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheCompanies` (`company_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `subscribed_at` TEXT, `company_title` TEXT, `city_id` TEXT, `company_address` TEXT, `phone_number` TEXT, `image_link` TEXT, `is_valid` TEXT, PRIMARY KEY(`company_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TheStores` (`store_id` INTEGER NOT NULL, `created_at` TEXT, `updated_at` TEXT, `deleted_at` TEXT, `subscribed_at` TEXT, `store_title` TEXT, `store_address` TEXT, `phone_number` TEXT, `is_valid` TEXT, PRIMARY KEY(`store_id`))");
        // LocalImage is keyed on the link text itself, so each link maps to at most one
        // local_storage_file_path row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalImage` (`link` TEXT NOT NULL, `local_storage_file_path` TEXT, PRIMARY KEY(`link`))");
        // This bookkeeping table holds a single row whose identity_hash must equal the first hash
        // passed to RoomOpenHelper; if the schema changes without both strings changing, opening
        // the file fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3aa63c2bad93ed553edaca7113d045c1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // No table declares a foreign key, so these drops can run in any order without constraint
        // errors.
        _db.execSQL("DROP TABLE IF EXISTS `TheAdvertisements`");
        _db.execSQL("DROP TABLE IF EXISTS `TheCategories`");
        _db.execSQL("DROP TABLE IF EXISTS `TheCities`");
        _db.execSQL("DROP TABLE IF EXISTS `TheProducts`");
        _db.execSQL("DROP TABLE IF EXISTS `TheCompanies`");
        _db.execSQL("DROP TABLE IF EXISTS `TheStores`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalImage`");
        // mCallbacks stays null when no callback was added to the builder; each registered
        // callback learns that all data was just discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, right after createAllTables on a brand-new file, so registered callbacks can
        // seed rows into the empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before the tracker starts because the tracker sets up its
        // bookkeeping on this same database; callbacks run last so they see a ready database.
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
        // Clears any FTS sync triggers before migrations run, so a migration that rewrites tables
        // is not blocked by a leftover trigger.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, because no FTS tables are declared that would need
      // triggers rebuilt.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected layout for one table and compares it with what the file holds; the
        // first table that differs ends the check, so later tables are not examined.
        final HashMap<String, TableInfo.Column> _columnsTheAdvertisements = new HashMap<String, TableInfo.Column>(7);
        // Column arguments are name, type affinity, not-null flag, primary key position, default
        // value and origin; here advertisement_id is an INTEGER, NOT NULL, and first (position 1)
        // in the primary key.
        _columnsTheAdvertisements.put("advertisement_id", new TableInfo.Column("advertisement_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 0 means the column is not part of the primary key; nullable TEXT columns like
        // this one accept missing values.
        _columnsTheAdvertisements.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheAdvertisements.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheAdvertisements.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheAdvertisements.put("advertisement_title", new TableInfo.Column("advertisement_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheAdvertisements.put("advertisement_content", new TableInfo.Column("advertisement_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheAdvertisements.put("advertisement_link", new TableInfo.Column("advertisement_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheAdvertisements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheAdvertisements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheAdvertisements = new TableInfo("TheAdvertisements", _columnsTheAdvertisements, _foreignKeysTheAdvertisements, _indicesTheAdvertisements);
        // TableInfo.read asks SQLite for the table's actual columns, foreign keys and indices, so
        // a column added or retyped by hand on the device shows up as a mismatch.
        final TableInfo _existingTheAdvertisements = TableInfo.read(_db, "TheAdvertisements");
        // On a mismatch RoomOpenHelper throws with this text, which lists the expected and found
        // layouts side by side for debugging.
        if (!_infoTheAdvertisements.equals(_existingTheAdvertisements)) {
          return new RoomOpenHelper.ValidationResult(false, "TheAdvertisements(com.caldatro.sheikhsoukgallery.Models.Entities.TheAdvertisements).\n"
                  + " Expected:\n" + _infoTheAdvertisements + "\n"
                  + " Found:\n" + _existingTheAdvertisements);
        }
        final HashMap<String, TableInfo.Column> _columnsTheCategories = new HashMap<String, TableInfo.Column>(6);
        _columnsTheCategories.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCategories.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCategories.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCategories.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCategories.put("category_title", new TableInfo.Column("category_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCategories.put("image_link", new TableInfo.Column("image_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheCategories = new TableInfo("TheCategories", _columnsTheCategories, _foreignKeysTheCategories, _indicesTheCategories);
        final TableInfo _existingTheCategories = TableInfo.read(_db, "TheCategories");
        if (!_infoTheCategories.equals(_existingTheCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "TheCategories(com.caldatro.sheikhsoukgallery.Models.Entities.TheCategories).\n"
                  + " Expected:\n" + _infoTheCategories + "\n"
                  + " Found:\n" + _existingTheCategories);
        }
        final HashMap<String, TableInfo.Column> _columnsTheCities = new HashMap<String, TableInfo.Column>(5);
        _columnsTheCities.put("city_id", new TableInfo.Column("city_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCities.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCities.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCities.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCities.put("city_title", new TableInfo.Column("city_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheCities = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheCities = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheCities = new TableInfo("TheCities", _columnsTheCities, _foreignKeysTheCities, _indicesTheCities);
        final TableInfo _existingTheCities = TableInfo.read(_db, "TheCities");
        if (!_infoTheCities.equals(_existingTheCities)) {
          return new RoomOpenHelper.ValidationResult(false, "TheCities(com.caldatro.sheikhsoukgallery.Models.Entities.TheCities).\n"
                  + " Expected:\n" + _infoTheCities + "\n"
                  + " Found:\n" + _existingTheCities);
        }
        // Thirteen entries, matching the thirteen columns in the TheProducts CREATE statement; the
        // number is only the map's starting capacity, not a limit.
        final HashMap<String, TableInfo.Column> _columnsTheProducts = new HashMap<String, TableInfo.Column>(13);
        _columnsTheProducts.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("product_title", new TableInfo.Column("product_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("product_description", new TableInfo.Column("product_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Marked not-null with position 0: required, but not a key. A row inserted without it
        // would violate the NOT NULL in the CREATE statement.
        _columnsTheProducts.put("the_product_category_id", new TableInfo.Column("the_product_category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("the_product_company_id", new TableInfo.Column("the_product_company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("images_links_array", new TableInfo.Column("images_links_array", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("images_thumbnails_links_array", new TableInfo.Column("images_thumbnails_links_array", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("product_price", new TableInfo.Column("product_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two flags are stored as NOT NULL INTEGER columns, so the check expects INTEGER
        // affinity and not-null for both.
        _columnsTheProducts.put("is_featured", new TableInfo.Column("is_featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheProducts.put("is_available", new TableInfo.Column("is_available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheProducts = new TableInfo("TheProducts", _columnsTheProducts, _foreignKeysTheProducts, _indicesTheProducts);
        final TableInfo _existingTheProducts = TableInfo.read(_db, "TheProducts");
        if (!_infoTheProducts.equals(_existingTheProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "TheProducts(com.caldatro.sheikhsoukgallery.Models.Entities.TheProducts).\n"
                  + " Expected:\n" + _infoTheProducts + "\n"
                  + " Found:\n" + _existingTheProducts);
        }
        // Companies carry subscribed_at and is_valid as nullable TEXT, and both must stay TEXT for
        // this comparison to pass.
        final HashMap<String, TableInfo.Column> _columnsTheCompanies = new HashMap<String, TableInfo.Column>(11);
        _columnsTheCompanies.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("subscribed_at", new TableInfo.Column("subscribed_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("company_title", new TableInfo.Column("company_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("city_id", new TableInfo.Column("city_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("company_address", new TableInfo.Column("company_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("image_link", new TableInfo.Column("image_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheCompanies.put("is_valid", new TableInfo.Column("is_valid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheCompanies = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheCompanies = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheCompanies = new TableInfo("TheCompanies", _columnsTheCompanies, _foreignKeysTheCompanies, _indicesTheCompanies);
        final TableInfo _existingTheCompanies = TableInfo.read(_db, "TheCompanies");
        if (!_infoTheCompanies.equals(_existingTheCompanies)) {
          return new RoomOpenHelper.ValidationResult(false, "TheCompanies(com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies).\n"
                  + " Expected:\n" + _infoTheCompanies + "\n"
                  + " Found:\n" + _existingTheCompanies);
        }
        final HashMap<String, TableInfo.Column> _columnsTheStores = new HashMap<String, TableInfo.Column>(9);
        _columnsTheStores.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheStores.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheStores.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheStores.put("deleted_at", new TableInfo.Column("deleted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheStores.put("subscribed_at", new TableInfo.Column("subscribed_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheStores.put("store_title", new TableInfo.Column("store_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheStores.put("store_address", new TableInfo.Column("store_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheStores.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheStores.put("is_valid", new TableInfo.Column("is_valid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheStores = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheStores = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTheStores = new TableInfo("TheStores", _columnsTheStores, _foreignKeysTheStores, _indicesTheStores);
        final TableInfo _existingTheStores = TableInfo.read(_db, "TheStores");
        if (!_infoTheStores.equals(_existingTheStores)) {
          return new RoomOpenHelper.ValidationResult(false, "TheStores(com.caldatro.sheikhsoukgallery.Models.Entities.TheStores).\n"
                  + " Expected:\n" + _infoTheStores + "\n"
                  + " Found:\n" + _existingTheStores);
        }
        // Only the link column is not-null because it is the primary key; the file path may be
        // null.
        final HashMap<String, TableInfo.Column> _columnsLocalImage = new HashMap<String, TableInfo.Column>(2);
        _columnsLocalImage.put("link", new TableInfo.Column("link", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalImage.put("local_storage_file_path", new TableInfo.Column("local_storage_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalImage = new TableInfo("LocalImage", _columnsLocalImage, _foreignKeysLocalImage, _indicesLocalImage);
        final TableInfo _existingLocalImage = TableInfo.read(_db, "LocalImage");
        if (!_infoLocalImage.equals(_existingLocalImage)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalImage(com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage).\n"
                  + " Expected:\n" + _infoLocalImage + "\n"
                  + " Found:\n" + _existingLocalImage);
        }
        // Reached only when all seven tables match their expected layouts exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3aa63c2bad93ed553edaca7113d045c1", "21606e2138f9fd88153075cb867e70e2");
    // The database file name comes from the builder; a null name gives an in-memory database that
    // is lost when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder configuration builds the real SQLite helper; the Room callback
    // above drives its create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS tables and no views; the seven names
    // listed are the tables whose writes notify observers, so a new table must be added here to be
    // observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TheAdvertisements","TheCategories","TheCities","TheProducts","TheCompanies","TheStores","LocalImage");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes run in one transaction, so a failure part way leaves every table
      // untouched.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TheAdvertisements`");
      _db.execSQL("DELETE FROM `TheCategories`");
      _db.execSQL("DELETE FROM `TheCities`");
      _db.execSQL("DELETE FROM `TheProducts`");
      _db.execSQL("DELETE FROM `TheCompanies`");
      _db.execSQL("DELETE FROM `TheStores`");
      _db.execSQL("DELETE FROM `LocalImage`");
      // Without this mark, endTransaction in the finally block rolls back all the deletes.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint copies pending WAL pages into the main file so that VACUUM can then
      // reclaim the freed space; the query's cursor is closed at once because only the side effect
      // is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer caller still
      // holds one open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; RoomDatabase uses
    // this to check that the builder supplied those converters.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LocalImageDao.class, LocalImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TheAdvertisementsDao.class, TheAdvertisementsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TheCategoriesDao.class, TheCategoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TheCitiesDao.class, TheCitiesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TheProductsDao.class, TheProductsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TheCompaniesDao.class, TheCompaniesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TheStoresDao.class, TheStoresDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty, so the builder need not supply any auto-migration spec instances.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // With an empty list, version changes rely only on migrations added to the builder or on
    // destructive fallback.
    return new ArrayList<Migration>();
  }

  // Double-checked locking: the first read skips the lock once the DAO exists, and the second
  // check inside the lock stops two threads from each building one.
  @Override
  public LocalImageDao getLocalImageDao() {
    if (_localImageDao != null) {
      return _localImageDao;
    } else {
      synchronized(this) {
        if(_localImageDao == null) {
          _localImageDao = new LocalImageDao_Impl(this);
        }
        // Returned inside the lock so a caller always gets the single instance stored in the
        // field, whichever thread built it.
        return _localImageDao;
      }
    }
  }

  // Same one-instance pattern as the LocalImage getter, for the advertisements DAO.
  @Override
  public TheAdvertisementsDao getTheAdvertisementsDao() {
    if (_theAdvertisementsDao != null) {
      return _theAdvertisementsDao;
    } else {
      synchronized(this) {
        if(_theAdvertisementsDao == null) {
          _theAdvertisementsDao = new TheAdvertisementsDao_Impl(this);
        }
        return _theAdvertisementsDao;
      }
    }
  }

  // Lazily builds the categories DAO once and shares it across callers; the lock is this database
  // object, shared with the other getters.
  @Override
  public TheCategoriesDao getTheCategoriesDao() {
    if (_theCategoriesDao != null) {
      return _theCategoriesDao;
    } else {
      synchronized(this) {
        if(_theCategoriesDao == null) {
          _theCategoriesDao = new TheCategoriesDao_Impl(this);
        }
        return _theCategoriesDao;
      }
    }
  }

  // Cities DAO, built on first use under the same lock as the other DAO getters.
  @Override
  public TheCitiesDao getTheCitiesDao() {
    if (_theCitiesDao != null) {
      return _theCitiesDao;
    } else {
      synchronized(this) {
        if(_theCitiesDao == null) {
          _theCitiesDao = new TheCitiesDao_Impl(this);
        }
        return _theCitiesDao;
      }
    }
  }

  // Products DAO; because every getter locks this object, first calls to different getters wait on
  // each other briefly.
  @Override
  public TheProductsDao getTheProductsDao() {
    if (_theProductsDao != null) {
      return _theProductsDao;
    } else {
      synchronized(this) {
        if(_theProductsDao == null) {
          _theProductsDao = new TheProductsDao_Impl(this);
        }
        return _theProductsDao;
      }
    }
  }

  // Companies DAO, created once and then returned without locking.
  @Override
  public TheCompaniesDao getTheCompaniesDao() {
    if (_theCompaniesDao != null) {
      return _theCompaniesDao;
    } else {
      synchronized(this) {
        if(_theCompaniesDao == null) {
          _theCompaniesDao = new TheCompaniesDao_Impl(this);
        }
        return _theCompaniesDao;
      }
    }
  }

  // Stores DAO, the last of the seven lazily created DAOs, each bound to this database instance.
  @Override
  public TheStoresDao getTheStoresDao() {
    if (_theStoresDao != null) {
      return _theStoresDao;
    } else {
      synchronized(this) {
        if(_theStoresDao == null) {
          _theStoresDao = new TheStoresDao_Impl(this);
        }
        return _theStoresDao;
      }
    }
  }
}
