/*
 * Puts a top gap of spacing pixels above each RecyclerView item after the first and leaves every
 * other side at zero.
 */
package com.renlavel.lottedutyfree.triptalk.ui.place;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class TopSpacingDecoration extends RecyclerView.ItemDecoration  {
	private int spacing;

	public TopSpacingDecoration(int spacing) {
		this.spacing = spacing;
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull final RecyclerView.State state) {
		// An item being removed reports NO_POSITION (-1), so like position 0 it gets no gap.
		if (parent.getChildAdapterPosition(view) > 0) {
			outRect.left = 0;
			outRect.right = 0;
			outRect.top = spacing;
			outRect.bottom = 0;
		} else {
			outRect.left = 0;
			outRect.right = 0;
			outRect.top = 0;
			outRect.bottom = 0;
		}
	}
}
