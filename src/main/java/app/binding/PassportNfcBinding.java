/*
 * Turns the passport NFC screen's layout into one object with typed fields for its back button,
 * MRZ frame, guides, animated indicator and progress views. inflate creates the tree and forwards
 * its root to bind. bind resolves the seven children one after another and returns a binding only
 * when every one is present; otherwise it throws with the name of the first absent id. Nothing is
 * cached or shared between instances, so each inflate yields a fresh, independent view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.activity_passport_nfc.
 */
public final class PassportNfcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View buttonBack;

  @NonNull
  public final View mrzFrame;

  @NonNull
  public final View mrzGuide;

  @NonNull
  public final View mrzGuide2;

  @NonNull
  public final LottieAnimationView mrzIndicator;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressValue;

  private PassportNfcBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonBack,
      @NonNull View mrzFrame,
      @NonNull View mrzGuide,
      @NonNull View mrzGuide2,
      @NonNull LottieAnimationView mrzIndicator,
      @NonNull ProgressBar progress,
      @NonNull TextView progressValue) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.mrzFrame = mrzFrame;
    this.mrzGuide = mrzGuide;
    this.mrzGuide2 = mrzGuide2;
    this.mrzIndicator = mrzIndicator;
    this.progress = progress;
    this.progressValue = progressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassportNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no container, no attaching, so the root's own layout_ attributes get no
    // parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassportNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the branch below, so the parent only contributes layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_passport_nfc, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassportNfcBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run top to bottom and stop at the first null; with button_back and
    // progress both missing, only button_back is reported.
    missingId: {
      id = R.id.button_back;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.mrz_frame;
      View mrzFrame = ViewBindings.findChildViewById(rootView, id);
      if (mrzFrame == null) {
        break missingId;
      }

      id = R.id.mrz_guide;
      View mrzGuide = ViewBindings.findChildViewById(rootView, id);
      if (mrzGuide == null) {
        break missingId;
      }

      id = R.id.mrz_guide2;
      View mrzGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (mrzGuide2 == null) {
        break missingId;
      }

      id = R.id.mrz_indicator;
      // The lookup is generic, so a view with this id that is not a LottieAnimationView fails with
      // ClassCastException on assignment rather than with the missing-view message.
      LottieAnimationView mrzIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mrzIndicator == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new PassportNfcBinding((ConstraintLayout) rootView, buttonBack, mrzFrame, mrzGuide, mrzGuide2, mrzIndicator, progress, progressValue);
    }
    // id holds the last id tried, which after a break is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
