/*
 * Wraps a layout holding a RecyclerView between two guidelines, plus a title text. inflate creates
 * the tree and calls bind. bind checks the list first, then the two guidelines, then the title. It
 * throws, naming the first id it cannot find, and otherwise stores all four views in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * View binding for a list between two guidelines with a title.
 */
public final class ListGuidelinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @UiThread
  @NonNull
  public static ListGuidelinesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters here; addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(ResourceIds2.listGuidelines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @UiThread
  @NonNull
  public static ListGuidelinesBinding bind(final @NonNull View rootView) {
    // Keeps the id of the current lookup so a break reports that specific view.
    int id;
    missingId: {
      // The list is checked before the guidelines and title, so when several views are absent the
      // list's id is the one reported.
      id = ResourceIds.guidelinesList;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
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
      // titleText is the same id that other layouts also use for their title; the search covers
      // only this root's views.
      id = ResourceIds.titleText;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root cast runs last, so a non-ConstraintLayout root throws ClassCastException only
      // when all four views were found.
      return new ListGuidelinesBinding((ConstraintLayout) rootView, list, topGuideline, bottomGuideline, title);
    }
    // Converts the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ListGuidelinesBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView list, @NonNull final Guideline topGuideline,
      @NonNull final Guideline bottomGuideline, @NonNull final TextView title) {
    this.root = rootView;
    this.list = list;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView title;
}
