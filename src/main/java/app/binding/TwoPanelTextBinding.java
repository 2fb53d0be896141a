/*
 * Binds a layout with two panels, each paired with a text view, under a ConstraintLayout root that
 * is also exposed as rootLayout. inflate builds the view and hands it to bind. bind casts the root
 * first, then looks up both panels and both texts in order. A missing child ends the search with a
 * NullPointerException naming its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class TwoPanelTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root, exposed publicly under this name.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout firstPanel;

  @NonNull
  public final RelativeLayout secondPanel;

  @NonNull
  public final TextView firstPanelText;

  @NonNull
  public final TextView secondPanelText;

  private TwoPanelTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull RelativeLayout firstPanel,
      @NonNull RelativeLayout secondPanel, @NonNull TextView firstPanelText,
      @NonNull TextView secondPanelText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.firstPanelText = firstPanelText;
    this.secondPanelText = secondPanelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoPanelTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(ResourceIds2.twoPanelText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoPanelTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before any child
      // lookup; rootLayout is never searched for by ID.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Panels are resolved before their texts, so if the first panel is missing it is the one
      // reported, even when the texts are missing too.
      id = ResourceIds.firstPanel;
      RelativeLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
      if (firstPanel == null) {
        break missingId;
      }

      id = ResourceIds.secondPanel;
      RelativeLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondPanel == null) {
        break missingId;
      }

      id = ResourceIds.firstPanelText;
      TextView firstPanelText = ViewBindings.findChildViewById(rootView, id);
      if (firstPanelText == null) {
        break missingId;
      }

      id = ResourceIds.secondPanelText;
      TextView secondPanelText = ViewBindings.findChildViewById(rootView, id);
      if (secondPanelText == null) {
        break missingId;
      }

      // The root reference is passed twice, once as the private root and once as rootLayout.
      return new TwoPanelTextBinding((ConstraintLayout) rootView, rootLayout, firstPanel,
          secondPanel, firstPanelText, secondPanelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
