/*
 * Wraps one inflated option row so callers reach its image, colour chip and name text as typed
 * fields instead of repeating view lookups. Either inflate overload builds the view tree and
 * passes its root to bind, which looks up the three children in a fixed order. bind then either
 * returns a binding holding all of them or throws, naming the first id it could not find. After
 * construction the binding only hands out the views it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.option list item, one row of the product option lists (option image or colour chip and the option name).
 */
public final class OptionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView optionImage;

  @NonNull
  public final View colorChip;

  @NonNull
  public final TextView optionText;

  private OptionListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView optionImage, @NonNull View colorChip, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionImage = optionImage;
    this.colorChip = colorChip;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view; a non-null parent only supplies layout
    // parameters, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.option_list_item, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent makes this call throw NullPointerException, so a
      // parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionListItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.optionImage;
      ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.colorChip;
      View colorChip = ViewBindings.findChildViewById(rootView, id);
      if (colorChip == null) {
        break missingId;
      }

      id = R.id.optionText;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // for example one inflated from another layout.
      return new OptionListItemBinding((LinearLayout) rootView, optionImage, colorChip, optionText);
    }
    // Reached only through a break. If colorChip is missing, id still holds R.id.colorChip,
    // optionText was never looked up, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
