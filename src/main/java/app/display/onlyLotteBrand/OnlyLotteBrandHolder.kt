/*
 * Binds one brand row: it loads the background and logo images and shows the global name of the
 * first brand-type content entry. On click, it logs an analytics event with the row's 1-based
 * position and the item's ebtqBrndNm, then calls clickBrandNew. The adapter supplies both the
 * index and the item, and the same index feeds the log line and the tracked action.
 */
package app.display.onlyLotteBrand

import android.view.ViewGroup
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptions
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrGrpInfoLstItem
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.databinding.ViewholderHomeOnlyLotteBrandItemBinding

class OnlyLotteBrandHolder(
    private val binding: ViewholderHomeOnlyLotteBrandItemBinding
) : SectionViewHolder(binding) {

    fun bindBrand(index : Int, data: DispConrGrpInfoLstItem) {

        // 배경 이미지
        val bgImgUrl = data.bannerImgUrl

        // 브랜드 로고 이미지
        val logoImgUrl = data.brandImgUrl

        // [BRAND] 브랜드 코너 타입: 목록에서 브랜드 타입인 첫 요소를 찾습니다.
        var elementBrandNm: DispConrContInfoItem? = data.dispConrContInfoLst.firstOrNull { it.isBrandType }

        // [BRAND] 밑에 표시할 브랜드명
        val brandNm = elementBrandNm?.brandNmGlbl

        // An empty URL skips loading, and the matching background view is passed as hideOnLoad to
        // each load.
        if (bgImgUrl!!.isNotEmpty())
            binding.ivOnlyLotteBrand.loadWithOptions(bgImgUrl, hideOnLoad = binding.ivOnlyLotteBrandBg)

        if (logoImgUrl!!.isNotEmpty())
            binding.ivOnlyLotteBrandLogo.loadWithOptions(logoImgUrl, hideOnLoad = binding.ivOnlyLotteBrandLogoBg)


        // brandNm is null when no entry is brand type, and the TextView then shows empty text.
        binding.tvOnlyLotteBrand.text = brandNm


        /**
         * 클릭 이벤트
         * */
        itemView.setSingleClickListener{

            // index + 1 makes the position 1-based, so the first row (index 0) is reported as 1,
            // formatted through TrackingLabels.formatTwoDigits.
            Logger.log("GA360", "action : 단독브랜드_브랜드_${TrackingLabels.formatTwoDigits(index + 1)}, label : ${data.ebtqBrndNm}")
            with(AnalyticsTracker) {
                AnalyticsEvent2.MC_HOME_LOTTE_ONLY_BRAND.logTagEventWithLabels(
                    action = "단독브랜드_브랜드_${TrackingLabels.formatTwoDigits(index + 1)}",
                    label = data.ebtqBrndNm
                )
            }

            // Runs only after both the log line and the analytics event, so the tap is recorded
            // before clickBrandNew is called.
            data.clickBrandNew(itemView.context)
        }

        (itemView as ViewGroup).applyHoverEffect()
    }

}
