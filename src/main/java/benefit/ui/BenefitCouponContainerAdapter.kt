/*
 * Shows one BenefitTitleViewHolder row per entry in the dispList of the BenefitEventList passed to
 * setData. Each row receives the whole event list together with its own corner id, the on/off flag
 * and the selected tab name. Until setData is called, the list is empty and no rows appear.
 */
package benefit.ui

import android.view.ViewGroup
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfoRsltListItem
import app.binding.ListGuidelinesBinding
import com.renlavel.lottedutyfree.main.benefit.data.BenefitEventList

class BenefitCouponContainerAdapter(
    private val viewModel: LnbViewModel,
    private val koreanMenuNm: String,

) : ViewBindingBase() {

    private var dispList: ArrayList<DispConrInfoRsltListItem> = arrayListOf()
    private var eventList: BenefitEventList? = null
    /**
     * Stays "ON" until setData supplies another value.
     */
    private var onOff: String = "ON"
    private var selectedTabNm: String = ""

    /**
     * The adapter keeps data.dispList by reference, so later changes to that list change
     * getItemCount without another setData call.
     */
    fun setData(data: BenefitEventList, onOff: String, selectedTabNm: String) {
        eventList = data
        dispList.clear()
        this.onOff = onOff
        this.selectedTabNm = selectedTabNm
        dispList = data.dispList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = dispList.size

    override fun bindItem(holder: SectionViewHolder, pos: Int) {
        when (holder) {
            is BenefitTitleViewHolder -> {
                val dispList = dispList[pos].dispConrInfo
                // A missing dispConrInfo or conrId is passed on as an empty string.
                holder.bind(eventList, dispList?.conrId ?: "", onOff, selectedTabNm)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = parent.inflateBinding(ListGuidelinesBinding::inflate)
        return BenefitTitleViewHolder(binding, viewModel, koreanMenuNm)
    }

}
