package com.renlavel.lottedutyfree.reorganization.ui.home

import java.lang.ref.WeakReference

/**
 * The live main screen, for the parts that reach it from outside its lifecycle; register in
 * onCreate, unregister and clear in onDestroy.
 */
class HomeStateHolder private constructor() {
    private var activity: WeakReference<MainViewPagerActivity>? = null
    private val values = HashMap<String, Any?>()

    fun register(activity: MainViewPagerActivity) {
        this.activity = WeakReference(activity)
    }

    fun unregister() {
        activity = null
    }

    fun getActivity(): MainViewPagerActivity? = activity?.get()

    fun put(key: String, value: Any?) {
        values[key] = value
    }

    fun get(key: String): Any? = values[key]

    /** Drops the values kept for the screen. */
    fun clear() {
        values.clear()
    }

    companion object {
        private val instance = HomeStateHolder()

        @JvmStatic
        fun getInstance(): HomeStateHolder = instance
    }
}
