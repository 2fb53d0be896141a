/*
 * Binds a card layout whose ConstraintLayout root contains title and caption texts, a
 * RelativeLayout content area, two Guidelines and an icon. bind looks up each child by id in field
 * order and builds the binding, or throws naming the first id that is missing. inflate creates the
 * tree and calls bind. The root appears both as cardLayout and as the private rootLayout behind
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ItemCardBinding implements ViewBinding {
  public final TextView titleText;

  public final RelativeLayout contentLayout;

  /**
   * Guidelines are views inside the ConstraintLayout, so they are looked up and null-checked like
   * any other child.
   */
  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final ImageView iconImage;

  public final ConstraintLayout cardLayout;

  public final TextView captionText;

  private final ConstraintLayout rootLayout;

  private ItemCardBinding(ConstraintLayout rootLayout, TextView titleText,
      RelativeLayout contentLayout, Guideline topGuideline, Guideline bottomGuideline,
      ImageView iconImage, ConstraintLayout cardLayout, TextView captionText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.iconImage = iconImage;
    this.cardLayout = cardLayout;
    this.captionText = captionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates without attaching, so the parent only supplies layout parameters, then attaches by
   * hand when requested; attachToParent set to true with a null parent throws.
   */
  public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.itemCardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardBinding bind(View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      // The title is found through cardTitleTextId, a different constant from the titleTextId that
      // the list bindings use for their titleText.
      id = ResourceIds.cardTitleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.contentLayoutId;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.topGuidelineId;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.bottomGuidelineId;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.iconImageId;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Taken directly from rootView, since the child search never matches the root. This cast
      // sits between lookups, so a root of the wrong type that has the earlier children fails here
      // before captionText is searched.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = ResourceIds.captionTextId;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new ItemCardBinding((ConstraintLayout) rootView, titleText, contentLayout,
          topGuideline, bottomGuideline, iconImage, cardLayout, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
