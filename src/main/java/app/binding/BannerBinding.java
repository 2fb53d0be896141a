/*
 * Holds typed references to the views of a banner layout whose root is a ConstraintLayout, and
 * bind is the only way to build one. It looks up six required children under the given root in a
 * fixed order and stops at the first one that is absent. It then turns that child's resource ID
 * into a name for a NullPointerException. The panel field and getRoot both return the root view
 * itself, so they are the same object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final ImageView sparkleBottom;

  private BannerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout panel, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull TextView labelFour,
      @NonNull ImageView sparkleBottom) {
    this.rootView = rootView;
    this.content = content;
    this.panel = panel;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.sparkleBottom = sparkleBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. id always holds the ID of the
    // lookup just tried, so the code after the block can name exactly which view was absent.
    missingId: {
      id = ResourceIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. A root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view exception.
      ConstraintLayout panel = (ConstraintLayout) rootView;

      id = ResourceIds.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = ResourceIds.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = ResourceIds.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ResourceIds.label_four;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = ResourceIds.sparkle_bottom;
      ImageView sparkleBottom = ViewBindings.findChildViewById(rootView, id);
      if (sparkleBottom == null) {
        break missingId;
      }

      return new BannerBinding((ConstraintLayout) rootView, content, panel, labelOne, labelTwo,
          labelThree, labelFour, sparkleBottom);
    }
    // Reached only through a break. getResourceName turns the stored numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
