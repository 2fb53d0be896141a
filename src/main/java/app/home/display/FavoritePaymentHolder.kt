/*
 * Hosts a horizontal list of payment events under a subtitle and an optional payment icon. The
 * constructor wires the inner RecyclerView once, giving it spacing, a layout manager and a
 * PaymentEventAdapter. Each bindPayment call then either collapses the whole row or refills that
 * adapter and updates the header views.
 */
package app.home.display

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerPanelBinding
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.common.base.SectionViewHolder
import app.lnb.LnbViewModel
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.personal.data.PsnFavoritePaymentInfo

class FavoritePaymentHolder(binding: RecyclerPanelBinding, viewMdoel: LnbViewModel) :
    SectionViewHolder(binding) {

    private val binding = binding
    private val viewModel = viewMdoel
    private val adapter = PaymentEventAdapter(viewMdoel)

    init {
        val decoration = HorizontalDecoration(dpToPxTruncated(20))
        binding.recyclerView.addItemDecoration(decoration)

        val recycler = binding.recyclerView
        recycler.layoutManager = decoration.createLayoutManager(itemView.context, 0.63)
        // Stable ids are switched on before the adapter is attached, because RecyclerView rejects
        // this change once the adapter has registered observers.
        adapter.setHasStableIds(true)
        binding.recyclerView.adapter = adapter

        binding.recyclerView.attachSwipeGuardListener()
    }

    fun bindPayment(
        position: Int,
        item: List<EventDataItem>,
        titleText: String,
        payment: PsnFavoritePaymentInfo
    ) {
        // An empty list hides the row and gives it 0 by 0 layout params, so it takes no space in
        // the parent list. The inner adapter and header keep their previous contents.
        if (item.isEmpty()) {
            itemView.visibility = View.GONE
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        } else {
            itemView.visibility = View.VISIBLE
            itemView.layoutParams =
                RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
                )
            adapter.updateItems(item)
            // The caller's position is used here as the scroll target inside the inner list.
            binding.recyclerView.smoothScrollToPosition(position)
            binding.subtitleText.text = AppUtils.htmlToSpannedDefault(titleText)

            if (payment.prfrPayKndCd.isNotEmpty()) {
                binding.contentGroup.visibility = View.VISIBLE
            } else {
                binding.contentGroup.visibility = View.GONE
            }
            // The icon needs both a payment kind code and an image resource other than -1. If
            // either is missing, the icon is hidden.
            if (payment.prfrPayKndCd.isNotEmpty()) {
                if (payment.getPayImg() != -1) {
                    binding.iconImage.visibility = View.VISIBLE
                    binding.iconImage.setImageResource(payment.getPayImg())
                } else {
                    binding.iconImage.visibility = View.GONE
                }
            } else {
                binding.iconImage.visibility = View.GONE
            }
        }
    }
}
