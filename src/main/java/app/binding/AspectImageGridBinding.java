/*
 * Holds typed references to the views of the aspect_image_grid layout, so callers reach them as
 * fields instead of repeating lookups. inflate builds the layout and hands its root to bind. bind
 * finds each required child by ID in a fixed order and builds the object only when every child is
 * present; otherwise it throws, naming the first absent ID. The root must be a ConstraintLayout
 * because bind casts it. All fields are final and set once in the private constructor, so a
 * binding stays tied to one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.main.maincommon.view.AdjustableAspectRatioImageView;

import res.LayoutIds;
import app.res.ResourceIds;

public final class AspectImageGridBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final RelativeLayout badgeLayout;

  public final RelativeLayout bottomLayout;

  public final ImageView iconCenter;

  public final ImageView iconLeft;

  public final ImageView iconRight;

  /**
   * The assignment from findChildViewById casts to this app view class, so a different view type
   * under grid_product_image throws ClassCastException before the null check runs.
   */
  public final AdjustableAspectRatioImageView productImage;

  public final RelativeLayout topLayout;

  public final RelativeLayout middleLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  private AspectImageGridBinding(final ConstraintLayout root, final RelativeLayout topLayout,
      final RelativeLayout middleLayout, final RelativeLayout bottomLayout,
      final AdjustableAspectRatioImageView productImage, final ImageView iconLeft,
      final ImageView iconCenter, final ImageView iconRight, final RelativeLayout badgeLayout,
      final TextView titleText, final TextView subtitleText) {
    this.root = root;
    this.badgeLayout = badgeLayout;
    this.bottomLayout = bottomLayout;
    this.iconCenter = iconCenter;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.productImage = productImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static AspectImageGridBinding bind(final View view) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the ID that failed; the message after the block relies on this.
    int id;
    missingId: {
      id = ResourceIds.grid_top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(view, id);
      // Lookups stop at the first null. If the top and middle layouts exist but the bottom one
      // does not, the break happens with id equal to grid_bottom_layout, and the later IDs are
      // never checked.
      if (topLayout == null) break missingId;
      id = ResourceIds.grid_middle_layout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(view, id);
      if (middleLayout == null) break missingId;
      id = ResourceIds.grid_bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(view, id);
      if (bottomLayout == null) break missingId;
      id = ResourceIds.grid_product_image;
      AdjustableAspectRatioImageView productImage = ViewBindings.findChildViewById(view, id);
      if (productImage == null) break missingId;
      id = ResourceIds.grid_icon_left;
      ImageView iconLeft = ViewBindings.findChildViewById(view, id);
      if (iconLeft == null) break missingId;
      id = ResourceIds.grid_icon_center;
      ImageView iconCenter = ViewBindings.findChildViewById(view, id);
      if (iconCenter == null) break missingId;
      id = ResourceIds.grid_icon_right;
      ImageView iconRight = ViewBindings.findChildViewById(view, id);
      if (iconRight == null) break missingId;
      id = ResourceIds.grid_badge_layout;
      RelativeLayout badgeLayout = ViewBindings.findChildViewById(view, id);
      if (badgeLayout == null) break missingId;
      id = ResourceIds.grid_title_text;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) break missingId;
      id = ResourceIds.grid_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) break missingId;
      // The cast means bind only accepts a ConstraintLayout root; any other type throws
      // ClassCastException, even after every child was found.
      return new AspectImageGridBinding((ConstraintLayout) view, topLayout, middleLayout, bottomLayout, productImage, iconLeft, iconCenter, iconRight, badgeLayout, titleText, subtitleText);
    }
    // Reached only through a break. getResourceName turns the failed ID into its resource name for
    // the message, and it throws itself if the resources do not know that ID.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static AspectImageGridBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating against the parent with attachToParent false lets the inflater build layout params
    // from the parent while leaving attachment to the step below. With a null parent, the root
    // gets no parent layout params.
    View root = inflater.inflate(LayoutIds.aspect_image_grid, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return AspectImageGridBinding.bind(root);
  }
}
