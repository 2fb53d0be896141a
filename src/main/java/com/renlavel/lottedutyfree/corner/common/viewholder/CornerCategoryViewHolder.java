/*
 * Shows one category entry in a RecyclerView: an image loaded through Glide and a title whose
 * style marks whether the entry is selected. create inflates corner_category_item and wraps it.
 * bindItem sets the title, picks the selected or unselected URL along with a typeface and colour,
 * and hands the load to imageTarget. imageTarget writes the result into image, or a placeholder
 * drawable when the load fails.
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

public class CornerCategoryViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView title;

    public CornerCategoryViewHolder(View itemView) {
        super(itemView);

        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
    }


    /**
     * There is one target per holder, so every bindItem on a recycled holder loads into the same
     * target, and Glide clears that target's earlier request when it gets a new one.
     */
    SimpleTarget<Drawable> imageTarget = new SimpleTarget<Drawable>() {

        @Override
        public void onLoadFailed(Drawable error) {
            // A failed load shows the no_img03 drawable rather than leaving the previous item's
            // image in place.
            image.setImageDrawable(itemView.getResources().getDrawable(R.drawable.no_img03));
        }

        @Override
        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
            image.setImageDrawable(drawable);
        }
    };

    public static CornerCategoryViewHolder create(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.corner_category_item, parent, false);

        return new CornerCategoryViewHolder(view);
    }

    public void bindItem(GlideRequests glide, boolean isSeleced, String categoryName, String urlSelected, String urlUnselect) {

        title.setText(categoryName);

        // The selected state gets a bold title in 0xFF333333; the unselected state gets a normal
        // title in the lighter 0xFF666666. Both branches set the typeface and colour, so a
        // recycled holder never keeps the other state's style.
        if (isSeleced) { // 선택된 상태
            glide.load(urlSelected).into(imageTarget);
            title.setTypeface(null, Typeface.BOLD);
            title.setTextColor(0xFF333333);

        } else { // 선택 안 된 상태
            glide.load(urlUnselect).into(imageTarget);
            title.setTypeface(null, Typeface.NORMAL);
            title.setTextColor(0xFF666666);
        }

    }


}
