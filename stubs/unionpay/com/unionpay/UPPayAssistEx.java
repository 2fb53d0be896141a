// Stand-in for the UnionPay payment plugin (UPPayAssistEx, not on Maven Central): there is no payment app here, so no
// payment is started and nothing is ever paid.
package com.unionpay;

import android.app.Activity;
import android.util.Log;

public final class UPPayAssistEx {
    /** Returned by startPay: the payment plugin is not installed. */
    public static final int PLUGIN_NOT_FOUND = -1;

    private UPPayAssistEx() {
    }

    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        Log.i("UPPayAssistEx", "no UnionPay plugin: order " + orderInfo + " stays unpaid");
        return PLUGIN_NOT_FOUND;
    }
}
