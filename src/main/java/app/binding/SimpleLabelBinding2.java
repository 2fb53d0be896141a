/*
 * Wraps the simple_label layout, a RelativeLayout root holding a LinearLayout container and a
 * TextView label. inflate creates the tree from ResourceIds2.simple_label and passes it to bind.
 * bind finds both children by id and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class SimpleLabelBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  private final RelativeLayout rootLayout;

  private SimpleLabelBinding2(@NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout container, @NonNull TextView label) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SimpleLabelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. With attachToParent true it must be non-null, since
    // it is dereferenced on the next line.
    View root = inflater.inflate(ResourceIds2.simple_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleLabelBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = ResourceIds.label_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.label_text;
      // If the container is present but the label is not, id has already moved to label_text, so
      // that is the name reported.
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new SimpleLabelBinding2((RelativeLayout) rootView, container, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
