/*
 * Binds the trip-talk post-editor activity's view fields to views in its inflated layout and wires
 * three of those views to click handlers on the activity. The constructor does all lookups at
 * once. unbind() later clears every field and detaches the listeners, so the pair must be called
 * in that order and unbind only once. Each lookup fails immediately if the layout lacks the id or
 * the view has a different class, and the quoted description names the field in that error.
 */
package com.renlavel.lottedutyfree.triptalk.ui.add;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;

public class TripTalkAddPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); null here means the bindings were already
   * cleared.
   */
  private TripTalkAddPageActivity target;

  /**
   * The click-wired views are kept apart from the target's fields so unbind() can remove their
   * listeners after the target's references are gone.
   */
  private View viewImageClose;

  private View viewTextBack;

  private View viewTextBackBtn;

  /**
   * Must run after the activity's layout is set, because every id is resolved under source and a
   * missing one throws rather than leaving a null field.
   */
  public TripTalkAddPageActivity_ViewBinding(final TripTalkAddPageActivity target, View source) {
    this.target = target;

    View view;
    target.llProgressView = Utils.findRequiredViewAsType(source, R.id.ll_progress_view, "field 'llProgressView'", LinearLayout.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.progressUpload = Utils.findRequiredViewAsType(source, R.id.progress_upload, "field 'progressUpload'", ProgressBar.class);
    target.imageRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'imageRefresh'", ImageView.class);
    target.textUploadCount = Utils.findRequiredViewAsType(source, R.id.text_upload_count, "field 'textUploadCount'", TextView.class);
    // For views that also carry a click handler, the plain view is found first and cast
    // separately. The raw reference is what gets stored for listener removal.
    view = Utils.findRequiredView(source, R.id.image_close, "field 'imageClose' and method 'onUploadCancle'");
    target.imageClose = Utils.castView(view, R.id.image_close, "field 'imageClose'", ImageView.class);
    viewImageClose = view;
    // The debouncing listener collapses rapid repeated taps, so onUploadCancle is not run several
    // times by one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadCancle();
      }
    });
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onTextBackClicked'");
    target.textBack = Utils.castView(view, R.id.text_back, "field 'textBack'", ImageView.class);
    viewTextBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_back_btn, "field 'textBackBtn' and method 'onTextBackBtnClicked'");
    target.textBackBtn = Utils.castView(view, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    viewTextBackBtn = view;
    // Unlike the other two handlers, this one passes the tapped view through to the activity
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTextBackBtnClicked(v);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.imgRv, "field 'imgRv'", RecyclerView.class);
    target.llAddContext = Utils.findRequiredViewAsType(source, R.id.ll_add_context, "field 'llAddContext'", LinearLayout.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    // llHint and llAddPlace are taken as plain Views without a type check, so the activity may
    // declare them with any View type.
    target.llHint = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.textContext = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'textContext'", TextView.class);
    target.llAddItem = Utils.findRequiredViewAsType(source, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    target.imgAddItemBtn = Utils.findRequiredViewAsType(source, R.id.img_add_item_btn, "field 'imgAddItemBtn'", ImageView.class);
    target.rootProductLayout = Utils.findRequiredViewAsType(source, R.id.root_product, "field 'rootProductLayout'", LinearLayout.class);
    target.itemRec = Utils.findRequiredViewAsType(source, R.id.horizontal_item_rec, "field 'itemRec'", RecyclerView.class);
    target.itemCountTxt = Utils.findRequiredViewAsType(source, R.id.item_count_text, "field 'itemCountTxt'", TextView.class);
    target.itemCntTotalTxt = Utils.findRequiredViewAsType(source, R.id.item_count_total_text, "field 'itemCntTotalTxt'", TextView.class);
    target.llAddPlace = Utils.findRequiredView(source, R.id.ll_add_place, "field 'llAddPlace'");
    target.textPlace = Utils.findRequiredViewAsType(source, R.id.textPlace, "field 'textPlace'", TextView.class);
    target.imgAddPlaceButton = Utils.findRequiredViewAsType(source, R.id.img_add_place_btn, "field 'imgAddPlaceButton'", ImageButton.class);
    target.llAddContextView = Utils.findRequiredViewAsType(source, R.id.fr_add_context_view, "field 'llAddContextView'", FrameLayout.class);
    target.llEditHint = Utils.findRequiredViewAsType(source, R.id.ll_edit_hint, "field 'llEditHint'", LinearLayout.class);
    target.editContext = Utils.findRequiredViewAsType(source, R.id.edit_context, "field 'editContext'", EditText.class);
    target.rvHashTag = Utils.findRequiredViewAsType(source, R.id.rv_hash_tag, "field 'rvHashTag'", ScrollCenterRecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.fl_search_animation, "field 'layout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkAddPageActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because target was already set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProgressView = null;
    target.textStatus = null;
    target.progressUpload = null;
    target.imageRefresh = null;
    target.textUploadCount = null;
    target.imageClose = null;
    target.textNextBtn = null;
    target.textBack = null;
    target.textBackBtn = null;
    target.textTitle = null;
    target.imgRv = null;
    target.llAddContext = null;
    target.textHint = null;
    target.llHint = null;
    target.textContext = null;
    target.llAddItem = null;
    target.imgAddItemBtn = null;
    target.rootProductLayout = null;
    target.itemRec = null;
    target.itemCountTxt = null;
    target.itemCntTotalTxt = null;
    target.llAddPlace = null;
    target.textPlace = null;
    target.imgAddPlaceButton = null;
    target.llAddContextView = null;
    target.llEditHint = null;
    target.editContext = null;
    target.rvHashTag = null;
    target.layout = null;

    // Removing the listeners stops the anonymous handlers, which capture the activity, from
    // outliving it through the views.
    viewImageClose.setOnClickListener(null);
    viewImageClose = null;
    viewTextBack.setOnClickListener(null);
    viewTextBack = null;
    viewTextBackBtn.setOnClickListener(null);
    viewTextBackBtn = null;
  }
}
