/*
 * Binds a settings layout whose ConstraintLayout root holds twenty-one required children: twelve
 * TextViews, five ImageViews, three plain Views and one SeekBar. Five numbered menu entries each
 * pair an ImageView icon with a TextView text. Inflation goes through bind, which looks up every
 * child by snake_case id in alphabetical order and fails at the first missing one with a
 * NullPointerException naming it. A complete lookup is stored once by the private constructor in
 * final fields. No other state is kept, and no method besides getRoot exposes the tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.widget_setting_medium.
 */
public final class WidgetSettingMediumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backBtnArea, previewBackground and previewDivider are plain Views, so bind checks only that
   * they exist.
   */
  @NonNull
  public final View backBtnArea;

  /**
   * blackBtn and whiteBtn are TextViews, so click handling goes through the View API.
   */
  @NonNull
  public final TextView blackBtn;

  @NonNull
  public final TextView colorLabel;

  /**
   * Each numbered menu entry is an ImageView and TextView pair. The field names carry the number,
   * and the lookup order does not.
   */
  @NonNull
  public final ImageView fifthMenuIcon;

  @NonNull
  public final TextView fifthMenuText;

  @NonNull
  public final ImageView firstMenuIcon;

  @NonNull
  public final TextView firstMenuText;

  @NonNull
  public final ImageView fourthMenuIcon;

  @NonNull
  public final TextView fourthMenuText;

  @NonNull
  public final View previewBackground;

  @NonNull
  public final View previewDivider;

  @NonNull
  public final TextView previewTitleText;

  @NonNull
  public final ImageView secondMenuIcon;

  @NonNull
  public final TextView secondMenuText;

  @NonNull
  public final ImageView thirdMenuIcon;

  @NonNull
  public final TextView thirdMenuText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView transparencyLabel;

  /**
   * The only SeekBar child. No range or listener is set on it here, and it is not linked to
   * transparencyText.
   */
  @NonNull
  public final SeekBar transparencySeekBar;

  /**
   * A TextView separate from the SeekBar; callers keep the two in step themselves.
   */
  @NonNull
  public final TextView transparencyText;

  @NonNull
  public final TextView whiteBtn;

  /**
   * Parameters follow the alphabetical lookup order, which places fifth before first and fourth
   * before second. Passing a menu icon or text in numeric order instead would compile and bind the
   * wrong entry.
   */
  private WidgetSettingMediumBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backBtnArea,
      @NonNull TextView blackBtn,
      @NonNull TextView colorLabel,
      @NonNull ImageView fifthMenuIcon,
      @NonNull TextView fifthMenuText,
      @NonNull ImageView firstMenuIcon,
      @NonNull TextView firstMenuText,
      @NonNull ImageView fourthMenuIcon,
      @NonNull TextView fourthMenuText,
      @NonNull View previewBackground,
      @NonNull View previewDivider,
      @NonNull TextView previewTitleText,
      @NonNull ImageView secondMenuIcon,
      @NonNull TextView secondMenuText,
      @NonNull ImageView thirdMenuIcon,
      @NonNull TextView thirdMenuText,
      @NonNull TextView titleText,
      @NonNull TextView transparencyLabel,
      @NonNull SeekBar transparencySeekBar,
      @NonNull TextView transparencyText,
      @NonNull TextView whiteBtn) {
    this.rootView = rootView;
    this.backBtnArea = backBtnArea;
    this.blackBtn = blackBtn;
    this.colorLabel = colorLabel;
    this.fifthMenuIcon = fifthMenuIcon;
    this.fifthMenuText = fifthMenuText;
    this.firstMenuIcon = firstMenuIcon;
    this.firstMenuText = firstMenuText;
    this.fourthMenuIcon = fourthMenuIcon;
    this.fourthMenuText = fourthMenuText;
    this.previewBackground = previewBackground;
    this.previewDivider = previewDivider;
    this.previewTitleText = previewTitleText;
    this.secondMenuIcon = secondMenuIcon;
    this.secondMenuText = secondMenuText;
    this.thirdMenuIcon = thirdMenuIcon;
    this.thirdMenuText = thirdMenuText;
    this.titleText = titleText;
    this.transparencyLabel = transparencyLabel;
    this.transparencySeekBar = transparencySeekBar;
    this.transparencyText = transparencyText;
    this.whiteBtn = whiteBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.widget_setting_medium, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, and only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingMediumBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn_area;
      // back_btn_area is looked up first, so it is reported if it and later children are missing
      // together.
      View backBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (backBtnArea == null) {
        break missingId;
      }

      id = R.id.black_btn;
      TextView blackBtn = ViewBindings.findChildViewById(rootView, id);
      if (blackBtn == null) {
        break missingId;
      }

      id = R.id.color_label;
      TextView colorLabel = ViewBindings.findChildViewById(rootView, id);
      if (colorLabel == null) {
        break missingId;
      }

      id = R.id.fifth_menu_icon;
      // The alphabetical order means fifth_menu_icon is checked before first_menu_icon. If both
      // are absent, the message names the fifth.
      ImageView fifthMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthMenuIcon == null) {
        break missingId;
      }

      id = R.id.fifth_menu_text;
      TextView fifthMenuText = ViewBindings.findChildViewById(rootView, id);
      if (fifthMenuText == null) {
        break missingId;
      }

      id = R.id.first_menu_icon;
      ImageView firstMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstMenuIcon == null) {
        break missingId;
      }

      id = R.id.first_menu_text;
      TextView firstMenuText = ViewBindings.findChildViewById(rootView, id);
      if (firstMenuText == null) {
        break missingId;
      }

      id = R.id.fourth_menu_icon;
      ImageView fourthMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthMenuIcon == null) {
        break missingId;
      }

      id = R.id.fourth_menu_text;
      TextView fourthMenuText = ViewBindings.findChildViewById(rootView, id);
      if (fourthMenuText == null) {
        break missingId;
      }

      id = R.id.preview_background;
      View previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      id = R.id.preview_divider;
      // A plain View, so only its presence under this id is checked.
      View previewDivider = ViewBindings.findChildViewById(rootView, id);
      if (previewDivider == null) {
        break missingId;
      }

      id = R.id.preview_title_text;
      TextView previewTitleText = ViewBindings.findChildViewById(rootView, id);
      if (previewTitleText == null) {
        break missingId;
      }

      id = R.id.second_menu_icon;
      ImageView secondMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondMenuIcon == null) {
        break missingId;
      }

      id = R.id.second_menu_text;
      TextView secondMenuText = ViewBindings.findChildViewById(rootView, id);
      if (secondMenuText == null) {
        break missingId;
      }

      id = R.id.third_menu_icon;
      ImageView thirdMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdMenuIcon == null) {
        break missingId;
      }

      id = R.id.third_menu_text;
      TextView thirdMenuText = ViewBindings.findChildViewById(rootView, id);
      if (thirdMenuText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transparency_label;
      TextView transparencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (transparencyLabel == null) {
        break missingId;
      }

      id = R.id.transparency_seek_bar;
      // Assigned to SeekBar, so a view with this id but another class throws ClassCastException
      // here instead of the missing-view error.
      SeekBar transparencySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (transparencySeekBar == null) {
        break missingId;
      }

      id = R.id.transparency_text;
      TextView transparencyText = ViewBindings.findChildViewById(rootView, id);
      if (transparencyText == null) {
        break missingId;
      }

      id = R.id.white_btn;
      // Last of the twenty-one lookups. Passing it is the only way to reach the constructor.
      TextView whiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (whiteBtn == null) {
        break missingId;
      }

      // The root is cast only after all children were found, so a non-ConstraintLayout root fails
      // with ClassCastException.
      return new WidgetSettingMediumBinding((ConstraintLayout) rootView, backBtnArea, blackBtn, colorLabel, fifthMenuIcon, fifthMenuText, firstMenuIcon, firstMenuText, fourthMenuIcon, fourthMenuText, previewBackground, previewDivider, previewTitleText, secondMenuIcon, secondMenuText, thirdMenuIcon, thirdMenuText, titleText, transparencyLabel, transparencySeekBar, transparencyText, whiteBtn);
    }
    // Example: if only second_menu_text is missing, id holds R.id.second_menu_text here, and the
    // seven ids after it, third_menu_icon through white_btn, are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
