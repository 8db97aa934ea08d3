package com.caldatro.unitswebclient.Models;

/**
 * The user of this device: its device id (the account's user name) and whether the login proved
 * the kiosk owner.
 */
public class AppUser {
    private String deviceId;
    private boolean isKazieOwner;

    public AppUser(String deviceId, boolean isKazieOwner) {
        this.deviceId = deviceId;
        this.isKazieOwner = isKazieOwner;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isKazieOwner() {
        return isKazieOwner;
    }
}
