/*
 * Wires a post row of TripTalkListViewHolder. The constructor assigns each layout view to the
 * holder's field and attaches click listeners that forward to the holder's handlers: onRecommClick
 * for like, onViewClicked for the share icon, onShareDimClick for the dim layer and
 * onViewListClicked for the five share targets. Each clicked view is also kept in a field here so
 * unbind can detach its listener after clearing the holder's fields.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class TripTalkListViewHolder_ViewBinding implements Unbinder {
  private TripTalkListViewHolder target;

  /**
   * Views with listeners are held here, not only in the holder, because the five share-target
   * views have no holder field.
   */
  private View viewLike;

  private View viewShare;

  private View viewDim;

  private View viewInstagram;

  private View viewKakao;

  private View viewLine;

  private View viewFacebook;

  private View viewTwitter;

  public TripTalkListViewHolder_ViewBinding(final TripTalkListViewHolder target, View source) {
    this.target = target;

    target.llMenuIcon = Utils.findRequiredViewAsType(source, R.id.ll_menu_icon, "field 'llMenuIcon'", LinearLayout.class);
    View view;
    // The like layout is both a field and a click target, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLikeLayout' and method 'onRecommClick'");
    target.llLikeLayout = Utils.castView(view, R.id.ll_like, "field 'llLikeLayout'", LinearLayout.class);
    viewLike = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables
    // clicking, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecommClick();
      }
    });
    target.llRippleLayout = Utils.findRequiredViewAsType(source, R.id.ll_ripple, "field 'llRippleLayout'", LinearLayout.class);
    target.llDimDisapproved = Utils.findRequiredViewAsType(source, R.id.ll_dim_disapproved, "field 'llDimDisapproved'", LinearLayout.class);
    target.textDisapproved = Utils.findRequiredViewAsType(source, R.id.text_disapproved, "field 'textDisapproved'", TextView.class);
    target.textDisapprovedInfo = Utils.findRequiredViewAsType(source, R.id.text_disapproved_info, "field 'textDisapprovedInfo'", TextView.class);
    target.llDimApproval = Utils.findRequiredViewAsType(source, R.id.ll_dim_approval, "field 'llDimApproval'", LinearLayout.class);
    target.textWaitApproval = Utils.findRequiredViewAsType(source, R.id.text_wait_approval, "field 'textWaitApproval'", TextView.class);
    target.textID = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'textID'", TextView.class);
    target.txtBbcNo = Utils.findRequiredViewAsType(source, R.id.txt_bbcNo, "field 'txtBbcNo'", TextView.class);
    // The image pager is an UltraViewPager; a view of another type at this id throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UltraViewPager.class);
    target.iconLike = Utils.findRequiredViewAsType(source, R.id.icon_like_nor, "field 'iconLike'", ImageView.class);
    target.textLikeCount = Utils.findRequiredViewAsType(source, R.id.txt_like_count, "field 'textLikeCount'", TextView.class);
    target.imageRipple = Utils.findRequiredViewAsType(source, R.id.icon_ripple, "field 'imageRipple'", ImageView.class);
    target.textRippleCount = Utils.findRequiredViewAsType(source, R.id.txt_ripple_count, "field 'textRippleCount'", TextView.class);
    // The share icon opens the share flow through onViewClicked; its view is kept in viewShare for
    // unbind.
    view = Utils.findRequiredView(source, R.id.icon_share, "field 'iconShare' and method 'onViewClicked'");
    target.iconShare = Utils.castView(view, R.id.icon_share, "field 'iconShare'", ImageView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'textTime'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'textContent'", TextView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewBottomLine'");
    target.llShareView = Utils.findRequiredViewAsType(source, R.id.ll_share_view, "field 'llShareView'", LinearLayout.class);
    target.constraintLayoutRoot = Utils.findRequiredViewAsType(source, R.id.constraint_root, "field 'constraintLayoutRoot'", ConstraintLayout.class);
    target.textPlaceTitle = Utils.findRequiredViewAsType(source, R.id.txt_place_title, "field 'textPlaceTitle'", TextView.class);
    target.linearLayoutPageIndex = Utils.findRequiredViewAsType(source, R.id.ll_pageindex, "field 'linearLayoutPageIndex'", LinearLayout.class);
    target.textIndicatorPageCount = Utils.findRequiredViewAsType(source, R.id.txt_indicator_page_count, "field 'textIndicatorPageCount'", TextView.class);
    // The dim overlay is cast to LinearLayout and forwards taps to onShareDimClick.
    view = Utils.findRequiredView(source, R.id.view_dim, "field 'viewDim' and method 'onShareDimClick'");
    target.viewDim = Utils.castView(view, R.id.view_dim, "field 'viewDim'", LinearLayout.class);
    viewDim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareDimClick();
      }
    });
    target.imageBrand = Utils.findRequiredViewAsType(source, R.id.image_brand, "field 'imageBrand'", ImageView.class);
    // Field name imgeMenuIcon is kept as spelled, since the holder declares it this way.
    target.imgeMenuIcon = Utils.findRequiredViewAsType(source, R.id.image_menu_icon, "field 'imgeMenuIcon'", ImageView.class);
    // The five share targets are found only for their click listeners; none is stored on the
    // holder.
    view = Utils.findRequiredView(source, R.id.ll_instagram, "method 'onViewListClicked'");
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so one handler can tell the five targets apart.
        target.onViewListClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kakao, "method 'onViewListClicked'");
    viewKakao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewListClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line, "method 'onViewListClicked'");
    viewLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewListClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_facebook, "method 'onViewListClicked'");
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewListClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_twitter, "method 'onViewListClicked'");
    viewTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewListClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TripTalkListViewHolder target = this.target;
    // A cleared binding throws instead of silently doing nothing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a repeated unbind hits the check above.
    this.target = null;

    // Field references are cleared so the holder no longer holds its views after unbinding.
    target.llMenuIcon = null;
    target.llLikeLayout = null;
    target.llRippleLayout = null;
    target.llDimDisapproved = null;
    target.textDisapproved = null;
    target.textDisapprovedInfo = null;
    target.llDimApproval = null;
    target.textWaitApproval = null;
    target.textID = null;
    target.txtBbcNo = null;
    target.viewPager = null;
    target.iconLike = null;
    target.textLikeCount = null;
    target.imageRipple = null;
    target.textRippleCount = null;
    target.iconShare = null;
    target.textTime = null;
    target.textContent = null;
    target.viewBottomLine = null;
    target.llShareView = null;
    target.constraintLayoutRoot = null;
    target.textPlaceTitle = null;
    target.linearLayoutPageIndex = null;
    target.textIndicatorPageCount = null;
    target.viewDim = null;
    target.imageBrand = null;
    target.imgeMenuIcon = null;

    // Each listener captures target; removing it keeps the views from holding the holder. Every
    // view found with a listener is detached here.
    viewLike.setOnClickListener(null);
    viewLike = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDim.setOnClickListener(null);
    viewDim = null;
    viewInstagram.setOnClickListener(null);
    viewInstagram = null;
    viewKakao.setOnClickListener(null);
    viewKakao = null;
    viewLine.setOnClickListener(null);
    viewLine = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewTwitter.setOnClickListener(null);
    viewTwitter = null;
  }
}
