/*
 * Connects a CamCoderFragment to the views of its inflated layout. The constructor looks up each
 * required view by resource id, casts it to the type of the matching target field and stores it
 * there. It also wires three clickable views so they all call the fragment's onViewClicked. The
 * binding keeps its own references to those three views so that unbind can later detach their
 * listeners. unbind is meant to run once, when the view hierarchy is no longer needed: it nulls
 * every field it set, and a second call throws.
 */
package com.renlavel.lottedutyfree.triptalk.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renlavel.lottedutyfree.R;

public class CamCoderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CamCoderFragment target;

  /**
   * Kept only so unbind can remove the click listener after the fragment's own field has already
   * been nulled.
   */
  private View textBackBtnView;

  private View textNextBtnView;

  private View imageBackView;

  public CamCoderFragment_ViewBinding(CamCoderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a broken layout stops here instead of leaving a null field behind.
    view = Utils.findRequiredView(source, R.id.text_back_btn, "field 'textBackBtn' and method 'onViewClicked'");
    target.textBackBtn = Utils.castView(view, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    textBackBtnView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the main thread catches up,
    // so a fast double tap calls onViewClicked once. The fragment tells the three sources apart by
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textDirectory = Utils.findRequiredViewAsType(source, R.id.text_directory, "field 'textDirectory'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_next_btn, "field 'textNextBtn' and method 'onViewClicked'");
    target.textNextBtn = Utils.castView(view, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    textNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    // progressBar is bound as an ImageView, not a ProgressBar, so the view with this id must be an
    // ImageView or castView fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ImageView.class);
    // The view with id text_back fills imageViewBack and, like the two text buttons, routes its
    // clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.text_back, "field 'imageViewBack' and method 'onViewClicked'");
    target.imageViewBack = Utils.castView(view, R.id.text_back, "field 'imageViewBack'", ImageView.class);
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageMute = Utils.findRequiredViewAsType(source, R.id.image_mute, "field 'imageMute'", ImageView.class);
    target.imagePhoto2 = Utils.findRequiredViewAsType(source, R.id.image_photo_2, "field 'imagePhoto2'", ImageView.class);
    target.imagePhoto = Utils.findRequiredViewAsType(source, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
    target.simpleExoPlayerView = Utils.findRequiredViewAsType(source, R.id.playerview_video, "field 'simpleExoPlayerView'", PlayerView.class);
    target.wrapView = Utils.findRequiredViewAsType(source, R.id.wrap_view, "field 'wrapView'", FrameLayout.class);
    target.btnSwitchCamera = Utils.findRequiredViewAsType(source, R.id.btn_switch_camera, "field 'btnSwitchCamera'", ImageView.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar, "field 'circleProgressBar'", ProgressBar.class);
    target.imageVideoStatusIcon = Utils.findRequiredViewAsType(source, R.id.img_video_status_icon, "field 'imageVideoStatusIcon'", ImageView.class);
    target.constraintRecode = Utils.findRequiredViewAsType(source, R.id.constraint_recode, "field 'constraintRecode'", ConstraintLayout.class);
    target.imgCameraBtnIcon = Utils.findRequiredViewAsType(source, R.id.img_camera_btn_icon, "field 'imgCameraBtnIcon'", ImageView.class);
    target.textTimer = Utils.findRequiredViewAsType(source, R.id.text_timer, "field 'textTimer'", TextView.class);
    target.imgRedRecodingIcon = Utils.findRequiredViewAsType(source, R.id.img_red_recoding_icon, "field 'imgRedRecodingIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CamCoderFragment target = this.target;
    // Clearing this.target before resetting the fields makes any later unbind throw instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBackBtn = null;
    target.textDirectory = null;
    target.textTitle = null;
    target.textNextBtn = null;
    target.llHeader = null;
    target.progressBar = null;
    target.imageViewBack = null;
    target.imageMute = null;
    target.imagePhoto2 = null;
    target.imagePhoto = null;
    target.simpleExoPlayerView = null;
    target.wrapView = null;
    target.btnSwitchCamera = null;
    target.circleProgressBar = null;
    target.imageVideoStatusIcon = null;
    target.constraintRecode = null;
    target.imgCameraBtnIcon = null;
    target.textTimer = null;
    target.imgRedRecodingIcon = null;

    // The anonymous listeners capture target, so leaving them attached would keep the fragment
    // reachable from these views. The binding's own view references are what make removal possible
    // at this point.
    textBackBtnView.setOnClickListener(null);
    textBackBtnView = null;
    textNextBtnView.setOnClickListener(null);
    textNextBtnView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
