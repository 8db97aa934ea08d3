package com.caldatro.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.caldatro.sheikhsoukgallery.Repositories.RepositoryTheCompanies;

/**
 * The screens' access to the stored companies.
 */
public class ViewModelTheCompanies extends AndroidViewModel {
    private RepositoryTheCompanies repositoryTheCompanies;

    public ViewModelTheCompanies(@NonNull Application application) {
        super(application);
        repositoryTheCompanies = new RepositoryTheCompanies(application);
    }
}
