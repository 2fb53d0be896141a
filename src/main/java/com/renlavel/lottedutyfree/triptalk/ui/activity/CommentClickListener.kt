/*
 * Handles a tap on a trip talk post's comment control by sending an analytics event, then opening
 * the comment screen for the post detail the activity's view model currently holds.
 */
package com.renlavel.lottedutyfree.triptalk.ui.activity

import android.view.View
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.triptalk.data.dto.main.EvtTripTalkBbList
import helper.TripTalkNavigator
import kotlin.jvm.internal.Lambda

internal class CommentClickListener(private val list: EvtTripTalkBbList?, private val activity: TripTalkPostActivity) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        // A null list or masked member id is sent as an empty string, so the event is still sent.
        AnalyticsTracker.sendEvent(AnalyticsEvent.TRIPTALK_DETAIL_COMMENT, null, null, list?.bbMbrMaskId ?: "")
        TripTalkNavigator.openComment(activity.appContext, activity.viewModel.detail().value, 0)
    }
}
