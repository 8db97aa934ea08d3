/*
 * Keeps one lazily built Room database, stored under DB_NAME, for the whole process and exposes
 * its data access objects for images, cities, categories, companies, stores, products and
 * advertisements. Callers obtain it through getDatabaseInstance, then call an abstract getter
 * whose body Room generates.
 */
package com.caldatro.sheikhsoukgallery.Models.Database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.caldatro.sheikhsoukgallery.Models.Daos.LocalImageDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheAdvertisementsDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCategoriesDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCitiesDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheCompaniesDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheProductsDao;
import com.caldatro.sheikhsoukgallery.Models.Daos.TheStoresDao;

public abstract class SheikhSoukGalleryDB extends RoomDatabase {

    private final static String DB_NAME = "SheikhSoukGalleryDB";
    private static SheikhSoukGalleryDB dbInstance;

    /**
     * Synchronized so that two threads arriving on first use cannot both see null and build
     * separate instances.
     */
    public static synchronized SheikhSoukGalleryDB getDatabaseInstance(Context context){
        if(dbInstance == null)
            dbInstance = create(context);
        return dbInstance;
    }

    private static SheikhSoukGalleryDB create(Context context){
        // The application context keeps the database from holding an Activity alive. A version
        // change with no migration drops and recreates the tables, so stored rows are lost.
        return Room.databaseBuilder(context.getApplicationContext(), SheikhSoukGalleryDB.class, DB_NAME)
                .fallbackToDestructiveMigration().build();
    }

    public abstract LocalImageDao getLocalImageDao();
    public abstract TheCitiesDao getTheCitiesDao();
    public abstract TheCategoriesDao getTheCategoriesDao();
    public abstract TheCompaniesDao getTheCompaniesDao();
    public abstract TheStoresDao getTheStoresDao();
    public abstract TheProductsDao getTheProductsDao();
    public abstract TheAdvertisementsDao getTheAdvertisementsDao();

}
