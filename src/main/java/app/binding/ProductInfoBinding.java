/*
 * Binds the product_info layout, whose root is a LinearLayout, exposing its texts, logo, divider,
 * a ConstraintLayout Group and the info section. inflate builds the view and passes it to bind.
 * bind resolves nine children in a fixed order and throws with the resource name of the first
 * absent one. bodyLayout is not a child but the root cast to LinearLayout, so bodyLayout and
 * getRoot() are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ProductInfoBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView nameText;

  public final ConstraintLayout infoLayout;

  public final ImageView logoImage;

  /**
   * Typed as a plain View, so bind accepts any view type under product_divider.
   */
  public final View divider;

  /**
   * A ConstraintLayout Group is a helper that changes the visibility of the views it references
   * together; bind still requires it to be present.
   */
  public final Group groupView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView discountText;

  public final LinearLayout bodyLayout;

  /**
   * The group parameter feeds the groupView field. titleText comes before subtitleText in the
   * parameters but after it in the assignments, so match by name when adding parameters.
   */
  private ProductInfoBinding(final LinearLayout root, final TextView nameText,
      final ConstraintLayout infoLayout, final ImageView logoImage, final View divider,
      final Group group, final TextView titleText, final TextView subtitleText,
      final TextView priceText, final TextView discountText, final LinearLayout bodyLayout) {
    this.root = root;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.logoImage = logoImage;
    this.divider = divider;
    this.groupView = group;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.bodyLayout = bodyLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static ProductInfoBinding bind(final View view) {
    int id;
    // Example: with the name text, info layout and logo found but no product_divider, id holds
    // product_divider at the break and the message names it. The Group and the texts after it are
    // never looked up.
    missingId: {
      id = ResourceIds.product_name_text;
      TextView nameText = ViewBindings.findChildViewById(view, id);
      if (nameText == null) break missingId;
      id = ResourceIds.product_info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(view, id);
      if (infoLayout == null) break missingId;
      id = ResourceIds.product_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(view, id);
      if (logoImage == null) break missingId;
      id = ResourceIds.product_divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) break missingId;
      id = ResourceIds.product_group;
      Group group = ViewBindings.findChildViewById(view, id);
      if (group == null) break missingId;
      id = ResourceIds.product_title_text;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) break missingId;
      id = ResourceIds.product_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) break missingId;
      id = ResourceIds.product_price_text;
      TextView priceText = ViewBindings.findChildViewById(view, id);
      if (priceText == null) break missingId;
      // detail_text is shared with ImageTextRowBinding. Each bind searches only its own root, so
      // the shared ID does not clash.
      id = ResourceIds.detail_text;
      TextView discountText = ViewBindings.findChildViewById(view, id);
      if (discountText == null) break missingId;
      // This cast runs after all the lookups, so a non-LinearLayout root passes every child check
      // before failing with ClassCastException.
      LinearLayout bodyLayout = (LinearLayout) view;
      return new ProductInfoBinding((LinearLayout) view, nameText, infoLayout, logoImage, divider, group, titleText, subtitleText, priceText, discountText, bodyLayout);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ProductInfoBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The root is inflated against the parent for layout params only. addView below attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProductInfoBinding.bind(root);
  }
}
