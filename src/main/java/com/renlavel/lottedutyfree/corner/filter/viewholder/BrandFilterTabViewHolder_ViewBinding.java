/*
 * Wires a BrandFilterTabViewHolder to its item view. The required tv_filter_brand view becomes
 * btnAbc and calls onClickABC on a click. The optional tv_filter_brand_glbl view becomes btnGlbl
 * and calls onClickGLBL, but only when the layout contains it. The constructor runs once per
 * holder, before those fields are read, and unbind reverses the wiring exactly once.
 */
package com.renlavel.lottedutyfree.corner.filter.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.filter.view.DetailSearchBrandText;

public final class BrandFilterTabViewHolder_ViewBinding implements Unbinder {
   private BrandFilterTabViewHolder target;

   /**
    * Clicked views are kept so unbind can detach their listeners; glblView stays null when the
    * optional view is absent from the layout.
    */
   private View abcView;
   private View glblView;

   @UiThread
   public BrandFilterTabViewHolder_ViewBinding(final BrandFilterTabViewHolder target, View source) {
      this.target = target;

      View view;
      // Throws at bind time if the layout lacks this id, so every layout used with this holder
      // must contain it.
      view = Utils.findRequiredView(source, R.id.tv_filter_brand, "method 'onClickABC'");
      target.btnAbc = Utils.castView(view, R.id.tv_filter_brand, "field 'btnAbc'", DetailSearchBrandText.class);
      abcView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.onClickABC();
         }
      });
      // Optional view: may be absent from the layout
      view = source.findViewById(R.id.tv_filter_brand_glbl);
      target.btnGlbl = Utils.castView(view, R.id.tv_filter_brand_glbl, "field 'btnGlbl'", DetailSearchBrandText.class);
      if (view != null) {
         glblView = view;
         view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
               target.onClickGLBL();
            }
         });
      }
   }

   @Override
   public void unbind() {
      BrandFilterTabViewHolder target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // Clearing target first makes a second unbind call throw instead of running again.
         this.target = null;
         target.btnAbc = null;
         target.btnGlbl = null;

         // The constructor either sets abcView or throws, so it needs no null check here, unlike
         // glblView.
         this.abcView.setOnClickListener(null);
         this.abcView = null;
         if (this.glblView != null) {
            this.glblView.setOnClickListener(null);
            this.glblView = null;
         }

      }
   }
}
