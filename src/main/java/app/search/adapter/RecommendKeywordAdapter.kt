/*
 * Displays popular search keywords in rows, where each row is one group of up to ten items bound
 * into ten fixed label views. addItems appends a group and redraws every row. Each item shows its
 * search word and a "new" or "hot" label chosen from its fluctuation value. A tap on an item logs
 * an analytics event and sends the item's replacement word, with its view, to the view model's
 * emptySubject.
 */
package app.search.adapter

import app.analytics2.AnalyticsEvent2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecommendItemBinding
import app.binding.RecommendListBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.res.ColorRes
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.search.before.data.RecommSrchwItem
import search.suggest.SearchSuggestViewModel
import analytics2.AnalyticsTracker
import app.link.SearchInfo

class RecommendKeywordAdapter(
    private val viewModel: SearchSuggestViewModel
) : RecyclerView.Adapter<RecommendKeywordAdapter.RecommendViewHolder>() {

    /**
     * Each element is one whole row's group, so the adapter position indexes groups, not single
     * keywords.
     */
    private var items = mutableListOf<List<RecommSrchwItem>>()
    /**
     * Sentinel fluctuation value that marks a newly ranked keyword, checked before the positive
     * case.
     */
    private val NEW_MARK = -9999

    /**
     * Worked cases: -9999 shows "new", 3 shows "hot", and 0 or -2 hides the label. Every branch
     * sets visibility explicitly because the label views are reused when rows rebind.
     */
    private fun setRankLabel(textView: TextView, fluctuation: Int) {
        when {
            fluctuation == NEW_MARK -> {
                textView.text = "new"
                textView.isVisible = true
                textView.setTextColor(textView.context.resources.getColor(ColorRes.newLabelText))
            }
            fluctuation > 0 -> {
                textView.text = "hot"
                textView.isVisible = true
                textView.setTextColor(textView.context.resources.getColor(ColorRes.hotLabelText))
            }
            else -> {
                textView.isVisible = false
            }
        }
    }

    inner class RecommendViewHolder(private val binding: RecommendListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Fixed slots; the item's index within its group picks the slot, so a group longer than
         * ten entries has no view to bind into.
         */
        private val labelViews = listOf(
            binding.item1, binding.item2, binding.item3, binding.item4, binding.item5,
            binding.item6, binding.item7, binding.item8, binding.item9, binding.item10
        )

        /**
         * RecommendItemBinding.bind wraps an existing slot view from the row layout rather than
         * inflating a new one.
         */
        fun bindRecommend(item: RecommSrchwItem, view: RecommendItemBinding) {
            Logger.debug("변동순위 : ${item.fluctuation}")
            setRankLabel(view.newText, item.fluctuation)
            view.searchWord.text = item.searchWord

            view.popListContainer.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    event = AnalyticsEvent2.SEARCH_PRE_POPULARITY,
                    action = "",
                    label = item.searchWordReplace
                )

                // Sends searchWordReplace, not the displayed searchWord, as the query.
                viewModel.emptySubject.onNext(
                    SearchInfo(
                        item.searchWordReplace,
                        view.searchWord
                    )
                )
            }

            view.popListContainer.applyHoverEffect()
        }

        /**
         * Binds entries in order into slots one to ten; slots past the group's size are not
         * touched and keep whatever they last showed.
         */
        fun bind(item: List<RecommSrchwItem>) {
            Logger.debug("실시간 인기 검색어 > adapter ${item.size}")
            item.forEachIndexed { index, recommSrchwItem ->
                bindRecommend(recommSrchwItem, RecommendItemBinding.bind(labelViews[index]))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        Logger.debug("실시간 인기 검색어 onCreateViewHolder called")
        val binding = RecommendListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        Logger.debug("실시간 인기 검색어 onBindViewHolder Called")
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        Logger.debug("실시간 인기 검색어 getItemCount ${items.size}")
        return items.size
    }

    /**
     * Appends the list as a new row rather than replacing existing rows; notifyDataSetChanged then
     * rebinds every row.
     */
    fun addItems(itemList: List<RecommSrchwItem>) {
        items.add(itemList)
        Logger.debug("실시간 인기 검색어 setData ${items.size} :: ${items[0]}")
        notifyDataSetChanged()
    }
}
