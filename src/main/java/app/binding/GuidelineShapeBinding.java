/*
 * Gives typed access to a ConstraintLayout-rooted layout holding two guidelines, a shapeable
 * image, an inner ConstraintLayout and three text views. inflate builds the tree and passes it to
 * bind. bind checks seven child ids in a fixed order and throws a NullPointerException naming the
 * first one absent; otherwise it returns a binding with every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class GuidelineShapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ShapeableImageView sivShape;

  @NonNull
  public final ConstraintLayout clText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvHint;

  private GuidelineShapeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull ShapeableImageView sivShape,
      @NonNull ConstraintLayout clText, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.sivShape = sivShape;
    this.clText = clText;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params come from it; the explicit addView keeps the
    // returned view the layout's own root, which bind requires.
    View root = inflater.inflate(ResourceIds2.guideline_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineShapeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even when every child is present, and never reaches the missing-id
      // message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = ResourceIds.guideline_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = ResourceIds.guideline_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = ResourceIds.siv_shape;
      ShapeableImageView sivShape = ViewBindings.findChildViewById(rootView, id);
      if (sivShape == null) {
        break missingId;
      }

      // clText is searched among all descendants of the root, and the three text views after it
      // are also looked up from the root, so they are found whether or not they sit inside clText.
      id = ResourceIds.cl_text;
      ConstraintLayout clText = ViewBindings.findChildViewById(rootView, id);
      if (clText == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; tvTitle, tvSubtitle and tvHint
      // share a type, so swapping them still compiles but mislabels the fields.
      return new GuidelineShapeBinding((ConstraintLayout) rootView, clRoot, glLeft, glRight,
          sivShape, clText, tvTitle, tvSubtitle, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
