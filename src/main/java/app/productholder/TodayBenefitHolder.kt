/*
 * Binds the discounted-price block and the rewards banner of one product-detail row in a
 * RecyclerView. bindData stores the product and flags from the PrdDetailDataManager, walks down to
 * the discount info, and passes it to bindDiscountInfo. bindDiscountInfo formats the USD and local
 * amounts and lets bindDiscountLayout pick one of three price layouts (short, narrow, cramp) from
 * the display code, login state and reward-point flags. The narrow and cramp layouts then measure
 * their text to choose between paired views. Tapping the banner either posts a login UrlEvent or
 * downloads an offer, whose body is re-posted on EventBus as a TodayBenefitEvent.
 */
package app.productholder

import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.api.LDFService
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.data.network.core.Http
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlDscntInfo
import app.analytics2.AnalyticsEvent2
import app.bundle.dpToPxTruncated
import app.bundle.fadeInView
import app.bundle.parseRoundedDouble
import app.bundle.setSingleClickListener
import app.link.UrlEvent
import databinding.TodayBenefitBinding
import recommend.TodayBenefitEvent
import app.listener.OptionChangeListener
import retrofit2.Call
import retrofit2.Response
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.math.BigDecimal
import java.util.Locale

/**
 * View holder for the today's benefit section of the product detail: discounted prices and the rewards banner.
 */
class TodayBenefitHolder(
    private val binding: TodayBenefitBinding,
    private val viewType: Int
) : BindingAnimHolder(binding), OptionChangeListener {

    /**
     * Set on each full bind from manager.prdDetail.prd and null before the first one; the price
     * strings and the login return URL read it.
     */
    private var product: Prd? = null
    /**
     * Kept so that downloadBenefitOffer can read the product identifiers and register its fetcher
     * for cancellation.
     */
    private var dataManager: PrdDetailDataManager? = null
    /**
     * True only when the product is offline-exclusive and viewType is neither 1003 nor 1004.
     */
    private var offlineExclusive: Boolean = false
    private var grdDscntExp: Boolean = false

    override fun bindData(manager: PrdDetailDataManager, payloads: List<Any>) {
        // A repeat bind with no payloads is skipped, so listeners and views are not rebuilt. A
        // bind that carries payloads always runs again, and unbind clears the flag.
        if (bound && payloads.isEmpty()) return
        bound = true

        // The login link is wired before the null checks below, so it works even when no discount
        // info arrives.
        binding.layoutTtVipPrcBgShort.tvLogin.setSingleClickListener { openLoginPage() }

        this.dataManager = manager
        product = manager.prdDetail.prd
        offlineExclusive= manager.prdDetail.isOfflineExclsvPrdYn &&!isOfflineMode()
        grdDscntExp = manager.prdDetail.grdDscntExpYn

        // If the promotion info, the promotion or the discount info is null, binding stops here
        // and the price layouts keep whatever they last showed.
        val promInfo = manager.prdDtlPromInfo ?: return
        val promo = promInfo.prdDtlProm ?: return
        val discount = promo.prdDtlDscntInfo ?: return
        val rate = discount.dscntRt
        val displayRate = if (rate.isNullOrEmpty()) "0" else rate

        bindDiscountInfo(discount, displayRate)
    }

    /**
     * Clearing the flag makes the next bindData run in full even without payloads.
     */
    override fun unbind() {
        bound = false
    }

    /**
     * Example: "12,000" becomes "(12,000)"; on English devices the result is an empty string.
     */
    private fun wrapWithParens(value: String): String {
        val deviceType = LotteApplication.deviceType
        // With dollars as the display currency the bracketed amount would repeat the dollar price,
        // so an empty string is given instead.
        return if (deviceType.isEnglish) "" else "($value)"
    }

    private fun bindDiscountInfo(info: PrdDtlDscntInfo, rate: String) {
        // Falls back to "02" when the product or its code is missing. "01" and "02" are handled
        // alike, and "03" shows discounts only to logged-in users. Any other code leaves the
        // layouts unchanged.
        val expWayCd = if (!product?.dscntPrcExpWyCd.isNullOrEmpty()) product!!.dscntPrcExpWyCd else "02"
        val session = LotteApplication.getInstance().loginSession
        // Counts as logged in only when the flag is set and a session object exists.
        val isLogin = LotteApplication.getInstance().isLoggedInFlag && session != null

        // USD strings are "$" plus the formatted amount. Local amounts come from formatCurrency
        // with the view's context.
        val saleUsd = "$" + TextFormatUtils.formatAmount(product?.saleUntPrc)
        val saleKrw = TextFormatUtils.formatCurrency(itemView.context, product?.saleUntPrcGlbl)
        val dscntUsd = "$" + TextFormatUtils.formatAmount(info.srpDscntAmt)
        val dscntKrw = TextFormatUtils.formatCurrency(itemView.context, info.glblDscntAmt)
        val svnmnUseAmtUsd = "$" + TextFormatUtils.formatAmount(info.srpSvmnUseAmt)
        val svnmnUseAmtKrw = TextFormatUtils.formatCurrency(itemView.context, info.glblSvmnUseAmt)

        // The !! asserts that each formatCurrency result is non-null; a null result throws here.
        bindDiscountLayout(expWayCd, isLogin, saleUsd, saleKrw!!, dscntUsd, dscntKrw!!, svnmnUseAmtUsd, svnmnUseAmtKrw!!, info)
        this@TodayBenefitHolder.bindTodayRewards(isLogin, info.isMgYn)
    }

    private fun bindTodayRewards(isLogin: Boolean, isMgYn: Boolean) {
        // The banner shows only for sessions that are not MG members and for viewTypes other than
        // 1003 and 1004. Otherwise it is removed from layout.
        if (!isMgMemberSession() && !isMode1004 && !isMode1003) {
            binding.clTodayRewards.setSingleClickListener {
                // The analytics event is sent on every tap, before the login check.
                LotteApplication.getInstance().trackEvent(
                    AnalyticsEvent2.MO_PRODUCT_DETAIL_TODAY_BENEFIT.eventCategory,
                    AnalyticsEvent2.MO_PRODUCT_DETAIL_TODAY_BENEFIT.eventAction,
                    AnalyticsEvent2.MO_PRODUCT_DETAIL_TODAY_BENEFIT.eventLabel
                )
                // isLogin is captured at bind time, so a login made afterwards is seen only after
                // a rebind.
                if (isLogin) {
                    downloadBenefitOffer()
                } else {
                    openLoginPage()
                }
            }
            binding.clTodayRewards.fadeInView()

        } else {
            binding.clTodayRewards.visibility = View.GONE
        }
    }

    /**
     * Chinese locale: the parseRoundedDouble value is printed with one decimal and "折", so 8.5
     * gives "8.5折". Otherwise the raw rate gets a percent sign: "15" gives "15%".
     */
    private fun formatDiscountRate(rate: String): String {
        val regionConfig = LotteApplication.currentLanguage
        return if (regionConfig.isChina) {
            String.format(Locale.CHINA, "%.1f折", parseRoundedDouble(rate))
        } else {
            String.format("%s%%", rate)
        }
    }

    /**
     * False when there is no session.
     */
    private fun isMgMemberSession(): Boolean =
        LotteApplication.getInstance().loginSession?.isMgMember ?: false

    private val isMode1003: Boolean
        get() = viewType == 1003

    /**
     * The same two viewTypes also hide the rewards banner.
     */
    private fun isOfflineMode(): Boolean =
        viewType == 1003 || viewType == 1004

    private val isMode1004: Boolean
        get() = viewType == 1004

    private fun openLoginPage() {
        var url = DefineUrl.getLoginUrl(itemView.context)
        // The returnurl parameter holds the URL that buildPriceRefreshUrl builds for this product.
        url = UrlUtils.withQueryParam(url, "returnurl", buildPriceRefreshUrl(product))

        val urlEvent = UrlEvent(url)
        // The request code travels with the event to whoever handles it on the EventBus.
        urlEvent.setRequestCode(1003)
        EventBus.getDefault().post(urlEvent)
    }

    private fun downloadBenefitOffer() {
        // Every identifier is read through dataManager, so all of them are null if no bind has
        // run. The callback owns a LoadingDialog built from this view's context.
        val dataFetcher = DataFetcher(
            Http.getRetrofit().create(LDFService::class.java).getWebViewTodaysBenefitOfferDownload(
                dataManager?.prdDetail?.prd?.prdNo,
                dataManager?.prdDetail?.prd?.prdOptNo,
                dataManager?.prdDetail?.selBrchNo,
                dataManager?.prdDetail?.onOff,
                dataManager?.prdDetail?.prd?.ospcStockGrpNo
            ),
            OfferDownloadCallback(LoadingDialog.create(itemView.context)), itemView.context
        )

        // The fetcher is registered before the request so the manager can cancel it. With no
        // dataManager it is not registered at all.
        dataManager?.cancelOnDestroy(dataFetcher)
        dataFetcher.request()
    }

    /**
     * Shows only the narrow layout. The original prices are struck through, and the discounted USD
     * and local prices and the rate are shown plainly.
     */
    private fun bindDetailedPrices(saleUsd: String, saleKrw: String, dscntUsd: String, dscntKrw: String, dscntRt: String) {
        binding.layoutTtVipPrcBgShort.root.visibility = View.GONE
        binding.layoutTtVipPrcBgNarrow.root.visibility = View.VISIBLE
        binding.layoutTtVipPrcBgCramp.root.visibility = View.GONE

        with(binding.layoutTtVipPrcBgNarrow) {
            // Strike-through is added to the existing paint flags.
            footerText.paint.flags = footerText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            statusText.paint.flags = statusText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            footerText.text = saleUsd
            statusText.text = saleKrw
            primaryText.text = dscntUsd
            secondaryText.text = wrapWithParens(dscntKrw)
            captionText.text = dscntRt

            // Each width comes from the view's own paint after its text is set, so it reflects the
            // current font and size.
            val saleUsdWidth = footerText.paint.measureText(footerText.text.toString())
            val saleKrwWidth = statusText.paint.measureText(statusText.text.toString())
            val dscntUsdWidth = primaryText.paint.measureText(primaryText.text.toString())
            val dscntKrwWidth = secondaryText.paint.measureText(secondaryText.text.toString())
            val dscntRtWidth = captionText.paint.measureText(captionText.text.toString())
            val displayWidth = itemView.context.resources.displayMetrics.widthPixels
            val dscntWidth = dscntUsdWidth + dscntKrwWidth + dscntRtWidth
            val originWidth = saleUsdWidth + saleKrwWidth
            // Example: a 1080px-wide screen at density 3 gives 1080 - 573 = 507px. Original widths
            // of 300 + 250 = 550px exceed that, so the local original price moves to actionText.
            val maxWidth = (displayWidth - dpToPxTruncated(191)).toFloat()

            // When too wide, the bracketed local original price goes to actionText, which gets the
            // strike-through flag as well.
            if (originWidth > maxWidth) {
                actionText.text = wrapWithParens(saleKrw)
                statusText.visibility = View.GONE
                actionText.visibility = View.VISIBLE
                actionText.paint.flags = actionText.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                statusText.visibility = View.VISIBLE
                actionText.visibility = View.GONE
            }

            // When too wide, the bracketed discounted local price moves to tertiaryText, with no
            // strike-through.
            if (dscntWidth > maxWidth) {
                tertiaryText.text = wrapWithParens(dscntKrw)
                secondaryText.visibility = View.GONE
                tertiaryText.visibility = View.VISIBLE
            } else {
                secondaryText.visibility = View.VISIBLE
                tertiaryText.visibility = View.GONE
            }
        }
    }

    private fun bindDiscountLayout(expWayCd: String, isLogin: Boolean, saleUsd: String, saleKrw: String, dscntUsd: String, dscntKrw: String, svnmnUseAmtUsd: String, svnmnUseAmtKrw: String, info: PrdDtlDscntInfo) {
        // The final rate is preferred over the base rate, and "0" is used when both are null.
        val finalRate = if (info.finalDscntRt != null) info.finalDscntRt else info.dscntRt
        val dscntRt = formatDiscountRate(finalRate ?: "0")
        val promRt: String? = info.dscntRt
        // Only the base rate is known, no final rate was calculated
        val isDscntRtOnly = promRt != null && info.finalDscntRt == null

        // The "0" is written back into the shared info object after the rate was formatted above.
        // Later binds therefore see a final rate of "0".
        if (info.finalDscntRt == null && info.dscntRt == null) {
            info.finalDscntRt = BigDecimal(0).toString()
        }

        val isDscntPsbYn = "Y".equals(info.svmnImPsbYn, ignoreCase = true)
        val isDscntRtPositive = !promRt.isNullOrEmpty() && promRt.toDouble() != 0.0
        val svmnUseRt = info.svmnUseRt
        val isSvmnUseRtPositive = svmnUseRt != null && svmnUseRt.toDouble() != 0.0
        val isSvmnUseYn = "Y".equals(product?.svmnUseYn, ignoreCase = true)
        val isBrndNoNullOrEmpty = TextUtils.isEmpty(product?.brndNo)

        when (expWayCd) {
            "01", "02" -> {
                // Reward-point branch: no immediate point discount and a positive point rate. The
                // brand test reduces to "no brand, or svmnUseYn is Y". It shows the point-applied
                // amounts in place of the discount amounts.
                if (!isDscntPsbYn && isSvmnUseRtPositive && (isSvmnUseYn && !isBrndNoNullOrEmpty || isBrndNoNullOrEmpty)) {
                    bindDetailedPrices(saleUsd, saleKrw, svnmnUseAmtUsd, svnmnUseAmtKrw, dscntRt)
                } else if (isDscntRtPositive || isDscntRtOnly) {
                    bindDetailedPrices(saleUsd, saleKrw, dscntUsd, dscntKrw, dscntRt)
                } else {
                    // With no usable rate only the sale price is shown.
                    showStrikePrice(saleUsd, saleKrw)
                }
            }
            "03" -> {
                // Logged-out users get the short layout, which holds the login link.
                if (!isLogin) {
                    showPlainPrice(saleUsd, saleKrw)
                } else if (!isDscntPsbYn && isSvmnUseRtPositive && (isSvmnUseYn && !isBrndNoNullOrEmpty || isBrndNoNullOrEmpty)) {
                    bindDetailedPrices(saleUsd, saleKrw, svnmnUseAmtUsd, svnmnUseAmtKrw, dscntRt)
                } else if (isDscntRtPositive || isDscntRtOnly) {
                    bindDetailedPrices(saleUsd, saleKrw, dscntUsd, dscntKrw, dscntRt)
                } else {
                    showStrikePrice(saleUsd, saleKrw)
                }
            }
        }
    }

    /**
     * Shows only the short layout with unbracketed, unstruck prices.
     */
    private fun showPlainPrice(saleUsd: String, saleKrw: String) {
        binding.layoutTtVipPrcBgShort.root.visibility = View.VISIBLE
        binding.layoutTtVipPrcBgNarrow.root.visibility = View.GONE
        binding.layoutTtVipPrcBgCramp.root.visibility = View.GONE
        binding.layoutTtVipPrcBgShort.tvMkrTgCompAmt.text = saleUsd
        binding.layoutTtVipPrcBgShort.tvMkrTgCompAmtKr.text = saleKrw
    }

    /**
     * Shows only the cramp layout. Only the fallback local view gets the strike-through flag.
     */
    private fun showStrikePrice(saleUsd: String, saleKrw: String) {
        binding.layoutTtVipPrcBgShort.root.visibility = View.GONE
        binding.layoutTtVipPrcBgNarrow.root.visibility = View.GONE
        binding.layoutTtVipPrcBgCramp.root.visibility = View.VISIBLE

        with(binding.layoutTtVipPrcBgCramp) {
            tvSaleAmt.text = saleUsd
            tvSaleAmtKr.text = wrapWithParens(saleKrw)
            // Both local views get the same text, and the width check below decides which one is
            // visible.
            tvSaleAmtKrCrmp.text = wrapWithParens(saleKrw)

            val originalUsdWidth = tvSaleAmt.paint.measureText(tvSaleAmt.text.toString())
            val originalKrwWidth = tvSaleAmtKr.paint.measureText(tvSaleAmtKr.text.toString())
            val displayWidth = itemView.context.resources.displayMetrics.widthPixels

            // Uses the same 191dp margin as bindDetailedPrices.
            if (originalUsdWidth + originalKrwWidth > displayWidth - dpToPxTruncated(191)) {
                tvSaleAmtKr.visibility = View.GONE
                tvSaleAmtKrCrmp.visibility = View.VISIBLE
                tvSaleAmtKrCrmp.paint.flags = tvSaleAmtKrCrmp.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                tvSaleAmtKr.visibility = View.VISIBLE
                tvSaleAmtKrCrmp.visibility = View.GONE
            }
        }
    }

    /** Callback for the offer download request made in [app.productholder.TodayBenefitHolder.downloadBenefitOffer]. */
    private class OfferDownloadCallback(dialog: LoadingDialog) : DefaultCallback<ResponseBody>(dialog) {
        /**
         * Errors post nothing, so no TodayBenefitEvent is sent on failure.
         */
        override fun onError(call: Call<ResponseBody>, response: Response<ResponseBody>?, err: Throwable) {}
        override fun onResponse(response: ResponseBody) {
            try {
                // The body is read in full as a string. A read failure is printed, and a
                // NullPointerException is swallowed.
                EventBus.getDefault().post(TodayBenefitEvent(response.string()))
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (_: NullPointerException) { }
        }
    }

    companion object {
        @JvmStatic
        fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated without attaching to the parent, because RecyclerView adds the item view
            // itself.
            val binding = TodayBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TodayBenefitHolder(binding, viewType)
        }
    }
}
