/*
 * Connects the trip talk main screen's views to the activity's fields by id, and routes clicks on
 * the my page text to the activity's onViewClicked. The constructor looks up and casts each view
 * from the given source. unbind clears every field, detaches the click listener and drops the
 * target, so a second unbind fails. The activity's view fields are only filled between
 * construction and unbind.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.triptalk.view.CustomSwipeToRefresh;
import com.renlavel.lottedutyfree.triptalk.view.ScrollCenterRecyclerView;

public class TripTalkMainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; null here marks the bindings as
   * already cleared.
   */
  private TripTalkMainActivity target;

  /**
   * Kept only so unbind can remove the click listener; it is the same view that is stored in
   * textMypageBtn.
   */
  private View clickableView;

  @UiThread
  public TripTalkMainActivity_ViewBinding(final TripTalkMainActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'swipeRefreshLayout'", CustomSwipeToRefresh.class);
    // Looked up once as a plain View, so one instance serves both as the textMypageBtn field and
    // as the click target. The description names both, so a missing view reports which field and
    // method needed it.
    View view = Utils.findRequiredView(source, R.id.text_mypage, "field 'textMypageBtn' and method 'onViewClicked'");
    target.textMypageBtn = Utils.castView(view, R.id.text_mypage, "field 'textMypageBtn'", TextView.class);
    clickableView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before it re-enables, so
    // a quick double tap reaches onViewClicked once. The listener captures target, which is why
    // the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each remaining lookup throws if its id is missing or the view is of another type, so every
    // one of these views must exist in the activity's layout. top is typed only as a ViewGroup,
    // and viewHash is kept as a plain View without a cast.
    target.top = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'top'", ViewGroup.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'actionBar'", ActionBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_triptalk_main, "field 'mRecyclerView'", BetterRecyclerView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", LinearLayout.class);
    target.imgAddBtn = Utils.findRequiredViewAsType(source, R.id.img_add_btn, "field 'imgAddBtn'", ImageView.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.btn_logo, "field 'imageLogo'", ImageView.class);
    target.imageGuideBtn = Utils.findRequiredViewAsType(source, R.id.image_guid_btn, "field 'imageGuideBtn'", ImageView.class);
    target.imageNew = Utils.findRequiredViewAsType(source, R.id.imageview_new, "field 'imageNew'", ImageView.class);
    target.imageFabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'imageFabTop'", ImageView.class);
    target.textAwsFail = Utils.findRequiredViewAsType(source, R.id.text_aws_fail, "field 'textAwsFail'", TextView.class);
    target.imageTopShadow = Utils.findRequiredViewAsType(source, R.id.image_top_shadow, "field 'imageTopShadow'", ImageView.class);
    target.searchImageBtn = Utils.findRequiredViewAsType(source, R.id.search_start_btn, "field 'searchImageBtn'", ImageButton.class);
    // These use the same ids that the hash tag row binds, so the activity's own layout must also
    // contain a strip and a dim image under those ids.
    target.rvHashTag = Utils.findRequiredViewAsType(source, R.id.rv_hash_tag, "field 'rvHashTag'", ScrollCenterRecyclerView.class);
    target.imageViewDim = Utils.findRequiredViewAsType(source, R.id.image_dim, "field 'imageViewDim'", ImageView.class);
    target.viewHash = Utils.findRequiredView(source, R.id.view_hash, "field 'viewHash'");
    target.llMenuLayout = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenuLayout'", LinearLayout.class);
    target.textMenuDel = Utils.findRequiredViewAsType(source, R.id.text_menu_del_btn, "field 'textMenuDel'", TextView.class);
    target.textMenuEdit = Utils.findRequiredViewAsType(source, R.id.text_menu_edit_btn, "field 'textMenuEdit'", TextView.class);
    target.llReportView = Utils.findRequiredViewAsType(source, R.id.ll_report_view, "field 'llReportView'", LinearLayout.class);
    target.llMyMenuView = Utils.findRequiredViewAsType(source, R.id.ll_my_menu_view, "field 'llMyMenuView'", LinearLayout.class);
    target.textMenuReport = Utils.findRequiredViewAsType(source, R.id.text_menu_report_btn, "field 'textMenuReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripTalkMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.textMypageBtn = null;
    target.top = null;
    target.actionBar = null;
    target.mRecyclerView = null;
    target.toolBar = null;
    target.imgAddBtn = null;
    target.imageLogo = null;
    target.imageGuideBtn = null;
    target.imageNew = null;
    target.imageFabTop = null;
    target.textAwsFail = null;
    target.imageTopShadow = null;
    target.searchImageBtn = null;
    target.rvHashTag = null;
    target.imageViewDim = null;
    target.viewHash = null;
    target.llMenuLayout = null;
    target.textMenuDel = null;
    target.textMenuEdit = null;
    target.llReportView = null;
    target.llMyMenuView = null;
    target.textMenuReport = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into an
    // activity whose fields are now null.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
