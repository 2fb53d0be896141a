/*
 * Binds a list screen layout whose ConstraintLayout root contains two Guidelines, title and
 * subtitle TextViews and a RecyclerView. inflate creates the tree from the layout resource and
 * calls bind. bind looks up the five children in field order and either returns a binding holding
 * them or throws with the first id that is missing.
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

public final class ListScreenBinding4 implements ViewBinding {
  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final TextView titleText;

  /**
   * This field is the only one that ListPanelBinding3 lacks; the guideline and title ids looked up
   * are the same in both.
   */
  public final TextView subtitleText;

  public final RecyclerView itemRecyclerView;

  private final ConstraintLayout rootLayout;

  private ListScreenBinding4(ConstraintLayout rootLayout, Guideline topGuideline,
      Guideline bottomGuideline, TextView titleText, TextView subtitleText,
      RecyclerView itemRecyclerView) {
    this.rootLayout = rootLayout;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemRecyclerView = itemRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static ListScreenBinding4 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached from the parent, so the parent lends layout parameters without receiving
    // the view twice; the view is added once below if requested.
    View root = inflater.inflate(ResourceIds2.listScreenLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding4 bind(View rootView) {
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

      // If the subtitle is absent, the error names its resource even when the recycler view is
      // missing as well.
      id = ResourceIds.subtitleTextId;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.itemRecyclerViewId;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      return new ListScreenBinding4((ConstraintLayout) rootView, topGuideline, bottomGuideline,
          titleText, subtitleText, itemRecyclerView);
    }
    // id holds the first failing lookup; its resource name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
