/*
 * Feeds a RecyclerView with suggested products, an empty-result row or a closing bottom-margin
 * row. setItems rebuilds the row list, and getItemViewType reads each row's own type.
 * onCreateViewHolder picks a holder class by that type, and onBindViewHolder hands the Glide
 * request manager given at construction to the holders that load images before binding them.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search.product;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkSgstPrdList;
import com.renlavel.lottedutyfree.triptalk.data.sub.ListViewType;
import com.renlavel.lottedutyfree.triptalk.data.sub.TriptalkEmpty;
import com.renlavel.lottedutyfree.triptalk.data.sub.TriptalkEmptyBottom;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.search.TripTalkSearchEmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TripTalkSearchProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Rows actually shown; once setItems has run it holds at least one row.
	 */
	private ArrayList<ListViewType> items = new ArrayList<>();
	private final GlideRequests requestManager;

	public TripTalkSearchProductAdapter(GlideRequests requestManager) {
		this.requestManager = requestManager;
	}

	/**
	 * Replaces all rows. A null or empty list gives a single empty row, while, for example, three
	 * products give four rows, the last being the bottom-margin row.
	 */
	public void setItems(List<EvtTripTalkSgstPrdList> items) {
		this.items.clear();
		if (items == null || items.isEmpty()) {
			this.items.add(new TriptalkEmpty());
		} else {
			this.items.addAll(items);
			this.items.add(new TriptalkEmptyBottom());
		}
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).getItemViewType();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof TripTalkSearchProductDefaultViewHolder) {
			TripTalkSearchProductDefaultViewHolder viewHolder = (TripTalkSearchProductDefaultViewHolder) holder;
			// bindData loads images through requestManager, so the manager is handed over before
			// binding.
			viewHolder.setRequestManager(requestManager);
			viewHolder.bindData(items.get(position), position);
		} else if (holder instanceof TripTalkSearchEmptyViewHolder) {
			TripTalkSearchEmptyViewHolder viewHolder = (TripTalkSearchEmptyViewHolder) holder;
			// The empty row carries no data, so null is passed.
			viewHolder.bindData(null, position);
		} else if (holder instanceof TripTalkBottomMarginViewHolder) {
			TripTalkBottomMarginViewHolder viewHolder = (TripTalkBottomMarginViewHolder) holder;
			viewHolder.setImageManager(requestManager);
			viewHolder.bindData(null, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// 1107: product item, 116: empty result, anything else: bottom margin
		switch (viewType) {
		case 1107: {
			return TripTalkSearchProductDefaultViewHolder.create(parent);
		}
		case 116: {
			return TripTalkSearchEmptyViewHolder.create(parent);
		}
		default:{
			return TripTalkBottomMarginViewHolder.create(parent);
		}

		}
	}
}
