/*
 * Abstract base activity that listens on the in-process broadcast bus for the results of
 * push-service requests. umsRegisterReceiver builds a receiver for the action
 * "<packageName>.ACTION_COMPLETED". That receiver parses the JSON in the RESULT extra and branches
 * on the BUNDLE extra, which names the request that finished. umsUnregisterReceiver removes the
 * receiver again. mLoginBroadcastReceiver is the shared state: it is non-null exactly while a
 * receiver is registered, so each register call should be paired with an unregister call.
 */
package com.renlavel.lottedutyfree.external.ums

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.push.PushManager
import util.AppPrefs
import org.json.JSONException
import org.json.JSONObject

abstract class UmsBroadCastActivity : AppCompatActivity {

    /**
     * Serves as the registration flag for both methods: non-null while registered, null otherwise.
     */
    var mLoginBroadcastReceiver: BroadcastReceiver? = null
    var loginMbrNo = ""

    constructor() : super()
    /**
     * Mirrors AppCompatActivity's constructors so subclasses can pass a layout id.
     */
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    open fun umsRegisterReceiver() {
        // 여러번 Register를 하게 되면 메시지를 2번 이상 받게 됩니다.
        if (mLoginBroadcastReceiver != null) {
            // Keeps the existing receiver, so to register again you must call
            // umsUnregisterReceiver first.
            return
        }

        var intentFilter = IntentFilter()
        // The action is scoped by package name; for package com.a the action is
        // com.a.ACTION_COMPLETED.
        intentFilter.addAction(packageName + ".ACTION_COMPLETED");

        mLoginBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Intents rejected by AppPrefs.isValidIntent are dropped before any extras are
                // read.
                if (false == AppPrefs.isValidIntent(intent, context)) return

                // Expects the intent to carry extras: RESULT holds a JSON string and BUNDLE holds
                // the request name.
                var resultMsg: String? = intent.extras!!.getString("RESULT");
                var action: String? = intent.extras!!.getString("BUNDLE");
                var result: JSONObject? = null
                // Stays empty if parsing fails, so the "200" checks below do not match.
                var resultCode: String = ""
                try {
                    result = JSONObject(resultMsg)
                    resultCode = result.getString("RESULT_CODE")
                    // The value is discarded, but a missing RESULT_MSG key still throws. By then
                    // resultCode has already been assigned.
                    result.getString("RESULT_MSG")
                } catch (e: JSONException) {
                    e.printStackTrace();
                }

                // Action names arrive with a leading dot, for example ".INITBADGENO".
                when (action) {
                    ".REG_USER" -> {
                    }

                    ".REG_GROUP" -> {
                    }

                    ".INITBADGENO" -> {
                        // The badge count is sent only after badge initialization reports "200".
                        if (resultCode == "200") {
                            PushManager.getInstance().sendBadgeCount(applicationContext, "11");
                        }
                    }

                    ".IS_REGISTERED_SERVICE" -> {
                        // Stays empty when ISREGISTER is absent, so neither the "C" branch nor the
                        // "N" branch runs.
                        var result_is_register_code = ""
                        try {
                            result_is_register_code = result!!.getString("ISREGISTER");
                        } catch (e: JSONException) {
                            e.printStackTrace();
                        }
                        if (result_is_register_code == "C") {

                        } else if (result_is_register_code == "N") {

                        }
                    }

                    ".UNREG_PUSHSERVICE" -> {
                        if (resultCode == "200") {

                        } else{

                        }
                    }

                    ".UNREG_GROUP" -> {
                    }

                    ".REG_SERVICE_AND_USER" -> {
                    }
                }
            }
        }
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(mLoginBroadcastReceiver!!, intentFilter);
    }

    open fun umsUnregisterReceiver() {
        if (mLoginBroadcastReceiver != null) {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            // Clearing the field after unregistering lets a later umsRegisterReceiver call build a
            // fresh receiver.
            localBroadcastManager.unregisterReceiver(mLoginBroadcastReceiver!!)
            mLoginBroadcastReceiver = null
        }
    }
}
