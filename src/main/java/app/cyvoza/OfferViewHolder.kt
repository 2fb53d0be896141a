/*
 * Binds one offer row: texts, colours and visibility come from a CyvoZaList item. The download
 * button either submits the offer through the shared callback or, for signed-out users, asks for
 * the login page. bind2 applies the enabled or greyed style first and the download state second,
 * so the download state decides the button's final visibility. Empty texts are hidden, and each
 * click acts on the item and position of the latest bind.
 */
package app.cyvoza

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ProductDetailBinding2
import app.bundle.dpToPxTruncated
import app.bundle.setSingleClickListener
import app.link.UrlEvent
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.CyvoZaList
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.StringUtils
import org.greenrobot.eventbus.EventBus
import productview.CyvoZaCallback

class OfferViewHolder(parent: ViewGroup, private val eventPageVm: CyvoZaCallback) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(ResourceIds2.itemCyvoZa, parent, false)) {
    private val binding: ProductDetailBinding2 = ProductDetailBinding2.bind(itemView)
    // indices passed to getOfferVal for the title, explanation and season texts
    private var offerIndex = 0
    private val valueIndexA = 1
    private val valueIndexB = 2

    /**
     * Greys out a row that cannot be downloaded and restores dark text on white for one that can;
     * the button visibility set here is only a default that updateDownloadState replaces.
     */
    private fun applySelectionStyle(selected: Boolean) {
        binding.divider.isSelected = selected
        val GRAY   = "#bbbbbb".toColorInt()
        val BLACK  = "#000000".toColorInt()
        val DARKGRAY  = "#333333".toColorInt()
        val LIGHTGRAY   = "#f9f9f9".toColorInt()
        val WHITE   = "#ffffff".toColorInt()
        if (selected) {
            binding.footer.setBackgroundColor(WHITE)
            binding.hintText.setTextColor(BLACK)
            binding.eventTitle.setTextColor(BLACK)
            binding.eventExplanation.setTextColor(DARKGRAY)
            binding.eventSeason.setTextColor(BLACK)
            binding.actionText.setTextColor(BLACK)
            binding.cyvoZaInformation.setTextColor(BLACK)
            binding.downloadBtn.visibility = View.VISIBLE
        } else {
            binding.footer.setBackgroundColor(LIGHTGRAY)
            binding.hintText.setTextColor(GRAY)
            binding.eventTitle.setTextColor(GRAY)
            binding.eventExplanation.setTextColor(GRAY)
            binding.eventSeason.setTextColor(GRAY)
            binding.actionText.setTextColor(GRAY)
            binding.cyvoZaInformation.setTextColor(GRAY)
            binding.downloadBtn.visibility = View.INVISIBLE
        }
    }

    /**
     * Example: a downloadable offer that was already given shows the completion mark and hides the
     * button; a non-downloadable offer hides both.
     */
    private fun updateDownloadState(offerGiven: Boolean, downloadable: Boolean) {
        if (downloadable) {
            binding.downloadBtn.visibility = if (!offerGiven) View.VISIBLE else View.GONE
            binding.downloadComplete.visibility = if (offerGiven) View.VISIBLE else View.GONE
        } else {
            binding.downloadBtn.visibility = View.GONE
            binding.downloadComplete.visibility = View.GONE
        }
    }

    fun bind2(data: CyvoZaList, position: Int, brandName: String?) {
        // Only an exact "N" disables the row; any other value, empty included, counts as
        // downloadable.
        val enable = !(data.ofrDownPsbYn == "N")
        applySelectionStyle(enable)
        updateDownloadState(data.offerGivenYn, enable)
        val context = itemView.context
        // For type "09" the title is the brand name, or empty when that is null, which hides the
        // title; other types read value 0.
        val numberInt = if(data.ofrTpCd=="09") (brandName ?:"") else data.getOfferVal(offerIndex,context)
        val explanationText = data.getOfferVal(valueIndexA, context)
        val seasonText = data.getOfferVal(valueIndexB, context)
        val price = data.price
        val hint = data.explain
        val priceStr = SpannableString(price)
        // The span covers just the first character, e.g. "$10" renders its "$" at 16dp; a "$"
        // found later in the string still sizes character 0.
        if (price.contains("$")) priceStr.setSpan(AbsoluteSizeSpan(dpToPxTruncated(16)), 0, 1, 0)
        binding.hintText.text = priceStr
        binding.actionText.text = hint
        binding.eventTitle.text = numberInt
        binding.eventExplanation.text = explanationText
        binding.eventSeason.text = seasonText
        binding.cyvoZaInformation.text = StringUtils.htmlToSpannedDefault(data.ofrDesc)
        // 값이 없으면 GONE 처리
        binding.eventTitle.isVisible = !numberInt.isNullOrEmpty()
        binding.eventExplanation.isVisible = !explanationText.isNullOrEmpty()
        binding.eventSeason.isVisible = !seasonText.isNullOrEmpty()
        binding.cyvoZaInformation.isVisible = data.ofrDesc.isNotEmpty()
        // Single-item list handed to onCyvoZaSubmit together with the offer's download data.
        val offerList = arrayListOf(data)

        // Registered anew on each bind so a recycled holder submits the row it now shows.
        setSingleClickListener(binding.downloadBtn) {
            // Login state is read when the button is clicked, not when the row is bound.
            if (LotteApplication.getInstance().isLoggedInFlag) {
                eventPageVm.onCyvoZaSubmit(data.offerDownloadData, offerList)
                // Labels use a 1-based position, so row 0 is tagged "_1"; types other than "11"
                // and "03" send no analytics event.
                when(data.ofrTpCd){
                    "11" -> AnalyticsTracker.tagEventWithLabels(AnalyticsEvent2.SLIDE_POPUP_MONEY, label = "제휴머니_${(position +1)}", subLabel = numberInt)
                    "03" -> AnalyticsTracker.tagEventWithLabels(AnalyticsEvent2.SLIDE_POPUP_PLUS_BENEFIT, label = "플러스혜택_${(position +1)}", subLabel = numberInt)
                }
            } else {
                // Signed-out users get a login URL posted as a UrlEvent on the default EventBus,
                // leaving the navigation to its subscribers.
                val url: String =
                        DefineUrl.getBaseUrl(
                                itemView.context,
                                false,
                                true
                        ) +
                                "/member/login"
                EventBus.getDefault().post(UrlEvent(url))
            }

        }
    }
}
