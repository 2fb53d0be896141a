/*
 * Binds a small layout of two FrameLayouts with a text view between them. bind looks up
 * headerLayout, captionText and bodyLayout in that order and returns a binding holding all three,
 * or throws naming the first one absent. OptionBoxSectionBinding calls this bind on its included
 * copy, so a failure here surfaces through that class's bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Quantity stepper of the option box: minus (headerLayout), the quantity (captionText) and plus (bodyLayout).
 */
public final class OptionBoxQtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout here, whereas OptionBoxBinding declares a field of the same name as a
   * LinearLayout. The value held is whatever view carries this id under the root passed to this
   * bind.
   */
  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final FrameLayout bodyLayout;

  private OptionBoxQtyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout headerLayout, @NonNull TextView captionText, @NonNull FrameLayout bodyLayout) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.captionText = captionText;
    this.bodyLayout = bodyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBoxQtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached stepper with no parent layout params; attach it yourself later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBoxQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the stepper, and attaches separately only
    // when asked. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.option_box_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBoxQtyBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: if both headerLayout and bodyLayout are absent, the
      // message names headerLayout.
      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      FrameLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      return new OptionBoxQtyBinding((LinearLayout) rootView, headerLayout, captionText, bodyLayout);
    }
    // Only reached through a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
