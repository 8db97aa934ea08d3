/*
 * Keeps the local advertisements table in step with the server and hands it to callers as
 * LiveData. Each write runs in its own small AsyncTask, so DAO calls happen on a background
 * thread. download() posts one request, and each returned item gets its own task. That task looks
 * up the stored row by advertisement id, inserts the item when no row exists and updates it when
 * its updated_at text differs. MainActivity.downloadDone is set to false before the request and
 * back to true on either the response or the error path.
 */
package com.caldatro.sheikhsoukgallery.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheAdvertisementsDao;
import com.caldatro.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheAdvertisements;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheAdvertisements {

    private TheAdvertisementsDao theAdvertisementsDao;
    private static Context context;
    private static RepositoryLocalImages repositoryLocalImages;
    private LiveData<List<TheAdvertisements>> theAdvertisementsList;

    public RepositoryTheAdvertisements(Application application) {
        context = application.getApplicationContext();
        SheikhSoukGalleryDB sheikhSoukGalleryDB = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theAdvertisementsDao = sheikhSoukGalleryDB.getTheAdvertisementsDao();
        repositoryLocalImages = new RepositoryLocalImages(application);
    }

    /**
     * insert a {@link TheAdvertisements}
     *
     * @param theAdvertisements {@link TheAdvertisements}
     */
    public void insert(TheAdvertisements theAdvertisements) {
        // The DAO call happens inside TaskInsert's doInBackground, so this method returns as soon
        // as the task is queued and gives no result or error back to the caller.
        new TaskInsert(theAdvertisementsDao).execute(theAdvertisements);
    }

    /**
     * update a {@link TheAdvertisements}
     *
     * @param theAdvertisements {@link TheAdvertisements}
     */
    public void update(TheAdvertisements theAdvertisements, TheAdvertisements oldTheAdvertisements) {
        new TaskUpdate(theAdvertisementsDao, oldTheAdvertisements).execute(theAdvertisements);
    }

    /**
     * delete a {@link TheAdvertisements}
     *
     * @param theAdvertisements {@link TheAdvertisements}
     */
    public void delete(TheAdvertisements theAdvertisements) {
        new TaskDelete(theAdvertisementsDao).execute(theAdvertisements);
    }

    /**
     * delete all the records
     */
    public void truncate() {
        new TaskTruncate(theAdvertisementsDao).execute();
    }

    /**
     * download {@link TheAdvertisements} from the server using {@link AndroidNetworking}.
     * then for each item of the list, check if it is necessary to update or insert or just leave it.
     */
    public void download() {
        // Cleared before the request is sent, so observers can tell a download is running; both
        // listener callbacks below set it back to true.
        MainActivity.downloadDone.setValue(false);

        final String USER_TOKEN = "userToken";
        AndroidNetworking
                .post("https://gallery-admin.example/AdminPanel/public/the_advertisements/list_records/android")
                .addBodyParameter("UserToken", USER_TOKEN)
                .addBodyParameter("logger", "MarketViewer")
                .addBodyParameter(MainActivity.theUser)
                .build()
                .getAsObjectList(TheAdvertisements.class, new ParsedRequestListener<List<TheAdvertisements>>() {
                    // Called with the server's JSON array already parsed into TheAdvertisements
                    // objects.
                    @Override
                    public void onResponse(List<TheAdvertisements> theAdvertisementsList) {
                        // One task per item, so items are checked and stored independently of each
                        // other; an empty list starts no tasks and only resets the flag.
                        for (TheAdvertisements theAdvertisements : theAdvertisementsList) {
                            new TaskInsertUpdateTheAdvertisementsIfNecessary(theAdvertisementsDao, theAdvertisements).execute();
                        }
                        // Set as soon as the per-item tasks have been started, which is before
                        // they have read or written the database.
                        MainActivity.downloadDone.setValue(true);
                    }

                    // On a network or parsing failure the local table is left as it was; the flag
                    // is still reset so downloadDone does not stay false.
                    @Override
                    public void onError(ANError anError) {
                        MainActivity.downloadDone.setValue(true);
                    }
                });
    }

    public LiveData<TheAdvertisements> getTheAdvertisementsById(int theAdvertisementsId) {
        return theAdvertisementsDao.getTheAdvertisementsById(theAdvertisementsId);
    }

    public LiveData<List<TheAdvertisements>> getTheAdvertisementsList() {
        return theAdvertisementsDao.getTheAdvertisementsList();
    }

    public LiveData<List<TheAdvertisements>> getTheAdvertisementsByIds(Integer[] theAdvertisementsIds) {
        return theAdvertisementsDao.getTheAdvertisementsByIds(theAdvertisementsIds);
    }

    /**
     * Inserts the one advertisement given to execute(); only index 0 of the varargs is read, so
     * extra arguments are ignored and an empty call throws inside the task.
     */
    private static class TaskInsert extends AsyncTask<TheAdvertisements, Void, Void> {
        private TheAdvertisementsDao theAdvertisementsDao;

        TaskInsert(TheAdvertisementsDao theAdvertisementsDao) {
            this.theAdvertisementsDao = theAdvertisementsDao;
        }

        @Override
        protected Void doInBackground(TheAdvertisements... theAdvertisementsArray) {
            TheAdvertisements theAdvertisements = theAdvertisementsArray[0];
            theAdvertisementsDao.insert(theAdvertisements);


            return null;
        }


    }

    /**
     * Writes the advertisement given to execute() through the DAO's update; like the other tasks,
     * it reads only the first argument.
     */
    private static class TaskUpdate extends AsyncTask<TheAdvertisements, Void, Void> {
        private TheAdvertisementsDao theAdvertisementsDao;
        private TheAdvertisements oldTheAdvertisements;

        TaskUpdate(TheAdvertisementsDao theAdvertisementsDao, TheAdvertisements oldTheAdvertisements) {
            this.theAdvertisementsDao = theAdvertisementsDao;
            this.oldTheAdvertisements = oldTheAdvertisements;
        }

        @Override
        protected Void doInBackground(TheAdvertisements... theAdvertisementsArray) {

            TheAdvertisements theAdvertisements = theAdvertisementsArray[0];
            theAdvertisementsDao.update(theAdvertisements);

            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheAdvertisements, Void, Void> {
        private TheAdvertisementsDao theAdvertisementsDao;

        TaskDelete(TheAdvertisementsDao theAdvertisementsDao) {
            this.theAdvertisementsDao = theAdvertisementsDao;
        }

        @Override
        protected Void doInBackground(TheAdvertisements... theAdvertisementsArray) {
            theAdvertisementsDao.delete(theAdvertisementsArray[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheAdvertisementsDao theAdvertisementsDao;

        TaskTruncate(TheAdvertisementsDao theAdvertisementsDao) {
            this.theAdvertisementsDao = theAdvertisementsDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            theAdvertisementsDao.truncate();
            return null;
        }
    }

    /**
     * Decides for one downloaded advertisement whether it is new, changed or unchanged; the String
     * result is always null and nothing reads it.
     */
    private static class TaskInsertUpdateTheAdvertisementsIfNecessary extends AsyncTask<Void, Void, String> {
        TheAdvertisementsDao theAdvertisementsDao;
        TheAdvertisements theAdvertisements;

        TaskInsertUpdateTheAdvertisementsIfNecessary(TheAdvertisementsDao theAdvertisementsDao, TheAdvertisements theAdvertisements) {
            this.theAdvertisementsDao = theAdvertisementsDao;
            this.theAdvertisements = theAdvertisements;
        }


        @Override
        protected String doInBackground(Void... voids) {

            try {
                // A blocking lookup, which is allowed here because doInBackground runs off the
                // main thread; when the id is not stored, the dereference on the next line throws
                // and the catch below handles the missing row.
                TheAdvertisements localAdvertisements = theAdvertisementsDao.instantGetTheAdvertisementsById(theAdvertisements.getAdvertisement_id());

                // Any difference in the updated_at text triggers an update, whether the server
                // copy is newer or older: local "X" against server "Y" updates the row, while
                // equal strings leave it untouched.
                if (!localAdvertisements.getUpdated_at().equals(theAdvertisements.getUpdated_at())) {
                    new TaskUpdate(theAdvertisementsDao, localAdvertisements).execute(theAdvertisements);
                }

            } catch (NullPointerException e) {
                e.printStackTrace();
                // Reached when the advertisement has no local row, so the downloaded copy is
                // inserted as new.
                new TaskInsert(theAdvertisementsDao).execute(theAdvertisements);
            }
            return null;
        }

    }
}
