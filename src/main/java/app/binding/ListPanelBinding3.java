/*
 * Binds a panel layout whose ConstraintLayout root holds two Guidelines, a title TextView and a
 * RecyclerView. inflate creates the tree and calls bind, which resolves the four children in order
 * and throws with the name of the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ListPanelBinding3 implements ViewBinding {
  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final TextView titleText;

  public final RecyclerView itemRecyclerView;

  private final ConstraintLayout rootLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ListPanelBinding3(ConstraintLayout rootLayout, Guideline topGuideline,
      Guideline bottomGuideline, TextView titleText, RecyclerView itemRecyclerView) {
    this.rootLayout = rootLayout;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
    this.itemRecyclerView = itemRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it after
   * inflation.
   */
  public static ListPanelBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.listPanelLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListPanelBinding3 bind(View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.topGuidelineId;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.bottomGuidelineId;
      Guideline bottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = ResourceIds.titleTextId;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The list is resolved through panelRecyclerViewId, while ListScreenBinding4 uses
      // itemRecyclerViewId for its field of the same name.
      id = ResourceIds.panelRecyclerViewId;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      // The root cast comes last, so a ViewGroup root of another type that contains all four
      // children fails here with ClassCastException.
      return new ListPanelBinding3((ConstraintLayout) rootView, topGuideline, bottomGuideline,
          titleText, itemRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
