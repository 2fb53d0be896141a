/*
 * Fills the header row of a product detail list from a PrdDetailDataManager: brand name with an
 * optional brand-shop link, product name, a reference number, review score and count, and a share
 * button. bindData is the entry point. It stores the manager in dataManager, then runs the bind
 * helpers in a fixed order, and bindReview reads review stats back from that stored field. Clicks
 * do not navigate directly: they post events on the default EventBus and record a tracking event
 * through the application instance. create inflates the layout and builds the holder.
 */
package app.productholder

import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductDetailHeaderBinding
import app.bundle.applyHoverEffect
import app.event.ImageInfo
import app.event.ShowReviewEvent
import app.listener.BannerClickListener
import app.listener.OptionChangeListener
import app.res.DrawableRes
import app.res.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.RatingUtil
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.BrndDispShopInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import java.util.Locale
import app.link.BrandLinkEvent
import app.link.UrlEvent
import org.greenrobot.eventbus.EventBus

/**
 * RecyclerView holder for the product detail header; viewType is kept only to hide the share
 * button for two holder types at the end of bindData.
 */
class ProductDetailHeaderViewHolder(
    private val binding: ProductDetailHeaderBinding,
    private val viewType: Int,
    private val listener: BannerClickListener?
) :
    BindingAnimHolder(binding), OptionChangeListener {

    /**
     * Set on each bindData call; while null, bindReview falls back to a "0" count and a 0 score,
     * which hides both.
     */
    private var dataManager: PrdDetailDataManager? = null

    /**
     * Turns the shop connection code into a navigation event plus a tracking call; a null info
     * does nothing.
     */
    private fun openBrandShop(brndDispShopInfo: BrndDispShopInfo?) {
        if (brndDispShopInfo == null) {
            return
        }

        // Stays 0 when shopCnctSctCd is null (the !! throws) or not numeric (parseInt throws),
        // since both exceptions are swallowed. So "abc" is handled like code 0, and any code other
        // than 0, 1 or 3, such as 2, posts nothing.
        var shopSctCd = 0
        try {
            shopSctCd = Integer.parseInt(brndDispShopInfo.shopCnctSctCd!!)
        } catch (e: Exception) {

        }
        // 1: brand shop number, 0: url when present, 3: url
        when (shopSctCd) {
            1 -> {
                EventBus.getDefault().post(BrandLinkEvent(brndDispShopInfo.dispShopNo))
                LotteApplication.getInstance().trackEvent("MO_\uc0c1\ud488\uc0c1\uc138", "\ube0c\ub79c\ub4dc\ubc14\ub85c\uac00\uae30_\uc0c1\ub2e8", brndDispShopInfo.dispShopNm)
            }
            // Unlike code 3, code 0 posts only when mvUrl is non-empty.
            0 -> if (!TextUtils.isEmpty(brndDispShopInfo.mvUrl)) {
                EventBus.getDefault().post(UrlEvent(brndDispShopInfo.mvUrl))
                LotteApplication.getInstance().trackEvent("MO_\uc0c1\ud488\uc0c1\uc138", "\ube0c\ub79c\ub4dc\ubc14\ub85c\uac00\uae30_\uc0c1\ub2e8", brndDispShopInfo.dispShopNm)
            }
            3 -> {
                EventBus.getDefault().post(UrlEvent(brndDispShopInfo.mvUrl))
                LotteApplication.getInstance().trackEvent("MO_\uc0c1\ud488\uc0c1\uc138", "\ube0c\ub79c\ub4dc\ubc14\ub85c\uac00\uae30_\uc0c1\ub2e8", brndDispShopInfo.dispShopNm)
            }
        }
    }

    private fun bindBrandName(prd: Prd?) {
        val brndDispShopInfo = prd?.brndDispShopInfo
        // Needs a non-empty brndNo, dispYn equal to "Y" in any case (null counts as no), and
        // getfamlyMallOnlySaleYn() returning false. A null prd makes the comparison null == false,
        // so the result is false.
        val showBrandButton = (!TextUtils.isEmpty(prd?.brndNo)
                && (brndDispShopInfo?.dispYn?.let { "Y".equals(it, ignoreCase = true) } ?: false) && prd?.getfamlyMallOnlySaleYn() == false)
        if (showBrandButton) {
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.brandShopIcon, 0)
        } else {
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        if (showBrandButton) {
            binding.clBrandNameContainer.setOnClickListener { openBrandShop(brndDispShopInfo) }
            binding.clBrandNameContainer.applyHoverEffect()
        } else {
            // Clearing the listener stops a reused holder from keeping the previous product's
            // brand-shop click.
            binding.clBrandNameContainer.setOnClickListener(null)
        }
    }

    /**
     * For alcohol products the brand name is replaced by a fixed resource string; otherwise
     * brndNmGlbl is parsed as HTML.
     */
    private fun bindBrandNameText(prd: Prd?, isAlcohol: Boolean) {
        binding.titleText.text = if (isAlcohol) {
            itemView.context.getString(R.string.alcohol_brand_name)
        } else {
            AppUtils.htmlToSpannedDefault(String.format("%s", prd?.brndNmGlbl))
        }
    }

    /**
     * The product name goes into priceText. For OSPC products the resource prefix is replaced by
     * comCdTrns of the first entry of common code EMBDD_STOCK_PRX_CD when that list is non-empty.
     * The prd!! throws if the detail has no prd.
     */
    private fun bindProductName(dataManager: PrdDetailDataManager) {
        val prd = dataManager.prdDetail.prd
        binding.priceText.text = if (dataManager.isOspcPrd) {
            var price = itemView.context.getString(R.string.ospc_stock_prefix)
            val commonCode = LotteApplication.getInstance()
                    .getCommonCode("EMBDD_STOCK_PRX_CD")
            if (commonCode != null && commonCode.cmCodeInfoLst != null && commonCode.cmCodeInfoLst!!.size > 0) {
                price = commonCode.cmCodeInfoLst!![0].comCdTrns
            }
            String.format(itemView.context.getString(R.string.ospc_product_name_format), price, prd!!.prdNm)
        } else {
            prd!!.prdNm
        }
    }

    /**
     * Shown only with a non-empty erpRefNo and a prdCdExpYn of exactly "Y" or null. For example,
     * "A1" with null is visible, while "A1" with "y" is hidden.
     */
    private fun bindErpRefNo(prd: Prd?) {
        val isVisibleWithErpRefNo = !(prd?.erpRefNo.isNullOrEmpty())
        val isVisibleWithErpExpYn = ((prd?.prdCdExpYn ?: "Y") == "Y")

        if (isVisibleWithErpRefNo && isVisibleWithErpExpYn) {
            binding.reviewText.text = prd?.erpRefNo
            binding.reviewText.visibility = View.VISIBLE
        } else {
            binding.reviewText.visibility = View.GONE
        }
    }

    /**
     * A score of exactly 0 hides the text and leaves the rating bar untouched. Locale.ENGLISH
     * keeps a dot as separator, so 4.26 shows as "4.3" on every device locale.
     */
    private fun bindReviewScore(score: Float) {
        binding.tvReviewScore.visibility = if (score.equals(0.0f)) View.GONE else View.VISIBLE
        if (score.equals(0.0f)) return
        binding.tvReviewScore.text = String.format(Locale.ENGLISH, "%.1f", score)
        binding.ratingBar.rating = RatingUtil.roundToHalfStar(score)
    }

    /**
     * Compared as the already formatted string, so only the exact text "0" hides the count. The
     * whole text, number plus unit, is underlined.
     */
    private fun bindReviewCount(reviewCount: String) {
        binding.tvReviewCount.visibility = if (reviewCount != "0") View.VISIBLE else View.GONE
        if (reviewCount == "0") return
        val prdAsCountStr = reviewCount + itemView.context.getString(R.string.review_count_unit)
        val countWithUnderLine = SpannableString(prdAsCountStr)
        countWithUnderLine.setSpan(UnderlineSpan(), 0, prdAsCountStr.length, 0)
        binding.tvReviewCount.text = countWithUnderLine
    }

    private fun bindReview(prd: Prd?) {
        // When reviews are off or prd is null, clReview is hidden.
        if (prd == null || !prd.isPrdasYn()) {
            binding.clReview.visibility = View.GONE
            return
        }
        binding.clReview.visibility = View.VISIBLE
        // Missing stats give "0", which bindReviewCount then hides.
        val reviewCount = dataManager?.getPrdReviewData()?.prdasStatsInfo?.let {
            TextFormatUtils.formatInteger(it.totCnt)
        } ?: "0"
        val score = dataManager?.getPrdReviewData()?.prdasStatsInfo?.avgScr ?: 0.0f
        bindReviewScore(score)
        bindReviewCount(reviewCount)
        binding.clReview.setOnClickListener {
            EventBus.getDefault().post(ShowReviewEvent())
            LotteApplication.getInstance().trackEvent("MO_\uc0c1\ud488\uc0c1\uc138",
                "\uc0c1\ud488\ud3c9 \ubc14\ub85c\uac00\uae30", "\uc0c1\ud488\ud3c9 \ubc14\ub85c\uac00\uae30")
        }
        binding.clReview.applyHoverEffect()
    }

    /**
     * Hidden when adltPrdYn is "Y" in any case, prd is non-null and isAclCgrtPrdYn is false. In
     * every other case, a null prd included, the button is shown.
     */
    private fun bindShare(dataManager: PrdDetailDataManager, prdDetail: ProductDetail, prd: Prd?) {
        if ("Y".equals(prdDetail.adltPrdYn, ignoreCase = true) && prd != null && !prd.isAclCgrtPrdYn) {
            binding.clShare.visibility = View.GONE
        } else {
            binding.clShare.visibility = View.VISIBLE
            binding.clShare.setOnClickListener {
                val mainImage = if (prd?.prdImgList == null) null else prd.prdImgList!!.firstOrNull()
                val alcoholMessage = prdDetail.snsDesc
                // Joins dispImgUrl with the first image's path and name; a missing image adds
                // empty strings, leaving just dispImgUrl.
                val imageUrl = prdDetail.dispImgUrl + mainImage?.prdImgFilePathNm.orEmpty() + mainImage?.prdImgNm.orEmpty()
                val title = dataManager.prdDetail.snsTitle
                // OSPC products get an ospcStockGrpNo query parameter added. Either branch throws
                // if the built URL is null.
                val shareUrl = if (dataManager.isOspcPrd) {
                    UrlUtils.withQueryParam(buildPrdQuery(prd), "ospcStockGrpNo", prd?.ospcStockGrpNo)!!
                } else {
                    buildPrdQuery(prd)!!
                }
                EventBus.getDefault().post(ImageInfo(title, shareUrl, imageUrl, alcoholMessage))
                LotteApplication.getInstance().trackEvent("MO_\uc0c1\ud488\uc0c1\uc138", "\uacf5\uc720\ud558\uae30", prdDetail.prdNm)
            }
            binding.clShare.applyHoverEffect()
        }
    }

    /**
     * The shared link: the product's detail page on the web site, with its option number.
     */
    private fun buildPrdQuery(prd: Prd?): String? = buildPriceRefreshUrl(prd)

    /**
     * Only clears the base class's bound flag; the views keep their content until the next
     * bindData.
     */
    override fun reset() {
        bound = false
    }

    override fun bindData(prdDetailDataManager: PrdDetailDataManager, payloads: List<Any>) {
        dataManager = prdDetailDataManager
        val prdDetail = prdDetailDataManager.prdDetail
        val prd = prdDetail.prd
        val dtpPromInfo = prdDetailDataManager.prdDtlPromInfo
        // Without discount info the method returns before any binding, so a reused holder still
        // shows the previous product's views.
        if (dtpPromInfo?.prdDtlProm?.prdDtlDscntInfo == null) {
            return
        }

        // A prdTpSctCd of "02" selects the fixed alcohol brand text.
        bindBrandNameText(prd, "02" == prd?.prdTpSctCd)
        bindBrandName(prd)

        // The share button is bound here before the viewType check below, so that check can hide
        // it afterwards.
        bindShare(prdDetailDataManager, prdDetail!!, prd)
        bindProductName(prdDetailDataManager)
        bindErpRefNo(prd)
        bindReview(prd)
        // Holder types 1003 and 1004 never show the share button
        if (viewType == 1003 || viewType == 1004) {
            binding.clShare.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, viewType: Int, listener: BannerClickListener?): RecyclerView.ViewHolder {
            // attachToParent is false because the RecyclerView attaches the holder's view itself.
            val binding = ProductDetailHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductDetailHeaderViewHolder(binding, viewType, listener)
        }
    }

}
