/*
 * Wraps a screen whose ConstraintLayout root holds two text views, a RecyclerView, a text view for
 * the empty case and a divider. inflate creates the tree and passes it to bind. bind casts the
 * root first, then looks up the five children by id in order, and throws with the resource name of
 * the first one it does not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * Binds the best_review_list layout (ResourceIds2.list_screen). Every field is non-null once bind returns, and container is the
 * same object as the root.
 */
public final class ListScreenBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the root itself, not a child, so anything set through it applies to the whole
   * screen.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  private ListScreenBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull RecyclerView list, @NonNull TextView emptyText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.list = list;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the parent supplies only layout params; a true
    // attachToParent adds the root afterward and then requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = ResourceIds.primary_text;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.secondary_text;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The RecyclerView is looked up by items_list, while HeaderListBinding3 uses
      // header_items_list, so the two layouts do not share a list id.
      id = ResourceIds.items_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ResourceIds.list_divider;
      // divider is typed as a plain View, so a view of any class with this id passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast twice to the same object, once as rootView and once reused as container.
      return new ListScreenBinding3((ConstraintLayout) rootView, container, primaryText,
          secondaryText, list, emptyText, divider);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
