/*
 * Binds a banner row that, when tapped, opens the customized-benefit web page with a section code
 * as its query parameter, and gives the row a hover effect. The code is the view model's selected
 * filter code, except that it is forced to "04" when the latest benefit list holds exactly one
 * filter and that filter's code is "04".
 */
package app.benefit.banner

import android.view.ViewGroup
import app.binding.RelativeTextBinding3
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.link.LinkMover
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.maincommon.data.dto.event.unused.EventDataItem
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class BenefitCustomizedBannerViewHolder(private val binding: RelativeTextBinding3, private val panViewModel: PanViewModel2) : SectionViewHolder(binding) {

    fun bind(item: EventDataItem?) {

        // For a null item no click listener or hover effect is set here.
        item?.let {
            itemView.setSingleClickListener {
                // Read inside the click handler, so the value is the latest at tap time, not at
                // bind time.
                val latestData = panViewModel.customizedBenefitList.value
                // A list of one entry with code "04" gives true; two entries, an empty list or a
                // null list gives false.
                val isFilterOnlyFavorite: Boolean = latestData?.cstmzFvrFilterList?.let { list ->
                    list.size == 1 && list[0].cstmzFvrSctCd == "04"
                } ?: false

                var cstmzFvrSctCd = panViewModel.selectedFilter.cstmzFvrSctCd

                if (isFilterOnlyFavorite) {
                    cstmzFvrSctCd = "04"
                }

                val loboUrl = DefineUrl.getBaseUrlLang(itemView.context) + "eventmain/cstmzFvrView?cstmzfvrSctCd=" + cstmzFvrSctCd

                Logger.addLog("BenefitCustomizedBannerItemSeeMore", "isFavoriteOnly : $isFilterOnlyFavorite, url : $loboUrl")
                LinkMover.openUrl(itemView.context, loboUrl)
            }

            // The cast needs the row's root view to be a ViewGroup, or it throws
            // ClassCastException.
            val backgroundLayout = itemView as ViewGroup
            backgroundLayout.applyHoverEffect()

        }
    }
}
