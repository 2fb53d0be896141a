/*
 * Binds a panel layout whose children are never read, so the binding exists only to inflate that
 * layout and hand back its root view.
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
 * Binding for the panel included in the detail screen; only its root is read.
 */
public final class PanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PanelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.core_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding bind(@NonNull View rootView) {
    // No child is looked up and no cast is made, so any view is accepted and bind cannot fail on a
    // missing id.
    return new PanelBinding(rootView);
  }
}
