package com.caldatro.sheikhsoukgallery.Models.Daos;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the TheStores table, in the form Room generates; TheStoresDao has no methods.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TheStoresDao_Impl implements TheStoresDao {
  private final RoomDatabase __db;

  public TheStoresDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
