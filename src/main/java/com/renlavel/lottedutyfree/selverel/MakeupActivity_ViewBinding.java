/*
 * Binds the views of a MakeupActivity screen: the before/after makeup view, split guideline and
 * handle, camera and mode buttons, capture and save buttons, split toggle, colour chip list and
 * option panels. Three buttons also get click handlers, routed to showLiveOrPhotoMode,
 * switchCamera and onClickClose. Every other bound view is only stored in a field. All lookups use
 * required-view helpers, so any id missing from the layout throws while the binding is
 * constructed. unbind nulls every field, then detaches the three listeners, and may be called only
 * once.
 */
package com.renlavel.lottedutyfree.selverel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.ToggleImageButton;
import com.renlavel.lottedutyfree.selverel.view.CustomMFEBeforeAfterMakeupView;

public class MakeupActivity_ViewBinding implements Unbinder {
    private MakeupActivity target;

    /**
     * Held only so unbind can remove the listeners attached in the constructor.
     */
    private View switchCameraView;
    private View switchLiveOrPhotoView;
    private View closeView;

    @UiThread
    public MakeupActivity_ViewBinding(final MakeupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType combines the lookup and the type check, and it throws on either a
        // missing id or a wrong class.
        target.makeupView = Utils.findRequiredViewAsType(source, R.id.makeup_view, "field 'makeupView'", CustomMFEBeforeAfterMakeupView.class);
        target.splitGuide = Utils.findRequiredViewAsType(source, R.id.split_guide, "field 'splitGuide'", Guideline.class);
        target.btnSplitHandle = Utils.findRequiredView(source, R.id.btn_split_handle, "field 'btnSplitHandle'");
        // The description names both the field and the method, so a missing-view error points at
        // each use.
        view = Utils.findRequiredView(source, R.id.btn_switch_live_or_photo, "field 'btnSwitchLiveOrPhoto' and method 'showLiveOrPhotoMode'");
        // castView throws if the found view is not an ImageView, so changing the widget type in
        // the layout breaks binding.
        target.btnSwitchLiveOrPhoto = Utils.castView(view, R.id.btn_switch_live_or_photo, "field 'btnSwitchLiveOrPhoto'", ImageView.class);
        switchLiveOrPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showLiveOrPhotoMode();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'btnSwitchCamera' and method 'switchCamera'");
        target.btnSwitchCamera = Utils.castView(view, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageView.class);
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClickClose'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClose();
            }
        });
        // The capture, save and split-toggle views get no listener here; this binding does not
        // wire their clicks.
        target.btnImageCapture = Utils.findRequiredViewAsType(source, R.id.btn_image_capture, "field 'btnImageCapture'", ImageView.class);
        target.btnSaveImage = Utils.findRequiredViewAsType(source, R.id.btn_save_image, "field 'btnSaveImage'", ImageView.class);
        target.toggleSplitView = Utils.findRequiredViewAsType(source, R.id.toggle_split_view, "field 'toggleSplitView'", ToggleImageButton.class);
        target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.chip_container, "field 'colorRecyclerView'", RecyclerView.class);
        target.optionLayer = Utils.findRequiredViewAsType(source, R.id.option_layer, "field 'optionLayer'", LinearLayout.class);
        target.optionView = Utils.findRequiredView(source, R.id.option_holder, "field 'optionView'");
        target.optionListContainer = Utils.findRequiredView(source, R.id.option_list_container, "field 'optionListContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MakeupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target first makes a second unbind throw instead of clearing an already cleared
        // binding.
        this.target = null;
        target.makeupView = null;
        target.splitGuide = null;
        target.btnSplitHandle = null;
        target.btnSwitchLiveOrPhoto = null;
        target.btnSwitchCamera = null;
        target.btnClose = null;
        target.btnImageCapture = null;
        target.btnSaveImage = null;
        target.toggleSplitView = null;
        target.colorRecyclerView = null;
        target.optionLayer = null;
        target.optionView = null;
        target.optionListContainer = null;

        // The anonymous handlers capture the activity, so removing them stops these views from
        // holding a reference back to it.
        switchLiveOrPhotoView.setOnClickListener(null);
        switchLiveOrPhotoView = null;
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
