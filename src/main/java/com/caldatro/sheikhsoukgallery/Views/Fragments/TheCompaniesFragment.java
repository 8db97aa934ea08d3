package com.caldatro.sheikhsoukgallery.Views.Fragments;

import androidx.fragment.app.Fragment;

/**
 * Lists the stored companies; a tap opens the company's products.
 */
public class TheCompaniesFragment extends Fragment {

    public static String companyPhoneNumber;
}
