package com.caldatro.sheikhsoukgallery.Views.Fragments;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;

/**
 * Lists the stored products under the filters that MainActivity publishes here.
 */
public class TheProductsFragment extends Fragment {

    public static MutableLiveData<String> currentNavigation = new MutableLiveData<>("TheProducts");
    public static MutableLiveData<String> searchQuery = new MutableLiveData<>(MainActivity.NO_SEARCH_FILTER);
    public static MutableLiveData<Integer> selectedCity = new MutableLiveData<>(MainActivity.NO_CITY_FILTER);
}
