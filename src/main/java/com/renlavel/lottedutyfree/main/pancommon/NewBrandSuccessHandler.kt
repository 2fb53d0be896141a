/*
 * Success callback for new-brand data. It tags the item using the currently resumed activity and
 * then publishes it. If no activity is resumed, the result is dropped without being published.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.activitystack.ActivityLifecycleTracker
import com.renlavel.lottedutyfree.main.home.data.HomeNewBrandPrd

internal class NewBrandSuccessHandler(
    private val viewModel: PanViewModel2,
) : (HomeNewBrandPrd) -> Unit {
    override fun invoke(item: HomeNewBrandPrd) {
        val activity = ActivityLifecycleTracker.getInstance().resumedActivity ?: return
        item.addTotalTag(activity, item.catList)
        viewModel.newBrand.setValue(item)
    }
}
