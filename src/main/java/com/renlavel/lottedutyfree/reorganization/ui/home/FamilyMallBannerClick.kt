package com.renlavel.lottedutyfree.reorganization.ui.home

import android.view.View

import com.renlavel.lottedutyfree.common.data.sub_data.FamilyMallBannerInfo
import app.analytics2.AnalyticsEvent2
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.util.AppLogger

import event.CategoryLink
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
        // The banner's cnctUrl goes on as a CategoryLink before the click is tracked by imgDesc.
        EventBus.getDefault().post(CategoryLink(info.cnctUrl))
        with(AnalyticsTracker) {
            analyticsEvent.trackClick(label = info.imgDesc)
        }
    }
}
