/*
 * Hands the screens' advertisements sync to a RepositoryTheAdvertisements made for the
 * application.
 */
package com.caldatro.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.caldatro.sheikhsoukgallery.Repositories.RepositoryTheAdvertisements;

/**
 * The screens' access to the advertisements sync.
 */
public class ViewModelTheAdvertisements extends AndroidViewModel {
    private RepositoryTheAdvertisements repositoryTheAdvertisements;

    public ViewModelTheAdvertisements(@NonNull Application application) {
        super(application);
        repositoryTheAdvertisements = new RepositoryTheAdvertisements(application);
    }

    /**
     * Returns nothing, so callers cannot see whether the sync succeeded.
     */
    public void download() {
        repositoryTheAdvertisements.download();
    }
}
