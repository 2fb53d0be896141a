/*
 * Fills and clears the view fields of HomeDalbeTixViewholder; this is the binding
 * ButterKnife.bind(this, view) uses for that class. Seven views are required and one is optional,
 * and the viewholder's click handling branches on whether the optional one was found.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class HomeDalbeTixViewholder_ViewBinding implements Unbinder {
    private HomeDalbeTixViewholder target;

    public HomeDalbeTixViewholder_ViewBinding(HomeDalbeTixViewholder target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the page layout or the view has
        // the wrong type, so both page layouts the adapters inflate must contain these seven ids.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.dalbeTixFlagContainer = Utils.findRequiredViewAsType(source, R.id.big_banner_flag_container, "field 'dalbeTixFlagContainer'", LinearLayout.class);
        target.dalbeTixTitle = Utils.findRequiredViewAsType(source, R.id.big_banner_title, "field 'dalbeTixTitle'", TextView.class);
        target.dalbeTixSubtitle = Utils.findRequiredViewAsType(source, R.id.big_banner_subtitle, "field 'dalbeTixSubtitle'", TextView.class);
        target.dalbeTixDesc1 = Utils.findRequiredViewAsType(source, R.id.big_banner_desc1, "field 'dalbeTixDesc1'", TextView.class);
        target.dalbeTixDesc2 = Utils.findRequiredViewAsType(source, R.id.big_banner_desc2, "field 'dalbeTixDesc2'", TextView.class);
        target.dalbeTixEventDuration = Utils.findRequiredViewAsType(source, R.id.big_banner_event_duration, "field 'dalbeTixEventDuration'", TextView.class);
        // Uses plain findViewById, so a layout without this id leaves the field null instead of
        // throwing.
        target.allEvnetitemContainer = source.findViewById(R.id.all_event_item_container);
    }

    @Override
    public void unbind() {
        HomeDalbeTixViewholder target = this.target;
        // A second unbind throws, because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.dalbeTixFlagContainer = null;
        target.dalbeTixTitle = null;
        target.dalbeTixSubtitle = null;
        target.dalbeTixDesc1 = null;
        target.dalbeTixDesc2 = null;
        target.dalbeTixEventDuration = null;
        target.allEvnetitemContainer = null;
    }
}
