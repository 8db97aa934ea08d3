package com.caldatro.kazitakmaakshhabisyria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * Starts one of the app's two programs the way a device would, with Robolectric as the host:
 * the stand-in server runs, the program's launcher activity starts (and the activity it starts in
 * turn), its work runs for a while, and a PNG of the window is saved under target/.
 * mvn -q test -Dtest=Start -Dstart=gallery|units
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer.start();
        String program = System.getProperty("start", "gallery");
        Class<? extends Activity> launcher = program.equals("units")
                ? com.caldatro.unitswebclient.MainActivity.class
                : com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity.class;
        // The device id the units client logs in with: an account of the stand-in server's data.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, System.getProperty("deviceId", "0123456789abcdef"));

        Activity activity = Robolectric.buildActivity(launcher, new Intent().setClassName(
                RuntimeEnvironment.getApplication(), launcher.getName())).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (activity.isFinishing() && next != null) {
            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(nextClass, next).setup().get();
        }
        // Lets the program's own work (syncs, image downloads, database reads) run and show.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/" + program + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getName() + " shown: " + png.getAbsolutePath());
    }
}
