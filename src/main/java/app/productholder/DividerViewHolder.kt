/*
 * Builds a fixed divider row for the product detail list: the factory inflates a container, sets
 * its content view to a height given in dp and fills it with a color resource, after which binding
 * does nothing.
 */
package app.productholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContainerBinding
import app.bundle.dpToPxTruncated
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager

/**
 * [ViewHolder][RecyclerView.ViewHolder] for divider items in product detail.
 */
class DividerViewHolder(
    private val binding: ContainerBinding
) : BindingAnimHolder(binding) {

    /**
     * Empty because height and color are fixed once in create, and the data manager is never read.
     */
    override fun bindData(
        dataManager: PrdDetailDataManager,
        payloads: MutableList<Any>
    ) {
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            heightDp: Int,
            colorRes: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val dividerBinding = ContainerBinding.inflate(
                inflater,
                parent,
                false
            )

            // The converted height is written into the existing layout params, which are then
            // assigned back so the view takes the new height.
            val lps = dividerBinding.contentLayout.layoutParams
            lps.height = heightDp.dpToPxTruncated()
            dividerBinding.contentLayout.layoutParams = lps

            val color = ContextCompat.getColor(
                parent.context,
                colorRes
            )
            dividerBinding.contentLayout.setBackgroundColor(color)

            return DividerViewHolder(dividerBinding)
        }
    }
}
