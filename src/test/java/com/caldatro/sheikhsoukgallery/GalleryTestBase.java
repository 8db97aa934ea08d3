/*
 * Base class for the gallery's Robolectric tests. Before each test it replaces every static field
 * the app keeps across activities, and after each test it releases the database singleton, the
 * Paper book and Glide. Its helpers start screens, run raw SQL on the app database, and find or
 * tap views by the text they show. setUp has to run before any activity is built, so that filter
 * or download values left by an earlier test in the same JVM cannot leak into the next one. The
 * view helpers walk the live view tree depth-first, so tests check what is laid out on screen
 * rather than adapter data.
 */
package com.caldatro.sheikhsoukgallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.kazitakmaakshhabisyria.Waits;
import com.caldatro.sheikhsoukgallery.Models.Database.SheikhSoukGalleryDB;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;
import com.caldatro.sheikhsoukgallery.Views.Fragments.TheProductsFragment;

import io.paperdb.Paper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/**
 * Starts the gallery as its user does, against the stand-in server, with a fresh database, Paper
 * book and shared LiveData for every test; a tall screen lays out every list item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public abstract class GalleryTestBase {

    /** Images one start caches: 4 category (featured too), 4 company, 8 product thumbnails. */
    static final int START_IMAGES = 16;

    /**
     * The Robolectric application for the current test; column uses it as the context for the
     * database singleton.
     */
    Application app;

    @Before
    public void setUp() {
        // The server is started and then reset in every test, before any activity asks it for
        // data.
        StandInServer.start();
        StandInServer.reset();
        app = RuntimeEnvironment.getApplication();
        // Paper has to be initialised with a context before a book is used; tearDown destroys the
        // default book so that what one test stored in it does not carry over.
        Paper.init(app);
        // These static LiveData fields outlive a single test, so each one gets a new instance
        // holding the no-filter value; otherwise a city, category or search left by one test would
        // narrow the next test's list.
        TheProductsFragment.currentNavigation = new MutableLiveData<>("TheProducts");
        TheProductsFragment.searchQuery = new MutableLiveData<>(MainActivity.NO_SEARCH_FILTER);
        TheProductsFragment.selectedCity = new MutableLiveData<>(MainActivity.NO_CITY_FILTER);
        TheProductsFragment.selectedCategory = new MutableLiveData<>(MainActivity.NO_CATEGORY_FILTER);
        // New, empty LiveData for the download signals, so observers in a new test never receive a
        // value posted during an earlier test.
        MainActivity.downloadDone = new MutableLiveData<>();
        MainActivity.storeDownloadDone = new MutableLiveData<>();
        // Selections left by an earlier test are cleared.
        MainActivity.selectedTheCompanies = null;
        MainActivity.selectedTheProducts = null;
    }

    @After
    public void tearDown() throws Exception {
        Paper.book().destroy();
        // The database singleton sits in a private static field named dbInstance; reflection reads
        // it, closes it and sets the field to null, so no later test finds this closed instance
        // there.
        Field field = SheikhSoukGalleryDB.class.getDeclaredField("dbInstance");
        field.setAccessible(true);
        SheikhSoukGalleryDB db = (SheikhSoukGalleryDB) field.get(null);
        // The field is null when nothing in the test opened the database.
        if (db != null) db.close();
        field.set(null, null);
        // Glide keeps a process-wide instance, and tearDown releases it so the next test's
        // activities do not reuse it.
        Glide.tearDown();
    }

    /** The gallery's launcher screen, once its first sync stored the rows and cached the images. */
    MainActivity startMain() {
        // setup drives the activity through create, start, resume and visible, so its first sync
        // has begun before the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both conditions: the image cache table holds START_IMAGES rows and the list
        // shows six products. A list alone could fill before the images are cached.
        Waits.until(() -> count("LocalImage") == START_IMAGES && titles(main, R.id.frTheProducts).size() == 6);
        return main;
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        // Builds the activity for this intent and runs its full setup lifecycle.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the last tap started. */
    <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent, so a second call after a single tap
        // finds nothing.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(type, intent);
    }

    int count(String table) {
        // COUNT(*) comes back as one row, read as text through column and then parsed, e.g.
        // count("LocalImage") after the first sync gives 16.
        return Integer.parseInt(column("Select COUNT(*) From " + table).get(0));
    }

    /** The first column of every row of a query on the gallery's database. */
    List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // Values are read with getString, so numbers come back as text, e.g. category ids as "0"
        // and "3"; try-with-resources closes the cursor even when reading throws.
        try (Cursor cursor = SheikhSoukGalleryDB.getDatabaseInstance(app).getOpenHelper().getReadableDatabase().query(sql)) {
            while (cursor.moveToNext()) values.add(cursor.getString(0));
        }
        return values;
    }

    /** The texts a list's items show in their first text view (titles), in order. */
    static List<String> titles(Activity activity, int containerId) {
        // Pending looper work runs first, so the titles read reflect the latest data posted to the
        // list.
        Waits.idleFor(0);
        // The first RecyclerView found depth-first under the container is the list read; with no
        // list found, the result is an empty list rather than an error.
        RecyclerView list = findList(activity.findViewById(containerId));
        List<String> titles = new ArrayList<>();
        // Reads the laid-out child views in their on-screen order, not the adapter's items.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // firstText searches depth-first, so the title is whichever TextView comes first in
            // the row's layout; each row needs at least one TextView.
            titles.add(firstText(list.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** Taps the list item (or view) that shows this text, once it shows. */
    static void tap(Activity activity, String text) {
        // Waits until a shown view with exactly this text exists anywhere in the window, then
        // looks it up again, because the lambda cannot hand the view back.
        Waits.until(() -> find(activity.getWindow().getDecorView(), text) != null);
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the matching TextView until the view is clickable, its parent is a
        // RecyclerView (the view is a row), or the parent is no longer a View; e.g. a title nested
        // inside a row's inner layout climbs up to the row.
        while (!(view.getParent() instanceof RecyclerView) && view.getParent() instanceof View && !view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the work the click queued run before the test continues.
        Waits.idleFor(0);
    }

    private static View find(View view, String text) {
        // A match needs the whole text to be equal (contentEquals works on any CharSequence, so
        // styled text matches too) and the view to be shown, meaning it and every ancestor are
        // visible and attached; hidden copies of the text are skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        // Searches depth-first in child order, so the first shown match in layout order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        // The loop condition doubles as the ViewGroup check, so a leaf that is not a RecyclerView
        // returns null at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = firstText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
