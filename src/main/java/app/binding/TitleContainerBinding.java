/*
 * Binds an already inflated container and its title; it has no inflate method, so callers must
 * build the view tree and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * View binding for a container holding a title; the root is also exposed as {@code container}.
 */
public final class TitleContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @UiThread
  @NonNull
  public static TitleContainerBinding bind(final @NonNull View rootView) {
    // The root is cast before any lookup, so a non-ConstraintLayout root throws ClassCastException
    // even when the title is also missing.
    final ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = ResourceIds.containerTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // container is passed twice, making getRoot() and the container field the same object.
      return new TitleContainerBinding(container, container, title);
    }
    // The only possible id here is containerTitle, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private TitleContainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout container, @NonNull final TextView title) {
    this.root = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;
}
