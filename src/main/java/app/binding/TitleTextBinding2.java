/*
 * Binds a layout whose root ConstraintLayout is exposed both as content and through getRoot, plus
 * one required message TextView. inflate loads the title text layout resource and hands the result
 * to bind.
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

public final class TitleTextBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView message;

  private TitleTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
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
  public static TitleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand after inflating detached, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.title_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleTextBinding2 bind(@NonNull View rootView) {
    ConstraintLayout content = (ConstraintLayout) rootView;

    // The message must be found below the root, or bind throws a NullPointerException carrying its
    // resource name.
    int id = ResourceIds.message;
    TextView message = ViewBindings.findChildViewById(rootView, id);
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TitleTextBinding2((ConstraintLayout) rootView, content, message);
  }
}
