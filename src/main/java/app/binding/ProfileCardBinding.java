/*
 * Binds a card layout with a ConstraintLayout root. Ten children are looked up in bind and must
 * all exist, while four more are fetched in the constructor with plain findViewById and are not
 * checked. inflate builds the tree and passes it to bind; bind finds the children in order and
 * throws on the first missing one, otherwise the private constructor stores them and performs the
 * four extra lookups on the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import android.widget.LinearLayout;

public final class ProfileCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;
  /**
   * These four fields carry no NonNull marker; findViewById returns null when the id is absent, so
   * each one may be null and callers should check it before use.
   */
  public final ImageView ivBenefitItem;
  public final ConstraintLayout innerMainLayout;
  public final LinearLayout llFavoriteContainer;
  public final TextView tvTerm;

  private ProfileCardBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull Guideline startGuide, @NonNull Guideline endGuide,
      @NonNull ConstraintLayout content, @NonNull ShapeableImageView avatar,
      @NonNull ImageView badge, @NonNull ConstraintLayout footer, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull TextView caption) {
    this.rootView = rootView;
    // The extra lookups use ids from a separate R class rather than ResourceIds and search the
    // whole subtree under the root, so they work wherever those views sit in the layout.
    this.ivBenefitItem = rootView.findViewById(com.renlavel.lottedutyfree.R.id.ivBenefitItem);
    this.innerMainLayout = rootView.findViewById(com.renlavel.lottedutyfree.R.id.innerMainLayout);
    this.llFavoriteContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.llFavoriteContainer);
    this.tvTerm = rootView.findViewById(com.renlavel.lottedutyfree.R.id.tvTerm);
    this.frame = frame;
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.content = content;
    this.avatar = avatar;
    this.badge = badge;
    this.footer = footer;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; when attachToParent is true the root is added
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.profile_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = ResourceIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // startGuide and endGuide come from guide_start and guide_end, the same ids
      // DetailsScreenBinding uses for its left and right guides.
      id = ResourceIds.guide_start;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = ResourceIds.guide_end;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = ResourceIds.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.avatar;
      // The generic lookup result is assigned to ShapeableImageView, so a view with this id of any
      // other class fails here with ClassCastException.
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root cast runs only after all ten required lookups succeed and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ProfileCardBinding((ConstraintLayout) rootView, frame, startGuide, endGuide,
          content, avatar, badge, footer, title, subtitle, caption);
    }
    // Reached only through a break; the message names the first of the ten required ids that was
    // not found, in lookup order starting with frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
