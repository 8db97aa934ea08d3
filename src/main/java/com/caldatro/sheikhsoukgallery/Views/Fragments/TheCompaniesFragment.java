/*
 * Shows the stored companies as a vertical list, filtered by the city and search values that
 * TheProductsFragment holds as static LiveData. A change to either value calls showTheCompanies,
 * which swaps in the city's company list and filters it by title in memory. A tap stores the
 * company and its phone number in statics and opens TheCompaniesActivity, whose products screen
 * reads the company when it is created. A company sync starts each time the view is created.
 */
package com.caldatro.sheikhsoukgallery.Views.Fragments;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.sheikhsoukgallery.Adapters.AdapterRecyclerTheCompanies;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelTheCompanies;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;
import com.caldatro.sheikhsoukgallery.Views.Activities.TheCompaniesActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stored companies under the city and search filters that MainActivity publishes on
 * TheProductsFragment; a tap opens the company's products.
 */
public class TheCompaniesFragment extends Fragment {

    /**
     * Static, so the screen opened next can read it; TheProductsFragment also sets it before
     * opening a product.
     */
    public static String companyPhoneNumber;

    private ViewModelTheCompanies viewModelTheCompanies;
    private AdapterRecyclerTheCompanies adapterRecyclerTheCompanies;
    /**
     * The list observed now, kept so its observers can be removed before another list is observed.
     */
    private LiveData<List<TheCompanies>> theCompaniesList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallery_fragment_the_companies_list, container, false);

        Application application = requireActivity().getApplication();
        viewModelTheCompanies = new ViewModelProvider.AndroidViewModelFactory(application).create(ViewModelTheCompanies.class);
        ViewModelLocalImage viewModelLocalImage = new ViewModelProvider.AndroidViewModelFactory(application).create(ViewModelLocalImage.class);

        adapterRecyclerTheCompanies = new AdapterRecyclerTheCompanies(requireContext(), this::openTheCompanies);
        RecyclerView rvTheCompaniesList = view.findViewById(R.id.rvTheCompaniesList);
        rvTheCompaniesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvTheCompaniesList.setAdapter(adapterRecyclerTheCompanies);

        // Gives the adapter the saved images for the companies' pictures.
        viewModelLocalImage.getLocalImages().observe(getViewLifecycleOwner(), adapterRecyclerTheCompanies::setLocalImages);
        // One observer serves both filters; each LiveData already holds a value, so it fires on
        // first display and the list is built without waiting for a change.
        Observer<Object> filtersObserver = value -> showTheCompanies();
        TheProductsFragment.searchQuery.observe(getViewLifecycleOwner(), filtersObserver);
        TheProductsFragment.selectedCity.observe(getViewLifecycleOwner(), filtersObserver);

        // Started after the observers are attached.
        viewModelTheCompanies.download();

        return view;
    }

    /**
     * Observes the selected city's companies (all of them under the placeholder) in place of the
     * list observed before, and shows those whose title holds the search text.
     */
    private void showTheCompanies() {
        // Without this removal, the earlier city's list would keep feeding the adapter alongside
        // the new one.
        if (theCompaniesList != null) {
            theCompaniesList.removeObservers(getViewLifecycleOwner());
        }
        // Unboxed from the shared Integer; NO_CITY_FILTER selects every company.
        int cityId = TheProductsFragment.selectedCity.getValue();
        theCompaniesList = cityId == MainActivity.NO_CITY_FILTER
                ? viewModelTheCompanies.getTheCompaniesList()
                : viewModelTheCompanies.getTheCompaniesListByCity(cityId);
        theCompaniesList.observe(getViewLifecycleOwner(), theCompanies -> {
            // The search text is read when the list arrives, not when it was requested; " Gold "
            // becomes "gold" and matches a title such as "Golden Souk".
            String query = TheProductsFragment.searchQuery.getValue().trim().toLowerCase();
            List<TheCompanies> filtered = new ArrayList<>();
            // A blank query is contained in every title, so all companies of the list pass.
            for (TheCompanies company : theCompanies) {
                if (company.getCompany_title().toLowerCase().contains(query)) {
                    filtered.add(company);
                }
            }
            // The adapter gets a new list on each delivery, in the order the repository gave.
            adapterRecyclerTheCompanies.setData(filtered);
        });
    }

    /**
     * Both statics must be set before startActivity, because TheProductsFragment in the new screen
     * reads MainActivity.selectedTheCompanies when it is created.
     */
    private void openTheCompanies(TheCompanies theCompanies) {
        MainActivity.selectedTheCompanies = theCompanies;
        companyPhoneNumber = theCompanies.getPhone_number();
        startActivity(new Intent(requireContext(), TheCompaniesActivity.class));
    }
}
