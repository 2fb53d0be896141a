/*
 * Binds a merge layout whose views are added straight into a container the caller supplies. It
 * gives typed access to the top button, the AR button, the AR icon and their FrameLayout wrappers.
 * inflate adds the views to parent and then binds parent itself, so the root is that container,
 * not a view from the layout. bind looks up all seven ids below that root and throws on the first
 * one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.prd_fab_layout, a merge layout inflated into the floating button
 * layout itself: the top button and the AR button with their containers.
 */
public final class PrdFabLayoutBinding implements ViewBinding {
  /**
   * Typed as ViewGroup because the root is whatever container the merge was inflated into.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final FrameLayout fabContainer;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final FrameLayout topButtonContainer;

  @NonNull
  public final ImageView topButton;

  @NonNull
  public final FrameLayout arContainer;

  @NonNull
  public final ImageView arButton;

  @NonNull
  public final ImageView arIcon;

  private PrdFabLayoutBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout fabContainer,
      @NonNull FrameLayout topLayout, @NonNull FrameLayout topButtonContainer,
      @NonNull ImageView topButton, @NonNull FrameLayout arContainer, @NonNull ImageView arButton,
      @NonNull ImageView arIcon) {
    this.rootView = rootView;
    this.fabContainer = fabContainer;
    this.topLayout = topLayout;
    this.topButtonContainer = topButtonContainer;
    this.topButton = topButton;
    this.arContainer = arContainer;
    this.arButton = arButton;
    this.arIcon = arIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the container given to inflate or bind, which may hold other views besides these
    // seven.
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static PrdFabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches to parent, which a merge layout requires. Inflating into
    // the same parent twice adds a second set of views, and the lookups then return whichever set
    // comes first among parent's children.
    inflater.inflate(R.layout.prd_fab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PrdFabLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.fabContainer;
      // Lookups run through all of parent's children, so any views the container held before the
      // merge are searched too.
      FrameLayout fabContainer = ViewBindings.findChildViewById(rootView, id);
      if (fabContainer == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topButtonContainer;
      FrameLayout topButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (topButtonContainer == null) {
        break missingId;
      }

      id = R.id.topButton;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.arContainer;
      FrameLayout arContainer = ViewBindings.findChildViewById(rootView, id);
      if (arContainer == null) {
        break missingId;
      }

      id = R.id.arButton;
      ImageView arButton = ViewBindings.findChildViewById(rootView, id);
      if (arButton == null) {
        break missingId;
      }

      id = R.id.arIcon;
      ImageView arIcon = ViewBindings.findChildViewById(rootView, id);
      if (arIcon == null) {
        break missingId;
      }

      return new PrdFabLayoutBinding((ViewGroup) rootView, fabContainer, topLayout,
          topButtonContainer, topButton, arContainer, arButton, arIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
