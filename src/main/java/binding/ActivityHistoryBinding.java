/*
 * Gives typed access to the views of the history activity layout. The inflate overloads inflate
 * that layout and then call bind. bind can also take a root inflated elsewhere; it looks up each
 * required child by id once and either returns a binding holding all of them or throws naming the
 * first id it could not find.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.activity_history.
 */
public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBarView;

  @NonNull
  public final ConstraintLayout clBackBtnContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topFabLayout;

  private ActivityHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionBarView, @NonNull ConstraintLayout clBackBtnContainer, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topFabLayout) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.clBackBtnContainer = clBackBtnContainer;
    this.recyclerView = recyclerView;
    this.topFabLayout = topFabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added afterwards; parent is still passed so the
    // root gets layout params for it. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if several views are missing the error names the earliest
    // one.
    missingId: {
      id = R.id.actionBarView;
      ConstraintLayout actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.clBackBtnContainer;
      ConstraintLayout clBackBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBackBtnContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topFabLayout;
      ConstraintLayout topFabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFabLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast instead of reporting a missing id.
      return new ActivityHistoryBinding((ConstraintLayout) rootView, actionBarView, clBackBtnContainer, recyclerView, topFabLayout);
    }
    // Turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
