/*
 * Shows the categories as a horizontal strip and keeps the selected category in
 * TheProductsFragment.selectedCategory, which the products list also observes. The strip's data,
 * the saved images and the highlighted selection each arrive through their own observed LiveData.
 * A sync of the categories starts each time the view is created.
 */
package com.caldatro.sheikhsoukgallery.Views.Fragments;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.sheikhsoukgallery.Adapters.AdapterRecyclerTheCategories;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCategories;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelTheCategories;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;

/**
 * The strip of stored categories, the featured category 0 first. A tap filters the products by
 * that category; a second tap on it clears the filter.
 */
public class TheCategoriesFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallery_fragment_the_categories, container, false);

        Application application = requireActivity().getApplication();
        // AndroidViewModelFactory.create builds a new view model on each call, so this screen does
        // not share an instance with other screens.
        ViewModelTheCategories viewModelTheCategories = new ViewModelProvider.AndroidViewModelFactory(application).create(ViewModelTheCategories.class);
        ViewModelLocalImage viewModelLocalImage = new ViewModelProvider.AndroidViewModelFactory(application).create(ViewModelLocalImage.class);

        AdapterRecyclerTheCategories adapterRecyclerTheCategories = new AdapterRecyclerTheCategories(requireContext(), this::selectTheCategories);
        RecyclerView rvDressCategories = view.findViewById(R.id.rvDressCategories);
        rvDressCategories.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvDressCategories.setAdapter(adapterRecyclerTheCategories);

        // Gives the adapter the saved images, so category pictures can be shown from local copies.
        viewModelLocalImage.getLocalImages().observe(getViewLifecycleOwner(), adapterRecyclerTheCategories::setLocalImages);
        viewModelTheCategories.getTheCategoriesList().observe(getViewLifecycleOwner(), adapterRecyclerTheCategories::setData);
        // The selection is static and outlives this view, so it is highlighted again when the
        // strip is rebuilt.
        TheProductsFragment.selectedCategory.observe(getViewLifecycleOwner(), adapterRecyclerTheCategories::setSelectedCategoryId);

        // Starts the sync only after the observers above are attached.
        viewModelTheCategories.download();

        return view;
    }

    /**
     * Toggles the shared filter: with 5 selected, tapping 5 sets NO_CATEGORY_FILTER and tapping 3
     * sets 3; TheProductsFragment then reloads its list.
     */
    private void selectTheCategories(TheCategories theCategories) {
        int categoryId = theCategories.getCategory_id();
        // getValue gives an Integer that is unboxed for the comparison with the int id.
        TheProductsFragment.selectedCategory.setValue(
                TheProductsFragment.selectedCategory.getValue() == categoryId ? MainActivity.NO_CATEGORY_FILTER : categoryId);
    }
}
