/*
 * Runs a sub web screen that slides in when first created, shows an exit dialog on every start,
 * and slides out when header action 20001 finishes it.
 */
package com.renlavel.lottedutyfree.common.cart

import android.os.Bundle
import app.res.AnimRes
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.subweb.SubWebActivity

class CartSubWebActivity : SubWebActivity() {

    private var firstCreate = true

    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes.hold, AnimRes.closeExit)
    }

    /**
     *  장바구니의 헤더 액션
     */
    override fun onAction(type: Int) {
        super.onAction(type)
        when (type) {
            20001 -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag is cleared after the first run, so the entry animation plays only once per
        // instance.
        if (firstCreate) {
            overridePendingTransition(AnimRes.openEnter, AnimRes.hold)
            firstCreate = false
        }
    }

    override fun onStart() {
        super.onStart()
        AppUtils.showExitDialog(this);
    }
}
