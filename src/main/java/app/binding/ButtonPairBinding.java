/*
 * Wraps an inflated button-pair layout and keeps typed references to its two buttons, two text
 * views and divider, so callers need no id lookups of their own. Both inflate overloads inflate
 * the layout and hand the view to bind. bind resolves each child by id in a fixed order and stops
 * at the first one it cannot find. getRoot returns the root that was given to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ButtonPairBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final Button firstButton;

  public final Button secondButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  private ButtonPairBinding(ConstraintLayout rootLayout, Button firstButton, Button secondButton,
      TextView titleText, TextView subtitleText, View divider) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ButtonPairBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent. The parent still supplies layout params, and attaching is done separately below.
    var view = inflater.inflate(ResourceIds2.button_pair, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must be non-null.
      root.addView(view);
    }
    return bind(view);
  }

  public static ButtonPairBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    missingId: {
      id = ResourceIds.first_button;
      var firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.second_button;
      var secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.button_pair_title;
      var titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.button_pair_subtitle;
      var subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.button_pair_divider;
      var divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, but only once all
      // five children have been found.
      return new ButtonPairBinding((ConstraintLayout) rootView, firstButton, secondButton,
          titleText, subtitleText, divider);
    }
    // For example, if second_button is absent, the block breaks with id set to second_button and
    // the message carries its full resource name. The later ids are never checked.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
