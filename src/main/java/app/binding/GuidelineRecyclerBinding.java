/*
 * Binds a ConstraintLayout root that holds a RecyclerView grid list and a title TextView. inflate
 * creates the tree from the layout and passes it to bind. bind finds gridList before title and
 * throws with the resource name of the first absent one.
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
 * Holds the views of R.layout.guideline_recycler.
 */
public final class GuidelineRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gridList;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after both lookups have succeeded.
   */
  private GuidelineRecyclerBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gridList, @NonNull TextView title) {
    this.rootView = rootView;
    this.gridList = gridList;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout params for
    // parent; adding the root by hand keeps it as the view bind receives.
    View root = inflater.inflate(R.layout.guideline_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineRecyclerBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gridList;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      // Example: a layout with a title but no gridList never reaches this lookup, and the message
      // names gridList.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new GuidelineRecyclerBinding((ConstraintLayout) rootView, gridList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
