/*
 * Binds a FilterNoticeViewHolder. The notice_text TextView is required, while notice_container is
 * looked up with a plain findViewById, so that field is null in layouts without the id. Code using
 * notice_container must check for null. unbind clears both fields once; a repeat call throws.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class FilterNoticeViewHolder_ViewBinding implements Unbinder {
   private FilterNoticeViewHolder target;

   @UiThread
   public FilterNoticeViewHolder_ViewBinding(FilterNoticeViewHolder target, View source) {
      this.target = target;
      target.notice = Utils.findRequiredViewAsType(source, R.id.notice_text, "field 'notice'", TextView.class);
      target.notice_container = source.findViewById(R.id.notice_container);
   }

   @Override
   public void unbind() {
      FilterNoticeViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.notice = null;
         target.notice_container = null;

      }
   }
}
