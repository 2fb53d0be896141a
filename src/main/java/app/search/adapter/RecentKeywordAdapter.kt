/*
 * Shows the user's recent search keywords as a list, each row holding the keyword text and a
 * delete area. Rows come from an AsyncListDiffer that submitRecentList fills. Tapping a row logs
 * an analytics event and pushes the keyword, with the row's first layout, to the view model's
 * emptySubject. Tapping delete removes the keyword through the view model and then either
 * resubmits the shortened list or, once none remain, signals clearAllSubject. After layout, the
 * delete button's left margin is set according to whether the keyword text got ellipsized.
 */
package app.search.adapter

import app.analytics2.AnalyticsEvent2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageCaptionBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxRounded
import app.bundle.setMargins
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.search.before.data.model.RecentKeywordList
import search.suggest.SearchSuggestViewModel
import analytics2.AnalyticsTracker
import app.link.SearchInfo

class RecentKeywordAdapter(
    private val viewModel: SearchSuggestViewModel
) : RecyclerView.Adapter<RecentKeywordAdapter.RecentKeywordViewHolder>() {

    /**
     * Holds the displayed list; getItemCount and onBindViewHolder both read currentList, so every
     * change must go through submitList for row counts and diffs to stay consistent.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    /**
     * 68% of the screen width in pixels, computed once at construction; a 1080 px wide screen
     * gives 734.4, and missing display metrics give 0.
     */
    private val maxTextWidth: Double

    init {
        val screenWidth = LotteApplication.getInstance().resources?.displayMetrics?.widthPixels ?: 0
        maxTextWidth = screenWidth * 0.68
    }

    inner class RecentKeywordViewHolder(private val binding: ImageCaptionBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RecentKeywordList, position: Int) {
            // Truncates before subtracting 71 dp, e.g. 734.4 becomes 734, and at density 3 minus
            // 213 px leaves a 521 px cap on the keyword text.
            binding.text.maxWidth = maxTextWidth.toInt() - dpToPxRounded(71)
            binding.text.text = item.keyWord

            // 텍스트 뷰와 삭제 버튼 위치 조정
            adjustDeleteButton(binding.text, binding.image)

            // Only the delete area removes the keyword; the tap on the rest of the row is handled
            // separately below.
            binding.secondLinearLayout.setSingleClickListener {
                removeItem(item)
            }

            itemView.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    event = AnalyticsEvent2.SEARCH_PRE_RECENT,
                    action = "",
                    label = item.keyWord
                )
                viewModel.emptySubject.onNext(SearchInfo(item.keyWord, binding.firstLinearLayout))
            }

            (itemView as ViewGroup).applyHoverEffect()
        }
    }


    private fun adjustDeleteButton(textView: TextView, deleteBtn: ImageView) {
        // Deferred with post because the TextView's layout and ellipsis data exist only after it
        // is measured; if layout is still null then, the margins are left as they were.
        textView.post {
            // 말줄임 여부 감지
            val layout = textView.layout
            if (layout != null) {
                val lines = textView.lineCount
                // Only the last line is checked, since with a width cap that is where the ellipsis
                // shows; a count above zero means the keyword was truncated.
                val ellipsisCount = layout.getEllipsisCount(lines - 1)

                // 말줄임 시 삭제 버튼 마진 조정
                val margin = if (ellipsisCount > 0) {
                    0
                } else {
                    dpToPxRounded(8)
                }

                // 삭제 버튼 마진 적용
                val deleteBtnLayoutParams = deleteBtn.layoutParams as? ViewGroup.MarginLayoutParams
                // Keeps the existing right margin and zeroes the top and bottom; the left margin
                // is 0 when truncated and 8 dp otherwise.
                deleteBtn.setMargins(
                    margin,
                    0,
                    deleteBtnLayoutParams?.rightMargin ?: 0,
                    0
                )
            }
        }
    }

    /**
     * Tells the view model first, then edits a copy of currentList, because the differ's list must
     * not be mutated in place.
     */
    fun removeItem(item: RecentKeywordList) {
        viewModel.removeRecentKeyword(item)

        val updatedList = differ.currentList.toMutableList().apply {
            remove(item)
        }

        // When the last keyword is deleted, the list is not resubmitted; the clear-all signal is
        // emitted instead.
        if (updatedList.size == 0) {
            viewModel.clearAllSubject.onNext(true)
        } else {
            differ.submitList(updatedList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentKeywordViewHolder {
        val binding = ImageCaptionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecentKeywordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecentKeywordViewHolder, position: Int) {
        holder.bind(differ.currentList[position], position)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun submitRecentList(item: MutableList<RecentKeywordList>) {
        // Copies the caller's list so that later changes the caller makes to it do not reach the
        // list the differ holds.
        differ.submitList(item.toMutableList())
    }


    companion object {
        /**
         * Items match when they are equal by equals; their contents match when either keyWord or
         * no is the same.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecentKeywordList>() {
            override fun areItemsTheSame(
                oldItem: RecentKeywordList,
                newItem: RecentKeywordList
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: RecentKeywordList,
                newItem: RecentKeywordList
            ): Boolean {
                return oldItem.keyWord == newItem.keyWord || oldItem.no == newItem.no
            }

        }
    }
}
