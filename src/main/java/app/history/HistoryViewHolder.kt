/*
 * Binds a history header row: a count line built from a resource template, plus two tap areas, one
 * toggling search mode on the view model and one calling resetSearch. The enabled and selected
 * states are read from historyVm.searching, which the toggle writes back before asking the model
 * to reload.
 */
package app.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.binding.InfoPanelBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.history.model.HistoryViewModel
import app.res.ResourceIds2
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.StringUtils

class HistoryViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(ResourceIds2.historyHeader, parent, false)
) {
    private val binding = InfoPanelBinding.bind(itemView)

    fun bind(historyVm: HistoryViewModel, searchEmpty: Int) {
        val text = itemView.resources.getString(ResourceIds3.historyCount)
        // The count is number-formatted, substituted into the template, then parsed as HTML so
        // markup in the resource renders.
        val formattedText = TextFormatUtils.formatTemplate(text, TextFormatUtils.formatInteger(searchEmpty))
        binding.rightText.text = StringUtils.htmlToSpannedDefault(formattedText)

        with(binding) {
            rightText.apply {
                leftText.isSelected = historyVm.searching
                // With a count of 0, titleText is disabled and leftText stays enabled only while
                // searching.
                leftText.isEnabled = historyVm.searching || searchEmpty != 0
                titleText.isEnabled = searchEmpty != 0
            }
        }

        binding.bottomLayout.apply {
            setSingleClickListener {
                // Flips the listener view's selection and mirrors it into searching before
                // reloading; only a switch to selected is logged.
                it.isSelected = !it.isSelected
                historyVm.searching = it.isSelected
                historyVm.loadRecentViews(historyVm.searching)

                if(it.isSelected) {
                    AnalyticsTracker.logTagEventWithLabels(
                        event = AnalyticsEvent2.HISTORY_MORE_BTN
                    )
                }
            }
            applyHoverEffect()
        }

        binding.topLayout.apply {
            setSingleClickListener {
                historyVm.resetSearch()
                AnalyticsTracker.logTagEventWithLabels(
                    event = AnalyticsEvent2.HISTORY_ALL_DELETE
                )
            }

            applyHoverEffect()
        }
    }
}
