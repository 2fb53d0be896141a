/*
 * Gives typed access to the product option row: a store row and two option rows, each pairing a
 * title with a chosen value. inflate builds the layout and forwards the root to bind, which
 * resolves the eight children in a fixed order. Every field is required, so a layout that drops
 * any row or text makes bind throw naming the first absent id, even when a screen would only hide
 * that row. Instances hold only the views they were built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.prd option row, the option row of the product detail list: the store row (offline screens) and the first and second option levels, each a title and the chosen value.
 */
public final class PrdOptionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row containers are typed as LinearLayout; a view with this id of another type fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout branchRow;

  @NonNull
  public final TextView branchText;

  @NonNull
  public final LinearLayout option1Row;

  @NonNull
  public final TextView option1Title;

  @NonNull
  public final TextView option1Text;

  @NonNull
  public final LinearLayout option2Row;

  @NonNull
  public final TextView option2Title;

  @NonNull
  public final TextView option2Text;

  private PrdOptionRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout branchRow, @NonNull TextView branchText, @NonNull LinearLayout option1Row, @NonNull TextView option1Title, @NonNull TextView option1Text, @NonNull LinearLayout option2Row, @NonNull TextView option2Title, @NonNull TextView option2Text) {
    this.rootView = rootView;
    this.branchRow = branchRow;
    this.branchText = branchText;
    this.option1Row = option1Row;
    this.option1Title = option1Title;
    this.option1Text = option1Text;
    this.option2Row = option2Row;
    this.option2Title = option2Title;
    this.option2Text = option2Text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrdOptionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the row is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrdOptionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a given parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.prd_option_row, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrdOptionRowBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Store fields are looked up first, then option 1, then option 2; if branchText and
      // option2Text are both missing, branchText is the one reported.
      id = R.id.branchRow;
      LinearLayout branchRow = ViewBindings.findChildViewById(rootView, id);
      if (branchRow == null) {
        break missingId;
      }

      id = R.id.branchText;
      TextView branchText = ViewBindings.findChildViewById(rootView, id);
      if (branchText == null) {
        break missingId;
      }

      // Each option row is checked before its title and value, so a missing container is reported
      // ahead of its children.
      id = R.id.option1Row;
      LinearLayout option1Row = ViewBindings.findChildViewById(rootView, id);
      if (option1Row == null) {
        break missingId;
      }

      id = R.id.option1Title;
      TextView option1Title = ViewBindings.findChildViewById(rootView, id);
      if (option1Title == null) {
        break missingId;
      }

      id = R.id.option1Text;
      TextView option1Text = ViewBindings.findChildViewById(rootView, id);
      if (option1Text == null) {
        break missingId;
      }

      id = R.id.option2Row;
      LinearLayout option2Row = ViewBindings.findChildViewById(rootView, id);
      if (option2Row == null) {
        break missingId;
      }

      id = R.id.option2Title;
      TextView option2Title = ViewBindings.findChildViewById(rootView, id);
      if (option2Title == null) {
        break missingId;
      }

      id = R.id.option2Text;
      TextView option2Text = ViewBindings.findChildViewById(rootView, id);
      if (option2Text == null) {
        break missingId;
      }

      // All eight lookups succeeded; the root must still be a LinearLayout or the cast throws
      // ClassCastException.
      return new PrdOptionRowBinding((LinearLayout) rootView, branchRow, branchText, option1Row, option1Title, option1Text, option2Row, option2Title, option2Text);
    }
    // id still holds the lookup that failed, and getResourceName gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
