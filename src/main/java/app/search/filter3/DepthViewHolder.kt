/*
 * Binds one selectable filter row from either a Depth or a CategoryItem. Both binders set the
 * label, send clicks to the callback with the row's position, and map the item's flags onto the
 * selected states of the frame, text and image.
 */
package app.search.filter3

import android.view.View
import app.bundle.setSingleClickListener
import app.binding.ImageFrameBinding
import app.category.CategoryItem
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.search.result.filter.data.Depth

class DepthViewHolder(
    private val binding: ImageFrameBinding

) : SectionViewHolder(binding) {


    /**
     * A null or empty name clears every selected state and hides the image. Otherwise only the
     * text follows isSelected, while the frame stays unselected and the image stays hidden.
     */
    fun bindDepth(item:Depth, itemCallback: (position: Int) -> Unit) {
        // adapterPosition is read when the click fires, not at bind time, so the callback gets the
        // row's position after any later moves.
        itemView.setSingleClickListener { itemCallback(adapterPosition) }
        binding.text.text = item.dispName

        with(binding) {
            if ( item.name.isNullOrEmpty() ) {

                frame.isSelected = false
                text.isSelected = false
                image.visibility = View.GONE

            } else {

                frame.isSelected = false

                image.visibility = View.GONE
                text.isSelected = item.isSelected
            }
        }
    }


    /**
     * A null or empty name gives the same reset as bindDepth. A named item instead shows the
     * image, the frame and image follow isOpen, and the text follows isSelected.
     */
    fun bindItem(item: CategoryItem, itemCallback: (position: Int) -> Unit) {
        itemView.setSingleClickListener { itemCallback(adapterPosition) }
        binding.text.text = item.title

        with(binding) {
            if ( item.name.isNullOrEmpty() ) {

                frame.isSelected = false
                text.isSelected = false
                image.visibility = View.GONE

            } else {

                frame.isSelected = item.isOpen

                image.visibility = View.VISIBLE
                image.isSelected = item.isOpen

                text.isSelected = item.isSelected
            }
        }
    }
}
