/*
 * Fills one section of a benefit page with up to three optional parts: a today's-benefit card, a
 * horizontally snapping carousel of other banners, and an attendance card. bindBenefitData hides
 * the whole holder when none of the three is present; otherwise it shows it and fills each present
 * part in turn. The two cards share one pattern: the receive button is either greyed out and
 * unclickable, or on click sends a logged-out user to a login web page and a logged-in user to a
 * PanViewModel request. The bind ends by reading PanViewModel's mid-banner area to decide whether
 * to collapse the bottom spacer.
 */
package app.benefit.viewholder

import app.activitystack.ActivityLifecycleTracker
import app.activitystack.BeaconManager
import app.analytics2.AnalyticsEvent2
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import app.common.base.SectionViewHolder
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadSizedOptional
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.views.PagerIndicatorCircleRv
import com.renlavel.lottedutyfree.main.benefit.data.BannerListAreaForAppDTO
import com.renlavel.lottedutyfree.main.benefit.data.BaseBenefitDTO
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel
import com.renlavel.lottedutyfree.subweb.SubWebActivity
import app.binding.BenefitListBinding
import app.link.LinkMover
import res.R
import analytics2.AnalyticsTracker

/**
 * Each click handler reads PanViewModel at click time, so the page name sent to analytics is the
 * one current when the user taps.
 */
class ViewHolderBaseBenefitList(binding: BenefitListBinding, private val panViewModel: PanViewModel) : SectionViewHolder(binding) {
    /**
     * Keeps the concrete BenefitListBinding type so the section's child views can be reached
     * without casting.
     */
    private val binding: BenefitListBinding = binding
    /**
     * Read on each click, so a login or logout after the holder was built is seen.
     */
    private val loggedIn: Boolean
        get() = LotteApplication.getInstance().loginSession?.isLogin ?: false

    init {
        // The snap helper is attached only here, once per holder. PagerSnapHelper throws
        // IllegalStateException if the RecyclerView already has a fling listener, so it must not
        // be attached again on each bind.
        PagerSnapHelper().attachToRecyclerView(binding.baseBenefitRv)
    }

    /**
     * Does nothing when no activity is resumed. The pending URL is set before the activity starts,
     * and SubWebActivity gets the login URL built for that activity as its linkUrl extra.
     */
    private fun launchBenefitWeb() {
        val activity = ActivityLifecycleTracker.getInstance().resumedActivity ?: return
        BeaconManager.pendingUrl = "/eventmain/benefit"
        val url = DefineUrl.getLoginUrl(activity)
        val intent = Intent(activity, SubWebActivity::class.java)
        intent.putExtra("linkUrl", url)
        activity.startActivity(intent)
    }

    fun bindBenefitData(baseBenefitDTO: BaseBenefitDTO?) {
        Logger.debug(TAG, "bindView()")
        // hasBenefitData is false for a null DTO. This bind only ever makes the sub-sections
        // visible and never hides them.
        if (!hasBenefitData(baseBenefitDTO)) {
            hide()
            return
        }
        show()
        // 오늘의 혜택
        baseBenefitDTO?.run {
            val evt = todayFvrEvt
            if (evt != null) {
                binding.run {
                    todayBenefit.root.visibility = View.VISIBLE
                    todayBenefit.ivBenefitItem.loadSizedOptional(evt.imgUrl)
                    todayBenefit.tvTitle.text = evt.titNm
                    todayBenefit.tvSubTitle.text = evt.subTitNm
                    Logger.debug(TAG, "오늘의 혜택 배너 :${evt.ofrDownYn}")
                    if ("Y".equals(evt.ofrDownYn, ignoreCase = true) || "03".equals(evt.downloadRsltCd,
                            ignoreCase = true)) {
                        todayBenefit.receiveNowContainer.isClickable = false
                        if ("Y".equals(evt.ofrDownYn, ignoreCase = true)) todayBenefit.tvReceiveNow.text = itemView.context.getString(R.string.today_benefit_received)
                        if ("03".equals(evt.downloadRsltCd, ignoreCase = true)) todayBenefit.tvReceiveNow.text = itemView.context.getString(R.string.today_benefit_unavailable)
                        todayBenefit.receiveNowContainer.background = itemView.context.getDrawable(R.drawable.shape_rect_gray3_c0_r3dp_stroke_0dp)
                        todayBenefit.tvReceiveNow.setTextColor(itemView.context.getColor(R.color.p_gray8_a6a6ab))
                    } else {
                        todayBenefit.receiveNowContainer.isClickable = true
                        // The single-click listener is set on every bind in which the benefit is
                        // still available, so any earlier listener on this container is
                        // overwritten.
                        todayBenefit.receiveNowContainer.setSingleClickListener {
                            if (!loggedIn) {
                                launchBenefitWeb()
                                return@setSingleClickListener
                            }
                            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_BANNER_BASIC,
                                "MO_" + panViewModel.getPageName() + "_기본혜택",
                                "바로받기",
                                "오늘의혜택")
                            panViewModel.downloadTodayBenefit(evt.tdsbnftEvtDispNo, evt)
                        }
                    }
                    // The whole card opens the event through LinkMover, not just the button. If no
                    // activity is resumed at click time, the tap only logs the analytics event.
                    todayBenefit.root.setSingleClickListener {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_BANNER_BASIC,
                            "MO_" + panViewModel.getPageName() + "_기본혜택",
                            label = "오늘의혜택")
                        ActivityLifecycleTracker.getInstance().resumedActivity?.let {
                            LinkMover.openEvent(it, evt.evtDispNo, evt.evtConnSctCd, evt.cnctUrl, evt.scrnOpenTpCd)
                        }
                    }
                    todayBenefit.receiveNowContainer.applyHoverEffect()
                    todayBenefit.commonContainer.applyHoverEffect()
                }
            }
        }
        // 기타 혜택
        baseBenefitDTO?.run {
            etcBnrEvtList?.let {
                // return@run leaves only this carousel block on an empty list. The attendance
                // section below still runs, and so does hideEmptyBannerArea.
                if (it.isEmpty()) return@run
                // A single banner gets a fixed 100 dp height. For any other count the current
                // layout height is left as it is.
                if (it.size == 1) binding.baseBenefitRv.layoutParams = binding.baseBenefitRv.layoutParams.apply { height = dpToPxTruncated(100) }
                binding.baseBenefitRv.visibility = View.VISIBLE
                // The adapter is created on the first bind and reused after that; later binds only
                // swap its items.
                if (binding.baseBenefitRv.adapter == null) binding.baseBenefitRv.adapter = EtcBannerAdapter(panViewModel)
                (binding.baseBenefitRv.adapter as EtcBannerAdapter).setItems(it)
                binding.baseBenefitRv.scrollToPosition(500)
                setupIndicator(it.size)
            }
        }
        // 출석 혜택
        baseBenefitDTO?.run {
            attendEvt?.let { attendEvt ->
                binding.run {
                    attendBenefit.root.visibility = View.VISIBLE
                    attendBenefit.ivBenefitItem.loadSizedOptional(attendEvt.imgUrl)
                    attendBenefit.tvTitle.text = attendEvt.titNm
                    attendBenefit.tvSubTitle.text = attendEvt.subTitNm
                    attendBenefit.tvReceiveNow.text = itemView.context.getString(R.string.attend_receive_now)
                    // Unlike the today card, only the "Y" received flag disables the attendance
                    // button. Otherwise the button keeps the receive-now text set just above.
                    if ("Y".equals(attendEvt.ofrDownYn, ignoreCase = true)) {
                        // 이미 받은 혜택
                        attendBenefit.receiveNowContainer.isClickable = false
                        attendBenefit.tvReceiveNow.text = itemView.context.getString(R.string.attend_completed)
                        attendBenefit.receiveNowContainer.background = itemView.context.getDrawable(R.drawable.shape_rect_gray3_c0_r3dp_stroke_0dp)
                        attendBenefit.tvReceiveNow.setTextColor(itemView.context.getColor(R.color.p_gray8_a6a6ab))
                    } else {
                        attendBenefit.receiveNowContainer.isClickable = true
                        attendBenefit.receiveNowContainer.setSingleClickListener {
                            if (!loggedIn) {
                                launchBenefitWeb()
                                return@setSingleClickListener
                            }
                            // When serverUrlPrefix is anything other than "Y", the tap only sets
                            // attendCheckState to false. No analytics event is logged and no
                            // attendance request is made.
                            if ("Y" != LotteApplication.serverUrlPrefix) {
                                panViewModel.attendCheckState().value = false
                                return@setSingleClickListener
                            }
                            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_BANNER_BASIC,
                                "MO_" + panViewModel.getPageName() + "_기본혜택",
                                "바로받기",
                                "출석체크")
                            panViewModel.requestAttendCheck(attendEvt.evtDispNo)
                        }
                    }
                    // The card-level click logs the event without the extra labels that the button
                    // click sends.
                    attendBenefit.root.setSingleClickListener {
                        AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_BENEFIT_BANNER_BASIC,
                            "MO_" + panViewModel.getPageName() + "_기본혜택")
                        ActivityLifecycleTracker.getInstance().resumedActivity?.let {
                            LinkMover.openEvent(it, attendEvt.evtDispNo, attendEvt.evtConnSctCd, attendEvt.cnctUrl, attendEvt.scrnOpenTpCd)
                        }
                    }
                    attendBenefit.receiveNowContainer.applyHoverEffect()
                    attendBenefit.commonContainer.applyHoverEffect()
                }
            }
        }
        hideEmptyBannerArea()
    }

    /**
     * Returns true if at least one section has content. Today and attendance need only a non-null
     * object, but the banner list must also be non-empty. For example, a DTO with an empty
     * etcBnrEvtList and no other events gives false.
     */
    private fun hasBenefitData(baseBenefitDTO: BaseBenefitDTO?): Boolean {
        val isTodayData = baseBenefitDTO != null && baseBenefitDTO.todayFvrEvt != null
        val isEtcData = baseBenefitDTO != null && baseBenefitDTO.etcBnrEvtList != null && !baseBenefitDTO.etcBnrEvtList.isEmpty()
        val isAttendantData = baseBenefitDTO != null && baseBenefitDTO.attendEvt != null
        Logger.debug(TAG, "isTodayData :$isTodayData, isEtcData : $isEtcData, isAttendantData: $isAttendantData")
        return isTodayData || isEtcData || isAttendantData
    }

    private fun setupIndicator(size: Int) {
        // Dots show only for two or more banners. For a size of 1 the layout is GONE, although the
        // indicator is still built with that size.
        binding.indicatorLayout.visibility = if (size > 1) View.VISIBLE else View.GONE
        PagerIndicatorCircleRv(binding.baseBenefitRv.context,
            binding.indicatorLayout,
            binding.baseBenefitRv, size, 1)
    }

    private fun hideEmptyBannerArea() {
        // Reads the LiveData value once, at bind time. Mid banners that arrive after this bind do
        // not change the spacer.
        val currentMidBanner: BannerListAreaForAppDTO? = panViewModel.getMidBannerArea().value
        // collapse the bottom space when mid banners follow
        if (!currentMidBanner?.bannerList.isNullOrEmpty()) {
            // The spacer height is only ever set to 0 here and is never restored within this
            // holder.
            binding.bottomSpace.layoutParams = binding.bottomSpace.layoutParams.apply { height = 0 }
        }
    }


    companion object {
        private const val TAG = "ViewHolderBaseBenefitList"
    }
}
