/*
 * Binds a settings layout whose ConstraintLayout root holds twenty-one required children: twelve
 * TextViews, five ImageViews, three plain Views and one SeekBar. The two inflate methods build the
 * tree and call bind, or a caller can pass an existing root to bind directly. bind looks up every
 * child by its snake_case id in alphabetical order, from back_btn_area to white_btn, and turns the
 * first missing id into a NullPointerException with that resource name. Only a full match reaches
 * the private constructor, so every child field of a returned object is non-null. The object holds
 * references and nothing else, so all reads and writes on the views go straight to the layout.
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
 * Holds the views of R.layout.widget_setting_large.
 */
public final class WidgetSettingLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backBtnArea, divider and previewBackground are looked up as plain Views, so bind accepts any
   * view class under those ids.
   */
  @NonNull
  public final View backBtnArea;

  /**
   * The five icon fields are ImageViews; a view of another class under one of these ids fails the
   * assignment cast in bind.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView backLabel;

  /**
   * blackBtn, whiteBtn and saveBtn are typed as TextView, so click listeners are set on them
   * through the View API.
   */
  @NonNull
  public final TextView blackBtn;

  @NonNull
  public final ImageView brightnessIcon;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final ImageView darkIcon;

  @NonNull
  public final TextView darkLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView lightLabel;

  @NonNull
  public final ImageView opacityIcon;

  @NonNull
  public final TextView opacityLabel;

  /**
   * A TextView, so any percentage shown here is set as text by the caller; nothing in this class
   * links it to seekBar.
   */
  @NonNull
  public final TextView percentText;

  @NonNull
  public final View previewBackground;

  @NonNull
  public final TextView saveBtn;

  /**
   * The only SeekBar child, and the only field with progress state. This class sets no range or
   * listener on it.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView transparencyLabel;

  @NonNull
  public final TextView whiteBtn;

  /**
   * Parameters follow the alphabetical lookup order in bind. Many neighbours are TextViews, so two
   * swapped arguments would compile and bind the wrong views without any error.
   */
  private WidgetSettingLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backBtnArea,
      @NonNull ImageView backIcon,
      @NonNull TextView backLabel,
      @NonNull TextView blackBtn,
      @NonNull ImageView brightnessIcon,
      @NonNull TextView brightnessLabel,
      @NonNull ImageView darkIcon,
      @NonNull TextView darkLabel,
      @NonNull View divider,
      @NonNull ImageView hintIcon,
      @NonNull TextView hintLabel,
      @NonNull TextView lightLabel,
      @NonNull ImageView opacityIcon,
      @NonNull TextView opacityLabel,
      @NonNull TextView percentText,
      @NonNull View previewBackground,
      @NonNull TextView saveBtn,
      @NonNull SeekBar seekBar,
      @NonNull TextView titleText,
      @NonNull TextView transparencyLabel,
      @NonNull TextView whiteBtn) {
    this.rootView = rootView;
    this.backBtnArea = backBtnArea;
    this.backIcon = backIcon;
    this.backLabel = backLabel;
    this.blackBtn = blackBtn;
    this.brightnessIcon = brightnessIcon;
    this.brightnessLabel = brightnessLabel;
    this.darkIcon = darkIcon;
    this.darkLabel = darkLabel;
    this.divider = divider;
    this.hintIcon = hintIcon;
    this.hintLabel = hintLabel;
    this.lightLabel = lightLabel;
    this.opacityIcon = opacityIcon;
    this.opacityLabel = opacityLabel;
    this.percentText = percentText;
    this.previewBackground = previewBackground;
    this.saveBtn = saveBtn;
    this.seekBar = seekBar;
    this.titleText = titleText;
    this.transparencyLabel = transparencyLabel;
    this.whiteBtn = whiteBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to parent without
    // adding it.
    View root = inflater.inflate(R.layout.widget_setting_large, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingLargeBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_btn_area;
      // The snake_case id back_btn_area maps to the camelCase field backBtnArea; the other lookups
      // follow the same pattern.
      View backBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (backBtnArea == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.back_label;
      TextView backLabel = ViewBindings.findChildViewById(rootView, id);
      if (backLabel == null) {
        break missingId;
      }

      id = R.id.black_btn;
      TextView blackBtn = ViewBindings.findChildViewById(rootView, id);
      if (blackBtn == null) {
        break missingId;
      }

      id = R.id.brightness_icon;
      ImageView brightnessIcon = ViewBindings.findChildViewById(rootView, id);
      if (brightnessIcon == null) {
        break missingId;
      }

      id = R.id.brightness_label;
      TextView brightnessLabel = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLabel == null) {
        break missingId;
      }

      id = R.id.dark_icon;
      ImageView darkIcon = ViewBindings.findChildViewById(rootView, id);
      if (darkIcon == null) {
        break missingId;
      }

      id = R.id.dark_label;
      TextView darkLabel = ViewBindings.findChildViewById(rootView, id);
      if (darkLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so only its presence is checked, not its class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hint_label;
      TextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.light_label;
      TextView lightLabel = ViewBindings.findChildViewById(rootView, id);
      if (lightLabel == null) {
        break missingId;
      }

      id = R.id.opacity_icon;
      ImageView opacityIcon = ViewBindings.findChildViewById(rootView, id);
      if (opacityIcon == null) {
        break missingId;
      }

      id = R.id.opacity_label;
      TextView opacityLabel = ViewBindings.findChildViewById(rootView, id);
      if (opacityLabel == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.preview_background;
      // Also a plain View; any view class with this id is accepted.
      View previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      id = R.id.save_btn;
      TextView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      // Assigned to SeekBar, so a view of another class with this id throws ClassCastException
      // here rather than being reported as missing.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      id = R.id.white_btn;
      // Twenty-first and last lookup. Passing this check is the only way to reach the constructor.
      TextView whiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (whiteBtn == null) {
        break missingId;
      }

      // The root cast is checked only after every child was found, so a non-ConstraintLayout root
      // throws ClassCastException rather than the missing-view error.
      return new WidgetSettingLargeBinding((ConstraintLayout) rootView, backBtnArea, backIcon, backLabel, blackBtn, brightnessIcon, brightnessLabel, darkIcon, darkLabel, divider, hintIcon, hintLabel, lightLabel, opacityIcon, opacityLabel, percentText, previewBackground, saveBtn, seekBar, titleText, transparencyLabel, whiteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only hint_label is missing, the eleventh check breaks out, id holds
    // R.id.hint_label, and the ten later ids, light_label through white_btn, are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
