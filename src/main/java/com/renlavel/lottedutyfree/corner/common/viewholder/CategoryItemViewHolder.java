/*
 * Shows one category entry in a RecyclerView list. newInstance inflates the item layout, and the
 * constructor looks up its image and title views. bindView sets the title and, based on the
 * selected flag, loads either the selected or the plain image URL through Glide into a per-holder
 * target, switching the title between bold dark and normal grey text.
 */
package com.renlavel.lottedutyfree.corner.common.viewholder;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.GlideRequests;

public class CategoryItemViewHolder extends RecyclerView.ViewHolder {

    public TextView title;
    public ImageView image;

    public CategoryItemViewHolder( View itemView) {
        super(itemView);
        this.image = itemView.findViewById(R.id.image);
        this.title = itemView.findViewById(R.id.title);
    }

    public static CategoryItemViewHolder newInstance(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.corner_category_item, parent, false);
        return new CategoryItemViewHolder(v);
    }

    /**
     * Both branches set typeface and colour, so a recycled holder never keeps the previous row's
     * selected style.
     */
    public void bindView(GlideRequests glide, boolean selected, String title,
                         String selectedImage, String imageUrl) {

        this.title.setText(title);
        if (selected) {
            glide
                    .load(selectedImage)
                    .into(imageTarget);
            this.title.setTypeface(null, Typeface.BOLD);
            this.title.setTextColor(0xFF333333);
        } else {
            glide
                    .load(imageUrl)
                    .into(imageTarget);
            this.title.setTypeface(null, Typeface.NORMAL);
            this.title.setTextColor(0xFF666666);
        }

    }

    /**
     * Each holder reuses one target, so every load for this row delivers its drawable to the same
     * image view.
     */
    SimpleTarget<Drawable> imageTarget = new SimpleTarget<Drawable>() {
        @Override
        public void onLoadFailed(Drawable errorDrawable) {
            // Clearing on failure stops a recycled row from showing an earlier item's image.
            image.setImageDrawable(null);
        }

        @Override
        public void onResourceReady( Drawable resource,  Transition<? super Drawable> transition) {
            image.setImageDrawable(resource);
        }
    };

}
