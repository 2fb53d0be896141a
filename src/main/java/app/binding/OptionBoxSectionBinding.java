/*
 * Binds the option box footer layout: four text views and a container, plus two included layouts.
 * bind checks the plain views in field order. It then hands the included quantity stepper to
 * OptionBoxQtyBinding.bind and the included button layout to OptionButtonBinding.bind, building
 * one object that reaches the whole footer subtree. OptionBoxBinding calls this bind on its
 * include, so any failure here aborts the whole option box binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.OptionBoxQtyBinding;
import app.res.R;
import binding.OptionButtonBinding;

/**
 * The option box footer: total title and amounts (title, primaryText, secondaryText, tertiaryText), the estimated price link (content), the package quantity stepper and the buttons (header).
 */
public final class OptionBoxSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final OptionBoxQtyBinding packageQtyBinding;

  /**
   * A binding object for an included layout, built by OptionButtonBinding.bind on the view with id
   * header.
   */
  @NonNull
  public final OptionButtonBinding header;

  private OptionBoxSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText, @NonNull LinearLayout content, @NonNull OptionBoxQtyBinding packageQtyBinding, @NonNull OptionButtonBinding header) {
    this.rootView = rootView;
    this.title = title;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.content = content;
    this.packageQtyBinding = packageQtyBinding;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBoxSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached footer with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBoxSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned root as the footer itself; a true flag needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.option_box_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBoxSectionBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      // Four text lookups come first, so with title and tertiaryText both absent the message names
      // title.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.packageQtyBinding;
      View packageQtyBindingView = ViewBindings.findChildViewById(rootView, id);
      if (packageQtyBindingView == null) {
        break missingId;
      }
      // Runs the stepper's three lookups under the included view; a missing one throws from
      // OptionBoxQtyBinding.bind with that id.
      OptionBoxQtyBinding packageQtyBinding = OptionBoxQtyBinding.bind(packageQtyBindingView);

      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Last of the nested binds. Because it runs after the stepper, a footer missing both
      // includes reports packageQtyBinding.
      OptionButtonBinding header = OptionButtonBinding.bind(headerView);

      // Argument order must match the constructor. The four TextViews are interchangeable by type,
      // so a swap would compile but misroute text.
      return new OptionBoxSectionBinding((LinearLayout) rootView, title, primaryText, secondaryText, tertiaryText, content, packageQtyBinding, header);
    }
    // Reached only through a break from one of the seven lookups above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
