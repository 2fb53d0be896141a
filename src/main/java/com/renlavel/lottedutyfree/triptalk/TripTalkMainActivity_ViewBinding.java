/*
 * Connects TripTalkMainActivity's view fields to views in its layout with ButterKnife and sends
 * taps on the my-page text to onViewClicked. The constructor looks up each id under the given root
 * view and casts it to the field's type. A missing required view or a wrong type makes the lookup
 * fail rather than leaving the field null. unbind may run only once: it nulls every bound field,
 * detaches the click listener, and throws if called again.
 */
package com.renlavel.lottedutyfree.triptalk;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.home.ActionBarLayout;
import com.renlavel.lottedutyfree.triptalk.view.CustomSwipeToRefresh;

public class TripTalkMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private TripTalkMainActivity target;

  /**
   * The clickable my-page view, kept so unbind can remove its listener.
   */
  private View view7f090514;

  @UiThread
  public TripTalkMainActivity_ViewBinding(TripTalkMainActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripTalkMainActivity_ViewBinding(final TripTalkMainActivity target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'swipeRefreshLayout'", CustomSwipeToRefresh.class);
    // Looked up as a plain View first because the same view both fills textMypageBtn and receives
    // the click listener. The quoted text only names them in error messages.
    view = Utils.findRequiredView(source, R.id.text_mypage, "field 'textMypageBtn' and method 'onViewClicked'");
    target.textMypageBtn = Utils.castView(view, R.id.text_mypage, "field 'textMypageBtn'", TextView.class);
    view7f090514 = view;
    // ButterKnife's debouncing listener drops a click that follows another before the main thread
    // re-enables it, so a quick burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TripTalkMainActivity target = this.target;
    // A second call ends here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails at the check above.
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

    // Detaching the listener drops its captured reference to the activity.
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
  }
}
