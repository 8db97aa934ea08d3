/*
 * Holds one TheAdvertisements row. It has no setters, so its values are fixed at construction and
 * read only through the getters. Room fills it through the seven-argument constructor.
 */
package com.caldatro.sheikhsoukgallery.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An advertisement as the server lists it. Field names are the server's JSON keys and the table's
 * columns.
 */
@Entity(tableName = "TheAdvertisements")
public class TheAdvertisements {
    /**
     * The key, so a second insert with the same advertisement_id conflicts with the stored row.
     */
    @PrimaryKey
    private int advertisement_id;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String advertisement_title;
    private String advertisement_content;
    private String advertisement_link;

    /**
     * Room matches each parameter to the field of the same name. Renaming a parameter away from
     * its field, or reordering parameters without the same change in the caller, breaks that
     * mapping.
     */
    public TheAdvertisements(int advertisement_id, String created_at, String updated_at, String deleted_at, String advertisement_title, String advertisement_content, String advertisement_link) {
        this.advertisement_id = advertisement_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.advertisement_title = advertisement_title;
        this.advertisement_content = advertisement_content;
        this.advertisement_link = advertisement_link;
    }

    public int getAdvertisement_id() {
        return advertisement_id;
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

    public String getAdvertisement_title() {
        return advertisement_title;
    }

    public String getAdvertisement_content() {
        return advertisement_content;
    }

    public String getAdvertisement_link() {
        return advertisement_link;
    }
}
