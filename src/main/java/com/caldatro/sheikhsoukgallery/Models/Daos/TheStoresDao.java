package com.caldatro.sheikhsoukgallery.Models.Daos;

import androidx.room.Dao;

/**
 * Data access for the TheStores table. Nothing reads or writes stores yet.
 */
@Dao
public interface TheStoresDao {
}
