/*
 * Connects each @BindView field of TripTalkMyCandyListViewHolder to its view in the inflated row,
 * and clears them again on request. The constructor looks up all twenty-five ids in source and
 * assigns them straight into the holder's package-private fields. unbind reverses that by setting
 * each field to null. The holder's methods dereference these fields directly, so they must not run
 * after unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkMyCandyListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets this to null, which marks the bindings as cleared.
   */
  private TripTalkMyCandyListViewHolder target;

  /**
   * source is the row's root view, and every lookup searches its view tree by id.
   */
  public TripTalkMyCandyListViewHolder_ViewBinding(TripTalkMyCandyListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, using the description string in its message, when an id is
    // absent or the view is not of the given class, so the layout must contain every id listed
    // here.
    target.myCandySubTitle = Utils.findRequiredViewAsType(source, R.id.my_candy_sub_title, "field 'myCandySubTitle'", TextView.class);
    target.textMyCandyCount = Utils.findRequiredViewAsType(source, R.id.text_my_candy_count, "field 'textMyCandyCount'", TextView.class);
    target.textCandyTitle = Utils.findRequiredViewAsType(source, R.id.text_candy_title, "field 'textCandyTitle'", TextView.class);
    target.llVideoUpload = Utils.findRequiredViewAsType(source, R.id.ll_video_upload, "field 'llVideoUpload'", ConstraintLayout.class);
    target.llRecomment = Utils.findRequiredViewAsType(source, R.id.ll_recomment, "field 'llRecomment'", ConstraintLayout.class);
    target.imgNextBtn = Utils.findRequiredViewAsType(source, R.id.img_nextBtn, "field 'imgNextBtn'", ImageButton.class);
    target.linearTitle = Utils.findRequiredViewAsType(source, R.id.linear_title, "field 'linearTitle'", LinearLayout.class);
    // Separator views only need the View type, so findRequiredView does no cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.textVideoUploadCount = Utils.findRequiredViewAsType(source, R.id.text_video_upload_count, "field 'textVideoUploadCount'", TextView.class);
    target.viewVideoLine = Utils.findRequiredView(source, R.id.view_video_line, "field 'viewVideoLine'");
    target.textPhotoUploadCount = Utils.findRequiredViewAsType(source, R.id.text_photo_upload_count, "field 'textPhotoUploadCount'", TextView.class);
    target.llPhotoUpload = Utils.findRequiredViewAsType(source, R.id.ll_photo_upload, "field 'llPhotoUpload'", ConstraintLayout.class);
    target.viewPhotoLine = Utils.findRequiredView(source, R.id.view_photo_line, "field 'viewPhotoLine'");
    target.textReppleCount = Utils.findRequiredViewAsType(source, R.id.text_repple_count, "field 'textReppleCount'", TextView.class);
    target.llRepple = Utils.findRequiredViewAsType(source, R.id.ll_repple, "field 'llRepple'", ConstraintLayout.class);
    target.viewReppleLine = Utils.findRequiredView(source, R.id.view_repple_line, "field 'viewReppleLine'");
    target.textRecommentCount = Utils.findRequiredViewAsType(source, R.id.text_recomment_count, "field 'textRecommentCount'", TextView.class);
    target.textVideoSubtitle = Utils.findRequiredViewAsType(source, R.id.text_video_subtitle, "field 'textVideoSubtitle'", TextView.class);
    target.textPhotoSubtitle = Utils.findRequiredViewAsType(source, R.id.text_photo_subtitle, "field 'textPhotoSubtitle'", TextView.class);
    target.textReppleSubtitle = Utils.findRequiredViewAsType(source, R.id.text_repple_subtitle, "field 'textReppleSubtitle'", TextView.class);
    target.textRecommntSubtitle = Utils.findRequiredViewAsType(source, R.id.text_recommnt_subtitle, "field 'textRecommntSubtitle'", TextView.class);
    target.textVideoTitle = Utils.findRequiredViewAsType(source, R.id.text_video_title, "field 'textVideoTitle'", TextView.class);
    target.textPhotoTitle = Utils.findRequiredViewAsType(source, R.id.text_photo_title, "field 'textPhotoTitle'", TextView.class);
    target.textReppleTitle = Utils.findRequiredViewAsType(source, R.id.text_repple_title, "field 'textReppleTitle'", TextView.class);
    target.textRecommntTitle = Utils.findRequiredViewAsType(source, R.id.text_recommnt_title, "field 'textRecommntTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying and clearing target before the fields makes a second unbind call throw instead of
    // silently running again.
    TripTalkMyCandyListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.myCandySubTitle = null;
    target.textMyCandyCount = null;
    target.textCandyTitle = null;
    target.llVideoUpload = null;
    target.llRecomment = null;
    target.imgNextBtn = null;
    target.linearTitle = null;
    target.line = null;
    target.textVideoUploadCount = null;
    target.viewVideoLine = null;
    target.textPhotoUploadCount = null;
    target.llPhotoUpload = null;
    target.viewPhotoLine = null;
    target.textReppleCount = null;
    target.llRepple = null;
    target.viewReppleLine = null;
    target.textRecommentCount = null;
    target.textVideoSubtitle = null;
    target.textPhotoSubtitle = null;
    target.textReppleSubtitle = null;
    target.textRecommntSubtitle = null;
    target.textVideoTitle = null;
    target.textPhotoTitle = null;
    target.textReppleTitle = null;
    target.textRecommntTitle = null;
  }
}
