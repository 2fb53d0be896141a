/*
 * Binds one event entry to a card. Image, title, subtitle, date and download text come from the
 * item, two download badges are toggled from its flags, and a banner tap goes either to the view
 * model or to the item itself. PaymentEventAdapter creates these holders and calls bind for each
 * position.
 */
package app.home.display

import androidx.core.view.isVisible
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.databinding.ViewholderPaymentEventListBinding
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class EventItemViewHolder(
    binding: ViewholderPaymentEventListBinding,
    private val viewModel: LnbViewModel
) : SectionViewHolder(binding) {

    private val binding = binding

    fun bind(item: EventDataItem) {
        binding.imageView.loadCropAltSized(item.getPersonImgUrl(), width = 230, height = 200)
        binding.titleText.text = item.dispTit
        binding.subtitleText.text = item.dispSubTit
        binding.dateText.text = item.getDate(itemView.context)
        binding.downloadText.text = item.downloadText(itemView.context)

        // The complete badge and the flag group never show together. With an empty connection
        // code, neither appears.
        binding.bannerDownloadComplete.isVisible = item.getOfferDownChk()
        binding.bannerDownFlagGroup.isVisible = !item.getOfferDownChk() && item.evtConnSctCd.isNotEmpty()

        binding.bannerContainer.setSingleClickListener {
            // Code "02" reaches the view model only when it is a PanViewModel2. With any other
            // view model, that tap does nothing.
            if (item.evtConnSctCd == "02") {
                if (viewModel is PanViewModel2) {
                    viewModel.onEventItemClick(item)
                }
            } else {
                item.onClickItem(
                    itemView.context,
                    item.evtMainConrTpCd
                )
            }
        }
    }
}
