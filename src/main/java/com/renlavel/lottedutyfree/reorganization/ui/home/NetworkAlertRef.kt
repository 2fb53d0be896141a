/*
 * Function object that forwards a message to the activity's network alert dialog.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

class NetworkAlertRef(
    private val activity: MainViewPagerActivity
) : (String) -> Unit {
    override fun invoke(msg: String) {
        activity.showNetworkAlertDialog(msg)
    }
}
