/*
 * Shows products in a two-column grid and chooses which stored list to observe from the shared
 * static filters and the company selected when the view was made. Each change to navigation,
 * search, city or category calls showTheProducts, which removes the earlier observers and observes
 * one new list. Lists that are not a company's are filtered in memory by title and category. A
 * product tap stores it with its company's phone number, looked up in a map rebuilt from the
 * companies list, and opens TheProductsActivity. On each view creation a background task sends the
 * stored ids with their update dates to the products sync.
 */
package com.caldatro.sheikhsoukgallery.Views.Fragments;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.sheikhsoukgallery.Adapters.AdapterRecyclerTheProducts;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheProducts;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelTheCompanies;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelTheProducts;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;
import com.caldatro.sheikhsoukgallery.Views.Activities.TheProductsActivity;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the stored products under the filters that MainActivity publishes here. Inside
 * TheCompaniesActivity (a company selected when it was made) it lists that company's products, and
 * under "Favourites" the products kept in Paper's "FavouritesHashMap".
 */
public class TheProductsFragment extends Fragment {

    /**
     * "Favourites" switches the list to the products saved in Paper; other values fall through to
     * the filters.
     */
    public static MutableLiveData<String> currentNavigation = new MutableLiveData<>("TheProducts");
    /**
     * These three filters are static, so they keep their values across screens and rebuilt views;
     * TheCompaniesFragment observes the first two as well.
     */
    public static MutableLiveData<String> searchQuery = new MutableLiveData<>(MainActivity.NO_SEARCH_FILTER);
    public static MutableLiveData<Integer> selectedCity = new MutableLiveData<>(MainActivity.NO_CITY_FILTER);
    /**
     * Set by the categories strip; category 0 is the featured category.
     */
    public static MutableLiveData<Integer> selectedCategory = new MutableLiveData<>(MainActivity.NO_CATEGORY_FILTER);

    /**
     * The most products one sync asks the server for.
     */
    private static final int NUMBER_OF_RECORDS = 100;

    private ViewModelTheProducts viewModelTheProducts;
    private ViewModelTheCompanies viewModelTheCompanies;
    private AdapterRecyclerTheProducts adapterRecyclerTheProducts;
    private TheCompanies theCompanies;
    /**
     * Company id to phone number, rebuilt from each delivery of the companies list and read when a
     * product is opened.
     */
    private HashMap<Integer, String> companiesPhoneNumbers = new HashMap<>();
    /**
     * The city's company ids observed now, kept so the observation can be removed.
     */
    private LiveData<List<Integer>> theCompaniesIdsList;
    /**
     * The product list observed now, kept so the observation can be removed.
     */
    private LiveData<List<TheProducts>> theProductsList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallery_fragment_the_products, container, false);

        // Paper must be initialised before the favourites are read.
        Paper.init(requireContext());

        // Kept from creation on, so the company's list stays when the selection is cleared later.
        theCompanies = MainActivity.selectedTheCompanies;

        Application application = requireActivity().getApplication();
        // Each create call builds new view models for this view.
        viewModelTheProducts = new ViewModelProvider.AndroidViewModelFactory(application).create(ViewModelTheProducts.class);
        viewModelTheCompanies = new ViewModelProvider.AndroidViewModelFactory(application).create(ViewModelTheCompanies.class);
        ViewModelLocalImage viewModelLocalImage = new ViewModelProvider.AndroidViewModelFactory(application).create(ViewModelLocalImage.class);

        adapterRecyclerTheProducts = new AdapterRecyclerTheProducts(requireContext(), this::openTheProducts);
        RecyclerView rvTheProducts = view.findViewById(R.id.rvTheProducts);
        // Two columns.
        rvTheProducts.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        rvTheProducts.setAdapter(adapterRecyclerTheProducts);

        // Gives the adapter the saved images for the product pictures.
        viewModelLocalImage.getLocalImages().observe(getViewLifecycleOwner(), adapterRecyclerTheProducts::setLocalImages);

        viewModelTheCompanies.getTheCompaniesList().observe(getViewLifecycleOwner(), theCompaniesList -> {
            // Cleared first so companies missing from the newest list do not keep an old number.
            companiesPhoneNumbers.clear();
            for (TheCompanies company : theCompaniesList) {
                companiesPhoneNumbers.put(company.getCompany_id(), company.getPhone_number());
            }
        });

        // One observer for all four filters; each already holds a value, so showTheProducts runs
        // several times on first display, and each run replaces the observation of the one before.
        Observer<Object> filtersObserver = value -> showTheProducts();
        currentNavigation.observe(getViewLifecycleOwner(), filtersObserver);
        searchQuery.observe(getViewLifecycleOwner(), filtersObserver);
        selectedCity.observe(getViewLifecycleOwner(), filtersObserver);
        selectedCategory.observe(getViewLifecycleOwner(), filtersObserver);

        // Runs on each view creation, so the sync repeats when the view is rebuilt.
        new TaskDownloadTheProducts(viewModelTheProducts).execute();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The detail screen may have changed the favourites.
        showTheProducts();
    }

    /**
     * Observes the one list the current selection asks for, in place of the one observed before.
     */
    private void showTheProducts() {
        // Both earlier observations go first, so only the list chosen below reaches the adapter.
        if (theCompaniesIdsList != null) {
            theCompaniesIdsList.removeObservers(getViewLifecycleOwner());
        }
        if (theProductsList != null) {
            theProductsList.removeObservers(getViewLifecycleOwner());
        }

        // Read once and unboxed; the filter method reads them again when data arrives.
        int cityId = selectedCity.getValue();
        int categoryId = selectedCategory.getValue();

        // The branches go in this order: company, favourites, city, featured, category, all. With
        // city 4 and category 7 the city branch runs, and filter applies category 7 afterwards.
        if (theCompanies != null) {
            observeTheProducts(viewModelTheProducts.getTheProductsListByTheCompaniesId(theCompanies.getCompany_id()));
        } else if ("Favourites".equals(currentNavigation.getValue())) {
            // A one-time read that defaults to an empty map; it is not observed and not filtered
            // by search or category, and it reloads from onResume.
            HashMap<Integer, TheProducts> favouritesHashMap = Paper.book().read("FavouritesHashMap", new HashMap<>());
            adapterRecyclerTheProducts.setData(new ArrayList<>(favouritesHashMap.values()));
        } else if (cityId != MainActivity.NO_CITY_FILTER) {
            // A city is resolved in two steps: first its company ids, then the products of those
            // companies.
            theCompaniesIdsList = viewModelTheCompanies.getTheCompaniesIdsListByCity(cityId);
            theCompaniesIdsList.observe(getViewLifecycleOwner(), theCompaniesIds -> {
                // The ids list can deliver again, so the products list observed from the last
                // delivery is dropped first.
                if (theProductsList != null) {
                    theProductsList.removeObservers(getViewLifecycleOwner());
                }
                // An empty id list is passed through as an empty array.
                observeTheProducts(viewModelTheProducts.getTheProductsList(theCompaniesIds.toArray(new Integer[0])));
            });
        } else if (categoryId == 0) {
            // Category 0 means featured, so it is checked before the general category test.
            observeTheProducts(viewModelTheProducts.getFeaturedTheProductsList());
        } else if (categoryId != MainActivity.NO_CATEGORY_FILTER) {
            observeTheProducts(viewModelTheProducts.getTheProductsListByCategory(categoryId));
        } else {
            observeTheProducts(viewModelTheProducts.getTheProductsList());
        }
    }

    private void observeTheProducts(LiveData<List<TheProducts>> liveData) {
        // Recorded so the next showTheProducts can remove it.
        theProductsList = liveData;
        // A company's list is shown as delivered; every other list goes through the search and
        // category filter.
        theProductsList.observe(getViewLifecycleOwner(), theProducts ->
                adapterRecyclerTheProducts.setData(theCompanies != null ? theProducts : filter(theProducts)));
    }

    /**
     * The products whose title holds the search text and that are in the selected category (a
     * city's list comes from the database by companies only).
     */
    private List<TheProducts> filter(List<TheProducts> theProducts) {
        // With query " Ring " and category 0, only featured products whose lowercased title
        // contains "ring" are kept.
        String query = searchQuery.getValue().trim().toLowerCase();
        int categoryId = selectedCategory.getValue();
        List<TheProducts> filtered = new ArrayList<>();
        for (TheProducts product : theProducts) {
            // NO_CATEGORY_FILTER keeps every category; 0 tests the featured flag instead of the
            // category id.
            boolean inCategory = categoryId == MainActivity.NO_CATEGORY_FILTER
                    || (categoryId == 0 ? product.getIs_featured() : product.getThe_product_category_id() == categoryId);
            if (inCategory && product.getProduct_title().toLowerCase().contains(query)) {
                filtered.add(product);
            }
        }
        return filtered;
    }

    private void openTheProducts(TheProducts theProducts) {
        MainActivity.selectedTheProducts = theProducts;
        // HashMap.get returns null when the company is not (yet) in the map, and that null is
        // stored.
        TheCompaniesFragment.companyPhoneNumber = companiesPhoneNumbers.get(theProducts.getThe_product_company_id());
        startActivity(new Intent(requireContext(), TheProductsActivity.class));
    }

    /**
     * Builds the stored products' {"id": "updated_at"} object off the main thread, then asks the
     * server for the new, changed and deleted ones.
     */
    private static class TaskDownloadTheProducts extends AsyncTask<Void, Void, String> {
        /**
         * A static nested class, so the task holds only the view model and no reference to the
         * fragment.
         */
        private ViewModelTheProducts viewModelTheProducts;

        TaskDownloadTheProducts(ViewModelTheProducts viewModelTheProducts) {
            this.viewModelTheProducts = viewModelTheProducts;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Keys are product ids as text and values their updated_at, for example
            // {"12":"…","15":"…"}.
            JSONObject existingIdsWithUpdateDate = new JSONObject();
            try {
                // A blocking database read, allowed here because doInBackground runs on a worker
                // thread.
                for (TheProducts theProducts : viewModelTheProducts.getTheProductsListWithoutLiveData()) {
                    // JSONObject.put with a null value removes the key, so products without
                    // updated_at are left out.
                    existingIdsWithUpdateDate.put(String.valueOf(theProducts.getProduct_id()), theProducts.getUpdated_at());
                }
            } catch (JSONException e) {
                // The object built so far is still returned and sent.
                e.printStackTrace();
            }
            return existingIdsWithUpdateDate.toString();
        }

        @Override
        protected void onPostExecute(String existingIdsWithUpdateDate) {
            // onPostExecute runs on the main thread, so the sync is started from there with the
            // cap of NUMBER_OF_RECORDS.
            viewModelTheProducts.download(NUMBER_OF_RECORDS, existingIdsWithUpdateDate);
        }
    }
}
