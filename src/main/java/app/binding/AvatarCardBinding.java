/*
 * Binds an already inflated card view to typed fields. bind finds a label and a shaped avatar
 * image below the root and wraps them with the root in an immutable instance. There is no inflate
 * here, so callers inflate the layout themselves.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;

public final class AvatarCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ShapeableImageView avatar;

  /**
   * Same object as rootView, since bind fills it with the cast root rather than a child lookup.
   */
  @NonNull
  public final ConstraintLayout card;

  private AvatarCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text,
      @NonNull ShapeableImageView avatar, @NonNull ConstraintLayout card) {
    this.rootView = rootView;
    this.text = text;
    this.avatar = avatar;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCardBinding bind(@NonNull View rootView) {
    int id;
    // If either lookup returns null, id still holds that view's id and is turned into the
    // exception message below.
    missingId: {
      id = ResourceIds.avatarLabel;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ResourceIds.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      ConstraintLayout card = (ConstraintLayout) rootView;

      return new AvatarCardBinding((ConstraintLayout) rootView, text, avatar, card);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
