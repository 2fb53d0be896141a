/*
 * Wraps the event search hashtag item layout around its ConstraintLayout root alone, with no child
 * view lookups in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

/**
 * Holds the views of R.layout.viewholder_event_search_hashtag_item.
 */
public final class ViewholderEventSearchHashtagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewholderEventSearchHashtagItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderEventSearchHashtagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderEventSearchHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the new root; the root is added to the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_event_search_hashtag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderEventSearchHashtagItemBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this guard makes a null argument throw with the
    // message "rootView" instead of yielding a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ViewholderEventSearchHashtagItemBinding((ConstraintLayout) rootView);
  }
}
