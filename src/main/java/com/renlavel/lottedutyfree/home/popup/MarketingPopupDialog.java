/*
 * Shows a title-less dialog on a transparent window with a confirm button and a cancel button, and
 * reports the first button pressed to a ChoiceListener as true for confirm or false for cancel.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

public class MarketingPopupDialog extends Dialog {
    private ChoiceListener listener;
    /**
     * Latched by the first button press, so the listener gets at most one choice even if both
     * buttons are tapped.
     */
    private boolean confirmed = false;

    public MarketingPopupDialog(Context context, ChoiceListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, as the platform requires window features to be requested
        // before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.marketing_popup_dialog);

        ((TextView) findViewById(R.id.tv_marketing_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !confirmed) {
                    confirmed = true;
                    listener.onChoice(true);
                }
            }
        });
        ((TextView) findViewById(R.id.tv_marketing_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !confirmed) {
                    confirmed = true;
                    listener.onChoice(false);
                }
            }
        });
        ((TextView) findViewById(R.id.tv_push_title)).setText(androidx.core.text.HtmlCompat.fromHtml(getContext().getResources().getString(R.string.benefits_title), 0));
    }

    /**
     * The empty override swallows the back key, so back never cancels the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    public interface ChoiceListener {
        void onChoice(boolean confirm);
    }
}
