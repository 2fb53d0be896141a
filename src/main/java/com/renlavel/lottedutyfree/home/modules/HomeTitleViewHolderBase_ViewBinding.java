/*
 * Binds the title header views shared by home modules. None of the lookups is required: ivTitle
 * and tvOneLine use optional lookups, and the text container and button container use plain
 * findViewById. Each field is therefore null when the layout lacks that id, which
 * HomeTitleViewHolderBase's null check on buttonContainer relies on.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeTitleViewHolderBase_ViewBinding implements Unbinder {
  private HomeTitleViewHolderBase target;

  public HomeTitleViewHolderBase_ViewBinding(HomeTitleViewHolderBase target, View source) {
    this.target = target;

    target.ivTitle = Utils.findOptionalViewAsType(source, R.id.ivTitle, "field 'ivTitle'", ImageView.class);
    target.vTextContainer = source.findViewById(R.id.rlTitleOneLine);
    target.tvOneLine = Utils.findOptionalViewAsType(source, R.id.tvOneLine, "field 'tvOneLine'", TextView.class);
    target.buttonContainer = source.findViewById(R.id.buttonContainer);
  }

  @Override
  public void unbind() {
    HomeTitleViewHolderBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.vTextContainer = null;
    target.tvOneLine = null;
    target.buttonContainer = null;
  }
}
