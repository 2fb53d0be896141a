/*
 * Handles the AlipayPlus payment request outcome. A result code leads to the cancel request, with
 * that code as the payload. On success it asks AlipayPlus for the result and hands events to an
 * EventListener wrapping this object.
 */
package com.renlavel.lottedutyfree;

import com.renlavel.lottedutyfree.subweb.SubWebActivity;

import com.renlavel.lottedutyfree.subweb.alipay.AliPaymentForm;

import b9.AlipayResultListener;

import d9.AlipayResult;

import z8.AlipayPlus;

class PaymentListener implements AlipayResultListener<AlipayResult> {
    final PaymentResponseCallback responseCallback;
    /**
     * PaymentResponseCallback fills this slot with the serialized payment JSON, not an id.
     */
    final String requestId;
    final AliPaymentForm form;

    PaymentListener(PaymentResponseCallback callback, String requestId, AliPaymentForm form) {
        this.responseCallback = callback;
        this.requestId = requestId;
        this.form = form;
    }

    @Override
    public void onResult(String resultCode, String resultMessage) {
        SubWebActivity.requestAlipayCancelStatic(responseCallback.activity, responseCallback.requestId, form.successYn, resultCode);
    }

    @Override
    public void onSuccess(AlipayResult result) {
        AlipayPlus.requestResult(SubWebActivity.getActivityContext(this.responseCallback.activity), this.requestId, new EventListener(this));
    }
}
