/*
 * Wraps an inflated popup layout and keeps references to its message text and close views.
 * createPopup inflates the layout and the constructor looks up both children; setText then changes
 * the message.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import res.LayoutIds;
import app.res.ResourceIds;

public class PcsChangeClickPopup {

    public View popupView;
    private final View btnClose;
    private TextView text;


    public PcsChangeClickPopup(View popupView) {
        this.popupView = popupView;
        text = popupView.findViewById(ResourceIds.pcs_change_text);
        btnClose = popupView.findViewById(ResourceIds.pcs_change_close);
    }

    public static PcsChangeClickPopup createPopup(final Context context) {
        // Inflated without a parent, so the root's XML layout params are not applied until the
        // caller attaches the view.
        View pcsView = LayoutInflater.from(context).inflate(LayoutIds.pcs_change_click_popup, null);
        return new PcsChangeClickPopup(pcsView);
    }

    public void setText(CharSequence charSequence) {
        this.text.setText(charSequence);
    }
}
