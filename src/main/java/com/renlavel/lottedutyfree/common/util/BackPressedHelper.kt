/*
 * Registers a back-press callback that runs the given action, scoped to a lifecycle owner so the
 * dispatcher adds it once the owner is started and removes it when the owner is destroyed.
 */
package com.renlavel.lottedutyfree.common.util

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.lifecycle.LifecycleOwner

object BackPressedHelper {
    @JvmStatic
    fun addBackPressedCallback(
        lifecycleOwner: LifecycleOwner,
        dispatcherOwner: OnBackPressedDispatcherOwner,
        action: () -> Unit
    ): OnBackPressedCallback {
        // 초기 enabled 값을 true로 설정
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action()
            }
        }
        dispatcherOwner.onBackPressedDispatcher.addCallback(lifecycleOwner, callback)
        // Callers keep the callback to disable or remove it; while enabled, it is asked before
        // callbacks added earlier.
        return callback
    }
}
