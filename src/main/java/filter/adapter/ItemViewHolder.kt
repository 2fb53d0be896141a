/*
 * Binds one selected filter item to a row, choosing its label, and turns a click on the row into
 * removing that filter. On click, the item clears its own selection, is dropped from the view
 * model's query options, and the view model is told of the deselection. After 300 ms a corner
 * event is posted through the view model, and its value depends on whether any selections remain.
 */
package filter.adapter

import android.os.Handler
import android.os.Looper
import com.renlavel.lottedutyfree.databinding.ViewholderFilterDeleteItemBinding
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import res.R
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.common.define.CornerType
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel

class ItemViewHolder(private val binding: ViewholderFilterDeleteItemBinding,
                     private val viewModel: FilterViewModel):SectionViewHolder(binding){
    fun bindData(data: FilterEventItem){
        // A sold-out item takes its label from the common code "01" in group "SO_EXCL_CD" when
        // that entry exists, and falls back to tagTitle otherwise.
        if(data.type== FilterEventItem.soldOutKey){
            SearchFilterTabs.getCommonCodeInfos("SO_EXCL_CD")?.find {
                it.comCd=="01"
            }.apply {
                binding.infoHtml.text = this?.comCdTrns?:(data.tagTitle)
            }
        }else{
            binding.infoHtml.text = data.tagTitle
        }
        // The brand-all and affiliate-all markers override any label set above with a fixed string
        // resource.
        if(data.type==FilterEventItem.brandCategoryKey && data.brandCateItem?.dispShopNo== "brndAllYn" ){
            binding.infoHtml.text = itemView.getContext().getString(R.string.filter_brand_all)
        }else if(data.type == FilterEventItem.alienceKey && data.filterOptionData?.key=="afcrAllYn" ){
            binding.infoHtml.text = itemView.getContext().getString(R.string.filter_affiliate_all)
        }
        itemView.setSingleClickListener{
            data.clearSelection()
            viewModel.filterQueryOptions.removeSelectedItem(data)
            viewModel.onUnselectedItemClick(data)
           // The count is read after the removal, so it reflects only the remaining selections.
           // With none left, the sticky corner is posted instead of the filter-list corner.
           if ((viewModel.filterQueryOptions.selectedItems.size) > 0) {
                Handler(Looper.getMainLooper()).postDelayed({
                    postFilterListEvent(this)
                }, 300)
            } else {
                Handler(Looper.getMainLooper()).postDelayed({
                    postStickyEvent(this)
                }, 300)

            }
        }
    }

    private fun postFilterListEvent(holder: ItemViewHolder){
        (holder.viewModel as PanViewModel).getCornerEvent()
            .value = CornerType.EVENT_BENEFIT_CORNER_SEARCH_FILTER_LIST.ordinal
    }

    private fun postStickyEvent(holder : ItemViewHolder){
        (holder.viewModel as PanViewModel).getCornerEvent()
            .value = CornerType.STICKY.ordinal
    }
}
