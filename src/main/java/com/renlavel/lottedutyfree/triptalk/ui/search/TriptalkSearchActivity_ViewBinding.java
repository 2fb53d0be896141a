/*
 * Connects ten view fields of the search activity to their layout ids on construction, and sets
 * each of them back to null on unbind, which may run only once per binding.
 */
package com.renlavel.lottedutyfree.triptalk.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.view.CustomEditText;
import com.renlavel.lottedutyfree.triptalk.view.SearchTwoTabLayout;

public class TriptalkSearchActivity_ViewBinding implements Unbinder {
  private TriptalkSearchActivity target;

  public TriptalkSearchActivity_ViewBinding(TriptalkSearchActivity target, View source) {
    this.target = target;

    // Some field names differ from their ids, for example imgKeywordDelIcon is bound to
    // imgbtn_delete_icon and layout to fl_search_animation, so match on the id when renaming
    // either side.
    target.textBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textBack'", ImageView.class);
    // CustomEditText and SearchTwoTabLayout are app view classes, so the layout must declare those
    // exact types or the type check throws.
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", CustomEditText.class);
    target.imgKeywordDelIcon = Utils.findRequiredViewAsType(source, R.id.imgbtn_delete_icon, "field 'imgKeywordDelIcon'", ImageButton.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.searchStartBtn = Utils.findRequiredViewAsType(source, R.id.search_start_btn, "field 'searchStartBtn'", ImageButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabLayout'", SearchTwoTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_pager, "field 'viewPager'", ViewPager.class);
    target.searchContentsLayout = Utils.findRequiredViewAsType(source, R.id.search_contents_layout, "field 'searchContentsLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.fl_search_animation, "field 'layout'", FrameLayout.class);
    target.frameTouchCheckLayout = Utils.findRequiredViewAsType(source, R.id.frame_touch, "field 'frameTouchCheckLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TriptalkSearchActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; after unbind, any use of
    // these fields finds null.
    target.textBack = null;
    target.editSearch = null;
    target.imgKeywordDelIcon = null;
    target.llSearch = null;
    target.searchStartBtn = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.searchContentsLayout = null;
    target.layout = null;
    target.frameTouchCheckLayout = null;
  }
}
