package com.renlavel.lottedutyfree.triptalk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseItem;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkAddProductHorizontalViewHolder;

import java.util.ArrayList;

/**
 * Strip of the products chosen in the trip talk product picker. A tap on a thumbnail reports its
 * position to the listener, which asks before removing it.
 */
public class TripTalkAddProductHorizontalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final GlideRequests glideRequestManager;

    private final ArrayList<SearchResultBaseItem> items = new ArrayList<>();

    private String baseImgUrl;

    /**
     * The search page URL of the current keyword, handed to the cells as their return URL.
     */
    private String keyword;

    private OnItemClickListener listener;

    public TripTalkAddProductHorizontalAdapter(GlideRequests glideRequestManager, String keyword) {
        this.glideRequestManager = glideRequestManager;
        this.keyword = keyword;

        // As in the search result list, a missing home info falls back to a fixed base image URL.
        try {
            baseImgUrl = HomeInfoManager.getInstance().getHomeInfo().getDispImgBaseUrl();
        } catch (Exception e) {
            baseImgUrl = "http://static.shop.example";
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setItems(ArrayList<SearchResultBaseItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItem(SearchResultBaseItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The later cells move up one place, so their positions are rebound.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, items.size() - position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return TripTalkAddProductHorizontalViewHolder.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TripTalkAddProductHorizontalViewHolder viewHolder = (TripTalkAddProductHorizontalViewHolder) holder;
        viewHolder.setRequestManager(glideRequestManager);
        viewHolder.setImageBaseUrl(baseImgUrl);
        viewHolder.setReturnUrl(keyword);
        viewHolder.setItemClickListener(listener);
        viewHolder.bind((SearchProduct) items.get(position).getData());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
