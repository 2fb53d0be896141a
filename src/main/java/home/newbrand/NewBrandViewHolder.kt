/*
 * Renders a home-screen card for one new brand: a banner image, a logo and a row of product
 * entries built fresh on every bind. NewBrandViewHolder has two entry points, bindBanner for a
 * Banner from the list and bindViewModelBanner for the banner held by PanViewModel2, which shows
 * the empty-result view instead. Both clear prdListContainer and then call bindProductItem once
 * per product, in list order. Each product row gets its price, discount and adult-image state from
 * applyDiscountStyle and later overrides. Clicks on a row or on the logo log an analytics event
 * and then navigate.
 */
package home.newbrand

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent2
import app.analytics2.TrackingLabels
import app.binding.ContainerBinding2
import app.binding.ProductCardBinding2
import app.binding.ProductInfoBinding3
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadCropAltSized
import app.bundle.loadWithLoadingViewSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.config.HomeInfoStore
import app.product.list.showDiscountRate
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.app.base.activity.BaseActivity
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.main.home.data.Banner
import com.renlavel.lottedutyfree.main.home.data.NewBrndPrd
import com.renlavel.lottedutyfree.main.pancommon.PanViewModel2

class NewBrandViewHolder(
    private val baseActivity: BaseActivity,
    private val binding: ProductCardBinding2,
    private val panViewModel: PanViewModel2,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates a detached ProductInfoBinding3 row for one product and appends it to parent. Since
     * the row is new on every call, nothing carries over between binds. index is the product's
     * position in the list, and only the row at index 0 keeps its divider.
     */
    private fun bindProductItem(parent: ViewGroup, newBrndPrd: NewBrndPrd, index: Int) {
        val container = ProductInfoBinding3.inflate(LayoutInflater.from(parent.context), parent, false)

        if (index > 0) {
            container.divider.visibility = View.GONE
        }

        container.descriptionHtml.text = HtmlCompat.fromHtml(newBrndPrd.brndNmGlbl, HtmlCompat.FROM_HTML_MODE_LEGACY)
        container.titleText.text = HtmlCompat.fromHtml(newBrndPrd.cmpsPrdNm, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Element 0 of the price list feeds priceText and element 1 feeds the local price.
        // getOrNull plus orEmpty turn a missing element into empty text rather than an exception.
        val price = newBrndPrd.getPriceData(itemView.context)

        // The local price is hidden for the English site with USD prices.
        val hidePrice = LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish
        container.commonLocalPrice.visibility = if (hidePrice) View.GONE else View.VISIBLE
        container.priceText.text = price.getOrNull(0).orEmpty()
        container.commonLocalPrice.text = price.getOrNull(1).orEmpty()
        val dscntPrice = newBrndPrd.dscntPrice
        Logger.debug(
            "11ViewHolderNewPrdTimeSale",
            "++++++ newBrndPrd.getDscntPrice() : " + dscntPrice + ", price.getOrNull(0) : " + price.getOrNull(0) + ", price.getOrNull(1) : " + price.getOrNull(1)
        )
        // The strike-less text in black is used when no discount is shown, or when the first price
        // string equals normalPrice as a string. Otherwise the normal price is shown grey.
        if (newBrndPrd.isShowDiscount) {
            val normalPrice = newBrndPrd.normalPrice.toString()
            if (price.getOrNull(0) == normalPrice) {
                container.commonNormalPrice.text = newBrndPrd.normalPriceNoneStrike
                container.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
            } else {
                container.commonNormalPrice.text = newBrndPrd.normalPrice
                container.commonNormalPrice.setTextColor(Color.parseColor("#c4c4c4"))
            }
        } else {
            container.commonNormalPrice.text = newBrndPrd.normalPriceNoneStrike
            container.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
        }
        applyDiscountStyle(
            newBrndPrd.dscntPrcExpWyCd,
            newBrndPrd.dscnt,
            container.commonNormalPrice,
            container.discountRate,
            container.discountDiscription
        )
        // This runs after applyDiscountStyle, so the description label ends up gone in every case,
        // including the logged-out "03" case that applyDiscountStyle made visible.
        container.discountDiscription.visibility = View.GONE

        // This again overrides the visibility set by applyDiscountStyle. Normal price and rate
        // stay visible only when the shown price text differs from the normal price text and the
        // rate is non-zero once "%" is removed. For example, "15%" becomes "15" and is shown,
        // while "0%" becomes "0" and both become INVISIBLE, which keeps their layout space.
        if (container.priceText.text != container.commonNormalPrice.text &&
            newBrndPrd.dscnt.replace("%", "") != "0"
        ) {
            container.commonNormalPrice.visibility = View.VISIBLE
            container.discountRate.visibility = View.VISIBLE
        } else {
            container.commonNormalPrice.visibility = View.INVISIBLE
            container.discountRate.visibility = View.INVISIBLE
        }

        // Sets the plain image state first, because only the last branch below changes it.
        container.ivNewBrndPrd.removeAdultIcon()
        container.ivNewBrndPrd.visibility = View.VISIBLE
        container.imgAdult.visibility = View.GONE

        val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

        // There are three outcomes. Adult code 0 loads the 90x90 image. A non-zero code on an
        // alcohol product loads it and adds the adult icon. Any other non-zero code hides the
        // image and shows imgAdult instead.
        if (newBrndPrd.adultCode == 0) {
            // The image URL is the display base URL plus the product's relative path, joined by
            // plain concatenation. iconOne serves as the loading view.
            container.ivNewBrndPrd.loadWithLoadingViewSized(
                dispImgBaseUrl + newBrndPrd.imageUrl,
                90,
                90,
                container.iconOne
            )
        } else {
            val isAdultProduct = AlcoholUtil.isAlcoholProduct(newBrndPrd)

            if (isAdultProduct) {
                container.ivNewBrndPrd.loadWithLoadingViewSized(
                    dispImgBaseUrl + newBrndPrd.imageUrl,
                    90,
                    90,
                    container.iconOne
                )
                container.ivNewBrndPrd.addAdultIcon(90)
            } else {
                container.ivNewBrndPrd.visibility = View.GONE

                container.imgAdult.visibility = View.VISIBLE
            }
        }

        // The click first runs the product's own click handling, then logs the event with the
        // product name, or an empty label when the name is null.
        container.root.setSingleClickListener {
            newBrndPrd.clickProduct(itemView.context.resources)
            AnalyticsTracker.logTagEventWithLabels(
                event = AnalyticsEvent2.MC_HOME_NEW_BRAND,
                action = "신규브랜드_상품",
                label = newBrndPrd.cmpsPrdNm ?: ""
            )
        }

        parent.addView(container.root)
        // The hover effect is applied after the row is attached to parent.
        container.root.applyHoverEffect()
    }

    /**
     * Appends a blank row. bindBanner calls it only when the list has exactly one product.
     */
    private fun addEmptyItem(parent: ViewGroup) {
        val container = ContainerBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        parent.addView(container.root)
    }

    /**
     * The brand page URL is the language base URL plus dispShopNo. With a null banner, string
     * concatenation appends the text "null".
     */
    private fun getBrandUrl(data: Banner?): String {
        return DefineUrl.getBaseUrlLang(baseActivity) + "display/brand?dispShopNo=" + data?.dispShopNo
    }

    /**
     * A banner's own link wins when it is non-empty. A null banner or a null or empty link falls
     * back to the dispShopNo brand page.
     */
    private fun moveToBrand(banner: Banner?) {
        if (banner?.contsCnctUrl.isNullOrEmpty()) {
            Logger.debug("moveToBrand", "getBrandUrl(banner) : " + getBrandUrl(banner))
            baseActivity.openSubWeb(getBrandUrl(banner))
        } else {
            Logger.debug("moveToBrand", "contsCnctUrl : " + banner?.contsCnctUrl)
            baseActivity.openSubWeb(banner?.contsCnctUrl)
        }
    }

    /**
     * Sets visibilities for the normal price, the rate label (labelTwo) and the discount icon from
     * the expression-way code. The rate text is filled before branching, so it is ready whenever
     * labelTwo is shown. Unknown codes hide all three labels.
     */
    private fun applyDiscountStyle(
        discountExprWay : String,
        discountValue : String,
        labelNormalPrice : TextView,
        labelTwo: TextView,
        labelDiscountIcon: TextView,
    ) {

        showDiscountRate(labelTwo, discountValue)
        when (discountExprWay) {
            "01" -> {//"할인율 적용"
                labelNormalPrice.visibility = View.VISIBLE
                labelTwo.visibility = View.VISIBLE
                labelDiscountIcon.visibility = View.GONE
            }

            "02" -> {//"정액 적용"
                labelNormalPrice.visibility = View.VISIBLE
                labelTwo.visibility = View.GONE
                labelDiscountIcon.visibility = View.GONE
            }

            "03" -> {//회원 전용 혜택
                if (LotteApplication.getInstance().isLoggedInFlag()) {
                    labelNormalPrice.visibility = View.VISIBLE
                    labelTwo.visibility = View.VISIBLE
                    labelDiscountIcon.visibility = View.GONE
                } else {
                    labelNormalPrice.visibility = View.GONE
                    labelTwo.visibility = View.GONE
                    labelDiscountIcon.visibility = View.VISIBLE
                }
            }

            else -> {
                labelDiscountIcon.visibility = View.GONE
                labelNormalPrice.visibility = View.GONE
                labelTwo.visibility = View.GONE
            }
        }

        // Only the exact string "0" triggers this. A value such as "0%" passes through here and is
        // handled by the "%"-stripping check in bindProductItem.
        if (discountValue == "0") {
            labelNormalPrice.visibility = View.INVISIBLE
            labelTwo.visibility = View.GONE
        }
    }

    /**
     * Binds a list banner with all content layouts visible and the empty-result view hidden. index
     * is zero-based, but tracking receives index + 1, so the first banner is reported as position
     * 1.
     */
    fun bindBanner(banner: Banner?, index: Int) {
        binding.layoutTop.visibility = View.VISIBLE
        binding.layoutInfo.visibility = View.VISIBLE
        binding.prdListContainer.visibility = View.VISIBLE
        binding.resultNone.visibility = View.GONE

        // The same banner URL is loaded twice, as a cropped image into the dummy view and with a
        // loading view into the main banner view. A null banner or URL skips both loads.
        banner?.getBannerImageUrl()?.let {
            binding.ivNewBrandBannerDummy.loadCropAltSized(it, 320, 215)
        }

        banner?.getBannerImageUrl()?.let {
            binding.ivNewBrandBanner.loadWithLoadingViewSized(it, 320, 215, binding.avatarImage)
        }

        banner?.getLogoImageUrl()?.let {
            binding.ivNewBrandLogo.loadWithLoadingViewSized(it, 148, 40, binding.badgeImage)
        }

        binding.clBannerLogoContainer.setSingleClickListener {
            AnalyticsTracker.logTagEventWithLabels(
                event = AnalyticsEvent2.MC_HOME_NEW_BRAND,
                action = "신규브랜드_브랜드_${TrackingLabels.formatTwoDigits(index + 1)}",
                label = banner?.brndNm ?: ""
            )

            moveToBrand(banner)
        }

        // The holder is recycled, so old product rows must be removed before new ones are added.
        // Without this, rows from earlier binds would pile up.
        binding.prdListContainer.removeAllViews()

        banner?.newBrndPrdList?.forEachIndexed { array, newBrndPrd ->
            bindProductItem(binding.prdListContainer, newBrndPrd, array)
        }

        // A list with exactly one product gets a blank filler row after it. Empty, null and longer
        // lists get none.
        if (banner?.newBrndPrdList?.size == 1) {
            addEmptyItem(binding.prdListContainer)
        }
        binding.clBannerLogoContainer.applyHoverEffect()
    }

    fun bindViewModelBanner() {
        // The cast throws if the view model returns null or anything other than a Banner.
        val banner = panViewModel.newBrandBanner() as Banner

        // INVISIBLE keeps the layout size of the content areas while resultNone is shown. Product
        // rows are still built into the hidden container.
        binding.layoutTop.visibility = View.INVISIBLE
        binding.layoutInfo.visibility = View.INVISIBLE
        binding.prdListContainer.visibility = View.INVISIBLE
        binding.resultNone.visibility = View.VISIBLE

        // Unlike bindBanner, this path loads the images without loading views and sets no click
        // listener.
        binding.ivNewBrandBanner.loadCropAltSized(banner.getBannerImageUrl(), 320, 215)
        binding.ivNewBrandLogo.loadCropAltSized(banner.getLogoImageUrl(), 148, 40)

        binding.prdListContainer.removeAllViews()
        banner.newBrndPrdList?.forEachIndexed { array, newBrndPrd ->
            bindProductItem(binding.prdListContainer, newBrndPrd, array)
        }
        // The hover effect goes on resultNone here, rather than on the logo container as in
        // bindBanner.
        binding.resultNone.applyHoverEffect()
    }
}
