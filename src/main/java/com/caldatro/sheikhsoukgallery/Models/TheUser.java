package com.caldatro.sheikhsoukgallery.Models;

/**
 * The app's user as the gallery's requests send it: each field goes to the server as a form
 * parameter named after the field.
 */
public class TheUser {
    private final String device_id;
    private final String app_version;
    private final int app_build_code;
    private final boolean is_reseller;
    private final boolean is_under_reseller;

    public TheUser(String device_id, String app_version, int app_build_code, boolean is_reseller, boolean is_under_reseller) {
        this.device_id = device_id;
        this.app_version = app_version;
        this.app_build_code = app_build_code;
        this.is_reseller = is_reseller;
        this.is_under_reseller = is_under_reseller;
    }
}
