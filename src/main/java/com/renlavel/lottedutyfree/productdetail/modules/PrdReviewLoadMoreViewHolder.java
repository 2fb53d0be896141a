/*
 * Load-more row at the end of the review list: newInstance wraps the view returned by the base
 * class's getLayoutView, and getEvent turns the current isLoadMore flag into a
 * ReviewLoadMoreEvent.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.productdetail.event.LoadMore;
import com.renlavel.lottedutyfree.productdetail.event.ReviewLoadMoreEvent;

public class PrdReviewLoadMoreViewHolder extends PrdBaseLoadMoreViewHolder {

    public PrdReviewLoadMoreViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public LoadMore getEvent() {
        // A new event is built on each call, so it carries the flag's value at that moment.
        return new ReviewLoadMoreEvent(isLoadMore);
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = getLayoutView(parent);
        return new PrdReviewLoadMoreViewHolder(view);
    }
}
