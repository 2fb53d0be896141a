// Stand-in for the UnionPay payment plugin (UPPayAssistEx, not on Maven Central): there is no payment app here, so
// nothing is ever paid. startPay opens the plugin's payment screen for a result (request code 10, as the caller's
// onActivityResult reads it); the stand-in screen (uppay.PayActivity) answers at once that the order was not paid.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.unionpay.uppay.PayActivity;

public final class UPPayAssistEx {
    /** Returned by startPay: the payment screen was opened. */
    public static final int PLUGIN_VALID = 0;

    private UPPayAssistEx() {
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Log.i("UPPayAssistEx", "no UnionPay payment: order " + orderInfo + " stays unpaid");
        Intent pay = new Intent(activity, PayActivity.class);
        pay.putExtra("tn", orderInfo);
        pay.putExtra("mode", mode);
        activity.startActivityForResult(pay, PayActivity.REQUEST_CODE);
        return PLUGIN_VALID;
    }
}
