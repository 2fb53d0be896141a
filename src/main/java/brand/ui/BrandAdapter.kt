/*
 * Shows a list of FilterItemBrand entries through BrandItemViewHolder and turns a tap on a row's
 * text container into a brand selection toggle. On a tap it wraps the brand in a FilterEventItem,
 * then adds or removes it on the FilterViewModel and repeats the same change on the view model's
 * filter handler. setBrands replaces the whole list and redraws every row.
 */
package brand.ui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.common.base.BindAdapter
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.databinding.ViewholderSaleLoungeBrandTitleBrandLogoItemBinding

class BrandAdapter(
    private val viewModel: FilterViewModel,
) : BindAdapter<BrandItemViewHolder>() {
    /**
     * Starts empty, so the item count is zero until setBrands supplies a list.
     */
    private var brands: List<FilterItemBrand> = ArrayList()


    override fun getItemCount(): Int = brands.size

    override fun onBindViewHolder(
        holder: BrandItemViewHolder,
        position: Int,
    ) {
        // A position past the end of the list leaves the row unbound and without a click listener.
        val brand = brands.getOrNull(position) ?: return
        holder.bind(brand)
        // The non-null assertion throws if the inflated row layout has no txtContainer.
        val txtContainer =
            holder.itemView.findViewById<ConstraintLayout>(app.feature.filters.R.id.txtContainer)!!
        txtContainer.setSingleClickListener {
            // Marked before the branch, so it is set whether the tap adds or removes the brand.
            brand.isBrandSearch = true
            val item =
                FilterEventItem(
                    brandItem = brand,
                    tagTitle = brand.brndNm ?: "",
                    type = FilterEventItem.brandKey,
                )

            // The toggle follows the brand's current flag; removal and addition pass the same item.
            if (brand.isSelected) {
                // The view model is updated before the filter handler, in both branches.
                viewModel.removeBrandSelection(item)
                applySelection(item, false)
            } else {
                viewModel.addBrandSelection(item)
                applySelection(item, true)
            }
        }
        txtContainer.applyHoverEffect()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BrandItemViewHolder {
        val binding = inflateBinding(parent, ViewholderSaleLoungeBrandTitleBrandLogoItemBinding::inflate)
        return BrandItemViewHolder(binding)
    }

    fun setBrands(brands: List<FilterItemBrand>?) {
        // A null list keeps the current rows and skips the redraw, while an empty list clears
        // them.
        if (brands == null) return
        this.brands = brands
        notifyDataSetChanged()
    }

    private fun applySelection(
        itemResponse: FilterEventItem?,
        isSelected: Boolean,
    ) {
        // A null item changes nothing; both callers in this class pass a non-null item.
        itemResponse?.let {
            if (isSelected) {
                viewModel.filterHandler().select(itemResponse)
            } else {
                viewModel.filterHandler().deselect(itemResponse)
            }
        }
    }
}
