/*
 * Syncs products between the server and the local table and keeps their thumbnail images fetched.
 * Unlike the city and company downloads, the request sends numberOfRecords and
 * existingIdsWithUpdateDate as body parameters, and a returned record with deleted_at set can
 * remove the stored row. For each record, a task reads the stored row in the background and then,
 * in onPostExecute on the main thread, chooses to delete, update, insert or skip, starting another
 * task for the write. Writes are AsyncTasks, and reads are DAO LiveData plus one query that
 * returns a plain List.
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
import com.caldatro.sheikhsoukgallery.Models.Daos.TheProductsDao;
import com.caldatro.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheProducts;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.List;

public class RepositoryTheProducts {
    /**
     * Static so the static insert and update tasks can fetch thumbnails through it; each
     * constructor call replaces the one shared instance.
     */
    private static RepositoryLocalImages repositoryLocalImages;
    private static Context context;
    private LiveData<List<TheProducts>> theProductsList;
    private TheProductsDao theProductsDao;
    private Toast toast;

    public RepositoryTheProducts(Application application) {
        context = application.getApplicationContext();
        SheikhSoukGalleryDB database = SheikhSoukGalleryDB.getDatabaseInstance(application);
        theProductsDao = database.getTheProductsDao();
        repositoryLocalImages = new RepositoryLocalImages(application);
        toast = Toast.makeText(application, "", Toast.LENGTH_SHORT);
    }

    public void insert(TheProducts theProducts) {
        new TaskInsert(theProductsDao).execute(theProducts);
    }

    public void update(TheProducts theProducts, TheProducts oldTheProducts) {
        new TaskUpdate(theProductsDao, oldTheProducts).execute(theProducts);
    }

    public void delete(TheProducts theProducts) {
        new TaskDelete(theProductsDao).execute(theProducts);
    }

    public void truncate() {
        new TaskTruncate(theProductsDao).execute();
    }

    /**
     * postValue can be called from any thread, unlike the setValue used by the other downloads,
     * and hands the value to the main thread later. If false and then true are both posted before
     * that happens, observers see only true.
     */
    public void download(int numberOfRecords, String existingIdsWithUpdateDate) {
        //Keep the `finished` boolean false, To prevent any premature invoking of the results
        MainActivity.downloadDone.postValue(false);
        // numberOfRecords is sent as text, so 20 becomes "20"; existingIdsWithUpdateDate is sent
        // unchanged, in whatever form the caller built it.
        AndroidNetworking.post("https://api.example/AdminPanel/public/the_products/list_records/android")
                .addBodyParameter("UserToken", "userToken")
                .addBodyParameter("logger", "SheikhSoukGallery")
                .addBodyParameter("number_of_records", String.valueOf(numberOfRecords))
                .addBodyParameter("existing_ids_with_update_date", existingIdsWithUpdateDate)
                .addBodyParameter(MainActivity.theUser)
                .build()
                .getAsObjectList(TheProducts.class, new ParsedRequestListener<List<TheProducts>>() {
                    @Override
                    public void onResponse(List<TheProducts> theProductsList) {
                        // downloadDone is posted true once the tasks are started, before their
                        // lookups and writes finish.
                        for (TheProducts theProducts : theProductsList) {
                            new TaskInsertUpdateTheProductsIfNecessary(theProductsDao, theProducts).execute();
                        }
                        //Set the `finished` boolean to true
                        MainActivity.downloadDone.postValue(true);
                    }

                    // On error no record is processed, but the flag is still released.
                    @Override
                    public void onError(ANError anError) {
                        //Set the `finished` boolean to true
                        MainActivity.downloadDone.postValue(true);
                    }
                });
    }

    /**
     * Returns the rows directly instead of through LiveData, so the DAO query runs on the caller's
     * thread at the moment of the call.
     */
    public List<TheProducts> getTheProductsListWithoutLiveData() {
        return theProductsDao.getTheProductsListWithoutLiveData();
    }

    public LiveData<List<TheProducts>> getTheProductsList() {
        return theProductsDao.getTheProductsList();
    }
    /**
     * The company id comes first here, while getTheProductsCount takes the category id first;
     * since both are ints, swapping them still compiles but queries other rows.
     */
    public LiveData<List<TheProducts>> getTheProductsList(int theCompaniesId, int categoryId) {
        return theProductsDao.getTheProductsList(theCompaniesId, categoryId);
    }
    public LiveData<List<TheProducts>> getTheProductsList(Integer[] companiesIds) {
        return theProductsDao.getTheProductsList(companiesIds);
    }
    public LiveData<List<TheProducts>> getTheProductsListByCategory(int categoryId) {
        return theProductsDao.getTheProductsListByCategory(categoryId);
    }
    public LiveData<List<TheProducts>> getFeaturedTheProductsList() {
        return theProductsDao.getFeaturedTheProductsList();
    }
    public LiveData<List<TheProducts>> getTheProductsListByTheCompaniesId(int theCompaniesId) {
        return theProductsDao.getTheProductsListByTheCompaniesId(theCompaniesId);
    }
    public LiveData<List<Integer>> getUniqueCategoryIdsByTheCompaniesId(int theCompaniesId) {
        return theProductsDao.getUniqueCategoryIdsByTheCompaniesId(theCompaniesId);
    }
    public LiveData<Integer> getTheProductsCount(int categoryId, int companyId) {
        return theProductsDao.getTheProductsCount(categoryId, companyId);
    }

    /**
     * Inserts the product and then fetches all of its thumbnail links in the same background task;
     * only the first vararg element is used.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskInsert extends AsyncTask<TheProducts, Void, Void> {
        private TheProductsDao theProductsDao;
        TaskInsert(TheProductsDao theProductsDao) {
            this.theProductsDao = theProductsDao;
        }

        @Override protected Void doInBackground(TheProducts... theProducts) {
            theProductsDao.insert(theProducts[0]);

            //Download the thumbnail images of the TheProducts
            repositoryLocalImages.download(theProducts[0].getImages_thumbnails_links_arrayAsList());

            return null;
        }
    }

    /**
     * oldTheProducts must hold a non-null thumbnail-links value, because equals is called on it;
     * thumbnails are fetched again only when the old and new values are not equal.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskUpdate extends AsyncTask<TheProducts, Void, Void> {
        private TheProductsDao theProductsDao;
        private TheProducts oldTheProducts;
        TaskUpdate(TheProductsDao theProductsDao, TheProducts oldTheProducts) {
            this.theProductsDao = theProductsDao;
            this.oldTheProducts = oldTheProducts;
        }

        @Override protected Void doInBackground(TheProducts... theProducts) {
            TheProducts newTheProducts = theProducts[0];
            //Update the TheProducts to our db
            theProductsDao.update(newTheProducts);

            if(!oldTheProducts.getImages_thumbnails_links_array().equals(newTheProducts.getImages_thumbnails_links_array())) {
                //Download the thumbnail images again when the thumbnail links changed
                repositoryLocalImages.download(newTheProducts.getImages_thumbnails_links_arrayAsList());
            }
            return null;
        }
    }

    /**
     * onPostExecute passes in the stored row, not the downloaded one, so the DAO receives the
     * entity as it was read from the table.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskDelete extends AsyncTask<TheProducts, Void, Void> {
        private TheProductsDao theProductsDao;
        TaskDelete(TheProductsDao theProductsDao) {
            this.theProductsDao = theProductsDao;
        }

        @Override protected Void doInBackground(TheProducts... theProducts) {
            theProductsDao.delete(theProducts[0]);
            return null;
        }
    }

    /**
     * Empties the whole product table in the background, taking no input.
     */
    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheProductsDao theProductsDao;
        TaskTruncate(TheProductsDao theProductsDao) {
            this.theProductsDao = theProductsDao;
        }

        @Override protected Void doInBackground(Void... unuseableVoid) {
            theProductsDao.truncate();
            return null;
        }
    }

    /**
     * Splits the work: the lookup runs in doInBackground, while the decision, and the start of any
     * follow-up task, runs in onPostExecute on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private static class TaskInsertUpdateTheProductsIfNecessary extends AsyncTask<Void, Void, TheProducts> {
        TheProductsDao theProductsDao;
        TheProducts theProducts;
        TaskInsertUpdateTheProductsIfNecessary(TheProductsDao theProductsDao, TheProducts theProducts) {
            this.theProductsDao = theProductsDao;
            this.theProducts = theProducts;
        }

        @Override protected TheProducts doInBackground(Void... unuseableVoid) {
            // The stored row, or null when no row matches as the catch below expects, is passed to
            // onPostExecute.
            return theProductsDao.getTheProductsById(theProducts.getProduct_id());
        }

        /**
         * Outcomes by case: deleted_at set with a stored row deletes that row; deleted_at set with
         * no stored row reaches getUpdated_at on null, throws, and the catch skips the insert, so
         * nothing happens; deleted_at null with no stored row throws the same way and inserts;
         * deleted_at null with a stored row updates only when the two updated_at values differ,
         * for example A against B.
         */
        @Override protected void onPostExecute(TheProducts oldTheProducts) {
            try {
                //Delete the TheProducts if it's deleted from the server
                if(theProducts.getDeleted_at() != null && oldTheProducts != null) {
                    new TaskDelete(theProductsDao).execute(oldTheProducts);
                }
                else {
                    //Update the TheProducts if its `updated_at` field doesn't match the one found in the downloaded data.
                    //This indicates that the specified TheProducts needs to be updated
                    if (!oldTheProducts.getUpdated_at().equals(theProducts.getUpdated_at())) {
                        //Invoke `TaskUpdate` to update the TheProducts in our Database
                        new TaskUpdate(theProductsDao, oldTheProducts).execute(theProducts);

                    }
                }
            }
            catch (NullPointerException e) {
                //Catch the null pointer exception, this is happen when there is no match for the
                //TheProducts in our Database, So we need to insert this new TheProducts in our db
                e.printStackTrace();

                // This check keeps a record that the server marks as deleted from being inserted
                // when there is no local copy of it.
                if(theProducts.getDeleted_at() == null) {
                    //Invoke `TaskInsert` to insert new TheProducts in our Database
                    //if product is not deleted
                    new TaskInsert(theProductsDao).execute(theProducts);
                }
            }
        }
    }
}
