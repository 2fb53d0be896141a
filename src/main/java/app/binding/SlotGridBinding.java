/*
 * Binds a ConstraintLayout-rooted layout made of two LinearLayouts, two compat linear containers,
 * a divider, six included detail layouts and two included cards. bind looks up all thirteen ids in
 * a fixed order. Each included view is wrapped at once in its layout's own binding, so those
 * fields hold nested bindings rather than views. A missing id throws, naming the first one
 * missing; inflate only inflates the layout and calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class SlotGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding made by CardItemBinding3.bind on the view found under the card_one id, not a
   * view itself.
   */
  @NonNull
  public final CardItemBinding3 cardOne;

  @NonNull
  public final CardItemBinding3 cardTwo;

  @NonNull
  public final LinearLayoutCompat compactLeft;

  @NonNull
  public final View divider;

  /**
   * Six nested bindings of one type, filled from html_desc_1 to html_desc_6 in order; the numeric
   * suffix of each field matches its id one to one.
   */
  @NonNull
  public final HtmlDetailLayoutBinding htmlDesc1;

  @NonNull
  public final HtmlDetailLayoutBinding htmlDesc2;

  @NonNull
  public final HtmlDetailLayoutBinding htmlDesc3;

  @NonNull
  public final HtmlDetailLayoutBinding htmlDesc4;

  @NonNull
  public final HtmlDetailLayoutBinding htmlDesc5;

  @NonNull
  public final HtmlDetailLayoutBinding htmlDesc6;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayoutCompat rightInner;

  private SlotGridBinding(@NonNull ConstraintLayout rootView, @NonNull CardItemBinding3 cardOne,
      @NonNull CardItemBinding3 cardTwo, @NonNull LinearLayoutCompat compactLeft,
      @NonNull View divider, @NonNull HtmlDetailLayoutBinding htmlDesc1,
      @NonNull HtmlDetailLayoutBinding htmlDesc2, @NonNull HtmlDetailLayoutBinding htmlDesc3,
      @NonNull HtmlDetailLayoutBinding htmlDesc4, @NonNull HtmlDetailLayoutBinding htmlDesc5,
      @NonNull HtmlDetailLayoutBinding htmlDesc6, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull LinearLayoutCompat rightInner) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.compactLeft = compactLeft;
    this.divider = divider;
    this.htmlDesc1 = htmlDesc1;
    this.htmlDesc2 = htmlDesc2;
    this.htmlDesc3 = htmlDesc3;
    this.htmlDesc4 = htmlDesc4;
    this.htmlDesc5 = htmlDesc5;
    this.htmlDesc6 = htmlDesc6;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rightInner = rightInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlotGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attachment is explicit, so bind receives the
    // inflated layout root.
    View root = inflater.inflate(ResourceIds2.slot_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root; lookups search its descendants only,
   * because findChildViewById skips the root itself.
   */
  @NonNull
  public static SlotGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ResourceIds.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = ResourceIds.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // Each included layout is bound right after its view is found, so a failure in a nested bind
      // occurs before later ids such as compact_left or card_one are checked.
      id = ResourceIds.html_desc_1;
      View htmlDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (htmlDesc1 == null) {
        break missingId;
      }
      // The raw included view is not stored; only its nested binding is passed to the constructor.
      HtmlDetailLayoutBinding binding_htmlDesc1 = HtmlDetailLayoutBinding.bind(htmlDesc1);

      id = ResourceIds.html_desc_2;
      View htmlDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (htmlDesc2 == null) {
        break missingId;
      }
      HtmlDetailLayoutBinding binding_htmlDesc2 = HtmlDetailLayoutBinding.bind(htmlDesc2);

      id = ResourceIds.html_desc_3;
      View htmlDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (htmlDesc3 == null) {
        break missingId;
      }
      HtmlDetailLayoutBinding binding_htmlDesc3 = HtmlDetailLayoutBinding.bind(htmlDesc3);

      id = ResourceIds.html_desc_4;
      View htmlDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (htmlDesc4 == null) {
        break missingId;
      }
      HtmlDetailLayoutBinding binding_htmlDesc4 = HtmlDetailLayoutBinding.bind(htmlDesc4);

      id = ResourceIds.html_desc_5;
      View htmlDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (htmlDesc5 == null) {
        break missingId;
      }
      HtmlDetailLayoutBinding binding_htmlDesc5 = HtmlDetailLayoutBinding.bind(htmlDesc5);

      id = ResourceIds.html_desc_6;
      View htmlDesc6 = ViewBindings.findChildViewById(rootView, id);
      if (htmlDesc6 == null) {
        break missingId;
      }
      HtmlDetailLayoutBinding binding_htmlDesc6 = HtmlDetailLayoutBinding.bind(htmlDesc6);

      id = ResourceIds.compact_left;
      LinearLayoutCompat compactLeft = ViewBindings.findChildViewById(rootView, id);
      if (compactLeft == null) {
        break missingId;
      }

      id = ResourceIds.right_inner;
      LinearLayoutCompat rightInner = ViewBindings.findChildViewById(rootView, id);
      if (rightInner == null) {
        break missingId;
      }

      // Cards are looked up after the two compat containers; with card_one and divider both
      // missing, the exception names card_one.
      id = ResourceIds.card_one;
      View cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }
      CardItemBinding3 binding_cardOne = CardItemBinding3.bind(cardOne);

      id = ResourceIds.card_two;
      View cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }
      CardItemBinding3 binding_cardTwo = CardItemBinding3.bind(cardTwo);

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The six detail bindings and the two card bindings are positional and share their types, so
      // reordering arguments compiles yet swaps which included layout each field refers to.
      return new SlotGridBinding((ConstraintLayout) rootView, binding_cardOne, binding_cardTwo,
          compactLeft, divider, binding_htmlDesc1, binding_htmlDesc2, binding_htmlDesc3,
          binding_htmlDesc4, binding_htmlDesc5, binding_htmlDesc6, llLeft, llRight, rightInner);
    }
    // id still holds the failing id because every lookup assigns it first; getResourceName renders
    // it as a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
