package app.analytics2

import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDetailDuration

/**
 * Sends stay-time and reservation events of the product detail page as analytics events.
 */
object DurationSender {

    /**
     * How long the page stayed open: product number as the action, "in-out:seconds" as the label.
     */
    @JvmStatic
    fun send(duration: PrdDetailDuration) {
        AnalyticsTracker.logDefaultEvent(
            PAGE_CATEGORY,
            duration.prdNo,
            duration.inStamp + "-" + duration.outStamp + ":" + duration.duration
        )
    }

    /**
     * An action on the page (for example a reservation): logged under pageName with the page URL.
     */
    @JvmStatic
    fun send(action: String, pageUrl: String?, pageName: String?) {
        AnalyticsTracker.logDefaultEvent(pageName ?: PAGE_CATEGORY, action, pageUrl)
    }

    private const val PAGE_CATEGORY = "MO_상품상세"
}
