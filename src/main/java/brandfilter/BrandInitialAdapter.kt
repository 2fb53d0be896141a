/*
 * Displays brand initials in a RecyclerView and tracks which one is selected. Lists pass through
 * an AsyncListDiffer, which computes changes off the main thread before updating rows. submitData
 * replaces the whole list. changeInitial instead rebuilds copies with the matching item marked
 * selected, asks scrollCallback to scroll to it and submits the new list. Each row shows the
 * initial, mirrors isSelected in its text view and hands its item to itemClickCallback on click.
 */
package brandfilter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.binding.FrameTextBinding
import benefit.brand.BrandFilterHolder
import com.renlavel.lottedutyfree.common.filter.FilterBrandInitial
import com.renlavel.lottedutyfree.common.util.Logger

class BrandInitialAdapter(
    private val scrollCallback: BrandFilterHolder.PositionListener,
    private val itemClickCallback: ((FilterBrandInitial) -> Unit)
) : ViewBindingBase() {

    /**
     * A copy of the last item matched by changeInitial, used only to skip repeated calls; it
     * starts as a default instance, and submitData does not reset it.
     */
    private var selectedInitial: FilterBrandInitial = FilterBrandInitial()


    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<FilterBrandInitial>() {
            // Rows are matched by their initial text, so two entries with equal initial count as
            // the same row.
            override fun areItemsTheSame(
                oldItem: FilterBrandInitial,
                newItem: FilterBrandInitial
            ): Boolean = oldItem.initial == newItem.initial

            // Only isSelected is compared, so a change to any other field of a matched row does
            // not rebind it.
            override fun areContentsTheSame(
                oldItem: FilterBrandInitial,
                newItem: FilterBrandInitial
            ): Boolean = oldItem.isSelected == newItem.isSelected
        }

        private const val TAG = "CommonFilterBrandInitialAdapter"
    }

    private val differ = AsyncListDiffer(this, diffCallback)

    // The differ may still be unset while the base adapter is being constructed.
    override fun getItemCount(): Int = differ?.currentList?.size ?: 0

    // Marks the item matching the given initial and language as selected and scrolls to it.
    fun changeInitial(initial: String, isEng: Boolean) {
        Logger.debug(TAG, "+++++ changeInitial initial : ${initial}, isEng : ${isEng}")

        // Compared against the stored selection's initial and language; when both are equal, the
        // rebuild, scroll and resubmit are skipped.
        if (initial == selectedInitial.initial && isEng == selectedInitial.isEng) return

        // Every item is copied, so the list the differ already holds is never mutated and the diff
        // can see the selection change. For example, with [A selected, B] and changeInitial("B",
        // false), the result is [A unselected, B selected], with a scroll requested to index 1. If
        // nothing matches, every item ends up unselected and the stored selection keeps its old
        // value. If several items match, each is selected, a scroll is requested for each, and the
        // last match is stored.
        val items = differ.currentList.mapIndexed { index, filterBrandInitial ->
            if (
                filterBrandInitial.originalInitial == initial
                && filterBrandInitial.isEng == isEng
            ) {
                selectedInitial = filterBrandInitial.copy().also {
                    it.isSelected = true
                }

                scrollCallback.onPositionRequested(index)
                Logger.debug(TAG, "222 selectedInitial : ${selectedInitial.initial}")
                selectedInitial
            }
            else {
                Logger.debug(TAG, "111 filterBrandInitial.originalInitial : ${filterBrandInitial.originalInitial}, " +
                        "initial : $initial, filterBrandInitial.isEng : ${filterBrandInitial.isEng}, isEng : $isEng")


                filterBrandInitial.copy().also {
                    it.isSelected = false
                }
            }
        }

        // Reads the list before submitList, so this logs the previous selection; the local shadows
        // the field.
        val selectedInitial = differ.currentList.firstOrNull { it.isSelected }
        Logger.debug(TAG, "select initial : ${selectedInitial?.initial}")

        // The diff runs in the background and the rows update only afterwards, so the scroll
        // request above can arrive before the new selection is drawn.
        differ.submitList(items)
    }


    fun getItemClickCallback(): (FilterBrandInitial) -> Unit = itemClickCallback

    override fun bindItem(holder: SectionViewHolder, position: Int) {
        when (holder) {
            is BrandViewHolder -> holder.bind(differ.currentList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = inflateBinding(parent, FrameTextBinding::inflate)
        return BrandViewHolder(binding)
    }

    fun submitData(data: List<FilterBrandInitial>) = differ.submitList(data)

    inner class BrandViewHolder(private val binding: FrameTextBinding) : SectionViewHolder(binding) {

        fun bind(item: FilterBrandInitial) {
            binding.titleText.text = item.initial
            binding.titleText.isSelected = item.isSelected
            // The lambda captures the item bound at this moment, so a click reports the data the
            // row was last bound with.
            itemView.setSingleClickListener { getItemClickCallback().invoke(item) }
        }
    }
}
