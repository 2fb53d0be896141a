/*
 * Wraps an already inflated tree whose ConstraintLayout root holds three required TextViews,
 * field_one to field_three. There is no inflate method, so bind on an existing view is the only
 * entry point. bind throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class TripleFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView fieldOne;

  @NonNull
  public final TextView fieldTwo;

  @NonNull
  public final TextView fieldThree;

  private TripleFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView fieldOne, @NonNull TextView fieldTwo,
      @NonNull TextView fieldThree) {
    this.rootView = rootView;
    this.content = content;
    this.fieldOne = fieldOne;
    this.fieldTwo = fieldTwo;
    this.fieldThree = fieldThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleFieldBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root of another type throws a ClassCastException first. content
    // is the root itself, the same object getRoot returns.
    final ConstraintLayout content = (ConstraintLayout) rootView;

    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.field_one;
      TextView fieldOne = ViewBindings.findChildViewById(rootView, id);
      if (fieldOne == null) {
        break missingId;
      }

      id = R.id.field_two;
      TextView fieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (fieldTwo == null) {
        break missingId;
      }

      id = R.id.field_three;
      TextView fieldThree = ViewBindings.findChildViewById(rootView, id);
      if (fieldThree == null) {
        break missingId;
      }

      // All three lookups have passed. The root is cast again here, giving the same object as
      // content.
      return new TripleFieldBinding((ConstraintLayout) rootView, content, fieldOne, fieldTwo,
          fieldThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
