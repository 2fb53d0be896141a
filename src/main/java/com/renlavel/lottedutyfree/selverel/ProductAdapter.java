/*
 * Adapts a list of SelverelProduct entries to option rows in a RecyclerView. Each bound row shows
 * the product's PrdChocOptItem through OptionItemViewHolder, using the shared image loader and
 * option key, and has its arrow hidden.
 */
package com.renlavel.lottedutyfree.selverel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.selverel.model.SelverelProduct;
import com.renlavel.lottedutyfree.selverel.viewholder.OptionItemViewHolder;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<SelverelProduct> products;
    private String optionKey;
    private ImageRequestManager imageLoader;


    public ProductAdapter(ImageRequestManager imageLoader, String optionKey, List<SelverelProduct> products) {
        this.imageLoader = imageLoader;
        this.optionKey = optionKey;
        // The list is copied, so the rows stay fixed for the adapter's lifetime. A new product
        // list needs a new adapter, which is what SelverelOptionSheet.setProducts builds.
        this.products = new ArrayList<>(products);
    }

    public SelverelProduct getProduct(int index) {
        return products.get(index);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OptionItemViewHolder) {
            // Products with a null item are not bound and their row is hidden.
            PrdChocOptItem optItem = products.get(position).item;
            if (optItem != null) {
                // Visibility is reset because a recycled holder may still be INVISIBLE from an
                // earlier null item.
                holder.itemView.setVisibility(View.VISIBLE);
                ((OptionItemViewHolder) holder).setOption(optItem, imageLoader, optionKey);
                ((OptionItemViewHolder) holder).hideArrow();
            } else {
                // INVISIBLE rather than GONE keeps the row's space in the list.
                holder.itemView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OptionItemViewHolder.newInstance(parent);
    }
}
