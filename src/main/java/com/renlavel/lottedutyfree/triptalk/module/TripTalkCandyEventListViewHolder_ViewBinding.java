/*
 * ButterKnife binding that looks up the candy event row's six views by id and assigns them to the
 * holder's fields, then nulls all of them on unbind.
 */
package com.renlavel.lottedutyfree.triptalk.module;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkCandyEventListViewHolder_ViewBinding implements Unbinder {
    private TripTalkCandyEventListViewHolder target;

    public TripTalkCandyEventListViewHolder_ViewBinding(TripTalkCandyEventListViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout, so a layout change
        // shows up when the holder is created.
        target.iconImg = Utils.findRequiredViewAsType(source, R.id.icon_img, "field 'iconImg'", ImageView.class);
        target.textEventTitle = Utils.findRequiredViewAsType(source, R.id.text_event_title, "field 'textEventTitle'", TextView.class);
        target.textEventSub1 = Utils.findRequiredViewAsType(source, R.id.text_event_sub_1, "field 'textEventSub1'", TextView.class);
        target.textEventSub2 = Utils.findRequiredViewAsType(source, R.id.text_event_sub_2, "field 'textEventSub2'", TextView.class);
        // line is bound as a plain View, so it is looked up without a type cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.textCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'textCount'", TextView.class);
    }

    @Override
    public void unbind() {
        TripTalkCandyEventListViewHolder target = this.target;
        // Unbinding twice throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconImg = null;
        target.textEventTitle = null;
        target.textEventSub1 = null;
        target.textEventSub2 = null;
        target.line = null;
        target.textCount = null;
    }
}
