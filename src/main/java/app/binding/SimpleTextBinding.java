/*
 * Binds a layout with one required message TextView. inflate builds it from its layout resource,
 * and bind casts the root to content, then looks up the message and throws a NullPointerException
 * naming its ID if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class SimpleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView message;

  private SimpleTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.content = content;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleTextBinding bind(@NonNull View rootView) {
    // content is the root itself, so content and getRoot return the same view. The cast runs
    // first, so a root that is not a ConstraintLayout fails before the message lookup.
    ConstraintLayout content = (ConstraintLayout) rootView;

    int id = ResourceIds.message;
    TextView message = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup no labeled block is needed, and the error is raised in place.
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SimpleTextBinding((ConstraintLayout) rootView, content, message);
  }
}
