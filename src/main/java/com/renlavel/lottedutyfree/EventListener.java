/*
 * Receives AlipayPlus events after a successful payment request and logs each known event type
 * under the activity's log tag. An exception or a user cancel also sends the cancel request
 * through SubWebActivity. That request carries the original request id, the form's successYn and
 * the event payload. Everything is reached through the PaymentListener that created this listener.
 */
package com.renlavel.lottedutyfree;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import b9.AlipayEventListener;

import com.renlavel.lottedutyfree.util.AppLogger;

import d9.AlipayEvent;

class EventListener implements AlipayEventListener<AlipayEvent> {
    final PaymentListener paymentListener;

    EventListener(PaymentListener listener) {
        this.paymentListener = listener;
    }

    @Override
    public void onEvent(AlipayEvent event) {
        switch (event.type) {
            case "EVENT_SELECT_AND_PAY":
                AppLogger.info(SubWebActivity.getLogTag(paymentListener.responseCallback.activity), "AlipayPlusClient EVENT_SELECT_AND_PAY");
                break;
            case "EVENT_THROW_EXCEPTION":
                AppLogger.info(SubWebActivity.getLogTag(paymentListener.responseCallback.activity), "AlipayPlusClient EVENT_THROW_EXCEPTION");
                // This takes the request id from responseCallback. PaymentListener's own requestId
                // field holds the payment JSON instead.
                SubWebActivity.requestAlipayCancelStatic(paymentListener.responseCallback.activity, paymentListener.responseCallback.requestId, paymentListener.form.successYn, event.payload);
                break;
            case "EVENT_USER_CANCEL":
                AppLogger.info(SubWebActivity.getLogTag(paymentListener.responseCallback.activity), "AlipayPlusClient EVENT_USER_CANCEL");
                SubWebActivity.requestAlipayCancelStatic(paymentListener.responseCallback.activity, paymentListener.responseCallback.requestId, paymentListener.form.successYn, event.payload);
                break;
            case "EVENT_SHOW_SUCCESS":
                AppLogger.info(SubWebActivity.getLogTag(paymentListener.responseCallback.activity), "AlipayPlusClient EVENT_SHOW_SUCCESS");
                break;
            // Any other event type, including unknown ones, is ignored without logging.
            default:
                break;
        }
    }
}
