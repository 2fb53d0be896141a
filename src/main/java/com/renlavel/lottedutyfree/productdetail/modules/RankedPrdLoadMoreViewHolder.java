/*
 * Load-more row for the ranked product list: newInstance inflates the shared recommend load-more
 * layout, and getEvent wraps the current isLoadMore flag in a RankedPrdLoadMoreEvent.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.event.LoadMore;
import com.renlavel.lottedutyfree.productdetail.event.RankedPrdLoadMoreEvent;

/**
 * RankedPrdLoadMoreViewHolder
 * 상품상세 랭킹 상품 Load More ViewHolder
 */
public class RankedPrdLoadMoreViewHolder extends PrdBaseLoadMoreViewHolder {

    public RankedPrdLoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public LoadMore getEvent() {
        return new RankedPrdLoadMoreEvent(isLoadMore);
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Uses the same layout as WithPrdLoadMoreViewHolder; only the event type returned by
        // getEvent differs.
        View view = inflater.inflate(R.layout.product_detail_recommend_load_more, parent, false);
        return new RankedPrdLoadMoreViewHolder(view);
    }
}
