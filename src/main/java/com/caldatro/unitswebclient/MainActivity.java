/*
 * Entry screen of the client: it fills the public statics that other screens read, then routes. A
 * shared text goes to ResellerAddClient before any login check; a launch without the "LoggedIn"
 * extra goes to LoginActivity; in both cases this screen finishes early. Otherwise it builds
 * appUser from the login result, shows the hub layout and registers the notification channels, and
 * each onResume asks PushNotifications for new notifications. The click handlers named in the
 * layout each open one screen.
 */
package com.caldatro.unitswebclient;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.unitswebclient.Models.AppSettings;
import com.caldatro.unitswebclient.Models.AppUser;
import com.caldatro.unitswebclient.Models.PushNotifications;
import com.caldatro.unitswebclient.Views.Activities.ProcessesActivity;
import com.caldatro.unitswebclient.Views.Activities.SellingPointsActivity;
import com.caldatro.unitswebclient.Views.Activities.UserAccountsActivity;

/**
 * The client's start and hub. It sets the statics every other screen reads, sends a user who hasn't
 * logged in to LoginActivity, hands a shared text on to ResellerAddClient, and opens the other
 * screens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Holds the device's ANDROID_ID despite the name; SimplePayActivity receives it under the
     * "imei" extra.
     */
    public static String imeiForBackgroundWorker;
    public static AppSettings appSettings;
    public static AppUser appUser;
    /**
     * Both default to false and are not changed in this class.
     */
    public static boolean isReseller = false;
    public static boolean isUnderReseller = false;

    /**
     * PushNotifications posts to channels named after each category's title.
     */
    private static final String[] NOTIFICATION_CHANNELS = {"طلبات معلقة", "طلبات الكاش", "طلبات التطبيقات",
            "طلبات الجملة", "فواتير الإنترنت", "فواتير الهاتف", "فواتير الكهرباء", "فواتير المياه", "مخالفات السيارات"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imeiForBackgroundWorker = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Set before the routing below, so it is ready even when this screen finishes at once.
        appSettings = new AppSettings(this);

        String sharedText = getIntent().getStringExtra("SharedText");
        // Checked before the login state, so a shared text reaches ResellerAddClient without a
        // login; finish and return skip the layout and the channels.
        if (sharedText != null) {
            Intent intent = new Intent(this, ResellerAddClient.class);
            intent.putExtra("SharedText", sharedText);
            startActivity(intent);
            finish();
            return;
        }

        // LoginActivity opens this screen on both outcomes, with the result under "LoggedIn".
        if (!getIntent().hasExtra("LoggedIn")) {
            // finish keeps this unauthenticated instance off the back stack; LoginActivity brings
            // a new one back with the extra.
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // A missing value cannot reach here, so the false default only applies to an extra of
        // another type.
        appUser = new AppUser(imeiForBackgroundWorker, getIntent().getBooleanExtra("LoggedIn", false));

        setContentView(R.layout.activity_main);
        createNotificationChannels();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen; an activity that finished in onCreate never reaches
        // onResume, so appUser is set here.
        new PushNotifications(this, appUser).getPushNotifications();
    }

    private void createNotificationChannels() {
        // Notification channels exist from Android 8.0 on, so older versions skip the whole
        // registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            for (String channel : NOTIFICATION_CHANNELS) {
                // Every channel gets high importance.
                notificationManager.createNotificationChannel(new NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH));
            }
        }
    }

    public void tvChangePasswordOnClick(View view) {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    public void llPaymentsOnClick(View view) {
        // ResellerAddClient requires an extras bundle, even an empty one.
        Intent intent = new Intent(this, ResellerAddClient.class);
        intent.putExtras(new Bundle());
        startActivity(intent);
    }

    public void llSimplePayOnClick(View view) {
        Intent intent = new Intent(this, SimplePayActivity.class);
        // Passes the stored ANDROID_ID under the "imei" extra.
        intent.putExtra("imei", imeiForBackgroundWorker);
        startActivity(intent);
    }

    public void llLatestProcessesOnClick(View view) {
        startActivity(new Intent(this, ProcessesActivity.class));
    }

    public void llSellingPointsOnClick(View view) {
        startActivity(new Intent(this, SellingPointsActivity.class));
    }

    public void llUsersOnClick(View view) {
        startActivity(new Intent(this, UserAccountsActivity.class));
    }
}
