/*
 * Wraps a layout with no bound children and keeps only its root ConstraintLayout. bind rejects a
 * null view explicitly and casts anything else, so a root of another type throws
 * ClassCastException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyLayoutBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	private RootOnlyLayoutBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static RootOnlyLayoutBinding bind(@NonNull View view) {
		if (view == null) {
			throw new NullPointerException("rootView");
		}
		return new RootOnlyLayoutBinding((ConstraintLayout) view);
	}
}
