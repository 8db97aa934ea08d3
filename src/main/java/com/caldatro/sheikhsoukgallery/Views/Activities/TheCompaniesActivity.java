/*
 * Companies screen with a back button and content drawn behind the status bar. Both the system
 * back action and the on-screen button go through onBackPressed. After the normal back handling,
 * onBackPressed sets MainActivity.isLooping back to false.
 */
package com.caldatro.sheikhsoukgallery.Views.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.caldatro.kazitakmaakshhabisyria.R;

public class TheCompaniesActivity extends AppCompatActivity {

    private ImageButton ibTheCompaniesActivityBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity_the_companies);

        customAssignViews();
        customSetListeners();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // This runs after super.onBackPressed, so the flag is reset even though the activity is
        // already finishing.
        MainActivity.isLooping.setValue(false);
    }

    private void customSetListeners() {

        ibTheCompaniesActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Going through onBackPressed rather than finish keeps the isLooping reset on this
                // path too.
                TheCompaniesActivity.this.onBackPressed();

            }
        });

    }

    private void customAssignViews() {
        // Sets the layout to draw under the status bar, which keeps dark icons.
        showTransparentNotificationBar();
        ibTheCompaniesActivityBack = findViewById(R.id.ibTheCompaniesActivityBack);
    }

    private void showTransparentNotificationBar() {
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
