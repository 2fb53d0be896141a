/*
 * Wraps an inflated R.layout.core_item_row root in a ViewBinding without looking up any child
 * view, so bind accepts any view as is and no cast or missing-view check can fail.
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
 * Binding for the row included in the profile and option headers; only its root is read.
 */
public final class ItemRowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemRowBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the binding always holds the row
    // root, never the parent. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.core_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowBinding bind(@NonNull View rootView) {
    return new ItemRowBinding(rootView);
  }
}
