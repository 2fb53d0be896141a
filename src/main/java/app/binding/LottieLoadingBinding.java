/*
 * Binds the loading layout. Its ConstraintLayout root holds an icon, three RelativeLayout rows, a
 * LottieAnimationView, a ProgressBar, a content ConstraintLayout and four TextViews, all required.
 * Both inflate overloads end in bind, which can also be called directly on a view made elsewhere.
 * bind checks the eleven views in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so every field of a built binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutMiddle;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow bind's lookup order rather than field order. bind must pass them in exactly
   * this sequence, because several share a type and a swap would still compile.
   */
  private LottieLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull RelativeLayout layoutTop,
      @NonNull RelativeLayout layoutMiddle, @NonNull RelativeLayout layoutBottom,
      @NonNull LottieAnimationView animationView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView messageText, @NonNull TextView subtitleText, @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.animationView = animationView;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.subtitleText = subtitleText;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a detached view: with a null parent and a false flag, addView is never reached and the
   * root gets no layout params from a parent.
   */
  @NonNull
  public static LottieLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the loading root, which bind needs; with
    // true it would return parent instead.
    View root = inflater.inflate(LayoutIds.lottie_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    missingId: {
      // If both the icon and the progress bar are missing, the message names the icon id, because
      // its check runs first and breaks out.
      id = ResourceIds.loading_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.loading_layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = ResourceIds.loading_layout_middle;
      RelativeLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = ResourceIds.loading_layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The assignment casts the generic result. If the view at this id is not a
      // LottieAnimationView or a subclass, it throws ClassCastException rather than breaking to
      // the missing-view path.
      id = ResourceIds.loading_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.loading_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.loading_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.loading_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.loading_message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.loading_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.loading_button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, not the field declarations.
      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new LottieLoadingBinding((ConstraintLayout) rootView, icon, layoutTop, layoutMiddle,
          layoutBottom, animationView, progressBar, contentLayout, titleText, messageText,
          subtitleText, buttonText);
    }
    // Reached only by a break. id still holds the failed id, which getResourceName renders as a
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
