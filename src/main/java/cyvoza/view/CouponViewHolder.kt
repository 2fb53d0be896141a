/*
 * Renders one offer row of the sheet's list: bind fills the texts from a CyvoZaList item, greys
 * out rows whose offer can't be downloaded, and wires the download button. Styling runs first and
 * download-button visibility second, so the second call decides the button's final state. A click
 * hands the item to the CyvoZaCallback when the user is logged in, logging analytics for two offer
 * type codes, or posts a login URL on the EventBus otherwise.
 */
package cyvoza.view

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import productview.CyvoZaCallback
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaList
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.StringUtils
import app.binding.ViewholderOfferCouponItemBinding
import app.common.base.SectionViewHolder
import app.link.UrlEvent
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import org.greenrobot.eventbus.EventBus
import app.analytics2.AnalyticsEvent2 as AnalyticsEvent
import analytics2.AnalyticsTracker

class CouponViewHolder(
    private val binding: ViewholderOfferCouponItemBinding,
    private val viewModel: CyvoZaCallback,
    private val evtMainDispTpCd: String
) : SectionViewHolder(binding) {
    private var offerValIndex = 0
    private val firstOfferValIndex = 1
    private val secondOfferValIndex = 2
    /**
     * Read once from the freshly inflated layout, before any bind changes it, so recycled holders
     * can restore the original top margin after a first-row bind set it to zero.
     */
    private val defaultBodyTopMargin =
        (binding.bodyLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin

    /**
     * True gives the white background with dark text. False gives the light background with grey
     * text. isInvisible hides the button but keeps its space, unlike the GONE state used in
     * updateDownloadButtons.
     */
    private fun setSelectedStyle(isSelected: Boolean) {
        binding.run {
            dividerView.isSelected = isSelected
            val grey = Color.parseColor("#bbbbbb")
            val black = Color.parseColor("#000000")
            val darkGrey = Color.parseColor("#333333")
            val lightGrey = Color.parseColor("#f9f9f9")
            val white = Color.parseColor("#ffffff")
            if (isSelected) {
                innerLayout.setBackgroundColor(white)
                valueText.setTextColor(black)
                eventTitle.setTextColor(black)
                eventExplanation.setTextColor(darkGrey)
                eventSeason.setTextColor(black)
                labelText.setTextColor(black)
                cyvoZaInformation.setTextColor(black)
                downloadBtn.isVisible = true
            } else {
                innerLayout.setBackgroundColor(lightGrey)
                valueText.setTextColor(grey)
                eventTitle.setTextColor(grey)
                eventExplanation.setTextColor(grey)
                eventSeason.setTextColor(grey)
                labelText.setTextColor(grey)
                cyvoZaInformation.setTextColor(grey)
                downloadBtn.isInvisible = true
            }
        }
    }

    /**
     * For a downloadable offer exactly one of the two views shows: the button before the offer is
     * given, the completion mark after. Otherwise both are removed from layout.
     */
    private fun updateDownloadButtons(isOfferGiven: Boolean, isDownloadable: Boolean) {
        if (isDownloadable) {
            binding.run {
                downloadBtn.isVisible = isOfferGiven.not()
                downloadComplete.isVisible = isOfferGiven
            }
        } else {
            with(binding) {
                downloadBtn.isVisible = false
                downloadComplete.isVisible = false
            }
        }
    }

    fun bind(data: CyvoZaList, position: Int, brndNm: String?) {

        // Any value other than "N", null included, counts as downloadable.
        val isDownloadable = data.ofrDownPsbYn != "N"
        setSelectedStyle(isDownloadable)
        // Must follow setSelectedStyle, which also sets downloadBtn visibility; this call
        // overrides it.
        updateDownloadButtons(data.offerGivenYn, isDownloadable)

        // Both branches are needed because holders are recycled: the first row drops its top
        // margin, and every other row gets the layout's default back.
        if (position == 0) {
            binding.bodyLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMargin, 0, rightMargin, bottomMargin)
            }
        } else {
            binding.bodyLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(leftMargin, defaultBodyTopMargin, rightMargin, bottomMargin)
            }
        }

        val context = itemView.context
        // For offer type code "09" the title is the brand name, or empty when none is passed;
        // otherwise it is offer value 0.
        var statusTxt = if (data.ofrTpCd == "09") brndNm ?: "" else data.getOfferVal(offerValIndex, context)
        val subtitle = data.getOfferVal(firstOfferValIndex, context)
        var priceTxt = data.getOfferVal(secondOfferValIndex, context)
        var valTxt = data.price
        var labelTxt = data.explain
        var ofrDesc = data.ofrDesc

        // Shrink a leading currency sign in the price text.
        val spannable = SpannableString(valTxt)
        if (valTxt.contains("\$")) {
            // The span covers only index 0 to 1, so just the first character gets a fixed 16dp
            // size converted to whole pixels.
            spannable.setSpan(AbsoluteSizeSpan(dpToPxTruncated(16)), 0, 1, 0)
        }


        with(binding) {
            valueText.text = spannable
            labelText.text = labelTxt
            eventTitle.text = statusTxt
            eventExplanation.text = subtitle
            eventSeason.text = priceTxt
            cyvoZaInformation.text = StringUtils.htmlToSpannedDefault(ofrDesc)

            // Each optional text is hidden when it is null or empty, so a row shrinks to the
            // fields it has.
            eventTitle.isVisible = statusTxt?.isNotEmpty() ?: false
            eventExplanation.isVisible = !subtitle.isNullOrEmpty()
            eventSeason.isVisible = !priceTxt.isNullOrEmpty()
            cyvoZaInformation.isVisible = ofrDesc.isNotEmpty()

        }

        // Wraps the single item in a list, the same form the sheet's download-all call passes.
        val offerList = arrayListOf(data)
        // The click uses position and statusTxt as captured at this bind. Analytics labels are
        // 1-based, so row 0 logs suffix 1.
        binding.downloadBtn.setSingleClickListener {
            if (LotteApplication.getInstance().isLoggedInFlag()) {
                viewModel.onCyvoZaSubmit(data.offerDownloadData, offerList)
                if (data.ofrTpCd == "11") {
                    AnalyticsTracker.logEvent(AnalyticsEvent.SLIDE_POPUP_MONEY, additionalLabel = "제휴머니_${position + 1}", buttonName = statusTxt)
                } else if(data.ofrTpCd == "03"){
                    AnalyticsTracker.logEvent(AnalyticsEvent.SLIDE_POPUP_PLUS_BENEFIT, additionalLabel = "플러스혜택_${position + 1}", buttonName = statusTxt)
                }
            } else {
                EventBus.getDefault().post(UrlEvent(DefineUrl.getBaseUrl(itemView.context, false, true) + "/member/login"))
            }
        }
    }
}
