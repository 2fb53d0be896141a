/*
 * Wraps the core_included layout and exposes only its root; bind stores whatever View it receives
 * and performs no lookups and no cast, so any view type is accepted.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.R;

/**
 * Binding for the expandable part included in the product detail screen; only its root is read.
 */
public final class IncludedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private IncludedBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only lends layout params here; the addView below attaches the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.core_included, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedBinding bind(@NonNull View rootView) {
    return new IncludedBinding(rootView);
  }
}
