/*
 * Cart web screen that plays its open animation only on the first start, plays the close animation
 * when finishing, and closes itself on result code 20001.
 */
package com.renlavel.lottedutyfree.reorganization.ui.cart

import com.renlavel.lottedutyfree.AnimRes
import com.renlavel.lottedutyfree.SubWebActivity
import com.renlavel.lottedutyfree.common.util.StringUtils

class CartSubWebActivity : SubWebActivity() {
    /**
     * Cleared after the first onStart, so later restarts, such as returning from another screen,
     * skip the open animation.
     */
    private var isEnterAnim = true

    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes.closeEnterAnim, AnimRes.closeExitAnim)
    }
    
    override fun handleResultCode(resultCode: Int) {
        super.handleResultCode(resultCode)
        if (resultCode == 20001) {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        if (isEnterAnim) {
            overridePendingTransition(AnimRes.openEnterAnim, AnimRes.openExitAnim)
            isEnterAnim = false
        }
        StringUtils.onActivityStarted(this)
    }
}
