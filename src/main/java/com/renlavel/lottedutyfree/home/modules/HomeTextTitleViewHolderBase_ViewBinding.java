/*
 * Binds the subclass's own tvOneLine after the base title binding has filled the base class field
 * of the same name, so both fields refer to the same optional view or are both null. unbind clears
 * this field before the base fields.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeTextTitleViewHolderBase_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
  private HomeTextTitleViewHolderBase target;

  public HomeTextTitleViewHolderBase_ViewBinding(HomeTextTitleViewHolderBase target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvOneLine = Utils.findOptionalViewAsType(source, R.id.tvOneLine, "field 'tvOneLine'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeTextTitleViewHolderBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOneLine = null;

    super.unbind();
  }
}
