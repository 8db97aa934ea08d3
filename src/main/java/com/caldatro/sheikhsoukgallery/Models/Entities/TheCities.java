/*
 * Holds one TheCities row. TheCitiesDao_Impl reads it through the getters when binding writes, and
 * builds it through the constructor when mapping query rows.
 */
package com.caldatro.sheikhsoukgallery.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city as the server lists it. Field names are the server's JSON keys and the table's columns.
 */
@Entity(tableName = "TheCities")
public class TheCities {
    /**
     * The key that TheCitiesDao_Impl uses in its delete and update WHERE clauses.
     */
    @PrimaryKey
    private int city_id;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String city_title;

    /**
     * TheCitiesDao_Impl calls this constructor positionally, so the parameter order must stay id,
     * created, updated, deleted, title.
     */
    public TheCities(int city_id, String created_at, String updated_at, String deleted_at, String city_title) {
        this.city_id = city_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.city_title = city_title;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getCity_title() {
        return city_title;
    }
}
