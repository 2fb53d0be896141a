/*
 * Logout click handler: calls the application's callFooterLogin, then sets the LnbEventBus move
 * flag to false.
 */
package app.ui.setting

import android.view.View
import com.renlavel.lottedutyfree.LotteApplication
import app.config.LnbEventBus

object LogoutClickListener : (View) -> Unit {
    override fun invoke(it: View) {
        LotteApplication.getInstance().callFooterLogin()
        LnbEventBus.setMoveFlag(false)
    }
}
