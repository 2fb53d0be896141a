/*
 * Uses the same row layout as the list variant, but is typed on Best data and announces a selected
 * category on the default EventBus as a CategoryPayload. It therefore reaches the subscribers of
 * that event type, not those of CategoryHolder.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.corner.common.viewholder.CategoryViewHolder;
import com.renlavel.lottedutyfree.corner.best.payload.CategoryPayload;

import org.greenrobot.eventbus.EventBus;

public class BestCategoryViewHolder extends CategoryViewHolder<Best> {
    public static BestCategoryViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_category, parent, false);

        return new BestCategoryViewHolder(v);
    }

    public BestCategoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void postCategorySelected(int index, Category category) {
        // Only the category is wrapped; the index passed in is not sent.
        EventBus.getDefault().post(new CategoryPayload(category));
    }
}
