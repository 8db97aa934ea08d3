/*
 * Keeps the client's small persistent state in one private preferences file. It holds a plan B
 * flag that is only read, and for each of nine order categories an int count and a boolean served
 * flag, each under its own string key. Every getter falls back to 0 or false when its key was
 * never written, so a fresh install reads as no pending orders and nothing served. Each setter
 * writes one key with apply(), so a count and its served flag are two separate writes rather than
 * one atomic update.
 */
package com.caldatro.unitswebclient.Models;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The client's settings, kept in SharedPreferences so they last between polls and app starts:
 * the plan B switch and, per order category, the last pending count and whether its notification
 * was served.
 */
public class AppSettings {
    /**
     * Changing this name points every instance at a new, empty file, so all counts read 0 and all
     * served flags read false again.
     */
    private static final String PREFERENCES_NAME = "UnitsWebClientSettings";
    /**
     * Within the process, the framework returns the same SharedPreferences object for the same
     * name, so separate AppSettings instances see each other's writes.
     */
    private SharedPreferences preferences;

    public AppSettings(Context context) {
        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Plan B switches the client to the backup servers. Nothing in the app turns it on, so it
     * stays off unless the stored value is set.
     */
    public boolean isEnabledPlanBe() {
        return preferences.getBoolean("EnabledPlanBe", false);
    }

    public int getCountOfSuspendedOrders() {
        // Each getter and its setter repeat the same key literal; renaming it on one side only
        // makes the getter read the default (0 here) and strands the old value.
        return preferences.getInt("CountOfSuspendedOrders", 0);
    }

    public void setCountOfSuspendedOrders(int countOfSuspendedOrders) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getter already sees the new count even if the disk write has not finished.
        preferences.edit().putInt("CountOfSuspendedOrders", countOfSuspendedOrders).apply();
    }

    public boolean isSuspendedOrdersNotificationServed() {
        // A read right after setSuspendedOrdersNotificationServed returns the new value, for the
        // same reason as the count setter above.
        return preferences.getBoolean("SuspendedOrdersNotificationServed", false);
    }

    public void setSuspendedOrdersNotificationServed(boolean served) {
        // Each call opens its own Editor, so writing the count and this flag back to back makes
        // two separate apply() calls.
        preferences.edit().putBoolean("SuspendedOrdersNotificationServed", served).apply();
    }

    public int getCountOfCash() {
        return preferences.getInt("CountOfCash", 0);
    }

    public void setCountOfCash(int countOfCash) {
        preferences.edit().putInt("CountOfCash", countOfCash).apply();
    }

    public boolean isCashNotificationServed() {
        return preferences.getBoolean("CashNotificationServed", false);
    }

    public void setCashNotificationServed(boolean served) {
        preferences.edit().putBoolean("CashNotificationServed", served).apply();
    }

    public int getCountOfApplications() {
        return preferences.getInt("CountOfApplications", 0);
    }

    public void setCountOfApplications(int countOfApplications) {
        preferences.edit().putInt("CountOfApplications", countOfApplications).apply();
    }

    public boolean isApplicationsNotificationServed() {
        return preferences.getBoolean("ApplicationsNotificationServed", false);
    }

    public void setApplicationsNotificationServed(boolean served) {
        preferences.edit().putBoolean("ApplicationsNotificationServed", served).apply();
    }

    public int getCountOfJoomlah() {
        return preferences.getInt("CountOfJoomlah", 0);
    }

    public void setCountOfJoomlah(int countOfJoomlah) {
        preferences.edit().putInt("CountOfJoomlah", countOfJoomlah).apply();
    }

    public boolean isJoomlahNotificationServed() {
        return preferences.getBoolean("JoomlahNotificationServed", false);
    }

    public void setJoomlahNotificationServed(boolean served) {
        preferences.edit().putBoolean("JoomlahNotificationServed", served).apply();
    }

    public int getCountOfInternet() {
        return preferences.getInt("CountOfInternet", 0);
    }

    public void setCountOfInternet(int countOfInternet) {
        preferences.edit().putInt("CountOfInternet", countOfInternet).apply();
    }

    public boolean isInternetNotificationServed() {
        return preferences.getBoolean("InternetNotificationServed", false);
    }

    public void setInternetNotificationServed(boolean served) {
        preferences.edit().putBoolean("InternetNotificationServed", served).apply();
    }

    public int getCountOfLandline() {
        return preferences.getInt("CountOfLandline", 0);
    }

    public void setCountOfLandline(int countOfLandline) {
        preferences.edit().putInt("CountOfLandline", countOfLandline).apply();
    }

    public boolean isLandlineNotificationServed() {
        return preferences.getBoolean("LandlineNotificationServed", false);
    }

    public void setLandlineNotificationServed(boolean served) {
        preferences.edit().putBoolean("LandlineNotificationServed", served).apply();
    }

    public int getCountOfElectricity() {
        return preferences.getInt("CountOfElectricity", 0);
    }

    public void setCountOfElectricity(int countOfElectricity) {
        preferences.edit().putInt("CountOfElectricity", countOfElectricity).apply();
    }

    public boolean isElectricityNotificationServed() {
        return preferences.getBoolean("ElectricityNotificationServed", false);
    }

    public void setElectricityNotificationServed(boolean served) {
        preferences.edit().putBoolean("ElectricityNotificationServed", served).apply();
    }

    public int getCountOfWater() {
        return preferences.getInt("CountOfWater", 0);
    }

    public void setCountOfWater(int countOfWater) {
        preferences.edit().putInt("CountOfWater", countOfWater).apply();
    }

    public boolean isWaterNotificationServed() {
        return preferences.getBoolean("WaterNotificationServed", false);
    }

    public void setWaterNotificationServed(boolean served) {
        preferences.edit().putBoolean("WaterNotificationServed", served).apply();
    }

    public int getCountOfCarViolation() {
        return preferences.getInt("CountOfCarViolation", 0);
    }

    public void setCountOfCarViolation(int countOfCarViolation) {
        preferences.edit().putInt("CountOfCarViolation", countOfCarViolation).apply();
    }

    public boolean isCarViolationNotificationServed() {
        return preferences.getBoolean("CarViolationNotificationServed", false);
    }

    /**
     * This is the last of the nine pairs; a new category needs its own getter and setter with
     * distinct keys, or it would share storage with an existing one.
     */
    public void setCarViolationNotificationServed(boolean served) {
        preferences.edit().putBoolean("CarViolationNotificationServed", served).apply();
    }
}
