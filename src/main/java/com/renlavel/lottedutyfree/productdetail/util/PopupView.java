/*
 * Wraps an inflated tooltip popup layout, looking up its text and close-button views once so
 * callers can change the message through setText; createPopup inflates the layout and builds the
 * wrapper around it.
 */
package com.renlavel.lottedutyfree.productdetail.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

public class PopupView {
    public View popupView;
    private TextView text;
    private final View btnClose;

    public PopupView(View view) {
        this.popupView = view;
        this.text = view.findViewById(R.id.text);
        this.btnClose = view.findViewById(R.id.btn_close);
    }

    public void setText(CharSequence charSequence) {
        this.text.setText(charSequence);
    }

    public static PopupView createPopup(Context context) {
        // A null root means the view is inflated without a parent, so the caller must attach it to
        // a window or container before it shows.
        View popupLayout = LayoutInflater.from(context).inflate(R.layout.product_detail_tooltip_popup_view, null);
        return new PopupView(popupLayout);
    }
}
