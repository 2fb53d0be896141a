/*
 * Binds one recent-view history row, with the item's aprcSctCd deciding how it looks and where a
 * tap goes. The code picks either a bundled icon in coverImage or a 65 by 65 remote thumbnail, and
 * the brand name and title fill the subtitle and caption lines. isTop and isBottom hide the
 * dividers at the group edges. A tap on infoPanel asks HistoryViewModel to delete the entry. A tap
 * on the whole row logs analytics and then opens mvUrl through LinkMover, posts an
 * AdultCheckParams or UrlEvent on the default EventBus, or hands the title to the view model's
 * search.
 */
package app.history

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.binding.ItemProfileBinding
import app.bundle.applyHoverEffect
import app.bundle.loadCropFitSized
import app.bundle.loadFitXyFillSized
import app.bundle.setSingleClickListener
import app.history.model.HistoryViewModel
import app.res.DrawableRes2
import app.res.ResourceIds2
import com.renlavel.lottedutyfree.category.history.data.RcntViewDtlInfoItem
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import analytics2.AnalyticsTracker
import app.link.AdultCheckParams
import app.link.LinkMover
import app.link.UrlEvent
import org.greenrobot.eventbus.EventBus

/**
 * RecyclerView reuses this holder for different items, which is why every image branch below sets
 * the visibility of both thumbnail and coverImage. That way a recycled row cannot keep the
 * previous item's image state.
 */
class HistoryItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(ResourceIds2.historyItem, parent, false)
    ) {
    
    /**
     * The binding is resolved once from the inflated itemView, so bind only updates views that
     * already exist.
     */
    private val binding = ItemProfileBinding.bind(itemView)

    fun bind(historyData: RcntViewDtlInfoItem, historyVm: HistoryViewModel) {
        binding.apply {
            // Visibility
            topDivider.visibility = if (historyData.isTop) View.GONE else View.VISIBLE
            separator.visibility = if (historyData.isBottom) View.GONE else View.VISIBLE

            // Image depends on the appearance section code
            when (historyData.aprcSctCd) {
                "02" -> {
                    thumbnail.visibility = View.INVISIBLE
                    coverImage.visibility = View.VISIBLE
                    coverImage.setImageResource(DrawableRes2.historyIconCode02)
                }
                "04" -> {
                    thumbnail.visibility = View.INVISIBLE
                    coverImage.visibility = View.VISIBLE
                    coverImage.setImageResource(DrawableRes2.historyIconCode04)
                }
                "06" -> {
                    thumbnail.visibility = View.INVISIBLE
                    coverImage.visibility = View.VISIBLE
                    coverImage.setImageResource(DrawableRes2.historyIconCode06)
                }
                "09" -> {
                    thumbnail.visibility = View.INVISIBLE
                    coverImage.visibility = View.VISIBLE
                    coverImage.setImageResource(DrawableRes2.historyDefaultIcon)
                }
                "07", "14", "16", "08" -> {
                    // For these codes the brand name decides, not the URL. An empty brndNm falls
                    // back to the default icon; otherwise getImgUrl() is loaded with the fit-xy
                    // loader.
                    if (historyData.brndNm.isEmpty()) {
                        thumbnail.visibility = View.INVISIBLE
                        coverImage.visibility = View.VISIBLE
                        coverImage.setImageResource(DrawableRes2.historyDefaultIcon)
                    } else {
                        thumbnail.visibility = View.VISIBLE
                        coverImage.visibility = View.INVISIBLE
                        thumbnail.loadFitXyFillSized(historyData.getImgUrl(), 65, 65)
                    }
                }
                "17", "18", "19" -> {
                    // Here an empty image URL selects the default icon. A non-empty URL is loaded
                    // with the crop loader instead of fit-xy.
                    if (historyData.getImgUrl().isEmpty()) {
                        thumbnail.visibility = View.INVISIBLE
                        coverImage.visibility = View.VISIBLE
                        coverImage.setImageResource(DrawableRes2.historyDefaultIcon)
                    } else {
                        thumbnail.visibility = View.VISIBLE
                        coverImage.visibility = View.INVISIBLE
                        thumbnail.loadCropFitSized(historyData.getImgUrl(), 65, 65)
                    }
                }
                "11", "12", "13", "15" -> {
                    // These four codes always show the default icon, whatever URL or brand the
                    // item has.
                    thumbnail.visibility = View.INVISIBLE
                    coverImage.visibility = View.VISIBLE
                    coverImage.setImageResource(DrawableRes2.historyDefaultIcon)
                }
                "05" -> {
                    // Codes 05, 10, 19a and 19b load the thumbnail unconditionally, even when
                    // getImgUrl() returns an empty string.
                    thumbnail.visibility = View.VISIBLE
                    coverImage.visibility = View.INVISIBLE
                    thumbnail.loadFitXyFillSized(historyData.getImgUrl(), 65, 65)
                }
                "10" -> {
                    thumbnail.visibility = View.VISIBLE
                    coverImage.visibility = View.INVISIBLE
                    thumbnail.loadFitXyFillSized(historyData.getImgUrl(), 65, 65)
                }
                "19a" -> {
                    thumbnail.visibility = View.VISIBLE
                    coverImage.visibility = View.INVISIBLE
                    thumbnail.loadFitXyFillSized(historyData.getImgUrl(), 65, 65)
                }
                "19b" -> {
                    thumbnail.visibility = View.VISIBLE
                    coverImage.visibility = View.INVISIBLE
                    thumbnail.loadFitXyFillSized(historyData.getImgUrl(), 65, 65)
                }
                "19c" -> {
                    thumbnail.visibility = View.VISIBLE
                    coverImage.visibility = View.INVISIBLE
                    thumbnail.loadCropFitSized(historyData.getImgUrl(), 65, 65)
                }
                else -> {
                    // Any code not listed above, including 01 and 03, gets a cropped remote
                    // thumbnail.
                    thumbnail.visibility = View.VISIBLE
                    coverImage.visibility = View.INVISIBLE
                    thumbnail.loadCropFitSized(historyData.getImgUrl(), 65, 65)
                }
            }

            // The name, subtitle and caption texts all pass through AppUtils.htmlToSpannedDefault
            // before display.
            nameText.text = AppUtils.htmlToSpannedDefault(historyData.aprcSctNm)

            // The two branches differ only when a brand exists. For example, with brndNm "X" and
            // an empty tit, code 08 shows a visible, empty two-line caption, while code 05 hides
            // the caption.
            when (historyData.aprcSctCd) {
                "08", "10" -> {
                    // Without a brand, the title moves up into the single-line subtitle and the
                    // caption is hidden.
                    if (historyData.brndNm.isEmpty()) {
                        subtitleText.maxLines = 1
                        subtitleText.text = AppUtils.htmlToSpannedDefault(historyData.tit)
                        captionText.visibility = View.GONE
                    } else {
                        subtitleText.maxLines = 1
                        subtitleText.text = AppUtils.htmlToSpannedDefault(historyData.brndNm)
                        captionText.maxLines = 2
                        captionText.text = AppUtils.htmlToSpannedDefault(historyData.tit)
                        captionText.visibility = View.VISIBLE
                    }
                }
                else -> {
                    if (historyData.brndNm.isEmpty()) {
                        subtitleText.maxLines = 1
                        subtitleText.text = AppUtils.htmlToSpannedDefault(historyData.tit)
                        captionText.visibility = View.GONE
                    } else {
                        subtitleText.maxLines = 1
                        subtitleText.text = AppUtils.htmlToSpannedDefault(historyData.brndNm)
                        captionText.text = AppUtils.htmlToSpannedDefault(historyData.tit)
                        captionText.visibility = if (historyData.tit.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }

            // Delete Action
            infoPanel.setSingleClickListener {
                // adapterPosition is read when the tap happens, not at bind time, so it reflects
                // where the row currently sits. It is passed along with the entry's aprcSeq.
                historyVm.deleteRecent(historyData.aprcSeq, adapterPosition)
                // The delete analytics event is logged only after the delete request has been
                // made.
                AnalyticsTracker.logTagEventWithLabels(AnalyticsEvent2.HISTORY_SINGLE_DELETE)
            }
            // The hover effect is applied to infoPanel here; the whole row receives its own at the
            // end of bind.
            infoPanel.applyHoverEffect()

            // Item Click Action
            itemView.setSingleClickListener {
                // Analytics
                AnalyticsTracker.logTagEventWithLabels(
                    AnalyticsEvent2.MO_HISTORY,
                    "MO_최근본_" + historyData.aprcSctNm,
                    "최근본" + historyData.aprcSctNm,
                    binding.subtitleText.text.toString()
                )

                // Link Handling
                when (historyData.aprcSctCd) {
                    "01" -> launchProduct(itemView.context, historyData.mvUrl, false)
                    "02" -> passUrlToVm(itemView.context, historyData.tit, historyVm)
                    "07", "08", "09", "11", "12", "14", "15", "16", "17", "18", "19", "19a", "19b", "19c" -> {
                        // Codes 01 and 02 above never open a URL. 01 posts a product request built
                        // from mvUrl's query, and 02 sends the title to the view model's search,
                        // while every code in this list simply opens mvUrl.
                        LinkMover.openUrl(itemView.context, historyData.mvUrl)
                    }
                    "10" -> {
                        // A 10 link opens like any other link; with prdNo it also posts a product
                        // request with isAutoLaunch set.
                        if (Uri.parse(historyData.mvUrl).getQueryParameter("prdNo") == null) {
                            LinkMover.openUrl(itemView.context, historyData.mvUrl)
                        } else {
                            LinkMover.openUrl(itemView.context, historyData.mvUrl)
                            // The link is opened first, and the product request with isAutoLaunch
                            // set is posted second.
                            launchProduct(itemView.context, historyData.mvUrl, true)
                        }
                    }
                    else -> {
                        // Codes 03, 04, 05, 06, 13 and any unlisted code post a UrlEvent instead.
                        // A URL accepted by isHttpUrl is posted unchanged; for example, a relative
                        // "/path" is prefixed with getBaseUrlNoLang(null, false).
                        EventBus.getDefault().post(UrlEvent(
                            if (DefineUrl.isHttpUrl(historyData.mvUrl)) {
                                historyData.mvUrl
                            } else {
                                DefineUrl.getBaseUrlNoLang(null, false) + historyData.mvUrl
                            }
                        ))
                    }
                }
            }
            (itemView as ViewGroup).applyHoverEffect()
        }
    }

    /**
     * Reads the product fields from the URL's query string: prdOptNo and onOff default to empty,
     * and adltPrdYn defaults to N. Without prdNo nothing is posted. The adult flag is true only
     * for exactly "Y", so "?prdNo=123&adltPrdYn=y" posts product 123 as not adult.
     */
    private fun launchProduct(context: Context, url: String, goNextContentsPage: Boolean) {
        val uri = Uri.parse(url)
        val prdNo: String? = uri.getQueryParameter("prdNo")
        val prdOptNo: String = uri.getQueryParameter("prdOptNo") ?: ""
        val adltPrdYn: String = uri.getQueryParameter("adltPrdYn") ?: "N"
        val onOff: String = uri.getQueryParameter("onOff") ?: ""

        if (prdNo != null) {
            val adultCheckParams = AdultCheckParams(prdNo, prdOptNo, adltPrdYn == "Y")
            adultCheckParams.setOnOff(onOff)
            // Only the code 10 path passes true here, asking the receiver to launch automatically.
            if (goNextContentsPage) adultCheckParams.isAutoLaunch = true
            EventBus.getDefault().post(adultCheckParams)
        }
    }

    /**
     * Receives the item's title from the 02 click branch and forwards it unchanged to the view
     * model's searchTrimmed.
     */
    private fun passUrlToVm(context: Context, url: String, historyVm: HistoryViewModel) {
        historyVm.searchTrimmed(url)
    }
}
