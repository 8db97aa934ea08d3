/*
 * Holds one product row for Room and turns the two link columns into lists of links. A product is
 * built either by Room through the full constructor or empty through the no-arg constructor, and
 * is then read only through getters, since no field has a setter. Both list getters share
 * linksAsList, which parses the stored text again on each call and returns a new list, so callers
 * can change that list without touching the stored text.
 */
package com.caldatro.sheikhsoukgallery.Models.Entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as the server lists it. Field names are the server's JSON keys and the table's
 * columns. The two links columns each hold a JSON array of links as text, for example
 * ["https://host/1.png","https://host/2.png"]. Paper also stores products (favourites), so it
 * keeps a no-arg constructor besides Room's.
 */
@Entity(tableName = "TheProducts")
public class TheProducts {
    /**
     * The server's product id, used as-is as the table key, so two products with the same id map
     * to one row.
     */
    @PrimaryKey
    private int product_id;
    /**
     * The three dates are kept as the server's text and never parsed here; updated_at is what the
     * products sync sends back to the server per id.
     */
    private String created_at;
    private String updated_at;
    private String deleted_at;
    private String product_title;
    private String product_description;
    private int the_product_category_id;
    private int the_product_company_id;
    private String images_links_array;
    private String images_thumbnails_links_array;
    /**
     * The price stays text, so no number formatting or arithmetic happens in this class.
     */
    private String product_price;
    private boolean is_featured;
    private boolean is_available;

    /**
     * Room's constructor: its parameters match the columns one to one and are copied into the
     * fields in the same order.
     */
    public TheProducts(int product_id, String created_at, String updated_at, String deleted_at, String product_title, String product_description, int the_product_category_id, int the_product_company_id, String images_links_array, String images_thumbnails_links_array, String product_price, boolean is_featured, boolean is_available) {
        this.product_id = product_id;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.deleted_at = deleted_at;
        this.product_title = product_title;
        this.product_description = product_description;
        this.the_product_category_id = the_product_category_id;
        this.the_product_company_id = the_product_company_id;
        this.images_links_array = images_links_array;
        this.images_thumbnails_links_array = images_thumbnails_links_array;
        this.product_price = product_price;
        this.is_featured = is_featured;
        this.is_available = is_available;
    }

    @Ignore
    public TheProducts() {
    }

    public int getProduct_id() {
        return product_id;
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

    public String getProduct_title() {
        return product_title;
    }

    public String getProduct_description() {
        return product_description;
    }

    public int getThe_product_category_id() {
        return the_product_category_id;
    }

    public int getThe_product_company_id() {
        return the_product_company_id;
    }

    public String getImages_links_array() {
        return images_links_array;
    }

    public String getImages_thumbnails_links_array() {
        return images_thumbnails_links_array;
    }

    public String getProduct_price() {
        return product_price;
    }

    public boolean getIs_featured() {
        return is_featured;
    }

    public boolean isIs_available() {
        return is_available;
    }

    public List<String> getImages_links_arrayAsList() {
        return linksAsList(images_links_array);
    }

    public List<String> getImages_thumbnails_links_arrayAsList() {
        return linksAsList(images_thumbnails_links_array);
    }

    /**
     * The links of a JSON array text, in order; elements that are not strings are skipped. Null or
     * malformed text gives an empty list.
     */
    private static List<String> linksAsList(String linksArray) {
        List<String> links = new ArrayList<>();
        if (linksArray == null) {
            return links;
        }
        // Only the JSONArray constructor can throw here, and it does so before any link is added.
        try {
            JSONArray jsonArray = new JSONArray(linksArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                // opt never throws for an index inside the array; numbers, nested objects and JSON
                // null fail the String check, so ["a", 3, null, "b"] gives ["a", "b"].
                Object link = jsonArray.opt(i);
                if (link instanceof String) {
                    links.add((String) link);
                }
            }
        } catch (JSONException e) {
            links.clear();
        }
        return links;
    }
}
