/*
 * Holds one TheCompanies row. It has no setters, so its values are fixed at construction and
 * exposed only through the getters. Room fills it through the eleven-argument constructor.
 */
package com.caldatro.sheikhsoukgallery.Models.Entities;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A company (a shop selling products) as the server lists it. Field names are the server's JSON
 * keys and the table's columns; city_id is kept as text, as the table declares it.
 */
@Entity(tableName = "TheCompanies")
public class TheCompanies {
    /**
     * The key; TheCompaniesDao's by-city queries select rows by this id.
     */
    @PrimaryKey
    private int company_id;
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String subscribed_at;
    private String company_title;
    /**
     * TheCompaniesDao binds an int city id against this text column through Like, which compares
     * the two as text.
     */
    private String city_id;
    private String company_address;
    private String phone_number;
    private String image_link;
    private String is_valid;

    /**
     * Room pairs each parameter with the field of the same name. Any renamed or reordered
     * parameter must keep that pairing, or rows load with fields mixed up or fail to map.
     */
    public TheCompanies(int company_id, String created_at, String updated_at, String deleted_at, String subscribed_at, String company_title, String city_id, String company_address, String phone_number, String image_link, String is_valid) {
        this.company_id = company_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.subscribed_at = subscribed_at;
        this.company_title = company_title;
        this.city_id = city_id;
        this.company_address = company_address;
        this.phone_number = phone_number;
        this.image_link = image_link;
        this.is_valid = is_valid;
    }

    public int getCompany_id() {
        return company_id;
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

    public String getSubscribed_at() {
        return subscribed_at;
    }

    public String getCompany_title() {
        return company_title;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getImage_link() {
        return image_link;
    }

    public String getIs_valid() {
        return is_valid;
    }
}
