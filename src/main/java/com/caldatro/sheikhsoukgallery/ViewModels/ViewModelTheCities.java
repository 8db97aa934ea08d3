/*
 * Hands the cities list and its sync to a RepositoryTheCities made for the application.
 */
package com.caldatro.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheCities;
import com.caldatro.sheikhsoukgallery.Repositories.RepositoryTheCities;

import java.util.List;

/**
 * The screens' access to the stored cities.
 */
public class ViewModelTheCities extends AndroidViewModel {
    private RepositoryTheCities repositoryTheCities;

    public ViewModelTheCities(@NonNull Application application) {
        super(application);
        repositoryTheCities = new RepositoryTheCities(application);
    }

    /**
     * Returns whatever the repository gives as the stored cities.
     */
    public LiveData<List<TheCities>> getTheCitiesList() {
        return repositoryTheCities.getTheCitiesList();
    }

    /**
     * Returns at once and gives no result, so callers cannot tell whether the sync succeeded.
     */
    public void download() {
        repositoryTheCities.download();
    }
}
