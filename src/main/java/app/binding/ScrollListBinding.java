/*
 * Binds a scrolling list layout: a view typed CustomRecyclerViewScrollListen, a banner
 * LinearLayout, a nested ConstraintLayout, an icon and a label. Unlike the other bindings here, it
 * offers a one-argument inflate that calls inflateWithParent with no parent and no attaching, and
 * the three-argument form goes by that other name. bind finds each child in order and throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.main.home.corner.besteller.CustomRecyclerViewScrollListen;

public final class ScrollListBinding implements ViewBinding {
  public final LinearLayout bannerLayout;

  public final ConstraintLayout contentLayout;

  public final ImageView icon;

  public final TextView label;

  private final ConstraintLayout root;

  /**
   * Holds the view found under the scrollList ID, typed as CustomRecyclerViewScrollListen.
   */
  public final CustomRecyclerViewScrollListen scrollListener;

  private ScrollListBinding(@NonNull ConstraintLayout root,
      @NonNull CustomRecyclerViewScrollListen scrollListener,
      @NonNull LinearLayout bannerLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.root = root;
    this.scrollListener = scrollListener;
    this.bannerLayout = bannerLayout;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the inflated root are not turned into layout
    // params; whoever adds the root later supplies them.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ScrollListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.scrollList, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.scrollList;
      CustomRecyclerViewScrollListen scrollListener = ViewBindings.findChildViewById(rootView, id);
      if (scrollListener == null) {
        break missingId;
      }

      id = ResourceIds.bannerLayout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = ResourceIds.scrollContentLayout;
      // This contentLayout is a separate child found by ID, not the root itself as in
      // FrameBinding.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.scrollIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.scrollLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ScrollListBinding((ConstraintLayout) rootView, scrollListener, bannerLayout,
          contentLayout, icon, label);
    }
    // id still holds the ID of the lookup that returned null, so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
