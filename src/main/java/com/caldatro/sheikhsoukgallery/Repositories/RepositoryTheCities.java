/*
 * Keeps the local city table in step with the server, and gives the rest of the app asynchronous
 * writes and LiveData reads. Each insert, update, delete and truncate runs the DAO call inside its
 * own AsyncTask, while reads return the DAO's LiveData directly. download posts one request and,
 * for each city in the reply, starts a task that looks the row up by city_id and either inserts it
 * or updates it when its updated_at differs. MainActivity.downloadDone is the shared flag this
 * drives: false while the request is in flight, true once a reply or an error comes back.
 */
package com.caldatro.sheikhsoukgallery.Repositories;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCitiesDao;
import com.caldatro.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCities;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheCities {
    /**
     * Static, so each constructor call replaces the one instance shared by every repository of
     * this class.
     */
    private static RepositoryLocalImages repositoryLocalImages;
    private static Context context;
    private TheCitiesDao theCitiesDao;
    private LiveData<List<TheCities>> theCitiesList;

    /**
     * The DAO comes from the database returned by getDatabaseInstance, so every write and read
     * below goes through it.
     */
    public RepositoryTheCities(Application application) {
        context = application.getApplicationContext();
        SheikhSoukGalleryDB database = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theCitiesDao = database.getTheCitiesDao();
        repositoryLocalImages = new RepositoryLocalImages(application);
    }

    public void insert(TheCities theCities) {
        new TaskInsert(theCitiesDao).execute(theCities);
    }

    /**
     * oldTheCities is the row as it was before the change; only theCities is written to the table.
     */
    public void update(TheCities theCities, TheCities oldTheCities) {
        new TaskUpdate(theCitiesDao, oldTheCities).execute(theCities);
    }

    public void delete(TheCities theCities) {
        new TaskDelete(theCitiesDao).execute(theCities);
    }

    public void truncate() {
        new TaskTruncate(theCitiesDao).execute();
    }

    /**
     * setValue must run on the main thread, so this method must be called there as well.
     */
    public void download() {
        //Keep the `finished` boolean false, To prevent any premature invoking of the results
        MainActivity.downloadDone.setValue(false);
        AndroidNetworking.post("https://api.example/AdminPanel/public/the_cities/list_records/android")
                .addBodyParameter("UserToken", "userToken")
                .addBodyParameter("logger", "SheikhSoukGallery")
                .addBodyParameter(MainActivity.theUser)
                .build()
                .getAsObjectList(TheCities.class, new ParsedRequestListener<List<TheCities>>() {
                    // Each city gets its own task, so the flag below turns true once the tasks are
                    // started, not once their writes finish, and observers may still read the old
                    // rows for a moment.
                    @Override public void onResponse(List<TheCities> theCitiesList) {
                        for (TheCities theCities : theCitiesList) {
                            new TaskInsertUpdateTheCitiesIfNecessary(theCitiesDao, theCities).execute();
                        }
                        //Set the `finished` boolean to true
                        MainActivity.downloadDone.setValue(true);
                    }

                    // A failed request leaves the table as it was, but it still sets the flag, so
                    // anything waiting on downloadDone is not left hanging.
                    @Override public void onError(ANError anError) {
                        //Set the `finished` boolean to true
                        MainActivity.downloadDone.setValue(true);
                    }
                });
    }

    public LiveData<TheCities> getTheCitiesById(int theCitiesId) {
        return theCitiesDao.getTheCitiesById(theCitiesId);
    }

    public LiveData<List<TheCities>> getTheCitiesList() {
        return theCitiesDao.getTheCitiesList();
    }
    public LiveData<List<TheCities>> getTheCitiesByIds(Integer[] theCitiesIds) {
        return theCitiesDao.getTheCitiesByIds(theCitiesIds);
    }

    /**
     * Writes one city on a background thread; only the first vararg element is used, so passing
     * several cities to execute inserts just the first.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskInsert extends AsyncTask<TheCities, Void, Void> {
        private TheCitiesDao theCitiesDao;
        TaskInsert(TheCitiesDao theCitiesDao) {
            this.theCitiesDao = theCitiesDao;
        }

        @Override protected Void doInBackground(TheCities... theCities) {
            TheCities insertedTheCities = theCities[0];
            theCitiesDao.insert(insertedTheCities);
            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static class TaskUpdate extends AsyncTask<TheCities, Void, Void> {
        private TheCitiesDao theCitiesDao;
        private TheCities oldTheCities;
        TaskUpdate(TheCitiesDao theCitiesDao, TheCities oldTheCities) {
            this.theCitiesDao = theCitiesDao;
            this.oldTheCities = oldTheCities;
        }

        @Override protected Void doInBackground(TheCities... theCities) {
            TheCities newTheCities = theCities[0];
            theCitiesDao.update(newTheCities);

            return null;
        }
    }

    @SuppressLint("StaticFieldLeak")
    private static class TaskDelete extends AsyncTask<TheCities, Void, Void> {
        private TheCitiesDao theCitiesDao;
        TaskDelete(TheCitiesDao theCitiesDao) {
            this.theCitiesDao = theCitiesDao;
        }

        @Override protected Void doInBackground(TheCities... theCities) {
            theCitiesDao.delete(theCities[0]);
            return null;
        }
    }

    /**
     * Empties the whole city table in the background; it takes no input, so execute() is called
     * with no arguments.
     */
    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheCitiesDao theCitiesDao;
        TaskTruncate(TheCitiesDao theCitiesDao) {
            this.theCitiesDao = theCitiesDao;
        }

        @Override protected Void doInBackground(Void... unuseableVoid) {
            theCitiesDao.truncate();
            return null;
        }
    }

    /**
     * Decides, per downloaded city, whether a write is needed, with the lookup done off the main
     * thread. Example: downloaded city 7 with updated_at A against a stored A does nothing; a
     * stored B starts TaskUpdate; if no row is found, the lookup yields null, getUpdated_at
     * throws, and the catch starts TaskInsert. A stored row whose updated_at is null also throws
     * and reaches the insert branch.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskInsertUpdateTheCitiesIfNecessary extends AsyncTask<Void, Void, String> {
        TheCitiesDao theCitiesDao;
        TheCities theCities;
        TaskInsertUpdateTheCitiesIfNecessary(TheCitiesDao theCitiesDao, TheCities theCities) {
            this.theCitiesDao = theCitiesDao;
            this.theCities = theCities;
        }

        @Override protected String doInBackground(Void... unuseableVoid) {
            try {
                TheCities oldTheCities = theCitiesDao.instantGetTheCitiesById(theCities.getCity_id());
                //Update the TheCities if its `updated_at` field doesn't match the one found in the downloaded data.
                //This indicates that the specified TheCities needs to be updated
                if (!oldTheCities.getUpdated_at().equals(theCities.getUpdated_at())) {
                    //Invoke `TaskUpdate` to update the TheCities in our Database
                    new TaskUpdate(theCitiesDao, oldTheCities).execute(theCities);
                }
            } catch (NullPointerException e) {
                //Catch the null pointer exception, this is happen when there is no match for the
                //TheCities in our Database, So we need to insert this new TheCities in our db
                e.printStackTrace();
                //Invoke `TaskInsert` to insert new TheCities in our Database
                new TaskInsert(theCitiesDao).execute(theCities);
            }
            // There is no onPostExecute override, so this null result is discarded.
            return null;
        }
    }
}
