/*
 * Gives typed access to the views of the home layout, including an ActionBarView, a
 * HomeCoordinatorLayout and a RecyclerView. The inflate overloads inflate the layout and hand the
 * root to bind. bind checks ten required views in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name. Otherwise it passes them all to the
 * private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.common.views.ActionBarView;
import com.renlavel.lottedutyfree.common.views.HomeCoordinatorLayout;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final HomeCoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  private HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar,
      @NonNull HomeCoordinatorLayout coordinatorLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout secondLayout,
      @NonNull RelativeLayout thirdLayout, @NonNull RelativeLayout fourthLayout,
      @NonNull RelativeLayout fifthLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.coordinatorLayout = coordinatorLayout;
    this.imageView = imageView;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent to build layout params from, so
    // none come from the layout's root attributes. A later addView gives the root its parent's
    // default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on root. A true
    // attachToParent then adds it, which needs parent to be non-null.
    View root = inflater.inflate(ResourceIds2.home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, so a break out of missingId leaves id on the first
    // missing view. If the action bar is present but the coordinator is not, the message names
    // ResourceIds.home_coordinator.
    int id;
    missingId: {
      id = ResourceIds.home_action_bar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.home_coordinator;
      // The generic lookup casts to the declared type, so a view with this ID that is not a
      // HomeCoordinatorLayout throws ClassCastException rather than breaking out.
      HomeCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = ResourceIds.home_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.home_first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.home_second_layout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.home_third_layout;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ResourceIds.home_fourth_layout;
      RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ResourceIds.home_fifth_layout;
      RelativeLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ResourceIds.home_recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.home_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since the lookups only search below it. This
      // cast is reached only after all ten views are found.
      return new HomeBinding((ConstraintLayout) rootView, actionBar, coordinatorLayout, imageView,
          firstLayout, secondLayout, thirdLayout, fourthLayout, fifthLayout, recyclerView,
          textView);
    }
    // getResourceName turns the int ID into a readable resource name for the message, so bind
    // either returns a complete binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
