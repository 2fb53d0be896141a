/*
 * Fills the three fields the activity marks with @BindView from the inflated layout, after the
 * base binding has filled the inherited fields, and nulls them again on unbind.
 */
package com.renlavel.lottedutyfree.privatesetting;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.HeaderBaseActivity_ViewBinding;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.ActionBarLayout;

public class PrivateSettingActivity_ViewBinding extends HeaderBaseActivity_ViewBinding {
   private PrivateSettingActivity target;

   public PrivateSettingActivity_ViewBinding(PrivateSettingActivity target, View source) {
      super(target, source);
      this.target = target;
      // Each lookup is required: a missing id or a wrong view type throws an error that names the
      // field.
      target.top = Utils.findRequiredViewAsType(source, R.id.fab_top_container, "field 'top'", ViewGroup.class);
      target.actionBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field 'actionBar'", ActionBarLayout.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'recyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      // The target is nulled before the base unbind, so a second unbind throws
      // IllegalStateException.
      PrivateSettingActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.top = null;
         target.actionBar = null;
         target.recyclerView = null;
         super.unbind();
      }
   }
}
