/*
 * Home screen that hosts the products, companies and favourites sections and passes the user's
 * choices to them through static LiveData on TheProductsFragment. onCreate binds the views and
 * wires the search bar. It observes currentNavigation to decide which layouts are visible, starts
 * the city and advertisement downloads, then selects the products tab. The city spinner is filled
 * only when the cities LiveData emits. Other screens read and write static fields here:
 * TheProductsActivity reads selectedTheProducts, TheCompaniesActivity resets isLooping, and
 * onResume clears both selections.
 */
package com.caldatro.sheikhsoukgallery.Views.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCities;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheProducts;
import com.caldatro.sheikhsoukgallery.Models.TheUser;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelTheAdvertisements;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelTheCities;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelTheCompanies;
import com.caldatro.sheikhsoukgallery.Views.Fragments.TheProductsFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /**
     * appVersion and appBuildCode are compile-time constants, so they already hold their values
     * here even though they are declared below.
     */
    public static final TheUser theUser = new TheUser(
            "123456789abcdef",
            MainActivity.appVersion,
            MainActivity.appBuildCode,
            false,
            false
    );

    public static final String appVersion = "1.96.8.2";

    public static final int appBuildCode = 96;
    public static final int NO_CATEGORY_FILTER = -1;
    public static final String NO_SEARCH_FILTER = "";
    /**
     * Sent to TheProductsFragment.selectedCity when the spinner's placeholder entry is chosen.
     */
    public static final int NO_CITY_FILTER = 0;
    /**
     * Appended directly after the price text in TheProductsActivity, with no space between them.
     */
    public static final String APPLICATION_CURRENCY = "ل.س.";

    public static MutableLiveData<Boolean> downloadDone = new MutableLiveData<>();
    public static MutableLiveData<Boolean> storeDownloadDone = new MutableLiveData<>();
    /**
     * TheProductsActivity uses this when it gets no "Gallery" extra; onResume sets it back to
     * null.
     */
    public static TheProducts selectedTheProducts;
    public static MutableLiveData<String> currentActivity = new MutableLiveData<>("MainActivity");
    public static TheCompanies selectedTheCompanies;
    /**
     * TheCompaniesActivity sets this back to false when the user leaves it.
     */
    public static MutableLiveData<Boolean> isLooping = new MutableLiveData<>(false);
    public static final String WEBSITE_DOMAIN_NAME = "https://unitsweb.shop.example/AdminPanel/public/";

    private SearchView svMainActivity;
    private Spinner sCityFilter;
    private ConstraintLayout clSearchBar;
    private TextView tvSearchHereHint;
    private BottomNavigationView bnvMainActivity;
    private LinearLayout llTheCategories;
    private LinearLayout llTheProducts;
    private ViewModelTheCompanies viewModelTheCompanies;
    private LinearLayout llTheCompanies;
    private ConstraintLayout llMainActivitySearch;
    /**
     * Holds the cities the spinner was last filled from, in the same order. Spinner position p
     * maps to index p - 1 here because of the placeholder.
     */
    private List<TheCities> spinnerCities = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the inflated layout uses it.
        setTheme(R.style.AppTheme);

        setContentView(R.layout.gallery_activity_main);

        // Views must be bound first, because the listener and observer setup below dereferences
        // them.
        customAssignViews();

        customSetupListeners();

        setupMutableLiveDataObservers();

        setupApplicationSettings();

        insertCitiesIntoSpinner();

        // The factory's create builds a new instance that is not kept in this activity's
        // ViewModelStore; only its download call is used here.
        new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(ViewModelTheAdvertisements.class).download();

        // This runs after the observer is registered, so selecting the products tab updates the
        // layout visibility straight away.
        setupBottomNavigation();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Marks this screen as current each time it comes back to the front, including on returns
        // from the detail screens.
        currentActivity.setValue("MainActivity");

        // Clearing both selections means a product or company picked earlier is not reused by the
        // next screen.
        selectedTheCompanies = null;

        selectedTheProducts = null;

    }

    private void setupBottomNavigation() {
        // Each menu item writes a fixed navigation string. setupMutableLiveDataObservers and
        // TheProductsFragment react to it; ids not listed change nothing.
        bnvMainActivity.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.miFavourites:
                    TheProductsFragment.currentNavigation.setValue("Favourites");
                    break;

                case R.id.miTheCompanies:
                    TheProductsFragment.currentNavigation.setValue("TheCompanies");
                    break;

                case R.id.miTheProducts:
                    TheProductsFragment.currentNavigation.setValue("TheProducts");
                    break;
            }
            // Returning true lets the tapped item show as selected.
            return true;
        });

        // Selecting the item programmatically runs the listener above, so currentNavigation starts
        // as "TheProducts".
        bnvMainActivity.setSelectedItemId(R.id.miTheProducts);

    }

    private void insertCitiesIntoSpinner() {

        // A new instance is made through the factory; its download fills the LiveData observed
        // below.
        ViewModelTheCities viewModelTheCities = new ViewModelProvider.AndroidViewModelFactory(MainActivity.this.getApplication()).create(ViewModelTheCities.class);
        viewModelTheCities.download();

        viewModelTheCities.getTheCitiesList().observe(MainActivity.this, new Observer<List<TheCities>>() {
            @Override
            public void onChanged(List<TheCities> theCities) {

                List<String> spinnerValues = new ArrayList<>();

                // The placeholder takes index 0. For example, cities [A, B] become ["المدينة", A,
                // B], so spinner position 2 maps to B.
                spinnerValues.add("المدينة");
                for (TheCities theCity : theCities) {
                    spinnerValues.add(theCity.getCity_title());
                }
                // Stored before binding, so that the selection listener indexes the same list
                // whose titles it displays.
                spinnerCities = theCities;
                bindSpinnerData(spinnerValues, sCityFilter);
            }
        });

    }

    /**
     * Each time the city list emits, this replaces the spinner's adapter and its selection
     * listener. The list is copied into an array because ArrayAdapter is given one here.
     */
    void bindSpinnerData(List<String> values, Spinner spinner) {
        String[] array = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            array[i] = values.get(i);
        }

        ArrayAdapter<String> citiesAdapter = new ArrayAdapter<>(this, R.layout.gallery_layout_spinner_item, array);
        citiesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(citiesAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                try {
                    // Position 0, the placeholder, clears the filter; position i is the city at
                    // i - 1 of the list the spinner was filled from.
                    int cityId = position == 0 ? NO_CITY_FILTER : spinnerCities.get(position - 1).getCity_id();

                    // The chosen city id, or 0 for the placeholder, becomes the product list's
                    // city filter.
                    TheProductsFragment.selectedCity.setValue(cityId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void customSetupListeners() {

        // Both submitting and every keystroke push the text, so the product filter follows typing
        // live. Returning false leaves SearchView's default handling in place.
        svMainActivity.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                TheProductsFragment.searchQuery.setValue(query);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                TheProductsFragment.searchQuery.setValue(newText);

                return false;
            }
        });

        // A tap anywhere on the bar expands the SearchView and hides the hint; the close listener
        // below shows the hint again.
        clSearchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                svMainActivity.setIconified(false);
                tvSearchHereHint.setVisibility(View.GONE);

            }
        });

        svMainActivity.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tvSearchHereHint.setVisibility(View.VISIBLE);
                // Returning false lets SearchView clear and collapse itself as usual.
                return false;
            }
        });

        svMainActivity.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void setupMutableLiveDataObservers() {

        TheProductsFragment.currentNavigation.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String navigation) {
                // "TheProducts" shows search, categories and products. "TheCompanies" shows search
                // and companies. "Favourites" shows only the products list. Any other string
                // leaves the visibility unchanged.
                switch (navigation) {
                    case "TheProducts":
                        llMainActivitySearch.setVisibility(View.VISIBLE);
                        llTheCategories.setVisibility(View.VISIBLE);
                        llTheProducts.setVisibility(View.VISIBLE);
                        llTheCompanies.setVisibility(View.GONE);
                        break;

                    case "TheCompanies":
                        llMainActivitySearch.setVisibility(View.VISIBLE);
                        llTheCategories.setVisibility(View.GONE);
                        llTheProducts.setVisibility(View.GONE);
                        llTheCompanies.setVisibility(View.VISIBLE);
                        break;
                    case "Favourites":
                        llMainActivitySearch.setVisibility(View.GONE);
                        llTheCategories.setVisibility(View.GONE);
                        llTheProducts.setVisibility(View.VISIBLE);
                        llTheCompanies.setVisibility(View.GONE);
                        break;
                }
            }
        });

    }

    private void customAssignViews() {
        svMainActivity = findViewById(R.id.svMainActivity);
        sCityFilter = findViewById(R.id.sCityFilter);
        clSearchBar = findViewById(R.id.clSearchBar);
        tvSearchHereHint = findViewById(R.id.tvSearchHereHint);
        bnvMainActivity = findViewById(R.id.bnvMainActivity);
        llTheCategories = findViewById(R.id.llTheCategories);
        llTheProducts = findViewById(R.id.llTheProducts);
        llTheCompanies = findViewById(R.id.llTheCompanies);
        llMainActivitySearch = findViewById(R.id.llMainActivitySearch);

    }

    private void showTransparentNotificationBar() {
        // The layout is drawn behind the status bar, which stays visible with dark icons.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void setupApplicationSettings() {

    }
}
