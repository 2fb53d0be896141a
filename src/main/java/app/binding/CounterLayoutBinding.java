/*
 * Wraps an already inflated counter layout in typed view references. bind treats the root as the
 * ConstraintLayout itself, looks up three TextView children in a fixed order, and only then builds
 * the binding. When a lookup fails, the labelled block is left early and the resource name of the
 * first missing id goes into a NullPointerException, so a partly filled binding is never returned.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class CounterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, because bind casts the root rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView subText;

  private CounterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView titleText,
      @NonNull TextView countText, @NonNull TextView subText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.countText = countText;
    this.subText = subText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view the block is left with id set to that view's id.
    int id;
    missingId: {
      // findChildViewById only searches inside the root's children, so the root is taken by cast
      // instead. A root of any other type throws ClassCastException before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.counterTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.subText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      return new CounterLayoutBinding((ConstraintLayout) rootView, container, titleText, countText,
          subText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
