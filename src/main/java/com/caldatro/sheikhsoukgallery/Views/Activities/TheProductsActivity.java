/*
 * Product detail screen. The product comes either from a JSON string in the "Gallery" extra, where
 * the phone number is also read from the JSON and the fragment container is hidden, or from
 * MainActivity.selectedTheProducts with the company phone from TheCompaniesFragment. onCreate then
 * starts the image download, wires the favourite and contact buttons, fills the texts and observes
 * the local images for the slider. Favourites are stored in Paper in two places: a boolean per
 * product under "FavouriteId" plus its id, and an id-to-product map under "FavouritesHashMap". The
 * toggle keeps both in step.
 */
package com.caldatro.sheikhsoukgallery.Views.Activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.sheikhsoukgallery.Adapters.AdapterAutoImageSlider;
import com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheProducts;
import com.caldatro.sheikhsoukgallery.ViewModels.ViewModelLocalImage;
import com.caldatro.sheikhsoukgallery.Views.Fragments.TheCompaniesFragment;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TheProductsActivity extends AppCompatActivity {

    /**
     * This must be non-null by the time downloadImages runs, because every later setup step
     * dereferences it.
     */
    private TheProducts theProducts;
    private SliderView svTheProductsImages;
    private ImageView ivTheProductsActivityBack;
    private TextView tvTheProductsActivityTitle;
    private TextView tvTheProductsActivityDescription;
    private TextView tvTheProductsActivityPrice;
    private TextView tvTheProductsActivityAvailability;
    private ImageView ivTheProductsActivityFavoured;
    private TextView tvTheProductsActivityCallToReserve;
    /**
     * Starts empty and is replaced whenever the local-image LiveData emits.
     */
    private List<LocalImage> localImageList = new ArrayList<>();
    private AdapterAutoImageSlider adapterAutoImageSlider;
    private ViewModelLocalImage viewModelLocalImage;
    /**
     * Keyed by product id; it is written back whole to "FavouritesHashMap" on every toggle.
     */
    private HashMap<Integer, TheProducts> favouritesHashMap;
    /**
     * The WhatsApp handler may rewrite this in place by stripping a leading "+" or "00".
     */
    private String phoneNumber;
    private FragmentContainerView frTheProductses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity_the_products);

        // Paper must be initialised before the reads below.
        Paper.init(this);

        customAssignViews();

        // If nothing is stored yet, an empty map is used, so the later put and remove calls always
        // have a map to work on.
        favouritesHashMap = Paper.book().read("FavouritesHashMap", new HashMap<>());

        // Decode the string back into a TheProducts object.

        String gallery = getIntent().getStringExtra("Gallery");

        if (gallery != null) {

            try {

                // Each getInt or getString throws JSONException when its key is missing. The flags
                // count as true only when their text is exactly "1"; for example, "0" or "true"
                // gives false.
                JSONObject productJson = new JSONObject(gallery);

                theProducts = new TheProducts(
                        productJson.getInt("product_id"),
                        productJson.getString("created_at"),
                        productJson.getString("updated_at"),
                        productJson.getString("deleted_at"),
                        productJson.getString("product_title"),
                        productJson.getString("product_description"),
                        productJson.getInt("the_product_category_id"),
                        productJson.getInt("the_product_company_id"),
                        productJson.getString("images_links_array"),
                        productJson.getString("images_thumbnails_links_array"),
                        productJson.getString("product_price"),
                        productJson.getString("is_featured").equals("1"),
                        productJson.getString("is_available").equals("1")
                );

                phoneNumber = productJson.getString("phone_number");
                // On this path the embedded fragment container is hidden.
                frTheProductses.setVisibility(View.GONE);
            } catch (JSONException e) {
                // A malformed extra shows an error toast and closes the screen. The return stops
                // the setup below from running with no product.
                Toast.makeText(this, "حصل خطأ ما", Toast.LENGTH_SHORT).show();
                finish();
                e.printStackTrace();
                return;
            }


        } else {
            // On this path there is no JSON, so both values come from the static fields set by the
            // previous screens.
            theProducts = MainActivity.selectedTheProducts;
            phoneNumber = TheCompaniesFragment.companyPhoneNumber;
        }

        // Starts fetching the product's images. setupImageSlider, called later, observes the local
        // copies by the same links.
        downloadImages();

        customSetListener();

        setupTheProductsData();

        setupMutableLiveDataObservers();

        setupImageSlider();

    }

    private void downloadImages() {

        // This local instance only triggers the download; the field of the same name is assigned
        // separately in setupImageSlider for observing.
        ViewModelLocalImage viewModelLocalImage = new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(ViewModelLocalImage.class);

        viewModelLocalImage.download(theProducts.getImages_links_arrayAsList());

    }

    private void setupTheProductsData() {
        // The currency is appended straight after the price text; for example, "1500" becomes
        // "1500ل.س.".
        tvTheProductsActivityPrice.setText(theProducts.getProduct_price() + MainActivity.APPLICATION_CURRENCY);

        if (theProducts.isIs_available()) {
            tvTheProductsActivityAvailability.setTextColor(getResources().getColor(R.color.colorAvailable));
            tvTheProductsActivityAvailability.setText("متوفر");
        } else {
            tvTheProductsActivityAvailability.setTextColor(getResources().getColor(R.color.colorUnAvailable));
            tvTheProductsActivityAvailability.setText("غير متوفر");

        }

        // A missing key reads as false, so a product is shown as not a favourite until it is
        // toggled.
        if (Paper.book().read("FavouriteId" + theProducts.getProduct_id(), false)) {
            ivTheProductsActivityFavoured.setBackground(getDrawable(R.drawable.ic_ellipse_favoured));
            ivTheProductsActivityFavoured.setImageDrawable(getDrawable(R.drawable.ic_favorite_white_24px));
        } else {
            ivTheProductsActivityFavoured.setBackground(getDrawable(R.drawable.ic_ellipse_un_favoured));
            ivTheProductsActivityFavoured.setImageDrawable(getDrawable(R.drawable.ic_un_favorite_24px));
        }

        tvTheProductsActivityTitle.setText(theProducts.getProduct_title());
        tvTheProductsActivityDescription.setText(theProducts.getProduct_description());

        ivTheProductsActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected company is cleared before going back.
                MainActivity.selectedTheCompanies = null;

                TheProductsActivity.this.onBackPressed();

            }
        });

    }

    private void customSetListener() {

        ivTheProductsActivityFavoured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the stored flag (false if absent), writes its negation, then reads it
                // again to choose the icons and the map update. For example, for product 7 with no
                // key: false, then true is written and product 7 is put in the map.
                Paper.book().write("FavouriteId" + theProducts.getProduct_id(), !Paper.book().read("FavouriteId" + theProducts.getProduct_id(), false));

                if (Paper.book().read("FavouriteId" + theProducts.getProduct_id(), false)) {
                    ivTheProductsActivityFavoured.setBackground(getDrawable(R.drawable.ic_ellipse_favoured));
                    ivTheProductsActivityFavoured.setImageDrawable(getDrawable(R.drawable.ic_favorite_white_24px));
                    favouritesHashMap.put(theProducts.getProduct_id(), theProducts);
                    Paper.book().write("FavouritesHashMap", favouritesHashMap);
                } else {
                    ivTheProductsActivityFavoured.setBackground(getDrawable(R.drawable.ic_ellipse_un_favoured));
                    ivTheProductsActivityFavoured.setImageDrawable(getDrawable(R.drawable.ic_un_favorite_24px));

                    favouritesHashMap.remove(theProducts.getProduct_id());
                    Paper.book().write("FavouritesHashMap", favouritesHashMap);
                }

            }
        });

        // This opens a dialer with the number filled in. It places no call itself; exceptions are
        // printed and ignored.
        tvTheProductsActivityCallToReserve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void setupImageSlider() {

        // The adapter starts with the empty list; setData fills it when the LiveData below emits.
        adapterAutoImageSlider = new AdapterAutoImageSlider(this, localImageList);

        svTheProductsImages.setSliderAdapter(adapterAutoImageSlider);
        svTheProductsImages.startAutoCycle();
        svTheProductsImages.setIndicatorAnimation(IndicatorAnimationType.WORM);
        svTheProductsImages.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

        viewModelLocalImage = new ViewModelProvider.AndroidViewModelFactory(this.getApplication()).create(ViewModelLocalImage.class);

        // The product's image links are passed as an array to look up the matching locally stored
        // images.
        String[] array = theProducts.getImages_links_arrayAsList().toArray(new String[0]);

        viewModelLocalImage.getLocalImagesByLinks(array).observe(TheProductsActivity.this, new Observer<List<LocalImage>>() {
            @Override
            public void onChanged(List<LocalImage> localImages) {

                // The whole list is replaced, not merged, on each emission.
                localImageList = localImages;

                adapterAutoImageSlider.setData(localImageList);

            }
        });

    }

    private void customAssignViews() {
        showTransparentNotificationBar();
        svTheProductsImages = findViewById(R.id.svTheProductsImages);
        ivTheProductsActivityBack = findViewById(R.id.ivTheProductsActivityBack);
        tvTheProductsActivityPrice = findViewById(R.id.tvTheProductsActivityPrice);
        tvTheProductsActivityAvailability = findViewById(R.id.tvTheProductsActivityAvailability);
        ivTheProductsActivityFavoured = findViewById(R.id.ivTheProductsActivityFavoured);
        tvTheProductsActivityCallToReserve = findViewById(R.id.tvTheProductsActivityCallToReserve);
        tvTheProductsActivityTitle = findViewById(R.id.tvTheProductsActivityTitle);
        tvTheProductsActivityDescription = findViewById(R.id.tvTheProductsActivityDescription);
        frTheProductses = findViewById(R.id.frTheProductses);
    }

    private void showTransparentNotificationBar() {
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Normalises the number before opening WhatsApp. For example, "+963..." and "00963..." both
     * become "963...". replace drops every "+", not only the first one. The field keeps the new
     * value, so later taps leave it unchanged. Exceptions, such as a null number, are printed and
     * ignored.
     */
    public void ivTheProductsActivityWhatsappOnClick(View view) {
        try {

            if (phoneNumber.startsWith("+")) {
                phoneNumber = phoneNumber.replace("+", "");
            } else if (phoneNumber.startsWith("00")) {
                phoneNumber = phoneNumber.substring(2);
            }

            whatsApp(phoneNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void whatsApp(String _smsNumber) {
        // When the WhatsApp package is present, this opens a conversation directly. The jid is the
        // number with separators removed followed by "@s.whatsapp.net".
        if (whatsappInstalledOrNot("com.whatsapp")) {

            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(_smsNumber) + "@s.whatsapp.net");
            startActivity(sendIntent);

        } else {

            // Otherwise it opens the public api.whatsapp.com send link in a viewer, using the
            // number as given, without stripping separators.
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + _smsNumber);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(sendIntent);

        }
    }

    private boolean whatsappInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is how
            // this check reports false.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    private void setupMutableLiveDataObservers() {

    }
}
