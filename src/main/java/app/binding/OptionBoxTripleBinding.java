/*
 * Binds a layout holding a content LinearLayout and three included rows. Each row is wrapped by
 * OptionBoxItemBinding.bind from a distinct include id. Because every nested bind searches only
 * under its own include, the three rows can share child ids yet still resolve to different views.
 * OptionBoxRowBinding calls this bind on its included copy.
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
import app.binding.OptionBoxItemBinding;
import app.res.R;

/**
 * The option box selection rows: store (first), added products (second) and option (third).
 */
public final class OptionBoxTripleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * All three fields share one binding type and differ only in which include they wrap, so
   * firstItem.valueText and secondItem.valueText are different views.
   */
  @NonNull
  public final OptionBoxItemBinding firstItem;

  @NonNull
  public final OptionBoxItemBinding secondItem;

  @NonNull
  public final OptionBoxItemBinding thirdItem;

  private OptionBoxTripleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout, @NonNull OptionBoxItemBinding firstItem, @NonNull OptionBoxItemBinding secondItem, @NonNull OptionBoxItemBinding thirdItem) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBoxTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached set of rows with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBoxTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned root as this layout; a true flag requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.option_box_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBoxTripleBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.firstItem;
      // Finds the first include's root, then binds inside it. OptionBoxItemBinding.bind searches
      // only under firstItemView, which keeps the valueText lookup from matching the one in
      // another row.
      View firstItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }
      OptionBoxItemBinding firstItem = OptionBoxItemBinding.bind(firstItemView);

      id = R.id.secondItem;
      View secondItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }
      // Same lookup scoped to the second include; a missing valueText here throws from the nested
      // bind, not from this method.
      OptionBoxItemBinding secondItem = OptionBoxItemBinding.bind(secondItemView);

      id = R.id.thirdItem;
      View thirdItemView = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemView == null) {
        break missingId;
      }
      OptionBoxItemBinding thirdItem = OptionBoxItemBinding.bind(thirdItemView);

      // Reached once the container and all three rows are bound; the root must be a LinearLayout.
      return new OptionBoxTripleBinding((LinearLayout) rootView, contentLayout, firstItem, secondItem, thirdItem);
    }
    // Only the four ids searched directly here can appear in this message; missing children of a
    // row are reported by OptionBoxItemBinding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
