package com.renlavel.lottedutyfree.reorganization.ui.home

import android.view.View

import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.util.AppLogger

import app.link.LinkEvent
import org.greenrobot.eventbus.EventBus

/**
 * setFamilyMallLayout()의 패밀리몰 배너 클릭 처리
 */
internal class FamilyMallBannerClick(
    private val info: FamilyMallBannerInfo,
    private val analyticsEvent: AnalyticsEvent2
) : (View) -> Unit {

    /**
     * The clicked view is unused; only info and analyticsEvent drive the action.
     */
    override fun invoke(view: View) {
        AppLogger.log("setFamilyMallLayout() onClick bannerContainer")
        // The banner's cnctUrl goes on as a LinkEvent before the click is tracked by imgDesc.
        EventBus.getDefault().post(LinkEvent(info.cnctUrl))
        with(AnalyticsTracker) {
            analyticsEvent.logTagEventWithLabels(label = info.imgDesc)
        }
    }
}
