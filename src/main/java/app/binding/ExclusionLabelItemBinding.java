/*
 * Binds a label item layout whose ConstraintLayout root holds a single TextView, exposed as
 * exclusionLabel. bind throws NullPointerException with the resource name if that TextView is
 * missing. Both inflate overloads end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.exclusion_label_item.
 */
public final class ExclusionLabelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exclusionLabel;

  private ExclusionLabelItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView exclusionLabel) {
    this.rootView = rootView;
    this.exclusionLabel = exclusionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusionLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusionLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item root itself. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.exclusion_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusionLabelItemBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.exclusionLabel;
      TextView exclusionLabel = ViewBindings.findChildViewById(rootView, id);
      if (exclusionLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ExclusionLabelItemBinding((ConstraintLayout) rootView, exclusionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
