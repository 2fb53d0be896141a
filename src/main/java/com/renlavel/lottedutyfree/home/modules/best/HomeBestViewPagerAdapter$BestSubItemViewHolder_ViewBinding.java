/*
 * Wires the six views of one product slot into a BestSubItemViewHolder, in the form ButterKnife's
 * binding classes use: the constructor looks each view up under the slot's root view and assigns
 * it to the holder, and unbind clears them.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

/**
 * The type Best sub item view holder view binding.
 */
public class HomeBestViewPagerAdapter$BestSubItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled in; it is set to null by unbind.
     */
    private HomeBestViewPagerAdapter.BestSubItemViewHolder target;

    /**
     * Instantiates a new Best sub item view holder view binding.
     *
     * @param target the target
     * @param source the source
     */
    public HomeBestViewPagerAdapter$BestSubItemViewHolder_ViewBinding(HomeBestViewPagerAdapter.BestSubItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent from source or the view is not of the
        // given class; the quoted field name is used in that error.
        target.ivNum = Utils.findRequiredViewAsType(source, R.id.ivNum, "field 'ivNum'", ImageView.class);
        target.ivPrdImg = Utils.findRequiredViewAsType(source, R.id.ivPrdImg, "field 'ivPrdImg'", ImageView.class);
        target.tvBrndName = Utils.findRequiredViewAsType(source, R.id.tvBrndName, "field 'tvBrndName'", TextView.class);
        target.tvPrdName = Utils.findRequiredViewAsType(source, R.id.tvPrdName, "field 'tvPrdName'", TextView.class);
        target.tvDollarAmount = Utils.findRequiredViewAsType(source, R.id.tvDollarAmount, "field 'tvDollarAmount'", TextView.class);
        target.tvLocalAmount = Utils.findRequiredViewAsType(source, R.id.tvLocalAmount, "field 'tvLocalAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeBestViewPagerAdapter.BestSubItemViewHolder target = this.target;
        // unbind may run only once: target is cleared first, so a second call finds null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNum = null;
        target.ivPrdImg = null;
        target.tvBrndName = null;
        target.tvPrdName = null;
        target.tvDollarAmount = null;
        target.tvLocalAmount = null;
    }
}
