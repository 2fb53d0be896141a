/*
 * Connects the empty-state holder's three annotated fields to views in its layout and clears them
 * on unbind; ButterKnife.bind finds this class through the holder name plus the _ViewBinding
 * suffix.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkNotiEmptyViewHolder_ViewBinding implements Unbinder {
	private TripTalkNotiEmptyViewHolder holder;

	public TripTalkNotiEmptyViewHolder_ViewBinding(TripTalkNotiEmptyViewHolder holder, View view) {
		this.holder = holder;

		// Each lookup throws if the id is missing from the layout or the view is of another type.
		holder.imageNotiIcon = Utils.findRequiredViewAsType(view, R.id.image_noti_icon, "field 'imageNotiIcon'", ImageView.class);
		holder.textEmpty = Utils.findRequiredViewAsType(view, R.id.text_empty, "field 'textEmpty'", TextView.class);
		holder.constraintRoot = Utils.findRequiredViewAsType(view, R.id.constraint_root, "field 'constraintRoot'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		TripTalkNotiEmptyViewHolder holder = this.holder;
		// Unbinding twice throws; the holder reference is cleared first so the second call reaches
		// this check.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.imageNotiIcon = null;
		holder.textEmpty = null;
		holder.constraintRoot = null;
    }
}
