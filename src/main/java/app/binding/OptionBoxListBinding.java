/*
 * Binds the list layout and exposes its item container as a typed field. inflate creates the
 * layout and hands it to bind. bind checks that the container exists under the root before
 * wrapping both, and a missing container throws with its resource name. OptionBoxRowBinding calls
 * this bind on its included copy of the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * The option box list of chosen products; cart, package and added-product rows are added to itemContainer.
 */
public final class OptionBoxListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from rootView: ViewBindings.findChildViewById searches the root's children, so the
   * root itself can never satisfy this lookup.
   */
  @NonNull
  public final LinearLayout itemContainer;

  private OptionBoxListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBoxListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBoxListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned root as the list instead of the parent. addView below needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.option_box_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBoxListBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The cast runs only after the container is found, so a missing container is reported before
      // any wrong root type.
      return new OptionBoxListBinding((LinearLayout) rootView, itemContainer);
    }
    // With a single lookup, id here is always R.id.itemContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
