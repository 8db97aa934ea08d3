/*
 * Hands product queries and the products sync to a RepositoryTheProducts made for the application.
 * Apart from the one blocking read, every query returns LiveData.
 */
package com.caldatro.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheProducts;
import com.caldatro.sheikhsoukgallery.Repositories.RepositoryTheProducts;

import java.util.List;

/**
 * The screens' access to the stored products.
 */
public class ViewModelTheProducts extends AndroidViewModel {
    private RepositoryTheProducts repositoryTheProducts;

    public ViewModelTheProducts(@NonNull Application application) {
        super(application);
        repositoryTheProducts = new RepositoryTheProducts(application);
    }

    /**
     * numberOfRecords caps how many products one sync asks for; existingIdsWithUpdateDate is JSON
     * object text mapping each stored product id to its updated_at, as TheProductsFragment builds
     * it.
     */
    public void download(int numberOfRecords, String existingIdsWithUpdateDate) {
        repositoryTheProducts.download(numberOfRecords, existingIdsWithUpdateDate);
    }

    /**
     * Blocking: call it off the main thread.
     */
    public List<TheProducts> getTheProductsListWithoutLiveData() {
        return repositoryTheProducts.getTheProductsListWithoutLiveData();
    }

    public LiveData<List<TheProducts>> getTheProductsList() {
        return repositoryTheProducts.getTheProductsList();
    }

    /**
     * Products of any of the given companies; TheProductsFragment passes the ids of the selected
     * city's companies.
     */
    public LiveData<List<TheProducts>> getTheProductsList(Integer[] companiesIds) {
        return repositoryTheProducts.getTheProductsList(companiesIds);
    }

    /**
     * Products whose category id equals the given one.
     */
    public LiveData<List<TheProducts>> getTheProductsListByCategory(int categoryId) {
        return repositoryTheProducts.getTheProductsListByCategory(categoryId);
    }

    /**
     * The list TheProductsFragment shows for category 0.
     */
    public LiveData<List<TheProducts>> getFeaturedTheProductsList() {
        return repositoryTheProducts.getFeaturedTheProductsList();
    }

    public LiveData<List<TheProducts>> getTheProductsListByTheCompaniesId(int theCompaniesId) {
        return repositoryTheProducts.getTheProductsListByTheCompaniesId(theCompaniesId);
    }
}
