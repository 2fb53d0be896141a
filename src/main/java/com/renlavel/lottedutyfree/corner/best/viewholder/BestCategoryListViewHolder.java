/*
 * Inflates the best-category row layout and, in its postCategorySelected override, reports the
 * chosen category on the default EventBus as a CategoryHolder, so whatever subscribes to that
 * event type reacts to a pick from this row.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.corner.common.viewholder.CategoryViewHolder;
import filter.adapter.TabFilterAdapter.CategoryHolder;

import org.greenrobot.eventbus.EventBus;

public class BestCategoryListViewHolder extends CategoryViewHolder {
    public static BestCategoryListViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_category, parent, false);

        return new BestCategoryListViewHolder(v);
    }

    public BestCategoryListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void postCategorySelected(int index, Category category) {
        // The index argument is dropped, so subscribers receive only the category.
        EventBus.getDefault().post(new CategoryHolder(category));
    }
}
