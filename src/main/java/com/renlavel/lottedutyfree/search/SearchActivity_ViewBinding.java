/*
 * Connects SearchActivity's view fields to views in its layout and wires the keyboard banner's
 * cancel button to hideKeyboardBanner. The constructor needs a source view that contains every
 * referenced id. unbind reverses the binding by clearing the same fields and removing the click
 * listener, and may run only once per binding.
 */
package com.renlavel.lottedutyfree.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.search.view.CustomEditText;
import com.renlavel.lottedutyfree.search.view.SearchFourTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View keyboardBannerView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.autoSearch_recycler = Utils.findRequiredViewAsType(source, R.id.auto_search_recycler, "field 'autoSearch_recycler'", BetterRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_pager, "field 'viewPager'", ViewPager.class);
    target.search_txt = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'search_txt'", CustomEditText.class);
    target.btn_text_clear = Utils.findRequiredViewAsType(source, R.id.search_clear_btn, "field 'btn_text_clear'", ImageButton.class);
    target.btn_qr_code = Utils.findRequiredViewAsType(source, R.id.search_barcode_btn, "field 'btn_qr_code'", ImageButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabLayout'", SearchFourTabLayout.class);
    target.btn_voice = Utils.findRequiredViewAsType(source, R.id.search_voice_btn, "field 'btn_voice'", ImageButton.class);
    target.search_box_container = Utils.findRequiredViewAsType(source, R.id.ll_search_another_container, "field 'search_box_container'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.fl_search_animation, "field 'layout'", FrameLayout.class);
    target.keyboard_Banner = Utils.findRequiredViewAsType(source, R.id.keyboard_Banner, "field 'keyboard_Banner'", ImageView.class);
    // Found as a plain View first because it serves both as a field and as a click source, then
    // cast for the field.
    View view = Utils.findRequiredView(source, R.id.keyboard_Banner_cancel_Btn, "field 'keyboard_Banner_Btn' and method 'hideKeyboardBanner'");
    target.keyboard_Banner_Btn = Utils.castView(view, R.id.keyboard_Banner_cancel_Btn, "field 'keyboard_Banner_Btn'", ImageView.class);
    keyboardBannerView = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hideKeyboardBanner();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.autoSearch_recycler = null;
    target.viewPager = null;
    target.search_txt = null;
    target.btn_text_clear = null;
    target.btn_qr_code = null;
    target.tabLayout = null;
    target.btn_voice = null;
    target.search_box_container = null;
    target.layout = null;
    target.keyboard_Banner = null;
    target.keyboard_Banner_Btn = null;

    // Removing the listener ends the view's hold on the activity through the anonymous listener.
    keyboardBannerView.setOnClickListener(null);
    keyboardBannerView = null;
  }
}
