/*
 * Implements the product DAO on a Room database. Writes bind each TheProducts field to a numbered
 * SQL parameter through prepared statements, and reads turn cursor rows back into TheProducts
 * objects column by column. Insert, update, delete and truncate each run in their own transaction,
 * which commits only if the statement completes. Two reads block and return their result directly.
 * The rest return LiveData whose query is bound once and re-run by Room's invalidation tracker
 * whenever the TheProducts table changes. Every query that returns a list of products orders it by
 * product_id descending.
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

import com.caldatro.sheikhsoukgallery.Models.Entities.TheProducts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Apart from the final fields set in the constructor, the class keeps no state between calls. Each
 * read acquires its own query object, so a call does not depend on what an earlier call left
 * behind.
 */
public final class TheProductsDao_Impl implements TheProductsDao {
    /**
     * Database every method runs against. It supplies the transactions, the invalidation tracker
     * behind the LiveData queries, and the connection on which the adapters and the shared
     * statement are compiled.
     */
    private final RoomDatabase __db;

    /**
     * Writes a whole product row with INSERT OR IGNORE. Only insert() uses it.
     */
    private final EntityInsertionAdapter<TheProducts> __insertionAdapterOfTheProducts;

    /**
     * Deletes by product_id alone; the other fields of the object passed in play no part in which
     * row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<TheProducts> __deletionAdapterOfTheProducts;

    /**
     * Rewrites every column of the row whose product_id matches the object passed in.
     */
    private final EntityDeletionOrUpdateAdapter<TheProducts> __updateAdapterOfTheProducts;

    /**
     * Reusable statement that empties the table. truncate() acquires and releases it around each
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfTruncate;

    /**
     * Builds the three entity adapters and the truncate statement once. Each holds only its SQL
     * text and binding logic, so constructing the DAO runs no query against the table.
     */
    public TheProductsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The query text and the bind method below must agree on column order, because parameters
        // are matched by position, not by column name. Adding or moving a column means changing
        // both together.
        this.__insertionAdapterOfTheProducts = new EntityInsertionAdapter<TheProducts>(__db) {
            @Override
            protected String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a uniqueness or primary-key
                // constraint instead of raising an error. For instance, if a stored row already
                // holds the same key, the stored row stays unchanged and insert() returns
                // normally.
                return "INSERT OR IGNORE INTO `TheProducts` (`product_id`,`created_at`,`updated_at`,`deleted_at`,`product_title`,`product_description`,`the_product_category_id`,`the_product_company_id`,`images_links_array`,`images_thumbnails_links_array`,`product_price`,`is_featured`,`is_available`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TheProducts value) {
                // Positions count from 1 and follow the column list above. product_id is first,
                // then the three timestamp strings, title and description in 5 and 6, the two id
                // columns in 7 and 8, the two image strings in 9 and 10, price in 11 and the two
                // flags in 12 and 13.
                stmt.bindLong(1, value.getProduct_id());
                // Each nullable String field gets bindNull when it is null, because bindString
                // rejects a null value with an exception. The column then holds SQL NULL, which
                // every read method turns back into a Java null.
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
                if (value.getProduct_title() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProduct_title());
                }
                if (value.getProduct_description() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getProduct_description());
                }
                // The category and company ids come from primitive getters, so they are bound
                // directly with no null branch.
                stmt.bindLong(7, value.getThe_product_category_id());
                stmt.bindLong(8, value.getThe_product_company_id());
                if (value.getImages_links_array() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImages_links_array());
                }
                if (value.getImages_thumbnails_links_array() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImages_thumbnails_links_array());
                }
                if (value.getProduct_price() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getProduct_price());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                // Every reader below converts it back with a != 0 test.
                _tmp = value.getIs_featured() ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isIs_available() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
            }
        };
        // Binds only the key, so a TheProducts object that carries just the right product_id is
        // enough to remove a row.
        this.__deletionAdapterOfTheProducts = new EntityDeletionOrUpdateAdapter<TheProducts>(__db) {
            @Override
            protected String createQuery() {
                // A product_id that matches no row deletes nothing and raises no error.
                return "DELETE FROM `TheProducts` WHERE `product_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TheProducts value) {
                stmt.bindLong(1, value.getProduct_id());
            }
        };
        // Binds fourteen parameters: the thirteen column values in the same order as the insert
        // adapter, then the key used in the WHERE clause.
        this.__updateAdapterOfTheProducts = new EntityDeletionOrUpdateAdapter<TheProducts>(__db) {
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint violation stop the statement and throw, undoing that
                // statement's changes. Because the exception escapes update() before
                // setTransactionSuccessful, the surrounding transaction is rolled back as well.
                return "UPDATE OR ABORT `TheProducts` SET `product_id` = ?,`created_at` = ?,`updated_at` = ?,`deleted_at` = ?,`product_title` = ?,`product_description` = ?,`the_product_category_id` = ?,`the_product_company_id` = ?,`images_links_array` = ?,`images_thumbnails_links_array` = ?,`product_price` = ?,`is_featured` = ?,`is_available` = ? WHERE `product_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, TheProducts value) {
                stmt.bindLong(1, value.getProduct_id());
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
                if (value.getProduct_title() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getProduct_title());
                }
                if (value.getProduct_description() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getProduct_description());
                }
                stmt.bindLong(7, value.getThe_product_category_id());
                stmt.bindLong(8, value.getThe_product_company_id());
                if (value.getImages_links_array() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getImages_links_array());
                }
                if (value.getImages_thumbnails_links_array() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getImages_thumbnails_links_array());
                }
                if (value.getProduct_price() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getProduct_price());
                }
                final int _tmp;
                _tmp = value.getIs_featured() ? 1 : 0;
                stmt.bindLong(12, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isIs_available() ? 1 : 0;
                stmt.bindLong(13, _tmp_1);
                // Parameter 14 repeats the object's own product_id. The update therefore targets
                // the row with that id and rewrites product_id with the same value: an object with
                // id 12 changes only row 12, and an id absent from the table changes nothing.
                stmt.bindLong(14, value.getProduct_id());
            }
        };
        // Room hands out this one compiled statement when it is free and builds a fresh one when
        // another caller holds it. Whoever acquires it must release it, or later callers keep
        // getting fresh copies.
        this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause this removes every row but keeps the table itself and its
                // schema.
                final String _query = "Delete From TheProducts";
                return _query;
            }
        };
    }

    /**
     * Runs the insert in its own transaction. If the adapter throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the write back instead of committing it.
     */
    @Override
    public void insert(TheProducts theProducts) {
        // Room's check that this blocking call is not made from inside a coroutine-based
        // transaction; it throws if it is. Every blocking method here runs it before touching the
        // database.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTheProducts.insert(theProducts);
            // Must come after the write and before endTransaction; ending the transaction without
            // this mark rolls it back instead of committing.
            __db.setTransactionSuccessful();
        } finally {
            // Placed in finally so the transaction is never left open after an exception. Once the
            // outermost transaction ends, Room's invalidation tracker checks for table changes,
            // which is how the LiveData queries below learn of this write.
            __db.endTransaction();
        }
    }

    /**
     * Removes the row whose product_id equals the argument's. handle() returns the affected row
     * count, but this method discards it, so a caller cannot tell whether any row existed.
     */
    @Override
    public void delete(TheProducts theProducts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTheProducts.handle(theProducts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Follows the same transaction pattern as insert(). The row count from handle() is dropped
     * here too, so updating a product that is not stored does nothing and reports nothing.
     */
    @Override
    public void update(TheProducts theProducts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTheProducts.handle(theProducts);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the product table inside one transaction, using the shared statement instead of an
     * entity adapter because no object is involved.
     */
    @Override
    public void truncate() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the outer finally. The statement
        // therefore goes back to its shared slot even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed; the count is not passed
                // on to the caller.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfTruncate.release(_stmt);
        }
    }

    /**
     * Blocking lookup of one product by id. It returns null when no row matches: asking for id 42
     * in a table without it yields null, so callers must check before use. Room refuses to run
     * such a query on the main thread unless the database was built to allow it.
     */
    @Override
    public TheProducts getTheProductsById(int productsId) {
        // Limit 1 stops the scan at the first matching row; at most one product is ever mapped.
        final String _sql = "Select * From TheProducts Where product_id = ? Limit 1";
        // Takes a pooled query object sized for one argument. It goes back to the pool in the
        // finally block below, after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, productsId);
        __db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned rather than a copied one, and null passes no
        // cancellation signal. This method owns the cursor and must close it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name, so the row mapping does not depend on
            // the table's column order. A missing column throws IllegalArgumentException before
            // any row is read.
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
            final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
            final int _cursorIndexOfTheProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_category_id");
            final int _cursorIndexOfTheProductCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_company_id");
            final int _cursorIndexOfImagesLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_links_array");
            final int _cursorIndexOfImagesThumbnailsLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_thumbnails_links_array");
            final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "product_price");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            final TheProducts _result;
            // moveToFirst is false for an empty result, which selects the null branch; otherwise
            // only the first row is read.
            if(_cursor.moveToFirst()) {
                final int _tmpProduct_id;
                // product_id is read back as a Java int, so values are only preserved within int
                // range even though the write side binds them with bindLong.
                _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
                final String _tmpCreated_at;
                // isNull is checked first so that SQL NULL becomes a Java null rather than
                // whatever getString would return for it.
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
                final String _tmpProduct_title;
                if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                    _tmpProduct_title = null;
                } else {
                    _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
                }
                final String _tmpProduct_description;
                if (_cursor.isNull(_cursorIndexOfProductDescription)) {
                    _tmpProduct_description = null;
                } else {
                    _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
                }
                final int _tmpThe_product_category_id;
                _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
                final int _tmpThe_product_company_id;
                _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
                final String _tmpImages_links_array;
                if (_cursor.isNull(_cursorIndexOfImagesLinksArray)) {
                    _tmpImages_links_array = null;
                } else {
                    _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
                }
                final String _tmpImages_thumbnails_links_array;
                if (_cursor.isNull(_cursorIndexOfImagesThumbnailsLinksArray)) {
                    _tmpImages_thumbnails_links_array = null;
                } else {
                    _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
                }
                final String _tmpProduct_price;
                if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                    _tmpProduct_price = null;
                } else {
                    _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
                }
                final boolean _tmpIs_featured;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
                // Any nonzero stored value counts as true. A stored 2 would read back as true and
                // be written back as 1 on the next update through this DAO.
                _tmpIs_featured = _tmp != 0;
                final boolean _tmpIs_available;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
                _tmpIs_available = _tmp_1 != 0;
                // The constructor arguments follow the same order as the column list used by the
                // insert and update statements.
                _result = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
            } else {
                // With no matching row the method returns null instead of throwing.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released. Both steps run whether the
            // mapping succeeded or threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking form of the full product list, for callers that need the rows once rather than an
     * observed stream. It runs on the calling thread and returns an empty list, not null, when the
     * table is empty.
     */
    @Override
    public List<TheProducts> getTheProductsListWithoutLiveData() {
        // Descending product_id order: stored ids 3, 7 and 5 come back as 7, 5, 3.
        final String _sql = "Select * From TheProducts Order By product_id Desc";
        // Zero bound arguments, so the pooled object carries only the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
            final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
            final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
            final int _cursorIndexOfTheProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_category_id");
            final int _cursorIndexOfTheProductCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_company_id");
            final int _cursorIndexOfImagesLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_links_array");
            final int _cursorIndexOfImagesThumbnailsLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_thumbnails_links_array");
            final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "product_price");
            final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
            final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
            // The list is sized to the cursor's row count, so it does not regrow while it is
            // filled.
            final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
            // moveToNext starts before the first row, so the loop visits every row once and does
            // not run at all on an empty cursor.
            while(_cursor.moveToNext()) {
                final TheProducts _item;
                final int _tmpProduct_id;
                _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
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
                final String _tmpProduct_title;
                if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                    _tmpProduct_title = null;
                } else {
                    _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
                }
                final String _tmpProduct_description;
                if (_cursor.isNull(_cursorIndexOfProductDescription)) {
                    _tmpProduct_description = null;
                } else {
                    _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
                }
                final int _tmpThe_product_category_id;
                _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
                final int _tmpThe_product_company_id;
                _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
                final String _tmpImages_links_array;
                if (_cursor.isNull(_cursorIndexOfImagesLinksArray)) {
                    _tmpImages_links_array = null;
                } else {
                    _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
                }
                final String _tmpImages_thumbnails_links_array;
                if (_cursor.isNull(_cursorIndexOfImagesThumbnailsLinksArray)) {
                    _tmpImages_thumbnails_links_array = null;
                } else {
                    _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
                }
                final String _tmpProduct_price;
                if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                    _tmpProduct_price = null;
                } else {
                    _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
                }
                final boolean _tmpIs_featured;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
                _tmpIs_featured = _tmp != 0;
                final boolean _tmpIs_available;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
                _tmpIs_available = _tmp_1 != 0;
                _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable version of the full list. Room runs the query when the LiveData becomes active,
     * and again after each committed write to TheProducts while it stays observed, pushing a fresh
     * list each time.
     */
    @Override
    public LiveData<List<TheProducts>> getTheProductsList() {
        final String _sql = "Select * From TheProducts Order By product_id Desc";
        // The query object is acquired here and kept for the life of the LiveData rather than
        // released after each run, because the callable below executes the same statement on every
        // refresh.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table array names what the invalidation tracker watches, and false means the query
        // is not wrapped in a transaction. A write to any row of TheProducts triggers a rerun.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TheProducts"}, false, new Callable<List<TheProducts>>() {
            @Override
            public List<TheProducts> call() throws Exception {
                // Runs on the executor Room uses for LiveData queries, not on the thread that
                // called getTheProductsList.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                    final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
                    final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
                    final int _cursorIndexOfTheProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_category_id");
                    final int _cursorIndexOfTheProductCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_company_id");
                    final int _cursorIndexOfImagesLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_links_array");
                    final int _cursorIndexOfImagesThumbnailsLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_thumbnails_links_array");
                    final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "product_price");
                    final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                    final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
                    final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TheProducts _item;
                        final int _tmpProduct_id;
                        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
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
                        final String _tmpProduct_title;
                        if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                            _tmpProduct_title = null;
                        } else {
                            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
                        }
                        final String _tmpProduct_description;
                        if (_cursor.isNull(_cursorIndexOfProductDescription)) {
                            _tmpProduct_description = null;
                        } else {
                            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
                        }
                        final int _tmpThe_product_category_id;
                        _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
                        final int _tmpThe_product_company_id;
                        _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
                        final String _tmpImages_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesLinksArray)) {
                            _tmpImages_links_array = null;
                        } else {
                            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
                        }
                        final String _tmpImages_thumbnails_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesThumbnailsLinksArray)) {
                            _tmpImages_thumbnails_links_array = null;
                        } else {
                            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
                        }
                        final String _tmpProduct_price;
                        if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                            _tmpProduct_price = null;
                        } else {
                            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
                        }
                        final boolean _tmpIs_featured;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
                        _tmpIs_featured = _tmp != 0;
                        final boolean _tmpIs_available;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
                        _tmpIs_available = _tmp_1 != 0;
                        _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
                        _result.add(_item);
                    }
                    // Each run builds and returns a new list; lists emitted earlier are not
                    // modified by later refreshes.
                    return _result;
                } finally {
                    // Only the cursor is closed per run; the query object has to stay usable for
                    // the next refresh.
                    _cursor.close();
                }
            }

            // Returns the pooled query object when the callable is garbage-collected. Its release
            // is therefore tied to the LiveData being dropped rather than to any explicit close.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Products of one company within one category, newest id first. Both ids are bound when the
     * LiveData is created, so a different pair needs another call and a new LiveData.
     */
    @Override
    public LiveData<List<TheProducts>> getTheProductsList(int company_id, int theProductCategoryId) {
        // Both filters must match: company 3 with category 8 selects only rows holding 3 and 8 in
        // those two columns.
        final String _sql = "Select * From TheProducts Where the_product_company_id = ? AND the_product_category_id = ? Order By product_id Desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Company is bound first and category second, matching the placeholder order in this SQL.
        // getTheProductsCount takes and binds these two ids in the opposite order.
        _statement.bindLong(_argIndex, company_id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, theProductCategoryId);
        // Watches the whole table, so a write to any product, even one outside this company and
        // category, reruns the query and emits a new list.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TheProducts"}, false, new Callable<List<TheProducts>>() {
            @Override
            public List<TheProducts> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                    final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
                    final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
                    final int _cursorIndexOfTheProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_category_id");
                    final int _cursorIndexOfTheProductCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_company_id");
                    final int _cursorIndexOfImagesLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_links_array");
                    final int _cursorIndexOfImagesThumbnailsLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_thumbnails_links_array");
                    final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "product_price");
                    final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                    final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
                    // The filter is applied in SQL, so every row that reaches the mapping loop
                    // already matches both ids.
                    final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TheProducts _item;
                        final int _tmpProduct_id;
                        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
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
                        final String _tmpProduct_title;
                        if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                            _tmpProduct_title = null;
                        } else {
                            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
                        }
                        final String _tmpProduct_description;
                        if (_cursor.isNull(_cursorIndexOfProductDescription)) {
                            _tmpProduct_description = null;
                        } else {
                            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
                        }
                        final int _tmpThe_product_category_id;
                        _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
                        final int _tmpThe_product_company_id;
                        _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
                        final String _tmpImages_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesLinksArray)) {
                            _tmpImages_links_array = null;
                        } else {
                            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
                        }
                        final String _tmpImages_thumbnails_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesThumbnailsLinksArray)) {
                            _tmpImages_thumbnails_links_array = null;
                        } else {
                            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
                        }
                        final String _tmpProduct_price;
                        if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                            _tmpProduct_price = null;
                        } else {
                            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
                        }
                        final boolean _tmpIs_featured;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
                        _tmpIs_featured = _tmp != 0;
                        final boolean _tmpIs_available;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
                        _tmpIs_available = _tmp_1 != 0;
                        _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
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

    /**
     * Products whose company id is in the given array. The IN list gets one placeholder per
     * element, so the SQL text changes with the array length.
     */
    @Override
    public LiveData<List<TheProducts>> getTheProductsList(Integer[] companiesIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("Select * From TheProducts Where the_product_company_id IN (");
        // A null array still gets one placeholder, which is bound to NULL below. Comparing with
        // NULL is never true in SQL, so the list then comes back empty.
        final int _inputSize = companiesIds == null ? 1 : companiesIds.length;
        // Appends comma-separated question marks; an array of length 3 gives ?,?,? inside the
        // parentheses.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") Order By product_id Desc");
        final String _sql = _stringBuilder.toString();
        // The 0 counts the fixed parameters outside the IN list; all arguments come from the
        // array.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Arguments fill placeholders 1 to n in array order, matching the placeholders appended
        // above.
        if (companiesIds == null) {
            _statement.bindNull(_argIndex);
        } else {
            for (Integer _item : companiesIds) {
                // A null element is bound as NULL and matches no row: {4, null, 9} returns the
                // products of companies 4 and 9 only.
                if (_item == null) {
                    _statement.bindNull(_argIndex);
                } else {
                    _statement.bindLong(_argIndex, _item);
                }
                _argIndex ++;
            }
        }
        // The array's values are copied into the statement at this point. Changing the array after
        // the call does not alter later reruns of the query.
        return __db.getInvalidationTracker().createLiveData(new String[]{"TheProducts"}, false, new Callable<List<TheProducts>>() {
            @Override
            public List<TheProducts> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                    final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
                    final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
                    final int _cursorIndexOfTheProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_category_id");
                    final int _cursorIndexOfTheProductCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_company_id");
                    final int _cursorIndexOfImagesLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_links_array");
                    final int _cursorIndexOfImagesThumbnailsLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_thumbnails_links_array");
                    final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "product_price");
                    final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                    final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
                    // Rows for all listed companies arrive mixed together, ordered only by
                    // product_id and not grouped by company.
                    final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TheProducts _item_1;
                        final int _tmpProduct_id;
                        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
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
                        final String _tmpProduct_title;
                        if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                            _tmpProduct_title = null;
                        } else {
                            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
                        }
                        final String _tmpProduct_description;
                        if (_cursor.isNull(_cursorIndexOfProductDescription)) {
                            _tmpProduct_description = null;
                        } else {
                            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
                        }
                        final int _tmpThe_product_category_id;
                        _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
                        final int _tmpThe_product_company_id;
                        _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
                        final String _tmpImages_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesLinksArray)) {
                            _tmpImages_links_array = null;
                        } else {
                            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
                        }
                        final String _tmpImages_thumbnails_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesThumbnailsLinksArray)) {
                            _tmpImages_thumbnails_links_array = null;
                        } else {
                            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
                        }
                        final String _tmpProduct_price;
                        if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                            _tmpProduct_price = null;
                        } else {
                            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
                        }
                        final boolean _tmpIs_featured;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
                        _tmpIs_featured = _tmp != 0;
                        final boolean _tmpIs_available;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
                        _tmpIs_available = _tmp_1 != 0;
                        _item_1 = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
                        _result.add(_item_1);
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

    /**
     * Products of one category across all companies, newest id first; the category id is fixed
     * when the LiveData is created.
     */
    @Override
    public LiveData<List<TheProducts>> getTheProductsListByCategory(int theProductCategoryId) {
        final String _sql = "Select * From TheProducts Where the_product_category_id = ? Order By product_id Desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, theProductCategoryId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"TheProducts"}, false, new Callable<List<TheProducts>>() {
            @Override
            public List<TheProducts> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                    final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
                    final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
                    final int _cursorIndexOfTheProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_category_id");
                    final int _cursorIndexOfTheProductCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_company_id");
                    final int _cursorIndexOfImagesLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_links_array");
                    final int _cursorIndexOfImagesThumbnailsLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_thumbnails_links_array");
                    final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "product_price");
                    final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                    final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
                    final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TheProducts _item;
                        final int _tmpProduct_id;
                        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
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
                        final String _tmpProduct_title;
                        if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                            _tmpProduct_title = null;
                        } else {
                            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
                        }
                        final String _tmpProduct_description;
                        if (_cursor.isNull(_cursorIndexOfProductDescription)) {
                            _tmpProduct_description = null;
                        } else {
                            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
                        }
                        final int _tmpThe_product_category_id;
                        _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
                        final int _tmpThe_product_company_id;
                        _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
                        final String _tmpImages_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesLinksArray)) {
                            _tmpImages_links_array = null;
                        } else {
                            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
                        }
                        final String _tmpImages_thumbnails_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesThumbnailsLinksArray)) {
                            _tmpImages_thumbnails_links_array = null;
                        } else {
                            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
                        }
                        final String _tmpProduct_price;
                        if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                            _tmpProduct_price = null;
                        } else {
                            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
                        }
                        final boolean _tmpIs_featured;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
                        _tmpIs_featured = _tmp != 0;
                        final boolean _tmpIs_available;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
                        _tmpIs_available = _tmp_1 != 0;
                        _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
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

    /**
     * Products whose is_featured column holds exactly 1. The write side stores true as 1, so every
     * product saved as featured through this DAO qualifies. A value stored some other way, such as
     * 2, would read back as featured yet not be selected here.
     */
    @Override
    public LiveData<List<TheProducts>> getFeaturedTheProductsList() {
        // No arguments are bound; the filter value is part of the SQL text itself.
        final String _sql = "Select * From TheProducts Where is_featured = 1 Order By product_id Desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"TheProducts"}, false, new Callable<List<TheProducts>>() {
            @Override
            public List<TheProducts> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                    final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
                    final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
                    final int _cursorIndexOfTheProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_category_id");
                    final int _cursorIndexOfTheProductCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_company_id");
                    final int _cursorIndexOfImagesLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_links_array");
                    final int _cursorIndexOfImagesThumbnailsLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_thumbnails_links_array");
                    final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "product_price");
                    final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                    final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
                    // is_featured is still read and converted for each row, even though the filter
                    // makes it true for every row returned.
                    final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TheProducts _item;
                        final int _tmpProduct_id;
                        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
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
                        final String _tmpProduct_title;
                        if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                            _tmpProduct_title = null;
                        } else {
                            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
                        }
                        final String _tmpProduct_description;
                        if (_cursor.isNull(_cursorIndexOfProductDescription)) {
                            _tmpProduct_description = null;
                        } else {
                            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
                        }
                        final int _tmpThe_product_category_id;
                        _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
                        final int _tmpThe_product_company_id;
                        _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
                        final String _tmpImages_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesLinksArray)) {
                            _tmpImages_links_array = null;
                        } else {
                            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
                        }
                        final String _tmpImages_thumbnails_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesThumbnailsLinksArray)) {
                            _tmpImages_thumbnails_links_array = null;
                        } else {
                            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
                        }
                        final String _tmpProduct_price;
                        if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                            _tmpProduct_price = null;
                        } else {
                            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
                        }
                        final boolean _tmpIs_featured;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
                        _tmpIs_featured = _tmp != 0;
                        final boolean _tmpIs_available;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
                        _tmpIs_available = _tmp_1 != 0;
                        _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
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

    /**
     * Products of one company in any category, newest id first, observed like the other list
     * queries.
     */
    @Override
    public LiveData<List<TheProducts>> getTheProductsListByTheCompaniesId(int companiesId) {
        final String _sql = "Select * From TheProducts Where the_product_company_id = ? Order By product_id Desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, companiesId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"TheProducts"}, false, new Callable<List<TheProducts>>() {
            @Override
            public List<TheProducts> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_at");
                    final int _cursorIndexOfProductTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "product_title");
                    final int _cursorIndexOfProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "product_description");
                    final int _cursorIndexOfTheProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_category_id");
                    final int _cursorIndexOfTheProductCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "the_product_company_id");
                    final int _cursorIndexOfImagesLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_links_array");
                    final int _cursorIndexOfImagesThumbnailsLinksArray = CursorUtil.getColumnIndexOrThrow(_cursor, "images_thumbnails_links_array");
                    final int _cursorIndexOfProductPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "product_price");
                    final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "is_featured");
                    final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "is_available");
                    final List<TheProducts> _result = new ArrayList<TheProducts>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TheProducts _item;
                        final int _tmpProduct_id;
                        _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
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
                        final String _tmpProduct_title;
                        if (_cursor.isNull(_cursorIndexOfProductTitle)) {
                            _tmpProduct_title = null;
                        } else {
                            _tmpProduct_title = _cursor.getString(_cursorIndexOfProductTitle);
                        }
                        final String _tmpProduct_description;
                        if (_cursor.isNull(_cursorIndexOfProductDescription)) {
                            _tmpProduct_description = null;
                        } else {
                            _tmpProduct_description = _cursor.getString(_cursorIndexOfProductDescription);
                        }
                        final int _tmpThe_product_category_id;
                        _tmpThe_product_category_id = _cursor.getInt(_cursorIndexOfTheProductCategoryId);
                        final int _tmpThe_product_company_id;
                        _tmpThe_product_company_id = _cursor.getInt(_cursorIndexOfTheProductCompanyId);
                        final String _tmpImages_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesLinksArray)) {
                            _tmpImages_links_array = null;
                        } else {
                            _tmpImages_links_array = _cursor.getString(_cursorIndexOfImagesLinksArray);
                        }
                        final String _tmpImages_thumbnails_links_array;
                        if (_cursor.isNull(_cursorIndexOfImagesThumbnailsLinksArray)) {
                            _tmpImages_thumbnails_links_array = null;
                        } else {
                            _tmpImages_thumbnails_links_array = _cursor.getString(_cursorIndexOfImagesThumbnailsLinksArray);
                        }
                        final String _tmpProduct_price;
                        if (_cursor.isNull(_cursorIndexOfProductPrice)) {
                            _tmpProduct_price = null;
                        } else {
                            _tmpProduct_price = _cursor.getString(_cursorIndexOfProductPrice);
                        }
                        final boolean _tmpIs_featured;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFeatured);
                        _tmpIs_featured = _tmp != 0;
                        final boolean _tmpIs_available;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAvailable);
                        _tmpIs_available = _tmp_1 != 0;
                        _item = new TheProducts(_tmpProduct_id,_tmpCreated_at,_tmpUpdated_at,_tmpDeleted_at,_tmpProduct_title,_tmpProduct_description,_tmpThe_product_category_id,_tmpThe_product_company_id,_tmpImages_links_array,_tmpImages_thumbnails_links_array,_tmpProduct_price,_tmpIs_featured,_tmpIs_available);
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

    /**
     * Distinct category ids present among one company's products, emitted as a list of Integer
     * rather than product objects.
     */
    @Override
    public LiveData<List<Integer>> getUniqueCategoryIdsByTheCompaniesId(int companiesId) {
        // Distinct applies to the selected category column, so each category id appears once
        // however many of the company's products share it.
        final String _sql = "Select Distinct(the_product_category_id) From TheProducts Where the_product_company_id = ? Order By product_id Desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, companiesId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"TheProducts"}, false, new Callable<List<Integer>>() {
            @Override
            public List<Integer> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The result has a single column, so it is read by position 0 with no name
                    // lookup.
                    final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final Integer _item;
                        // A NULL category cell becomes a null element in the list rather than 0.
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

    /**
     * Number of products for a category and company pair, emitted as an observed Integer that
     * updates after writes to the table.
     */
    @Override
    public LiveData<Integer> getTheProductsCount(int theProductCategoryId, int theProductCompanyId) {
        // COUNT(*) yields exactly one row even when nothing matches, so in that case the emitted
        // value is 0, not null.
        final String _sql = "Select COUNT(*) From TheProducts Where the_product_category_id = ? AND the_product_company_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Category is bound first here, matching this SQL, while getTheProductsList(int, int)
        // takes company first. Swapping the arguments counts a different pair.
        _statement.bindLong(_argIndex, theProductCategoryId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, theProductCompanyId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"TheProducts"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    // For COUNT(*) the cursor holds one row on every run, so this branch is the
                    // one taken.
                    if(_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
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

    /**
     * Lists the type converters this DAO depends on. There are none, because every column is bound
     * and read as a String, an integer or a 0/1 flag.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
