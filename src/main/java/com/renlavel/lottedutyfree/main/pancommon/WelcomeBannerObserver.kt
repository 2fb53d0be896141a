package com.renlavel.lottedutyfree.main.pancommon

/**
 * Hands each ArrayList of any element type unchanged to the fragment's observePsnWelcomeBanner.
 */
internal class WelcomeBannerObserver(private val fragment: PanCommonFragment) : (ArrayList<*>) -> Unit {
    override fun invoke(list: ArrayList<*>) = fragment.observePsnWelcomeBanner(list)
}
