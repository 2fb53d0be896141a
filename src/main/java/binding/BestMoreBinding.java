/*
 * Gives typed access to the views of the best-more layout: two TopFabLayout children and a list.
 * inflate inflates the layout and hands the root to bind, which looks up fabLayout, recyclerView
 * and topFab in that order. It either returns a binding with all three or throws naming the first
 * missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.TopFabLayout;

/**
 * Holds the views of R.layout.best_more.
 */
public final class BestMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopFabLayout fabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second TopFabLayout, distinct from fabLayout; each is found by its own id.
   */
  @NonNull
  public final TopFabLayout topFab;

  private BestMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TopFabLayout fabLayout, @NonNull RecyclerView recyclerView, @NonNull TopFabLayout topFab) {
    this.rootView = rootView;
    this.fabLayout = fabLayout;
    this.recyclerView = recyclerView;
    this.topFab = topFab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BestMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand below rather than by the inflater; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.best_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestMoreBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fabLayout;
      TopFabLayout fabLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topFab;
      TopFabLayout topFab = ViewBindings.findChildViewById(rootView, id);
      if (topFab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new BestMoreBinding((ConstraintLayout) rootView, fabLayout, recyclerView, topFab);
    }
    // Only a break reaches here, with id set to the view that was not found, e.g. R.id.topFab when
    // only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
