/*
 * Wraps an inflated confirm notice layout whose root is a ScrollView. It exposes one
 * ConstraintLayout container and eight numbered title and body TextView pairs as final fields.
 * Callers either go through inflate, which always ends in bind, or pass an existing root straight
 * to bind. bind looks up every required child in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. A binding that is returned therefore holds all seventeen
 * views. After construction it keeps no state beyond these references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;

/**
 * Holds the views of R.layout.confirm_notice_dialog, the full-screen notice app.popup.ConfirmDialog shows.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView, so getRoot is the only way out. The cast in bind is what
   * guarantees the type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The first view bind looks for. If it is absent, bind searches for none of the text views.
   */
  @NonNull
  public final ConstraintLayout clConfirmContainer;

  /**
   * The sixteen TextView fields come in title/body pairs numbered first through eighth. bind
   * resolves each title before its body, so a layout missing both views of a pair reports the
   * title's id.
   */
  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final TextView firstBodyText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView secondBodyText;

  @NonNull
  public final TextView thirdTitleText;

  @NonNull
  public final TextView thirdBodyText;

  @NonNull
  public final TextView fourthTitleText;

  @NonNull
  public final TextView fourthBodyText;

  @NonNull
  public final TextView fifthTitleText;

  @NonNull
  public final TextView fifthBodyText;

  @NonNull
  public final TextView sixthTitleText;

  @NonNull
  public final TextView sixthBodyText;

  @NonNull
  public final TextView seventhTitleText;

  @NonNull
  public final TextView seventhBodyText;

  @NonNull
  public final TextView eighthTitleText;

  @NonNull
  public final TextView eighthBodyText;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ConfirmDialogBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clConfirmContainer, @NonNull TextView firstTitleText, @NonNull TextView firstBodyText, @NonNull TextView secondTitleText, @NonNull TextView secondBodyText, @NonNull TextView thirdTitleText, @NonNull TextView thirdBodyText, @NonNull TextView fourthTitleText, @NonNull TextView fourthBodyText, @NonNull TextView fifthTitleText, @NonNull TextView fifthBodyText, @NonNull TextView sixthTitleText, @NonNull TextView sixthBodyText, @NonNull TextView seventhTitleText, @NonNull TextView seventhBodyText, @NonNull TextView eighthTitleText, @NonNull TextView eighthBodyText) {
    this.rootView = rootView;
    this.clConfirmContainer = clConfirmContainer;
    this.firstTitleText = firstTitleText;
    this.firstBodyText = firstBodyText;
    this.secondTitleText = secondTitleText;
    this.secondBodyText = secondBodyText;
    this.thirdTitleText = thirdTitleText;
    this.thirdBodyText = thirdBodyText;
    this.fourthTitleText = fourthTitleText;
    this.fourthBodyText = fourthBodyText;
    this.fifthTitleText = fifthTitleText;
    this.fifthBodyText = fifthBodyText;
    this.sixthTitleText = sixthTitleText;
    this.sixthBodyText = sixthBodyText;
    this.seventhTitleText = seventhTitleText;
    this.seventhBodyText = seventhBodyText;
    this.eighthTitleText = eighthTitleText;
    this.eighthBodyText = eighthBodyText;
  }

  /**
   * Returns the same ScrollView on every call. This is the view a caller adds to a window or
   * container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. That way the inflater
    // always returns the layout's own root, which bind needs; with true it would return parent
    // instead.
    View root = inflater.inflate(R.layout.confirm_notice_dialog, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so when a view is missing the exception comes after
    // parent already holds the root.
    return bind(root);
  }

  /**
   * rootView must be the layout's ScrollView root. ViewBindings.findChildViewById searches only
   * below rootView, never rootView itself, and the final cast throws ClassCastException for any
   * other root type.
   */
  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before its lookup. On a break, id still holds the id of the view just
      // found missing.
      id = R.id.clConfirmContainer;
      ConstraintLayout clConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmContainer == null) {
        break missingId;
      }

      id = R.id.firstTitleText;
      TextView firstTitleText = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleText == null) {
        break missingId;
      }

      id = R.id.firstBodyText;
      TextView firstBodyText = ViewBindings.findChildViewById(rootView, id);
      if (firstBodyText == null) {
        break missingId;
      }

      id = R.id.secondTitleText;
      TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      id = R.id.secondBodyText;
      TextView secondBodyText = ViewBindings.findChildViewById(rootView, id);
      if (secondBodyText == null) {
        break missingId;
      }

      id = R.id.thirdTitleText;
      TextView thirdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitleText == null) {
        break missingId;
      }

      id = R.id.thirdBodyText;
      TextView thirdBodyText = ViewBindings.findChildViewById(rootView, id);
      if (thirdBodyText == null) {
        break missingId;
      }

      id = R.id.fourthTitleText;
      TextView fourthTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fourthTitleText == null) {
        break missingId;
      }

      id = R.id.fourthBodyText;
      TextView fourthBodyText = ViewBindings.findChildViewById(rootView, id);
      if (fourthBodyText == null) {
        break missingId;
      }

      id = R.id.fifthTitleText;
      TextView fifthTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fifthTitleText == null) {
        break missingId;
      }

      id = R.id.fifthBodyText;
      TextView fifthBodyText = ViewBindings.findChildViewById(rootView, id);
      if (fifthBodyText == null) {
        break missingId;
      }

      id = R.id.sixthTitleText;
      TextView sixthTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sixthTitleText == null) {
        break missingId;
      }

      id = R.id.sixthBodyText;
      TextView sixthBodyText = ViewBindings.findChildViewById(rootView, id);
      if (sixthBodyText == null) {
        break missingId;
      }

      id = R.id.seventhTitleText;
      TextView seventhTitleText = ViewBindings.findChildViewById(rootView, id);
      if (seventhTitleText == null) {
        break missingId;
      }

      id = R.id.seventhBodyText;
      TextView seventhBodyText = ViewBindings.findChildViewById(rootView, id);
      if (seventhBodyText == null) {
        break missingId;
      }

      id = R.id.eighthTitleText;
      TextView eighthTitleText = ViewBindings.findChildViewById(rootView, id);
      if (eighthTitleText == null) {
        break missingId;
      }

      // Last of the seventeen checks. Their order decides which id is reported when several views
      // are missing.
      id = R.id.eighthBodyText;
      TextView eighthBodyText = ViewBindings.findChildViewById(rootView, id);
      if (eighthBodyText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ConfirmDialogBinding((ScrollView) rootView, clConfirmContainer, firstTitleText, firstBodyText, secondTitleText, secondBodyText, thirdTitleText, thirdBodyText, fourthTitleText, fourthBodyText, fifthTitleText, fifthBodyText, sixthTitleText, sixthBodyText, seventhTitleText, seventhBodyText, eighthTitleText, eighthBodyText);
    }
    // getResourceName turns the numeric id into its full package:id/name form. For example, a
    // missing eighthBodyText gives a message ending in ":id/eighthBodyText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
