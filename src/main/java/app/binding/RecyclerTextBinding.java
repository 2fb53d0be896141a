/*
 * Wraps an inflated recycler_text layout, a ConstraintLayout root holding emptyText and itemList.
 * bind requires both children, checking emptyText first, and constructs the binding only when both
 * are found. The inflate overloads only create the root before calling bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.recycler_text.
 */
public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both children are non-null once the binding exists. The binding sets neither one's visibility
   * or content, so switching between the empty text and the list is left to the caller.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  private RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText, @NonNull RecyclerView itemList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.itemList = itemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself. addView then attaches it only on
    // request and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.recycler_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both children are missing, the message names emptyText, because it is looked up first.
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The cast comes last, so a wrong root class surfaces only after both children were found.
      return new RecyclerTextBinding((ConstraintLayout) rootView, emptyText, itemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
