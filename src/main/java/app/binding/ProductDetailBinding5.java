/*
 * Binds an already inflated product detail view. Unlike the other bindings it offers only bind, so
 * callers inflate the layout themselves and pass the root in. bind looks up twenty-two required
 * views below the root in a fixed order, mixing IDs from ResourceIds with IDs from the app's R.id
 * class, and treats the root as content. It throws a NullPointerException naming the first missing
 * view; when all are found it passes them to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class ProductDetailBinding5 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View view;

  /**
   * content is the root cast to ConstraintLayout and is passed twice to the constructor, so
   * content and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout secondLayout;

  /**
   * priceLabel and the fields after it use fully qualified type names, but their types match those
   * above (TextView, ImageView, ConstraintLayout, RecyclerView, View).
   */
  @NonNull
  public final android.widget.TextView priceLabel;

  @NonNull
  public final android.widget.ImageView commonImg;

  @NonNull
  public final android.widget.ImageView imgAdult;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout bottomBar;

  @NonNull
  public final android.widget.ImageView badge;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView priceValue;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.view.View bestBottomDivider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  /**
   * Private, so only bind constructs it, and every argument has been null-checked before the call.
   */
  private ProductDetailBinding5(@NonNull ConstraintLayout rootView, @NonNull View view,
      @NonNull ConstraintLayout content, @NonNull TextView textView, @NonNull ImageView imageView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull RelativeLayout firstLayout, @NonNull ImageView secondImageView,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView detailTextView,
      @NonNull TextView labelTextView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout secondLayout, @NonNull android.widget.TextView priceLabel, @NonNull android.widget.ImageView commonImg, @NonNull android.widget.ImageView imgAdult, @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomBar, @NonNull android.widget.ImageView badge, @NonNull android.widget.TextView subtitle, @NonNull android.widget.TextView priceValue, @NonNull androidx.recyclerview.widget.RecyclerView list, @NonNull android.view.View bestBottomDivider, @NonNull androidx.constraintlayout.widget.ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.view = view;
    this.content = content;
    this.textView = textView;
    this.imageView = imageView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.firstLayout = firstLayout;
    this.secondImageView = secondImageView;
    this.innerLayout = innerLayout;
    this.detailTextView = detailTextView;
    this.labelTextView = labelTextView;
    this.recyclerView = recyclerView;
    this.secondLayout = secondLayout;
    this.priceLabel = priceLabel;
    this.commonImg = commonImg;
    this.imgAdult = imgAdult;
    this.bottomBar = bottomBar;
    this.badge = badge;
    this.subtitle = subtitle;
    this.priceValue = priceValue;
    this.list = list;
    this.bestBottomDivider = bestBottomDivider;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ProductDetailBinding5 bind(@NonNull View rootView) {
    // Each step stores its ID before the lookup, so a break leaves id on the first missing view.
    // If product_view is absent, the message names it even when the root is not a
    // ConstraintLayout, because the cast comes after that lookup.
    int id;
    missingId: {
      id = ResourceIds.product_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Cast only after product_view is found. A root of another class throws ClassCastException,
      // but only when that first view exists.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.product_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // detail_image, the two detail guidelines, the detail layouts, detail_second_image and
      // detail_text are the same ResourceIds constants used by OrderDetailBinding. Each layout
      // needs views with those IDs for its binding to succeed.
      id = ResourceIds.detail_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.detail_first_guideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = ResourceIds.detail_second_guideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = ResourceIds.detail_first_layout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.detail_second_image;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ResourceIds.product_inner_layout;
      // innerLayout is found below the root, so it is a different ConstraintLayout from content.
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ResourceIds.detail_text;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = ResourceIds.product_label;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = ResourceIds.product_recycler;
      // recyclerView (product_recycler) and list (R.id.list) are two separate RecyclerView
      // lookups, and both must be present.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.detail_second_layout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      // From here on the IDs come from the app's R.id class. findChildViewById treats them the
      // same way, and a miss is reported by name through getResourceName just like the ResourceIds
      // ones.
      id = com.renlavel.lottedutyfree.R.id.priceLabel;
      // The generic lookup casts to the declared type, so a view with this ID of another class
      // throws ClassCastException rather than breaking out.
      android.widget.TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.commonImg;
      android.widget.ImageView commonImg = ViewBindings.findChildViewById(rootView, id);
      if (commonImg == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.imgAdult;
      android.widget.ImageView imgAdult = ViewBindings.findChildViewById(rootView, id);
      if (imgAdult == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.bottomBar;
      androidx.constraintlayout.widget.ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.badge;
      android.widget.ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.subtitle;
      android.widget.TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.priceValue;
      android.widget.TextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.list;
      androidx.recyclerview.widget.RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.bestBottomDivider;
      android.view.View bestBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bestBottomDivider == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.itemContainer;
      // itemContainer is the last check, so it is reported missing only when the twenty-one views
      // before it all exist.
      androidx.constraintlayout.widget.ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      return new ProductDetailBinding5(content, view, content, textView, imageView,
          firstGuideline, secondGuideline, firstLayout, secondImageView, innerLayout,
          detailTextView, labelTextView, recyclerView, secondLayout, priceLabel, commonImg, imgAdult, bottomBar, badge, subtitle, priceValue, list, bestBottomDivider, itemContainer);
    }
    // Reached only by break. getResourceName turns the failed ID into a readable name, so bind
    // returns a complete binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
