/*
 * Shows the recommended story section: a paged horizontal list, a page indicator and a more button
 * that opens the magazine page. bindItems collapses the row when the list is empty. Otherwise it
 * installs a fresh RecommStoryAdapter, enables snap paging, computes the page count for the
 * indicator, and sets the click handler and optional title.
 */
package app.home.display

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.HeaderListBinding
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.link.UrlEvent
import app.res.DrawableRes2
import com.renlavel.lottedutyfree.main.personal.data.PsnRecommendStoryInfo
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.views.PagerIndicatorSquareRv
import org.greenrobot.eventbus.EventBus

class RecommendStoryHolder(binding: HeaderListBinding) : SectionViewHolder(binding) {
    private val binding = binding

    /**
     * For zero or one page the indicator is hidden, but an indicator object is still built on the
     * same views each call.
     */
    private fun updateIndicator(count: Int) {
        binding.indicator.visibility =
            if (count <= 1) View.GONE else View.VISIBLE
        PagerIndicatorSquareRv(
            itemView.context,
            binding.indicator,
            binding.recyclerView,
            DrawableRes2.indicatorSquare,
            count,
        )
    }

    fun bindItems(listItem: ArrayList<PsnRecommendStoryInfo>, info: DispConrInfo?) {
        if (listItem.isEmpty()) {
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )

            binding.recyclerView.adapter = RecommStoryAdapter(listItem)
            // attachToRecyclerView throws when a fling listener is already set, so the snap helper
            // is attached only on the first bind.
            if (binding.recyclerView.onFlingListener == null)
                PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

            // Four items per page, rounded up
            var mod = listItem.size % 4
            // For 9 stories, 9 % 4 is 1, so count is 9 / 4 + 1 = 3. For 8 stories, count is 2.
            val count = if (mod == 0) {
                listItem.size / 4
            } else {
                listItem.size / 4 + 1
            }
            // The start position is a multiple of the list size; for example, 8 stories start at
            // 4000.
            binding.recyclerView.scrollToPosition(listItem.size * 500)

            updateIndicator(count)

            // Logs the analytics tag first, then posts the magazine URL as a UrlEvent on the
            // default EventBus.
            binding.recommMore.setSingleClickListener {
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MC_RECOMMEND_STORY_ALL
                )

                EventBus.getDefault().post(UrlEvent(DefineUrl.getMagazineUrl()))
            }


            // A null info, or a null or empty corner name, leaves moreText unchanged.
            if (info != null) {
                info.dispConrNm?.let {
                    if (it.isNotEmpty()) {
                        binding.moreText.text = info.dispConrNm
                    }
                }


            }
        }
    }
}
