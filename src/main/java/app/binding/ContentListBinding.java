/*
 * Wraps the content-list layout: a header kept as a nested LinearCompatBinding, two guidelines and
 * a RecyclerView. inflate creates the tree and delegates to bind, which checks the header, top
 * guideline, bottom guideline and list in that order. bind throws, naming the first absent id. The
 * nested header binding is created in the middle of these lookups, so its own work runs before the
 * guidelines are searched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * View binding for a list with an included header between two guidelines.
 */
public final class ContentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @UiThread
  @NonNull
  public static ContentListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout parameters here, but attachment happens only through addView below;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.contentList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @UiThread
  @NonNull
  public static ContentListBinding bind(final @NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.contentHeader;
      // The header is fetched as a plain View because only the binding built from it is stored,
      // not the raw view.
      final View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is an included layout with its own binding
      final LinearCompatBinding _header = LinearCompatBinding.bind(header);
      // Any exception from the nested header bind has already propagated by this point, so a
      // failure inside the header surfaces ahead of a missing guideline.
      id = ResourceIds.topGuideline;
      final Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }
      id = ResourceIds.bottomGuideline;
      final Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }
      id = ResourceIds.contentRecycler;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The cast fails with ClassCastException if the root is not a ConstraintLayout, checked only
      // after every child lookup succeeded.
      return new ContentListBinding((ConstraintLayout) rootView, _header, topGuideline, bottomGuideline, list);
    }
    // id still holds the failed lookup; for example, a missing list leaves contentRecycler, whose
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ContentListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearCompatBinding header, @NonNull final Guideline topGuideline,
      @NonNull final Guideline bottomGuideline, @NonNull final RecyclerView list) {
    this.root = rootView;
    this.header = header;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Exposed as the nested binding rather than as a View, so callers reach the header's children
   * through it.
   */
  @NonNull
  public final LinearCompatBinding header;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final RecyclerView list;
}
