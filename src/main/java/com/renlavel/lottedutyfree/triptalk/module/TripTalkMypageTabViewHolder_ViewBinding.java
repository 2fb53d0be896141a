/*
 * Connects TripTalkMypageTabViewHolder to its layout. The constructor looks up every bound view by
 * id and assigns it to the holder's fields. It also attaches click listeners to the three tab
 * layouts, which forward to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and may run only once per instance.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkMypageTabViewHolder_ViewBinding implements Unbinder {
  private TripTalkMypageTabViewHolder target;

  /**
   * The clickable tab views are kept here so that unbind can still detach their listeners after
   * the holder's own fields are nulled.
   */
  private View mylistTabClickView;
  private View mylikeTabClickView;
  private View myrippleCountClickView;

  @UiThread
  public TripTalkMypageTabViewHolder_ViewBinding(TripTalkMypageTabViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated view or the view has
    // the wrong type, so the layout must contain every bound id.
    target.textMyListCount = Utils.findRequiredViewAsType(source, R.id.text_mylist_count, "field 'textMyListCount'", TextView.class);
    View view;
    // This view is both a field and a click source, so it is found once, cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_mylist_tab, "field 'llMylistTab' and method 'onViewClicked'");
    target.llMylistTab = Utils.castView(view, R.id.ll_mylist_tab, "field 'llMylistTab'", LinearLayout.class);
    mylistTabClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before onViewClicked runs;
    // onViewClicked tells the three tabs apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textMyLikeCount = Utils.findRequiredViewAsType(source, R.id.text_mylike_count, "field 'textMyLikeCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mylike_tab, "field 'llMylikeTab' and method 'onViewClicked'");
    target.llMylikeTab = Utils.castView(view, R.id.ll_mylike_tab, "field 'llMylikeTab'", LinearLayout.class);
    mylikeTabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textCommentCount = Utils.findRequiredViewAsType(source, R.id.text_myripple_count, "field 'textCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myripple_count, "field 'llMyrippleCount' and method 'onViewClicked'");
    target.llMyrippleCount = Utils.castView(view, R.id.ll_myripple_count, "field 'llMyrippleCount'", LinearLayout.class);
    myrippleCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.textMylist = Utils.findRequiredViewAsType(source, R.id.text_mylist, "field 'textMylist'", TextView.class);
    target.textMylike = Utils.findRequiredViewAsType(source, R.id.text_mylike, "field 'textMylike'", TextView.class);
    target.textComment = Utils.findRequiredViewAsType(source, R.id.text_comment, "field 'textComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripTalkMypageTabViewHolder target = this.target;
    // Nulling target before clearing anything makes a second unbind throw here instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textMyListCount = null;
    target.llMylistTab = null;
    target.textMyLikeCount = null;
    target.llMylikeTab = null;
    target.textCommentCount = null;
    target.llMyrippleCount = null;
    target.llTab = null;
    target.textMylist = null;
    target.textMylike = null;
    target.textComment = null;

    // Removing the listeners lets the views drop the anonymous listeners that still reference the
    // holder.
    mylistTabClickView.setOnClickListener(null);
    mylistTabClickView = null;
    mylikeTabClickView.setOnClickListener(null);
    mylikeTabClickView = null;
    myrippleCountClickView.setOnClickListener(null);
    myrippleCountClickView = null;
  }
}
