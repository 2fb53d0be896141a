/*
 * Supplies best-review cards to a RecyclerView as a looping strip: setItems swaps the list and
 * refreshes, getItemCount inflates the count, and onBindViewHolder maps each virtual position back
 * to a real review.
 */
package com.renlavel.lottedutyfree.productdetail.modules.review;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.review.PrdAs;

import java.util.ArrayList;

class BestReviewAdapter extends RecyclerView.Adapter<BestReviewViewHolder> {

    private ArrayList<PrdAs> items = new ArrayList<>();

    public BestReviewAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull BestReviewViewHolder holder, int position) {
        // With 3 reviews the count is 3000, so position 1004 binds item 1004 % 3 = 2. An empty
        // list reports zero items, so this never divides by a zero size.
        int adapterPosition = position % items.size();
        holder.bind(items.get(adapterPosition), adapterPosition);
    }

    @NonNull
    @Override
    public BestReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_best_review_item, parent, false);
        return new BestReviewViewHolder(inflate);
    }

    public void setItems(ArrayList<PrdAs> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    // More than one item is repeated so the list can be scrolled as a loop
    @Override
    public int getItemCount() {
        if (items.size() > 1)
            return items.size() * 1000;
        return items.size();
    }
}
