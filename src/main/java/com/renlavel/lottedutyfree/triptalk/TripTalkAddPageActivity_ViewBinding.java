/*
 * Binds the views of a TripTalkAddPageActivity layout to the activity's fields, connects three
 * click handlers, and undoes all of it on unbind. The constructor looks up each view by id under a
 * source root and throws if a required one is missing or has the wrong type. It also keeps the
 * three clickable views in its own fields. unbind may run only once: it clears the target, nulls
 * every bound field and detaches the three listeners.
 */
package com.renlavel.lottedutyfree.triptalk;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class TripTalkAddPageActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which unbind uses as its already-cleared check.
   */
  private TripTalkAddPageActivity target;

  /**
   * Holds the image_close view so unbind can detach its listener.
   */
  private View view7f09024b;

  /**
   * Holds the text_back_btn view so unbind can detach its listener.
   */
  private View view7f0904fc;

  /**
   * Holds the text_back view so unbind can detach its listener.
   */
  private View view7f0904fb;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public TripTalkAddPageActivity_ViewBinding(TripTalkAddPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripTalkAddPageActivity_ViewBinding(final TripTalkAddPageActivity target, View source) {
    this.target = target;

    View view;
    // If an id is absent under source or names a view of another type, the lookup throws an
    // exception that names the field; the later lines never run, and the remaining fields stay
    // unset.
    target.checkBoxShare = Utils.findRequiredViewAsType(source, R.id.checkbox_share, "field 'checkBoxShare'", CheckBox.class);
    target.textUploadCount = Utils.findRequiredViewAsType(source, R.id.text_upload_count, "field 'textUploadCount'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.progressUpload = Utils.findRequiredViewAsType(source, R.id.progress_upload, "field 'progressUpload'", ProgressBar.class);
    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.imageRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'imageRefresh'", ImageView.class);
    // The view is fetched first and cast separately so the same instance can be stored for
    // unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onUploadCancle'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    view7f09024b = view;
    // DebouncingOnClickListener ignores a tap that follows another before the main thread
    // re-enables clicks, so a quick double tap calls onUploadCancle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadCancle();
      }
    });
    target.llProgressView = Utils.findRequiredViewAsType(source, R.id.ll_progress_view, "field 'llProgressView'", LinearLayout.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    target.textHint2 = Utils.findRequiredViewAsType(source, R.id.text_hint_2, "field 'textHint2'", TextView.class);
    target.textContext = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'textContext'", TextView.class);
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    target.llAddContextView = Utils.findRequiredViewAsType(source, R.id.ll_add_context_view, "field 'llAddContextView'", LinearLayout.class);
    target.editContext = Utils.findRequiredViewAsType(source, R.id.edit_context, "field 'editContext'", EditText.class);
    target.llAddContext = Utils.findRequiredViewAsType(source, R.id.ll_add_context, "field 'llAddContext'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UltraViewPager.class);
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.viewPagerIndicator, "field 'viewPagerIndicator'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onTextBackClicked'");
    target.textBack = Utils.castView(view, R.id.text_back, "field 'textBack'", ImageView.class);
    view7f0904fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextBackClicked();
      }
    });
    // Unlike the other two handlers, onTextBackBtnClicked receives the tapped view.
    view = Utils.findRequiredView(source, R.id.text_back_btn, "field 'textBackBtn' and method 'onTextBackBtnClicked'");
    target.textBackBtn = Utils.castView(view, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    view7f0904fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextBackBtnClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // viewLine and viewLineSound are bound as plain View, with no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.checkBoxSound = Utils.findRequiredViewAsType(source, R.id.checkbox_sound, "field 'checkBoxSound'", CheckBox.class);
    target.llSoundSetting = Utils.findRequiredViewAsType(source, R.id.ll_sound_setting, "field 'llSoundSetting'", LinearLayout.class);
    target.llShareView = Utils.findRequiredViewAsType(source, R.id.ll_share_view, "field 'llShareView'", LinearLayout.class);
    target.viewLineSound = Utils.findRequiredView(source, R.id.view_line_sound, "field 'viewLineSound'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the target field be cleared before the views are nulled, so a second
    // call throws instead of unbinding twice.
    TripTalkAddPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxShare = null;
    target.textUploadCount = null;
    target.textStatus = null;
    target.progressUpload = null;
    target.llProgress = null;
    target.imageRefresh = null;
    target.imageClose = null;
    target.llProgressView = null;
    target.textHint = null;
    target.textHint2 = null;
    target.textContext = null;
    target.textNextBtn = null;
    target.llAddContextView = null;
    target.editContext = null;
    target.llAddContext = null;
    target.toolbar = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
    target.textBack = null;
    target.textBackBtn = null;
    target.textTitle = null;
    target.viewLine = null;
    target.checkBoxSound = null;
    target.llSoundSetting = null;
    target.llShareView = null;
    target.viewLineSound = null;

    // Listeners are removed through the stored views, not the target's fields, which were nulled
    // just above.
    view7f09024b.setOnClickListener(null);
    view7f09024b = null;
    view7f0904fb.setOnClickListener(null);
    view7f0904fb = null;
    view7f0904fc.setOnClickListener(null);
    view7f0904fc = null;
  }
}
