/*
 * Binds a list of TheCompanies to rows showing an image, a title and an address, and reports taps
 * to the listener given at construction. Two setters feed it independently: setData gives the rows
 * and setLocalImages gives a map from image link to cached file path. Each setter rebinds every
 * row, so rows drawn before the map arrives show the logo and are redrawn once it does.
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
import com.caldatro.sheikhsoukgallery.Models.Entities.TheCompanies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Companies with the cached file of their image (the logo while there is none), title and address.
 */
public class AdapterRecyclerTheCompanies extends RecyclerView.Adapter<AdapterRecyclerTheCompanies.ViewHolderTheCompanies> {

    public interface OnTheCompaniesClickListener {
        void onTheCompaniesClick(TheCompanies theCompanies);
    }

    private Context context;
    private List<TheCompanies> theCompaniesList = new ArrayList<>();
    /**
     * Looked up with a company's image link, and its values are the file paths Glide loads. It
     * stays empty until setLocalImages is called.
     */
    private HashMap<String, String> localImagesPaths = new HashMap<>();
    private OnTheCompaniesClickListener onTheCompaniesClickListener;

    public AdapterRecyclerTheCompanies(Context context, OnTheCompaniesClickListener onTheCompaniesClickListener) {
        this.context = context;
        this.onTheCompaniesClickListener = onTheCompaniesClickListener;
    }

    /**
     * Keeps the list reference as passed. A null list would make getItemCount throw.
     */
    public void setData(List<TheCompanies> theCompaniesList) {
        this.theCompaniesList = theCompaniesList;
        notifyDataSetChanged();
    }

    /**
     * Replaces the map with one built from this list only, without merging in earlier entries.
     */
    public void setLocalImages(List<LocalImage> localImages) {
        localImagesPaths = LocalImage.getPathsByLink(localImages);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolderTheCompanies onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_companies, parent, false);
        return new ViewHolderTheCompanies(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTheCompanies holder, int position) {
        TheCompanies theCompanies = theCompaniesList.get(position);
        // A link with no cached path yields null, which Glide turns into the app logo through
        // error(). A path whose file fails to load shows the logo too.
        Glide.with(context)
                .load(localImagesPaths.get(theCompanies.getImage_link()))
                .error(R.drawable.app_logo)
                .into(holder.ivTheCompaniesIcon);
        holder.tvTheCompaniesTitle.setText(theCompanies.getCompany_title());
        // The address is written on every bind, so a recycled row never keeps an earlier company's
        // text.
        holder.tvTheCompaniesAddress.setText(theCompanies.getCompany_address());
        // Captures this row's company, so a recycled holder reports the company it currently
        // shows.
        holder.itemView.setOnClickListener(v -> onTheCompaniesClickListener.onTheCompaniesClick(theCompanies));
    }

    @Override
    public int getItemCount() {
        return theCompaniesList.size();
    }

    static class ViewHolderTheCompanies extends RecyclerView.ViewHolder {
        ImageView ivTheCompaniesIcon;
        TextView tvTheCompaniesTitle;
        TextView tvTheCompaniesAddress;

        ViewHolderTheCompanies(View itemView) {
            super(itemView);
            ivTheCompaniesIcon = itemView.findViewById(R.id.ivTheCompaniesIcon);
            tvTheCompaniesTitle = itemView.findViewById(R.id.tvTheCompaniesTitle);
            tvTheCompaniesAddress = itemView.findViewById(R.id.tvTheCompaniesAddress);
        }
    }
}
