/*
 * Binds one benefit banner: its image, title and subtitle, plus a receive button whose label,
 * style and click depend on the item's download flags and display number. A button click checks
 * login first, then logs analytics and either calls panViewModel.receiveBenefit or opens the event
 * link. A tap anywhere else on the item logs analytics and opens the event link. All navigation
 * goes through the activity that ActivityLifecycleTracker reports as resumed, so nothing opens
 * when there is none.
 */
package app.benefit.viewholder

import android.content.Intent
import analytics2.AnalyticsTracker
import app.activitystack.ActivityLifecycleTracker
import app.analytics2.AnalyticsEvent2
import app.bundle.applyHoverEffect
import app.bundle.loadSizedOptional
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.link.LinkMover
import app.res.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.databinding.ViewholderBenefitBaseEtcItemBinding
import com.renlavel.lottedutyfree.main.benefit.data.EtcBnrEvtListItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.subweb.SubWebActivity

class EtcBannerViewHolder(
    private val binding: ViewholderBenefitBaseEtcItemBinding,
    private val panViewModel: PanViewModel2
) : SectionViewHolder(binding) {


    /**
     * Login state is read on each click, so a login after the holder was created is seen.
     */
    private val loggedIn get() = LotteApplication.getInstance().loginSession?.isLogin() ?: false
    /**
     * Opens SubWebActivity and passes the login URL in the "linkUrl" extra.
     */
    private fun openSubWebPage() {
        ActivityLifecycleTracker.getInstance().resumedActivity?.run {
            val linkUrl = DefineUrl.getLoginUrl(this)
            this.startActivity(
                Intent(
                this@run,
                SubWebActivity::class.java
            ).apply {
                this.putExtra("linkUrl", linkUrl)
            })
        }
    }

    /**
     * A non-empty tdsbnftEvtDispNo means the benefit can be received directly; otherwise the
     * button leads to the event link.
     */
    private fun hasDispNo(data: EtcBnrEvtListItem) = data.tdsbnftEvtDispNo.isNullOrEmpty().not()

    fun bind(data: EtcBnrEvtListItem) {
        binding.apply {
            ivBenefitItem.loadSizedOptional(data.getImgUrl())
            footerText.text = data.titNm
            valueText.text = data.subTitNm

            Logger.log(
                "ViewHolderBaseBenefitList",
                "기타 배너 titNm : ${data.titNm} " +
                        "ofrDownYn :${data.ofrDownYn} " +
                        "downloadRsltCd : ${data.downloadRsltCd}"
            )


            // This is the disabled state. If both flags match, the downloadRsltCd label is set
            // last and wins.
            if ("Y".equals(data.ofrDownYn, ignoreCase = true) || "03".equals(data.downloadRsltCd, ignoreCase = true)) {
                receiveNowContainer.isClickable = false
                if ("Y".equals(data.ofrDownYn, ignoreCase = true)) {
                    labelText.text = itemView.context.getString(R.string.n_chg_01)
                }
                if ("03".equals(data.downloadRsltCd, ignoreCase = true)) {
                    labelText.text = itemView.context.getString(R.string.i_cpne_01)
                }

                // Both branches set the background, text colour and clickability, so a recycled
                // holder keeps none of the previous item's styling.
                receiveNowContainer.background = itemView.context.getDrawable(R.drawable.bg_shape_disable)
                labelText.setTextColor(itemView.context.getColor(R.color.text_common_body_disabled))
            } else {
                // The label shows which action the click handler below will perform.
                if (hasDispNo(data).not()) {
                    labelText.text = itemView.context.getString(R.string.v_btn_09)
                } else {
                    labelText.text = itemView.context.getString(R.string.j_upby_07)
                }
                receiveNowContainer.background = itemView.context.getDrawable(R.drawable.bg_shape_primary)
                labelText.setTextColor(itemView.context.getColor(R.color.text_common_body_black))
                receiveNowContainer.isClickable = true
                receiveNowContainer.setSingleClickListener {
                    // A logged-out user is sent to the login page, and no analytics event is
                    // logged.
                    if (loggedIn.not()) {
                        openSubWebPage()
                        return@setSingleClickListener
                    }
                    AnalyticsTracker.logTagEventWithLabels(
                        AnalyticsEvent2.MC_BENEFIT_BANNER_BASIC,
                        "MO_${panViewModel.getScreenName()}_기본혜택",
                        "바로받기",
                        data.imgDesc,
                    )
                    // Passes the display number and the whole item to the view model.
                    if (hasDispNo(data)) {
                        panViewModel.receiveBenefit(data.tdsbnftEvtDispNo, data)
                    } else {
                        ActivityLifecycleTracker.getInstance().resumedActivity?.apply {
                            LinkMover.openEvent(this, data.evtDispNo, data.evtConnSctCd, data.cnctUrl, data.scrnOpenTpCd)
                        }
                    }
                }
            }
            // Tapping the item body logs the same event with a null label and opens the event link
            // in every download state.
            itemView.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_BENEFIT_BANNER_BASIC,
                    "MO_${panViewModel.getScreenName()}_기본혜택",
                    null,
                    data.imgDesc
                )
                ActivityLifecycleTracker.getInstance().resumedActivity?.apply {
                    LinkMover.openEvent(this, data.evtDispNo, data.evtConnSctCd, data.cnctUrl, data.scrnOpenTpCd)
                }
            }
        }

        // Hover effects are applied to both the button and the item container on every bind.
        binding.receiveNowContainer.applyHoverEffect()
        binding.commonContainer.applyHoverEffect()
    }

}
