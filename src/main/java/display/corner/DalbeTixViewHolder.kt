/*
 * Binds one display-corner group to a banner row. bindItem merges the text entries of every
 * content item into one list and picks a tracking label from it. It then calls bindTitleArea to
 * fill the two title views, and finally chooses an image and a click target by the group's banner
 * type code. bannerType is held on the holder and set again in both methods from the same group.
 * Each handled code shows one image placeholder, hides the other, loads one URL, and logs an
 * analytics event before navigating on click.
 */
package display.corner

import android.view.View
import android.view.ViewGroup
import app.analytics2.AnalyticsEvent2
import app.binding.DispConrBannerBinding
import app.bundle.applyHoverEffect
import app.bundle.loadWithLoadingViewSized
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.link.LinkMover
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import org.jsoup.Jsoup
import analytics2.AnalyticsTracker

class DalbeTixViewHolder(
    private val binding: DispConrBannerBinding,
    private val onClickCallback: LinkMover.MoveListener
) : SectionViewHolder(binding) {
    /**
     * Width and height passed to every image load in bindItem, whatever the banner type.
     */
    private val imageWidth = 165
    private val imageHeight = 141
    private var bannerType = ""
    /**
     * Takes the title and subtitle from the group's magazine fields for code "09", otherwise from
     * the merged text list, and hides any view whose text is empty.
     */
    private fun bindTitleArea(
        grp: DispConrGrpInfoLstItem?,
        textList: ArrayList<DispConrContTxtInfoItem>?
    ) {
        // A null group leaves both title views, and their visibility, unchanged.
        if (grp == null) return

        var titleTxt = ""
        var subTxt = ""
        bannerType = grp.getEventDalbeTixType()
        if (bannerType == "09") {
            titleTxt = grp.magazineTitle
            subTxt = grp.magazineDispShopDesc
        } else if (textList != null) {
            // Later matches overwrite earlier ones. For entries coded "2", "2" and "3" with names
            // A, B and C, the title is B and the subtitle is C. Entries coded "1", with any other
            // code, or with a null code change nothing.
            for (item: DispConrContTxtInfoItem in textList) {
                val expTrn: String? = item.expTrn

                if (expTrn == null) continue
                when (expTrn) {
                    "1" -> {}
                    "2" -> titleTxt = item.contsNm
                    "3" -> subTxt = item.contsNm
                }
            }
        }

        LogUtils.log("setTitleArea", "titleTxt : $titleTxt, subTxt : $subTxt")
        binding.bigTitle.text = StringUtils.htmlToSpannedDefault(titleTxt)
        binding.bigSubTitle.text = StringUtils.htmlToSpannedDefault(subTxt)

        // Visibility is judged on the raw string, so markup that renders as nothing still keeps
        // the view visible.
        binding.bigTitle.visibility = if (titleTxt.isNotEmpty()) View.VISIBLE else View.GONE
        binding.bigSubTitle.visibility = if (subTxt.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * A null item skips all binding, and only the hover effect is applied. position is used only
     * in the analytics action.
     */
    fun bindItem(item: DispConrGrpInfoLstItem?, position: Int) {
        item?.let {
            // Entries are merged in content-list order. Content items with a null text list are
            // skipped, and a null or empty content list leaves this list empty.
            val dispConrContTxtInfoList: ArrayList<DispConrContTxtInfoItem> = ArrayList()
            val infoList: MutableList<DispConrContInfoItem>? = it.dispConrContInfoLst
            if (infoList != null && infoList.isNotEmpty()) {
                for (contInfo: DispConrContInfoItem in infoList) {
                    val txtInfoList: List<DispConrContTxtInfoItem>? =
                        contInfo.dispConrContTxtInfoList
                    if (txtInfoList != null) {
                        for (txtItem: DispConrContTxtInfoItem in txtInfoList) {
                            dispConrContTxtInfoList.add(txtItem)
                        }
                    }
                }
            }

            var trackingText = ""
            bannerType = it.eventDalbeTixType
            // Same rule as the title: the magazine title for "09", otherwise the last merged entry
            // coded "2", or empty if there is none.
            if (bannerType == "09") {
                trackingText = it.magazineTitle
            } else {
                for (item: DispConrContTxtInfoItem in dispConrContTxtInfoList) {
                    if (item.expTrn == "2") {
                        trackingText = item.contsNm
                    }
                }
            }
            bindTitleArea(it, dispConrContTxtInfoList)

            // Codes other than "07", "09" and "10" match no branch, so no placeholder, image or
            // click listener is set here.
            when (bannerType) {
                "07" -> {
                    binding.thumbnailViewPlaceHolder.visibility = View.GONE
                    binding.bigImagePlaceHolder.visibility = View.VISIBLE
                    binding.bigImage.loadWithLoadingViewSized(it.eventDalbeTixImgUrl,
                        imageWidth, imageHeight, binding.bigImageLoadingView
                    )
                    // The event is logged before navigating. The action is 1-based: position 0
                    // gives "빅배너_1". The label parses trackingText as HTML and keeps only its
                    // text, so "<b>Sale</b>" becomes "Sale".
                    itemView.setSingleClickListener { _ ->
                        AnalyticsTracker.logTagEventWithLabels(
                            AnalyticsEvent2.MO_BANNER_COLLECT,
                            null,
                            action = "빅배너_${position + 1}",
                            label = Jsoup.parse(trackingText).text()
                        )
                        it.clickImgNew(itemView.context, onClickCallback)
                    }
                }

                "09" -> {
                    binding.thumbnailViewPlaceHolder.visibility = View.GONE
                    binding.bigImagePlaceHolder.visibility = View.VISIBLE
                    binding.bigImage.loadWithLoadingViewSized(it.magazineImgUrl,
                        imageWidth, imageHeight, binding.bigImageLoadingView
                    )
                    // Logs exactly as the "07" branch does. clickMagazine takes no context or
                    // callback.
                    itemView.setSingleClickListener { _ ->
                        AnalyticsTracker.logTagEventWithLabels(
                            AnalyticsEvent2.MO_BANNER_COLLECT,
                            null,
                            action = "빅배너_${position + 1}",
                            label = Jsoup.parse(trackingText).text()
                        )
                        it.clickMagazine()
                    }
                }

                "10" -> {
                    // This is the only code that uses the thumbnail placeholder, loading the video
                    // thumbnail with its own loading view.
                    binding.thumbnailViewPlaceHolder.visibility = View.VISIBLE
                    binding.bigImagePlaceHolder.visibility = View.GONE
                    binding.thumbnailView.loadWithLoadingViewSized(it.videoThumbnailUrl,
                        imageWidth, imageHeight, binding.thumbnailLoadingView
                    )
                    itemView.setSingleClickListener { _ ->
                        AnalyticsTracker.logTagEventWithLabels(
                            AnalyticsEvent2.MO_BANNER_COLLECT,
                            null,
                            action = "빅배너_${position + 1}",
                            label = Jsoup.parse(trackingText).text()
                        )
                        it.clickVideoNew(itemView.context, onClickCallback)
                    }
                }
            }
        }

        (itemView as ViewGroup).applyHoverEffect()
    }
}
