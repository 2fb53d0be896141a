package com.renlavel.lottedutyfree

import android.app.Activity
import appevent.LoginChangeEvent
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

/**
 * Keeps the activity in front for app events and tells the screens the current login state.
 */
class AppEventManager {

    /** Posts the current login state, so screens that missed a change catch up. */
    fun syncLoginState() {
        EventBus.getDefault().post(LoginChangeEvent(LotteApplication.getInstance().isLoggedIn()))
    }

    companion object {
        private var current: WeakReference<Activity>? = null

        @JvmStatic
        fun getCurrentActivity(): Activity? = current?.get()

        @JvmStatic
        fun setCurrentActivity(activity: Activity?) {
            current = activity?.let { WeakReference(it) }
        }

        @JvmStatic
        fun clear() {
            current = null
        }
    }
}
