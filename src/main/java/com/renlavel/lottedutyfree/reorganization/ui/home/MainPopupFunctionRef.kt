/*
 * Adapts a MainPopupImageListInfo function to the activity, so each call passes the popup info
 * unchanged to showPopupInfo through handleMainPopupInfo.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

import com.renlavel.lottedutyfree.main.home.popup.main.data.MainPopupImageListInfo

internal class MainPopupFunctionRef(
    private val activity: MainViewPagerActivity
) : (MainPopupImageListInfo) -> Unit {
    fun handleMainPopupInfo(info: MainPopupImageListInfo) {
        activity.showPopupInfo(info)
    }

    override fun invoke(p1: MainPopupImageListInfo) {
        handleMainPopupInfo(p1)
    }

}
