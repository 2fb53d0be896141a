/*
 * Binds the option_box_pay layout, a LinearLayout root with six LinearLayout sections, three
 * TextViews and one ImageView, all of them required. The inflate overloads create that layout and
 * send its root through bind. bind resolves every id in declaration order and throws a
 * NullPointerException naming the first one that is absent. The fields are final once set, so a
 * binding stays tied to the one view tree it was built from. Working with a new root means calling
 * bind again.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * The option box buttons: buy (postsLayout with ratingText), cart (actionLayout with labelText), quick pay (badgeLayout with photoImage and followersText), gift, pre-order and restock buttons (followLayout, statsLayout, avatarLayout).
 */
public final class OptionButtonBinding implements ViewBinding {
  /**
   * Private; callers reach it only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout postsLayout;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout badgeLayout;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout avatarLayout;

  /**
   * Private, so only bind creates instances, and only after every view has been found non-null.
   */
  private OptionButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout postsLayout, @NonNull TextView ratingText, @NonNull LinearLayout actionLayout, @NonNull TextView labelText, @NonNull LinearLayout badgeLayout, @NonNull ImageView photoImage, @NonNull TextView followersText, @NonNull LinearLayout followLayout, @NonNull LinearLayout statsLayout, @NonNull LinearLayout avatarLayout) {
    this.rootView = rootView;
    this.postsLayout = postsLayout;
    this.ratingText = ratingText;
    this.actionLayout = actionLayout;
    this.labelText = labelText;
    this.badgeLayout = badgeLayout;
    this.photoImage = photoImage;
    this.followersText = followersText;
    this.followLayout = followLayout;
    this.statsLayout = statsLayout;
    this.avatarLayout = avatarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.option_box_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionButtonBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id the error names. If both ratingText and photoImage are absent,
    // id still holds ratingText's id when the block is left, so that one is reported.
    missingId: {
      id = R.id.postsLayout;
      // findChildViewById returns the view cast to the declared variable type. A view with this id
      // but a different class fails with ClassCastException rather than the missing-view error.
      LinearLayout postsLayout = ViewBindings.findChildViewById(rootView, id);
      if (postsLayout == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.badgeLayout;
      LinearLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.followersText;
      TextView followersText = ViewBindings.findChildViewById(rootView, id);
      if (followersText == null) {
        break missingId;
      }

      id = R.id.followLayout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.statsLayout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.avatarLayout;
      LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast needs the layout's root to be a
      // LinearLayout.
      return new OptionButtonBinding((LinearLayout) rootView, postsLayout, ratingText, actionLayout, labelText, badgeLayout, photoImage, followersText, followLayout, statsLayout, avatarLayout);
    }
    // getResourceName returns a package:type/entry string, so a missing labelText makes the
    // message end with id/labelText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
