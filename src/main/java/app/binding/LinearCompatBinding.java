/*
 * Binds a layout rooted in LinearLayoutCompat that contains a panel, three text views and a nested
 * LinearLayoutCompat. bind is the only entry point, so callers inflate the layout themselves
 * first. bind finds the children in order and builds the binding when all five exist; otherwise it
 * throws NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class LinearCompatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * A separate view from the root, found by its own ID among the root's descendants.
   */
  @NonNull
  public final LinearLayoutCompat innerLayout;

  private LinearCompatBinding(@NonNull LinearLayoutCompat rootView, @NonNull RelativeLayout panel,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull LinearLayoutCompat innerLayout) {
    this.rootView = rootView;
    this.panel = panel;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearCompatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run panel, first, second and third text, then inner layout; only the earliest
      // missing one is reported.
      id = ResourceIds.compatPanel;
      RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = ResourceIds.firstCompatText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = ResourceIds.secondCompatText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = ResourceIds.thirdCompatText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = ResourceIds.innerCompatLayout;
      LinearLayoutCompat innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws after all children were found.
      return new LinearCompatBinding((LinearLayoutCompat) rootView, panel, firstText, secondText,
          thirdText, innerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
