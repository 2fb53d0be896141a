/*
 * Binds activity_makeup, a ConstraintLayout root holding the makeup view and its controls:
 * capture, source, switch-camera and close buttons, a before/after toggle and label, a looks list,
 * a split guideline, a top control row and two included sections with their own holder classes.
 * Many field names differ from their layout ids, so the id constant in bind is the reference when
 * editing the layout. bind checks thirteen ids in a fixed order and throws, naming the first one
 * missing. When all are found it returns a holder with every field set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ToggleImageButton;
import com.renlavel.lottedutyfree.selverel.view.CustomMFEBeforeAfterMakeupView;

/**
 * Holds the views of R.layout.activity_makeup: the makeup try-on screen (MakeupActivity).
 */
public final class MakeupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToggleImageButton beforeAfterToggle;

  @NonNull
  public final TextView beforeLabel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView liveCaptureButton;

  @NonNull
  public final RecyclerView looksRecyclerView;

  @NonNull
  public final CustomMFEBeforeAfterMakeupView makeupView;

  @NonNull
  public final ImageView photoCaptureButton;

  @NonNull
  public final MakeupProductInfoBinding productInfoLayout;

  @NonNull
  public final MakeupProductShelfBinding productShelfLayout;

  @NonNull
  public final ImageView sourceButton;

  @NonNull
  public final Guideline splitGuideline;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final LinearLayout topControls;

  /**
   * Private; bind constructs it only after every view and both nested holders exist.
   */
  private MakeupBinding(@NonNull ConstraintLayout rootView, @NonNull ToggleImageButton beforeAfterToggle, @NonNull TextView beforeLabel, @NonNull ImageView closeButton, @NonNull ImageView liveCaptureButton, @NonNull RecyclerView looksRecyclerView, @NonNull CustomMFEBeforeAfterMakeupView makeupView, @NonNull ImageView photoCaptureButton, @NonNull MakeupProductInfoBinding productInfoLayout, @NonNull MakeupProductShelfBinding productShelfLayout, @NonNull ImageView sourceButton, @NonNull Guideline splitGuideline, @NonNull ImageView switchCameraButton, @NonNull LinearLayout topControls) {
    this.rootView = rootView;
    this.beforeAfterToggle = beforeAfterToggle;
    this.beforeLabel = beforeLabel;
    this.closeButton = closeButton;
    this.liveCaptureButton = liveCaptureButton;
    this.looksRecyclerView = looksRecyclerView;
    this.makeupView = makeupView;
    this.photoCaptureButton = photoCaptureButton;
    this.productInfoLayout = productInfoLayout;
    this.productShelfLayout = productShelfLayout;
    this.sourceButton = sourceButton;
    this.splitGuideline = splitGuideline;
    this.switchCameraButton = switchCameraButton;
    this.topControls = topControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout params; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_makeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeupBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order of checks decides which id is reported when several are missing; toggle_split_view
      // is checked first.
      id = R.id.toggle_split_view;
      ToggleImageButton beforeAfterToggle = ViewBindings.findChildViewById(rootView, id);
      if (beforeAfterToggle == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView beforeLabel = ViewBindings.findChildViewById(rootView, id);
      if (beforeLabel == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_image_capture;
      ImageView liveCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (liveCaptureButton == null) {
        break missingId;
      }

      id = R.id.chip_container;
      RecyclerView looksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (looksRecyclerView == null) {
        break missingId;
      }

      id = R.id.makeup_view;
      CustomMFEBeforeAfterMakeupView makeupView = ViewBindings.findChildViewById(rootView, id);
      if (makeupView == null) {
        break missingId;
      }

      id = R.id.btn_save_image;
      ImageView photoCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (photoCaptureButton == null) {
        break missingId;
      }

      id = R.id.product_info_layout;
      // The included section is located as a plain View and only then handed to its own holder's
      // bind.
      View productInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (productInfoLayoutView == null) {
        break missingId;
      }
      // This nested bind runs before sourceButton and later ids are checked, so anything it throws
      // leaves this method before they are searched.
      MakeupProductInfoBinding productInfoLayout = MakeupProductInfoBinding.bind(productInfoLayoutView);

      id = R.id.option_layer;
      View productShelfLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (productShelfLayoutView == null) {
        break missingId;
      }
      // Same two-step pattern as product_info_layout: find the view, then bind it with its own
      // holder class.
      MakeupProductShelfBinding productShelfLayout = MakeupProductShelfBinding.bind(productShelfLayoutView);

      id = R.id.sourceButton;
      ImageView sourceButton = ViewBindings.findChildViewById(rootView, id);
      if (sourceButton == null) {
        break missingId;
      }

      id = R.id.split_guide;
      // A missing split_guide fails here like any other view, even though a Guideline draws
      // nothing.
      Guideline splitGuideline = ViewBindings.findChildViewById(rootView, id);
      if (splitGuideline == null) {
        break missingId;
      }

      id = R.id.switchCameraButton;
      ImageView switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups and both nested binds succeed; a root that is not a
      // ConstraintLayout fails the cast.
      return new MakeupBinding((ConstraintLayout) rootView, beforeAfterToggle, beforeLabel, closeButton, liveCaptureButton, looksRecyclerView, makeupView, photoCaptureButton, productInfoLayout, productShelfLayout, sourceButton, splitGuideline, switchCameraButton, topControls);
    }
    // id holds whichever constant was set just before the failed lookup, such as R.id.option_layer
    // if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
