/*
 * Binds the recommended products view, a ConstraintLayout root with a RecyclerView for the items
 * and a title TextView. inflate creates the layout and passes its root to bind, the only place
 * where the two children are looked up and checked. A missing child throws a NullPointerException
 * naming its id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.recommended_products_view.
 */
public final class RecommendedProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hotItemRv;

  @NonNull
  public final TextView hotItemTitle;

  private RecommendedProductsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView hotItemRv, @NonNull TextView hotItemTitle) {
    this.rootView = rootView;
    this.hotItemRv = hotItemRv;
    this.hotItemTitle = hotItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root has no layout params until something adds it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommended_products_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedProductsBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hotItemRv;
      // Checked first, so if both children are missing, the error names hotItemRv.
      RecyclerView hotItemRv = ViewBindings.findChildViewById(rootView, id);
      if (hotItemRv == null) {
        break missingId;
      }

      id = R.id.hotItemTitle;
      TextView hotItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotItemTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a ConstraintLayout.
      return new RecommendedProductsBinding((ConstraintLayout) rootView, hotItemRv, hotItemTitle);
    }
    // The resource name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
