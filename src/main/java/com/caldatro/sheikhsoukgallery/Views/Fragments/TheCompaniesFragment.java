package com.caldatro.sheikhsoukgallery.Views.Fragments;

import android.app.Application;
import android.content.Intent;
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
import com.caldatro.sheikhsoukgallery.Adapters.AdapterRecyclerTheCompanies;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelTheCompanies;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;
import com.caldatro.sheikhsoukgallery.Views.Activities.TheCompaniesActivity;

/**
 * Lists the stored companies; a tap opens the company's products.
 */
public class TheCompaniesFragment extends Fragment {

    public static String companyPhoneNumber;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallery_fragment_the_companies_list, container, false);

        Application application = requireActivity().getApplication();
        ViewModelTheCompanies viewModelTheCompanies = new ViewModelProvider.AndroidViewModelFactory(application).create(ViewModelTheCompanies.class);
        ViewModelLocalImage viewModelLocalImage = new ViewModelProvider.AndroidViewModelFactory(application).create(ViewModelLocalImage.class);

        AdapterRecyclerTheCompanies adapterRecyclerTheCompanies = new AdapterRecyclerTheCompanies(requireContext(), this::openTheCompanies);
        RecyclerView rvTheCompaniesList = view.findViewById(R.id.rvTheCompaniesList);
        rvTheCompaniesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvTheCompaniesList.setAdapter(adapterRecyclerTheCompanies);

        viewModelLocalImage.getLocalImages().observe(getViewLifecycleOwner(), adapterRecyclerTheCompanies::setLocalImages);
        viewModelTheCompanies.getTheCompaniesList().observe(getViewLifecycleOwner(), adapterRecyclerTheCompanies::setData);

        viewModelTheCompanies.download();

        return view;
    }

    private void openTheCompanies(TheCompanies theCompanies) {
        MainActivity.selectedTheCompanies = theCompanies;
        companyPhoneNumber = theCompanies.getPhone_number();
        startActivity(new Intent(requireContext(), TheCompaniesActivity.class));
    }
}
