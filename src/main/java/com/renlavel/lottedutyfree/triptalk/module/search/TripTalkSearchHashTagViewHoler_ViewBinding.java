/*
 * Looks up the hashtag row's top margin view, keyword text and clickable ConstraintLayout by id
 * and stores them in the holder; unbind sets them back to null.
 */
package com.renlavel.lottedutyfree.triptalk.module.search;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSearchHashTagViewHoler_ViewBinding implements Unbinder {
    private TripTalkSearchHashTagViewHoler target;

    public TripTalkSearchHashTagViewHoler_ViewBinding(TripTalkSearchHashTagViewHoler target, View source) {
        this.target = target;

        // A plain View lookup, since the margin view needs no specific type.
        target.viewTopMargin = Utils.findRequiredView(source, R.id.view_top_margin, "field 'viewTopMargin'");
        target.textHashTagKeyword = Utils.findRequiredViewAsType(source, R.id.txt_hash_keyword, "field 'textHashTagKeyword'", TextView.class);
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_hash, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        TripTalkSearchHashTagViewHoler target = this.target;
        // A second unbind throws, because the first one cleared the target before nulling the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTopMargin = null;
        target.textHashTagKeyword = null;
        target.constraintLayout = null;
    }
}
