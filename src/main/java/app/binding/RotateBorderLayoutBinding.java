/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a view created from the layout. inflate attaches the layout's views to
 * the parent and then calls bind on the parent. bind looks up eight children by id, including a
 * RotateBorderView, and throws a NullPointerException naming the first one not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.views.RotateBorderView;

public final class RotateBorderLayoutBinding implements ViewBinding {
  /**
   * Kept as a plain View because it is whatever view bind received. No cast is applied, so any
   * parent type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RotateBorderView borderView;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ConstraintLayout bottomSection;

  @NonNull
  public final ConstraintLayout topSection;

  private RotateBorderLayoutBinding(@NonNull View rootView, @NonNull RotateBorderView borderView,
      @NonNull ImageView imageStart, @NonNull LinearLayout infoRow, @NonNull TextView labelText,
      @NonNull ImageView imageEnd, @NonNull FrameLayout frame,
      @NonNull ConstraintLayout bottomSection, @NonNull ConstraintLayout topSection) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.imageStart = imageStart;
    this.infoRow = infoRow;
    this.labelText = labelText;
    this.imageEnd = imageEnd;
    this.frame = frame;
    this.bottomSection = bottomSection;
    this.topSection = topSection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required. There is no attachToParent choice, because the layout's views are always
   * added to parent.
   */
  @NonNull
  public static RotateBorderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message "parent" before the inflater
    // is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent because parent is non-null, and it
    // returns parent rather than the new views. The result is ignored, and parent is bound
    // directly.
    inflater.inflate(LayoutIds.rotateBorderLayout, parent);
    return bind(parent);
  }

  @NonNull
  public static RotateBorderLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view the block is left with id set to that view's id.
    int id;
    // Lookups search every child of the view passed in, earlier children first. If the parent
    // already had children carrying one of these ids, those views can be matched instead of the
    // newly inflated ones.
    missingId: {
      id = ResourceIds.topSection;
      ConstraintLayout topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }

      id = ResourceIds.bottomSection;
      ConstraintLayout bottomSection = ViewBindings.findChildViewById(rootView, id);
      if (bottomSection == null) {
        break missingId;
      }

      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ResourceIds.imageStart;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = ResourceIds.imageEnd;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = ResourceIds.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.borderView;
      RotateBorderView borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      // rootView is passed on uncast, so the binding's root is exactly the view given to bind,
      // such as the parent from inflate.
      return new RotateBorderLayoutBinding(rootView, borderView, imageStart, infoRow, labelText,
          imageEnd, frame, bottomSection, topSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
