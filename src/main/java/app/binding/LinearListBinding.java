/*
 * Binds a vertical list layout whose root is a LinearLayoutCompat. inflate builds
 * ResourceIds2.linearList and passes the root to bind, which requires three children and throws
 * with the name of the first one absent. The root is stored twice, as rootView and as list, and
 * the constructor fetches rlContainer itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class LinearListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final TextView labelText;
  /**
   * Set by findViewById in the constructor and not checked by bind, so it is null when the tree
   * holds no view with that id.
   */
  public final RelativeLayout rlContainer;

  private LinearListBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat list,
      @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout secondLayout,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.rlContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.rlContainer);
    this.list = list;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.linearList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException at
      // once and id is never read.
      LinearLayoutCompat list = (LinearLayoutCompat) rootView;
      id = ResourceIds.linearListFirstLayout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ResourceIds.linearListSecondLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ResourceIds.linearListLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new LinearListBinding((LinearLayoutCompat) rootView, list, firstLayout, secondLayout,
          labelText);
    }
    // id names the lookup that failed; for example, a missing second layout gives the name of
    // ResourceIds.linearListSecondLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
