/*
 * Binds one benefit event list into a nested list. A coupon container adapter is created once and
 * attached at construction, and each bind forwards the item, on/off flag and tab name to it.
 */
package benefit.ui

import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList
import app.binding.ListBinding
import app.common.base.SectionViewHolder
import app.lnb.LnbViewModel

class BenefitListViewHolder(
    private val binding: ListBinding,
    private val viewModel: LnbViewModel,
    private val koreanMenuNm: String,
) : SectionViewHolder(binding) {

    private val adapter = BenefitCouponContainerAdapter(viewModel, koreanMenuNm)

    init {
        binding.list.adapter = adapter
    }

    fun bind(
        item: BenefitEventList?,
        onOff: String,
        selectedTabNm: String,
    ) {
        // A null item leaves the adapter showing whatever it last received.
        item?.let { i ->
            adapter.setData(i, onOff, selectedTabNm)
        }
    }
}
