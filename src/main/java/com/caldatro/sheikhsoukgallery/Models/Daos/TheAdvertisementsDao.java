/*
 * Room query contract for advertisements. The writes and instantGetTheAdvertisementsById run on
 * the caller's thread, and the other reads return LiveData that refreshes when the table changes.
 */
package com.caldatro.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheAdvertisements;

import java.util.List;

/**
 * Data access for the TheAdvertisements table.
 */
@Dao
public interface TheAdvertisementsDao {
    /**
     * An advertisement whose id is already stored is skipped, not overwritten, so changes must go
     * through update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TheAdvertisements theAdvertisements);

    @Update
    void update(TheAdvertisements theAdvertisements);

    @Delete
    void delete(TheAdvertisements theAdvertisements);

    @Query("Delete From TheAdvertisements")
    void truncate();

    @Query("Select * From TheAdvertisements Where advertisement_id = :theAdvertisementsId Limit 1")
    LiveData<TheAdvertisements> getTheAdvertisementsById(int theAdvertisementsId);

    /**
     * Same query as the LiveData version but answered at once, returning null when no row matches.
     */
    @Query("Select * From TheAdvertisements Where advertisement_id = :theAdvertisementsId Limit 1")
    TheAdvertisements instantGetTheAdvertisementsById(int theAdvertisementsId);

    /**
     * Leaves out rows with a deleted_at value and puts the highest id first.
     */
    @Query("Select * From TheAdvertisements Where deleted_at IS NULL Order By advertisement_id Desc")
    LiveData<List<TheAdvertisements>> getTheAdvertisementsList();

    /**
     * Unlike the full list, this query keeps rows that have deleted_at set.
     */
    @Query("Select * From TheAdvertisements Where advertisement_id IN (:theAdvertisementsIds) Order By advertisement_id Desc")
    LiveData<List<TheAdvertisements>> getTheAdvertisementsByIds(Integer[] theAdvertisementsIds);
}
