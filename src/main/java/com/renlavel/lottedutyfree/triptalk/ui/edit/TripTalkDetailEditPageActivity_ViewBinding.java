/*
 * Looks up every view the edit-page activity needs inside a given root view and stores each one in
 * the activity's fields. All lookups happen once, in the constructor. The two back controls also
 * get click listeners that forward to the activity's handlers. unbind reverses this: it nulls the
 * activity fields and detaches both listeners, and it can run only once per binding.
 */
package com.renlavel.lottedutyfree.triptalk.ui.edit;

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

public class TripTalkDetailEditPageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private TripTalkDetailEditPageActivity target;

  /**
   * Kept only so unbind can remove the back icon's click listener; it is the same view object that
   * the activity field holds after the cast.
   */
  private View textBackView;

  /**
   * Same role as textBackView, for the text back button.
   */
  private View textBackBtnView;

  public TripTalkDetailEditPageActivity_ViewBinding(
      TripTalkDetailEditPageActivity target) {
    // Uses the window's decor view as the lookup root, so every id must already exist in the
    // activity's window hierarchy; this means the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws when the id is absent or the view has another type, so one missing
   * view in the layout stops the whole binding; the quoted strings only label the field in that
   * error.
   */
  public TripTalkDetailEditPageActivity_ViewBinding(final TripTalkDetailEditPageActivity target,
      View source) {
    this.target = target;

    View view;
    target.llProgressView = Utils.findRequiredViewAsType(source, R.id.ll_progress_view, "field 'llProgressView'", LinearLayout.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    target.progressUpload = Utils.findRequiredViewAsType(source, R.id.progress_upload, "field 'progressUpload'", ProgressBar.class);
    target.imageRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'imageRefresh'", ImageView.class);
    target.textUploadCount = Utils.findRequiredViewAsType(source, R.id.text_upload_count, "field 'textUploadCount'", TextView.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    // Found as a plain View first so the same object can carry the listener, be cast to ImageView
    // for the field and be saved for unbind.
    view = Utils.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onTextBackClicked'");
    target.textBack = Utils.castView(view, R.id.text_back, "field 'textBack'", ImageView.class);
    textBackView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click has been
    // handled, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTextBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_back_btn, "field 'textBackBtn' and method 'onTextBackBtnClicked'");
    target.textBackBtn = Utils.castView(view, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    textBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike the back-icon handler, this handler receives the clicked view.
        target.onTextBackBtnClicked(clicked);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.imgRv, "field 'imgRv'", RecyclerView.class);
    target.llAddContext = Utils.findRequiredViewAsType(source, R.id.ll_add_context, "field 'llAddContext'", LinearLayout.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'textHint'", TextView.class);
    // Bound without a type check, so llHint can be any View subclass in the layout.
    target.llHint = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
    target.textContext = Utils.findRequiredViewAsType(source, R.id.text_context, "field 'textContext'", TextView.class);
    target.llAddItem = Utils.findRequiredViewAsType(source, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    target.imgAddItemBtn = Utils.findRequiredViewAsType(source, R.id.img_add_item_btn, "field 'imgAddItemBtn'", ImageView.class);
    target.rootProductLayout = Utils.findRequiredViewAsType(source, R.id.root_product, "field 'rootProductLayout'", LinearLayout.class);
    target.itemRec = Utils.findRequiredViewAsType(source, R.id.horizontal_item_rec, "field 'itemRec'", RecyclerView.class);
    target.itemCountTxt = Utils.findRequiredViewAsType(source, R.id.item_count_text, "field 'itemCountTxt'", TextView.class);
    target.itemCntTotalTxt = Utils.findRequiredViewAsType(source, R.id.item_count_total_text, "field 'itemCntTotalTxt'", TextView.class);
    target.textPlace = Utils.findRequiredViewAsType(source, R.id.textPlace, "field 'textPlace'", TextView.class);
    target.imgAddPlaceButton = Utils.findRequiredViewAsType(source, R.id.img_add_place_btn, "field 'imgAddPlaceButton'", ImageButton.class);
    target.llAddContextView = Utils.findRequiredViewAsType(source, R.id.fr_add_context_view, "field 'llAddContextView'", FrameLayout.class);
    target.llEditHint = Utils.findRequiredViewAsType(source, R.id.ll_edit_hint, "field 'llEditHint'", LinearLayout.class);
    target.editContext = Utils.findRequiredViewAsType(source, R.id.edit_context, "field 'editContext'", EditText.class);
    target.rvHashTag = Utils.findRequiredViewAsType(source, R.id.rv_hash_tag, "field 'rvHashTag'", ScrollCenterRecyclerView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.fl_search_animation, "field 'layout'", FrameLayout.class);
    target.llContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'llContentView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TripTalkDetailEditPageActivity target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding releases the activity and any later call is caught by the
    // check above.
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
    target.textPlace = null;
    target.imgAddPlaceButton = null;
    target.llAddContextView = null;
    target.llEditHint = null;
    target.editContext = null;
    target.rvHashTag = null;
    target.layout = null;
    target.llContentView = null;

    // Both listeners capture the activity, so removing them stops the views from holding it; the
    // saved view references are then dropped too.
    textBackView.setOnClickListener(null);
    textBackView = null;
    textBackBtnView.setOnClickListener(null);
    textBackBtnView = null;
  }
}
