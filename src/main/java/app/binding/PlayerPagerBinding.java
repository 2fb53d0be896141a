/*
 * Binds the player pager layout, a ConstraintLayout root holding a ViewPager2, a SmoothSeekBar, a
 * TouchInterceptView, a Group, a plain View and an included guided-text layout bound through
 * GuidedTextBinding. inflate inflates the layout and hands the root to bind. bind checks each
 * required child in order and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.main.maincommon.view.SmoothSeekBar;
import com.renlavel.lottedutyfree.main.maincommon.view.TouchInterceptView;

public final class PlayerPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the root cast to ConstraintLayout, so it and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TouchInterceptView touchInterceptView;

  @NonNull
  public final GuidedTextBinding guidedText;

  @NonNull
  public final View view;

  @NonNull
  public final Group group;

  @NonNull
  public final SmoothSeekBar seekBar;

  @NonNull
  public final ViewPager2 viewPager;

  private PlayerPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TouchInterceptView touchInterceptView,
      @NonNull GuidedTextBinding guidedText, @NonNull View view, @NonNull Group group,
      @NonNull SmoothSeekBar seekBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.touchInterceptView = touchInterceptView;
    this.guidedText = guidedText;
    this.view = view;
    this.group = group;
    this.seekBar = seekBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params only. A true attachToParent adds the root afterwards and
    // then needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.player_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong class throws ClassCastException at
      // once, before any missing-view check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.player_touch_intercept;
      TouchInterceptView touchInterceptView = ViewBindings.findChildViewById(rootView, id);
      if (touchInterceptView == null) {
        break missingId;
      }

      id = ResourceIds.player_guided_text;
      // The include is found as a plain View, so its absence is reported under this ID before
      // GuidedTextBinding.bind sees it.
      View guidedTextView = ViewBindings.findChildViewById(rootView, id);
      if (guidedTextView == null) {
        break missingId;
      }
      GuidedTextBinding guidedText = GuidedTextBinding.bind(guidedTextView);

      id = ResourceIds.player_view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = ResourceIds.player_group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.player_seek_bar;
      SmoothSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // This is the ResourceIds constant for the pager view, separate from the ResourceIds2 layout
      // constant used in inflate.
      id = ResourceIds.player_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PlayerPagerBinding(container, container, touchInterceptView, guidedText, view,
          group, seekBar, viewPager);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
