/*
 * Binds a ConstraintLayout holding a Group, a RecyclerView and two text views. inflate creates the
 * tree unattached, optionally adds it to the parent and calls bind. bind checks the group, list
 * and emptyText, casts the root into the content field, then checks countText. The root is both
 * the private rootView and the public content field, and the first missing child raises a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * Same object as the root; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView countText;

  private RecyclerGroupBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyText,
      @NonNull ConstraintLayout content, @NonNull TextView countText) {
    this.rootView = rootView;
    this.group = group;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.content = content;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent shape layout params only; attaching needs attachToParent
    // true and a non-null parent.
    View root = inflater.inflate(LayoutIds.recyclerGroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Group is a helper view in the tree, so it must be present like any other child.
      id = ResourceIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast sits between lookups: a missing group, list or emptyText is reported before a
      // wrong root type, while a missing countText is reported only once the cast has passed.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // content is passed for both the private root and the public content field.
      return new RecyclerGroupBinding(content, group, recyclerView, emptyText, content,
          countText);
    }
    // id holds the failed lookup's id; e.g. with only countText absent, its resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
