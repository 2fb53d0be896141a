/*
 * Binds review and magazine entries into ReviewItemViewHolder cards. setItems first scans the new
 * list for the entry whose HTML content renders to the longest plain text, then swaps the list and
 * refreshes. Every card receives that same longest raw HTML alongside its own entry. A click opens
 * the magazine or product, logs an analytics event, and then reports the position through
 * onItemClick.
 */
package app.display.review

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bundle.setSingleClickListener
import app.common.base.ViewBindingBase
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.databinding.ViewholderHomeExhibitionReviewItemBinding

class ReviewAdapter(
    private val onItemClick: (Int) -> Unit
) : ViewBindingBase() {

    private var items: List<DispConrGrpInfoLstItem> = arrayListOf()

    /**
     * Rendered plain text of the longest content, used only for length comparison.
     */
    private var longestText: String = ""

    /**
     * HTML source of that same entry, passed unchanged to every bound card.
     */
    private var longestRawText: String = ""

    /**
     * Compares only within the given list, because longestText is cleared here before each
     * search.
     */
    private fun findLongestReview(list: List<DispConrGrpInfoLstItem>) {
        longestText = ""
        longestRawText = ""
        list.forEach {
            val content = it.getReviewContent(it.getReviewTypeIsMagazine())

            if (!content.isNullOrEmpty()) {
                val rawText = StringUtils.htmlToSpannedDefault(content).toString()

                // Because the test is strict, ties keep the earlier entry: with rendered lengths
                // 10, 12 and 12, the second entry wins. If every content is null or empty, both
                // fields stay empty.
                if (longestText.length < rawText.length) {
                    longestText = rawText
                    longestRawText = content
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewItemViewHolder {
        val binding: ViewholderHomeExhibitionReviewItemBinding =
            inflateBinding(parent, ViewholderHomeExhibitionReviewItemBinding::inflate)
        return ReviewItemViewHolder(binding)
    }

    fun bindItem(holder: ReviewItemViewHolder, position: Int) {
        // An out-of-range position yields null, so the holder is left without new data or a click
        // listener.
        items.getOrNull(position)?.let { model ->
            holder.bindReview(model, longestRawText)
            holder.itemView.setSingleClickListener {
                val isMagazine = model.getReviewTypeIsMagazine()

                if (isMagazine) {
                    model.clickMagazineNew(holder.itemView.context)
                } else {
                    model.clickProduct(holder.itemView.resources, true)
                }

                // The label is built from the 1-based position, so the item at position 0 is
                // reported as 1.
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_HOME_REVIEW,
                    null,
                    "리뷰_${TrackingLabels.formatTwoDigits(position + 1)}",
                    model.getReviewTitle(isMagazine)
                )
                onItemClick(position)
            }
        }
    }

    fun setItems(list: List<DispConrGrpInfoLstItem>) {
        // This must run before notifyDataSetChanged, so that rebinding cards already see the new
        // longest text.
        findLongestReview(list)

        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ReviewItemViewHolder.
        bindItem(holder as ReviewItemViewHolder, position)
    }
}
