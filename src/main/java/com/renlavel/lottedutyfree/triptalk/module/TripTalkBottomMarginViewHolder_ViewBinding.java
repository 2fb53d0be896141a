/*
 * ButterKnife binding that fills the holder's ivLoading field from the row view and clears it
 * again on unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkBottomMarginViewHolder_ViewBinding implements Unbinder {
    private TripTalkBottomMarginViewHolder target;

    public TripTalkBottomMarginViewHolder_ViewBinding(TripTalkBottomMarginViewHolder target, View source) {
        this.target = target;

        target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    }

    @Override
    public void unbind() {
        TripTalkBottomMarginViewHolder target = this.target;
        // A second unbind throws because the first one nulled target; the field is nulled so the
        // holder no longer keeps the view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLoading = null;
    }
}
