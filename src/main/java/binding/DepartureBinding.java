/*
 * Wraps the departure_view layout, whose root must be a ConstraintLayout, giving typed access to
 * its list and tab strip. inflate creates the view tree, optionally adds it to a parent and hands
 * it to bind. bind checks departRv before tabLayout and either returns a holder with both or
 * throws a NullPointerException naming the first one it did not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.departure_view.
 */
public final class DepartureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView departRv;

  @NonNull
  public final TabLayout tabLayout;

  private DepartureBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView departRv, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.departRv = departRv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a root with no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.departure_view, parent, false);
    // Adding after inflation, rather than letting the inflater attach, keeps root as the inflated
    // view itself; a null parent with true here throws.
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
      RecyclerView departRv = ViewBindings.findChildViewById(rootView, id);
      if (departRv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // both children were found.
      return new DepartureBinding((ConstraintLayout) rootView, departRv, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
