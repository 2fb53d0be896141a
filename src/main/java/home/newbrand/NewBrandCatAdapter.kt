/*
 * Lists category hashtags and reports taps to the owner through onItemSelected, passing the tapped
 * position and the tag layout's width. The owner sets the list with setItems and marks one entry
 * with selectPosition. Both redraw every row, and each row reads the item's selector flag when
 * bound.
 */
package home.newbrand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.bundle.setSingleClickListener
import app.binding.ViewholderHomeNewBrandHashtagBinding
import app.common.base.ViewBindingBase
import com.renlavel.lottedutyfree.main.home.data.NewBrandCatItem
import app.function.TriFunction

class NewBrandCatAdapter(
    private val onItemSelected: (Pair<Int, Int>) -> Unit
) : ViewBindingBase() {
    /**
     * Passed to inflateBinding in onCreateViewHolder.
     */
    object BindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, ViewholderHomeNewBrandHashtagBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ViewholderHomeNewBrandHashtagBinding {
            return ViewholderHomeNewBrandHashtagBinding.inflate(inflater, parent, attachToParent)
        }

    }

    private var items: List<NewBrandCatItem> = listOf()

    fun selectPosition(position: Int) {
        // Sets selector true only on the item at position and false on all others; a position
        // outside the list leaves none selected.
        items.forEachIndexed { index, item -> item.selector = index == position }
        notifyDataSetChanged()
    }

    fun setItems(data: List<NewBrandCatItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NewBrandCatViewHolder(
            inflateBinding(
                parent,
                BindingInflater
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NewBrandCatViewHolder).bindItem(position)
    }

    override fun getItemCount(): Int = items.size
    /**
     * Throws IndexOutOfBoundsException when position is outside the current list.
     */
    fun getItemWidthAt(position: Int): Int = items[position].itemWidth
    private fun NewBrandCatViewHolder.bindItem(position: Int) {
        bind(items[position])
        itemView.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.MC_HOME_NEW_BRAND, label = items[position].catNm.orEmpty())
            // The width is read at tap time, after layout, so it is the row's drawn width; the
            // position is the one captured when the row was bound.
            onItemSelected(position to binding.hashtagLayout.width)
        }
    }
}
