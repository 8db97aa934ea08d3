/*
 * Feeds a slider with one page per LocalImage. Each page is drawn by Glide from the image's stored
 * file path. A tap writes that LocalImage to Paper's default book under "SelectedImage" and then
 * starts ImageViewActivity. The list passed at construction or through setData is the only state,
 * and its size sets the number of pages.
 */
package com.caldatro.sheikhsoukgallery.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caldatro.kazitakmaakshhabisyria.R;
import com.caldatro.sheikhsoukgallery.Models.Entities.LocalImage;
import com.caldatro.sheikhsoukgallery.Views.Activities.ImageViewActivity;
import com.smarteist.autoimageslider.SliderViewAdapter;

import io.paperdb.Paper;

import java.util.List;

/**
 * Slides of a product's cached images. A tap keeps the image in Paper as "SelectedImage" and opens
 * it full screen.
 */
public class AdapterAutoImageSlider extends SliderViewAdapter<AdapterAutoImageSlider.ViewHolderSlide> {

    private Context context;
    private List<LocalImage> localImageList;

    public AdapterAutoImageSlider(Context context, List<LocalImage> localImageList) {
        this.context = context;
        this.localImageList = localImageList;
    }

    /**
     * Keeps the given list reference without copying it and rebinds every page. A null list would
     * make getCount throw on its next call.
     */
    public void setData(List<LocalImage> localImageList) {
        this.localImageList = localImageList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return localImageList.size();
    }

    @Override
    public ViewHolderSlide onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_layout_item_the_products_image_slider, parent, false);
        return new ViewHolderSlide(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderSlide viewHolder, int position) {
        // The position comes from the slider and must be below getCount, so it indexes the current
        // list directly.
        LocalImage localImage = localImageList.get(position);
        Glide.with(context)
                .load(localImage.getLocal_storage_file_path())
                .into(viewHolder.ivTheProductsImage);

        // The listener is set again on every bind and captures this page's LocalImage, so a
        // recycled holder never opens the image of an earlier page. The Paper write comes before
        // startActivity, so the key already holds the tapped image when the new screen starts.
        viewHolder.itemView.setOnClickListener(v -> {
            Paper.book().write("SelectedImage", localImage);
            context.startActivity(new Intent(context, ImageViewActivity.class));
        });
    }

    static class ViewHolderSlide extends SliderViewAdapter.ViewHolder {
        ImageView ivTheProductsImage;

        ViewHolderSlide(View itemView) {
            super(itemView);
            ivTheProductsImage = itemView.findViewById(R.id.ivTheProductsImage);
        }
    }
}
