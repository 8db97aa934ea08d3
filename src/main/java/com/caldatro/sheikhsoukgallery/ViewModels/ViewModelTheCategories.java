/*
 * Hands the categories list and its sync to a RepositoryTheCategories made for the application.
 */
package com.caldatro.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.caldatro.sheikhsoukgallery.Models.Entities.TheCategories;
import com.caldatro.sheikhsoukgallery.Repositories.RepositoryTheCategories;

import java.util.List;

/**
 * The screens' access to the stored categories, the featured category 0 first.
 */
public class ViewModelTheCategories extends AndroidViewModel {
    private RepositoryTheCategories repositoryTheCategories;

    public ViewModelTheCategories(@NonNull Application application) {
        super(application);
        repositoryTheCategories = new RepositoryTheCategories(application);
    }

    /**
     * TheCategoriesFragment observes this list while the sync below runs.
     */
    public LiveData<List<TheCategories>> getTheCategoriesList() {
        return repositoryTheCategories.getTheCategoriesList();
    }

    /**
     * Returns at once and gives no result, so callers cannot tell whether the sync succeeded.
     */
    public void download() {
        repositoryTheCategories.download();
    }
}
