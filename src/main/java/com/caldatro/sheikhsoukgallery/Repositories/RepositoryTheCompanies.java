/*
 * Mirrors the company list from the server into the local table and keeps each company's image on
 * disk in step with it. Writes run in per-call AsyncTasks; an insert, and an update whose image
 * link changed, also call the shared RepositoryLocalImages inside the same background task to
 * fetch the image. download sets storeDownloadDone false, starts a lookup task for each returned
 * company that inserts it or updates it when updated_at differs, then sets the flag true, and also
 * sets it true on error. Reads return the DAO's LiveData, including lists and ids filtered by
 * city.
 */
package com.caldatro.sheikhsoukgallery.Repositories;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCompaniesDao;
import com.caldatro.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheCompanies {
    /**
     * Static because the static TaskInsert and TaskUpdate call download on it; each constructor
     * call replaces the one shared instance, so the tasks use whichever one was built last.
     */
    private static RepositoryLocalImages repositoryLocalImages;
    private static Context context;
    private LiveData<List<TheCompanies>> theCompaniesList;
    private TheCompaniesDao theCompaniesDao;
    private Toast toast;

    public RepositoryTheCompanies(Application application) {
        context = application.getApplicationContext();
        SheikhSoukGalleryDB database = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theCompaniesDao = database.getTheCompaniesDao();
        repositoryLocalImages = new RepositoryLocalImages(application);
        toast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }

    public LiveData<TheCompanies> getTheCompaniesById(int theCompaniesId) {
        return theCompaniesDao.getTheCompaniesById(theCompaniesId);
    }

    public LiveData<List<TheCompanies>> getTheCompaniesList() {
        return theCompaniesDao.getTheCompaniesList();
    }

    public LiveData<List<Integer>> getTheCompaniesIdsListByCity(int cityId) {
        return theCompaniesDao.getTheCompaniesIdsListByCity(cityId);
    }

    public LiveData<List<TheCompanies>> getTheCompaniesListByCity(int cityId) {
        return theCompaniesDao.getTheCompaniesListByCity(cityId);
    }

    public void insert(TheCompanies theCompanies) {
        new TaskInsert(theCompaniesDao).execute(theCompanies);
    }

    /**
     * oldTheCompanies and its image_link must be non-null, because TaskUpdate calls equals on that
     * link to decide whether to fetch the image again.
     */
    public void update(TheCompanies theCompanies, TheCompanies oldTheCompanies) {
        new TaskUpdate(theCompaniesDao, oldTheCompanies).execute(theCompanies);
    }

    public void delete(TheCompanies theCompanies) {
        new TaskDelete(theCompaniesDao).execute(theCompanies);
    }

    public void truncate() {
        new TaskTruncate(theCompaniesDao).execute();
    }

    /**
     * This uses storeDownloadDone rather than downloadDone, so the company and city downloads
     * report on separate flags; setValue means this must be called on the main thread.
     */
    public void download() {
        //Keep the `finished` boolean false, To prevent any premature invoking of the results
        MainActivity.storeDownloadDone.setValue(false);
        AndroidNetworking.post("https://api.example/AdminPanel/public/the_companies/list_records/android")
                .addBodyParameter("UserToken", "userToken")
                .addBodyParameter("logger", "SheikhSoukGallery")
                .addBodyParameter(MainActivity.theUser)
                .build()
                .getAsObjectList(TheCompanies.class, new ParsedRequestListener<List<TheCompanies>>() {
                    // The loop only starts tasks, so storeDownloadDone turns true before their
                    // inserts, updates and image downloads have finished.
                    @Override public void onResponse(List<TheCompanies> theCompaniesList) {
                        for (TheCompanies theCompanies : theCompaniesList) {
                            new TaskInsertUpdateTheCompaniesIfNecessary(theCompaniesDao, theCompanies).execute();
                        }
                        //Set the `finished` boolean to true
                        MainActivity.storeDownloadDone.setValue(true);
                    }

                    // On error no task is started and the table is left unchanged, but the flag is
                    // still released.
                    @Override public void onError(ANError anError) {
                        //Set the `finished` boolean to true
                        MainActivity.storeDownloadDone.setValue(true);
                    }
                });
    }

    /**
     * Inserts the row first and then fetches its image, both on the same background thread, so
     * observers can see the new row before its image file exists.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskInsert extends AsyncTask<TheCompanies, Void, Void> {
        private TheCompaniesDao theCompaniesDao;
        TaskInsert(TheCompaniesDao theCompaniesDao) {
            this.theCompaniesDao = theCompaniesDao;
        }

        @Override protected Void doInBackground(TheCompanies... theCompanies) {
            TheCompanies insertedTheCompanies = theCompanies[0];
            theCompaniesDao.insert(insertedTheCompanies);

            repositoryLocalImages.download(theCompanies[0].getImage_link());
            return null;
        }
    }

    /**
     * Writes the new row, then fetches the image again only when the link changed. Example: an old
     * link L1 and a new link L1 skip the fetch, while a new link L2 fetches L2.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskUpdate extends AsyncTask<TheCompanies, Void, Void> {
        private TheCompaniesDao theCompaniesDao;
        private TheCompanies oldTheCompanies;
        TaskUpdate(TheCompaniesDao theCompaniesDao, TheCompanies oldTheCompanies) {
            this.theCompaniesDao = theCompaniesDao;
            this.oldTheCompanies = oldTheCompanies;
        }

        @Override protected Void doInBackground(TheCompanies... theCompanies) {
            TheCompanies newTheCompanies = theCompanies[0];
            //Update the TheCompanies to our db
            theCompaniesDao.update(newTheCompanies);

            if(!oldTheCompanies.getImage_link().equals(newTheCompanies.getImage_link())) {
                //Download the TheCompanies image from its new link
                repositoryLocalImages.download(newTheCompanies.getImage_link());
            }
            return null;
        }
    }

    /**
     * Removes only the row; no call is made to the image repository.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskDelete extends AsyncTask<TheCompanies, Void, Void> {
        private TheCompaniesDao theCompaniesDao;
        TaskDelete(TheCompaniesDao theCompaniesDao) {
            this.theCompaniesDao = theCompaniesDao;
        }

        @Override protected Void doInBackground(TheCompanies... theCompanies) {
            theCompaniesDao.delete(theCompanies[0]);
            return null;
        }
    }

    /**
     * Empties the whole company table in the background, taking no input.
     */
    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheCompaniesDao theCompaniesDao;
        TaskTruncate(TheCompaniesDao theCompaniesDao) {
            this.theCompaniesDao = theCompaniesDao;
        }

        @Override protected Void doInBackground(Void... unuseableVoid) {
            theCompaniesDao.truncate();
            return null;
        }
    }

    /**
     * Looks up the stored company off the main thread, then starts a further task for any write
     * that is needed. Example: downloaded company 12 with updated_at A against a stored A does
     * nothing; a stored B starts TaskUpdate, with the stored row as the old one so the image links
     * can be compared; if no row is found, the lookup is null, getUpdated_at throws, and the catch
     * starts TaskInsert, which also fetches the image.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskInsertUpdateTheCompaniesIfNecessary extends AsyncTask<Void, Void, String> {
        TheCompaniesDao theCompaniesDao;
        TheCompanies theCompanies;
        TaskInsertUpdateTheCompaniesIfNecessary(TheCompaniesDao theCompaniesDao, TheCompanies theCompanies) {
            this.theCompaniesDao = theCompaniesDao;
            this.theCompanies = theCompanies;
        }

        @Override protected String doInBackground(Void... unuseableVoid) {
            try {
                // A stored row whose updated_at is null also throws at the comparison below and is
                // routed to TaskInsert.
                TheCompanies oldTheCompanies = theCompaniesDao.instantGetTheCompaniesById(theCompanies.getCompany_id());
                //Update the TheCompanies if its `updated_at` field doesn't match the one found in the downloaded data.
                //This indicates that the specified TheCompanies needs to be updated
                if (!oldTheCompanies.getUpdated_at().equals(theCompanies.getUpdated_at())) {
                    //Invoke `TaskUpdate` to update the TheCompanies in our Database
                    new TaskUpdate(theCompaniesDao, oldTheCompanies).execute(theCompanies);

                }
            } catch (NullPointerException e) {
                //Catch the null pointer exception, this is happen when there is no match for the
                //TheCompanies in our Database, So we need to insert this new TheCompanies in our db
                e.printStackTrace();
                //Invoke `TaskInsert` to insert new TheCompanies in our Database
                new TaskInsert(theCompaniesDao).execute(theCompanies);
            }
            // This null is never read, since no onPostExecute is overridden.
            return null;
        }
    }
}
