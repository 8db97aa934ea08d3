/*
 * Declares the reads and writes on the TheProducts table. Products are selected by company,
 * category, featured flag, or a set of company ids, always with the highest product_id first. Most
 * reads return LiveData that reruns when the table changes. Two methods return plain values
 * computed on the calling thread.
 */
package com.caldatro.sheikhsoukgallery.Models.Daos;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheProducts;

import java.util.List;

/**
 * Data access for the TheProducts table.
 */
@Dao
public interface TheProductsDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(TheProducts theProducts);

    @Delete
    void delete(TheProducts theProducts);

    @Update
    void update(TheProducts theProducts);

    @Query("Delete From TheProducts")
    void truncate();

    /**
     * Blocking lookup that returns null when no product has the id.
     */
    @Query("Select * From TheProducts Where product_id = :productsId Limit 1")
    TheProducts getTheProductsById(int productsId);

    /**
     * Same query as the LiveData getTheProductsList below, but it returns a one-off snapshot that
     * does not follow later changes.
     */
    @Query("Select * From TheProducts Order By product_id Desc")
    List<TheProducts> getTheProductsListWithoutLiveData();

    @Query("Select * From TheProducts Order By product_id Desc")
    LiveData<List<TheProducts>> getTheProductsList();

    /**
     * getTheProductsList has three overloads, told apart by their parameters: none, a company and
     * category pair, or an array of company ids.
     */
    @Query("Select * From TheProducts Where the_product_company_id = :company_id AND the_product_category_id = :theProductCategoryId Order By product_id Desc")
    LiveData<List<TheProducts>> getTheProductsList(int company_id, int theProductCategoryId);

    @Query("Select * From TheProducts Where the_product_company_id IN (:companiesIds) Order By product_id Desc")
    LiveData<List<TheProducts>> getTheProductsList(Integer[] companiesIds);

    @Query("Select * From TheProducts Where the_product_category_id = :theProductCategoryId Order By product_id Desc")
    LiveData<List<TheProducts>> getTheProductsListByCategory(int theProductCategoryId);

    /**
     * Matches only rows whose is_featured equals exactly 1.
     */
    @Query("Select * From TheProducts Where is_featured = 1 Order By product_id Desc")
    LiveData<List<TheProducts>> getFeaturedTheProductsList();

    @Query("Select * From TheProducts Where the_product_company_id = :companiesId Order By product_id Desc")
    LiveData<List<TheProducts>> getTheProductsListByTheCompaniesId(int companiesId);

    /**
     * Distinct collapses repeats; for example, products in categories 2, 2 and 5 give 2 and 5.
     */
    @Query("Select Distinct(the_product_category_id) From TheProducts Where the_product_company_id = :companiesId Order By product_id Desc")
    LiveData<List<Integer>> getUniqueCategoryIdsByTheCompaniesId(int companiesId);

    /**
     * COUNT always yields one row, so the LiveData emits 0 rather than null when nothing matches.
     */
    @Query("Select COUNT(*) From TheProducts Where the_product_category_id = :theProductCategoryId AND the_product_company_id = :theProductCompanyId")
    LiveData<Integer> getTheProductsCount(int theProductCategoryId, int theProductCompanyId);
}
