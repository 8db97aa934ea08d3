/*
 * Shows a static screen: it inflates the selling-points layout and adds no behaviour of its own.
 */
package com.caldatro.unitswebclient;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caldatro.kazitakmaakshhabisyria.R;

public class SellingPointsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_selling_points_old);

    }
}
