/*
 * Wraps the banner layout and holds typed references to its frame, icon, row and two texts, so
 * callers do not repeat id lookups. inflate builds the view tree and passes its root to bind. bind
 * looks up each child in a fixed order and throws an exception naming the first id it cannot find.
 * Every reference is final and is set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * View binding for a banner with a frame, an icon, a row and two texts.
 */
public final class BannerBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @UiThread
  @NonNull
  public static BannerBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters, and the
    // addView below decides attachment; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @UiThread
  @NonNull
  public static BannerBinding4 bind(final @NonNull View rootView) {
    // Holds the id being looked up, so when a break fires it still names the view that was
    // missing.
    int id;
    missingId: {
      id = ResourceIds.bannerFrame;
      final FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }
      id = ResourceIds.bannerIcon;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = ResourceIds.bannerRow;
      final RelativeLayout row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }
      id = ResourceIds.bannerTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      id = ResourceIds.bannerSubtitle;
      final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and this
      // only happens once all five children were found.
      return new BannerBinding4((ConstraintLayout) rootView, frame, icon, row, title, subtitle);
    }
    // Reached only through a break; for example, a missing icon leaves id at bannerIcon, and
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private BannerBinding4(@NonNull final ConstraintLayout rootView,
      @NonNull final FrameLayout frame, @NonNull final ImageView icon,
      @NonNull final RelativeLayout row, @NonNull final TextView title,
      @NonNull final TextView subtitle) {
    this.root = rootView;
    this.frame = frame;
    this.icon = icon;
    this.row = row;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;
}
