/*
 * Wraps the inflated gwp_guidance layout, a LinearLayout root holding one RecyclerView, so callers
 * reach the list through a field instead of repeated lookups. Either inflate builds the view tree
 * and hands it to bind, or a caller passes an existing root straight to bind. bind resolves the
 * list and throws if it is absent, so a returned binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.gwp guidance, the usage guidance list of the gift event sheet.
 */
public final class GwpGuidanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView guidanceList;

  private GwpGuidanceBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView guidanceList) {
    this.rootView = rootView;
    this.guidanceList = guidanceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GwpGuidanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the root gets no parent layout params, and the caller must
    // add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GwpGuidanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params, with attach set to false, so the inflater
    // returns the layout's own root rather than the parent; attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.gwp_guidance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GwpGuidanceBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guidanceList;
      RecyclerView guidanceList = ViewBindings.findChildViewById(rootView, id);
      if (guidanceList == null) {
        break missingId;
      }

      return new GwpGuidanceBinding((LinearLayout) rootView, guidanceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
