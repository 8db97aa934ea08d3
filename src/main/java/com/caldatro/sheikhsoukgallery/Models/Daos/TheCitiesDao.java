/*
 * Declares the reads and writes on the TheCities table, and Room supplies the implementation in
 * TheCitiesDao_Impl. Writes take a whole TheCities object. Reads return either LiveData, which
 * reruns its query whenever the table changes, or a plain object that is fetched at once on the
 * calling thread.
 */
package com.caldatro.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheCities;

import java.util.List;

/**
 * Data access for the TheCities table.
 */
@Dao
public interface TheCitiesDao {
    /**
     * IGNORE means inserting a city_id that is already stored leaves the existing row unchanged
     * and raises no error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TheCities theCities);

    @Update
    void update(TheCities theCities);

    @Delete
    void delete(TheCities theCities);

    @Query("Delete From TheCities")
    void truncate();

    @Query("Select * From TheCities Where city_id = :theCitiesId Limit 1")
    LiveData<TheCities> getTheCitiesById(int theCitiesId);

    @Query("Select * From TheCities Where city_id = :theCitiesId Limit 1")
    TheCities instantGetTheCitiesById(int theCitiesId);

    /**
     * Soft-deleted rows, those with deleted_at set, are left out. getTheCitiesById and
     * getTheCitiesByIds do not apply this filter.
     */
    @Query("Select * From TheCities Where deleted_at IS NULL Order By city_id Desc")
    LiveData<List<TheCities>> getTheCitiesList();

    @Query("Select * From TheCities Where city_id IN (:theCitiesIds) Order By city_id Desc")
    LiveData<List<TheCities>> getTheCitiesByIds(Integer[] theCitiesIds);
}
