/*
 * Shows a story banner row in the search results when the view model's option result has story
 * data and no regular banner data; otherwise the row collapses. A shown row fills in title,
 * content and an 80 by 80 image. A click logs analytics and posts a UrlEvent on the default
 * EventBus to open the story page.
 */
package app.search.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import analytics2.AnalyticsTracker
import app.binding.ListItemBinding
import app.bundle.applyHoverEffect
import app.bundle.loadCropAltSized
import app.bundle.setSingleClickListener
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.search.result.SearchResultViewModel
import app.config.HomeInfoStore
import app.link.UrlEvent
import org.greenrobot.eventbus.EventBus

class StoryBannerViewHolder(
    private val binding: ListItemBinding,
    private val viewModel: SearchResultViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Read once when the holder is created; each image URL is this base followed by the file path
     * and then the file name.
     */
    private val imageBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    fun bindStoryBanner(isVisible: Boolean = true) {
        when {
            isVisible.not() -> {
                itemView.visibility = View.GONE
                // Zero-size layout params, besides GONE, keep the recycled row from taking any
                // space in the list.
                itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            }

            else -> {
                val storyBannerData =
                    viewModel.optionResult?.getStoryBannerData()
                val bannerData = viewModel.optionResult?.getBannerData() ?: arrayListOf()
                // A missing banner list counts as empty, so the story banner shows whenever its
                // data is non-null and no regular banner exists.
                if (bannerData.isEmpty() && storyBannerData != null) {
                    itemView.visibility = View.VISIBLE
                    itemView.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    binding.subtitleText.text = storyBannerData.TEMA_TIT
                    binding.titleText.text = storyBannerData.TEMA_CONT
                    val searchStoryImg = binding.iconImage
                    searchStoryImg.apply {
                        loadCropAltSized(
                            url = "${imageBaseUrl}${storyBannerData.IMG_FILE_PATH_NM}${storyBannerData.IMG_SYS_FILE_NM}",
                            width = 80,
                            height = 80
                        )
                    }
                    itemView.setSingleClickListener {
                        // The analytics event is skipped when TEMA_TIT is null, but the page is
                        // still opened.
                        storyBannerData.TEMA_TIT?.run {
                            AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.SEARCH_RESULT_BANNER, label = this)
                        }
                        val url = "shopmain/magazine/detail?dispShopNo=" + storyBannerData.DISP_SHOP_NO
                        EventBus.getDefault().post(UrlEvent(DefineUrl.getBaseUrlLang(null) + url))
                    }
                    (itemView as ViewGroup).applyHoverEffect()
                } else {
                    itemView.visibility = View.GONE
                    itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
        }

    }
}
