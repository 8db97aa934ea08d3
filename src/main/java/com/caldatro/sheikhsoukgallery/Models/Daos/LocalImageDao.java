/*
 * Room query contract for cached images. The insert, delete, truncate and count calls return once
 * the work is done, while the three remaining reads return LiveData that refreshes when the table
 * changes.
 */
package com.caldatro.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage;

import java.util.List;

/**
 * Data access for the LocalImage table, one row per image link.
 */
@Dao
public interface LocalImageDao {
    /**
     * A link that is already stored is skipped rather than overwritten, so inserting it again with
     * a new path keeps the old path.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(LocalImage localImage);

    @Delete
    void delete(LocalImage localImage);

    @Query("Delete From LocalImage")
    void truncate();

    /**
     * Answers at once without observing. A count above 0 means a row exists for that link.
     */
    @Query("Select COUNT(*) From LocalImage Where link = :imageLink")
    int getLocalImageCountByLink(String imageLink);

    @Query("Select * From LocalImage")
    LiveData<List<LocalImage>> getLocalImages();

    @Query("Select * From LocalImage Where link = :localImageLink Limit 1")
    LiveData<LocalImage> getLocalImageByLink(String localImageLink);

    /**
     * Returns only the links that have rows, so the result can be shorter than the array.
     */
    @Query("Select * From LocalImage Where link IN (:localImagesLinks)")
    LiveData<List<LocalImage>> getLocalImagesByLinks(String[] localImagesLinks);
}
