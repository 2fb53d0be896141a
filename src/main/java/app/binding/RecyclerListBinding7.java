/*
 * Binds the recycler_list_7 layout: a header, two guidelines, two RecyclerViews and two text views
 * under a ConstraintLayout root. inflate creates the tree without attaching it during inflation,
 * optionally adds it to parent, and calls bind. bind looks up the children in a fixed order and
 * either returns the filled binding or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RecyclerListBinding7 implements ViewBinding {
  private final ConstraintLayout root;

  public final LinearLayout headerLayout;

  public final Guideline startGuide;

  public final Guideline endGuide;

  /**
   * firstList and secondList are bare references; nothing here sets an adapter or layout manager,
   * so callers must configure both.
   */
  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final TextView summaryText;

  /**
   * Looked up under the footer_text id, the same id GuidedCardBinding reads into footerText, so
   * renaming that id affects both bindings.
   */
  public final TextView totalText;

  private RecyclerListBinding7(ConstraintLayout root, LinearLayout headerLayout,
      Guideline startGuide, Guideline endGuide, RecyclerView firstList, RecyclerView secondList,
      TextView summaryText, TextView totalText) {
    this.root = root;
    this.headerLayout = headerLayout;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.firstList = firstList;
    this.secondList = secondList;
    this.summaryText = summaryText;
    this.totalText = totalText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecyclerListBinding7 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(ResourceIds2.recycler_list_7, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerListBinding7 bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = ResourceIds.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = ResourceIds.first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = ResourceIds.second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = ResourceIds.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // Example: if all other children are present but footer_text is absent, id is footer_text
      // when the block breaks, so the message names that entry.
      id = ResourceIds.footer_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass.
      return new RecyclerListBinding7((ConstraintLayout) rootView, headerLayout, startGuide,
          endGuide, firstList, secondList, summaryText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
