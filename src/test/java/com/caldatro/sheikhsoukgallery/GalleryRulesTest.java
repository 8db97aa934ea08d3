/*
 * Exercises the gallery through its screens and its database. Each test starts MainActivity with
 * startMain from GalleryTestBase, then either changes data through StandInServer or taps views. It
 * then checks the product list's titles or rows read back with SQL. Checks on the list run inside
 * Waits.until, so they pass once the shown titles reach the expected values instead of reading the
 * list only once.
 */
package com.caldatro.sheikhsoukgallery;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.kazitakmaakshhabisyria.Waits;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;
import com.caldatro.sheikhsoukgallery.Views.Activities.TheProductsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.StandInServer;

/** The rules the gallery's jobs rest on: sync, favourites, filters together. */
public class GalleryRulesTest extends GalleryTestBase {

    @Test
    public void aLaterStartUpdatesChangedProductsAndDeletesDeletedOnes() {
        startMain();
        // Ordering by the boolean category_id = 0 Desc puts id 0 first, because that expression is
        // 1 for it and 0 for the rest; the other ids then follow in descending order, giving 0, 3,
        // 2, 1.
        assertEquals(asList("0", "3", "2", "1"), column("Select category_id From TheCategories Order By category_id = 0 Desc, category_id Desc"));
        // Product 2 is changed and product 5 deleted on the server only; the checks below expect
        // the local list and rows to change through the next start of MainActivity.
        StandInServer.touchProduct(2, "Wool Coat XL");
        StandInServer.deleteProduct(5);

        // A second MainActivity stands for a later start; setup runs it through its lifecycle, so
        // its sync runs against the changed server data.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Five titles instead of the six startMain waits for, matching the deleted product, with
        // product 2 shown under its new title.
        Waits.until(() -> titles(again, R.id.frTheProducts).equals(asList("Desk Lamp", "Headphones", "Smart Phone", "Wool Coat XL", "Linen Shirt")));
        // Every product other than 2 keeps one shared updated_at, so only the touched row got a
        // new timestamp.
        assertEquals(asList("2021-02-01 10:00:00"), column("Select DISTINCT updated_at From TheProducts Where product_id <> 2"));
        // The image count stays at START_IMAGES, so the later start is expected to cache no extra
        // images for the changed or deleted product.
        assertEquals(START_IMAGES, count("LocalImage"));
    }

    @Test
    public void aFavouriteToggleLastsAcrossDetailScreens() {
        MainActivity main = startMain();
        tap(main, "Linen Shirt");
        TheProductsActivity detail = next(main, TheProductsActivity.class);
        assertFavoured(detail, false);
        // Clicking the icon on the first detail screen favours Linen Shirt, and the same screen's
        // icon is expected to flip at once.
        detail.findViewById(R.id.ivTheProductsActivityFavoured).performClick();
        assertFavoured(detail, true);

        // A second detail screen for the same product must show the favoured state the first one
        // stored, so the state is not kept per screen.
        tap(main, "Linen Shirt");
        TheProductsActivity again = next(main, TheProductsActivity.class);
        assertFavoured(again, true);
        // Unfavouring from the second screen and then switching the menu to favourites must leave
        // that list empty.
        again.findViewById(R.id.ivTheProductsActivityFavoured).performClick();
        main.findViewById(R.id.miFavourites).performClick();
        Waits.until(() -> titles(main, R.id.frTheProducts).isEmpty());

        // Back on all products, a third detail screen must show the product unfavoured.
        main.findViewById(R.id.miTheProducts).performClick();
        tap(main, "Linen Shirt");
        assertFavoured(next(main, TheProductsActivity.class), false);
    }

    @Test
    public void cityCategoryAndSearchFiltersNarrowTogether() {
        MainActivity main = startMain();
        Spinner cities = main.findViewById(R.id.sCityFilter);
        // Spinner position 3 narrows the six start titles to four.
        cities.setSelection(3);
        Waits.until(() -> titles(main, R.id.frTheProducts).equals(asList("Headphones", "Smart Phone", "Wool Coat", "Linen Shirt")));
        // Tapping the category item with this text adds a category filter on top of the city
        // filter, leaving two of the four titles.
        tap(main, "المميزة");
        Waits.until(() -> titles(main, R.id.frTheProducts).equals(asList("Smart Phone", "Linen Shirt")));
        TextView searchBox = main.findViewById(androidx.appcompat.R.id.search_src_text);
        // The search is expected to ignore case: the upper-case SHIRT still keeps Linen Shirt.
        searchBox.setText("SHIRT");
        Waits.until(() -> titles(main, R.id.frTheProducts).equals(asList("Linen Shirt")));
        // Clearing the search and moving the spinner back to position 0 drops the city filter but
        // keeps the tapped category, so three titles show, and Oak Table was not among the city's
        // four.
        searchBox.setText("");
        cities.setSelection(0);
        Waits.until(() -> titles(main, R.id.frTheProducts).equals(asList("Oak Table", "Smart Phone", "Linen Shirt")));
    }

    /**
     * Compares constant states because getDrawable returns a new Drawable on each call; drawables
     * loaded from one resource share a constant state, so equal states mean the icon shows that
     * resource.
     */
    private static void assertFavoured(TheProductsActivity detail, boolean favoured) {
        ImageView icon = detail.findViewById(R.id.ivTheProductsActivityFavoured);
        int shown = favoured ? R.drawable.ic_favorite_white_24px : R.drawable.ic_un_favorite_24px;
        assertEquals(detail.getDrawable(shown).getConstantState(), icon.getDrawable().getConstantState());
    }
}
