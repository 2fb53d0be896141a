/*
 * Shows one survey question row: the question, its first answer and that answer's rate, with
 * separators set by how many sorted answers the item has. The companion create inflates the row
 * layout, and the init block looks up the three text views once, so each bind only sets text and
 * separator visibility.
 */
package productreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.productdetail.detailcommon.review.data.dto.response.SurvAnsInfoList

class SurveyItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    private val questionView: TextView
    private val answerView: TextView
    private val rateView: TextView
    private fun hideSeparators() {
        itemView.findViewById<View>(ResourceIds.surveyUpperSeparator).visibility = View.GONE
        hideLowerSeparator()
    }

    private fun hideLowerSeparator() {
        itemView.findViewById<View>(ResourceIds.surveyLowerSeparator).visibility = View.GONE
    }

    private fun bindSortAnswers(sortAnsList: List<*>?) {
        // A null or empty list returns early, leaving the separators as the recycled row last had
        // them.
        if (sortAnsList == null || sortAnsList.size <= 0) {
            return
        }
        updateSeparators(sortAnsList)
    }

    private fun bindSurvey(survAnsInfoList: SurvAnsInfoList) {
        questionView.text = survAnsInfoList.dispSurvItemNm
        answerView.text = survAnsInfoList.firstAnswer
        rateView.text = survAnsInfoList.firstRate
        bindSortAnswers(survAnsInfoList.sortAnsList)
    }

    /**
     * Size 1 hides both separators, size 2 shows only the upper one, and any other size shows
     * both. Every branch sets both separators, so a recycled row never keeps stale visibility.
     */
    private fun updateSeparators(sortAnsList: List<*>) {
        val size = sortAnsList.size
        if (size != 1) {
            itemView.findViewById<View>(ResourceIds.surveyUpperSeparator).visibility = View.VISIBLE
            itemView.findViewById<View>(ResourceIds.surveyLowerSeparator).visibility = View.VISIBLE
            if (size == 2) {
                hideLowerSeparator()
            }
        } else {
            hideSeparators()
        }
    }

    /**
     * Binds the given item on every call, including payload updates, so a recycled row shows the
     * current item's text.
     */
    fun bind(survAnsInfoList: SurvAnsInfoList, payloads: List<*>) {
        bindSurvey(survAnsInfoList)
    }

    companion object {
        fun create(parent: ViewGroup): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                ResourceIds2.itemSurveyAnswer,
                parent,
                false
            )
            return SurveyItemViewHolder(itemView)
        }
    }

    /**
     * Runs after the property declarations, assigning the three views once before any bind call
     * reads them.
     */
    init {
        questionView = itemView.findViewById(ResourceIds.surveyItemName)
        answerView = itemView.findViewById(ResourceIds.surveyFirstAnswer)
        rateView = itemView.findViewById(ResourceIds.surveyFirstRate)
    }
}
