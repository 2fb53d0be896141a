/*
 * Builds the push question in code: a message and two buttons in a padded vertical layout. Either
 * button stores the answer as mkt_yn on the device, sends it to the push service and closes the
 * dialog.
 */
package com.renlavel.lottedutyfree.tablet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.pms.TmsManager;
import com.renlavel.lottedutyfree.tablet.webview.OnReturnCallbackListener;

/**
 * First-run question on the tablet: whether to receive push notices. The answer goes to the push
 * service (information notices on, advertising notices as answered) and is kept as mkt_yn.
 */
public class PushDialog extends Dialog {
    private final OnReturnCallbackListener callback;

    public PushDialog(Context context, OnReturnCallbackListener callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding of 20dp, turned into pixels with the screen density.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(context);
        message.setText(R.string.push_msg);
        layout.addView(message);

        Button agree = new Button(context);
        agree.setText(R.string.push_msg_agree);
        agree.setOnClickListener(v -> answer("Y"));
        layout.addView(agree);

        Button disagree = new Button(context);
        disagree.setText(R.string.push_msg_disagree);
        disagree.setOnClickListener(v -> answer("N"));
        layout.addView(disagree);

        setContentView(layout);
    }

    private void answer(String receiveYn) {
        Context context = getContext();
        // Stored locally before the push service call, so the answer is kept even if that call
        // fails.
        AppUtils.putDeviceInfoString(context, "mkt_yn", receiveYn);
        // The result callback is empty, so nothing here waits for the push service or reacts to
        // its outcome.
        new TmsManager(context).updateMarketingAgreement("Y", receiveYn, kept -> {
        });
        // Closes right away, without waiting for the push service to answer.
        dismiss();
    }
}
