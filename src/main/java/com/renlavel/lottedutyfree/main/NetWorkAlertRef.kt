/*
 * Holds an activity and shows each received message in its network alert dialog.
 */
package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity

internal class NetWorkAlertRef(private val activity: MainViewPagerActivity) : (String) -> Unit {
    override fun invoke(message: String) {
        activity.showNetworkAlertDialog(message)
    }
}
