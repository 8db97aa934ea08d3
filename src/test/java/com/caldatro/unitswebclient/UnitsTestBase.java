package com.caldatro.unitswebclient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.caldatro.kazitakmaakshhabisyria.Waits;
import com.caldatro.unitswebclient.Models.Database.UnitsWebClientDB;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.StandInServer;

/** What the units client's tests share: a fresh start, the stand-in server, and a user's hands. */
@RunWith(RobolectricTestRunner.class)
public abstract class UnitsTestBase {
    static final String OWNER = "0123456789abcdef", RESELLER = "fedcba9876543210", CLIENT = "356938035643809";

    @Before
    public void freshStart() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        Field db = UnitsWebClientDB.class.getDeclaredField("dbInstance");
        db.setAccessible(true);
        if (db.get(null) != null) ((UnitsWebClientDB) db.get(null)).close();
        db.set(null, null);
        MainActivity.appUser = null;
        MainActivity.isReseller = MainActivity.isUnderReseller = false;
        actAs(OWNER);
    }

    /** The device id (ANDROID_ID) the app reads as its user name. */
    static void actAs(String deviceId) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** The host's part: launches an activity the app started (or one it declares). */
    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The hub, as LoginActivity opens it after a login. */
    static MainActivity hub(boolean loggedIn) {
        return launch(MainActivity.class, new Intent().putExtra("LoggedIn", loggedIn));
    }

    /** The activity the given one started last, checked to be of the class expected. */
    static Intent started(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks a view and opens what it started. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        click(from, id);
        return launch(cls, started(from, cls));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Types each text into the field of the same place; a null leaves that field as it is. */
    static void type(Activity a, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) if (texts[i] != null) type(a, ids[i], texts[i]);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a view; toasts shown before it are forgotten, so a wait sees only new ones. */
    static void click(Activity a, int id) {
        ShadowToast.reset();
        a.findViewById(id).performClick();
    }

    /** Waits for the toast the app shows and checks its text. */
    static void toastSays(String text) {
        Waits.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
