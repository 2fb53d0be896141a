/*
 * Inflates the guided-image layout from ResourceIds2.guidedImage and binds two guidelines, an
 * image, a divider and a text view below the root into final fields. inflate delegates to bind,
 * which may also be called on an existing view. Either way, the returned binding holds no null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class GuidedImageBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  /**
   * Typed as plain View, so bind accepts any view class found under ResourceIds.imageDivider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  private GuidedImageBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
      @NonNull ImageView image, @NonNull View divider, @NonNull TextView text) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.image = image;
    this.divider = divider;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens by hand, so attachToParent
    // true with a null parent fails.
    View root = inflater.inflate(ResourceIds2.guidedImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidedImageBinding2 bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block leaves id at the failed lookup. The code after the block
    // turns it into a resource name, for example the divider's when only the divider is absent.
    missingId: {
      id = ResourceIds.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.guidedImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.imageDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GuidedImageBinding2((ConstraintLayout) rootView, startGuideline, endGuideline,
          image, divider, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
