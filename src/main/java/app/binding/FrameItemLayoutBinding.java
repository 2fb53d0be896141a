/*
 * Wraps an inflated item layout whose root is a ConstraintLayout and exposes its icon, frame
 * container, divider and label as final fields. inflate builds the view tree and passes it to
 * bind, which looks up each child by ID in a fixed order and throws on the first one that is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import res.ResourceLayouts;

public final class FrameItemLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView iconImage;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final View dividerView;

	@NonNull
	public final TextView labelText;

	private FrameItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage,
	                               @NonNull FrameLayout frameLayout, @NonNull View dividerView, @NonNull TextView labelText) {
		this.rootView = rootView;
		this.iconImage = iconImage;
		this.frameLayout = frameLayout;
		this.dividerView = dividerView;
		this.labelText = labelText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds
	 * the view itself when asked, so attachToParent true needs a non-null parent. The result
	 * always goes through bind, so a layout missing any required child fails here too.
	 */
	@NonNull
	public static FrameItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(ResourceLayouts.frameItemLayout, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}

	@NonNull
	public static FrameItemLayoutBinding bind(@NonNull View view) {
		// id always holds the ID most recently looked up. If the icon and container are found but
		// the divider is not, id is ResourceIds.divider when control falls through to the throw.
		int id;
		id = ResourceIds.frameIcon;
		ImageView iconImage = ViewBindings.findChildViewById(view, id);
		if (iconImage != null) {
			id = ResourceIds.frameContainer;
			FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
			if (frameLayout != null) {
				id = ResourceIds.divider;
				View dividerView = ViewBindings.findChildViewById(view, id);
				if (dividerView != null) {
					id = ResourceIds.frameLabel;
					TextView labelText = ViewBindings.findChildViewById(view, id);
					if (labelText != null) {
						// The root is cast only after all four children are found.
						return new FrameItemLayoutBinding((ConstraintLayout) view, iconImage, frameLayout, dividerView,
								labelText);
					}
				}
			}
		}
		// Reached only when a lookup returned null; the message carries that ID's resource name.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
