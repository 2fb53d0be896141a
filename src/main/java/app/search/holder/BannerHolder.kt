/*
 * Shows one search-result banner row from the view model's banner data, using only the first
 * banner entry for its image and its link. bind either collapses the row to zero size or shows the
 * image, the separator and a click handler. Clicking a link that contains "collection=" switches
 * the result tab through the view model, and any other link is opened through LinkMover.
 */
package app.search.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bundle.applyHoverEffect
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import app.binding.IconSeparatorBinding
import app.config.HomeInfoStore
import app.link.LinkMover
import app.link.UrlEvent
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel

class BannerHolder(
    private val binding: IconSeparatorBinding,
    val searchResultNewViewModel: SearchResultViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once when the holder is built, and put in front of every banner image path.
     */
    private val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl


    fun bind(isLastBanner: Boolean,isVisible: Boolean = true) {
        if(!isVisible){
            itemView.visibility = View.GONE
            // Setting zero-size layout params along with GONE keeps the hidden row from taking up
            // space in the list.
            itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        }
        val data = searchResultNewViewModel.optionResult?.getBannerData()
        
        if (data != null && data.size > 0) {
             itemView.visibility = View.VISIBLE
             itemView.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

             // The separator appears only under the banner marked as the last one.
             binding.separator.visibility = if (isLastBanner) View.VISIBLE else View.GONE
             
             binding.icon.loadCropAltSized(
                 dispImgBaseUrl + data.getOrNull(0)?.bannerImageUrl,
                 375,
                 120
             )
             
             itemView.setSingleClickListener {
                 val linkUrl = data?.getOrNull(0)?.CNCT_URL ?: ""
                 if (!TextUtils.isEmpty(linkUrl)) {
                     // Links carrying "collection=" switch the result tab instead of opening a page
                     if (linkUrl.contains("collection")) {
                         // Only the exact text after "collection=" is matched, so
                         // "collection=THEMA" selects tab 2, while any other value leaves the tab
                         // unchanged.
                         val parts = linkUrl.split("collection=")
                         if (parts.size > 1) {
                             when (parts.getOrNull(1) ?: "") {
                                 "GOODS" -> searchResultNewViewModel.selectTab(0)
                                 "OFFGOODS" -> searchResultNewViewModel.selectTab(1)
                                 "THEMA" -> searchResultNewViewModel.selectTab(2)
                                 "EVENT" -> searchResultNewViewModel.selectTab(3)
                             }
                         }
                     } else {
                         // The url and type passed on are taken from a UrlEvent built from the
                         // link.
                         val urlEvent = UrlEvent(linkUrl)
                         LinkMover.openSearchResultBanner(
                             itemView.context,
                             urlEvent.url,
                             urlEvent.type
                         )
                     }
                 }
             }
             (itemView as ViewGroup).applyHoverEffect()
        } else {
             itemView.visibility = View.GONE
             itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }
}
