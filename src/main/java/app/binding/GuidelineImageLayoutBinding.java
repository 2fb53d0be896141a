/*
 * Binds an already-inflated layout whose root ConstraintLayout also serves as the container field,
 * and exposes two guidelines, a ShapeableImageView, an inner content ConstraintLayout and three
 * text views. Only bind is offered, so callers inflate the layout themselves and then call it. The
 * lookups run in a fixed order and stop at the first missing child.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;

public final class GuidelineImageLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final Guideline topGuideline;

	@NonNull
	public final Guideline bottomGuideline;

	@NonNull
	public final ShapeableImageView shapeImage;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView descriptionText;

	private GuidelineImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
	                                    @NonNull Guideline topGuideline, @NonNull Guideline bottomGuideline, @NonNull ShapeableImageView shapeImage,
	                                    @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText, @NonNull TextView subtitleText,
	                                    @NonNull TextView descriptionText) {
		this.rootView = rootView;
		this.container = container;
		this.topGuideline = topGuideline;
		this.bottomGuideline = bottomGuideline;
		this.shapeImage = shapeImage;
		this.contentLayout = contentLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.descriptionText = descriptionText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static GuidelineImageLayoutBinding bind(@NonNull View view) {
		// The root is cast before any lookup, so a root of the wrong type throws
		// ClassCastException even when every child exists.
		ConstraintLayout container = (ConstraintLayout) view;

		// id tracks the last ID searched. A null result skips every later lookup nested below it,
		// leaving id naming the missing view for the message at the end.
		int id;
		id = ResourceIds.topGuideline;
		Guideline topGuideline = ViewBindings.findChildViewById(view, id);
		if (topGuideline != null) {
			id = ResourceIds.bottomGuideline;
			Guideline bottomGuideline = ViewBindings.findChildViewById(view, id);
			if (bottomGuideline != null) {
				id = ResourceIds.shapeImage;
				ShapeableImageView shapeImage = ViewBindings.findChildViewById(view, id);
				if (shapeImage != null) {
					id = ResourceIds.guidelineContent;
					ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
					if (contentLayout != null) {
						id = ResourceIds.guidelineTitle;
						TextView titleText = ViewBindings.findChildViewById(view, id);
						if (titleText != null) {
							id = ResourceIds.guidelineSubtitle;
							TextView subtitleText = ViewBindings.findChildViewById(view, id);
							if (subtitleText != null) {
								id = ResourceIds.guidelineDescription;
								TextView descriptionText = ViewBindings.findChildViewById(view, id);
								if (descriptionText != null) {
									// The same root instance is passed as both rootView and
									// container, so getRoot() and the container field refer to one
									// view.
									return new GuidelineImageLayoutBinding(container, container, topGuideline,
											bottomGuideline, shapeImage, contentLayout, titleText, subtitleText, descriptionText);
								}
							}
						}
					}
				}
			}
		}
		// Reached only after a failed lookup. For example, if the shape image is missing, id is
		// ResourceIds.shapeImage and that resource's name ends the message.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
