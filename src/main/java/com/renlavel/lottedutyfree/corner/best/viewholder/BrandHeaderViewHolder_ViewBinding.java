/*
 * Attaches the header holder's three view fields by looking up each id in the row and casting it,
 * failing when a view is absent or of another type; unbind clears those fields and the stored
 * target.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class BrandHeaderViewHolder_ViewBinding implements Unbinder {
    private BrandHeaderViewHolder target;

    public BrandHeaderViewHolder_ViewBinding(BrandHeaderViewHolder target, View source) {
        this.target = target;

        target.brandImage = Utils.findRequiredViewAsType(source, R.id.brand_image, "field 'brandImage'", ImageView.class);
        target.brandLogoText = Utils.findRequiredViewAsType(source, R.id.brand_logo_text, "field 'brandLogoText'", TextView.class);
        target.textRank = Utils.findRequiredViewAsType(source, R.id.text_rank, "field 'textRank'", ImageView.class);
    }

    @Override
    public void unbind() {
        BrandHeaderViewHolder target = this.target;
        // A second unbind finds the target already nulled and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.brandImage = null;
        target.brandLogoText = null;
        target.textRank = null;
    }
}
