/*
 * Gives callers typed references to the children of a divider layout. inflate builds
 * ResourceIds2.divider and passes the root to bind. bind looks up five required children in a
 * fixed order and either builds the binding or throws an exception that names the first id it
 * could not find. getRoot exposes the root as a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View secondView;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private DividerBinding(@NonNull ConstraintLayout rootView, @NonNull View firstView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull TextView labelText, @NonNull View secondView) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.labelText = labelText;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the addView call below then attaches it only when asked.
    View root = inflater.inflate(ResourceIds2.divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the id that was not
    // found. When several are absent, only the first in this order is reported.
    missingId: {
      id = ResourceIds.dividerFirstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = ResourceIds.firstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = ResourceIds.secondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = ResourceIds.dividerLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.dividerSecondView;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new DividerBinding((ConstraintLayout) rootView, firstView, firstGuideline,
          secondGuideline, labelText, secondView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing label
    // produces a message ending in the name of ResourceIds.dividerLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
