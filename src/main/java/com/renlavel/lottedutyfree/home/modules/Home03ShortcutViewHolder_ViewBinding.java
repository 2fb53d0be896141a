/*
 * Binds the shortcut holder's four layout views by id and routes taps on the toggle button,
 * through a debouncing listener, to shortcutToggle. unbind reverses both and may be called only
 * once.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Home03ShortcutViewHolder_ViewBinding implements Unbinder {
  private Home03ShortcutViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the target's own field has been cleared.
   */
  private View viewShortcutToggle;

  public Home03ShortcutViewHolder_ViewBinding(final Home03ShortcutViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is missing or the view has the
    // wrong type.
    target.shortcutMainContents = Utils.findRequiredViewAsType(source, R.id.shortcutContainerMainContents, "field 'shortcutMainContents'", LinearLayout.class);
    target.shortcutSub = Utils.findRequiredViewAsType(source, R.id.shortcutContainerSub, "field 'shortcutSub'", LinearLayout.class);
    target.shortcutSubContents = Utils.findRequiredViewAsType(source, R.id.shortcutContainerSubContents, "field 'shortcutSubContents'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shortcutToggleBtn, "field 'shortcutToggle' and method 'shortcutToggle'");
    target.shortcutToggle = Utils.castView(view, R.id.shortcutToggleBtn, "field 'shortcutToggle'", ImageView.class);
    viewShortcutToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shortcutToggle();
      }
    });
  }

  @Override
  public void unbind() {
    Home03ShortcutViewHolder target = this.target;
    // A second unbind throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shortcutMainContents = null;
    target.shortcutSub = null;
    target.shortcutSubContents = null;
    target.shortcutToggle = null;

    viewShortcutToggle.setOnClickListener(null);
    viewShortcutToggle = null;
  }
}
