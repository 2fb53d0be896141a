/*
 * Binds the image_text_row layout: a ConstraintLayout root holding a thumbnail, a nested content
 * layout and three TextViews. inflate produces the root, and bind finds each child by ID, stopping
 * at the first absent one and throwing with its resource name; otherwise every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ImageTextRowBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final ImageView thumbnail;

  public final TextView titleText;

  public final TextView priceText;

  /**
   * Filled from the detail_text ID, the same ID that ProductInfoBinding reads as discountText.
   */
  public final TextView countText;

  private ImageTextRowBinding(final ConstraintLayout root, final ImageView thumbnail,
      final ConstraintLayout contentLayout, final TextView titleText, final TextView priceText,
      final TextView countText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.priceText = priceText;
    this.countText = countText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageTextRowBinding bind(final View view) {
    // Kept outside the labeled block so its last value survives the break. With row_thumbnail
    // found but row_content_layout absent, the message names row_content_layout.
    int id;
    missingId: {
      id = ResourceIds.row_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(view, id);
      if (thumbnail == null) break missingId;
      id = ResourceIds.row_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) break missingId;
      id = ResourceIds.row_title_text;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) break missingId;
      id = ResourceIds.row_price_text;
      TextView priceText = ViewBindings.findChildViewById(view, id);
      if (priceText == null) break missingId;
      id = ResourceIds.detail_text;
      TextView countText = ViewBindings.findChildViewById(view, id);
      if (countText == null) break missingId;
      // Casting the root throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new ImageTextRowBinding((ConstraintLayout) view, thumbnail, contentLayout, titleText, priceText, countText);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ImageTextRowBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root layout params from that parent.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.image_text_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ImageTextRowBinding.bind(root);
  }
}
