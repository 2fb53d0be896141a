/*
 * Lists the filter tabs as buttons and routes taps on them. submitFilterData takes the tab list,
 * relabels the sold-out tab from common codes and redraws. bindTab binds each TabViewHolder and
 * attaches a click listener. Tapping the sold-out tab toggles a sold-out filter directly in the
 * view model's query options. Tapping any other tab asks the view model, when it is a
 * PanViewModel2, to select that tab's filter type.
 */
package filter.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.databinding.ViewholderFilterButtonItemBinding
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.filter.FilterEventItem
import app.filter.FilterViewModel
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2
import app.search.filter.SearchFilterTabs
import com.renlavel.lottedutyfree.common.filter.FilterDataType
import com.renlavel.lottedutyfree.common.filter.FilterItemList
import com.renlavel.lottedutyfree.common.filter.TabFilterData
import app.function.TriFunction

class TabFilterAdapter2(  private val viewModel: FilterViewModel):ViewBindingBase() {
    /**
     * Replaced as a whole by submitFilterData. The tab objects are the ones inside the given
     * FilterItemList, so the relabelling below changes them in place.
     */
    private var tabs: List<TabFilterData> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    fun submitFilterData(data: FilterItemList) {
        tabs = data.tabList
        updateSoldOutTabText()
        notifyDataSetChanged()
    }

    private fun updateSoldOutTabText(){
        // Only the first SOLD_OUT tab is relabelled, and only when the common code "01" exists.
        // Otherwise the tab keeps its own text.
        tabs.find {
            it.type== FilterDataType.SOLD_OUT
        }?.apply {
            SearchFilterTabs.getCommonCodeInfos("SO_EXCL_CD")?.find {
                 it.comCd == "01"
            }?.let {
                this.tabText = it.comCdTrns
            }
        }
    }

    fun bindTab(viewHolder: SectionViewHolder, position: Int){
        (viewHolder as? TabViewHolder)?.let { holder ->
            holder.bind(tabs[position])
            holder.itemView.setSingleClickListener {
                val tabFilterData = tabs[position]
                if (tabFilterData.type== FilterDataType.SOLD_OUT) {
                          // A new item built from the tab text stands for the sold-out filter.
                          // Both the add and the remove calls receive this fresh object, not a
                          // stored one.
                          val filterItem = FilterEventItem(
                              tagTitle = tabFilterData.tabText,
                              type = FilterEventItem.soldOutKey
                          )
                    // hasSoldOutFilter chooses between deselecting and selecting. In both branches
                    // the view model is notified before the query options change.
                    if (viewModel.filterQueryOptions.hasSoldOutFilter){
                        viewModel.onUnselectedItemClick(filterItem)
                        viewModel.filterQueryOptions.removeSelectedItem(filterItem)
                    }else{
                        viewModel.onSelectedItemClick(filterItem)
                        viewModel.filterQueryOptions.addOrReplaceItem(filterItem)
                    }

                } else {
                    (viewModel as? PanViewModel2)?.selectFilterType(tabFilterData.type?:return@setSingleClickListener)
                }

            }
        }
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = inflateBinding(parent, ButtonItemInflater)
        return TabViewHolder(binding,viewModel)
    }

    override fun bindItem(holder: SectionViewHolder, position: Int) {
        bindTab(holder,position)
    }

    private object ButtonItemInflater : TriFunction<LayoutInflater, ViewGroup, Boolean, ViewholderFilterButtonItemBinding> {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): ViewholderFilterButtonItemBinding {
            return ViewholderFilterButtonItemBinding.inflate(inflater, parent, attachToParent)
        }
    }
}
