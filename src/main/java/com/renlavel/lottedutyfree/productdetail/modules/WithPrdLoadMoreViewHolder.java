/*
 * Load-more row for the list of products bought together with this one: newInstance inflates the
 * shared recommend load-more layout, and getEvent wraps the current isLoadMore flag in a
 * WithPrdLoadMoreEvent.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.event.LoadMore;
import com.renlavel.lottedutyfree.productdetail.event.WithPrdLoadMoreEvent;

/**
 * WithPrdLoadMoreViewHolder
 * 상품상세 이 상품과 함께 구매한 상품 Load More ViewHolder
 */
public class WithPrdLoadMoreViewHolder extends PrdBaseLoadMoreViewHolder {

    public WithPrdLoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public LoadMore getEvent() {
        return new WithPrdLoadMoreEvent(isLoadMore);
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Uses the same layout as RankedPrdLoadMoreViewHolder, so the two rows look alike and
        // differ only in the event getEvent returns.
        View view = inflater.inflate(R.layout.product_detail_recommend_load_more, parent, false);
        return new WithPrdLoadMoreViewHolder(view);
    }
}
