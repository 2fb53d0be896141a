/*
 * Links TripTalkDetailProductItemViewHolder's five view fields to views in its inflated row by id,
 * and clears them again in unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkDetailProductItemViewHolder_ViewBinding implements Unbinder {

    private TripTalkDetailProductItemViewHolder target;

    /**
     * Every lookup is required; a missing id, or a view of the wrong class, fails here with a
     * message naming the field.
     */
    public TripTalkDetailProductItemViewHolder_ViewBinding(TripTalkDetailProductItemViewHolder target, View source) {
        this.target = target;

        target.itemImg = Utils.findRequiredViewAsType(source, R.id.item_img, "field 'itemImg'", ImageView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.itemEngTitle = Utils.findRequiredViewAsType(source, R.id.item_eng_title, "field 'itemEngTitle'", TextView.class);
        target.itemSubTitle = Utils.findRequiredViewAsType(source, R.id.item_subtitle, "field 'itemSubTitle'", TextView.class);
        target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    }

    @Override
    public void unbind() {
        TripTalkDetailProductItemViewHolder target = this.target;
        // unbind may run only once; target is nulled on the first call, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemImg = null;
        target.itemTitle = null;
        target.itemEngTitle = null;
        target.itemSubTitle = null;
        target.viewLine2 = null;
    }

}
