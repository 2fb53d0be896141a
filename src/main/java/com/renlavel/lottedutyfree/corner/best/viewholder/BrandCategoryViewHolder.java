package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.corner.best.event.BrandCategoryEvent;
import com.renlavel.lottedutyfree.corner.common.viewholder.CategoryViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * Category picker row for the brand section: it keeps the shared CategoryViewHolder behaviour and
 * overrides only where a selection is sent, posting a BrandCategoryEvent on the default EventBus.
 */
public class BrandCategoryViewHolder extends CategoryViewHolder<Best> {

    public BrandCategoryViewHolder(View itemView) {
        super(itemView);
    }

    public static BrandCategoryViewHolder newInstance(ViewGroup parent) {
        // Inflates the best category layout without attaching it, since RecyclerView attaches the
        // view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_best_category, parent, false);
        return new BrandCategoryViewHolder(itemView);
    }

    @Override
    protected void postCategorySelected(int position, Category cat) {
        // The position argument is dropped; only the Category reaches subscribers.
        EventBus.getDefault().post(new BrandCategoryEvent(cat));
    }
}
