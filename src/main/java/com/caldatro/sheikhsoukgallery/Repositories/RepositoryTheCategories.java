/*
 * Mirrors the server's categories in the local table and also keeps each category's image saved on
 * the device through RepositoryLocalImages. Writes run as AsyncTasks. After download(), each item
 * goes through an insert-or-update check keyed on category id and its updated_at text. Inserting a
 * category always queues its image link for local saving, and an update queues the link only when
 * it has changed. Every construction also runs the same insert-or-update check for a built-in
 * category with id 0. Because that category's updated_at is fixed, once it is stored it is left
 * alone unless the stored value differs.
 */
package com.caldatro.sheikhsoukgallery.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCategoriesDao;
import com.caldatro.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCategories;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheCategories {

    private TheCategoriesDao theCategoriesDao;
    private static Context context;
    /**
     * Static so that the static nested tasks can reach it; each construction replaces it with a
     * new RepositoryLocalImages for the same application.
     */
    private static RepositoryLocalImages repositoryLocalImages;
    private LiveData<List<TheCategories>> theCategoriesList;

    public RepositoryTheCategories(Application application) {
        context = application.getApplicationContext();
        SheikhSoukGalleryDB sheikhSoukGalleryDB = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theCategoriesDao = sheikhSoukGalleryDB.getTheCategoriesDao();
        // Must be assigned before the built-in category task below starts, because that task's
        // insert path calls repositoryLocalImages.download.
        repositoryLocalImages = new RepositoryLocalImages(application);


        // add featured category
        new TaskInsertUpdateTheCategoriesIfNecessary(theCategoriesDao, new TheCategories(0, "2021-01-18 13:19:11", "2021-01-18 13:19:11", "", "المميزة", "https://gallery-admin.example/AdminPanel/public/.images/gallery_featured.png")).execute();

    }

    /**
     * insert a {@link TheCategories}
     *
     * @param theCategories {@link TheCategories}
     */
    public void insert(TheCategories theCategories) {
        // Besides storing the row, the insert task also queues the category's image for local
        // saving.
        new TaskInsert(theCategoriesDao).execute(theCategories);
    }

    /**
     * update a {@link TheCategories}
     *
     * @param theCategories {@link TheCategories}
     */
    public void update(TheCategories theCategories, TheCategories oldTheCategories) {
        // When the image link changes, the update task fetches the new image; oldTheCategories
        // supplies the link to compare against.
        new TaskUpdate(theCategoriesDao, oldTheCategories).execute(theCategories);
    }

    /**
     * delete a {@link TheCategories}
     *
     * @param theCategories {@link TheCategories}
     */
    public void delete(TheCategories theCategories) {
        new TaskDelete(theCategoriesDao).execute(theCategories);
    }

    /**
     * delete all the records
     */
    public void truncate() {
        new TaskTruncate(theCategoriesDao).execute();
    }

    /**
     * download {@link TheCategories} from the server using {@link AndroidNetworking}.
     * then for each item of the list, check if it is necessary to update or insert or just leave it.
     * then call the {@link RepositoryLocalImages} to download Categories images.
     */
    public void download() {
        // Cleared before the request; both listener callbacks set it back to true.
        MainActivity.downloadDone.setValue(false);

        final String USER_TOKEN = "userToken";
        AndroidNetworking
                .post("https://gallery-admin.example/AdminPanel/public/the_categories/list_records/android")
                .addBodyParameter("UserToken", USER_TOKEN)
                .addBodyParameter("logger", "MarketViewer")
                .addBodyParameter(MainActivity.theUser)
                .build()
                .getAsObjectList(TheCategories.class, new ParsedRequestListener<List<TheCategories>>() {
                    // Called with the server's JSON array already parsed into TheCategories
                    // objects.
                    @Override
                    public void onResponse(List<TheCategories> theCategoriesList) {
                        // Each category is checked in its own task; an empty list starts none and
                        // only resets the flag.
                        for (TheCategories theCategories : theCategoriesList) {
                            new TaskInsertUpdateTheCategoriesIfNecessary(theCategoriesDao, theCategories).execute();
                        }
                        // Set once the tasks are started, which is before their inserts, updates
                        // and image downloads have finished.
                        MainActivity.downloadDone.setValue(true);
                    }

                    // A failed request changes nothing locally, but the flag is still reset so it
                    // does not stay false.
                    @Override
                    public void onError(ANError anError) {
                        MainActivity.downloadDone.setValue(true);
                    }
                });
    }

    public LiveData<TheCategories> getTheCategoriesById(int theCategoriesId) {
        return theCategoriesDao.getTheCategoriesById(theCategoriesId);
    }

    public LiveData<List<TheCategories>> getTheCategoriesList() {
        return theCategoriesDao.getTheCategoriesList();
    }

    public LiveData<List<TheCategories>> getTheCategoriesByIds(Integer[] categoriesIds) {
        return theCategoriesDao.getTheCategoriesByIds(categoriesIds);
    }

    private static class TaskInsert extends AsyncTask<TheCategories, Void, Void> {
        private TheCategoriesDao theCategoriesDao;

        TaskInsert(TheCategoriesDao theCategoriesDao) {
            this.theCategoriesDao = theCategoriesDao;
        }

        @Override
        protected Void doInBackground(TheCategories... theCategoriesArray) {
            TheCategories theCategories = theCategoriesArray[0];
            theCategoriesDao.insert(theCategories);


            // Asks RepositoryLocalImages to save the image. It fetches only when its count of
            // LocalImage rows for this link is zero at check time, so a link already saved locally
            // is not downloaded again.
            repositoryLocalImages.download(theCategories.getImage_link());
            return null;
        }
    }

    /**
     * a task that updates the record and downloads the image again if the image link has changed
     */
    private static class TaskUpdate extends AsyncTask<TheCategories, Void, Void> {
        private TheCategoriesDao theCategoriesDao;
        private TheCategories oldTheCategories;

        TaskUpdate(TheCategoriesDao theCategoriesDao, TheCategories oldTheCategories) {
            this.theCategoriesDao = theCategoriesDao;
            this.oldTheCategories = oldTheCategories;
        }

        @Override
        protected Void doInBackground(TheCategories... theCategoriesArray) {
            TheCategories theCategories = theCategoriesArray[0];
            theCategoriesDao.update(theCategories);

            // The new image is fetched only when the link differs from the stored one;
            // oldTheCategories must be non-null, or this line throws. For example, an old link
            // ending a.png and a new one ending b.png queue b.png, while an unchanged link keeps
            // the file already saved.
            if (!oldTheCategories.getImage_link().equals(theCategories.getImage_link())) {
                repositoryLocalImages.download(theCategories.getImage_link());
            }


            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheCategories, Void, Void> {
        private TheCategoriesDao theCategoriesDao;

        TaskDelete(TheCategoriesDao theCategoriesDao) {
            this.theCategoriesDao = theCategoriesDao;
        }

        @Override
        protected Void doInBackground(TheCategories... theCategoriesArray) {
            theCategoriesDao.delete(theCategoriesArray[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheCategoriesDao theCategoriesDao;

        TaskTruncate(TheCategoriesDao theCategoriesDao) {
            this.theCategoriesDao = theCategoriesDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            theCategoriesDao.truncate();
            return null;
        }
    }

    /**
     * Decides for one category whether it is new, changed or unchanged; the String result is
     * always null and is never read.
     */
    private static class TaskInsertUpdateTheCategoriesIfNecessary extends AsyncTask<Void, Void, String> {
        TheCategoriesDao theCategoriesDao;
        TheCategories theCategories;

        TaskInsertUpdateTheCategoriesIfNecessary(TheCategoriesDao theCategoriesDao, TheCategories theCategories) {
            this.theCategoriesDao = theCategoriesDao;
            this.theCategories = theCategories;
        }


        @Override
        protected String doInBackground(Void... voids) {

            try {
                // A blocking lookup run on the task's background thread; for an id with no stored
                // row, the dereference below throws and control moves to the catch.
                TheCategories localCategory = theCategoriesDao.instantGetTheCategoriesById(theCategories.getCategory_id());

                // Compares the updated_at text only: any difference triggers an update and
                // image-link check, and equal text skips the item, including its image.
                if (!localCategory.getUpdated_at().equals(theCategories.getUpdated_at())) {
                    new TaskUpdate(theCategoriesDao, localCategory).execute(theCategories);
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
                // Reached when the category is not stored, so it is inserted, and through
                // TaskInsert its image is queued as well.
                new TaskInsert(theCategoriesDao).execute(theCategories);
            }
            return null;
        }

    }
}
