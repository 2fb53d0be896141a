/*
 * Wraps core_item_header2 and exposes only its root View; bind performs no lookup, no cast and no
 * null check, so it accepts whatever view it is given.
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
 * Binding for the header included in the footer; only its root is read.
 */
public final class ItemHeaderBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemHeaderBinding2(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; the addView below handles attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.core_item_header2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding2 bind(@NonNull View rootView) {
    return new ItemHeaderBinding2(rootView);
  }
}
