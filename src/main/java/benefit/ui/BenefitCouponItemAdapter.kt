/*
 * Shows one EventBenefitViewHolder row per EventDataItem. setData replaces the items together with
 * the type, tab name and gaTitle strings, then redraws every row. Each row is bound with its item,
 * those three strings and its position, and the holders get the view model and menu name given at
 * construction.
 */
package benefit.ui

import android.view.ViewGroup
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.lnb.LnbViewModel
import app.binding.EventBenefitItemBinding
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem

class BenefitCouponItemAdapter(
    private val viewModel: LnbViewModel,
    private val koreanMenuNm: String,
) : ViewBindingBase() {

    /**
     * Starts empty, so the count is zero before setData.
     */
    private var items: List<EventDataItem> = mutableListOf()
    private var type: String = ""
    private var gaTitle: String = ""
    private var selectedTabNm: String = ""

    fun setData(
        data: List<EventDataItem>,
        type: String,
        selectedTabNm: String,
        gaTitle: String,
    ) {
        items = data
        this.type = type
        this.selectedTabNm = selectedTabNm
        this.gaTitle = gaTitle
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = items.size

    override fun bindItem(holder: SectionViewHolder, pos: Int) {
        when (holder) {
            is EventBenefitViewHolder -> {
                val dispList = items[pos]
                // The position is passed on so the holder knows the index of the row it binds.
                holder.bindEventItem(dispList, type, selectedTabNm, gaTitle, pos)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = parent.inflateBinding(EventBenefitItemBinding::inflate)
        return EventBenefitViewHolder(binding, viewModel, koreanMenuNm)
    }
}
