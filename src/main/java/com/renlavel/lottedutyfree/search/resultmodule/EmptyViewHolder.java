/*
 * Placeholder row for a search with no results: create inflates the empty-result layout without
 * attaching it to the parent, and bind ignores its argument because the layout never changes.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;

public class EmptyViewHolder extends SearchBaseViewHolder {
	public EmptyViewHolder(View view) {
		super(view);
	}

	public static RecyclerView.ViewHolder create(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_empty_layout, parent, false);
		return new EmptyViewHolder(view);
	}

	@Override
	public void bind(Object obj) {
	}

}
