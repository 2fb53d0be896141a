/*
 * Binds one ranking section made of a horizontal row of theme tags and a list of trend products
 * below it. The init block creates both adapters once, adds spacing and a horizontal layout
 * manager to the tag row, and records the display width. Each bindData call then pulls those
 * adapters back out of the bound lists, pushes new data into them and scrolls the tag row to the
 * selected tag. bindData stops early when there are no tags, so the views keep what the last bind
 * set.
 */
package main.ranking.trend

import ranking.trend.RecomTemaAdapter
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.RankingTrendMain
import com.renlavel.lottedutyfree.main.ranking.data.Trending
import app.binding.DualListBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.bundle.scrollToPositionInParent

class RankingRecommendTrendViewHolder(
    private val binding: DualListBinding,
    private val viewModel: PanViewModel2,
    private val koreanMenuNm: String
) : SectionViewHolder(binding) {

    /**
     * Assigned once in init from the display metrics, then used as parentWidth when scrolling the
     * tag row to the selected tag.
     */
    private val screenWidth: Int
    /**
     * The same dp value is used for two of the decoration's three arguments.
     */
    private val horizontalProductSpacingDp = 15

    init {
        // bindData later casts the lists' adapters back to RecomTemaAdapter and
        // ViewHolderRecommendedTrendAdapter, so the types set here must stay in step with those
        // casts.
        val primaryAdapter = RecomTemaAdapter(viewModel, koreanMenuNm)
        binding.primaryList.run {
            adapter = primaryAdapter
            addItemDecoration(
                HorizontalDecoration(
                    5.dpToPxTruncated(),
                    horizontalProductSpacingDp.dpToPxTruncated(),
                    horizontalProductSpacingDp.dpToPxTruncated()
                )
            )
            // A horizontal, non-reversed layout.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            attachSwipeGuardListener()
        }

        val secondaryAdapter =
            ViewHolderRecommendedTrendAdapter(viewModel, koreanMenuNm)
        binding.secondaryList.adapter = secondaryAdapter

        // Reads the width of the window's default display rather than the view's own width, so on
        // a 1080-pixel-wide screen screenWidth is 1080 whatever the section's size.
        val displayMetrics = DisplayMetrics()
        val windowManager = itemView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenWidth = displayMetrics.widthPixels
    }

    /**
     * Filler sections get 40 dp bottom margins on both the product list and the title, all others
     * get 60 dp; the existing layout param objects are changed in place.
     */
    private fun updateBottomMargins(isFiller: Boolean) {
        val recyclerParams = binding.secondaryList.layoutParams as ConstraintLayout.LayoutParams
        val titleParams = binding.title.layoutParams as ConstraintLayout.LayoutParams
        if (isFiller) {
            recyclerParams.bottomMargin = 40.dpToPxTruncated()
            titleParams.bottomMargin = 40.dpToPxTruncated()
        } else {
            recyclerParams.bottomMargin = 60.dpToPxTruncated()
            titleParams.bottomMargin = 60.dpToPxTruncated()
        }
    }

    fun bindData(
        listData: Trending,
        tagData: RankingTrendMain,
        title: String,
        mIsFiller: Boolean
    ) {
        // This guard also keeps the recomTemaCode[selectedPosition] lookup below from indexing an
        // empty list.
        if (tagData.recomTemaCode.isEmpty()) {
            return
        }

        updateBottomMargins(mIsFiller)

        binding.footer.text = title

        // The selected tag's own itemWidth is passed as the child width, so selectedPosition must
        // be a valid index into recomTemaCode.
        val primaryAdapter = binding.primaryList.adapter as RecomTemaAdapter
        primaryAdapter.setData(tagData, title)
        binding.primaryList.scrollToPositionInParent(
            position = tagData.selectedPosition,
            parentWidth = screenWidth,
            childWidth = tagData.recomTemaCode[tagData.selectedPosition].itemWidth
        )

        // A null or empty product list shows resultNone instead of the list, and setData is
        // skipped, so the adapter keeps its previous products while hidden.
        if (!listData.bestProductInfoList.isNullOrEmpty()) {
            binding.resultNone.visibility = View.GONE
            binding.secondaryList.visibility = View.VISIBLE
            val secondaryAdapter = binding.secondaryList.adapter as ViewHolderRecommendedTrendAdapter
            secondaryAdapter.setData(listData, title)
        } else {
            binding.resultNone.visibility = View.VISIBLE
            binding.secondaryList.visibility = View.GONE
        }
    }
}
