/*
 * Connects TripTalkNotifyActivity's annotated fields and click handler to views in an inflated
 * layout, and undoes that connection on unbind. The constructor looks up each required view by id
 * and assigns it to the activity's field. It routes clicks on the two tab headers to
 * onViewClicked. unbind may be called only once: it nulls every field it set and detaches the two
 * click listeners it kept references to.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.ActionBarLayout;

/**
 * ButterKnife.bind(this) in the activity's onCreate resolves to this class.
 */
public class TripTalkNotifyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private TripTalkNotifyActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View mylikeTabView;

  private View myrippleTabView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws while the activity
   * is still in onCreate.
   */
  public TripTalkNotifyActivity_ViewBinding(final TripTalkNotifyActivity target, View source) {
    this.target = target;

    View view;
    target.textBack = Utils.findRequiredViewAsType(source, R.id.text_back, "field 'textBack'", ImageView.class);
    target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.textLike = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'textLike'", TextView.class);
    // Clickable tabs take two steps, a plain lookup and then a cast, so the untyped view can be
    // kept for unbinding. The debouncing listener ignores further clicks until it re-enables
    // itself on the main thread.
    view = Utils.findRequiredView(source, R.id.ll_mylike_tab, "field 'llMylikeTab' and method 'onViewClicked'");
    target.llMylikeTab = Utils.castView(view, R.id.ll_mylike_tab, "field 'llMylikeTab'", LinearLayout.class);
    mylikeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myripple_tab, "field 'llMyrippleTab' and method 'onViewClicked'");
    target.llMyrippleTab = Utils.castView(view, R.id.ll_myripple_tab, "field 'llMyrippleTab'", LinearLayout.class);
    myrippleTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.contentScroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'contentScroll'", ConstraintLayout.class);
    target.notiTab = Utils.findRequiredViewAsType(source, R.id.noti_tab, "field 'notiTab'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.imageEmptyIcon = Utils.findRequiredViewAsType(source, R.id.image_empty_icon, "field 'imageEmptyIcon'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'actionBar'", ActionBarLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'top'", ViewGroup.class);
    target.imageFabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'imageFabTop'", ImageView.class);
    target.imageTopShadow = Utils.findRequiredViewAsType(source, R.id.image_top_shadow, "field 'imageTopShadow'", ImageView.class);
    // Plain View fields need no cast, so the untyped lookup is enough.
    target.bottomLine1 = Utils.findRequiredView(source, R.id.bottom_line1, "field 'bottomLine1'");
    target.bottomLine2 = Utils.findRequiredView(source, R.id.bottom_line2, "field 'bottomLine2'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target first, so a repeated call fails fast instead of nulling fields
    // twice.
    TripTalkNotifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBack = null;
    target.textBackBtn = null;
    target.textTitle = null;
    target.textNextBtn = null;
    target.toolbar = null;
    target.textLike = null;
    target.llMylikeTab = null;
    target.textComment = null;
    target.llMyrippleTab = null;
    target.llTab = null;
    target.contentScroll = null;
    target.notiTab = null;
    target.linearLayout = null;
    target.imageEmptyIcon = null;
    target.textEmpty = null;
    target.linearEmpty = null;
    target.actionBar = null;
    target.top = null;
    target.imageFabTop = null;
    target.imageTopShadow = null;
    target.bottomLine1 = null;
    target.bottomLine2 = null;
    target.viewPager = null;

    // Listeners are detached so the header views no longer call back into the activity after
    // unbinding.
    mylikeTabView.setOnClickListener(null);
    mylikeTabView = null;
    myrippleTabView.setOnClickListener(null);
    myrippleTabView = null;
  }
}
