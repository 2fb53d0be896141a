package brandfilter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.view.isGone
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import benefit.brand.BenefitBrandViewHolder.BrandListType
import com.renlavel.lottedutyfree.common.filter.FilterItemBrand
import com.renlavel.lottedutyfree.databinding.ViewholderFilterBrandItemBinding
import com.renlavel.lottedutyfree.databinding.ViewholderFilterBrandTitleBinding
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import filter.adapter.TabFilterAdapter.FilterCallback

/**
 * One flat list mixes title rows (isTitle) and brand rows, with view type 0 for titles and 1 for
 * brands.
 */
class BrandListAdapter(
    private val callBack: FilterCallback,
    private val type: BrandListType = BrandListType.TYPE_NORMAL,
    private val viewModel: FilterViewModel? = null
) : ViewBindingBase() {
    private var brands: List<FilterItemBrand> = mutableListOf()
    /**
     * Keeps the caller's list itself, so later changes to it show after the next notify.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setBrands(data: List<FilterItemBrand>) {
        this.brands = data
        // For PanViewModel2 the selection is restored from brndNoList in the filter params,
        // overwriting isSelected on the caller's items. Other view models keep isSelected as
        // passed.
        if (viewModel is PanViewModel2) {
            data.forEach { brand ->
                brand.isSelected = viewModel.getFilterParams().brndNoList.firstOrNull { it == brand.brndNo } != null
            }
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return if (viewType == 0) {
            val binding = inflateBinding<ViewholderFilterBrandTitleBinding>(parent, ViewholderFilterBrandTitleBinding::inflate)
            BrandTitleHolder(binding)
        } else {
            val binding = inflateBinding<ViewholderFilterBrandItemBinding>(parent, ViewholderFilterBrandItemBinding::inflate)
            BrandItemHolder(binding, callBack)
        }
    }


    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BrandTitleHolder -> {
                holder.bindTitle(brands[position], position)
            }

            is BrandItemHolder -> {
                holder.bindBrand(brands[position])
            }
        }
    }

    /**
     * Must match onCreateViewHolder: 0 builds a title holder, anything else a brand holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (brands[position].isTitle) {
            0
        } else {
            1
        }
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Returns the first title row whose initial matches. Returns 0 when none matches, which is
     * also the first row.
     */
    fun findTitlePosition(name: String, isEnglish: Boolean): Int {
        brands.forEachIndexed { index, filterItemBrand ->
            if (filterItemBrand.isTitle && filterItemBrand.getInitial(isEnglish) == name) {
                // If custom 99 item is found, need to check which language it is
                if (filterItemBrand.getInitial(isEnglish) == "99") {
                    if (filterItemBrand.isEng == isEnglish) return index
                } else {
                    return index
                }
            }
        }
        return 0
    }

    inner class BrandItemHolder(
        private val binding: ViewholderFilterBrandItemBinding,
        private val callBack: FilterCallback
    ) : SectionViewHolder(binding) {

        fun bindBrand(data: FilterItemBrand) {
            if (data.isEng) {
                // For English brands, only the benefit list shows baseBrndNm.
                if (type == BrandListType.TYPE_BENEFIT) {
                    binding.htmlText.text = data.baseBrndNm
                } else {
                    binding.htmlText.text = data.brndNm
                }
            } else {
                binding.htmlText.text = data.brndNm
            }
            if (data.isSelected) {
                binding.htmlText.setTypeface(null, Typeface.BOLD)
            } else {
                binding.htmlText.setTypeface(null, Typeface.NORMAL)
            }
            binding.htmlText.isSelected = data.isSelected
            // The model item is toggled before the callback so the callback sees the new state.
            // The row is then restyled directly without a notify.
            itemView.setSingleClickListener {
                data.isSelected = !data.isSelected
                val eventItem =
                    FilterEventItem(
                        brandItem = data,
                        originalItem = data,
                        tagTitle = binding.htmlText.text.toString(),
                        type = FilterEventItem.brandKey
                    )
                callBack.onItemClicked(eventItem)
                binding.htmlText.isSelected = data.isSelected
                if (data.isSelected) {
                    binding.htmlText.setTypeface(null, Typeface.BOLD)
                } else {
                    binding.htmlText.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }

    inner class BrandTitleHolder(
        private val binding: ViewholderFilterBrandTitleBinding
    ) : SectionViewHolder(binding) {

        fun bindTitle(data: FilterItemBrand, position: Int) {
            // A title with no name is hidden but still keeps its position in the list.
            binding.title.isGone = data.brndNm.isNullOrEmpty()
            binding.title.text = data.brndNm
        }
    }
}
