/*
 * Binds the compact_linear layout. inflate builds it and passes the root to bind, which looks up
 * six required children by ID in order. bind returns a binding holding them and the root, or
 * throws naming the first absent ID. The root is cast to ConstraintLayout and the tab container is
 * read as a LinearLayoutCompat, so any change to those view types in the layout must be matched
 * here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class CompactLinearBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final LinearLayoutCompat tabLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Argument order follows the lookup order in bind (content layout, first icon, tab layout,
   * second icon, then the texts), not the field order, so keep both in step when adding a view.
   */
  private CompactLinearBinding(final ConstraintLayout root, final ConstraintLayout contentLayout,
      final ImageView iconFirst, final LinearLayoutCompat tabLayout, final ImageView iconSecond,
      final TextView titleText, final TextView subtitleText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.iconFirst = iconFirst;
    this.tabLayout = tabLayout;
    this.iconSecond = iconSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static CompactLinearBinding bind(final View view) {
    // Holds the ID of the lookup in progress, so the message after the block names the one that
    // came back null. For example, it names compact_tab_layout when the first two children exist
    // but the tab container does not.
    int id;
    missingId: {
      id = ResourceIds.compact_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) break missingId;
      id = ResourceIds.compact_icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(view, id);
      if (iconFirst == null) break missingId;
      id = ResourceIds.compact_tab_layout;
      LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(view, id);
      if (tabLayout == null) break missingId;
      id = ResourceIds.compact_icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(view, id);
      if (iconSecond == null) break missingId;
      id = ResourceIds.compact_title_text;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) break missingId;
      id = ResourceIds.compact_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) break missingId;
      return new CompactLinearBinding((ConstraintLayout) view, contentLayout, iconFirst, tabLayout, iconSecond, titleText, subtitleText);
    }
    // Only reached through a break. A NullPointerException is thrown instead of returning a
    // partial binding, so every public field of a returned binding is non-null.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static CompactLinearBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The parent is used only for layout params here. Attachment happens through addView when
    // requested, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.compact_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return CompactLinearBinding.bind(root);
  }
}
