/*
 * Binds a list of TheCategories to rows showing an image, a title and an optional highlight. Three
 * setters feed it independently: setData gives the rows, setLocalImages gives a map from image
 * link to cached file path, and setSelectedCategoryId picks the row to tint. Each setter rebinds
 * every row, so they can arrive in any order, and a row drawn before its path is known is redrawn
 * when the map arrives. A tap passes the row's category to the listener given at construction.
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
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCategories;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Categories with the cached file of their image (the logo while there is none) and title; the
 * selected one is tinted.
 */
public class AdapterRecyclerTheCategories extends RecyclerView.Adapter<AdapterRecyclerTheCategories.ViewHolderTheCategories> {

    public interface OnTheCategoriesClickListener {
        void onTheCategoriesClick(TheCategories theCategories);
    }

    private Context context;
    private List<TheCategories> theCategoriesList = new ArrayList<>();
    /**
     * Looked up with a category's image link, and its values go straight to Glide as the load
     * source. It stays empty until setLocalImages runs, so every row shows the logo until then.
     */
    private HashMap<String, String> localImagesPaths = new HashMap<>();
    /**
     * An int that starts at 0, so before any selection is set, only a category whose id is 0 is
     * tinted.
     */
    private int selectedCategoryId;
    private OnTheCategoriesClickListener onTheCategoriesClickListener;

    public AdapterRecyclerTheCategories(Context context, OnTheCategoriesClickListener onTheCategoriesClickListener) {
        this.context = context;
        this.onTheCategoriesClickListener = onTheCategoriesClickListener;
    }

    public void setData(List<TheCategories> theCategoriesList) {
        this.theCategoriesList = theCategoriesList;
        notifyDataSetChanged();
    }

    /**
     * Swaps in a map built from this list alone and does not merge it with earlier entries. A link
     * missing from the new list therefore falls back to the logo.
     */
    public void setLocalImages(List<LocalImage> localImages) {
        localImagesPaths = LocalImage.getPathsByLink(localImages);
        notifyDataSetChanged();
    }

    /**
     * Only one id is kept, so selecting a new category removes the tint from the old one on the
     * full rebind that follows.
     */
    public void setSelectedCategoryId(int selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderTheCategories onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_categories, parent, false);
        return new ViewHolderTheCategories(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheCategories holder, int position) {
        TheCategories theCategories = theCategoriesList.get(position);
        // A link with no entry gives a null path. Glide then shows the app logo set through
        // error(), and it does the same when the file cannot be loaded.
        Glide.with(context)
                .load(localImagesPaths.get(theCategories.getImage_link()))
                .error(R.drawable.app_logo)
                .into(holder.ivTheCategoriesIcon);
        holder.tvTheCategoriesName.setText(theCategories.getCategory_title());
        // Both branches set a color, so a recycled view that was tinted for an earlier row goes
        // back to transparent.
        holder.itemView.setBackgroundColor(context.getResources().getColor(
                theCategories.getCategory_id() == selectedCategoryId ? R.color.colorPurpleTransparent : R.color.completelyTransparent));
        // The lambda captures this row's category, so rebinding a recycled holder also replaces
        // which category its tap reports.
        holder.itemView.setOnClickListener(v -> onTheCategoriesClickListener.onTheCategoriesClick(theCategories));
    }

    @Override
    public int getItemCount() {
        return theCategoriesList.size();
    }

    static class ViewHolderTheCategories extends RecyclerView.ViewHolder {
        ImageView ivTheCategoriesIcon;
        TextView tvTheCategoriesName;

        ViewHolderTheCategories(View itemView) {
            super(itemView);
            ivTheCategoriesIcon = itemView.findViewById(R.id.ivTheCategoriesIcon);
            tvTheCategoriesName = itemView.findViewById(R.id.tvTheCategoriesName);
        }
    }
}
