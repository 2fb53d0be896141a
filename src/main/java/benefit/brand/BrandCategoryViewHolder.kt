/*
 * Renders one brand-category chip in a filter list and reports taps to the filter callback.
 * Binding copies the item's selected flag onto the container and title. A tap marks an unselected
 * item selected, saves the hosting list's scroll state into the view model, then sends a
 * brand-category FilterEventItem to the callback.
 */
package benefit.brand

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.benefit.data.BrndCateItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel
import app.binding.TitleContainerBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import res.R
import filter.adapter.TabFilterAdapter

class BrandCategoryViewHolder(
    private val parentView: ViewGroup,
    private val viewModel: FilterViewModel,
    private val callBack: TabFilterAdapter.FilterCallback
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parentView.context)
        .inflate(R.layout.item_brand_category, parentView, false)
) {
    private val binding = TitleContainerBinding.bind(itemView)

    // Stores the parent list's scroll position in the PanViewModel before the click is handled
    private fun saveScrollState() {
        Logger.log("brandCategoryRecyclerviewState", "1111 브랜드 카테고리 스크롤 위치 저장")

        // These casts require the view model to be a PanViewModel and the parent to be a
        // RecyclerView, or a ClassCastException is thrown; the smart casts then allow the next
        // call.
        viewModel as PanViewModel

        parentView as RecyclerView

        // A missing layout manager stores null as the saved state.
        viewModel.setBrandCategoryRecyclerviewState(parentView.layoutManager?.onSaveInstanceState())
    }

    fun bindItem(data: BrndCateItem) {
        binding.container.isSelected = data.selected

        with(binding.title) {
            text = data.dispShopNm
            isSelected = data.selected
        }

        itemView.setSingleClickListener {

            // Taps only ever select: an already selected item stays selected, yet the callback
            // still fires.
            if (!data.selected) {
                data.selected = !data.selected
                binding.container.isSelected = data.selected
                binding.title.isSelected = data.selected

            }

            saveScrollState()
            callBack.onItemClicked(
                FilterEventItem(
                    originalItem = data,
                    tagTitle = data.dispShopNm ?: "",
                    position = bindingAdapterPosition,
                    type = FilterEventItem.brandCategoryKey,
                    brandCateItem = data
                )
            )
        }

        (itemView as ViewGroup).applyHoverEffect()
    }
}
