/*
 * Binds a feed screen layout whose ConstraintLayout root holds header, body and footer sections, a
 * RecyclerView and two labels, and exposes them as final fields. inflate creates the tree from the
 * layout resource and hands it to bind. bind looks up each child by id and either builds the
 * binding or throws with the name of the first id that is absent. The root is stored twice, as
 * containerLayout and as the private rootLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class FeedScreenBinding implements ViewBinding {
  public final ConstraintLayout headerLayout;

  public final ConstraintLayout bodyLayout;

  /**
   * Unlike the other two sections this one is a RelativeLayout, and the typed assignment in bind
   * enforces that.
   */
  public final RelativeLayout footerLayout;

  /**
   * This is the same object as rootLayout and getRoot(). It is taken from the root rather than
   * looked up, because the child search never matches the root view.
   */
  public final ConstraintLayout containerLayout;

  public final RecyclerView itemList;

  public final AppCompatTextView firstLabel;

  public final AppCompatTextView secondLabel;

  private final ConstraintLayout rootLayout;

  private FeedScreenBinding(ConstraintLayout rootLayout, ConstraintLayout headerLayout,
      ConstraintLayout bodyLayout, RelativeLayout footerLayout, ConstraintLayout containerLayout,
      RecyclerView itemList, AppCompatTextView firstLabel, AppCompatTextView secondLabel) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.containerLayout = containerLayout;
    this.itemList = itemList;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * view by hand when asked. parent may be null only when attachToParent is false; otherwise
   * addView is called on null.
   */
  public static FeedScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.feedScreenLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedScreenBinding bind(View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.headerLayoutId;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.bodyLayoutId;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.footerLayoutId;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // No lookup or null check is done here. The cast comes after the three section lookups, so a
      // root of the wrong type that has those sections fails here with ClassCastException before
      // the list is searched.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.itemListId;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.firstLabelId;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondLabelId;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new FeedScreenBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
          footerLayout, containerLayout, itemList, firstLabel, secondLabel);
    }
    // Reached only through a break, when id holds the failing id. For example, it holds itemListId
    // when all three sections exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
