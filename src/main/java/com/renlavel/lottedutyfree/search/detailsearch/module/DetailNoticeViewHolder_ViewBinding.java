package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

/**
 * Fills a DetailNoticeViewHolder's single text view from its inflated layout, and nulls it again
 * on unbind.
 */
public class DetailNoticeViewHolder_ViewBinding implements Unbinder {
  private DetailNoticeViewHolder target;

  public DetailNoticeViewHolder_ViewBinding(DetailNoticeViewHolder target, View source) {
    this.target = target;

    target.tv_notice = Utils.findRequiredViewAsType(source, 
        R.id.notice_text, "field 'tv_notice'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailNoticeViewHolder target = this.target;
    // A null target means unbind has already run, so a repeat call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_notice = null;
  }
}
