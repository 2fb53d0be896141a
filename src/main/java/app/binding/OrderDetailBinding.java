/*
 * Binds the order detail layout, which mixes order-specific views with views whose IDs it shares
 * with ProductDetailBinding5 through the same ResourceIds constants (detail_image, the two detail
 * guidelines, the detail layouts and detail_text). inflate inflates the layout and passes the root
 * to bind. bind looks up twenty required views in a fixed order and throws on the first one
 * missing, naming its resource. Otherwise it hands them all to the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class OrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * imageView is found by detail_image and secondImageView by order_image, so the field order does
   * not follow the ID names.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final TextView seventhTextView;

  /**
   * The Guideline fields are ConstraintLayout guidelines, views that position other views. They
   * are required like any other view, so a layout without them fails to bind.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final RelativeLayout firstLayout;

  /**
   * thirdImageView holds detail_second_image, and thirdLayout to fifthLayout hold
   * order_first_layout to order_third_layout. The numbering in the field names and in the IDs
   * differs.
   */
  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final RelativeLayout fourthLayout;

  @NonNull
  public final RelativeLayout fifthLayout;

  @NonNull
  public final TextView eighthTextView;

  /**
   * Private, so bind is its only caller, and every argument has already been null-checked.
   */
  private OrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull ImageView imageView,
      @NonNull ImageView secondImageView, @NonNull TextView thirdTextView,
      @NonNull TextView fourthTextView, @NonNull TextView fifthTextView,
      @NonNull ConstraintLayout innerLayout, @NonNull TextView sixthTextView,
      @NonNull TextView seventhTextView, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull RelativeLayout firstLayout,
      @NonNull ImageView thirdImageView, @NonNull TextView detailTextView,
      @NonNull RelativeLayout secondLayout, @NonNull RelativeLayout thirdLayout,
      @NonNull RelativeLayout fourthLayout, @NonNull RelativeLayout fifthLayout,
      @NonNull TextView eighthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.innerLayout = innerLayout;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.firstLayout = firstLayout;
    this.thirdImageView = thirdImageView;
    this.detailTextView = detailTextView;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.eighthTextView = eighthTextView;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params. When
    // attachToParent is true the root is added afterwards, and parent must not be null then.
    View root = inflater.inflate(ResourceIds2.order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it names the first missing view. With
    // the first seven views present and order_inner_layout absent, the message carries that
    // layout's name.
    int id;
    missingId: {
      id = ResourceIds.order_first_text;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ResourceIds.order_second_text;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = ResourceIds.detail_image;
      // The generic lookup's cast enforces the declared type, so a view with this ID that is not
      // an ImageView throws ClassCastException instead of breaking out.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.order_image;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = ResourceIds.order_third_text;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = ResourceIds.order_fourth_text;
      TextView fourthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = ResourceIds.order_fifth_text;
      TextView fifthTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = ResourceIds.order_inner_layout;
      // innerLayout is a ConstraintLayout found below the root, so it is a different view from
      // rootView.
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = ResourceIds.order_sixth_text;
      TextView sixthTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = ResourceIds.order_seventh_text;
      TextView seventhTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = ResourceIds.detail_first_guideline;
      // Guidelines are looked up like any other children, since findChildViewById searches the
      // descendants of the root.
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
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      id = ResourceIds.detail_text;
      TextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = ResourceIds.detail_second_layout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.order_first_layout;
      RelativeLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = ResourceIds.order_second_layout;
      RelativeLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthLayout == null) {
        break missingId;
      }

      id = ResourceIds.order_third_layout;
      RelativeLayout fifthLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthLayout == null) {
        break missingId;
      }

      id = ResourceIds.order_eighth_text;
      // eighthTextView is checked last, so it is reported only when all nineteen earlier views
      // exist.
      TextView eighthTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthTextView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because the lookups never match the root. A
      // root of another class fails only after all twenty lookups succeed.
      return new OrderDetailBinding((ConstraintLayout) rootView, firstTextView, secondTextView,
          imageView, secondImageView, thirdTextView, fourthTextView, fifthTextView, innerLayout,
          sixthTextView, seventhTextView, firstGuideline, secondGuideline, firstLayout,
          thirdImageView, detailTextView, secondLayout, thirdLayout, fourthLayout, fifthLayout,
          eighthTextView);
    }
    // Reached only through a break. The resource name makes the NullPointerException message point
    // at the missing view, so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
