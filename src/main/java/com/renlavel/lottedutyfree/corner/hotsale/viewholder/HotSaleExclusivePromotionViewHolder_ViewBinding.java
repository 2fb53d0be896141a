package com.renlavel.lottedutyfree.corner.hotsale.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

/**
 * Binds the holder's fields to views in the inflated row by id.
 */
public class HotSaleExclusivePromotionViewHolder_ViewBinding implements Unbinder {
  private HotSaleExclusivePromotionViewHolder target;

  public HotSaleExclusivePromotionViewHolder_ViewBinding(
      HotSaleExclusivePromotionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // appears in that error.
    target.rvBannerList = Utils.findRequiredViewAsType(source, R.id.rvBannerList,
        "field 'rvBannerList'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'",
        TextView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HotSaleExclusivePromotionViewHolder target = this.target;
    // unbind works only once; a second call throws. Nulling the fields drops the holder's
    // references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBannerList = null;
    target.title = null;
    target.description = null;
    target.itemRoot = null;
  }
}
