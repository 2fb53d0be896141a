/*
 * Wraps an already-inflated view whose root is a ConstraintLayout, resolving two labels, a value
 * text, an arrow icon and two Guidelines by ID. There is no inflate method, so callers must pass a
 * view that already holds these children to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class GuidedTextBinding implements ViewBinding {
  private final ConstraintLayout root;

  /**
   * Guideline extends View, so findChildViewById can return it like any other child, and it is
   * part of bind's required check.
   */
  public final Guideline endGuide;

  public final ImageView arrowIcon;

  public final Guideline startGuide;

  public final TextView labelFirst;

  public final TextView labelSecond;

  public final TextView valueText;

  private GuidedTextBinding(final ConstraintLayout root, final TextView labelFirst,
      final TextView labelSecond, final Guideline startGuide, final TextView valueText,
      final ImageView arrowIcon, final Guideline endGuide) {
    this.root = root;
    this.endGuide = endGuide;
    this.arrowIcon = arrowIcon;
    this.startGuide = startGuide;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.valueText = valueText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static GuidedTextBinding bind(final View view) {
    // id tracks the current lookup. If guided_start_guide is absent after both labels are found,
    // the break leaves id at that value and the message names it.
    int id;
    missingId: {
      id = ResourceIds.guided_label_first;
      TextView labelFirst = ViewBindings.findChildViewById(view, id);
      if (labelFirst == null) break missingId;
      id = ResourceIds.guided_label_second;
      TextView labelSecond = ViewBindings.findChildViewById(view, id);
      if (labelSecond == null) break missingId;
      id = ResourceIds.guided_start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(view, id);
      if (startGuide == null) break missingId;
      id = ResourceIds.guided_value_text;
      TextView valueText = ViewBindings.findChildViewById(view, id);
      if (valueText == null) break missingId;
      id = ResourceIds.guided_arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(view, id);
      if (arrowIcon == null) break missingId;
      id = ResourceIds.guided_end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(view, id);
      if (endGuide == null) break missingId;
      // Constructor argument order is the lookup order, which differs from the field order. The
      // cast requires the supplied view to be a ConstraintLayout.
      return new GuidedTextBinding((ConstraintLayout) view, labelFirst, labelSecond, startGuide, valueText, arrowIcon, endGuide);
    }
    // Resolving the name needs the ID to exist in the view's resources. The NullPointerException
    // signals a view tree that lacks a required child.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
