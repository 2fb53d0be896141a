/*
 * Binds the list layout: a ConstraintLayout root holding a RecyclerView and two Guidelines.
 * inflate creates the views unattached, adds them to the parent only when asked, and passes the
 * root to bind. bind resolves the list first and then the start and end guides, constructing the
 * binding only when all three exist. The first missing one ends the search and is reported by
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ListGuidelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Guidelines are views in the layout tree, so they are found by id and required like visible
   * children.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  private ListGuidelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Guideline startGuide,
      @NonNull Guideline endGuide) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGuidelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false builds layout params from the parent without adding to it; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.listGuideline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGuidelineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list uses its own listRecyclerView id, while startGuide and endGuide are ids that
      // other bindings here also look up, each searched only under this root.
      id = ResourceIds.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = ResourceIds.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups have passed.
      return new ListGuidelineBinding((ConstraintLayout) rootView, recyclerView, startGuide,
          endGuide);
    }
    // id still holds the failed lookup's id; e.g. if only endGuide is absent, the message names
    // endGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
