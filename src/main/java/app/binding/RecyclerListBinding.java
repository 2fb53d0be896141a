package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Binding for a ConstraintLayout holding a content layout and a RecyclerView, both of them
 * required.
 */
public final class RecyclerListBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final RecyclerView recyclerView;

  private RecyclerListBinding(final ConstraintLayout root, final ConstraintLayout contentLayout,
      final RecyclerView recyclerView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Throws NullPointerException naming the first of the two IDs not found. The root is cast to
   * ConstraintLayout only when both children exist.
   */
  public static RecyclerListBinding bind(final View view) {
    int id;
    missingId: {
      id = ResourceIds.list_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) break missingId;
      id = ResourceIds.list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) break missingId;
      return new RecyclerListBinding((ConstraintLayout) view, contentLayout, recyclerView);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static RecyclerListBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // An unattached inflate keeps the returned view as the list root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RecyclerListBinding.bind(root);
  }
}
