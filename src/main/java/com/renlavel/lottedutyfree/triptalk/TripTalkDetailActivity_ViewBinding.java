/*
 * Binds TripTalkDetailActivity's header views and recycler view from a source view into its
 * fields, and routes clicks on the back icon to onBackClick. unbind() reverses this: it nulls each
 * field and detaches the click listener, and it can run only once.
 */
package com.renlavel.lottedutyfree.triptalk;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;

public class TripTalkDetailActivity_ViewBinding implements Unbinder {
  private TripTalkDetailActivity target;

  private View textBackView;

  @UiThread
  public TripTalkDetailActivity_ViewBinding(TripTalkDetailActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole Activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripTalkDetailActivity_ViewBinding(final TripTalkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The description string names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.text_back, "field 'textBack' and method 'onBackClick'");
    target.textBack = Utils.castView(view, R.id.text_back, "field 'textBack'", ImageView.class);
    // Kept so that unbind can later remove the listener from the same view.
    textBackView = view;
    // The debouncing listener drops rapid repeat clicks, so onBackClick cannot fire twice from a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    target.textBackBtn = Utils.findRequiredViewAsType(source, R.id.text_back_btn, "field 'textBackBtn'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textNextBtn = Utils.findRequiredViewAsType(source, R.id.text_next_btn, "field 'textNextBtn'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", BetterRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    TripTalkDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textBack = null;
    target.textBackBtn = null;
    target.textTitle = null;
    target.textNextBtn = null;
    target.mRecyclerView = null;

    // Detaching the listener stops the view from holding a reference to the Activity.
    textBackView.setOnClickListener(null);
    textBackView = null;
  }
}
