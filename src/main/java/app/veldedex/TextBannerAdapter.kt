/*
 * Adapts a fixed list of text items into CornerTextViewHolder rows, clearing every item's flag and
 * then setting at most one as selected before each row binds.
 */
package app.veldedex

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DividerTextBinding2
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem

class TextBannerAdapter(
    private val items: MutableList<DispConrContTxtInfoItem>,
    private val selectedPosition: Int
) : ViewBindingBase() {

    fun bindHolder(holder: CornerTextViewHolder, position: Int) {
        items.forEach {
            it.isSelected = false
        }
        // selectedPosition is reduced modulo 5, so 7 selects position 2; positions 5 and above
        // never match.
        if (position == selectedPosition % 5) {
            items[position].isSelected = true
        }
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CornerTextViewHolder {
        val binding = inflateBinding(parent, DividerTextBinding2::inflate)

        return CornerTextViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws if any other holder type reaches this adapter; onCreateViewHolder only
        // creates CornerTextViewHolder.
        val h = holder as CornerTextViewHolder
        bindHolder(h, position)
    }
}
