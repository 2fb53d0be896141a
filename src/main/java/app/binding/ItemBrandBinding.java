/*
 * Binds item_brand, a ConstraintLayout root with nine required descendants: three ConstraintLayout
 * containers, a FrameLayout around the icon, two images and three text views. inflate either
 * leaves the root detached or adds it to the given parent, then calls bind. bind resolves the
 * children one at a time in declaration order and uses a labeled block so that every failed lookup
 * jumps to a single error path carrying the id that failed. A binding is returned only when all
 * nine were found, so its fields are never null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.item_brand.
 */
public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBrandNameContainer;

  @NonNull
  public final ConstraintLayout clBrandNameGlblContainer;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivBrandIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandNameGlbl;

  @NonNull
  public final TextView tvLikeCount;

  /**
   * Only bind calls this, after checking every argument, so the constructor itself does no
   * validation.
   */
  private ItemBrandBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBrandNameContainer, @NonNull ConstraintLayout clBrandNameGlblContainer, @NonNull ConstraintLayout clLike, @NonNull FrameLayout flIcon, @NonNull ImageView ivBrandIcon, @NonNull ImageView ivLike, @NonNull TextView tvBrandName, @NonNull TextView tvBrandNameGlbl, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.clBrandNameContainer = clBrandNameContainer;
    this.clBrandNameGlblContainer = clBrandNameGlblContainer;
    this.clLike = clLike;
    this.flIcon = flIcon;
    this.ivBrandIcon = ivBrandIcon;
    this.ivLike = ivLike;
    this.tvBrandName = tvBrandName;
    this.tvBrandNameGlbl = tvBrandNameGlbl;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item root; a requested attach is done with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step overwrites id before its lookup. For example, if only tvBrandName is missing,
      // the first six lookups succeed, id holds R.id.tvBrandName at the break, and the message
      // names it.
      id = R.id.clBrandNameContainer;
      ConstraintLayout clBrandNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBrandNameContainer == null) {
        break missingId;
      }

      id = R.id.clBrandNameGlblContainer;
      ConstraintLayout clBrandNameGlblContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBrandNameGlblContainer == null) {
        break missingId;
      }

      id = R.id.clLike;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.flIcon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.ivBrandIcon;
      ImageView ivBrandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandIcon == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvBrandNameGlbl;
      TextView tvBrandNameGlbl = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandNameGlbl == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // The cast succeeds only when the item's root is a ConstraintLayout; otherwise a
      // ClassCastException replaces the missing-view error.
      return new ItemBrandBinding((ConstraintLayout) rootView, clBrandNameContainer, clBrandNameGlblContainer, clLike, flIcon, ivBrandIcon, ivLike, tvBrandName, tvBrandNameGlbl, tvLikeCount);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
