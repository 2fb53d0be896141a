// Stand-in for the Alipay+ client SDK entry point (the SDK is not served by Maven Central). No wallet is
// reachable here, so every payment ends unpaid: requestPayment answers onResult with PAYMENT_NOT_AVAILABLE and
// requestResult reports a user cancel.
package z8;

import android.content.Context;

import a9.AlipayConfig;
import b9.AlipayEventListener;
import b9.AlipayResultListener;
import d9.AlipayEvent;
import d9.AlipayRequest;
import d9.AlipayResult;

public final class AlipayPlus {
    public static final String RESULT_NOT_AVAILABLE = "PAYMENT_NOT_AVAILABLE";

    private static AlipayConfig config;

    private AlipayPlus() {
    }

    public static void init(AlipayConfig alipayConfig) {
        config = alipayConfig;
    }

    public static void requestPayment(Context context, AlipayRequest request, AlipayResultListener<AlipayResult> listener) {
        if (listener != null) {
            listener.onResult(RESULT_NOT_AVAILABLE, "Alipay+ is not available");
        }
    }

    public static void requestResult(Context context, String requestId, AlipayEventListener<AlipayEvent> listener) {
        if (listener != null) {
            listener.onEvent(new AlipayEvent("EVENT_USER_CANCEL", RESULT_NOT_AVAILABLE));
        }
    }
}
