/*
 * Binds a layout made of a title, a content area with a RecyclerView, and a trailing row. inflate
 * builds ResourceIds2.recyclerList, attaches it only on request, and delegates to bind. bind
 * checks eight children in declaration order, setting id before each search, and either builds the
 * binding or throws with the name of the first one missing. Once construction succeeds, every
 * field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View lastView;

  /**
   * Private, so every instance passes through bind and its null checks.
   */
  private RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull Guideline firstGuideline, @NonNull ConstraintLayout contentLayout,
      @NonNull Guideline secondGuideline, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout linearContainer, @NonNull TextView secondText,
      @NonNull View lastView) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstGuideline = firstGuideline;
    this.contentLayout = contentLayout;
    this.secondGuideline = secondGuideline;
    this.recyclerView = recyclerView;
    this.linearContainer = linearContainer;
    this.secondText = secondText;
    this.lastView = lastView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent;
    // addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    int id;
    // Lookups search the root's descendants, and each sets id first so that a break leaves the
    // failing id behind. Only the first missing child is reported, even when several are absent.
    missingId: {
      id = ResourceIds.recyclerListFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerListFirstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = ResourceIds.recyclerListContentLayout;
      // A nested ConstraintLayout found by id, distinct from the root that getRoot returns.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.recyclerListSecondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = ResourceIds.recyclerListRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.recyclerListLinearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = ResourceIds.recyclerListSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.recyclerListLastView;
      View lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type shows up as
      // ClassCastException once every child has been found.
      return new RecyclerListBinding2((ConstraintLayout) rootView, firstText, firstGuideline,
          contentLayout, secondGuideline, recyclerView, linearContainer, secondText, lastView);
    }
    // Example: with lastView absent and the other seven present, id equals
    // ResourceIds.recyclerListLastView, and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
