/*
 * Shows a horizontal carousel of promotion banners inside a section. The constructor wires
 * PromotionBannerAdapter, spacing and a horizontal LinearLayoutManager to the list. bind keeps
 * only usable banners, appends a see-more marker when the corner has a description, and hands the
 * list to the adapter. The ViewStateController methods forward to the first visible child holder
 * when it implements that interface, and otherwise return 0, false, null or nothing.
 */
package app.promotion

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bundle.attachSwipeGuardListener
import app.bundle.dpToPxTruncated
import app.binding.ListLayoutBinding2
import app.common.base.SectionViewHolder
import productview.ViewStateController
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.decoration.HorizontalDecoration
import com.renlavel.lottedutyfree.common.util.Logger

class BenefitChoiceBannerViewHolder(private val binding: ListLayoutBinding2) :
    SectionViewHolder(binding), ViewStateController {
    companion object {
        /**
         * These companion fields are shared by every instance. PromotionBannerAdapter raises
         * sharedPosition to the tallest event banner height it measures, and each bind overwrites
         * sharedDescription.
         */
        var sharedPosition: Int = 0
        var sharedDescription: String = ""
            private set
    }
    private val promotionBannerAdapter: PromotionBannerAdapter = PromotionBannerAdapter()

    init {
       binding.recyclerView.apply {
            adapter = promotionBannerAdapter
            val horizontalSpace = dpToPxTruncated(15)
            addItemDecoration(
                HorizontalDecoration(
                    horizontalSpace,
                    horizontalSpace,
                    horizontalSpace
                )
            )

            // initialPrefetchItemCount sets how many items are prepared when this list is
            // prefetched as a nested list.
            layoutManager = (LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)).apply {
                isItemPrefetchEnabled = true
                initialPrefetchItemCount = 4
            }
            attachSwipeGuardListener()
        }
    }

    private fun filterPromotionBanners(dispConrInfo: DispConrInfo): DispConrInfo {
        val bannerList = ArrayList<DispConrGrpInfoLstItem>()
        for (dispConrGrpInfoLstItem in dispConrInfo.dispConrGrpInfoLst) {
            if (dispConrGrpInfoLstItem.isUsablePromotionBanner) {
                bannerList.add(dispConrGrpInfoLstItem)
            }
        }
        // The input object is changed in place and returned. The caller's DispConrInfo and the
        // result are therefore the same instance, now holding a new list of usable banners only.
        dispConrInfo.dispConrGrpInfoLst = bannerList
        return dispConrInfo
    }

    fun bind(dispConrInfo: DispConrInfo?) {
        // A true result from applyEmptyState ends binding before anything is shown.
        if (applyEmptyState(dispConrInfo?.dispConrGrpInfoLst)) return
        dispConrInfo ?: return
        show()
        initViewTitleContainer(binding.header, dispConrInfo.dispConrNm, dispConrInfo.dispConrSubNm)
        val copyDispConrInfo: DispConrInfo = filterPromotionBanners(dispConrInfo)
        sharedDescription = dispConrInfo.dispConrDesc
        if (dispConrInfo.dispConrDesc.isNotEmpty()) {
            // The see-more marker is appended only when the description is non-empty and at least
            // one banner remains. It is skipped when the last item already is a marker.
            if (copyDispConrInfo.dispConrGrpInfoLst.isNotEmpty()) {
                val lastItem = copyDispConrInfo.dispConrGrpInfoLst.last()
                if (!lastItem.isLastDummyForSeeMore) {
                    val item = DispConrGrpInfoLstItem().apply { isLastDummyForSeeMore = true }
                    copyDispConrInfo.dispConrGrpInfoLst.add(item)
                }
            }
        }
        val size = copyDispConrInfo.dispConrGrpInfoLst.size
        promotionBannerAdapter.setItems(copyDispConrInfo.dispConrGrpInfoLst)
        if (size > 1) {
            binding.recyclerView.scrollToPosition(size * 500)
        }
        Logger.log("BenefitChoiceAddBannerItemViewHolder", "url : " + dispConrInfo.dispConrDesc)
    }

    private val layoutManager get() = binding.recyclerView.layoutManager as LinearLayoutManager
    private fun getCurrentViewHolder(): RecyclerView.ViewHolder? {
        // When nothing is visible this is RecyclerView.NO_POSITION, so no holder matches and each
        // forwarding method below falls back to its default.
        val pos = layoutManager.findFirstVisibleItemPosition()
        return binding.recyclerView.findViewHolderForAdapterPosition(pos)
    }

    override fun setLoading(loading: Boolean) =
        (getCurrentViewHolder() as? ViewStateController)?.setLoading(loading).let {}

    override fun clear() =
        (getCurrentViewHolder() as? ViewStateController)?.clear().let {}

    override fun getCount() =
        (getCurrentViewHolder() as? ViewStateController)?.getCount() ?: 0

    override fun update() =
        (getCurrentViewHolder() as? ViewStateController)?.update().let {}

    override fun isEnabled() =
        (getCurrentViewHolder() as? ViewStateController)?.isEnabled() ?: false

    override fun getLabel() =
        (getCurrentViewHolder() as? ViewStateController)?.getLabel()
}
