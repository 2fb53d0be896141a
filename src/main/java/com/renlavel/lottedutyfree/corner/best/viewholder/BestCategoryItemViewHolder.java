/*
 * Supplies a list row for a best-products category that reports a selection through the default
 * EventBus rather than to a caller. It inflates its own layout and takes the rest of its behaviour
 * from CategoryViewHolder.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.common.viewholder.CategoryViewHolder;
import com.renlavel.lottedutyfree.corner.model.event.CategoryItemModel;
import com.renlavel.lottedutyfree.model.data.category.CategoryInfo;

import org.greenrobot.eventbus.EventBus;

public class BestCategoryItemViewHolder extends CategoryViewHolder {

    public BestCategoryItemViewHolder(final View itemView) {
        super(itemView);
    }

    public static BestCategoryItemViewHolder newInstance(ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout parameters and the list
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_category, parent, false);
        return new BestCategoryItemViewHolder(view);
    }

    @Override
    protected void postCategorySelected(int position, CategoryInfo categoryInfo) {
        // The position is ignored. Every subscriber on the default bus gets the chosen
        // CategoryInfo, wrapped in a CategoryItemModel.
        EventBus.getDefault().post(new CategoryItemModel(categoryInfo));
    }
}
