/*
 * Binds one chosen-product row layout into fifteen public fields, one of which wraps an included
 * summary handled by OptionBoxSummaryBinding. The inflate overloads create the row and delegate to
 * bind, which checks each id in field order and stops at the first absent one. A new view
 * therefore needs a field, a constructor parameter, a lookup in bind and a matching argument in
 * the final constructor call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.OptionBoxSummaryBinding;
import app.res.R;

/**
 * One chosen-product row of the option box (cart and PCS rows): option name (title), summary with quantity, price and discount texts (textThree to textNine), thumbnail, note footer, delete button, the PCS apply box and button, and the liquid-goods note.
 */
public final class OptionBoxCartRowBinding implements ViewBinding {
  /**
   * bind requires the given view to be a LinearLayout; the cast happens only after every lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * A nested binding, not a view. Its own thumbnail field is a FrameLayout, separate from this
   * row's ImageView thumbnail field.
   */
  @NonNull
  public final OptionBoxSummaryBinding summary;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final TextView textNine;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Typed only as View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View footerView;

  /**
   * Held as a FrameLayout; bind requires nothing more specific than that.
   */
  @NonNull
  public final FrameLayout deleteButton;

  @NonNull
  public final LinearLayout applyLayout;

  @NonNull
  public final LinearLayout applyBox;

  @NonNull
  public final FrameLayout applyButton;

  @NonNull
  public final TextView liquidityText;

  private OptionBoxCartRowBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull OptionBoxSummaryBinding summary, @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive, @NonNull TextView textSix, @NonNull TextView textEight, @NonNull TextView textNine, @NonNull ImageView thumbnail, @NonNull View footerView, @NonNull FrameLayout deleteButton, @NonNull LinearLayout applyLayout, @NonNull LinearLayout applyBox, @NonNull FrameLayout applyButton, @NonNull TextView liquidityText) {
    this.rootView = rootView;
    this.title = title;
    this.summary = summary;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textEight = textEight;
    this.textNine = textNine;
    this.thumbnail = thumbnail;
    this.footerView = footerView;
    this.deleteButton = deleteButton;
    this.applyLayout = applyLayout;
    this.applyBox = applyBox;
    this.applyButton = applyButton;
    this.liquidityText = liquidityText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionBoxCartRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row. With no parent, the root's XML layout width and height are not turned
    // into params, so a container that adds it later applies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionBoxCartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps the returned root as the row instead of the parent, while the
    // parent still supplies layout params. attachToParent true with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.option_box_cart_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionBoxCartRowBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so on a break id names exactly the view that was
      // absent. All fifteen lookups, the summary include among them, must succeed to produce a
      // binding.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.summary;
      View summaryView = ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }
      // Runs the summary layout's own lookups under summaryView. A failure there throws from
      // OptionBoxSummaryBinding.bind with that layout's missing id, before any later id in this
      // method is checked.
      OptionBoxSummaryBinding summary = OptionBoxSummaryBinding.bind(summaryView);

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.textSix;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = R.id.textEight;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = R.id.textNine;
      TextView textNine = ViewBindings.findChildViewById(rootView, id);
      if (textNine == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.footerView;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      FrameLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.applyLayout;
      LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyLayout == null) {
        break missingId;
      }

      id = R.id.applyBox;
      LinearLayout applyBox = ViewBindings.findChildViewById(rootView, id);
      if (applyBox == null) {
        break missingId;
      }

      id = R.id.applyButton;
      FrameLayout applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.liquidityText;
      TextView liquidityText = ViewBindings.findChildViewById(rootView, id);
      if (liquidityText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Six of them are TextViews in a
      // row, so swapping two would still compile but wire the wrong view into the field.
      return new OptionBoxCartRowBinding((LinearLayout) rootView, title, summary, textThree, textFour, textFive, textSix, textEight, textNine, thumbnail, footerView, deleteButton, applyLayout, applyBox, applyButton, liquidityText);
    }
    // Reached only by a break. For example, if textFive is absent, id still holds R.id.textFive,
    // so the message names it, and textSix onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
