/*
 * Inflates the activity_selling_points layout as this activity's content when it is created, with
 * no further setup or behavior.
 */
package com.caldatro.unitswebclient.Views.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.caldatro.kazitakmaakshhabisyria.R;

public class SellingPointsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selling_points);
    }
}
