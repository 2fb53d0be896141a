/*
 * Handles SMS Retriever broadcasts and forwards the outcome to the LnbEventBus menu events stream.
 * On success it emits the result of StringUtils.extractYear on the message text. An empty or
 * absent message and a timeout each emit an empty string. Other status codes emit nothing.
 * createSmsIntentFilter builds the filter used to register this receiver for that action.
 */
package com.renlavel.lottedutyfree.subweb

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.renlavel.lottedutyfree.common.util.StringUtils

import app.config.LnbEventBus

class LdfSMSReceiver : BroadcastReceiver() {
    fun createSmsIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        return intentFilter
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // A missing or non-Status extra gives null, which matches no branch below, so nothing
            // is emitted.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val smsMessage = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String?
                    LnbEventBus.getMenuEvents().onNext(if (smsMessage.isNullOrEmpty().not()) {
                        StringUtils.extractYear(smsMessage.orEmpty())
                    } else {
                        ""
                    })
                }
                CommonStatusCodes.TIMEOUT -> {
                    LnbEventBus.getMenuEvents().onNext("")
                }
            }
        }
    }
}
