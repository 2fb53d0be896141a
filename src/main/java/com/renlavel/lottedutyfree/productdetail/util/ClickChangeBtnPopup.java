/*
 * Wraps an inflated popup layout holding a message text view; create builds the view tree, and
 * setMessage writes into the cached text view on the root that callers display.
 */
package com.renlavel.lottedutyfree.productdetail.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

public class ClickChangeBtnPopup {
    public View root;
    private TextView text;

    public ClickChangeBtnPopup(View root) {
        this.root = root;
        text = root.findViewById(R.id.text);

        View btnClose = root.findViewById(R.id.btn_close);
    }

    public static ClickChangeBtnPopup create(Context context){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the root comes back detached for the caller to attach.
        View view = inflater.inflate(R.layout.product_detail_pcs_click_change_btn_popup, null);
        return new ClickChangeBtnPopup(view);
    }

    public void setMessage(CharSequence message) {
        text.setText(message);
    }
}
