/*
 * Binds the two TextViews of a FilterKeyViewholder row: list_item becomes title and sub_list_item
 * becomes desc. Both are required, so a layout missing either id fails with an exception at
 * construction. unbind nulls both fields and throws if it is called a second time.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class FilterKeyViewholder_ViewBinding implements Unbinder {
   private FilterKeyViewholder target;

   @UiThread
   public FilterKeyViewholder_ViewBinding(FilterKeyViewholder target, View source) {
      this.target = target;
      target.title = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'title'", TextView.class);
      target.desc = Utils.findRequiredViewAsType(source, R.id.sub_list_item, "field 'desc'", TextView.class);
   }

   @Override
   public void unbind() {
      FilterKeyViewholder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.title = null;
         target.desc = null;

      }
   }
}
