/*
 * Collects the passport OCR screen's views: four guidelines, four mask views, a rectangle view and
 * a toast text. inflate produces the layout and bind resolves the ten children in declaration
 * order. A binding is constructed only when all ten are present; the first absent id ends the
 * search and is reported through a NullPointerException that carries its resource name. The fields
 * are final and filled once in the private constructor, so callers get instances only from inflate
 * or bind.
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

import app.R;

/**
 * Holds the views of R.layout.activity_passport_ocr.
 */
public final class PassportOcrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline fields are typed as the constraint library's Guideline, so a view with this id of
   * any other type fails the lookup with ClassCastException.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View ocrBottomMask;

  @NonNull
  public final View ocrLeftMask;

  @NonNull
  public final View ocrRightMask;

  @NonNull
  public final View ocrTopMask;

  @NonNull
  public final View passOcrRect;

  @NonNull
  public final TextView tvToast;

  private PassportOcrBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop,
      @NonNull View ocrBottomMask,
      @NonNull View ocrLeftMask,
      @NonNull View ocrRightMask,
      @NonNull View ocrTopMask,
      @NonNull View passOcrRect,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ocrBottomMask = ocrBottomMask;
    this.ocrLeftMask = ocrLeftMask;
    this.ocrRightMask = ocrRightMask;
    this.ocrTopMask = ocrTopMask;
    this.passOcrRect = passOcrRect;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportOcrBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater; the parent, if any, is used for layout parameters
    // only.
    View root = inflater.inflate(R.layout.activity_passport_ocr, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportOcrBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Ten lookups in the listed order; if only tv_toast is missing, the nine before it succeed and
    // the message names tv_toast.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The masks are checked bottom, left, right, top, matching the field order, so that is also
      // the order in which a missing mask is reported.
      id = R.id.ocr_bottom_mask;
      View ocrBottomMask = ViewBindings.findChildViewById(rootView, id);
      if (ocrBottomMask == null) {
        break missingId;
      }

      id = R.id.ocr_left_mask;
      View ocrLeftMask = ViewBindings.findChildViewById(rootView, id);
      if (ocrLeftMask == null) {
        break missingId;
      }

      id = R.id.ocr_right_mask;
      View ocrRightMask = ViewBindings.findChildViewById(rootView, id);
      if (ocrRightMask == null) {
        break missingId;
      }

      id = R.id.ocr_top_mask;
      View ocrTopMask = ViewBindings.findChildViewById(rootView, id);
      if (ocrTopMask == null) {
        break missingId;
      }

      id = R.id.pass_ocr_rect;
      View passOcrRect = ViewBindings.findChildViewById(rootView, id);
      if (passOcrRect == null) {
        break missingId;
      }

      id = R.id.tv_toast;
      TextView tvToast = ViewBindings.findChildViewById(rootView, id);
      if (tvToast == null) {
        break missingId;
      }

      // A non-ConstraintLayout root makes this cast throw ClassCastException even though every
      // child was found.
      return new PassportOcrBinding((ConstraintLayout) rootView, guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, ocrBottomMask, ocrLeftMask, ocrRightMask, ocrTopMask, passOcrRect, tvToast);
    }
    // After a break, id is the first id whose lookup returned null, and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
