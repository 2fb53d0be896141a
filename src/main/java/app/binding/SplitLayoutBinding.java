/*
 * Inflates the split layout from ResourceIds2.splitLayout and binds a header found below the root,
 * plus the root LinearLayout itself. The one-argument inflate creates a detached view with no
 * parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class SplitLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  /**
   * Same object as rootView; bind fills it with the cast root instead of a child lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private SplitLayoutBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.header = header;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false skips addView, so the view has no parent and no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.splitLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the header is looked up. If it is absent, id stays ResourceIds.header and names it in
      // the exception.
      id = ResourceIds.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new SplitLayoutBinding((LinearLayout) rootView, header, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
