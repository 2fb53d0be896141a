/*
 * Wraps an inflated review_popup layout and exposes nine of its views: a RecyclerView, three
 * TextViews, one LinearLayout and four ConstraintLayout containers. bind looks them up in
 * declaration order, starting with recyclerView, and builds the binding only after all nine are
 * found. Any absent id ends the search with a NullPointerException naming it. The root is cast to
 * ConstraintLayout only on the success path.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.review_popup: the review popup
 */
public final class ReviewPopupBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts to ConstraintLayout, so the layout root must be of that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final TextView tvLeftCount;

  /**
   * The four containers are stored as ConstraintLayout references only. The binding attaches no
   * click handling or visibility changes to them.
   */
  @NonNull
  public final ConstraintLayout clIvLeftContainer;

  @NonNull
  public final ConstraintLayout clIvRightContainer;

  @NonNull
  public final ConstraintLayout clIvPnMViewerContainer;

  @NonNull
  public final ConstraintLayout clIvCloseContainer;

  /**
   * Argument order matches the lookup order in bind. Three parameters are TextView and four are
   * ConstraintLayout, so a swapped argument would compile and bind a view to the wrong field.
   */
  private ReviewPopupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView priceText, @NonNull TextView detailText, @NonNull LinearLayout sectionTwo, @NonNull TextView tvLeftCount, @NonNull ConstraintLayout clIvLeftContainer, @NonNull ConstraintLayout clIvRightContainer, @NonNull ConstraintLayout clIvPnMViewerContainer, @NonNull ConstraintLayout clIvCloseContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.priceText = priceText;
    this.detailText = detailText;
    this.sectionTwo = sectionTwo;
    this.tvLeftCount = tvLeftCount;
    this.clIvLeftContainer = clIvLeftContainer;
    this.clIvRightContainer = clIvRightContainer;
    this.clIvPnMViewerContainer = clIvPnMViewerContainer;
    this.clIvCloseContainer = clIvCloseContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached root with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false. The root is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.review_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewPopupBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example: a layout lacking sectionTwo passes the first three lookups, then breaks with id
      // set to R.id.sectionTwo, and the message names that resource.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.sectionTwo;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.tvLeftCount;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.clIvLeftContainer;
      ConstraintLayout clIvLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIvLeftContainer == null) {
        break missingId;
      }

      id = R.id.clIvRightContainer;
      ConstraintLayout clIvRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIvRightContainer == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type. A view with this id that is not a
      // ConstraintLayout throws ClassCastException at this assignment.
      id = R.id.clIvPnMViewerContainer;
      ConstraintLayout clIvPnMViewerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIvPnMViewerContainer == null) {
        break missingId;
      }

      id = R.id.clIvCloseContainer;
      ConstraintLayout clIvCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (clIvCloseContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null.
      return new ReviewPopupBinding((ConstraintLayout) rootView, recyclerView, priceText, detailText, sectionTwo, tvLeftCount, clIvLeftContainer, clIvRightContainer, clIvPnMViewerContainer, clIvCloseContainer);
    }
    // getResourceName needs the id to exist in rootView's resources, or it throws
    // Resources.NotFoundException instead of producing the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
