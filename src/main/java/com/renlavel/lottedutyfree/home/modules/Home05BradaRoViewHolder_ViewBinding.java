/*
 * Connects Home05BradaRoViewHolder to its layout. The constructor lets the base binding fill the
 * inherited fields, then looks up each of this class's views by id and assigns it to the matching
 * holder field; unbind clears them again. Each lookup throws if the id is absent or the view has
 * another type, so the layout must contain every one of these views.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class Home05BradaRoViewHolder_ViewBinding extends HomeTitleViewHolderBase_ViewBinding {
  /**
   * The holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private Home05BradaRoViewHolder bradaRoViewHolder;

  public Home05BradaRoViewHolder_ViewBinding(Home05BradaRoViewHolder bradaRoViewHolder,
      View source) {
    // The base binding runs first, so fields declared in the base holder are assigned before
    // these.
    super(bradaRoViewHolder, source);

    this.bradaRoViewHolder = bradaRoViewHolder;

    bradaRoViewHolder.vModuleRoot = Utils.findRequiredViewAsType(source, R.id.vModuleRoot, "field 'vModuleRoot'", LinearLayout.class);
    bradaRoViewHolder.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    bradaRoViewHolder.imgTitle = Utils.findRequiredViewAsType(source, R.id.imgTitle, "field 'imgTitle'", ImageView.class);
    bradaRoViewHolder.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    bradaRoViewHolder.tvRemain = Utils.findRequiredViewAsType(source, R.id.tvRemain, "field 'tvRemain'", TextView.class);
    bradaRoViewHolder.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    bradaRoViewHolder.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    bradaRoViewHolder.wrapNextHomeBradaRo = Utils.findRequiredViewAsType(source, R.id.wrap_next_home_time_sale, "field 'wrapNextHomeBradaRo'", ConstraintLayout.class);
    bradaRoViewHolder.timeStandard = Utils.findRequiredViewAsType(source, R.id.time_standard, "field 'timeStandard'", TextView.class);
    bradaRoViewHolder.nextHometimeSaletime = Utils.findRequiredViewAsType(source, R.id.next_home_time_sale_time, "field 'nextHometimeSaletime'", TextView.class);
  }

  @Override
  public void unbind() {
    Home05BradaRoViewHolder bradaRoViewHolder = this.bradaRoViewHolder;
    // A second unbind throws rather than silently doing nothing.
    if (bradaRoViewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.bradaRoViewHolder = null;

    bradaRoViewHolder.vModuleRoot = null;
    bradaRoViewHolder.divider = null;
    bradaRoViewHolder.imgTitle = null;
    bradaRoViewHolder.textTitle = null;
    bradaRoViewHolder.tvRemain = null;
    bradaRoViewHolder.viewpager = null;
    bradaRoViewHolder.indicator = null;
    bradaRoViewHolder.wrapNextHomeBradaRo = null;
    bradaRoViewHolder.timeStandard = null;
    bradaRoViewHolder.nextHometimeSaletime = null;

    // Base fields are released last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
