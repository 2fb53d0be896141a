/*
 * Binds included_item, a ConstraintLayout root with an event container and three text views, and
 * refuses to build unless all four are present. inflate creates and optionally attaches the tree,
 * then defers to bind. bind looks up the children in field order and exits the labeled block at
 * the first missing one, so the error always names exactly one id. A caller holding an already
 * inflated root can call bind directly.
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
 * Holds the views of R.layout.included_item that its holders read; bind requires each of them.
 */
public final class IncludedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout eventMoreContainer;

  @NonNull
  public final TextView noDataTitle1;

  @NonNull
  public final TextView noDataTitle2;

  @NonNull
  public final TextView noDataTitle3;

  private IncludedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eventMoreContainer,
      @NonNull TextView noDataTitle1,
      @NonNull TextView noDataTitle2,
      @NonNull TextView noDataTitle3) {
    this.rootView = rootView;
    this.eventMoreContainer = eventMoreContainer;
    this.noDataTitle1 = noDataTitle1;
    this.noDataTitle2 = noDataTitle2;
    this.noDataTitle3 = noDataTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.included_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludedItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id that failed and the message
    // can name it.
    int id;
    missingId: {
      // Order matters only for the message: with eventMoreContainer and noDataTitle2 both absent,
      // the exception cites eventMoreContainer.
      id = R.id.eventMoreContainer;
      ConstraintLayout eventMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventMoreContainer == null) {
        break missingId;
      }

      id = R.id.noDataTitle1;
      TextView noDataTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle1 == null) {
        break missingId;
      }

      id = R.id.noDataTitle2;
      TextView noDataTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle2 == null) {
        break missingId;
      }

      id = R.id.noDataTitle3;
      TextView noDataTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (noDataTitle3 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new IncludedItemBinding((ConstraintLayout) rootView, eventMoreContainer, noDataTitle1, noDataTitle2, noDataTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
