package com.caldatro.sheikhsoukgallery.Models.Entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.HashMap;
import java.util.List;

/**
 * An image saved in the app's files directory, one row per link. Paper also stores it, so it keeps
 * a no-arg constructor besides Room's.
 */
@Entity(tableName = "LocalImage")
public class LocalImage {
    @PrimaryKey
    @NonNull
    private String link;
    private String local_storage_file_path;

    public LocalImage(@NonNull String link, String local_storage_file_path) {
        this.link = link;
        this.local_storage_file_path = local_storage_file_path;
    }

    @Ignore
    public LocalImage() {
    }

    @NonNull
    public String getLink() {
        return link;
    }

    public String getLocal_storage_file_path() {
        return local_storage_file_path;
    }

    /**
     * Each image's file path under its link.
     */
    public static HashMap<String, String> getPathsByLink(List<LocalImage> localImages) {
        HashMap<String, String> pathsByLink = new HashMap<>();
        for (LocalImage localImage : localImages) {
            pathsByLink.put(localImage.getLink(), localImage.getLocal_storage_file_path());
        }
        return pathsByLink;
    }
}
