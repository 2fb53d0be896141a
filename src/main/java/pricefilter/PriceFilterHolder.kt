package pricefilter

import android.graphics.Typeface
import android.view.ViewGroup
import app.binding.ViewholderHashtagItemF2f4f5Binding
import app.bundle.setSingleClickListener
import app.common.base.BindAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.main.home.data.PrcCdList

/**
 * The price range tags (the first is "all"); the selected one is bold. A tap reports the tag's
 * position and width to onPriceSelected. gaLabel names the list for the analytics of its taps.
 */
class PriceFilterHolder(
    private val gaLabel: String,
    private val onPriceSelected: (Pair<Int, Int>) -> Unit
) : BindAdapter<PriceFilterHolder.TagHolder>() {

    private var items: List<PrcCdList> = emptyList()

    fun setItems(list: List<PrcCdList>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TagHolder(inflateBinding(parent, ViewholderHashtagItemF2f4f5Binding::inflate))

    override fun onBindViewHolder(holder: TagHolder, position: Int) {
        val item = items[position]
        holder.binding.rootLayout.isSelected = item.selector
        holder.binding.textView.text = item.comCdTrns
        holder.binding.textView.isSelected = item.selector
        holder.binding.textView.setTypeface(null, if (item.selector) Typeface.BOLD else Typeface.NORMAL)
        holder.itemView.setSingleClickListener {
            onPriceSelected(Pair(position, holder.binding.rootLayout.width))
            notifyDataSetChanged()
        }
    }

    class TagHolder(val binding: ViewholderHashtagItemF2f4f5Binding) : RecyclerView.ViewHolder(binding.root)
}
