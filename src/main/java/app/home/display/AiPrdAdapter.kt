/*
 * Supplies a horizontal product pager in which each entry is a list of up to two RecommPrd.
 * Binding maps the adapter position back to a real entry with a modulo and hands it to
 * AiPrdViewHolder.bindProducts along with the real entry count, which the holder uses to build
 * click-tracking indices.
 */
package app.home.display

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AiPrdListBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.personal.data.RecommPrd

class AiPrdAdapter : ViewBindingBase() {

    private var items: List<List<RecommPrd?>> = ArrayList()

    fun setItems(item: List<List<RecommPrd?>>) {
        items = item
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiPrdViewHolder {
        val binding = inflateBinding(parent, AiPrdListBinding::inflate)
        return AiPrdViewHolder(binding)
    }

    // More than two pages loop endlessly
    override fun getItemCount() = if (items.size > 2) items.size * 1000 else items.size

    /**
     * Each position gets its own view type, so holders are only pooled and reused for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AiPrdViewHolder).bindItem(position)
    }

    private fun AiPrdViewHolder.bindItem(position: Int) {
        // The real index wraps with a modulo, e.g. three entries at position 1004 give 1004 % 3 =
        // 2. Zero entries report a count of 0, so this is never reached with a zero divisor.
        items.getOrNull(position % items.size)?.let {
            bindProducts(it, items.size)
        }
    }

}
