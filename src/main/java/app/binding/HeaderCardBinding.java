/*
 * Inflates the header card layout from ResourceIds2.headerCard and binds its pieces to final
 * fields: two text lines, guidelines, an image, a subtitle, a relative container and a footer
 * text. bind resolves them in a fixed order and throws at the first absent one. container is not
 * looked up; it is the root itself.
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

public final class HeaderCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView. bind assigns the cast root here, so changes made through container
   * affect the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RelativeLayout relativeContainer;

  /**
   * Filled from the view with ResourceIds.text, the same id the other bindings here use for their
   * text field.
   */
  @NonNull
  public final TextView footerText;

  private HeaderCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull ImageView image,
      @NonNull ConstraintLayout container, @NonNull TextView subtitle,
      @NonNull RelativeLayout relativeContainer, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.image = image;
    this.container = container;
    this.subtitle = subtitle;
    this.relativeContainer = relativeContainer;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.headerCard, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderCardBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so the exception after the block reports the first
    // missing view. For example, with both texts present but startGuideline absent, the message
    // names ResourceIds.startGuideline.
    missingId: {
      id = ResourceIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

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

      id = ResourceIds.cardImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if later views would be missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.relativeContainer;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = ResourceIds.text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new HeaderCardBinding((ConstraintLayout) rootView, firstText, secondText,
          startGuideline, endGuideline, image, container, subtitle, relativeContainer,
          footerText);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
