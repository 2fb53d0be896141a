/*
 * Wraps the brand search layout, which exposes no child views, only its root. inflate inflates the
 * layout and passes the root to bind, which just checks and casts it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.brand_search.
 */
public final class BrandSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BrandSearchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent must be non-null when attachToParent is true, since the view is added to it here.
    View root = inflater.inflate(R.layout.brand_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSearchBinding bind(@NonNull View rootView) {
    // With no children to look up, only a null root is rejected; a root of another type fails the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BrandSearchBinding((ConstraintLayout) rootView);
  }
}
