/*
 * Shows one stored image in a zoomable view with the system bars hidden. onCreate reads the
 * LocalImage saved under "SelectedImage" in Paper storage and loads its local file path with
 * Glide. If that load throws, it loads the splash logo instead. It then hides the bars, and each
 * tap on the image calls fullScreen again to toggle them.
 */
package com.caldatro.sheikhsoukgallery.Views.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage;
import com.ortiz.touchview.TouchImageView;

import io.paperdb.Paper;

public class ImageViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity_image_view);

        // Paper must be initialised before Paper.book() is read below.
        Paper.init(this);

        TouchImageView tivSelectedImage = findViewById(R.id.tivSelectedImage);

        LocalImage currentImage = Paper.book().read("SelectedImage");

        // With no stored image, nothing is loaded and the view stays empty, but the full-screen
        // toggle is still set up.
        if (currentImage != null) {
            try {
                Glide.with(this)
                        .load(currentImage.getLocal_storage_file_path())
                        .into(tivSelectedImage);
            } catch (Exception e) {

                Glide.with(this)
                        .load(getDrawable(R.drawable.app_logo_splash))
                        .into(tivSelectedImage);

            }
        }

        fullScreen();

        tivSelectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreen();
            }
        });


    }

    // Toggles the navigation bar, status bar and sticky immersive mode.
    public void fullScreen() {
        View _decorView = getWindow().getDecorView();

        // Starting from the current flags keeps any other flags; XOR flips only these three, so a
        // second call restores the first state.
        int _uiOptions = _decorView.getSystemUiVisibility();
        _uiOptions = _uiOptions ^ View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        _uiOptions = _uiOptions ^ View.SYSTEM_UI_FLAG_FULLSCREEN;
        _uiOptions = _uiOptions ^ View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        _decorView.setSystemUiVisibility(_uiOptions);
    }
}
