/*
 * Binds and unbinds the four view fields of a category tab holder: the constructor looks up each
 * view by id inside the inflated row and assigns it to the holder, and unbind drops those
 * references again.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeBestCategoryAdapter$CategoryItemViewHolder_ViewBinding implements Unbinder {
    private HomeBestCategoryAdapter.CategoryItemViewHolder target;

    public HomeBestCategoryAdapter$CategoryItemViewHolder_ViewBinding(
            final HomeBestCategoryAdapter.CategoryItemViewHolder target, final View source) {
        this.target = target;

        // Each lookup is required, so a row layout that lacks any of these ids, or holds one with
        // another view type, fails here with an exception naming the field instead of leaving the
        // field null.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.vCategoryContainer = Utils.findRequiredViewAsType(source, R.id.vCategoryContainer, "field 'vCategoryContainer'",
                                        LinearLayout.class);
        target.vSelectionBar = Utils.findRequiredView(source, R.id.vSelectionBar, "field 'vSelectionBar'");
    }

    @Override
    public void unbind() {
        final HomeBestCategoryAdapter.CategoryItemViewHolder target = this.target;
        // Unbind works once per binding; a second call finds the target already cleared and
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.vCategoryContainer = null;
        target.vSelectionBar = null;
    }
}
