/*
 * One list of products is bound to a holder type chosen once by the constructor's addPage flag,
 * since no per-position view type is given. Binding sets the Glide manager on every row and the
 * click listener only on add-page rows, then binds the product at that position.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkAddPageProductItemViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkDetailProductItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of a post. On the write and edit pages (addPage true) each product is an add-page
 * row that reports taps to the item click listener; on the post itself it is a detail row.
 */
public class TripTalkProductItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private final GlideRequests requestManager;
    private final Context context;
    private final boolean addPage;
    /**
     * The list passed to setItems is held itself, not copied, so outside changes to it appear
     * after the next notify.
     */
    private List<SearchProduct> items = new ArrayList<>();
    private ItemClickListener itemClickListener;

    public TripTalkProductItemAdapter(GlideRequests requestManager, Context context, boolean addPage) {
        this.requestManager = requestManager;
        this.context = context;
        this.addPage = addPage;
    }

    /** Replaces the rows; null shows none. */
    public void setItems(List<SearchProduct> items) {
        this.items = items == null ? new ArrayList<SearchProduct>() : items;
        notifyDataSetChanged();
    }

    /**
     * The listener is read at bind time, so set it before rows are bound; rows already shown keep
     * the listener they were bound with.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // All rows share view type 0, so every holder is of the single kind fixed by addPage.
        return addPage ? TripTalkAddPageProductItemViewHolder.createViewHolder(parent)
                : TripTalkDetailProductItemViewHolder.createViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both holder kinds are bound through this cast, so each must be a
        // SearchResultBaseViewHolder of SearchProduct or binding throws ClassCastException.
        SearchResultBaseViewHolder<SearchProduct> row = (SearchResultBaseViewHolder<SearchProduct>) holder;
        row.setRequestManager(requestManager);
        if (holder instanceof TripTalkAddPageProductItemViewHolder) {
            ((TripTalkAddPageProductItemViewHolder) holder).setItemClickListener(itemClickListener);
        }
        row.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
