package com.renlavel.lottedutyfree.main

import com.renlavel.lottedutyfree.reorganization.ui.home.MainViewPagerActivity
import com.renlavel.lottedutyfree.main.home.popup.main.data.MainPopupImageListInfo

/**
 * Forwards the popup data to the activity unchanged.
 */
internal class MainPopupDialogHandler(private val receiver: MainViewPagerActivity) : (MainPopupImageListInfo) -> Unit {
    override fun invoke(popupInfo: MainPopupImageListInfo) {
        receiver.updateMainPopupDialog(popupInfo)
    }
}
