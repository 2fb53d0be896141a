/*
 * Binds one event row in the search result list. bindEvent fills the title and subtitle, then
 * bindEventDetails fills the date, image and category, and bindEvent last sets the top padding
 * from the row's position. The event connection code (evtConnSctCd) decides two things: which of
 * the download and more buttons shows, and where a tap on the row goes. That is either the shared
 * SearchResultViewModel or the item's own click handling.
 */
package app.search.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadFitXyFillSized
import app.bundle.setRoundedClip
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.search.before.data.EventItem
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

class EventHolder(
    private val binding: EventBinding,
    private val searchResultNewVm: SearchResultViewModel,
) : RecyclerView.ViewHolder(binding.root) {

    fun getViewModel() = searchResultNewVm

    /**
     * A hidden button is GONE, not INVISIBLE, so it frees its layout space. Both buttons are set
     * on every call, so a recycled row never keeps the last item's buttons.
     */
    private fun setButtonVisibility(isDownloadVisible: Boolean, isMoreVisible: Boolean) {
        binding.downloadBtn.visibility = if (isDownloadVisible) View.VISIBLE else View.GONE
        binding.moreBtn.visibility = if (isMoreVisible) View.VISIBLE else View.GONE
    }

    /**
     * Code "02" shows only the download button. Any other value, null included, shows only the
     * more button.
     */
    private fun setButtonsByConnCode(connectionCode: String?) {
        when (connectionCode) {
            "02" -> {
                setButtonVisibility(true, false)
            }
            else -> {
                setButtonVisibility(false, true)
            }
        }
    }

    private fun bindEventTexts(item: EventItem) {
        binding.eventTitleText.text = item.getRecommendEvtTitle()
        binding.eventSubtitleText.text = item.dispSubTit
        bindEventDetails(item)
    }

    private fun bindEventDetails(item: EventItem) {
        binding.eventDateText.text = item.getDate(itemView.context)
        binding.eventSearchListImg.clipToOutline = true
        binding.eventSearchListImg.loadFitXyFillSized(item.getImgUrl(), 90, 90)
        binding.eventSearchListImg.setRoundedClip(itemView.context)

        binding.eventCategoryText.text = item.evtMainDispSctCdNm

        // INVISIBLE keeps the category text's space, so rows with and without a category keep the
        // same layout.
        if (item.isNotEmptyEvtSctCdNm()) {
            binding.eventCategoryText.visibility = View.VISIBLE
        } else {
            binding.eventCategoryText.visibility = View.INVISIBLE
        }
        setButtonsByConnCode(item.evtConnSctCd)

        // The listener is replaced on each bind, so it captures the item now shown. For "02",
        // compared here without case, the tap goes to the view model; otherwise the item handles
        // it with the row's context.
        binding.eventSearchContainer.setSingleClickListener {
            if ("02".equals(item.evtConnSctCd, ignoreCase = true)) {
                getViewModel().notifyEventItem(item)
            } else {
                item.onClickItem(itemView.context)
            }
        }
        binding.eventSearchContainer.applyHoverEffect()
    }

    fun bindEvent(data: EventItem, isFirst: Boolean) {
        bindEventTexts(data)

        // Both branches set the top padding and keep the other three sides. A recycled holder
        // therefore never keeps the first row's 20dp; other rows get 25dp.
        if (isFirst)
            binding.contentContainer.setPadding(
                binding.contentContainer.paddingLeft,
                dpToPxTruncated(20),
                binding.contentContainer.paddingRight,
                binding.contentContainer.paddingBottom
            )
        else
            binding.contentContainer.setPadding(
                binding.contentContainer.paddingLeft,
                dpToPxTruncated(25),
                binding.contentContainer.paddingRight,
                binding.contentContainer.paddingBottom
            )
    }

}
