/*
 * Declares the reads and writes on the TheCompanies table in the same shape as the city DAO:
 * IGNORE inserts, whole-row updates and deletes, LiveData reads that rerun when the table changes,
 * and one blocking lookup by id.
 */
package com.caldatro.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies;

import java.util.List;

/**
 * Data access for the TheCompanies table.
 */
@Dao
public interface TheCompaniesDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TheCompanies theCompanies);

    @Delete
    void delete(TheCompanies theCompanies);

    @Update
    void update(TheCompanies theCompanies);

    @Query("Delete From TheCompanies")
    void truncate();

    @Query("Select * From TheCompanies Where company_id = :theCompaniesId Limit 1")
    LiveData<TheCompanies> getTheCompaniesById(int theCompaniesId);

    @Query("Select * From TheCompanies Where company_id = :theCompaniesId Limit 1")
    TheCompanies instantGetTheCompaniesById(int theCompaniesId);

    @Query("Select * From TheCompanies Where deleted_at IS NULL Order By company_id Desc")
    LiveData<List<TheCompanies>> getTheCompaniesList();

    /**
     * city_id is stored as text, so Like compares the bound int as text; with no wildcard it must
     * match the whole value, e.g. 5 matches '5' but not '15'.
     */
    @Query("Select company_id From TheCompanies Where city_id Like :city_id Order By company_id Desc")
    LiveData<List<Integer>> getTheCompaniesIdsListByCity(int city_id);

    /**
     * Same match rule as the id query above. Neither by-city query filters on deleted_at, so
     * soft-deleted companies are included.
     */
    @Query("Select * From TheCompanies Where city_id Like :city_id Order By company_id Desc")
    LiveData<List<TheCompanies>> getTheCompaniesListByCity(int city_id);
}
