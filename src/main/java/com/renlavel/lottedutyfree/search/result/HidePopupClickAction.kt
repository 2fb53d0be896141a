/*
 * A click handler that hides the popup view with GONE and then tells the activity to hide its
 * sticky list.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.reorganization.ui.search.result.SearchResultNewUpgradeActivity
import android.view.View

internal class HidePopupClickAction(
    private val popupView: View,
    private val activity: SearchResultNewUpgradeActivity,
) : (View) -> Unit {

    override fun invoke(view: View) {
        popupView.visibility = View.GONE
        activity.setStickyRvVisible(visible = false)
    }
}
