/*
 * Wraps the detail-screen layout and holds references to twelve child views: texts, two
 * ConstraintLayout containers, three plain views, two guidelines and a RecyclerView. inflate
 * builds the tree and delegates to bind. bind looks up the children one after another, stopping at
 * the first null and throwing an exception that names that id. When all twelve lookups succeed,
 * the private constructor stores each reference in a final field. The lookup order decides which
 * id is reported when several views are missing at once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * View binding for a detail screen with header, card, list and text fields.
 */
public final class DetailScreenBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @UiThread
  @NonNull
  public static DetailScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent still provides layout parameters; the explicit
    // addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.detailScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @UiThread
  @NonNull
  public static DetailScreenBinding2 bind(final @NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id whose view was not found.
    int id;
    missingId: {
      // Lookups run in this exact order; a layout lacking both dividerView and statusText reports
      // dividerView, because it is checked earlier.
      id = ResourceIds.headerText;
      final TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = ResourceIds.cardLayout;
      final ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = ResourceIds.dividerView;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = ResourceIds.separatorView;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      id = ResourceIds.footerLayout;
      final ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      id = ResourceIds.overlayView;
      final View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }
      id = ResourceIds.topGuideline;
      final Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }
      id = ResourceIds.bottomGuideline;
      final Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }
      id = ResourceIds.detailList;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = ResourceIds.nameText;
      final TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = ResourceIds.titleText;
      // The view stored as subtitle is the one carrying the titleText id, so layout edits to that
      // id change what this field points to.
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      id = ResourceIds.statusText;
      final TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }
      // The root cast to ConstraintLayout runs only after all twelve lookups succeed; a different
      // root type then throws ClassCastException instead of the missing-view error.
      return new DetailScreenBinding2((ConstraintLayout) rootView, header, card, divider, separator, footer, overlay, topGuideline, bottomGuideline, list, name, subtitle, status);
    }
    // getResourceName converts the numeric id into its package:type/entry name, which becomes the
    // end of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DetailScreenBinding2(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView header, @NonNull final ConstraintLayout card,
      @NonNull final View divider, @NonNull final View separator,
      @NonNull final ConstraintLayout footer, @NonNull final View overlay,
      @NonNull final Guideline topGuideline, @NonNull final Guideline bottomGuideline,
      @NonNull final RecyclerView list, @NonNull final TextView name,
      @NonNull final TextView subtitle, @NonNull final TextView status) {
    this.root = rootView;
    this.header = header;
    this.card = card;
    this.divider = divider;
    this.separator = separator;
    this.footer = footer;
    this.overlay = overlay;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.list = list;
    this.name = name;
    this.subtitle = subtitle;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public final TextView header;

  @NonNull
  public final ConstraintLayout card;

  /**
   * Typed only as View, so callers get View methods on the divider, separator and overlay without
   * a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final View overlay;

  /**
   * Guidelines are stored so code can read or adjust the positions that constrain other views in
   * this layout.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView status;
}
