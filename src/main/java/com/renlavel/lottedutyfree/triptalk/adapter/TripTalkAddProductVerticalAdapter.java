package com.renlavel.lottedutyfree.triptalk.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.search.model.SearchProduct;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseItem;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkColloctEmptyViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkAddProductVerticalViewHolder;

import java.util.ArrayList;

/**
 * Search result list of the trip talk product picker: product rows (type 106) whose add area hands
 * the product to the select listener, and the empty row (type 116) shown when a search finds
 * nothing, whose holder gives the search-empty message inside this screen. The list has no sticky
 * headers.
 */
public class TripTalkAddProductVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaders {

    public interface ProductSelectListener {
        void onProductSelected(SearchProduct row);
    }

    private final GlideRequests glideRequestManager;

    private final ArrayList<SearchResultBaseItem> items = new ArrayList<>();

    private String baseImgUrl;

    /**
     * The search page URL of the current keyword, handed to the rows as their return URL.
     */
    private String keyword;

    private ProductSelectListener selectListener;

    public TripTalkAddProductVerticalAdapter(GlideRequests glideRequestManager, String keyword) {
        this.glideRequestManager = glideRequestManager;
        this.keyword = keyword;

        // As in the search result list, a missing home info falls back to a fixed base image URL.
        try {
            baseImgUrl = HomeInfoManager.getInstance().getHomeInfo().getDispImgBaseUrl();
        } catch (Exception e) {
            baseImgUrl = "http://static.shop.example";
        }
    }

    public void setSelectListener(ProductSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Appends without notifying; the caller refreshes the adapter.
     */
    public void appendItem(SearchResultBaseItem item) {
        items.add(item);
    }

    public void addItem(SearchResultBaseItem item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Empties the list without notifying.
     */
    public void clearItems() {
        items.clear();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 116) {
            return TripTalkColloctEmptyViewHolder.create(parent);
        }
        return TripTalkAddProductVerticalViewHolder.createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TripTalkAddProductVerticalViewHolder) {
            TripTalkAddProductVerticalViewHolder viewHolder = (TripTalkAddProductVerticalViewHolder) holder;
            viewHolder.setRequestManager(glideRequestManager);
            viewHolder.setImageBaseUrl(baseImgUrl);
            viewHolder.setReturnUrl(keyword);
            viewHolder.setItemClickListener(selectListener);
            viewHolder.bind((SearchProduct) items.get(position).getData());
        } else if (holder instanceof TripTalkColloctEmptyViewHolder) {
            ((TripTalkColloctEmptyViewHolder) holder).bindData(null, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean isStickyHeader(int position) {
        return false;
    }
}
