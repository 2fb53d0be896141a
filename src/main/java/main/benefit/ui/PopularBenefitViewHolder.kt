/*
 * Binds one popular-benefit card and wires its two tap targets. The card's height and inner
 * margins depend on whether it is the first or last benefit, and its image, texts and bookmark
 * badge come from the given PopularBenefit. A tap on the favorite area sends logged-out users to a
 * sub web screen; for others it asks panViewModel to toggle the bookmark and passes along the
 * adapter position and callback. A tap on the card logs an analytics event and opens the event
 * from the resumed activity. Listeners are replaced on each bind, so they always act on the latest
 * data.
 */
package main.benefit.ui

import android.content.Intent
import androidx.core.view.isVisible
import analytics2.AnalyticsTracker
import app.activitystack.ActivityLifecycleTracker
import app.activitystack.BeaconManager
import app.analytics2.AnalyticsEvent2
import app.binding.ProfileCardBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadSizedOptional
import app.bundle.setMargins
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.link.LinkMover
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.main.benefit.data.PopularBenefit
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.subweb.SubWebActivity

class PopularBenefitViewHolder(
    private val binding: ProfileCardBinding,
    private val panViewModel: PanViewModel2,
    private val callback: BookmarkResultCallback
) : SectionViewHolder(binding) {
    /**
     * Read on each access, so a later login or logout is seen by this holder's click handler.
     */
    private val loggedIn get() = LotteApplication.getInstance().isLoggedIn()

    /**
     * Does nothing when no activity is resumed. Otherwise it sets BeaconManager.pendingUrl to the
     * benefit path, then starts SubWebActivity with the login URL in the "linkUrl" extra.
     */
    private fun launchBenefitWeb() {
        ActivityLifecycleTracker.getInstance().getResumedActivity()?.let { activity ->
            BeaconManager.pendingUrl = "/eventmain/benefit"
            val url = DefineUrl.getLoginUrl(activity)
            val intent = Intent(activity, SubWebActivity::class.java)
            intent.putExtra("linkUrl", url)
            activity.startActivity(intent)
        }
    }

    /**
     * Each height equals a 130dp base plus the extra outer margin for that case. The first card
     * adds 10dp of top margin for 140dp, and the last adds 25dp of bottom margin for 155dp. A card
     * that is both first and last adds both, for 165dp. Assigning layoutParams back to root makes
     * the new height take effect.
     */
    private fun updateLayout(isFirst: Boolean, isLast: Boolean) {
        binding.root.layoutParams = binding.root.layoutParams.apply {
            when {
                isFirst && isLast -> {
                    height = dpToPxTruncated(165)
                    binding.innerMainLayout.setMargins(
                        dpToPxTruncated(15),
                        dpToPxTruncated(15),
                        dpToPxTruncated(15),
                        dpToPxTruncated(30)
                    )
                }

                isFirst -> {
                    height = dpToPxTruncated(140)
                    binding.innerMainLayout.setMargins(
                        dpToPxTruncated(15),
                        dpToPxTruncated(15),
                        dpToPxTruncated(15),
                        dpToPxTruncated(5)
                    )
                }

                isLast -> {
                    height = dpToPxTruncated(155)
                    binding.innerMainLayout.setMargins(
                        dpToPxTruncated(15),
                        dpToPxTruncated(5),
                        dpToPxTruncated(15),
                        dpToPxTruncated(30)
                    )
                }

                else -> {
                    height = dpToPxTruncated(130)
                    binding.innerMainLayout.setMargins(
                        dpToPxTruncated(15),
                        dpToPxTruncated(5),
                        dpToPxTruncated(15),
                        dpToPxTruncated(5)
                    )
                }
            }
        }
    }

    fun bind(data: PopularBenefit, position: Int, headSize: Int) {
        // Header rows are skipped. With headSize 2, position 2 gives index 0, so that card is
        // treated as first.
        val index = position - headSize
        val isFirst = index == 0
        // Compares against the view model's current result list, not the item passed in. If the
        // result or its list is null, this is false.
        val isLast = panViewModel.searchBenefitResult.value?.bnfEvtList?.let { it.size - 1 == index } ?: false
        updateLayout(isFirst, isLast)

        binding.ivBenefitItem.loadSizedOptional(data.getImgUrl())
        binding.title.isVisible = !data.dispTit.isNullOrEmpty()
        binding.subtitle.isVisible = !data.dispSubTit.isNullOrEmpty()
        // Visibility is set before text, and text is written only when the view is visible. A
        // hidden view from a recycled bind can keep old text, but it is not shown.
        binding.tvTerm.isVisible = !data.getTerm(itemView.context).isNullOrEmpty()

        if (binding.title.isVisible) binding.title.text = data.dispTit
        if (binding.subtitle.isVisible) binding.subtitle.text =
            data.dispSubTit.replace(" ", "\u00A0")
        if (binding.tvTerm.isVisible) binding.tvTerm.text =
            data.getTerm(itemView.context)

        // The badge is selected only for the exact value "Y". Null or any other value clears it.
        binding.badge.isSelected = "Y" == data.bkmkYn

        binding.llFavoriteContainer.setSingleClickListener {
            if (!loggedIn) {
                launchBenefitWeb()
                return@setSingleClickListener
            }
            // Logged only when a bookmark is being added, not when one is removed.
            if (!binding.badge.isSelected) {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_BENEFIT_SEARCH,
                    "MO_" + panViewModel.screenName + "_전체혜택",
                    "즐겨찾기등록",
                    data.dispTit
                )
            }
            // Requests the opposite of the badge's current state. The badge is not flipped here.
            panViewModel.updateBookmark(data.evtDispNo, !binding.badge.isSelected, position, false, callback)
        }

        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_BENEFIT_SEARCH,
                "MO_" + panViewModel.screenName + "_전체혜택",
                "전체혜택",
                data.dispTit
            )
            // If no activity is resumed, the tap only logs.
            ActivityLifecycleTracker.getInstance().getResumedActivity()?.let {
                LinkMover.openEvent(
                    it,
                    data.evtDispNo,
                    data.evtConnSctCd,
                    data.cnctUrl,
                    data.scrnOpenTpCd
                )
            }
        }

        binding.llFavoriteContainer.applyHoverEffect(20, 20)
    }
}
