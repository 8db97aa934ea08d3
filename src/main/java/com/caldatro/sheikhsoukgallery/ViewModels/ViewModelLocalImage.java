/*
 * Hands the screens' image calls to a RepositoryLocalImages made for the application, and keeps no
 * state besides that repository.
 */
package com.caldatro.sheikhsoukgallery.ViewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage;
import com.caldatro.sheikhsoukgallery.Repositories.RepositoryLocalImages;

import java.util.List;

/**
 * The screens' access to the images saved locally, one per link.
 */
public class ViewModelLocalImage extends AndroidViewModel {
    private RepositoryLocalImages repositoryLocalImages;

    public ViewModelLocalImage(@NonNull Application application) {
        super(application);
        // Each new view model makes its own repository.
        repositoryLocalImages = new RepositoryLocalImages(application);
    }

    /**
     * Starts saving the given links through the repository; the result reaches screens only
     * through the lists returned below.
     */
    public void download(List<String> imagesLinks) {
        repositoryLocalImages.download(imagesLinks);
    }

    public LiveData<List<LocalImage>> getLocalImages() {
        return repositoryLocalImages.getLocalImages();
    }

    /**
     * Limits the returned images to those saved for the given links.
     */
    public LiveData<List<LocalImage>> getLocalImagesByLinks(String[] localImagesLinks) {
        return repositoryLocalImages.getLocalImagesByLinks(localImagesLinks);
    }
}
