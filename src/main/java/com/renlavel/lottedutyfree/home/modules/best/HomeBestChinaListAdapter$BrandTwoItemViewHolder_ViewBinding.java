/*
 * Binds and clears the left and right brand cells of a two-brand line holder, looking both up by
 * id in the line view.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeBestChinaListAdapter$BrandTwoItemViewHolder_ViewBinding implements Unbinder {
    private HomeBestChinaListAdapter.BrandTwoItemViewHolder target;

    public HomeBestChinaListAdapter$BrandTwoItemViewHolder_ViewBinding(
            final HomeBestChinaListAdapter.BrandTwoItemViewHolder target, final View source) {
        this.target = target;

        // Both cells are required, so a line layout missing either id, or holding it with another
        // view type, throws here instead of leaving the field null.
        target.vBrandLeft = Utils.findRequiredViewAsType(source, R.id.vBrandLeft, "field 'vBrandLeft'", LinearLayout.class);
        target.vBrandRight = Utils.findRequiredViewAsType(source, R.id.vBrandRight, "field 'vBrandRight'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        final HomeBestChinaListAdapter.BrandTwoItemViewHolder target = this.target;
        if (target == null) {
            // A second unbind on the same binding throws, since the first one already cleared the
            // target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vBrandLeft = null;
        target.vBrandRight = null;
    }
}
