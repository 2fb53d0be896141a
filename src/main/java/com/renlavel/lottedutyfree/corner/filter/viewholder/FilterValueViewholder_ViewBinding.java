/*
 * Binds a FilterValueViewholder row to its title TextView and check ImageView, both required, plus
 * an optional middle_bar view found with findViewById. No click listeners are attached, so unbind
 * only has to null the three fields, and a second call throws.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class FilterValueViewholder_ViewBinding implements Unbinder {
   private FilterValueViewholder target;

   @UiThread
   public FilterValueViewholder_ViewBinding(FilterValueViewholder target, View source) {
      this.target = target;
      target.title = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'title'", TextView.class);
      target.check = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'check'", ImageView.class);
      // Null when the layout has no middle_bar, so code reading middleBar must handle null.
      target.middleBar = source.findViewById(R.id.middle_bar);
   }

   @Override
   public void unbind() {
      FilterValueViewholder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.title = null;
         target.check = null;
         target.middleBar = null;

      }
   }
}
