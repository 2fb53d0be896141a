/*
 * Binds one card in a horizontal row of event banners: its margins depend on position, and it
 * shows an image, a title, a subtitle, a period line and a bookmark badge. The bookmark area and
 * the whole card are separate click targets. The bookmark area sends a bookmark request through
 * the view model with the callback. The card logs analytics and opens the event from the resumed
 * activity. The period text comes from getTermText, which uses formatPeriod and isDateString to
 * cut numeric date-time strings to their first 10 characters.
 */
package app.benefit.banner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.activitystack.ActivityLifecycleTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ProfileCardBinding4
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadSizedOptional
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import app.link.LinkMover
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.util.DeviceUtils
import com.renlavel.lottedutyfree.common.util.Logger
import main.benefit.ui.BookmarkResultCallback
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class EventBannerViewHolder(
    private val binding: ProfileCardBinding4,
    private val panViewModel: PanViewModel2,
    private val callback: BookmarkResultCallback,
    ) : SectionViewHolder(binding) {


     /**
      * Evaluated once when the holder is created; null if no activity is resumed at that moment.
      */
     private var statusBarHeight = ActivityLifecycleTracker.getInstance().getResumedActivity()?.let { activity ->
          DeviceUtils.getStatusBarHeight(activity)
     }
    /**
     * Each end is cut only when it holds just digits, dots and hyphens and is longer than 10
     * characters, e.g. "1234.56.78.90" becomes "1234.56.78". Any other value, including one with a
     * space, is kept whole.
     */
    private fun formatPeriod(
        item: EventDataItem
    ): String {
        val strtDate = if (item.evtStrtDtime.isDateString()) item.evtStrtDtime.takeIf { !it.isNullOrEmpty() && it.length > 10 }?.substring(0, 10) ?: item.evtStrtDtime else item.evtStrtDtime
        val endDate = if (item.evtEndDtime.isDateString()) item.evtEndDtime.takeIf { !it.isNullOrEmpty() && it.length > 10 }?.substring(0, 10) ?: item.evtEndDtime else item.evtEndDtime

        return "$strtDate ~ $endDate"
    }

    private fun String.isDateString(): Boolean {
        // Matches only non-empty strings made of digits, dots and hyphens, so a space or a colon
        // makes it false.
        return this.matches(Regex("^[0-9.\\-]+$"))
    }

    fun bind(item: EventDataItem, position: Int, isLast: Boolean) {

        // The cast needs cardLayout to be the item's root view inside a RecyclerView, so that its
        // params are RecyclerView.LayoutParams.
        val itemLayoutParam = binding.cardLayout.layoutParams as RecyclerView.LayoutParams

        // The first card gets a 15dp start margin and later cards a 10dp gap. The last card also
        // gets a 15dp end margin, so a single card gets 15dp on both sides.
        if(position == 0){
            if(isLast){
                itemLayoutParam.setMargins(15.dpToPxTruncated(), 0, 15.dpToPxTruncated(),0)
            } else {
                itemLayoutParam.setMargins(15.dpToPxTruncated(), 0, 0, 0)
            }
        } else {
            if(isLast){
                itemLayoutParam.setMargins(10.dpToPxTruncated(), 0, 15.dpToPxTruncated(),0)
            } else {
                itemLayoutParam.setMargins(10.dpToPxTruncated(), 0, 0, 0)
            }
        }

        // Assigning the params back is what applies the changed margins.
        binding.cardLayout.layoutParams = itemLayoutParam

        val imgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
        binding.avatarImage.loadSizedOptional(imgBaseUrl + item.evtMainImg)
        binding.titleText.visibility = if (item.dispTit.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subtitleText.visibility = if (item.dispSubTit.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The period line is shown if either end is present, even when the other end is empty.
        binding.nameText.visibility = if (!item.evtStrtDtime.isNullOrEmpty() || !item.evtEndDtime.isNullOrEmpty()) View.VISIBLE else View.GONE

        binding.titleText.text = item.dispTit
        // Non-breaking spaces stop the subtitle from wrapping at its spaces.
        binding.subtitleText.text = item.dispSubTit.replace(" ", "\u00A0")
        binding.nameText.text = getTermText(itemView.context, item)

         // The click handler below reads this selected state to decide whether to add or remove
         // the bookmark.
         binding.badgeImage.isSelected = "Y" == item.bkmkYn

        //즐겨찾기 적용
        binding.infoLayout.setSingleClickListener {
            // Analytics is logged only when adding a bookmark, that is, while the badge is not yet
            // selected.
            if (!binding.badgeImage.isSelected) {
                 AnalyticsTracker.logTagEventWithLabels(
                      AnalyticsEvent2.MC_BENEFIT_BANNER_SETTING_RECOMMEND,
                      "MO_" + panViewModel.getScreenName() + "_맞춤혜택",
                      "즐겨찾기등록",
                      item.dispTit
                 )
            }
             panViewModel.selectedEvent = item
            // Requests the opposite of the badge's current state. The badge itself is not changed
            // here; position and callback go along with the request.
            panViewModel.requestBookmark(item.evtDispNo, !binding.badgeImage.isSelected, position, true, callback)
        }

        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                 AnalyticsEvent2.MC_BENEFIT_BANNER_SETTING_RECOMMEND,
                 "MO_" + panViewModel.getScreenName() + "_맞춤혜택",
                 "맞춤혜택",
                 item.dispTit
            )

            // If no activity is resumed, the tap only logs analytics.
            ActivityLifecycleTracker.getInstance().getResumedActivity()?.let {
                LinkMover.openEvent(
                    it,
                    item.evtDispNo,
                    item.evtConnSctCd,
                    item.cnctUrl, item.scrnOpenTpCd)
            }
        }

        binding.infoLayout.applyHoverEffect(20, 20)

        val backgroundLayout = itemView as ViewGroup
        backgroundLayout.applyHoverEffect()


    }

    fun getTermText(context: Context, data: EventDataItem): String {
        // An end time containing "9999" counts as open-ended: the shown text is the cut start
        // time, " ~ " and a resource string.
        return if (data.evtEndDtime.contains("9999")) {
            var strDtime = if(data.evtStrtDtime.isDateString()) data.evtStrtDtime.takeIf { !it.isNullOrEmpty() && it.length > 10 }?.substring(0, 10) ?: data.evtStrtDtime else data.evtStrtDtime

            strDtime += " ~ ${context.getString(res.ResourceIds.termNoEndDate)}"
            strDtime
        } else {
            var strDtime = formatPeriod(data)
            Logger.addLog("getTerm", "strDtime : $strDtime")
            // With both ends empty, formatPeriod gives " ~ " (3 characters), so the line is left
            // blank.
            if (strDtime.length < 10) {
                ""
            } else strDtime
        }


    }
}
