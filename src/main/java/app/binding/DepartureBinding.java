/*
 * Binds the departure layout: a FrameLayout root holding a RecyclerView and a Material TabLayout.
 * Both inflate overloads inflate the layout detached and hand the root to bind. bind looks both
 * views up below the root and throws NullPointerException with the resource name of the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.departure that ViewHolderDeparture reads.
 */
public final class DepartureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView departRv;

  @NonNull
  public final TabLayout departTab;

  private DepartureBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView departRv, @NonNull TabLayout departTab) {
    this.rootView = rootView;
    this.departRv = departRv;
    this.departTab = departTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the FrameLayout root itself. With attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.departure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DepartureBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.departRv;
      // departRv is checked first, so a layout missing both views reports departRv.
      RecyclerView departRv = ViewBindings.findChildViewById(rootView, id);
      if (departRv == null) {
        break missingId;
      }

      id = R.id.departTab;
      // TabLayout comes from the Material components library, so that library must be present for
      // this lookup and cast to work.
      TabLayout departTab = ViewBindings.findChildViewById(rootView, id);
      if (departTab == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's FrameLayout; any other root type throws
      // ClassCastException.
      return new DepartureBinding((FrameLayout) rootView, departRv, departTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
