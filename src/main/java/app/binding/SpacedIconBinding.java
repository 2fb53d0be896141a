/*
 * Binds a ConstraintLayout root holding a Space, two image views, a LinearLayout and a text view.
 * The one-argument inflate delegates with no parent and no attach, while the full form inflates
 * unattached, optionally adds the view to the parent, and calls bind. bind resolves the five
 * children in a fixed order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class SpacedIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Space draws nothing but is still required; bind fails if it is absent.
   */
  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView label;

  private SpacedIconBinding(@NonNull ConstraintLayout rootView, @NonNull Space spacer,
      @NonNull ImageView icon, @NonNull LinearLayout infoLayout, @NonNull ImageView arrow,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.spacer = spacer;
    this.icon = icon;
    this.infoLayout = infoLayout;
    this.arrow = arrow;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacedIconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent for layout params, and false keeps addView
    // from being reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacedIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false defers attaching to the addView below, which runs only for attachToParent
    // true and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.spacedIcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacedIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The icon field comes from the itemIcon id, not from an id named icon.
      id = ResourceIds.itemIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups have passed.
      return new SpacedIconBinding((ConstraintLayout) rootView, spacer, icon, infoLayout, arrow,
          label);
    }
    // Example: a root with spacer and icon but no infoLayout stops at the third check; id holds
    // infoLayout's id, and arrow and label are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
