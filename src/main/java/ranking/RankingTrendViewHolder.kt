/*
 * Binds a ranking section whose horizontal hashtag list is set up once at construction, when the
 * display width is also measured. Each bind stops early when applyEmptyState reports true for the
 * review. Otherwise it sets the title, publishes it to TrackingLabels, loads the category list
 * into the adapter and scrolls to the selected tag.
 */
package ranking

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.TrackingLabels
import app.binding.RankingBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionInParent
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.RankingReview
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain
import ranking.category.BestCatAdapter

class RankingTrendViewHolder(private val binding2: RankingBinding, viewModel: PanViewModel2, private val koreanMenuNm: String) : SectionViewHolder(binding2) {
    private val adapter = BestCatAdapter(viewModel, koreanMenuNm)
    private var screenWidth = 0
    init {
        with(binding2) {
            hashtagRv.adapter = adapter
            // Added once here, because calling addItemDecoration on each bind would stack another
            // decoration every time.
            hashtagRv.addItemDecoration(HorizontalDecoration(5.dpToPxTruncated(), 15.dpToPxTruncated(), 15.dpToPxTruncated()))
            hashtagRv.layoutManager = LinearLayoutManager(hashtagRv.context, LinearLayoutManager.HORIZONTAL, false)
            hashtagRv.attachSwipeGuardListener()

            val displayMetrics = DisplayMetrics()
            val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Width of the whole default display, read once at construction and not refreshed on
            // later binds.
            screenWidth = displayMetrics.widthPixels
        }
    }
    fun bind(rankingTrendMain: RankingTrendMain, reviewItem: RankingReview, title: String) {
        if (applyEmptyState(reviewItem)) return
        with(binding2) {
            titleText.text = title
            // Shared label overwritten on every bind, so it holds the title of the most recently
            // bound section.
            TrackingLabels.reviewLabel = title
            // Items are loaded before the scroll so the selected position exists in the adapter.
            adapter.setItems(rankingTrendMain.prdasCatList)

            val selectedPosition = rankingTrendMain.getSelectedReviewTagPosition()
            // selectedReviewTagPosition must index prdasCatList. Otherwise this throws.
            val bestCatItem = rankingTrendMain.prdasCatList[selectedPosition]
            hashtagRv.scrollToPositionInParent(selectedPosition, screenWidth, bestCatItem.itemWidth)
        }

    }

}
