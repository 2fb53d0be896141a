/*
 * Binds the product section layout, which nests two included layouts: a list handled by
 * OptionBoxListBinding and a set of selection rows handled by OptionBoxTripleBinding. bind finds
 * the three plain views first, then each include's root, which it hands to the nested bind, so the
 * whole subtree is checked in one call. OptionBoxBinding calls this bind on its own include, which
 * forms a chain down through OptionBoxTripleBinding to three OptionBoxItemBinding rows.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.OptionBoxListBinding;
import app.binding.OptionBoxTripleBinding;
import app.res.R;

/**
 * The option box product part: product name, package note, selection rows and the list of chosen products.
 */
public final class OptionBoxRowBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout after every lookup, the nested ones included,
   * has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout packageLayout;

  /**
   * Holds a binding object, not a view; the container inside is reached as
   * listContainerBinding.itemContainer.
   */
  @NonNull
  public final OptionBoxListBinding listContainerBinding;

  @NonNull
  public final OptionBoxTripleBinding tripleItemBinding;

  private OptionBoxRowBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentView, @NonNull TextView nameText, @NonNull LinearLayout packageLayout, @NonNull OptionBoxListBinding listContainerBinding, @NonNull OptionBoxTripleBinding tripleItemBinding) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.nameText = nameText;
    this.packageLayout = packageLayout;
    this.listContainerBinding = listContainerBinding;
    this.tripleItemBinding = tripleItemBinding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBoxRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached section with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBoxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned root as this section; addView runs only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.option_box_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBoxRowBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.packageLayout;
      LinearLayout packageLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageLayout == null) {
        break missingId;
      }

      id = R.id.listContainerBinding;
      // Finding the include's root proves the include exists. OptionBoxListBinding.bind then
      // requires its itemContainer and throws with that id if it is absent.
      View listContainerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (listContainerBindingView == null) {
        break missingId;
      }
      OptionBoxListBinding listContainerBinding = OptionBoxListBinding.bind(listContainerBindingView);

      id = R.id.tripleItemBinding;
      View tripleItemBindingView = ViewBindings.findChildViewById(rootView, id);
      if (tripleItemBindingView == null) {
        break missingId;
      }
      // The triple binding in turn binds three item rows, so a missing valueText in any of them
      // throws from deep inside this call.
      OptionBoxTripleBinding tripleItemBinding = OptionBoxTripleBinding.bind(tripleItemBindingView);

      // Reached only when all five lookups and both nested binds have succeeded.
      return new OptionBoxRowBinding((ConstraintLayout) rootView, contentView, nameText, packageLayout, listContainerBinding, tripleItemBinding);
    }
    // Covers only the five ids searched here; failures inside nested binds throw from those
    // methods instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
