/*
 * Declares the Room operations on the TheCategories table: single-row insert, update and delete, a
 * delete of every row, and reads by id, by a set of ids, or as the full live list. The LiveData
 * reads re-emit when the table changes, while the instant read returns one row to the caller
 * directly.
 */
package com.caldatro.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheCategories;

import java.util.List;

/**
 * Data access for the TheCategories table. The list keeps an empty deleted_at (the app's own featured
 * category 0 has one) and puts category 0 first.
 */
@Dao
public interface TheCategoriesDao {
    /**
     * With IGNORE, inserting a category_id that already exists leaves the stored row unchanged and
     * silently drops the new one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TheCategories theCategories);

    @Update
    void update(TheCategories theCategories);

    @Delete
    void delete(TheCategories theCategories);

    @Query("Delete From TheCategories")
    void truncate();

    @Query("Select * From TheCategories Where category_id = :theCategoriesId Limit 1")
    LiveData<TheCategories> getTheCategoriesById(int theCategoriesId);

    @Query("Select * From TheCategories Where category_id = :theCategoriesId Limit 1")
    TheCategories instantGetTheCategoriesById(int theCategoriesId);

    /**
     * The expression category_id = 0 gives 1 only for row 0, so with descending order rows 3, 0
     * and 7 come out as 0, 7, 3.
     */
    @Query("Select * From TheCategories Where deleted_at IS NULL Or deleted_at = '' Order By category_id = 0 Desc, category_id Desc")
    LiveData<List<TheCategories>> getTheCategoriesList();

    /**
     * Ids with no row are skipped, and the result follows category_id descending, not the order of
     * the array.
     */
    @Query("Select * From TheCategories Where category_id IN (:theCategoriesIds) Order By category_id Desc")
    LiveData<List<TheCategories>> getTheCategoriesByIds(Integer[] theCategoriesIds);
}
