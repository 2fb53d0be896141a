/*
 * Supplies product rows to a RecyclerView from a private copy of the given list, so later changes
 * to the caller's list are not seen. Each row binds its product's option item together with the
 * Glide request manager and the reference key given at construction.
 */
package com.renlavel.lottedutyfree.selverel;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.selverel.model.SelverelProduct;
import com.renlavel.lottedutyfree.selverel.viewholder.SelverelProductViewHolder;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.ArrayList;
import java.util.List;

public class SelverelProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to each row's bind along with the item and the reference key.
     */
    private GlideRequests listener;
    private ArrayList<SelverelProduct> products;
    private String referenceKey;

    public SelverelProductAdapter(@NonNull GlideRequests listener, @NonNull String referenceKey, @NonNull List<SelverelProduct> products) {
        this.listener = listener;
        this.referenceKey = referenceKey;
        this.products = new ArrayList<>(products);
    }

    public SelverelProduct getProduct(int position) {
        return products.get(position);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SelverelProductViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelverelProductViewHolder) {
            SelverelProductViewHolder itemHolder = (SelverelProductViewHolder) holder;
            PrdChocOptItem product = products.get(position).item;
            // Rows whose item is null skip bind and refresh and are hidden.
            if (product != null) {
                // A recycled holder may have been made invisible for an earlier null item, so
                // visibility is set back here.
                itemHolder.itemView.setVisibility(View.VISIBLE);
                itemHolder.bind(product, listener, referenceKey);
                itemHolder.refresh();
            } else {
                // INVISIBLE keeps the empty row's space in the layout, unlike GONE.
                itemHolder.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
