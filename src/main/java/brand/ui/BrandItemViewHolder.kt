/*
 * Binds one brand row: the footer divider's selected state follows the item's isSelected flag, and
 * the logo loads from imageUrl.
 */
package brand.ui

import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.databinding.ViewholderSaleLoungeBrandTitleBrandLogoItemBinding
import app.bundle.loadFitXyFill
import app.common.base.SectionViewHolder

class BrandItemViewHolder(
    private val binding: ViewholderSaleLoungeBrandTitleBrandLogoItemBinding,
) : SectionViewHolder(binding) {
    fun bind(item: FilterItemBrand) {
        binding.apply {
            // Read only at bind time, so a changed flag shows only after the row is bound again.
            footerDivider.setSelected(item.isSelected)
            logo.loadFitXyFill(item.imageUrl)
        }
    }
}
