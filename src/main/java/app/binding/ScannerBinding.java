/*
 * Binds a barcode scanner layout whose ConstraintLayout root holds two overlay views, a flash
 * ImageButton, a torch ToggleButton, a Lottie animation view, a hint text and a
 * DecoratedBarcodeView. Two inflate overloads create the tree and pass it to bind. bind looks up
 * the seven children in order and throws with the name of the first id that is absent. The binding
 * only stores references and calls nothing on the views it holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.airbnb.lottie.LottieAnimationView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ScannerBinding implements ViewBinding {
  /**
   * Both overlays are typed View, so bind accepts any view class for their ids.
   */
  public final View overlayTopView;

  public final View overlayBottomView;

  public final ImageButton flashButton;

  public final ToggleButton torchToggle;

  /**
   * Library view types are checked the same way as platform ones: a view with this id but of
   * another class makes bind throw ClassCastException.
   */
  public final LottieAnimationView scanAnimation;

  public final TextView hintText;

  public final DecoratedBarcodeView barcodeView;

  private final ConstraintLayout rootLayout;

  private ScannerBinding(ConstraintLayout rootLayout, View overlayTopView, View overlayBottomView,
      ImageButton flashButton, ToggleButton torchToggle, LottieAnimationView scanAnimation,
      TextView hintText, DecoratedBarcodeView barcodeView) {
    this.rootLayout = rootLayout;
    this.overlayTopView = overlayTopView;
    this.overlayBottomView = overlayBottomView;
    this.flashButton = flashButton;
    this.torchToggle = torchToggle;
    this.scanAnimation = scanAnimation;
    this.hintText = hintText;
    this.barcodeView = barcodeView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * For a screen with no container: with a null parent, inflation gets no layout parameters from a
   * parent and nothing is attached.
   */
  public static ScannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout parameters during inflation, and the view is added by
   * addView afterwards, so attachToParent set to true with a null parent throws.
   */
  public static ScannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.scannerLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScannerBinding bind(View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    missingId: {
      id = ResourceIds.overlayTopViewId;
      View overlayTopView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTopView == null) {
        break missingId;
      }

      id = ResourceIds.overlayBottomViewId;
      View overlayBottomView = ViewBindings.findChildViewById(rootView, id);
      if (overlayBottomView == null) {
        break missingId;
      }

      id = ResourceIds.flashButtonId;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = ResourceIds.torchToggleId;
      ToggleButton torchToggle = ViewBindings.findChildViewById(rootView, id);
      if (torchToggle == null) {
        break missingId;
      }

      id = ResourceIds.scanAnimationId;
      LottieAnimationView scanAnimation = ViewBindings.findChildViewById(rootView, id);
      if (scanAnimation == null) {
        break missingId;
      }

      id = ResourceIds.hintTextId;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The barcode view is checked last, so a layout that lacks it still reports any earlier
      // absent child first.
      id = ResourceIds.barcodeViewId;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      return new ScannerBinding((ConstraintLayout) rootView, overlayTopView, overlayBottomView,
          flashButton, torchToggle, scanAnimation, hintText, barcodeView);
    }
    // id holds the first lookup that failed; its resource name is appended to the fixed message of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
