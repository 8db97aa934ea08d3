/*
 * Binds a list of TheProducts to rows showing a thumbnail, a title and a price followed by the
 * app's currency text. setData gives the rows and setLocalImages gives a map from image link to
 * cached file path. Each setter rebinds every row, so the two can come in either order. Only a
 * product's first thumbnail link is looked up in that map, and a tap passes the product to the
 * listener given at construction.
 */
package com.caldatro.sheikhsoukgallery.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage;
import com.caldatro.sheikhsoukgallery.Models.Entities.TheProducts;
import com.caldatro.sheikhsoukgallery.Views.Activities.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Products with the cached file of their first thumbnail (the logo while there is none), title and
 * price.
 */
public class AdapterRecyclerTheProducts extends RecyclerView.Adapter<AdapterRecyclerTheProducts.ViewHolderTheProducts> {

    public interface OnTheProductsClickListener {
        void onTheProductsClick(TheProducts theProducts);
    }

    private Context context;
    private List<TheProducts> theProductsList = new ArrayList<>();
    /**
     * Keyed by image link and holding the file path Glide loads. It stays empty until
     * setLocalImages runs, so thumbnails show the logo before that.
     */
    private HashMap<String, String> localImagesPaths = new HashMap<>();
    private OnTheProductsClickListener onTheProductsClickListener;

    public AdapterRecyclerTheProducts(Context context, OnTheProductsClickListener onTheProductsClickListener) {
        this.context = context;
        this.onTheProductsClickListener = onTheProductsClickListener;
    }

    public void setData(List<TheProducts> theProductsList) {
        this.theProductsList = theProductsList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the map with one built from this list alone; earlier entries are not kept.
     */
    public void setLocalImages(List<LocalImage> localImages) {
        localImagesPaths = LocalImage.getPathsByLink(localImages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderTheProducts onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_products, parent, false);
        return new ViewHolderTheProducts(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheProducts holder, int position) {
        TheProducts theProducts = theProductsList.get(position);
        // Only element 0 of this list is used, and the product's other thumbnails are never shown
        // here.
        List<String> thumbnailsLinks = theProducts.getImages_thumbnails_links_arrayAsList();
        // An empty list skips the map lookup and passes null. A first link with no cached path
        // also gives null, and in both cases error() shows the app logo.
        Glide.with(context)
                .load(thumbnailsLinks.isEmpty() ? null : localImagesPaths.get(thumbnailsLinks.get(0)))
                .error(R.drawable.app_logo)
                .into(holder.ivTheProductsImage);
        holder.displayName.setText(theProducts.getProduct_title());
        // String concatenation puts the currency text straight after the price with nothing
        // inserted between them. A price of 1500 shows as 1500 followed by that text.
        holder.tvTheProductsPrice.setText(theProducts.getProduct_price() + MainActivity.APPLICATION_CURRENCY);
        // Captures this row's product, so a recycled holder reports the product it currently
        // shows.
        holder.itemView.setOnClickListener(v -> onTheProductsClickListener.onTheProductsClick(theProducts));
    }

    @Override
    public int getItemCount() {
        return theProductsList.size();
    }

    static class ViewHolderTheProducts extends RecyclerView.ViewHolder {
        ImageView ivTheProductsImage;
        TextView displayName;
        TextView tvTheProductsPrice;

        ViewHolderTheProducts(View itemView) {
            super(itemView);
            ivTheProductsImage = itemView.findViewById(R.id.ivTheProductsImage);
            displayName = itemView.findViewById(R.id.displayName);
            tvTheProductsPrice = itemView.findViewById(R.id.tvTheProductsPrice);
        }
    }
}
