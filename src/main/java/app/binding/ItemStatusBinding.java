/*
 * Inflates or wraps R.layout.item_status and resolves five child views by id: four
 * ConstraintLayout containers and one TextView. inflate hands its result to bind, which checks the
 * views in a fixed order. bind either builds the binding from all of them or throws, naming the
 * first one that is absent. Callers then reach the views through the final fields and the
 * ConstraintLayout root through getRoot.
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
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.item_status that its holders read; bind requires each of them.
 */
public final class ItemStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomerCallContainer;

  @NonNull
  public final ConstraintLayout clCustomerCallContainer1;

  @NonNull
  public final ConstraintLayout clCustomerCallContainer2;

  @NonNull
  public final ConstraintLayout clCustomerEmailContainer;

  @NonNull
  public final TextView safetyServiceText;

  private ItemStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomerCallContainer,
      @NonNull ConstraintLayout clCustomerCallContainer1,
      @NonNull ConstraintLayout clCustomerCallContainer2,
      @NonNull ConstraintLayout clCustomerEmailContainer,
      @NonNull TextView safetyServiceText) {
    this.rootView = rootView;
    this.clCustomerCallContainer = clCustomerCallContainer;
    this.clCustomerCallContainer1 = clCustomerCallContainer1;
    this.clCustomerCallContainer2 = clCustomerCallContainer2;
    this.clCustomerEmailContainer = clCustomerEmailContainer;
    this.safetyServiceText = safetyServiceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root even though the root is
    // not attached here. Attaching is then done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found. A break also skips every remaining lookup.
    int id;
    missingId: {
      id = R.id.clCustomerCallContainer;
      // The generic result is cast to the declared type on assignment. A view with this id but of
      // another class therefore throws ClassCastException rather than reaching the break.
      ConstraintLayout clCustomerCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerCallContainer == null) {
        break missingId;
      }

      id = R.id.clCustomerCallContainer1;
      ConstraintLayout clCustomerCallContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerCallContainer1 == null) {
        break missingId;
      }

      id = R.id.clCustomerCallContainer2;
      ConstraintLayout clCustomerCallContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerCallContainer2 == null) {
        break missingId;
      }

      id = R.id.clCustomerEmailContainer;
      ConstraintLayout clCustomerEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCustomerEmailContainer == null) {
        break missingId;
      }

      id = R.id.safetyServiceText;
      TextView safetyServiceText = ViewBindings.findChildViewById(rootView, id);
      if (safetyServiceText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemStatusBinding((ConstraintLayout) rootView, clCustomerCallContainer, clCustomerCallContainer1, clCustomerCallContainer2, clCustomerEmailContainer, safetyServiceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
