/*
 * Binds the guideline-text layout and exposes its two guidelines, a divider view and a label as
 * typed fields. The single inflate overload inflates the layout without attaching it, adds it to
 * the given parent if asked, and delegates to bind. bind looks up the four children in order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class GuidelineTextBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final Guideline guideStart;

  public final Guideline guideEnd;

  public final View divider;

  public final TextView label;

  private GuidelineTextBinding(ConstraintLayout rootLayout, Guideline guideStart,
      Guideline guideEnd, View divider, TextView label) {
    this.rootLayout = rootLayout;
    this.guideStart = guideStart;
    this.guideEnd = guideEnd;
    this.divider = divider;
    this.label = label;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static GuidelineTextBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is fixed to false so the result is the inflated layout itself. When
    // attachToRoot is true, root must be non-null for addView.
    var view = inflater.inflate(ResourceIds2.guideline_text, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static GuidelineTextBinding bind(View rootView) {
    // Set before each lookup, so the failure message reports the id being looked up when the block
    // was left.
    int id;
    missingId: {
      id = ResourceIds.guide_start;
      var guideStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = ResourceIds.guide_end;
      var guideEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = ResourceIds.guideline_divider;
      var divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.guideline_label;
      var label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new GuidelineTextBinding((ConstraintLayout) rootView, guideStart, guideEnd, divider,
          label);
    }
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
