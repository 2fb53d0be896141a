/*
 * Shows one product recommendation list from the product-detail data in a RecyclerView, where the
 * list is chosen by recommendNum. onBindViewHolder hands each row to bindItem. bindItem sends it
 * to one binder per list, and that binder reads the entry at the position, then fills the image
 * (bindImage and loadImage), the brand and name text, and the price (bindPrice), and sets a click
 * listener that posts an EventBus event and logs a tracking event. All lists come from
 * prdDetailDataManager. Every image path is prefixed with dispImgUrl, which is read once at
 * construction. getItemCount and bindItem must map the same codes to the same lists, or rows will
 * bind against the wrong list size.
 */
package productdetail.recommend

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.parseRoundedDouble
import app.bundle.removeAdultIcon
import app.bundle.setMargins
import app.binding.RatingItemBinding
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.request.target.DrawableImageViewTarget
import app.imagetarget.ImageLoader
import app.link.AdultCheckEvent
import app.link.AdultCheckParams
import app.model.LabeledValue
import app.res.DrawableRes2
import app.res.StringRes2
import com.renlavel.lottedutyfree.util.SizeUtil
import com.bumptech.glide.RequestManager
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispPlrtyPrdList
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd
import com.renlavel.lottedutyfree.productdetail.online.data.dto.CmpsPrdOpt
import com.renlavel.lottedutyfree.search.result.data.BrndBestPrdList
import com.renlavel.lottedutyfree.search.result.data.SmlrPrdList
import java.util.Locale

/**
 * recommendNum selects the list: "01" is addPrdList, "02" is the manager's rankedPrdList, "03" is
 * brndBestPrdList and "04" is smlrPrdList. Any other code gives zero rows.
 */
class RecommendAdapter(
    private val context: Context,
    private val glideRequestManager: RequestManager,
    private val prdDetailDataManager: PrdDetailDataManager,
    private val recommendNum: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var prd: Prd? = null
    /**
     * Read only when the adapter is built, so a later change to the detail's dispImgUrl does not
     * reach this adapter. If no detail is loaded yet it is the empty string, and loadImage then
     * uses the image paths unprefixed.
     */
    private var dispImgUrl: String = prdDetailDataManager.getPrdDetail()?.dispImgUrl ?: ""

    /**
     * Chinese UI shows the value from parseRoundedDouble with one decimal place followed by 折,
     * using Locale.CHINA so the decimal point is fixed. Every other language just appends a
     * percent sign, so "15" becomes "15%".
     */
    private fun formatDiscountRate(dscntRt: String): String {
        return if (LotteApplication.currentLanguage.isChina) {
            val rate = parseRoundedDouble(dscntRt)
            String.format(Locale.CHINA, "%.1f折", rate)
        } else {
            String.format("%s%%", dscntRt)
        }
    }

    /**
     * A null product posts nothing. The adult flag is true only for adltPrdYn "Y", ignoring case.
     * AlcoholUtil's cert code then picks the event: 0 posts the AdultCheckParams itself, 3 posts a
     * LabeledValue carrying the restricted-product message, and any other code posts an
     * AdultCheckEvent with that code and the product-detail URL built from the same params.
     */
    private fun postProductEvent(withPrd: WithPrd?) {
        if (withPrd == null) return
        var isAdultProduct = false
        if ("Y".equals(withPrd.adltPrdYn, ignoreCase = true)) {
            isAdultProduct = true
        }
        // The "Detail_top" tag here differs from the "Detail_bottom" tag posted by the ranked,
        // brand-best and similar row clicks.
        val adultCheckParams = AdultCheckParams(
            withPrd.cmpsPrdNo,
            withPrd.mastPrdOptNo,
            isAdultProduct,
            "Detail_top"
        )
        val adultCertCode = AlcoholUtil.getAdultCertCode(isAdultProduct)
        when (adultCertCode) {
            0 -> {
                EventBus.getDefault().post(adultCheckParams)
            }
            3 -> {
                EventBus.getDefault().post(
                    LabeledValue(context.getString(StringRes2.adultRestrictedMessage))
                )
            }
            else -> {
                EventBus.getDefault().post(
                    AdultCheckEvent(
                        adultCertCode,
                        DefineUrl.getProductDetailUrl(adultCheckParams)
                    )
                )
            }
        }
    }

    /**
     * Exactly one of the four product arguments is expected to be non-null. used18Adult is the
     * caller's isLastItem, so only the last row of a multi-item list gets 15dp side margins.
     */
    private fun bindImage(binding: RatingItemBinding, img: String?, dispPrdList: DispPlrtyPrdList?, withPrd: WithPrd?, brndBestPrdList: BrndBestPrdList?, smlrPrdList: SmlrPrdList?, used18Adult: Boolean) {
        val imgThumbNail = binding.avatarImage
        // Rows are recycled, so any adult icon left from the previous item is removed before
        // deciding again.
        imgThumbNail.removeAdultIcon()
        if (used18Adult) {
            imgThumbNail.setMargins(dpToPxTruncated(15), 0, dpToPxTruncated(15), 0)
        }
        // If more than one argument is non-null, precedence is DispPlrtyPrdList, then WithPrd,
        // then BrndBestPrdList, then SmlrPrdList.
        val product = if (dispPrdList != null) dispPrdList else if (withPrd != null) withPrd else if (brndBestPrdList != null) brndBestPrdList else smlrPrdList
        val isAdultFlag = when (product) {
            is DispPlrtyPrdList -> "Y".equals(product.adltPrdYn, ignoreCase = true)
            is WithPrd -> "Y".equals(product.adltPrdYn, ignoreCase = true)
            is BrndBestPrdList -> "Y".equals(product.adltPrdYn, ignoreCase = true)
            is SmlrPrdList -> "Y".equals(product.adltPrdYn, ignoreCase = true)
            else -> false
        }
        val isSoldOutFlag = when (product) {
            is DispPlrtyPrdList -> "Y".equals(product.soYn, ignoreCase = true)
            is WithPrd -> "Y".equals(product.soYn, ignoreCase = true)
            is BrndBestPrdList -> "Y".equals(product.soYn, ignoreCase = true)
            is SmlrPrdList -> "Y".equals(product.soYn, ignoreCase = true)
            else -> false
        }
        // Set on both branches so a recycled row never keeps the sold-out overlay of an earlier
        // item.
        binding.infoGroup.visibility = if (isSoldOutFlag == true) View.VISIBLE else View.GONE
        // Cert code 0 loads the real image. Otherwise an alcohol product still loads its image,
        // with an adult icon sized from the view's current width in dp, and any other product
        // shows only the placeholder drawable.
        if (AlcoholUtil.getAdultCertCode(isAdultFlag) == 0) {
            loadImage(imgThumbNail, img)
        } else if (AlcoholUtil.isAlcoholProduct(product)) {
            loadImage(imgThumbNail, img)
            val iconSize = SizeUtil.dpFromPx(context, binding.avatarImage.width.toFloat())
            imgThumbNail.addAdultIcon(iconSize)
        } else {
            glideRequestManager.load(DrawableRes2.placeholderImage).into(DrawableImageViewTarget(binding.avatarImage))
        }
    }

    /**
     * A null or empty path shows the no-image drawable. Otherwise the URL is dispImgUrl followed
     * by the path, so prefix "img/" and path "a.jpg" load "img/a.jpg".
     */
    private fun loadImage(target: ImageView, imgPath: String?) {
        if (imgPath == null || imgPath.isEmpty()) {
            glideRequestManager.load(DrawableRes2.noImage).into(DrawableImageViewTarget(target))
        } else {
            ImageLoader.loadSmall(glideRequestManager, target, dispImgUrl + imgPath)
        }
    }

    /**
     * Nothing is logged without an item name. The action is the tab plus a suffix: no suffix when
     * ddmServiceYn is null, "_DDM" when isSetDdmServiceYn is true, and "_AWS" otherwise. So tab
     * "T" can log "T_DDM".
     */
    private fun trackProductClick(item: DispPlrtyPrdList?, tab: String) {
        if (item == null || item.prdNm == null) return
        val ddmSuffix = when {
            item.ddmServiceYn == null -> ""
            item.isSetDdmServiceYn -> "_DDM"
            else -> "_AWS"
        }
        LotteApplication.getInstance().trackEvent(
            "MO_상품상세",
            "$tab$ddmSuffix",
            item.prdNm!!
        )
    }

    /**
     * Unlike trackProductClick, the tab is logged unchanged with cmpsPrdNm as the label, and
     * nothing is logged when that name is null.
     */
    private fun trackAddPrdClick(item: WithPrd?, tab: String) {
        if (item == null || item.cmpsPrdNm == null) return
        LotteApplication.getInstance().trackEvent(
            "MO_상품상세",
            tab,
            item.cmpsPrdNm!!
        )
    }

    /**
     * The !! calls throw if the detail or its brndBestPrdList is null. A null entry makes the row
     * INVISIBLE, so it keeps its space, and returns before any binding.
     */
    private fun bindBrandBestItem(binding: RatingItemBinding, index: Int) {
        val brandPrd = prdDetailDataManager.getPrdDetail()!!.prd.brndBestPrdList!![index] ?: run {
            binding.root.visibility = View.INVISIBLE
            return
        }
        // True only for the final index of a list with more than one entry: for size 3 only index
        // 2 is true, and for size 1 index 0 is false.
        val isLastItem = prdDetailDataManager.getPrdDetail()!!.prd.brndBestPrdList.size - 1 == index && index != 0
        val adltPrdYn = brandPrd.adltPrdYn
        val imgPath = brandPrd.prdMastImg?.imgUrl
        bindImage(binding, imgPath, null, null, brandPrd, null, isLastItem)
        binding.titleText.text = brandPrd.getRankedGlblBrandNm(binding.root.context)
        binding.dateText.text = StringUtils.htmlToSpannedDefault(brandPrd.prdNm)
        bindPrice(binding, brandPrd, "")
        // The click posts AdultCheckParams directly, with no cert-code check, and logs the
        // brand-best tab with the product name as label.
        binding.itemLayout.setOnClickListener {
            EventBus.getDefault().post(
                AdultCheckParams(
                    brandPrd.prdNo,
                    brandPrd.prdOptNo,
                    brandPrd.isAdltPrdYn,
                    "Detail_bottom"
                )
            )
            LotteApplication.getInstance()
                .trackEvent("MO_상품상세", "브랜드 인기 상품", brandPrd.prdNm)
        }
        binding.itemLayout.applyHoverEffect()
    }

    /**
     * Sale price and discount amount are formatted and prefixed with "$". A null or unlisted
     * entity gives "$0" and rate "0".
     */
    private fun bindPrice(binding: RatingItemBinding, entityObj: Any?, defaultDscntPrcExpWyCd: String?) {
        val saleUntPrc = "$" + when (entityObj) {
            is CmpsPrdOpt -> TextFormatUtils.formatAmount(entityObj.saleUntPrc)
            is DispPlrtyPrdList -> TextFormatUtils.formatAmount(entityObj.saleUntPrc)
            is BrndBestPrdList -> TextFormatUtils.formatAmount(entityObj.saleUntPrc)
            is SmlrPrdList -> TextFormatUtils.formatAmount(entityObj.saleUntPrc)
            else -> "0"
        }
        val dscntAmt = "$" + when (entityObj) {
            is CmpsPrdOpt -> TextFormatUtils.formatAmount(entityObj.dscntAmt)
            is DispPlrtyPrdList -> TextFormatUtils.formatAmount(entityObj.dscntAmt)
            is BrndBestPrdList -> TextFormatUtils.formatAmount(entityObj.dscntAmt)
            is SmlrPrdList -> TextFormatUtils.formatAmount(entityObj.dscntAmt)
            else -> "0"
        }
        var dscntRt = when (entityObj) {
            is CmpsPrdOpt -> entityObj.dscntRt
            is DispPlrtyPrdList -> entityObj.dscntRt
            is BrndBestPrdList -> entityObj.dscntRt
            is SmlrPrdList -> entityObj.dscntRt
            else -> "0"
        }
        // A CmpsPrdOpt has no display code of its own here, so the caller's default is kept. Every
        // other entity, null included, replaces the default; an unlisted type gets "0", which
        // matches no case below.
        var dscntPrcExpWyCd = defaultDscntPrcExpWyCd
        if (entityObj !is CmpsPrdOpt) {
            dscntPrcExpWyCd = when (entityObj) {
                is DispPlrtyPrdList -> entityObj.dscntPrcExpWyCd
                is BrndBestPrdList -> entityObj.dscntPrcExpWyCd
                is SmlrPrdList -> entityObj.dscntPrcExpWyCd
                else -> "0"
            }
        }
        // Counts as logged in only when the flag is set and a session object exists.
        val session = LotteApplication.getInstance().getLoginSession()
        val isLoggedIn = LotteApplication.getInstance().isLoggedInFlag() && session != null
        if (dscntPrcExpWyCd != null) {
            // "01" shows the discount whenever the rate is not "0". "02" always shows the plain
            // price. "03" shows the discount only to a logged-in user with a session. A null or
            // unlisted code shows the plain price, as "02" does.
            when (dscntPrcExpWyCd) {
                "01" -> {
                    // A plain string comparison, so only exactly "0" hides the discount. For
                    // example, code "01" with rate "10" shows a struck-through sale price, the
                    // discount amount and "10%".
                    if (dscntRt != "0") {
                        showDiscountPrice(binding, saleUntPrc, dscntAmt, dscntRt!!)
                    } else {
                        showPriceOnly(binding, saleUntPrc)
                    }
                    return
                }
                "02" -> {
                    showPriceOnly(binding, saleUntPrc)
                    return
                }
                "03" -> {
                    if (isLoggedIn && dscntRt != "0") {
                        showDiscountPrice(binding, saleUntPrc, dscntAmt, dscntRt!!)
                    } else {
                        showPriceOnly(binding, saleUntPrc)
                    }
                    return
                }
            }
        }
        showPriceOnly(binding, saleUntPrc)
    }

    /**
     * Entries come from the manager's rankedPrdList, not from the detail. A null entry or an entry
     * without a product hides the row the same way the other binders do.
     */
    private fun bindRankedItem(binding: RatingItemBinding, index: Int) {
        val rankedPrdItem = prdDetailDataManager.rankedPrdList[index]
        val withPrd = rankedPrdItem?.product ?: run {
            binding.root.visibility = View.INVISIBLE
            return
        }
        val isLastItem = prdDetailDataManager.rankedPrdList.size - 1 == index && index != 0
        val imgPath = withPrd.prdMastImg?.imgUrl
        bindImage(binding, imgPath, withPrd, null, null, null, isLastItem)
        binding.titleText.text = withPrd.getRankedGlblBrandNm(binding.root.context)
        binding.dateText.text = StringUtils.htmlToSpannedDefault(withPrd.prdNm)
        bindPrice(binding, withPrd, "")
        binding.itemLayout.setOnClickListener {
            EventBus.getDefault().post(
                AdultCheckParams(
                    withPrd.prdNo,
                    withPrd.prdOptNo,
                    withPrd.isAdltPrdYn,
                    "Detail_bottom"
                )
            )
            // Goes through trackProductClick, so the logged action may carry the _DDM or _AWS
            // suffix.
            trackProductClick(withPrd, "다른 고객이 함께 구매한 상품")
        }
        binding.itemLayout.applyHoverEffect()
    }

    /**
     * Mirrors bindBrandBestItem for smlrPrdList: same null handling, same last-item test and same
     * "Detail_bottom" click, but with a different tracking tab.
     */
    private fun bindSimilarItem(binding: RatingItemBinding, index: Int) {
        val similarPrd = prdDetailDataManager.getPrdDetail()!!.prd.smlrPrdList!![index] ?: run {
            binding.root.visibility = View.INVISIBLE
            return
        }
        val isLastItem = prdDetailDataManager.getPrdDetail()!!.prd.smlrPrdList.size - 1 == index && index != 0
        val adltPrdYn = similarPrd.adltPrdYn
        val imgPath = similarPrd.prdMastImg?.imgUrl
        bindImage(binding, imgPath, null, null, null, similarPrd, isLastItem)
        binding.titleText.text = similarPrd.getRankedGlblBrandNm(binding.root.context)
        binding.dateText.text = StringUtils.htmlToSpannedDefault(similarPrd.prdNm)
        bindPrice(binding, similarPrd, "")
        binding.itemLayout.setOnClickListener {
            EventBus.getDefault().post(
                AdultCheckParams(
                    similarPrd.prdNo,
                    similarPrd.prdOptNo,
                    similarPrd.isAdltPrdYn,
                    "Detail_bottom"
                )
            )
            LotteApplication.getInstance()
                .trackEvent("MO_상품상세", "유사 상품 추천", similarPrd.prdNm)
        }
        binding.itemLayout.applyHoverEffect()
    }

    /**
     * The strike-through flag set by showDiscountPrice stays on subtitleText. It is simply hidden
     * here with INVISIBLE, while the rate text is removed with GONE.
     */
    private fun showPriceOnly(binding: RatingItemBinding, price: String) {
        binding.authorText.text = price
        binding.subtitleText.visibility = View.INVISIBLE
        binding.countText.visibility = View.GONE
    }

    /**
     * OR-ing STRIKE_THRU_TEXT_FLAG into the paint keeps any other flags already set on it.
     */
    private fun showDiscountPrice(binding: RatingItemBinding, salePrice: String, discountPrice: String, discountRate: String) {
        binding.subtitleText.text = salePrice
        binding.subtitleText.paint.flags = binding.subtitleText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.authorText.text = discountPrice
        binding.countText.text = formatDiscountRate(discountRate)
        binding.countText.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.VISIBLE
    }

    /**
     * Unlike the other binders, a null entry is not hidden; every field falls back through safe
     * calls, and the !! calls still throw on a missing detail or list.
     */
    private fun bindAddPrdItem(binding: RatingItemBinding, index: Int) {
        val item = prdDetailDataManager.getPrdDetail()!!.prd.addPrdList!![index]
        val prdImg = item?.prdImgList?.firstOrNull()
        val isLastItem = prdDetailDataManager.getPrdDetail()!!.prd.addPrdList.size - 1 == index && index != 0
        // Path is the first image's directory plus its file name. When both are missing it is "",
        // so loadImage shows the no-image drawable.
        val imgPath = (prdImg?.prdImgFilePathNm ?: "") + (prdImg?.prdImgNm ?: "")
        bindImage(binding, imgPath, null, item, null, null, isLastItem)
        binding.titleText.text = StringUtils.htmlToSpannedDefault(item?.brndNmGlbl)
        binding.dateText.text = StringUtils.htmlToSpannedDefault(item?.cmpsPrdNm)
        val opt = item?.cmpsPrdOpt?.firstOrNull()
        // Prices come from the first composition option, while the display code comes from the
        // item itself and is passed in as bindPrice's default.
        bindPrice(binding, opt, item?.dscntPrcExpWyCd)
        binding.itemLayout.setOnClickListener {
            // Goes through postProductEvent, so this click path alone is filtered by the adult
            // cert code.
            postProductEvent(item)
            trackAddPrdClick(item, "함께 구매하면 좋은 상품")
        }
        binding.itemLayout.applyHoverEffect()
    }

    /**
     * Null-safe at every step, so a missing detail or list gives 0 rows instead of throwing as the
     * binders would.
     */
    override fun getItemCount(): Int {
        return when (recommendNum) {
            "01" -> prdDetailDataManager.getPrdDetail()?.prd?.addPrdList?.size ?: 0
            "02" -> prdDetailDataManager.rankedPrdList?.size ?: 0
            "03" -> prdDetailDataManager.getPrdDetail()?.prd?.brndBestPrdList?.size ?: 0
            "04" -> prdDetailDataManager.getPrdDetail()?.prd?.smlrPrdList?.size ?: 0
            else -> 0
        }
    }

    /**
     * Requires a loaded detail: the !! throws otherwise. Code "05" binds nothing, and getItemCount
     * already gives 0 rows for it.
     */
    fun bindItem(holder: RecommendViewHolder, position: Int) {
        val binding = holder.binding
        // A recycled row may have been hidden for a null entry.
        binding.root.visibility = View.VISIBLE
        prd = prdDetailDataManager.getPrdDetail()!!.prd
        when (recommendNum) {
            "01" -> {
                bindAddPrdItem(binding, position)
                return
            }
            "02" -> {
                bindRankedItem(binding, position)
                return
            }
            "03" -> {
                bindBrandBestItem(binding, position)
                return
            }
            "04" -> {
                bindSimilarItem(binding, position)
                return
            }
            "05" -> {
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val itemBinding = RatingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RecommendViewHolder(itemBinding)
    }

    inner class RecommendViewHolder(val binding: RatingItemBinding) : RecyclerView.ViewHolder(binding.root)

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder only ever creates RecommendViewHolder.
         */
        bindItem(holder as RecommendViewHolder, position)
    }
}
