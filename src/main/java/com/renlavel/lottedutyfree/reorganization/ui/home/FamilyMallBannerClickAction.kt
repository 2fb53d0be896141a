package com.renlavel.lottedutyfree.reorganization.ui.home

import android.view.View
import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.util.AppLogger
import events.CategoryLink
import org.greenrobot.eventbus.EventBus

/**
 * Opens the banner's cnctUrl link, then records the analytics event with the banner's imgDesc.
 */
class FamilyMallBannerClickAction(
    private val info: FamilyMallBannerInfo,
    private val event: AnalyticsEvent2,
) : (View) -> Unit {
    override fun invoke(v: View) {
        AppLogger.debug("setFamilyMallLayout() onClick dummySpace")
        // The link is built from cnctUrl as given, with no check for null or empty values.
        EventBus.getDefault().post(CategoryLink(info.cnctUrl))
        AnalyticsTracker.track(event, imgDesc = info.imgDesc)
    }
}
