/*
 * Binds the filter-button area of BeforeShopFilterButtonRvBinding. Two ConstraintLayout containers
 * and two RecyclerViews are required, while the reset button and its container are optional.
 * unbind clears all six fields and throws if called twice.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public final class BeforeShopFilterButtonRvBinding_ViewBinding implements Unbinder {
    private BeforeShopFilterButtonRvBinding target;

    @UiThread
    public BeforeShopFilterButtonRvBinding_ViewBinding(BeforeShopFilterButtonRvBinding target, View source) {
        this.target = target;

        target.detailFilterContainer = Utils.findRequiredViewAsType(source, R.id.detailFilterContainer, "field 'detailFilterContainer'", ConstraintLayout.class);
        // Field and id names differ here: filterRv is filterButtonRv, deleteRv is filterDeleteRv,
        // and deleteFilterContainer holds the view with the filterAddContainer id.
        target.filterRv = Utils.findRequiredViewAsType(source, R.id.filterButtonRv, "field 'filterRv'", RecyclerView.class);
        target.deleteRv = Utils.findRequiredViewAsType(source, R.id.filterDeleteRv, "field 'deleteRv'", RecyclerView.class);
        target.deleteFilterContainer = Utils.findRequiredViewAsType(source, R.id.filterAddContainer, "field 'deleteFilterContainer'", ConstraintLayout.class);
        // These two use findViewById, so either may be null when the layout lacks resetBtn or
        // clResetBtnContainer. No exception is thrown in that case, unlike the required lookups
        // above.
        target.resetBtn = source.findViewById(R.id.resetBtn);
        target.resetBtnContainer = source.findViewById(R.id.clResetBtnContainer);
    }

    @Override
    public void unbind() {
        BeforeShopFilterButtonRvBinding target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailFilterContainer = null;
        target.filterRv = null;
        target.deleteRv = null;
        target.deleteFilterContainer = null;
        target.resetBtn = null;
        target.resetBtnContainer = null;
    }
}
