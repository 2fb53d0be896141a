/*
 * Gives typed access to the twenty required children of a button-grid layout: one action button, a
 * header image, three item images, eight item containers, a title and four item texts, and two
 * dividers. inflate builds the view tree and passes it to bind. bind resolves each child by id in
 * a fixed order and stops at the first one it cannot find. A returned binding therefore has every
 * field set, and the view tree stays owned by whoever holds getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * No single-argument inflate exists here, so callers always state a parent (which may be null) and
 * whether to attach.
 */
public final class ButtonGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's declared type must match the class of the view carrying that id. Otherwise the
   * assignment from findChildViewById fails with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView firstItemImage;

  @NonNull
  public final ImageView secondItemImage;

  @NonNull
  public final ImageView thirdItemImage;

  @NonNull
  public final LinearLayout firstItemLayout;

  /**
   * The item containers mix LinearLayout and RelativeLayout, so changing a container's class in
   * the layout means changing both this type and the local in bind.
   */
  @NonNull
  public final RelativeLayout secondItemLayout;

  @NonNull
  public final RelativeLayout thirdItemLayout;

  @NonNull
  public final LinearLayout fourthItemLayout;

  @NonNull
  public final RelativeLayout fifthItemLayout;

  @NonNull
  public final LinearLayout sixthItemLayout;

  @NonNull
  public final LinearLayout seventhItemLayout;

  @NonNull
  public final RelativeLayout eighthItemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView firstItemText;

  @NonNull
  public final TextView secondItemText;

  @NonNull
  public final TextView thirdItemText;

  @NonNull
  public final TextView fourthItemText;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  /**
   * Argument order must match the call in bind exactly. Several parameters share a type, such as
   * the five TextViews, so a swapped pair would still compile and would silently bind the wrong
   * views.
   */
  private ButtonGridBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView headerImage, @NonNull ImageView firstItemImage,
      @NonNull ImageView secondItemImage, @NonNull ImageView thirdItemImage,
      @NonNull LinearLayout firstItemLayout, @NonNull RelativeLayout secondItemLayout,
      @NonNull RelativeLayout thirdItemLayout, @NonNull LinearLayout fourthItemLayout,
      @NonNull RelativeLayout fifthItemLayout, @NonNull LinearLayout sixthItemLayout,
      @NonNull LinearLayout seventhItemLayout, @NonNull RelativeLayout eighthItemLayout,
      @NonNull TextView titleText, @NonNull TextView firstItemText,
      @NonNull TextView secondItemText, @NonNull TextView thirdItemText,
      @NonNull TextView fourthItemText, @NonNull View firstDivider,
      @NonNull View secondDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.headerImage = headerImage;
    this.firstItemImage = firstItemImage;
    this.secondItemImage = secondItemImage;
    this.thirdItemImage = thirdItemImage;
    this.firstItemLayout = firstItemLayout;
    this.secondItemLayout = secondItemLayout;
    this.thirdItemLayout = thirdItemLayout;
    this.fourthItemLayout = fourthItemLayout;
    this.fifthItemLayout = fifthItemLayout;
    this.sixthItemLayout = sixthItemLayout;
    this.seventhItemLayout = seventhItemLayout;
    this.eighthItemLayout = eighthItemLayout;
    this.titleText = titleText;
    this.firstItemText = firstItemText;
    this.secondItemText = secondItemText;
    this.thirdItemText = thirdItemText;
    this.fourthItemText = fourthItemText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the grid root itself. A non-null parent
    // still supplies layout parameters.
    View root = inflater.inflate(ResourceIds2.button_grid, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call before any binding is
      // attempted.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGridBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the most recent lookup, so it names the missing view when control breaks
    // out.
    missingId: {
      // Lookups run in this order and stop at the first miss. If both the header image and the
      // title text are absent, only the header image's id is reported.
      id = ResourceIds.button_grid_action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_first_item_image;
      ImageView firstItemImage = ViewBindings.findChildViewById(rootView, id);
      if (firstItemImage == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_second_item_image;
      ImageView secondItemImage = ViewBindings.findChildViewById(rootView, id);
      if (secondItemImage == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_third_item_image;
      ImageView thirdItemImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemImage == null) {
        break missingId;
      }

      // The first item container is a LinearLayout and the second a RelativeLayout; the
      // alternation continues irregularly through the eighth, so each local's type is set per id.
      id = ResourceIds.button_grid_first_item_layout;
      LinearLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstItemLayout == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_second_item_layout;
      RelativeLayout secondItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondItemLayout == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_third_item_layout;
      RelativeLayout thirdItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemLayout == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_fourth_item_layout;
      LinearLayout fourthItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemLayout == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_fifth_item_layout;
      RelativeLayout fifthItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthItemLayout == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_sixth_item_layout;
      LinearLayout sixthItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthItemLayout == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_seventh_item_layout;
      LinearLayout seventhItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (seventhItemLayout == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_eighth_item_layout;
      RelativeLayout eighthItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (eighthItemLayout == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The four item texts are looked up separately from the three item images, so a text can be
      // present while its image is missing and still fail the bind.
      id = ResourceIds.button_grid_first_item_text;
      TextView firstItemText = ViewBindings.findChildViewById(rootView, id);
      if (firstItemText == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_second_item_text;
      TextView secondItemText = ViewBindings.findChildViewById(rootView, id);
      if (secondItemText == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_third_item_text;
      TextView thirdItemText = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemText == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_fourth_item_text;
      TextView fourthItemText = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemText == null) {
        break missingId;
      }

      // Both dividers are required even though they carry no content; a layout without them cannot
      // be bound.
      id = ResourceIds.button_grid_first_divider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.button_grid_second_divider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      // The root is cast only after all twenty children are found, so a non-ConstraintLayout root
      // fails with a ClassCastException at this point.
      return new ButtonGridBinding((ConstraintLayout) rootView, actionButton, headerImage,
          firstItemImage, secondItemImage, thirdItemImage, firstItemLayout, secondItemLayout,
          thirdItemLayout, fourthItemLayout, fifthItemLayout, sixthItemLayout, seventhItemLayout,
          eighthItemLayout, titleText, firstItemText, secondItemText, thirdItemText,
          fourthItemText, firstDivider, secondDivider);
    }
    // For example, a missing second divider leaves id as button_grid_second_divider, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
