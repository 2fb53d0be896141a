/*
 * Wraps the inflated barrier_section layout, a LinearLayout root whose eight named children bind
 * looks up in a fixed order. Two of them, contentBinding and headerBinding, are included layouts.
 * bind finds each by its include id and hands the found view to that layout's own binding class,
 * so callers reach the included views through those binding fields. A missing id stops the lookup
 * and throws a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.barrier section, the gift event bottom sheet that GwpEventSheetFragment reads.
 */
public final class BarrierSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ConstraintLayout clIvCloseContainer;

  @NonNull
  public final TextView titleText;

  /**
   * Wraps the included layout found under R.id.contentBinding, not the view itself.
   */
  @NonNull
  public final GwpGiftContentBinding contentBinding;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final GwpGuidanceBinding headerBinding;

  /**
   * Typed as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View vRef;

  private BarrierSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout clIvCloseContainer, @NonNull TextView titleText, @NonNull GwpGiftContentBinding contentBinding, @NonNull LinearLayout firstRow, @NonNull LinearLayout thirdRow, @NonNull GwpGuidanceBinding headerBinding, @NonNull View vRef) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.clIvCloseContainer = clIvCloseContainer;
    this.titleText = titleText;
    this.contentBinding = contentBinding;
    this.firstRow = firstRow;
    this.thirdRow = thirdRow;
    this.headerBinding = headerBinding;
    this.vRef = vRef;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarrierSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.barrier_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarrierSectionBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.clIvCloseContainer;
      ConstraintLayout clIvCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIvCloseContainer == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentBinding;
      View contentBinding = ViewBindings.findChildViewById(rootView, id);
      if (contentBinding == null) {
        break missingId;
      }
      // The included layout is bound right after its lookup, so its binding runs before the
      // remaining outer ids are looked up.
      GwpGiftContentBinding binding_contentBinding = GwpGiftContentBinding.bind(contentBinding);

      id = R.id.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.thirdRow;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      GwpGuidanceBinding binding_headerBinding = GwpGuidanceBinding.bind(headerBinding);

      id = R.id.vRef;
      View vRef = ViewBindings.findChildViewById(rootView, id);
      if (vRef == null) {
        break missingId;
      }

      // The root cast requires barrier_section's root to be a LinearLayout.
      return new BarrierSectionBinding((LinearLayout) rootView, headerLayout, clIvCloseContainer, titleText, binding_contentBinding, firstRow, thirdRow, binding_headerBinding, vRef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through break, with id holding the first id that the lookup failed to find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
