/*
 * Feeds the offer sheet's list: setData stores the model and refreshes, onCreateViewHolder picks a
 * coupon or notice holder by view type, and bindItem routes each row to its holder. The list
 * always ends with one notice footer, so with 3 offers there are 4 rows and row 3 is the footer.
 */
package cyvoza.view

import android.view.ViewGroup
import productview.CyvoZaCallback
import com.renlavel.lottedutyfree.common.data.dto.cyvoza.EventOffDownModel
import app.binding.ViewholderOfferCouponItemBinding
import app.binding.ViewholderOfferNoticeBinding
import app.common.base.SectionViewHolder
import app.common.base.ViewBindingBase

class CyvoZaAdapter(private val viewModel: CyvoZaCallback) : ViewBindingBase() {

    private var dataViewType = 0
    private val footerViewType = 1
    private var evtDispNo: String? = null
    private var offerData: EventOffDownModel? = null
    private var evtMainDispTpCd: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {

        return if (viewType == footerViewType) {
            NoticeViewHolder(inflateBinding(parent, ViewholderOfferNoticeBinding::inflate))
        } else {
            // The holder receives evtMainDispTpCd as it stands when the holder is created, not
            // when it is bound.
            CouponViewHolder(inflateBinding(parent, ViewholderOfferCouponItemBinding::inflate), viewModel, evtMainDispTpCd)
        }
    }

    override fun bindItem(holder: SectionViewHolder, position: Int) {
        if (holder is NoticeViewHolder) {
            val eventDispNo = evtDispNo
            // True only when data is set and its note text is neither null nor empty.
            val hasNotice = offerData?.run { !evtNoteCont.isNullOrEmpty() } ?: false
            holder.bindNotice(eventDispNo, hasNotice, offerData?.evtNoteCont)
        } else if (holder is CouponViewHolder) {
            // Rows before the footer index the offer list directly; nothing is bound while
            // offerData is null.
            offerData?.let {
                holder.bind(it.eventMainOfferList[position], position, brndNm = it.brandInfo?.brndNm)
            }
        }
    }

    fun setData(data: EventOffDownModel, evtDispNo: String, evtMainDispTpCd: String) {
        this.evtDispNo = evtDispNo
        offerData = data
        this.evtMainDispTpCd = evtMainDispTpCd
        notifyDataSetChanged()
    }

    // The last row is the notice footer, so it is always counted.
    override fun getItemCount(): Int = (offerData?.eventMainOfferList?.size ?: 0) + 1

    override fun getItemViewType(position: Int) = when {
        itemCount - 1 == position -> footerViewType
        else -> dataViewType
    }
}
