/*
 * Binds one "today only" special-price product into a price-layout cell, filling labels for brand,
 * name, normal price, sale price and discount rate, and wiring the tap to open the product and
 * send an analytics event. Each bind starts by undoing the adult-content state that a reused
 * holder may carry. It then shows the product image, the image with an adult icon for alcohol, or
 * an adult placeholder. Prices for DispConrContPrdInfoItem come from getPriceTexts, which chooses
 * between the discounted and regular amounts; other ProductItem types use getPrice. The
 * strike-through normal price and rate are hidden when they would add nothing.
 */
package home.todayprice

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import analytics2.AnalyticsTracker
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.PriceBinding
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.common.base.SectionViewHolder
import app.config.HomeInfoStore
import app.res.ColorRes
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.LogUtils
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.StringUtils
import ui.product.ProductItem

//오늘만 특가
class TodayPriceProductViewHolder(private val binding: PriceBinding, koreanMenuNm: String) :  SectionViewHolder(binding) {

    private val koreanMenuName: String
    /**
     * Taken from HomeInfoStore once at construction; later binds reuse this value to build
     * absolute image URLs.
     */
    private val dispImgBaseUrl: String

    init {
        koreanMenuName = koreanMenuNm
        dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
    }

    private fun applyStrikePrice(textView: TextView) {
        setStrikeThrough(textView)
        textView.setTextColor(Color.parseColor("#999999"))
    }
    private fun setStrikeThrough(textView: TextView) {
        // The bitwise OR adds strike-through without clearing other paint flags and has no further
        // effect when the flag is already set.
        textView.paint.flags = (textView.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG)
    }

    fun bind(product: ProductItem, position: Int) {
        // Clears what the adult branch below may have set for a previous product, since
        // RecyclerView reuses this holder.
        binding.imgTodayPriceProductItemThumbnail.removeAdultIcon()
        binding.imgTodayPriceProductItemThumbnail.isVisible = true
        binding.layoutTodayPriceProductItemAdult.isVisible = false
        // glblPrice is only logged in this layout; for DispConrContPrdInfoItem it is index 1 of
        // getPriceTexts, otherwise the getPrice text.
        val glblPrice = if (product is DispConrContPrdInfoItem) {
            val (_, glblPriceStr) = getPriceTexts(itemView.context, product)
            glblPriceStr
        } else {
            product.getPrice(itemView.context)
        }

        var imageUrl = product.imagePath
        // A null adultYn or any value other than "Y" is treated as not adult.
        val isAdult = "Y" == product.adultYn
        LogUtils.log("ViewHolderHomeTodayPriceProductItem", "isAdult : $isAdult, adultStateCode : " + AlcoholUtil.getAdultCertCode(isAdult))

        //성인인증여부
        if (AlcoholUtil.getAdultCertCode(isAdult) == 0) { //// 성인인증안함: 상품이미지 표시
            // The relative imagePath is joined to the base URL and loaded at 150 by 150, with
            // priceRow2 and imageLoadingView passed along to the loader.
            imageUrl = dispImgBaseUrl + imageUrl
            binding.imgTodayPriceProductItemThumbnail.loadWithOptionsSized(imageUrl, 150, 150, binding.priceRow2, binding.imageLoadingView)
        } else {  //// 성인인증함

            if (AlcoholUtil.isAlcoholProduct(product)) {   //// 주류상품이면 상품이미지 표시
                LogUtils.log("isAlcohol", "true")
                imageUrl = dispImgBaseUrl + imageUrl
                binding.imgTodayPriceProductItemThumbnail.loadWithOptionsSized(imageUrl, 150, 150, binding.priceRow2, binding.imageLoadingView)
                // The icon overlays the alcohol image at size 150; the removeAdultIcon call at the
                // top of bind takes it off for the next item.
                binding.imgTodayPriceProductItemThumbnail.addAdultIcon( 150)
            } else {
                LogUtils.log("isAlcohol", "false")
                // For adult products that are not alcohol, no image request is made; the
                // placeholder layout is shown instead.
                binding.priceRow2.setBackgroundColor(itemView.context.getColor(ColorRes.adultThumbnailBackground))
                binding.imgTodayPriceProductItemThumbnail.isVisible = false
                binding.layoutTodayPriceProductItemAdult.isVisible = true
            }
        }

        val brandName = product.brandName
        binding.label1.text = StringUtils.htmlToSpannedDefault(brandName)

        val prdName = product.prdName
        binding.label5.text =  StringUtils.htmlToSpannedDefault(prdName)

        val normalPrice = product.normalPrice
        binding.textTodayPriceProductItemNormalPrice.text = normalPrice
        // The strike style is set every time, independent of whether the view ends up visible.
        applyStrikePrice(binding.textTodayPriceProductItemNormalPrice)

        // This is index 0 of getPriceTexts: the discounted amount when a rate is present, else the
        // sale unit price, with a leading "$".
        val price = if (product is DispConrContPrdInfoItem) {
            val (priceStr, _) = getPriceTexts(itemView.context, product)
            priceStr
        } else {
            product.getPrice(itemView.context)
        }

        binding.label4.text = price

        val percentForSale = product.percentForSale
        binding.label3.text = percentForSale

        //정상가(취소선가) 와 판매가(현재 판매가)가 같으면 할인률 표기 필요 없음
        // percentForSale 가 "0%" 인경우 아무표시 안함
        if((binding.label4.text != binding.textTodayPriceProductItemNormalPrice.text) && (percentForSale.replace("%", "") != "0")) {
            // Both the displayed text and the rate are checked; e.g. equal texts "$50" and "$50"
            // hide the strike price even when the rate is nonzero.
            binding.textTodayPriceProductItemNormalPrice.isVisible = true
            binding.label3.isVisible = true
        } else {
            // INVISIBLE keeps layout space so cells stay aligned between discounted and
            // undiscounted products.
            binding.textTodayPriceProductItemNormalPrice.visibility = View.INVISIBLE
            binding.label3.visibility = View.INVISIBLE
        }

        val name = StringUtils.htmlToSpannedDefault(brandName)
        val prdNm = StringUtils.htmlToSpannedDefault(prdName)
        LogUtils.log("ViewHolderHomeTodayPriceProductItem", "name : $name, prdNm : $prdNm, price : $price, normalPrice : $normalPrice, sale % : $percentForSale, glblPrice: $glblPrice")

        binding.layoutTodayPriceProductItem.setSingleClickListener {
            product.itemClick(itemView.context, true)
            // position + 1 gives a 1-based slot in the event name; the listener set on each bind
            // replaces the one from the previous item.
            AnalyticsTracker.sendEvent(
                screenName = AnalyticsEvent2.MC_HOME_TODAY_SPECIAL_GOODS,
                firebaseEventName = "오늘만특가_상품_${TrackingLabels.formatNumber(position + 1)}",
                value = product.prdName)
        }

        binding.layoutTodayPriceProductItem.applyHoverEffect()
    }

    /**
     * 할인율에 따라 표시할 가격과 외화가격을 리턴
     *
     * @param item
     * @return [0] "$" 가 붙은 가격, [1] 외화가격
     */
    fun getPriceTexts(context: Context, item: DispConrContPrdInfoItem): Array<String> {
        // 할인율
        var discountRate = item.dscntRt
        // Null or negative discount rates are normalised to "0" so that the branch below chooses
        // the regular sale price.
        if (discountRate == null || StringUtils.parseIntSafe(discountRate) < 0) {
            discountRate = "0"
        }

        // 원화/달러금액. 판매단가
        val price = TextFormatUtils.formatAmount(item.saleUntPrc)
        var globalPrice = TextFormatUtils.formatCurrency(context, item.saleUntPrcGlbl)

        // 두 조건이 모두 참이면 외화금액 없음
        if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) {
            // On the English site with USD prices the foreign price is blank, so index 1 comes back
            // empty.
            globalPrice = ""
        }

        // 원화/달러금액. 할인금액
        val discountAmount = TextFormatUtils.formatAmount(item.dscntAmt)
        // The discounted foreign price is built here and blanked by the same English site and
        // device check as globalPrice.
        var discountGlobalPrice = (TextFormatUtils.formatCurrency(context, item.dscntAmtGlbl))

        // 두 조건이 모두 참이면 외화금액 없음
        if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) {
            discountGlobalPrice = ""
        }
        val priceText = arrayOf("", "")
        priceText[0] = ""
        priceText[1] = ""
        // The comparison is on the string, so only exactly "0" counts as no discount.
        if (!discountRate.equals("0", ignoreCase = true)) { // 할인정보가 있는 경우
            // The first "$" is literal text and the second starts the template, giving a "$"
            // followed by the formatted discount amount.
            priceText[0] = "$$discountAmount"
            priceText[1] = discountGlobalPrice!!
        } else {
            priceText[0] = "$$price"
            priceText[1] = globalPrice!!
        }
        return priceText
    }
}
