/*
 * Drives a row of review keyword chips, each with its own selector flag. select(position) marks
 * only that index as selected and redraws the row. A tap updates the same flags, records the
 * tapped chip's width on every item, logs analytics and passes the position and width to the
 * callback. The tap path does not redraw the row itself.
 */
package home.keyword

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ViewholderHashtagItemF2f4f5Binding
import app.bundle.setSingleClickListener
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.home.data.KeywordCategoryData

class KeywordCategoryAdapter(private val callback: (Pair<Int, Int>) -> Unit) : ViewBindingBase() {
    private var keywords = ArrayList<KeywordCategoryData>()
    fun select(position: Int) {
        keywords.forEachIndexed { index, data ->
            data.selector = index == position
        }
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getKeyword(position: Int): String {
        return keywords[position].keyWord
    }

    fun getKeywords() = keywords
    override fun getItemCount() = keywords.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as KeywordCategoryViewHolder
        holder.bind(keywords[position])
        holder.itemView.setSingleClickListener {
            // The position is 0-based, so tapping the third chip logs the label ending in 3.
            AnalyticsTracker.logTagEventWithLabels(
                AnalyticsEvent2.MC_HOME_REVIEW_KEYWORD,
                null,
                "리뷰키워드_키워드_클릭${position + 1}",
                keywords[position].keyWord)
            // Every item gets the same width: that of the tapped chip's root layout at click time.
            keywords.forEachIndexed { index, data ->
                data.selector = index == position
                data.itemWidth = holder.binding.rootLayout.width
            }
            // Tapping the third chip when it is 180 px wide sends (2, 180).
            callback(position to holder.binding.rootLayout.width)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordCategoryViewHolder {
        val binding = inflateBinding(parent, ViewholderHashtagItemF2f4f5Binding::inflate)
        return KeywordCategoryViewHolder(binding)
    }

    /**
     * Keeps the caller's list itself, so the selector and itemWidth changes made here show up in
     * that list too.
     */
    fun setKeywords(data: ArrayList<KeywordCategoryData>) {
        keywords = data
        notifyDataSetChanged()
    }
}
