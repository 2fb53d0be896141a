/*
 * Binds a footer row layout rooted at a ConstraintLayout to its inner footer container, a divider
 * and an icon. inflate inflates against the parent and calls bind. bind finds the three children
 * in order and throws on the first missing one, so every returned instance has all references set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ItemFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ImageView footerIcon;

  /**
   * The parameters delete and divider are stored into footer and footerDivider. bind passes the
   * found footer container and divider in those positions.
   */
  private ItemFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout delete, @NonNull View divider,
      @NonNull ImageView footerIcon) {
    this.rootView = rootView;
    this.footer = delete;
    this.footerDivider = divider;
    this.footerIcon = footerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView, not by the inflater, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = ResourceIds.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.footer_divider;
      // Typed as a plain View, so any view class carrying footer_divider satisfies this lookup.
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = ResourceIds.footer_icon;
      ImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      return new ItemFooterBinding((ConstraintLayout) rootView, footer, footerDivider, footerIcon);
    }
    // Reached only through a break. id holds the first of footer, footer_divider and footer_icon
    // that was not found; for example, footer_icon when the first two exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
