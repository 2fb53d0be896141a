/*
 * Holder for the brand divider row: it inflates a fixed divider layout and binds nothing, so the
 * row looks the same whatever data or item it receives.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerItemViewHolder;

public class BestBrandDividerViewHolder extends CornerItemViewHolder<Best> {

    private static final String TAG = BestBrandDividerViewHolder.class.getSimpleName();

    public BestBrandDividerViewHolder(View itemView) {
        super(itemView);
    }

    public static CornerItemViewHolder<Best> newInstance(ViewGroup parent) {
        // Inflated with attachToRoot false, because RecyclerView adds the view to the parent
        // itself; passing parent still lets the layout's root get its layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_brand_best_divider, parent, false);
        return new BestBrandDividerViewHolder(view);
    }

    @Override
    public void bindView(Best data, CornerItem item) {
    }
}
