/*
 * Hands company lists and the company sync to a RepositoryTheCompanies made for the application.
 */
package com.caldatro.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.caldatro.sheikhsoukgallery.Repositories.RepositoryTheCompanies;

import java.util.List;

/**
 * The screens' access to the stored companies.
 */
public class ViewModelTheCompanies extends AndroidViewModel {
    private RepositoryTheCompanies repositoryTheCompanies;

    public ViewModelTheCompanies(@NonNull Application application) {
        super(application);
        repositoryTheCompanies = new RepositoryTheCompanies(application);
    }

    public LiveData<List<TheCompanies>> getTheCompaniesList() {
        return repositoryTheCompanies.getTheCompaniesList();
    }

    /**
     * Only the ids of one city's companies; TheProductsFragment passes them on to the products
     * query when a city is selected.
     */
    public LiveData<List<Integer>> getTheCompaniesIdsListByCity(int cityId) {
        return repositoryTheCompanies.getTheCompaniesIdsListByCity(cityId);
    }

    /**
     * The full rows for one city; TheCompaniesFragment uses this unless the city filter is the
     * placeholder.
     */
    public LiveData<List<TheCompanies>> getTheCompaniesListByCity(int cityId) {
        return repositoryTheCompanies.getTheCompaniesListByCity(cityId);
    }

    public void download() {
        repositoryTheCompanies.download();
    }
}
