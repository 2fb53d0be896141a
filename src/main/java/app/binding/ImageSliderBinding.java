/*
 * Binds the image slider layout: the root plus seven children, among them a TouchInterceptView, a
 * SmoothSeekBar and a ViewPager2, are looked up once and kept in public final fields. inflate
 * creates the tree unattached, optionally adds it to the parent, and delegates to bind. bind casts
 * the root first and exposes it twice, as the private root and as the public content field. It
 * then checks each child in order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renlavel.lottedutyfree.main.maincommon.view.SmoothSeekBar;
import com.renlavel.lottedutyfree.main.maincommon.view.TouchInterceptView;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class ImageSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both, so content and getRoot() return
   * one view.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TouchInterceptView touchView;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final SmoothSeekBar seekBar;

  @NonNull
  public final ViewPager2 pager;

  private ImageSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull TouchInterceptView touchView, @NonNull Guideline startGuide,
      @NonNull Guideline endGuide, @NonNull View divider, @NonNull Group group,
      @NonNull SmoothSeekBar seekBar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.content = content;
    this.touchView = touchView;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.divider = divider;
    this.group = group;
    this.seekBar = seekBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then added by hand only when requested; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(LayoutIds.imageSlider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSliderBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the throw after the block reports the first
    // absent child; touchView is checked first, pager last.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing-id check; the root is taken as-is, not found by id.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = ResourceIds.touchView;
      TouchInterceptView touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = ResourceIds.startGuide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = ResourceIds.endGuide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = ResourceIds.sliderDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.sliderGroup;
      // A ConstraintLayout Group is a helper view in the tree, so it is looked up and required
      // like any other child.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ResourceIds.seekBar;
      SmoothSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ResourceIds.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // content is passed twice: once as the private root, once as the public field.
      return new ImageSliderBinding(content, content, touchView, startGuide, endGuide, divider,
          group, seekBar, pager);
    }
    // Reached only by a break; a layout lacking, say, the seekBar id reports that resource name
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
