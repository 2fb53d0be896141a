/*
 * Passes RetryingCall objects to a possibly null RequestManager for cancellation on destroy, so
 * callers need no null check.
 */
package com.renlavel.lottedutyfree.triptalk.fragment.notify;

import com.renlavel.lottedutyfree.network.RequestManager;
import com.renlavel.lottedutyfree.network.RetryingCall;

// 넘겨받은 RequestManager를 보관.
// 내부적으로 cancelOnDestroy() 만 호출 가능.
public class RequestCanceller {
    private RequestManager requestManager;

    public RequestCanceller(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void cancelOnDestroy(final RetryingCall<?> retryingCall) {
        // With a null manager the call is silently not registered and will not be cancelled.
        if (requestManager != null) {
            requestManager.cancelOnDestroy(retryingCall);
        }
    }
}
