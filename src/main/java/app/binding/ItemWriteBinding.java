/*
 * Inflates or wraps R.layout.item_write and exposes its review text and the ConstraintLayout
 * acting as its button. The one-argument inflate forwards to the three-argument one with no
 * parent, and that one forwards to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.item_write: the write-a-review row
 */
public final class ItemWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView writeReviewText;

  @NonNull
  public final ConstraintLayout writeReviewButton;

  private ItemWriteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView writeReviewText, @NonNull ConstraintLayout writeReviewButton) {
    this.rootView = rootView;
    this.writeReviewText = writeReviewText;
    this.writeReviewButton = writeReviewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout's own root. attachToParent true
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order. For example, if the text exists but the button does not, id
      // still holds R.id.writeReviewButton at the break, and the thrown message carries that id's
      // full resource name.
      id = R.id.writeReviewText;
      TextView writeReviewText = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewText == null) {
        break missingId;
      }

      id = R.id.writeReviewButton;
      ConstraintLayout writeReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (writeReviewButton == null) {
        break missingId;
      }

      return new ItemWriteBinding((ConstraintLayout) rootView, writeReviewText, writeReviewButton);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message. The
    // failure is reported as a NullPointerException rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
