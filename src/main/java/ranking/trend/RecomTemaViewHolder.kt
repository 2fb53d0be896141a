/*
 * Renders one theme chip. The entry's selected flag sets the selected state of the container and
 * the label, and switches the label between bold and normal type. A single-click listener logs an
 * analytics event built from the menu name and dispConrNm, asks the view model to scroll using the
 * position and the chip width, and then selects the theme by its code.
 */
package ranking.trend

import android.graphics.Typeface
import android.view.ViewGroup
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.binding.ViewholderRankingRecommendTrendHashtagItemBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import com.renlavel.lottedutyfree.main.ranking.data.RecomTemaCode

class RecomTemaViewHolder(private val itemBinding: ViewholderRankingRecommendTrendHashtagItemBinding, koreanMenuNm: String) :
    SectionViewHolder(itemBinding) {

    private val menuName = koreanMenuNm

    fun bindTheme(viewModel: PanViewModel2, position: Int, data: RecomTemaCode, dispConrNm: String) {
        // The selected state comes only from the data, and the click does not change it in this
        // holder.
        itemBinding.content.isSelected = data.selected
        itemBinding.label.text = data.comCdTrns
        itemBinding.label.isSelected = data.selected
        itemBinding.label.setTypeface(null, if (data.selected) Typeface.BOLD else Typeface.NORMAL)

        // The listener is replaced on every bind, so it captures the current position and entry.
        // The content width is read when the click happens, after layout.
        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_RANKING_MAIN_RECOMMEND_THEME, "MO_${menuName}_메인_$dispConrNm", "${dispConrNm}_테마", data.comCdTrns)
            viewModel.scrollToTheme(position, itemBinding.content.width)
            viewModel.selectTheme(data.comCdTrns)
        }

        (itemView as ViewGroup).applyHoverEffect()
    }
}
