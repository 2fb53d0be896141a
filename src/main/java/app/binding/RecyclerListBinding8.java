/*
 * Wraps a layout whose only bound child is a RecyclerView: inflate creates the tree, and bind
 * finds the list or throws naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * View binding for a layout holding a single list.
 */
public final class RecyclerListBinding8 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @UiThread
  @NonNull
  public static RecyclerListBinding8 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters, and addView attaches only on request, which requires
    // a non-null parent.
    View root = inflater.inflate(ResourceIds2.recyclerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @UiThread
  @NonNull
  public static RecyclerListBinding8 bind(final @NonNull View rootView) {
    // With a single lookup, the id in the message is always itemsRecycler.
    int id;
    missingId: {
      id = ResourceIds.itemsRecycler;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the list
      // was found.
      return new RecyclerListBinding8((ConstraintLayout) rootView, list);
    }
    // getResourceName gives the package:type/entry form of itemsRecycler for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private RecyclerListBinding8(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView list) {
    this.root = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public final RecyclerView list;
}
