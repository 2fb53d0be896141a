/*
 * Function object passing a Boolean straight to the activity's updateSsoWebView.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

class SsoWebViewToggleRef(
    private val activity: MainViewPagerActivity,
) : (Boolean) -> Unit {
    override fun invoke(model: Boolean) {
        activity.updateSsoWebView(model)
    }
}
