/*
 * Binds one review card to a PrdasRankingList: the masked login id, the review body converted from
 * HTML, and the score on a rating bar. The card is 78% of the parent's width.
 */
package ranking.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingNotifyBinding
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.main.ranking.data.PrdasRankingList

class PrdasRankingViewHolder private constructor(
    private val binding: RatingNotifyBinding
) : RecyclerView.ViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(
        RatingNotifyBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(ResourceIds2.rating_notify, parent, false)
        ).apply {
            // Uses the parent's measured width at creation time. A 1000px parent gives a 780px
            // card; an unmeasured parent gives 0.
            root.layoutParams = ViewGroup.LayoutParams(
                (parent.measuredWidth * 0.78).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    )

    fun bind(item: PrdasRankingList) {
        binding.captionText.text = item.mskLoginId
        binding.notifyText.text = StringUtils.htmlToSpannedDefault(item.prdasCont)
        // The scroll view's touch handling and gradient depend on the line count, which is only
        // known after layout; a null layout counts as 0 lines.
        binding.notifyText.setOnLayoutListener {
            val visibleLine = it?.lineCount ?: 0
            binding.scrollView.setTouchListener(visibleLine)
            binding.scrollView.attachScrollGradient()
        }
        // A score that does not parse skips this assignment, so the bar stays at 0.
        binding.ratingBar.rating = 0f
        item.prdasScrCd.toFloatOrNull()?.let {
            binding.ratingBar.rating = it
        }
    }

}
