/*
 * Binds a layout whose root is a ConstraintLayout containing a nested container, an image, a
 * RecyclerView, and title and subtitle texts. bind finds the five children in order, stops at the
 * first missing one, and otherwise returns a binding holding them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class RecyclerLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	private RecyclerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
	                              @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
	                              @NonNull TextView subtitleText) {
		this.rootView = rootView;
		this.container = container;
		this.imageView = imageView;
		this.recyclerView = recyclerView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RecyclerLayoutBinding bind(@NonNull View view) {
		int id;
		id = ResourceIds.recyclerContainer;
		// Here container is a child found by ID, not the root, unlike the guideline binding where
		// the root fills that role.
		ConstraintLayout container = ViewBindings.findChildViewById(view, id);
		if (container != null) {
			id = ResourceIds.recyclerImage;
			ImageView imageView = ViewBindings.findChildViewById(view, id);
			if (imageView != null) {
				id = ResourceIds.recyclerList;
				RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
				if (recyclerView != null) {
					id = ResourceIds.recyclerTitle;
					TextView titleText = ViewBindings.findChildViewById(view, id);
					if (titleText != null) {
						id = ResourceIds.recyclerSubtitle;
						TextView subtitleText = ViewBindings.findChildViewById(view, id);
						if (subtitleText != null) {
							// The root cast happens only once all five children are found.
							return new RecyclerLayoutBinding((ConstraintLayout) view, container, imageView, recyclerView,
									titleText, subtitleText);
						}
					}
				}
			}
		}
		// id still holds the ID of the failed lookup, for example ResourceIds.recyclerList when
		// the RecyclerView is absent.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
