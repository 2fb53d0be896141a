/*
 * Provides the load-more row of the recommendation list: createViewHolder inflates its layout, and
 * getClickEvent supplies the delegate used for a click.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.events.LoadMoreDelegate;
import com.renlavel.lottedutyfree.productdetail.events.LoadMoreRowModel;

public class RecommendLoadMoreViewHolder extends PrdBaseLoadMoreViewHolder {

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.product_detail_recommend_load_more, container, false);
        return new RecommendLoadMoreViewHolder(view);
    }

    public RecommendLoadMoreViewHolder(View view) {
        super(view);
    }

    /**
     * The delegate is a new LoadMoreRowModel built from the inherited expanded flag as it stands
     * at the moment of the call.
     */
    @Override
    public LoadMoreDelegate getClickEvent() {
        return new LoadMoreRowModel(expanded);
    }
}
