/*
 * Room DAO for the TheProcesses table: single-row insert, update and delete keyed on
 * RemoteOrderID, two newest-first lists returned as LiveData, and a plain id list read
 * synchronously.
 */
package com.caldatro.unitswebclient.Models.Dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.caldatro.unitswebclient.Models.Entities.TheProcess;

import java.util.List;

@Dao
public interface TheProcessDao {
    /**
     * REPLACE means inserting a row whose RemoteOrderID already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TheProcess theProcess);

    @Delete
    void delete(TheProcess theProcess);

    @Update
    void update(TheProcess theProcess);

    @Query("Select * From TheProcesses Order By ProcessDate Desc Limit :numberOfRecords")
    LiveData<List<TheProcess>> getTheProcessList(int numberOfRecords);

    /**
     * An empty filter matches every non-null value, but rows whose PhoneNumber or ProcessDate is
     * NULL never match, since NULL LIKE gives NULL.
     */
    @Query("Select * From TheProcesses Where PhoneNumber like '%' || :filterPhoneNumber || '%' And ProcessDate Like '%' || :filterDate || '%' Order By ProcessDate Desc Limit :numberOfRecords")
    LiveData<List<TheProcess>> getTheProcessList(String filterPhoneNumber, String filterDate, int numberOfRecords);

    @Query("Select RemoteProcessID From TheProcesses Where FastProcess = :isFastProcess Order By RemoteProcessID Asc")
    List<Integer> getExistingTheProcessIdsList(boolean isFastProcess);
}
