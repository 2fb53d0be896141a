/*
 * Fills one row of a ranked popular-benefit list from a PopularBenefit and sets up its two click
 * targets. The bookmark area sends a user who is not logged in to a login web page; otherwise it
 * asks PanViewModel2 to flip the bookmark. A tap anywhere else on the row logs an analytics event
 * and opens the event through LinkMover. Every navigation uses the tracker's currently resumed
 * activity and is silently skipped when there is none.
 */
package app.benefit.popular

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.activitystack.ActivityLifecycleTracker
import app.activitystack.BeaconManager
import app.analytics2.AnalyticsEvent2
import app.binding.ItemAvatarBinding
import app.bundle.applyHoverEffect
import app.bundle.expandTouchArea
import app.bundle.loadSizedOptional
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.link.LinkMover
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefit
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import analytics2.AnalyticsTracker

class PopularBenefitViewHolder(
    private val binding: ItemAvatarBinding,
    private val panViewModel: PanViewModel2
) : SectionViewHolder(binding) {

    /**
     * Read on each access, so a later login or logout is seen by this holder's click handler.
     */
    private val loggedIn: Boolean get() = LotteApplication.getInstance().loginSession?.isLogin ?: false

    /**
     * Sets BeaconManager.pendingUrl before the login page starts, then opens SubWebActivity with
     * the login URL as the linkUrl extra; without a resumed activity nothing is set or started.
     */
    private fun openBenefitWeb() {
        ActivityLifecycleTracker.getInstance().resumedActivity?.let { activity ->
            BeaconManager.pendingUrl = "/eventmain/benefit"
            val cnctUrl: String = DefineUrl.getLoginUrl(activity)
            val intent = Intent(activity, SubWebActivity::class.java)
            intent.putExtra("linkUrl", cnctUrl)
            activity.startActivity(intent)
        }
    }

    fun bind(data: PopularBenefit, position: Int) {
        binding.avatarImage.loadSizedOptional(data.getImgUrl())

        // Rank is one-based: position 0 shows "1".
        binding.captionText.text = (position + 1).toString()
        binding.titleText.visibility = if (data.dispTit.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.subtitleText.visibility = if (data.dispSubTit.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.descriptionText.visibility = if (data.getTerm(itemView.context).isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.titleText.text = data.dispTit
        // Spaces become non-breaking spaces so the subtitle does not wrap between its words.
        binding.subtitleText.text = data.dispSubTit.replace(" ", "\u00A0")
        binding.descriptionText.text = data.getTerm(itemView.context)

        // Only the exact value "Y" selects the badge, and this selected state then decides both
        // the analytics check and the bookmark value requested below.
        binding.badgeImage.isSelected = "Y" == data.bkmkYn
        binding.statusLayout.setSingleClickListener {
            if (!loggedIn) {
                openBenefitWeb()
                return@setSingleClickListener
            }
            // Only adding a bookmark is logged; removing one sends no analytics event.
            if (!binding.badgeImage.isSelected) {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_BENEFIT_POPULAR,
                    "MO_" + panViewModel.getScreenName() + "_인기혜택",
                    "즐겨찾기등록",
                    data.dispTit
                )
            }
            panViewModel.setBookmarkBenefit(data)
            // Asks for the opposite of the current badge state, so an unselected badge sends true;
            // the badge itself is not changed here and keeps its old look until the row is bound
            // again.
            panViewModel.requestEventBookmark(data.evtDispNo, !binding.badgeImage.isSelected, position)
        }

        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_BENEFIT_POPULAR,
                "MO_" + panViewModel.getScreenName() + "_인기혜택",
                "인기혜택_${position + 1}",
                data.dispTit
            )
            ActivityLifecycleTracker.getInstance().resumedActivity?.let { activity ->
                LinkMover.openEvent(activity, data.evtDispNo, data.evtConnSctCd, data.cnctUrl, data.scrnOpenTpCd)
            }
        }

        binding.statusLayout.expandTouchArea(20, 20)
        (itemView as ViewGroup).applyHoverEffect()
    }
}
