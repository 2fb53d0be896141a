/*
 * Binds a LinearLayout holding three child items, each wrapped in its own ImageFrameTextBinding.
 * bind finds each item by id and binds it through ImageFrameTextBinding.bind before moving to the
 * next. The root is also exposed as contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class TripleItemBinding2 implements ViewBinding {
  private final LinearLayout rootLayout;

  public final ImageFrameTextBinding firstItem;

  public final ImageFrameTextBinding secondItem;

  public final ImageFrameTextBinding thirdItem;

  public final LinearLayout contentLayout;

  private TripleItemBinding2(LinearLayout rootLayout, ImageFrameTextBinding firstItem,
      ImageFrameTextBinding secondItem, ImageFrameTextBinding thirdItem,
      LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.contentLayout = contentLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static TripleItemBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.first_item;
      var firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // Bound right after its lookup, so any failure inside the nested bind propagates from here
      // before the second and third items are searched.
      var binding_firstItem = ImageFrameTextBinding.bind(firstItem);

      id = ResourceIds.second_item;
      var secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      var binding_secondItem = ImageFrameTextBinding.bind(secondItem);

      id = ResourceIds.third_item;
      var thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      var binding_thirdItem = ImageFrameTextBinding.bind(thirdItem);

      // Same object as the root; the cast runs only after all three nested bindings succeed.
      var contentLayout = (LinearLayout) rootView;

      return new TripleItemBinding2((LinearLayout) rootView, binding_firstItem, binding_secondItem,
          binding_thirdItem, contentLayout);
    }
    // If third_item is missing, the first two items have already been bound but are discarded, and
    // the message names third_item.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
