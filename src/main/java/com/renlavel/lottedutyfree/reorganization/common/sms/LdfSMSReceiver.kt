/*
 * Receives SMS Retriever broadcasts and publishes the result on RxEventBus.smsMessageSubject(). On
 * success, the message text goes through extractOtpCode before it is emitted. An empty or missing
 * message and a timeout both emit an empty string.
 */
package com.renlavel.lottedutyfree.reorganization.common.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.renlavel.lottedutyfree.util.extractOtpCode
import eventbus.RxEventBus

class LdfSMSReceiver : BroadcastReceiver() {

    /**
     * OTP 문자 filter 생성
     */
    fun buildSmsIntentFilter() = IntentFilter().apply {
        addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {

            val extras = intent.extras

            // Missing extras or a value that is not a Status gives null, which matches no branch,
            // so nothing is emitted.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            // Any status code other than SUCCESS or TIMEOUT emits nothing.
            when (status?.D()) {
                CommonStatusCodes.SUCCESS -> {
                    // A missing or non-String message becomes empty and takes the empty branch.
                    val sms = (extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String) ?: ""

                    if (sms.isEmpty()) {
                        RxEventBus.smsMessageSubject()
                                .onNext("")
                    } else {
                        RxEventBus.smsMessageSubject()
                                .onNext(sms.extractOtpCode())
                    }
                }
                CommonStatusCodes.TIMEOUT -> {
                    RxEventBus.smsMessageSubject()
                            .onNext("")
                }
                else -> {
                }
            }
        }
    }
}
