/*
 * Provides the Q&A list's load-more row by inflating product_detail_qna_load_more and supplying
 * the event that the base class's getEvent asks for.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.event.LoadMore;
import com.renlavel.lottedutyfree.productdetail.event.QnaLoadMoreEvent;

public class PrdQnaLoadMoreViewHolder extends PrdBaseLoadMoreViewHolder {
	public PrdQnaLoadMoreViewHolder(View itemView) {
		super(itemView);
	}

	@Override
	public LoadMore getEvent() {
		return new QnaLoadMoreEvent(isLoadMore);
	}

	public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_qna_load_more, parent, false);
		return new PrdQnaLoadMoreViewHolder(view);
	}


}
