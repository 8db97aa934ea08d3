/*
 * Exercises the gallery app through its screens under Robolectric. Each test starts the main
 * screen or a detail screen, clicks views, sets spinner positions or search text, and then checks
 * what the lists show or which rows the local database holds. Results that come from background
 * work are awaited with Waits.until, which keeps running the main looper until a condition holds
 * or 20 seconds pass. Expected titles and counts follow the server data the app syncs from, so
 * changing that data means changing these lists.
 */
package com.caldatro.sheikhsoukgallery;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.kazitakmaakshhabisyria.Waits;
import com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage;
import com.caldatro.sheikhsoukgallery.Repositories.RepositoryLocalImages;
import com.caldatro.sheikhsoukgallery.Views.Activities.ImageViewActivity;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;
import com.caldatro.sheikhsoukgallery.Views.Activities.TheCompaniesActivity;
import com.caldatro.sheikhsoukgallery.Views.Activities.TheProductsActivity;
import com.smarteist.autoimageslider.SliderView;

import io.paperdb.Paper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The gallery's jobs, each as its user does it. */
public class GalleryJobsTest extends GalleryTestBase {

    /**
     * Prefix of every image link in the server data; tests append paths to it to name one
     * product's images.
     */
    static final String IMAGES = "https://gallery-admin.example/AdminPanel/public/.images/";

    @Test
    public void productsShowFirstAndTheBottomNavigationSwitchesSections() {
        MainActivity main = startMain();
        // sections() lists the visible sections in the fixed order search, categories, products,
        // companies, so the favourites tab showing only "products" means the other three are
        // hidden.
        assertEquals("search categories products", sections(main));
        main.findViewById(R.id.miTheCompanies).performClick();
        assertEquals("search companies", sections(main));
        main.findViewById(R.id.miFavourites).performClick();
        assertEquals("products", sections(main));
        main.findViewById(R.id.miTheProducts).performClick();
        assertEquals("search categories products", sections(main));
    }

    @Test
    public void aStartSyncsEveryTableAndCachesEachImageOnceAsAFile() {
        startMain();
        // Ordering by id checks that each table received every row, in the server's order.
        assertEquals(asList("Damascus", "Aleppo", "Homs"), column("Select city_title From TheCities Order By city_id"));
        assertEquals(asList("المميزة", "Clothes", "Electronics", "Furniture"), column("Select category_title From TheCategories Order By category_id"));
        assertEquals(asList("Sham Fashion", "Tech House", "Aleppo Wood", "Homs Outlet"), column("Select company_title From TheCompanies Order By company_id"));
        assertEquals(asList("1", "2", "3", "4", "5", "6"), column("Select product_id From TheProducts Order By product_id"));
        // Counting distinct paths checks the number of files cached at start, whatever rows point
        // at them.
        assertEquals(START_IMAGES, column("Select DISTINCT local_storage_file_path From LocalImage").size());
        for (String path : column("Select local_storage_file_path From LocalImage")) {
            // The path is the failure message, naming which cached file is empty or absent.
            assertTrue(path, new File(path).length() > 0);
        }

        // Advertisements are awaited rather than asserted at once, since their sync may still be
        // running when startMain returns.
        Waits.until(() -> column("Select advertisement_title From TheAdvertisements").equals(asList("Spring sale", "New phones")));

        // A link the server doesn't serve leaves the logo, kept under its own link.
        new RepositoryLocalImages(app).download(IMAGES + "missing.png");
        // The count rises by exactly one, and the only row whose link does not start with https is
        // the logo's.
        Waits.until(() -> count("LocalImage") == START_IMAGES + 1);
        assertEquals(asList("/app_logo_splash.png"), column("Select link From LocalImage Where link Not Like 'https:%'"));
    }

    @Test
    public void aCityLimitsTheProductsToItsCompaniesAndThePlaceholderClearsIt() {
        MainActivity main = startMain();
        Spinner cities = main.findViewById(R.id.sCityFilter);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < cities.getCount(); i++) items.add(cities.getItemAtPosition(i));
        // The placeholder comes first, then the cities in reverse id order: Damascus, Aleppo, Homs
        // by id become Homs, Aleppo, Damascus.
        assertEquals(asList("المدينة", "Homs", "Aleppo", "Damascus"), items);

        // Position 2 is Aleppo in the list above, which narrows the products to two.
        cities.setSelection(2);
        Waits.until(() -> titles(main, R.id.frTheProducts).equals(asList("Desk Lamp", "Oak Table")));
        // Position 0, the placeholder, removes the city filter, and all six products return.
        cities.setSelection(0);
        Waits.until(() -> titles(main, R.id.frTheProducts).size() == 6);
    }

    @Test
    public void typedTextFiltersTheProducts() {
        MainActivity main = startMain();
        main.findViewById(R.id.clSearchBar).performClick();
        // Tapping the bar hides the hint before any text is typed.
        assertEquals(View.GONE, main.findViewById(R.id.tvSearchHereHint).getVisibility());
        ((TextView) main.findViewById(androidx.appcompat.R.id.search_src_text)).setText("phone");
        Waits.until(() -> titles(main, R.id.frTheProducts).equals(asList("Headphones", "Smart Phone")));
    }

    @Test
    public void theCategoriesStripFiltersTheProductsFeaturedFirst() {
        MainActivity main = startMain();
        // The first category keeps its place, and the other three follow in reverse id order.
        assertEquals(asList("المميزة", "Furniture", "Electronics", "Clothes"), titles(main, R.id.frTheCategories));
        tap(main, "المميزة");
        Waits.until(() -> titles(main, R.id.frTheProducts).equals(asList("Oak Table", "Smart Phone", "Linen Shirt")));
        tap(main, "Electronics");
        Waits.until(() -> titles(main, R.id.frTheProducts).equals(asList("Desk Lamp", "Headphones", "Smart Phone")));
        // A second tap on the same category clears the filter, bringing back all six products.
        tap(main, "Electronics");
        Waits.until(() -> titles(main, R.id.frTheProducts).size() == 6);
    }

    @Test
    public void theFavouritesTabListsTheProductsMarkedOnTheirDetailScreen() {
        MainActivity main = startMain();
        for (String title : asList("Smart Phone", "Oak Table")) {
            // Each pass opens the detail screen, marks the product favoured and goes back, so the
            // favourites list must show both products.
            tap(main, title);
            TheProductsActivity detail = next(main, TheProductsActivity.class);
            detail.findViewById(R.id.ivTheProductsActivityFavoured).performClick();
            detail.findViewById(R.id.ivTheProductsActivityBack).performClick();
        }
        main.findViewById(R.id.miFavourites).performClick();
        Waits.until(() -> titles(main, R.id.frTheProducts).equals(asList("Smart Phone", "Oak Table")));
    }

    @Test
    public void theDetailScreenShowsTheProductItsImagesAndReachesItsCompany() {
        MainActivity main = startMain();
        tap(main, "Smart Phone");
        TheProductsActivity detail = next(main, TheProductsActivity.class);
        assertEquals("Smart Phone", text(detail, R.id.tvTheProductsActivityTitle));
        assertEquals("Dual SIM, 64 GB", text(detail, R.id.tvTheProductsActivityDescription));
        // The price is the raw number with the currency constant appended, with no separators.
        assertEquals("1500000" + MainActivity.APPLICATION_CURRENCY, text(detail, R.id.tvTheProductsActivityPrice));
        assertEquals("متوفر", text(detail, R.id.tvTheProductsActivityAvailability));
        // 3.png and 3b.gif: the GIF is cached as well as the PNG.
        cachedSlide(detail, "products/3", 2);

        detail.findViewById(R.id.tvTheProductsActivityCallToReserve).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Tapping call-to-reserve dials the product's phone number through a tel: URI.
        assertEquals("tel:0113456789", dial.getDataString());
        detail.findViewById(R.id.ivTheProductsActivityWhatsapp).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=0113456789", shadowOf(detail).getNextStartedActivity().getDataString());
        detail.findViewById(R.id.ivTheProductsActivityBack).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aGalleryExtraShowsItsProductAndAMalformedOneShowsTheErrorAndCloses() {
        // The extra is product JSON; images_links_array is itself a JSON string holding an array
        // of one image link, and prices and flags are strings, as "5000" and "0" show.
        String gallery = "{\"product_id\":9,\"created_at\":\"2021-03-01 10:00:00\",\"updated_at\":\"2021-03-01 10:00:00\","
                + "\"deleted_at\":null,\"product_title\":\"Gift Box\",\"product_description\":\"Shared from a link\","
                + "\"the_product_category_id\":1,\"the_product_company_id\":1,"
                + "\"images_links_array\":\"[\\\"" + IMAGES + "products/1.png\\\"]\",\"images_thumbnails_links_array\":\"[]\","
                + "\"product_price\":\"5000\",\"is_featured\":\"1\",\"is_available\":\"0\",\"phone_number\":\"+963112345678\"}";
        TheProductsActivity detail = start(TheProductsActivity.class, new Intent(app, TheProductsActivity.class).putExtra("Gallery", gallery));
        assertEquals("Gift Box", text(detail, R.id.tvTheProductsActivityTitle));
        assertEquals("5000" + MainActivity.APPLICATION_CURRENCY, text(detail, R.id.tvTheProductsActivityPrice));
        // is_available "0" gives the unavailable text, unlike the available text for the synced
        // Smart Phone.
        assertEquals("غير متوفر", text(detail, R.id.tvTheProductsActivityAvailability));
        // The list this id names is hidden when the product comes from the extra.
        assertEquals(View.GONE, detail.findViewById(R.id.frTheProductses).getVisibility());
        cachedSlide(detail, "products/1", 1);
        detail.findViewById(R.id.ivTheProductsActivityWhatsapp).performClick();
        // The leading plus of the extra's phone number is dropped in the chat link.
        assertEquals("https://api.whatsapp.com/send?phone=963112345678", shadowOf(detail).getNextStartedActivity().getDataString());

        // With only product_id present, the screen shows the error toast and finishes.
        TheProductsActivity malformed = start(TheProductsActivity.class, new Intent(app, TheProductsActivity.class).putExtra("Gallery", "{\"product_id\":9}"));
        assertEquals("حصل خطأ ما", ShadowToast.getTextOfLatestToast());
        assertTrue(malformed.isFinishing());
    }

    @Test
    public void aSlideOpensFullScreenAndATapTogglesImmersiveMode() {
        MainActivity main = startMain();
        tap(main, "Smart Phone");
        TheProductsActivity detail = next(main, TheProductsActivity.class);
        cachedSlide(detail, "products/3", 2).performClick();
        // Clicking a slide stores the chosen LocalImage under SelectedImage in Paper; either of
        // the product's two links is accepted.
        LocalImage selected = Paper.book().read("SelectedImage");
        assertTrue(selected.getLink(), asList(IMAGES + "products/3.png", IMAGES + "products/3b.gif").contains(selected.getLink()));

        ImageViewActivity viewer = next(detail, ImageViewActivity.class);
        ImageView image = viewer.findViewById(R.id.tivSelectedImage);
        Waits.until(() -> image.getDrawable() != null);
        View decor = viewer.getWindow().getDecorView();
        // The viewer opens in fullscreen, and each tap on the image flips the fullscreen flag.
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        image.performClick();
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        image.performClick();
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void aCompanyOpensItsProductsAndItsBackButtonReturns() {
        MainActivity main = startMain();
        main.findViewById(R.id.miTheCompanies).performClick();
        // Companies are listed in reverse id order.
        assertEquals(asList("Homs Outlet", "Aleppo Wood", "Tech House", "Sham Fashion"), titles(main, R.id.frTheCompanies));
        tap(main, "Tech House");
        TheCompaniesActivity company = next(main, TheCompaniesActivity.class);
        Waits.until(() -> titles(company, R.id.frTheProducts).equals(asList("Headphones", "Smart Phone")));
        company.findViewById(R.id.ibTheCompaniesActivityBack).performClick();
        assertTrue(company.isFinishing());
    }

    @Test
    public void theCompaniesTabFollowsTheCityAndTheTypedText() {
        MainActivity main = startMain();
        main.findViewById(R.id.miTheCompanies).performClick();
        Spinner cities = main.findViewById(R.id.sCityFilter);
        // Position 3 is Damascus, which leaves its two companies.
        cities.setSelection(3);
        Waits.until(() -> titles(main, R.id.frTheCompanies).equals(asList("Tech House", "Sham Fashion")));
        main.findViewById(R.id.clSearchBar).performClick();
        ((TextView) main.findViewById(androidx.appcompat.R.id.search_src_text)).setText("HO");
        // Typed text matches case-insensitively: "HO" keeps Tech House, and once the city is
        // cleared it also matches Homs Outlet.
        Waits.until(() -> titles(main, R.id.frTheCompanies).equals(asList("Tech House")));
        cities.setSelection(0);
        Waits.until(() -> titles(main, R.id.frTheCompanies).equals(asList("Homs Outlet", "Tech House")));
    }

    private static String sections(MainActivity main) {
        // idleFor(0) still runs the looper once, because its do-while body executes before the
        // time check, so tab switches take effect first.
        Waits.idleFor(0);
        List<String> shown = new ArrayList<>();
        int[] ids = {R.id.llMainActivitySearch, R.id.llTheCategories, R.id.llTheProducts, R.id.llTheCompanies};
        String[] names = {"search", "categories", "products", "companies"};
        for (int i = 0; i < ids.length; i++) {
            if (main.findViewById(ids[i]).getVisibility() == View.VISIBLE) shown.add(names[i]);
        }
        return String.join(" ", shown);
    }

    private static String text(TheProductsActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** The slide the slider shows once the product's images (links holding this text) are cached. */
    private ImageView cachedSlide(TheProductsActivity detail, String links, int images) {
        SliderView slider = detail.findViewById(R.id.svTheProductsImages);
        // The link text is pasted into a LIKE pattern; the wait ends only when exactly the given
        // number of matching rows exists and the slider shows one slide with a drawable.
        Waits.until(() -> column("Select link From LocalImage Where link Like '%" + links + "%'").size() == images
                && slider.getChildCount() == 1 && ((ImageView) slider.getChildAt(0)).getDrawable() != null);
        // The first child is the slide shown, whichever of the product's images that is.
        return (ImageView) slider.getChildAt(0);
    }
}
