package com.caldatro.unitswebclient.Models.Database;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.caldatro.unitswebclient.Models.Dao.TheProcessDao;

public abstract class UnitsWebClientDB extends RoomDatabase {

    /**
     * Database file name. Changing it opens a new, empty file.
     */
    private final static String DB_NAME = "UnitsWebClientDB";
    private static UnitsWebClientDB dbInstance;

    /**
     * Synchronized so concurrent first calls build only one database.
     */
    public static synchronized UnitsWebClientDB getDatabaseInstance(Application application) {
        if (dbInstance == null)
            dbInstance = create(application);
        return dbInstance;
    }

    private static UnitsWebClientDB create(Application application) {
        // A schema version change without a migration drops and recreates the table.
        return Room.databaseBuilder(application, UnitsWebClientDB.class, DB_NAME)
                .fallbackToDestructiveMigration().build();
    }

    public abstract TheProcessDao getTheProcessDao();

}
