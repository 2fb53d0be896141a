/*
 * Binds a detail layout whose ConstraintLayout root holds two dividers, a title, an action view, a
 * RecyclerView, two guidelines and a price text. inflate builds the view tree from a layout
 * resource, optionally adds it to a parent, and hands it to bind. bind looks up each required
 * child by ID in a fixed order and stores them in final public fields. The first child it cannot
 * find stops the lookup, and bind throws a NullPointerException naming that child's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class DetailBinding2 implements ViewBinding {
  public final View actionView;

  public final Guideline endGuideline;

  public final RecyclerView itemList;

  public final TextView priceText;

  public final View dividerBottom;

  public final View dividerTop;

  public final Guideline startGuideline;

  public final TextView titleText;

  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout
   * rather than plain View.
   */
  private final ConstraintLayout root;

  private DetailBinding2(@NonNull ConstraintLayout root, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull TextView titleText, @NonNull View actionView,
      @NonNull RecyclerView itemList, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull TextView priceText) {
    this.root = root;
    this.actionView = actionView;
    this.itemList = itemList;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.priceText = priceText;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attachToParent is always false
    // here; attaching is left to the flag below.
    View root = inflater.inflate(ResourceIds2.detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding2 bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a break it names the view that was not
    // found.
    int id;
    // Every failed lookup breaks out of this labeled block, so only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = ResourceIds.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = ResourceIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.actionView;
      View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = ResourceIds.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.textLabel;
      // The price text is looked up under the textLabel ID, the same ID FrameBinding uses for its
      // label.
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // when every child was found.
      return new DetailBinding2((ConstraintLayout) rootView, dividerTop, dividerBottom, titleText,
          actionView, itemList, startGuideline, endGuideline, priceText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
