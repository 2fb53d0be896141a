/*
 * Exposes the views of the recycler_screen layout: a toolbar, two RecyclerViews, several panels,
 * dividers and text views, and a contentLayout, all under a ConstraintLayout root. inflate builds
 * the tree from ResourceIds2.recycler_screen and hands the root to bind. bind resolves eighteen
 * descendants by id in a fixed order and passes them to the private constructor. Here, unlike in
 * PhotoPageBinding, contentLayout is found by its own id below the root, so it is a different view
 * from getRoot. A missing id ends bind with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RecyclerScreenBinding implements ViewBinding {
  /**
   * The lookup in bind casts to LinearLayoutCompat, so the element under this id must be of that
   * class.
   */
  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout panelTop;

  @NonNull
  public final View panelDivider;

  @NonNull
  public final ConstraintLayout panelMiddle;

  @NonNull
  public final TextView statusText;

  /**
   * A separate RecyclerView instance from primaryList, found under a different id.
   */
  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ConstraintLayout panelBottom;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View spacer;

  /**
   * Found by id among the root's descendants, so it is distinct from the private root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Nineteen parameters, many sharing the View, TextView or ConstraintLayout type. Their order
   * must match both the call in bind and the assignments below, since a swap compiles silently.
   */
  private RecyclerScreenBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat toolbar, @NonNull RecyclerView primaryList,
      @NonNull View headerDivider, @NonNull View footerDivider, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout panelTop,
      @NonNull View panelDivider, @NonNull ConstraintLayout panelMiddle,
      @NonNull TextView statusText, @NonNull RecyclerView secondaryList,
      @NonNull ConstraintLayout panelBottom, @NonNull View bottomDivider, @NonNull View overlay,
      @NonNull TextView countText, @NonNull TextView hintText, @NonNull View spacer,
      @NonNull ConstraintLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.primaryList = primaryList;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.panelTop = panelTop;
    this.panelDivider = panelDivider;
    this.panelMiddle = panelMiddle;
    this.statusText = statusText;
    this.secondaryList = secondaryList;
    this.panelBottom = panelBottom;
    this.bottomDivider = bottomDivider;
    this.overlay = overlay;
    this.countText = countText;
    this.hintText = hintText;
    this.spacer = spacer;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the result is the layout root; parent only shapes its
    // layout params.
    View root = inflater.inflate(ResourceIds2.recycler_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every step writes id before its lookup, so a break carries the failing id to the code after
    // the block.
    missingId: {
      id = ResourceIds.recycler_toolbar;
      // findChildViewById looks only among the children of rootView and their descendants. If
      // rootView is not a ViewGroup it finds nothing, and bind reports recycler_toolbar first.
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.recycler_primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = ResourceIds.recycler_header_divider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = ResourceIds.recycler_footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = ResourceIds.recycler_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.recycler_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.recycler_panel_top;
      ConstraintLayout panelTop = ViewBindings.findChildViewById(rootView, id);
      if (panelTop == null) {
        break missingId;
      }

      id = ResourceIds.recycler_panel_divider;
      View panelDivider = ViewBindings.findChildViewById(rootView, id);
      if (panelDivider == null) {
        break missingId;
      }

      id = ResourceIds.recycler_panel_middle;
      ConstraintLayout panelMiddle = ViewBindings.findChildViewById(rootView, id);
      if (panelMiddle == null) {
        break missingId;
      }

      id = ResourceIds.recycler_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.recycler_secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ResourceIds.recycler_panel_bottom;
      ConstraintLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = ResourceIds.recycler_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.recycler_overlay;
      // Held as a plain View, so any view class under this id passes the cast.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.recycler_count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.recycler_hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.recycler_spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.recycler_content_layout;
      // Checked last; even when every other view was found, its absence still makes bind throw,
      // naming recycler_content_layout.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root element, otherwise ClassCastException is thrown after all
      // eighteen lookups have succeeded.
      return new RecyclerScreenBinding((ConstraintLayout) rootView, toolbar, primaryList,
          headerDivider, footerDivider, titleText, subtitleText, panelTop, panelDivider,
          panelMiddle, statusText, secondaryList, panelBottom, bottomDivider, overlay, countText,
          hintText, spacer, contentLayout);
    }
    // For example, with only recycler_status_text and recycler_spacer missing, nine lookups
    // succeed, the tenth breaks out, and only the status text id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
