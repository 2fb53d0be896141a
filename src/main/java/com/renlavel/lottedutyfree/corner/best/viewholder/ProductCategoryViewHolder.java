/*
 * Binds a category row in the best-products list and posts each selection as a
 * ProductCategoryEvent on the default EventBus, so subscribers can react without a reference to
 * the adapter.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.corner.best.event.ProductCategoryEvent;
import com.renlavel.lottedutyfree.corner.common.viewholder.CategoryViewHolder;

import org.greenrobot.eventbus.EventBus;

public class ProductCategoryViewHolder extends CategoryViewHolder {

    public ProductCategoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void postCategorySelected(int position, Category category) {
        // Only the category goes into the event; the position argument is ignored.
        EventBus.getDefault().post(new ProductCategoryEvent(category));
    }

    public static ProductCategoryViewHolder newInstance(ViewGroup parent) {
        // Inflated with attachToRoot false because the list attaches the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_category, parent, false);
        return new ProductCategoryViewHolder(view);
    }
}
