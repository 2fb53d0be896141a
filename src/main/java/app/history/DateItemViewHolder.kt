/*
 * Inflates a history date-header row and, on each bind, writes the string returned by the item's
 * getDate() into its single text view; the holder keeps no other state.
 */
package app.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextOnlyBinding
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.category.history.data.RcntViewDtlInfoItem

class DateItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(ResourceIds2.historyDateItem, parent, false)
    ) {
    
    private val binding = TextOnlyBinding.bind(itemView)

    fun bind(historyData: RcntViewDtlInfoItem) {
        binding.textView.text = historyData.getDate()
    }
}
