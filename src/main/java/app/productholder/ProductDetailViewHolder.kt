/*
 * Binds the product-detail benefit block of a RecyclerView row. It reads discount, promotion,
 * product and login-session data and decides which benefit rows are shown in both the collapsed
 * (clClose*) and expanded (clOpen*) layouts, then fills their texts, popups and click handlers.
 * bindData runs the section binders in a fixed order and then four layout passes
 * (hideEmptySections, updateBenefitLayout, updateSectionVisibility, adjustSectionMargins), which
 * only read the visibilities the binders left behind. Taps build URLs from the bound prd at tap
 * time and either post a PageLink or popup event on the default EventBus or hand the URL to the
 * navigator. State shared between binds and later taps is prd, dataManager, isAccordionExpanded
 * and isAlcoholProduct.
 */
package app.productholder

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductDetailBenefitBinding
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.setClickableImageText
import app.bundle.setMargins
import app.bundle.setTrailingImageText
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrInfo
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.NintClaimDscntList
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PcsMatchPrdOpt
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlDscntInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PcsPopupView
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PcsWebViewTooltip
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PopupView
import config.LogTags
import org.greenrobot.eventbus.EventBus
import app.listener.BannerClickListener
import app.listener.OptionChangeListener
import app.model.PageLink
import anchor.AnchorHolder
import pcs.PcsPopupEvent
import res.R
import java.math.BigDecimal

/**
 * Row holder for the benefit block. It is built through Factory.create, filled by bindData and
 * marked for a full redraw by reset. pageType is compared with 1001, 1003 and 1004 throughout to
 * choose sections. navigator, when non-null, receives the URLs for event pages and buy-together
 * pages; without it those taps only send analytics.
 */
class ProductDetailViewHolder(
    private val binding: ProductDetailBenefitBinding,
    private val pageType: Int,
    private val navigator: BannerClickListener?
) : BindingAnimHolder(binding), OptionChangeListener {

    /**
     * Product from the last full bind. Click listeners and tooltips read this field when tapped,
     * not when wired, so they always use the current product. Several helpers read it with !!, so
     * they may only run after bindData has assigned it.
     */
    private var prd: Prd? = null

    companion object Factory {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            pageType: Int,
            navigator: BannerClickListener?
        ): RecyclerView.ViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view to the parent
            // itself.
            val inflater = LayoutInflater.from(parent.context)
            val binding = ProductDetailBenefitBinding.inflate(inflater, parent, false)
            return ProductDetailViewHolder(binding, pageType, navigator)
        }
    }

    /**
     * Stored by bindData so applyTooltipSpan can read selBrchNo later, when a tooltip icon is
     * tapped.
     */
    private var dataManager: PrdDetailDataManager? = null
    /**
     * Accordion state flipped by the clBtnMore listener. bindData does not reset it, so its value
     * carries over when this holder is bound again.
     */
    private var isAccordionExpanded = false
    /**
     * Written in bindBenefitSections from dataManager.isAlcohol. The exhibition click listener
     * reads it at tap time to choose the event id.
     */
    private var isAlcoholProduct = false

    /**
     * Analytics labels. Most benefit taps pass dispProductBenefit as the second sendGaEvent
     * argument. Payment-benefit taps pass dispPaymentBenefit as the third.
     */
    private val dispPaymentBenefit = "결제혜택"
    private val dispProductBenefit = "상품구매혜택"

    override fun bindData(dataManager: PrdDetailDataManager, payloads: List<Any?>) {
        // Once the holder is bound, a call with no payloads is ignored, so the views keep their
        // state. reset() clears bound so the next plain bind redraws everything. Any payload
        // other than "pcsRefresh" falls through to a full rebind.
        if (bound && payloads.isEmpty()) {
            return
        }
        bound = true

        // A pcsRefresh payload only spins ivPcsArrow to 360 degrees and returns, leaving all text
        // and visibility as they were. Example: a tap on the PCS option row animates the arrow to
        // 180, and this refresh turns it on to 360. The next tap then sees a rotation above 180,
        // resets it to 0 and animates it to 180 again.
        if (payloads.contains("pcsRefresh")) {
            Logger.d("LDF_INFO", "payloads: $payloads", true)
            binding.ivPcsArrow.animate().rotation(360f).setDuration(200).start()
            return
        }

        // Assigned before any binder runs, because the binders and every listener they install
        // read dataManager and prd.
        this.dataManager = dataManager
        val prdDetail = dataManager.prdDetail
        val prdPromInfo = dataManager.prdDtlPromInfo
        prd = prdDetail.prd
        val prdDtlProm = prdPromInfo.prdDtlProm
        val prdDtlDscntInfo = prdDtlProm?.prdDtlDscntInfo

        // When either the promotion block or its discount info is missing, nothing is bound. The
        // views keep whatever the layout or a previous bind left them.
        if (prdDtlProm != null && prdDtlDscntInfo != null) {
            /** 멤버스 회원은 혜택 영역을 먼저 숨김 */
            if (isMgMember) {
                // Hides rows up front for members. Most binders below also check isMgMember, so
                // they keep these rows hidden.
                hideAllBenefits()
            }

            /** 결제혜택, 전관행사 */
            bindBenefitSections(dataManager, prdDetail, prdPromInfo)
            /** PCS 할인 */
            bindPcsDiscountSection(dataManager, prdDtlDscntInfo, prdDetail, prdPromInfo)
            /** 추가혜택 */
            bindAddBenefit(prdDetail)
            /** 현대카드 */
            bindHyundaiCard(prdDetail, prdDtlDscntInfo)
            /** 장기할부혜택 */
            bindLongBenefitMore(prdDetail)
            /** 무이자할부 */
            bindInterestFree(prdDetail)

            /** L.POINT, LDF Pay, 적립금 */
            if (!"Y".equals(prdDtlDscntInfo.mgYn, ignoreCase = true) && isLoggedIn()) {
                // Point, pay and reserve rows are bound only for a logged-in user whose discount
                // info has an mgYn other than Y. The else branch forces the same four rows to
                // GONE.
                val context = itemView.context
                val loginSession = LotteApplication.getInstance().loginSession

                bindLpntBenefit(prdDetail, prdDtlDscntInfo)
                bindLrwdBenefit(prdDetail, prdPromInfo, context, loginSession)
                bindReserveRate(prdDtlDscntInfo)
            } else {
                val nonMemberViews = listOf<View>(
                    binding.clOpenLpoint, binding.clCloseLpoint, binding.clOpenLdfPay, binding.clOpenCoupon
                )
                setVisibilityAll(nonMemberViews, View.GONE)
            }

            // Runs for every visitor, member or not. It only sets popup texts on the point, pay,
            // long-installment and coupon rows and never changes their visibility.
            bindLpointTextAndOthers(prdDetail, prdDtlDscntInfo, prdPromInfo)

            /** 더보기 버튼 */
            setupMoreButton()

            /** 빈 섹션 처리 */
            hideEmptySections()

            // The layout passes must come after all binders and in this order. hideEmptySections
            // collapses the group containers. updateBenefitLayout then decides the more button and
            // the divider. updateSectionVisibility and adjustSectionMargins read the final
            // visibilities to set the lines and the spacing.
            updateBenefitLayout()

            updateSectionVisibility()
            adjustSectionMargins()
        }
    }

    private fun hideAllBenefits() {
        binding.clClosePcsAll.visibility = View.GONE
        binding.clCloseLpoint.visibility = View.GONE
        binding.clCloseLongBenefit.visibility = View.GONE
        binding.clBtnMore.visibility = View.GONE
        binding.clClosePaymentBenefit.visibility = View.GONE
        binding.clCloseExhibitionEvent.visibility = View.GONE
        binding.clOpenEvent.visibility = View.GONE
        // This 20dp bottom margin is set only here, and no code in this class restores it on later
        // binds.
        binding.clCloseInterestFree.setMargins(0, 0, 0, dpToPxTruncated(20))
    }

    /**
     * Payment-benefit and exhibition rows are first reset to GONE. Each is then shown on its own
     * condition, and only for pageType 1003 or 1004 and non-MG members. Both view lists include
     * clOpenLdfPay, so this method can change that row too. Code later in bindData always sets
     * that row's final visibility.
     */
    private fun bindBenefitSections(
        dataManager: PrdDetailDataManager,
        prdDetail: ProductDetail,
        prdPromInfo: PrdDtlPromInfo
    ) {
        val paymentBenefitViews = listOf<View>(
            binding.clClosePaymentBenefit, binding.clOpenLdfPay, binding.clOpenPaymentBenefit
        )
        val paymentBenefitClickViews = listOf<View>(
            binding.clClosePaymentBenefitMore, binding.clOpenLdfPay, binding.clOpenPaymentBenefitMore
        )
        val exhibitionViews = listOf<View>(
            binding.clCloseExhibitionEvent, binding.clOpenLdfPay, binding.clOpenExhibitionEvent
        )
        val exhibitionClickViews = listOf<ConstraintLayout>(
            binding.clCloseExhibitionEventMore, binding.clOpenLdfPay, binding.clOpenExhibitionEventMore
        )
        val moreText = itemView.context.getString(R.string.dp_payment_benefit_more)
        setVisibilityAll(paymentBenefitViews, View.GONE)
        setVisibilityAll(exhibitionViews, View.GONE)

        val nintClaimDscntList1 = prdDetail.nintClaimDscntList1
        val hasNintClaimDscnt = nintClaimDscntList1 != null && nintClaimDscntList1.size > 0
        // First route to the payment rows: isMblPayYn is true and nintClaimDscntList1 has at least
        // one entry.
        if ((pageType == 1003 || pageType == 1004) && hasNintClaimDscnt && prd?.isMblPayYn == true && !isMgMember) {
            binding.clOpenEvent.visibility = View.VISIBLE
            setVisibilityAll(paymentBenefitViews, View.VISIBLE)
            setIconText(binding.tvClosePaymentBenefitMore, moreText)
            setIconText(binding.tvOpenPaymentBenefitMore, moreText)
            setPaymentBenefitClicks(paymentBenefitClickViews)
        } else {
            setVisibilityAll(paymentBenefitViews, View.GONE)
        }

        // Second route, for the same pageTypes. A product with isMblPayYn false but
        // isHaveEBtqPrdPayment true also gets the payment rows, with no discount list needed.
        if ((pageType == 1003 || pageType == 1004) && !isMgMember) {
            val currentPrd = prd
            if (currentPrd != null && !currentPrd.isMblPayYn && prdDetail.isHaveEBtqPrdPayment) {
                binding.clOpenEvent.visibility = View.VISIBLE
                setVisibilityAll(paymentBenefitViews, View.VISIBLE)
                setIconText(binding.tvClosePaymentBenefitMore, moreText)
                setIconText(binding.tvOpenPaymentBenefitMore, moreText)
                setPaymentBenefitClicks(paymentBenefitClickViews)
            }
            // Stored before the listeners below are wired, because the exhibition tap reads the
            // field later.
            isAlcoholProduct = dataManager.isAlcohol
            if (prdDetail.isHaveEBtqPrdEvent(isAlcoholProduct)) {
                setVisibilityAll(exhibitionViews, View.VISIBLE)
                setIconText(binding.tvCloseExhibitionEventMore, moreText)
                setIconText(binding.tvOpenExhibitionEventMore, moreText)
                bindExhibitionClicks(exhibitionClickViews, prdDetail)
                val prdInfoUseGdnc141 = prdPromInfo.prdInfoUseGdnc141
                // The guide HTML is flattened to plain text for the popup body. A missing
                // prdInfoUseGdnc141 or a null conversion gives an empty body.
                val exhibitionText = AppUtils.htmlToSpannedDefault(
                    if (prdInfoUseGdnc141 != null) prdInfoUseGdnc141.htmlCont else ""
                )?.toString() ?: ""
                for (textView in listOf<TextView>(binding.tvCloseExhibitionEvent, binding.tvOpenExhibitionEvent)) {
                    val exhibitionTitle = itemView.context.getString(R.string.dp_exhibition_event)
                    applyPopupSpan(textView, exhibitionTitle, exhibitionText)
                }
            }
        }
    }

    /**
     * 결제혜택 이용안내
     */
    private fun setPaymentBenefitClicks(views: List<View>) {
        // Each view is cast to ViewGroup for the hover effect, so every entry must be a ViewGroup.
        for (v in views) {
            v.setOnClickListener {
                val baseUrl = DefineUrl.getBaseUrlNoLang(itemView.context, true)
                val currentPrd = prd
                // The query is built from the prd current at tap time. A null prd or a null field
                // is written by String.format as the text null.
                val eventUrl = baseUrl + String.format(
                    "product/webViewNoInterestInfoPopup?prdNo=%s&prdOptNo=%s&adltPrdYn=%s&onOff=off",
                    currentPrd?.prdNo, currentPrd?.prdOptNo, prd?.adltPrdYn
                )
                // Any PageLink subscriber on the default EventBus opens this URL. The analytics
                // event is sent after the post.
                EventBus.getDefault().post(PageLink(eventUrl))
                LotteApplication.getInstance().sendGaEvent("MO_상품상세", dispProductBenefit, dispPaymentBenefit)
            }
            (v as ViewGroup).applyHoverEffect()
        }
    }

    /**
     * Called on every full bind and replaces the previous listener. Each tap flips the flag and
     * swaps clOpenBenefit and clCloseBenefit, so after a tap exactly one of the two is visible.
     */
    private fun setupMoreButton() {
        // 더보기 버튼 클릭 리스너
        binding.clBtnMore.setOnClickListener { v ->
            isAccordionExpanded = !isAccordionExpanded
            if (isAccordionExpanded) {
                binding.tvMore.text = itemView.context.getString(R.string.dp_payment_benefit_close)
                binding.ivMore.setImageResource(R.drawable.path_up_arrow)
                binding.clOpenBenefit.visibility = View.VISIBLE
                binding.clCloseBenefit.visibility = View.GONE
            } else {
                binding.tvMore.text = itemView.context.getString(R.string.dp_payment_benefit_more)
                binding.ivMore.setImageResource(R.drawable.path_down_arrow)
                binding.clOpenBenefit.visibility = View.GONE
                binding.clCloseBenefit.visibility = View.VISIBLE
            }
            // The label describes the state after the toggle.
            val action = if (isAccordionExpanded) "펼쳐보기" else "닫기"
            LotteApplication.getInstance().sendGaEvent("MO_상품상세", dispProductBenefit, action)
        }
        binding.clBtnMore.applyHoverEffect()
    }

    /**
     * Both rows are visible only when the user is logged in, pageType is exactly 1001 and
     * nintClaimDscntList1 has entries. Any other pageType or an empty or null list hides them.
     */
    private fun bindInterestFree(prdDetail: ProductDetail) {
        val interestFreeLytViews = listOf<View>(binding.clCloseInterestFree, binding.clOpenInterestFree)
        val interestFreeClickViews = listOf<View>(binding.clCloseInterestFreeMore, binding.clOpenInterestFreeMore)

        if (!isLoggedIn() || pageType == 1004 || pageType == 1003) {
            setVisibilityAll(interestFreeLytViews, View.GONE)
            return
        }
        var isInterestFreeVisible = false
        val nintClaimDscntList1 = prdDetail.nintClaimDscntList1

        if (nintClaimDscntList1 != null && nintClaimDscntList1.size > 0) {
            isInterestFreeVisible = true
        }

        if (pageType != 1001 || !isInterestFreeVisible) {
            setVisibilityAll(interestFreeLytViews, View.GONE)
            return
        }
        setVisibilityAll(interestFreeLytViews, View.VISIBLE)

        // 사용 중인 첫 무이자할부 정보로 문구 표시
        if (nintClaimDscntList1 != null) {
            // Only the first entry with useYn Y sets the texts and the clicks. Its min and max
            // month counts go through AppUtils.parseIntSafe and become the two format arguments of
            // dp_interest_free_term. If no entry has useYn Y, the rows stay visible with the text
            // and listeners from earlier binds.
            for (nItem: NintClaimDscntList in nintClaimDscntList1) {
                if ("Y".equals(nItem.useYn, ignoreCase = true)) {
                    val interestFreeTermText = AppUtils.htmlToSpannedDefault(
                        itemView.context.getString(R.string.dp_interest_free_term, AppUtils.parseIntSafe(nItem.minByInstMmCnt), AppUtils.parseIntSafe(nItem.maxByInstMmCnt)))?.toString() ?: ""
                    setIconText(binding.tvCloseInterestFreeMore, interestFreeTermText)
                    setIconText(binding.tvOpenInterestFreeMore, interestFreeTermText)
                    setInterestFreeClicks(interestFreeClickViews)
                    break
                }
            }
        }
    }

    /**
     * 무이자할부 이용안내
     */
    private fun setInterestFreeClicks(interestFreeClickViews: List<View>) {
        // Unlike the payment-benefit URL, this one has no onOff parameter and sends no analytics.
        // prd is read with !! when the row is tapped.
        setClickListeners(interestFreeClickViews, View.OnClickListener { view: View? ->
            val eventUrl: String = DefineUrl.getBaseUrlNoLang(
                itemView.context, true
            ) + String.format(
                "product/webViewNoInterestInfoPopup?prdNo=%s&prdOptNo=%s&adltPrdYn=%s",
                prd!!.prdNo, prd!!.prdOptNo, prd!!.adltPrdYn
            )
            EventBus.getDefault().post(PageLink(eventUrl))
        }
        )
    }

    /**
     * 적립금 사용 여부에 따라 UI 업데이트
     */
    private fun bindReserveRate(prdDtlDscntInfo: PrdDtlDscntInfo) {
        if (!isLoggedIn() || pageType == 1004 || pageType == 1003 || isMgMember) {
            binding.clOpenCoupon.visibility = View.GONE
        }
        // Reserve rates that are missing count as zero. The row can appear only when svmnImPsbYn
        // is N and at least one of rsrvRt or addRsrvRt is positive. Every other case ends with
        // clOpenCoupon GONE.
        val rsrvRt = prdDtlDscntInfo.rsrvRt ?: BigDecimal.valueOf(0)
        var isRsrv = rsrvRt.toDouble() > 0
        val addRsrvRt = prdDtlDscntInfo.addRsrvRt ?: BigDecimal.valueOf(0)
        var isAddRsrv = addRsrvRt.toDouble() > 0
        val svmnGive = "Y".equals(prd!!.svmnGiveYn, ignoreCase = true)
        val dfltRsrvDispYn = TextUtils.isEmpty(prd!!.brndNo)

        /* 기본 적립금 + 추가 적립금 또는 기본적립금 or 추가적립금 0원일때 미노출 처리 분기 */

        Logger.log(LogTags.TAG, "적립금 적용제외:${prdDtlDscntInfo.svmnImPsbYn}, 브랜드적립금 적립여부:${prd!!.svmnGiveYn}, 브랜드적립금 사용여부:${prd!!.svmnUseYn}, 기본 적립률:${prdDtlDscntInfo.rsrvRt}, 추가 적립률:${prdDtlDscntInfo.addRsrvRt}, 적립금 사용률:${prdDtlDscntInfo.svmnUseRt}, 브랜드:${prd!!.brndNo}")
        if ("N".equals(prdDtlDscntInfo.svmnImPsbYn, ignoreCase = true) && (rsrvRt.toDouble() > 0 || addRsrvRt.toDouble() > 0)) {
            // This condition reduces to brndNo being non-empty and svmnGiveYn not being Y. Such
            // brand products hide the row at once.
            if ((TextUtils.isEmpty(prd!!.brndNo) || !svmnGive) && !TextUtils.isEmpty(
                    prd!!.brndNo
                )
            ) {
                binding.clOpenCoupon.visibility = View.GONE
                return
            }
            // svmnImPsbYn is already N inside this branch. The row therefore continues when rsrvRt
            // is positive, or addRsrvRt is positive for a brand product with svmnGiveYn Y, or
            // brndNo is empty.
            if (("N".equals(
                    prdDtlDscntInfo.svmnImPsbYn, ignoreCase = true
                ) && rsrvRt.toDouble() > 0) || addRsrvRt.toDouble() > 0 && !dfltRsrvDispYn && svmnGive || dfltRsrvDispYn
            ) {
                // Example: rsrvRt 3 with addRsrvYn Y and addRsrvRt 2 builds formatAmount(3) + "%",
                // then " + " + formatAmount(2) + "%". A foreign currency wraps this as "$" +
                // formatAmount(rsrvAmt) + " (" … ")". With rsrvRt 0, the added rate alone is used.
                var rsrvAmountText = ""
                if (isRsrv) {
                    if (isForeignCurrency) {
                        rsrvAmountText += "$" + TextFormatUtils.formatAmount(prdDtlDscntInfo.rsrvAmt) + " ("
                    }
                    rsrvAmountText += TextFormatUtils.formatAmount(rsrvRt) + "%"
                    if ("Y".equals(prdDtlDscntInfo.addRsrvYn, ignoreCase = true) && isAddRsrv) {
                        rsrvAmountText += " + " + TextFormatUtils.formatAmount(addRsrvRt) + "%"
                    }
                    if (isForeignCurrency) {
                        rsrvAmountText += ")"
                    }
                } else if ("N".equals(prd!!.svmnUseYn, ignoreCase = true) && addRsrvRt.toDouble() <= 0) {
                    // Nothing is appended in this case, so rsrvAmountText stays empty and the
                    // check below also leaves the row hidden.
                    binding.clOpenCoupon.visibility = View.GONE
                } else {
                    if (isForeignCurrency) {
                        rsrvAmountText += "$" + TextFormatUtils.formatAmount(prdDtlDscntInfo.rsrvAmt) + " ("
                    }
                    rsrvAmountText += TextFormatUtils.formatAmount(addRsrvRt) + "%"
                    if (isForeignCurrency) {
                        rsrvAmountText += ")"
                    }
                }

                /* 브랜드적립금(기본적립금%)  */
                if (!TextUtils.isEmpty(rsrvAmountText)) {
                    // The rate text goes into the dp_txt_point_percent template. The row becomes
                    // visible only when that text is non-empty.
                    binding.tvOpenCouponRate.text = itemView.context.getString(
                        R.string.dp_txt_point_percent, rsrvAmountText
                    )
                    binding.clOpenCoupon.visibility = View.VISIBLE
                } else {
                    binding.clOpenCoupon.visibility = View.GONE
                }
            } else {
                binding.clOpenCoupon.visibility = View.GONE
            }
        } else {
            binding.clOpenCoupon.visibility = View.GONE
        }
    }

    /**
     * 결제수단별 추가 혜택
     */
    private fun bindAddBenefit(prdDetail: ProductDetail) {
        // Shown only for non-MG members, for pageTypes other than 1003 and 1004, and when
        // prdInfoUseGdnc154 exists. Only the presence of that guide is checked; its content is not
        // read here.
        val viewAddBenefit = listOf<View>(binding.clOpenPaymentAddBenefit)
        val viewPaymentBenefitAdd = listOf<View>(binding.clOpenPaymentAddBenefitMore)
        if (!isMgMember && pageType != 1004 && pageType != 1003) {
            if (prdDetail.prdInfoUseGdnc154 != null) {
                val paymentBenefitAddTitle = itemView.context.getString(R.string.dp_payment_benefit_more)
                setIconText(binding.tvOpenPaymentAddBenefitMore, paymentBenefitAddTitle)
                bindBenefitsClick(binding.clOpenPaymentAddBenefitMore)
                setVisibilityAll(viewAddBenefit, View.VISIBLE)
            } else {
                setVisibilityAll(viewAddBenefit, View.GONE)
            }
        } else {
            setVisibilityAll(viewAddBenefit, View.GONE)
        }
    }

    /**
     * The parameter named binding shadows the holder's binding property. Inside this method,
     * binding is the ConstraintLayout passed in.
     */
    private fun bindBenefitsClick(binding: ConstraintLayout) {
        binding.setOnClickListener { view: View? ->
            LotteApplication.getInstance().sendGaEvent(
                "MO_상품상세", dispProductBenefit, "결제수단별 추가 혜택"
            )
            val eventUrl: String = DefineUrl.getBaseUrlNoLang(
                itemView.context, true
            ) + "product/webViewAddBenefitsInfoPopup"
            EventBus.getDefault().post(PageLink(eventUrl))
        }
        binding.applyHoverEffect()
    }

    /**
     * 전관행사
     */
    private fun bindExhibitionClicks(tvEBtqEventClicks: List<ConstraintLayout>, prdDetail: ProductDetail) {
        for (v in tvEBtqEventClicks) {
            v.setOnClickListener { view: View? ->
                val dispConrInfo = prdDetail.getDispConrInfoRsltListId(prdDetail.getEBtqEventId(isAlcoholProduct))
                dispConrInfo?.eBtqPrdEventClick(itemView.context)
                LotteApplication.getInstance().sendGaEvent(
                    "MO_상품상세", dispProductBenefit, "전관행사"
                )
            }
            (v as ViewGroup).applyHoverEffect()
        }
    }

    /**
     * Colours every '|' character #D7D8D9 and leaves all other characters unstyled. Example: in
     * "10% | 5%" the only span covers index 4 to 5.
     */
    private fun applyColoredRate(tv: TextView, pcsDiscountMsg: String) {
        val coloredText = SpannableStringBuilder(pcsDiscountMsg)
        var start = 0
        // start and end advance by one per character, so span positions match string indices.
        for (c in pcsDiscountMsg.toCharArray()) {
            val end = start + 1
            if (c == '|') {
                val color = ForegroundColorSpan(Color.parseColor("#D7D8D9"))
                val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                coloredText.setSpan(color, start, end, flags)
            }
            start = end
        }
        tv.text = coloredText
    }

    /**
     * pcs투게더할인
     */
    private fun bindPcsDiscount(prdDetail: ProductDetail, prdDtlDscntInfo: PrdDtlDscntInfo) {
        // Called from bindPcsDiscountSection for code 01, for prdTpSctCd 04 and for
        // isOnlyOtherPCSDiscount. Only the expanded PCS block is hidden in the early exit below.
        val context = itemView.context
        val pcsDscntSctCd = prdDtlDscntInfo.pcsDscntSctCd
        val pcsDscntMsg = prdDtlDscntInfo.pcsDscntMsg ?: ""
        // Code 03 with no PCS discount product list hides the open PCS block, and nothing else is
        // set.
        if ("03" == pcsDscntSctCd && !prdDetail.isPcsDscntPrdInfoList) {
            binding.clOpenPcsAll.visibility = View.GONE
            return
        }
        setPcsDiscountBenefit(pcsDscntSctCd, prdDtlDscntInfo)
        // LinkMovementMethod lets link-style spans on tvOpenPcs receive taps.
        binding.tvOpenPcs.movementMethod = LinkMovementMethod.getInstance()
        applyColoredRate(binding.tvClosePcsRate, pcsDiscountMsg = pcsDscntMsg)
        applyColoredRate(binding.tvOpenPcsRate, pcsDiscountMsg = pcsDscntMsg)
        binding.tvOpenPcsRate.visibility = View.VISIBLE
        // The buy-together row appears only for codes 02 and 03 with a PCS product list. Its tap
        // is handled by openBuyTogetherPopup.
        if (("02" == pcsDscntSctCd || "03" == pcsDscntSctCd) && prdDetail.isPcsDscntPrdInfoList) {
            binding.clOpenBuyTogether.visibility = View.VISIBLE
            binding.clOpenBuyTogether.setOnClickListener { view -> openBuyTogetherPopup(this, prdDetail, view) }
            binding.clOpenBuyTogether.applyHoverEffect()
        } else {
            binding.clOpenBuyTogether.visibility = View.GONE
        }
    }

    /**
     * Maps pcsDscntSctCd to the collapsed and expanded titles. Code 01 uses one title for both.
     * Codes 02 and 03 differ only in the expanded text and also set the buy-together notice. Any
     * other code, null included, hides the open PCS block. getPcsDscntYn decides whether the
     * titles get the tooltip icon.
     */
    private fun setPcsDiscountBenefit(pcsDscntSctCd: String?, prdDtlDscntInfo: PrdDtlDscntInfo) {
        val isVisibleTooltip = prdDtlDscntInfo.getPcsDscntYn()
        when (pcsDscntSctCd) {
            "01" -> setDiscountTexts(isVisibleTooltip, binding.tvClosePcs, binding.tvOpenPcs, itemView.context.getString(R.string.dp_pcs_together_title), itemView.context.getString(R.string.dp_pcs_together_title))
            "02" -> {
                setDiscountTexts(isVisibleTooltip, binding.tvClosePcs, binding.tvOpenPcs, itemView.context.getString(R.string.dp_pcs_promotion_title), itemView.context.getString(R.string.dp_pcs_promotion_02))
                binding.tvOpenBuyTogether.text = itemView.resources.getString(R.string.dp_pcs_promotion_notice)
            }
            "03" -> {
                setDiscountTexts(isVisibleTooltip, binding.tvClosePcs, binding.tvOpenPcs, itemView.context.getString(R.string.dp_pcs_promotion_title), itemView.context.getString(R.string.dp_pcs_promotion_03))
                binding.tvOpenBuyTogether.text = itemView.resources.getString(R.string.dp_pcs_promotion_notice)
            }
            else -> binding.clOpenPcsAll.visibility = View.GONE
        }
    }

    private fun setDiscountTexts(
        isVisibleTooltip: Boolean,
        textView1: TextView,
        textView2: TextView,
        text1: String,
        text2: String
    ) {
        // If the tooltip drawable cannot be loaded, applyTooltipSpan leaves both views unchanged
        // rather than falling back to plain text.
        if (isVisibleTooltip) {
            applyTooltipSpan(textView1, text1)
            applyTooltipSpan(textView2, text2)
        } else {
            textView1.text = text1
            textView2.text = text2
        }
    }

    /**
     * LDF Pay 결제
     */
    private fun bindLdfPay(prdDetail: ProductDetail) {
        SpannableStringBuilder()
        val payContText: String
        // Only the popup on tvOpenLdfPay is set here. pageType 1003 and 1004 use a fixed resource
        // text; other pages use the prdInfoUseGdnc155 HTML, which is empty if absent.
        when (pageType) {
            1003, 1004 -> {
                val spanned: Spanned = AppUtils.htmlToSpannedDefault(itemView.context.getString(R.string.dp_txt_payment_sync_ldf))
                payContText = spanned.toString()
            }

            else -> {
                val prdInfoUseGdnc155 = prdDetail.prdInfoUseGdnc155
                val spanned: Spanned = AppUtils.htmlToSpannedDefault(if (prdInfoUseGdnc155 != null) prdInfoUseGdnc155.htmlCont else "")
                payContText = spanned.toString()
            }
        }
        applyPopupSpan(binding.tvOpenLdfPay, itemView.context.getString(R.string.dp_txt_ldf), payContText ?: "")
    }

    /**
     * 장기할부혜택
     */
    private fun bindLongBenefit(prdDetail: ProductDetail) {
        // Sets the popups for both long-installment rows whatever their visibility;
        // bindLongBenefitMore decides whether the rows are shown. The popup button opens the
        // pbCardLongtermIp corner's event through openEventDetail.
        val longBenefitTitle = itemView.context.getString(R.string.dp_nint_long)
        val prdInfoUseGdnc153 = prdDetail.prdInfoUseGdnc153
        val htmlCont = AppUtils.htmlToSpannedDefault(if (prdInfoUseGdnc153 != null) prdInfoUseGdnc153.htmlCont else "")?.toString() ?: ""
        val eventListTitle = itemView.context.getString(R.string.dp_event_list_title)
        val eventListLi = prdDetail.getDispConrInfoRsltListId("pbCardLongtermIp")
        val onLongBenefitClickListener: View.OnClickListener = View.OnClickListener {
            onLongBenefitClick(this, eventListLi, it)
        }
        applyPopupSpan(binding.tvCloseLongBenefit, longBenefitTitle, htmlCont, eventListTitle, onLongBenefitClickListener)
        applyPopupSpan(binding.tvOpenLongBenefit, longBenefitTitle, htmlCont, eventListTitle, onLongBenefitClickListener)
    }

    /**
     * 장기할부혜택 더보기
     */
    private fun bindLongBenefitMore(prdDetail: ProductDetail) {
        // The rows need a logged-in, non-MG user and a pbCardLongtermIp corner with a non-null
        // evtDispNo. Otherwise both are hidden.
        val viewBenefitMore = listOf<View>(binding.clCloseLongBenefit, binding.clOpenLongBenefit)
        val viewBtnBenefitMore = listOf<View>(binding.clCloseLongBenefitMore, binding.clOpenLongBenefitMore)
        val btnEventIsVisible = !isMgMember && isLoggedIn()

        if (!btnEventIsVisible) {
            setVisibilityAll(viewBenefitMore, View.GONE)
            return
        }

        val eventDispNo = prdDetail.getDispConrInfoRsltListId("pbCardLongtermIp")?.evtDispNo
        if (eventDispNo != null) {
            setVisibilityAll(viewBenefitMore, View.VISIBLE)

            val eventListTitle = AppUtils.htmlToSpannedDefault(itemView.context.getString(R.string.dp_long_benefit_install_more))

            val eventListCont = eventListTitle?.toString() ?: ""

            val onLongBenefitMoreClickListener: View.OnClickListener = View.OnClickListener {
                onLongBenefitMoreClick(this, eventDispNo, it)
            }
            setIconText(binding.tvCloseLongBenefitMore, eventListCont)
            setIconText(binding.tvOpenLongBenefitMore, eventListCont)
            setClickListeners(viewBtnBenefitMore, onLongBenefitMoreClickListener)
        } else {
            setVisibilityAll(viewBenefitMore, View.GONE)
        }
    }

    /**
     * 현대카드
     */
    private fun bindHyundaiCard(prdDetail: ProductDetail, prdDtlDscntInfo: PrdDtlDscntInfo) {
        // pageType 1003 and 1004, guests and MG members hide the row before any corner lookup.
        val btnEventIsVisible = isLoggedIn() && pageType != 1004 && pageType != 1003 && !isMgMember

        if (!btnEventIsVisible) {
            binding.clOpenHyundaiCard.visibility = View.GONE
            return
        }

        val eventListLi = prdDetail.getDispConrInfoRsltListId("pbCardRewardPnt")
        // subTitle holds the result of the let block, which is Unit. It is null only when the
        // pbCardRewardPnt corner or its evtDispNo is missing, and that case hides the row below.
        val subTitle = eventListLi?.evtDispNo?.let { eventDispNo ->
            val subTxtPrice = if (isForeignCurrency) {
                // In a foreign currency the amount is 5% of glblSvmnUseAmt, capped at 200000.
                // Example: 3000000 gives 150000 and the text formatInteger(150000)+"원 (5%)".
                // 5000000 gives 250000, which reaches the cap, so formatInteger(200000)+"원" is
                // shown. toInt drops any fraction. For USD the subtitle is just "5%".
                val modifyPrice = prdDtlDscntInfo.glblSvmnUseAmt.multiply(BigDecimal(0.05))
                val maxCondition: BigDecimal = BigDecimal(200000)
                when (modifyPrice >= maxCondition) {
                    true -> TextFormatUtils.formatInteger(maxCondition.toInt()) + "원"
                    false -> TextFormatUtils.formatInteger(modifyPrice.toInt()) + "원 (5%)"
                }
            } else {
                "5%"
            }

            val paymentBenefitThisTitle = itemView.context.getString(R.string.dp_payment_benefit_this_title, subTxtPrice)
            setIconText(binding.tvOpenHyundaiCardMore, paymentBenefitThisTitle)
            binding.tvOpenHyundaiCardMore.visibility = View.VISIBLE

            val onHyundaiCardClickListener: View.OnClickListener = View.OnClickListener {
                onHyundaiCardClick(this, it, eventDispNo = eventDispNo)
            }
            // The more row and the popup button share this listener, so both open the same event.
            binding.clOpenHyundaiCardMore.setOnClickListener(onHyundaiCardClickListener)

            // 현대카드 > 자세히보기
            val parseText = AppUtils.htmlToSpannedDefault(prdDetail.prdInfoUseGdnc152?.htmlCont)?.toString() ?: ""
            val eventListTitle = itemView.context.getString(R.string.dp_event_list_title)
            val paymentBenefitThis = itemView.context.getString(R.string.dp_payment_benefit_this)
            applyPopupSpan(binding.tvOpenHyundaiCard, paymentBenefitThis, parseText, eventListTitle, onHyundaiCardClickListener)
        }
        if (subTitle == null) {
            binding.clOpenHyundaiCard.visibility = View.GONE
        }
    }

    /**
     * PCS 할인 영역
     */
    private fun bindPcsDiscountSection(
        dataManager: PrdDetailDataManager,
        prdDtlDscntInfo: PrdDtlDscntInfo,
        prdDetail: ProductDetail,
        prdPromInfo: PrdDtlPromInfo
    ) {
        // Decides whether both PCS blocks show and fills their rate texts, option spinner and
        // popups.
        var isMainPcsUiVisible: Boolean

        // Example: code 02, pageType 1001, a non-OSPC product and a non-MG member, with isNeckTie
        // true, end with false even when getPcsDscntYn and the item list allowed the UI. Code 01
        // ignores isNeckTie. Both codes also drop packages and products whose is7ddShopUse is
        // true.
        if (prdDtlDscntInfo.isPCSDiscount) {
            isMainPcsUiVisible = (prdDtlDscntInfo.getPcsDscntYn()) && prdDtlDscntInfo.isNotEmptyPrdDscntItemList

            if (isMainPcsUiVisible && 1001 == pageType && !dataManager.isOspcPrd && !isMgMember) {
                when (prdDtlDscntInfo.pcsDscntSctCd) {
                    "01" -> {
                        isMainPcsUiVisible = if (dataManager.isPackage) {
                            false
                        } else {
                            prd?.is7ddShopUse != true
                        }
                    }
                    "02", "03" -> {
                        isMainPcsUiVisible = if (dataManager.isNeckTie || dataManager.isPackage) {
                            false
                        } else {
                            prd?.is7ddShopUse != true
                        }
                    }
                }
            }

            binding.tvOpenPcsInfo.visibility = View.VISIBLE
        } else {
            // Without isPCSDiscount, the blocks show only when both the PCS option list and the
            // discount item list are non-empty.
            isMainPcsUiVisible = prdDetail.isNotEmptyPcsPrdOptList && prdDtlDscntInfo.isNotEmptyPrdDscntItemList
            binding.tvOpenPcsInfo.visibility = View.VISIBLE
        }

        binding.clClosePcsAll.visibility = if (isMainPcsUiVisible) View.VISIBLE else View.GONE
        binding.clOpenPcsAll.visibility = if (isMainPcsUiVisible) View.VISIBLE else View.GONE

        if (isMainPcsUiVisible) {
            // Three paths follow. A regular product that is not isOnlyOtherPCSDiscount gets the
            // rate text and the option spinner. prdTpSctCd 04 and isOnlyOtherPCSDiscount hide the
            // spinner and go straight to bindPcsDiscount.
            if (!prdDtlDscntInfo.isOnlyOtherPCSDiscount) {
                if (!"04".equals(prd?.prdTpSctCd, ignoreCase = true)) {
                    binding.clOpenBuyTogether.visibility = View.GONE
                    // The rate text needs both a message and PCS options. The spinner then appears
                    // only for option products that have a non-empty first choice list and a
                    // pageType other than 1003 or 1004.
                    if (!TextUtils.isEmpty(prdDtlDscntInfo.pcsDscntMsg) && prdDetail.pcsPrdOptList != null && prdDetail.pcsPrdOptList.size > 0) {
                        binding.tvClosePcsRate.visibility = View.VISIBLE
                        binding.tvOpenPcsRate.visibility = View.VISIBLE
                        applyColoredRate(binding.tvClosePcsRate, pcsDiscountMsg = prdDtlDscntInfo.pcsDscntMsg)
                        applyColoredRate(binding.tvOpenPcsRate, pcsDiscountMsg = prdDtlDscntInfo.pcsDscntMsg)
                        if ("Y".equals(prd?.prdOptYn, ignoreCase = true)) {
                            if (prdDetail.pcsPrdOptList.size > 0) {
                                var isShowSpinner = true
                                val prdChocOpt1List = prd?.prdChocOpt?.prdChocOpt1List
                                if (prdChocOpt1List == null || prdChocOpt1List.size <= 0 || pageType == 1004 || pageType == 1003) {
                                    isShowSpinner = false
                                }
                                binding.clOpenPcsOption.visibility = if (isShowSpinner) View.VISIBLE else View.GONE
                            }
                        } else {
                            binding.clOpenPcsOption.visibility = View.GONE
                        }
                    } else if (!TextUtils.isEmpty(prdDtlDscntInfo.pcsDscntMsg)) {
                        binding.tvClosePcsRate.visibility = View.VISIBLE
                        binding.tvOpenPcsRate.visibility = View.VISIBLE
                        applyColoredRate(binding.tvClosePcsRate, pcsDiscountMsg = prdDtlDscntInfo.pcsDscntMsg)
                        applyColoredRate(binding.tvOpenPcsRate, pcsDiscountMsg = prdDtlDscntInfo.pcsDscntMsg)
                    } else if (prdDetail.pcsPrdOptList != null && prdDetail.pcsPrdOptList.size > 0) {
                        // A PCS option list without a message hides both PCS blocks again,
                        // overriding the visibility set above.
                        binding.tvOpenPcsRate.visibility = View.GONE
                        binding.clClosePcsAll.visibility = View.GONE
                        binding.clOpenPcsAll.visibility = View.GONE
                    }
                    // Only code 01 reaches bindPcsDiscount on this path. Codes 02 and 03 keep
                    // clOpenBuyTogether hidden.
                    if ("01" == prdDtlDscntInfo.pcsDscntSctCd) {
                        bindPcsDiscount(prdDetail, prdDtlDscntInfo)
                    }
                } else {
                    binding.clOpenPcsOption.visibility = View.GONE
                    bindPcsDiscount(prdDetail, prdDtlDscntInfo)
                }
            } else {
                binding.clOpenPcsOption.visibility = View.GONE
                bindPcsDiscount(prdDetail, prdDtlDscntInfo)
            }

            // An anonymous listener is used so it can hold its own isFirst field. The same
            // listener is installed on every full bind.
            binding.clOpenPcsOption.setOnClickListener(object : View.OnClickListener {
                private var isFirst = true

                override fun onClick(view: View) {
                    // After a pcsRefresh the arrow rests at 360 degrees. Resetting it to 0 lets
                    // the animation to 180 start from 0 rather than from 360.
                    if (binding.ivPcsArrow.rotation > 180f) {
                        binding.ivPcsArrow.rotation = 0f
                    }
                    if (isFirst) {
                        binding.ivPcsArrow.animate().rotation(180f).setDuration(200).start()
                        val pcsMatchPrdOptList = ArrayList<PcsMatchPrdOpt>()
                        if (prdDetail.pcsPrdOptList != null && prdDetail.pcsPrdOptList.size > 0) {
                            val prdChocOpt2ListAll = prdPromInfo.prdChocOpt2ListAll
                            if (prdChocOpt2ListAll != null && prdChocOpt2ListAll.size > 0) {
                                /** 옵션 번호가 일치하는 항목만 매칭 */
                                for (pcsPrdOpt in prdDetail.pcsPrdOptList) {
                                    // Each PCS option is paired with every choice whose prdOptNo
                                    // matches, ignoring case. Duplicates in either list therefore
                                    // add repeated entries. The choice's addInptVal becomes prdNm,
                                    // and its prdChocOptNm goes into prdOptNo.
                                    for (optText in prdPromInfo.prdChocOpt2ListAll) {
                                        if (pcsPrdOpt.prdOptNo.equals(optText.prdOptNo, ignoreCase = true)) {
                                            val matchOpt = PcsMatchPrdOpt()
                                            matchOpt.prdNm = optText.addInptVal
                                            matchOpt.prdOptNo = optText.prdChocOptNm
                                            pcsMatchPrdOptList.add(matchOpt)
                                        }
                                    }
                                }
                            } else {
                                /** 옵션 목록이 없으면 상품의 PCS 옵션명 사용 */
                                for (pcsPrdOpt in prdDetail.pcsPrdOptList) {
                                    // Without a choice list, names come from
                                    // prdChocOpt.getPcsOptNm and prdOptNo stays unset. A null prd
                                    // or prdChocOpt leaves prdNm null.
                                    val matchOpt = PcsMatchPrdOpt()
                                    matchOpt.prdNm = prd?.prdChocOpt?.getPcsOptNm(pcsPrdOpt.prdOptNo)
                                    pcsMatchPrdOptList.add(matchOpt)
                                }
                            }
                        }
                        // The popup is as wide as clOpenPcsOption.
                        val popupView = PcsPopupView.createPopup(itemView.context, pcsMatchPrdOptList, binding.clOpenPcsOption.width)
                        val location = IntArray(2)
                        binding.tvOpenPcsOption.getLocationInWindow(location)
                        // The anchor is the bottom-left corner of tvOpenPcsOption in window
                        // coordinates, so the popup sits directly under the text.
                        val point = Point(
                            location[0],
                            location[1] + binding.tvOpenPcsOption.height
                        )
                        // A PcsPopupEvent subscriber on the default EventBus shows the popup; this
                        // holder does not show it.
                        EventBus.getDefault().post(PcsPopupEvent(popupView.popupView, point))
                    }
                }
            })
        }
    }

    /**PCS 더보기 버튼(프로모션할인)*/
    private fun openBuyTogetherPopup(holder: ProductDetailViewHolder, detail: ProductDetail, it: View) {
        // The analytics event is sent even when navigator is null.
        LotteApplication.getInstance().sendGaEvent(
            "MO_상품상세",
            "함께 할인 가능한 상품보기",
            "함께 할인 가능한 상품보기",
        )

        if (navigator != null) {
            // 상품상세(1001)가 아니면 지점 번호를 함께 전달
            val link = if (1001 == pageType)
                "/product/webViewGetPcsDscntPrdInfoList?prdNo=%s&prdOptNo=%s"
            else "/product/webViewGetPcsDscntPrdInfoList?prdNo=%s&prdOptNo=%s&onOff=off&selBrchNo=%s"

            // For pageType 1001 the format has two placeholders, and String.format ignores the
            // extra selBrchNo argument. prd is read with !!.
            val popupLink = String.format(
                link, prd!!.prdNo, prd!!.prdOptNo, detail.selBrchNo
            )
            navigator.onBannerClick(popupLink)
        }
    }

    /**
     * L.POINT 적립
     */
    private fun bindLpntBenefit(prdDetail: ProductDetail, prdDtlDscntInfo: PrdDtlDscntInfo) {
        // Shown to logged-in users who are neither isLotteMember nor MG members, when the rates
        // and lpntRsrvYn allow it.
        val lpntBenefitView = listOf<View>(binding.clCloseLpoint, binding.clOpenLpoint)
        val isVisibleLp =
            isLoggedIn() && !isLotteMember && !isMgMember

        if (!isVisibleLp) {
            setVisibilityAll(lpntBenefitView, View.GONE)
            return
        }

        // lpntRsrvYn is compared to "Y" case-sensitively here, unlike the other flags in this
        // class.
        val lpntRsrvYn = prdDetail.prdDtl?.productDtl?.lpntRsrvYn
        val isLpntRsrvYn = "Y" == lpntRsrvYn

        val isLpntVisible = prdDtlDscntInfo.lpntRt.toDouble() > 0
        var isAddedLpnt = "Y".equals(prdDtlDscntInfo.addLpntYn, ignoreCase = true)
        // An addLpntYn of Y counts only when addLpntRt is non-null and positive.
        if (isAddedLpnt) {
            isAddedLpnt = prdDtlDscntInfo.addLpntRt != null && prdDtlDscntInfo.addLpntRt.toDouble() > 0
        }

        // A foreign currency additionally needs isLPointMember and a non-empty mbrNo.
        if ((isLpntVisible || isAddedLpnt) && isLpntRsrvYn && !(isForeignCurrency && (!isLPointMember || TextUtils.isEmpty(prdDetail.mbrNo)))) {
            // Example: lpntRt 1 with addLpntRt 0.5 in USD gives formatAmount(1)+"%" + " + " +
            // formatAmount(0.5)+"%". A foreign currency prefixes the private formatAmount(lpntAmt)
            // with " (" and closes with ")". Both collapsed and expanded rows get the same text.
            var pointText = ""
            if (isForeignCurrency) {
                pointText += formatAmount(prdDtlDscntInfo.lpntAmt) + " ("
            }
            pointText += TextFormatUtils.formatAmount(prdDtlDscntInfo.lpntRt) + "%"
            if (isAddedLpnt) {
                pointText += " + " + TextFormatUtils.formatAmount(prdDtlDscntInfo.addLpntRt) + "%"
            }
            if (isForeignCurrency) {
                pointText += ")"
            }
            val pointPercentText = itemView.context.getString(R.string.dp_txt_point_percent, pointText)
            binding.tvOpenLpointRate.text = pointPercentText
            binding.tvCloseLpointRate.text = pointPercentText
            setVisibilityAll(lpntBenefitView, View.VISIBLE)
        } else {
            setVisibilityAll(lpntBenefitView, View.GONE)
        }
    }

    /**
     * LDF Pay 적립
     */
    private fun bindLrwdBenefit(
        prdDetail: ProductDetail,
        prdPromInfo: PrdDtlPromInfo,
        context: Context,
        loginSession: LoginSession?
    ) {
        // clOpenLdfPay needs all of these: a logged-in, non-MG user; discount info with isLrwdRt
        // or isAddLrwdRt; and productDtl.lrwdGiveYn exactly "Y".
        val isVisibleLdf = isLoggedIn() && !isMgMember

        if (!isVisibleLdf) {
            binding.clOpenLdfPay.visibility = View.GONE
            return
        }

        val prdDtlDscntInfo = prdPromInfo.prdDtlProm.prdDtlDscntInfo
        val lrwdRt = prdDetail.prdDtl?.productDtl?.lrwdGiveYn
        val isLrwdGive = "Y" == lrwdRt

        if (prdDtlDscntInfo == null || (!prdDtlDscntInfo.isLrwdRt && !prdDtlDscntInfo.isAddLrwdRt) || !isLrwdGive) {
            binding.clOpenLdfPay.visibility = View.GONE
            return
        }
        // For a logged-in session, the row also needs lodfsUnMbrNo set and lodfsVldtYN equal to Y.
        // Brand products with a non-empty brndNo also need prd.lrwdGiveYn Y.
        if (loginSession != null && loginSession.isLogin) {
            // 회원번호가 없거나 유효하지 않으면 제외
            if (loginSession.lodfsUnMbrNo == null || !"Y".equals(loginSession.lodfsVldtYN, ignoreCase = true)) {
                binding.clOpenLdfPay.visibility = View.GONE
                return
            }
            // 브랜드 상품은 LDF Pay 적립 대상일 때만 노출
            if (!TextUtils.isEmpty(prd!!.brndNo)) {
                if (TextUtils.isEmpty(prd!!.brndNo)) {
                    binding.clOpenLdfPay.visibility = View.GONE
                    return
                }
                if (!"Y".equals(prd!!.lrwdGiveYn, ignoreCase = true)) {
                    binding.clOpenLdfPay.visibility = View.GONE
                    return
                }
            }
        }

        binding.clOpenLdfPay.visibility = View.VISIBLE

        // Example: lrwdRt 2, addLrwdYn Y and addLrwdRt 1 in USD give formatAmount(2)+"%" + " + " +
        // formatAmount(1)+"%". A foreign currency prefixes the private formatAmount(lrwdAmt) and "
        // (", then appends ")".
        val rateWon = if (isForeignCurrency) formatAmount(prdDtlDscntInfo.lrwdAmt) + " (" else ""
        val rageAmt = rateWon + TextFormatUtils.formatAmount(prdDtlDscntInfo.lrwdRt) + "%"
        val rageAddAmt = prdDtlDscntInfo.addLrwdRt
        val addLrwdRt = when ("Y".equals(prdDtlDscntInfo.addLrwdYn, ignoreCase = true) && (rageAddAmt != null && rageAddAmt.toDouble() > 0)) {
            true -> " + ${TextFormatUtils.formatAmount(prdDtlDscntInfo.addLrwdRt)}%"
            false -> ""
        }

        val showRate = rageAmt + addLrwdRt
        val ldfRate = showRate + (if (isForeignCurrency) ")" else "")

        binding.tvOpenLdfPayRate.text = context.getString(R.string.dp_txt_point_percent, ldfRate)
    }

    /**
     * L.POINT, LDF Pay, 장기할부혜택, 쿠폰 안내 문구
     */
    private fun bindLpointTextAndOthers(
        prdDetail: ProductDetail,
        prdDtlDscntInfo: PrdDtlDscntInfo,
        prdPromInfo: PrdDtlPromInfo
    ) {
        // These four only set popup texts and read no visibility, so their order does not matter.
        bindLpointText(prdPromInfo)
        bindLdfPay(prdDetail)
        bindLongBenefit(prdDetail)
        bindCouponInfo(prdPromInfo, prdDtlDscntInfo)
    }

    private fun bindCouponInfo(prdPromInfo: PrdDtlPromInfo, prdDtlDscntInfo: PrdDtlDscntInfo) {
        // The empty-coupon resource is used when svmnUseYn is not Y and rsrvAmt is null or not
        // positive. Example: svmnUseYn N with rsrvAmt 0 gives the empty text. svmnUseYn N with
        // rsrvAmt 10 gives the prdInfoUseGdnc6 guide HTML, which is empty if the guide is absent.
        val rsrvAmt = prdDtlDscntInfo.rsrvAmt
        val coponNormalPriceVisible = rsrvAmt != null && rsrvAmt.toDouble() > 0
        val couponSvmnIsY = "Y".equals(prd!!.svmnUseYn, ignoreCase = true)
        val isCouponNormalPriceVisible = !couponSvmnIsY && !coponNormalPriceVisible
        val couponText = if (isCouponNormalPriceVisible) {
            AppUtils.htmlToSpannedDefault(itemView.context.getString(R.string.dp_txt_product_coupon_empty))
        } else {
            val prdInfoUseGdnc6 = prdPromInfo.prdInfoUseGdnc6
            AppUtils.htmlToSpannedDefault(if (prdInfoUseGdnc6 != null) prdInfoUseGdnc6.htmlCont else "")
        }
        val couponTextHtmlCont = StringBuilder(couponText?.toString() ?: "")
        applyPopupSpan(binding.tvOpenCoupon, itemView.context.getString(R.string.dp_txt_product_coupon_short), couponTextHtmlCont.toString())
    }

    private fun onLongBenefitClick(holder: ProductDetailViewHolder, eventListLi: DispConrInfo?, it: View) {
        // At each call site, holder is this holder itself.
        holder.openEventDetail(eventListLi?.evtDispNo, holder.itemView.resources.getString(R.string.dp_txt_long_gift_benefit))
    }

    private fun onLongBenefitMoreClick(holder: ProductDetailViewHolder, eventDispNo: String, it: View) {
        holder.openEventDetail(eventDispNo, "장기할부혜택")
    }

    private fun onHyundaiCardClick(holder: ProductDetailViewHolder, view: View, eventDispNo: String) {
        val gaEventAction = holder.itemView.resources.getString(R.string.dp_txt_payment_benefit_add)
        holder.openEventDetail(eventDispNo, gaEventAction)
    }

    private fun openEventDetail(evtDispNo: String?, gaEventLabel: String) {
        // Navigation happens only when a navigator exists, but the analytics event below is sent
        // in either case. String.format writes a null evtDispNo as the text null.
        val baseUrl = DefineUrl.getBaseUrlNoLang(itemView.context, true)
        val eventPath = String.format("/event/eventDetail?evtDispNo=%s", evtDispNo)
        val eventUrl = baseUrl + eventPath
        navigator?.onBannerClick(eventUrl)
        LotteApplication.getInstance().sendGaEvent("MO_상품상세", dispProductBenefit, gaEventLabel)
    }

    /**
     * L.POINT 안내 문구
     *
     * @param prdPromInfo
     */
    private fun bindLpointText(prdPromInfo: PrdDtlPromInfo) {
        val spannableBuilder = SpannableStringBuilder()
        var pre_lpoint_description_text: String
        // Both point rows get the same popup. pageType 1003 and 1004 use a fixed resource text;
        // other pages use the prdInfoUseGdnc7 HTML, which is empty if absent.
        when (pageType) {
            1003, 1004 -> {
                val spanned: Spanned = AppUtils.htmlToSpannedDefault(
                    itemView.context.getString(R.string.dp_pre_lpoint_description)
                )
                pre_lpoint_description_text = spanned.toString()
            }

            else -> {
                val prdInfoUseGdnc7 = prdPromInfo.prdInfoUseGdnc7
                val spanned: Spanned = AppUtils.htmlToSpannedDefault(if (prdInfoUseGdnc7 != null) prdInfoUseGdnc7.htmlCont else "")
                pre_lpoint_description_text = spanned.toString()
            }
        }
        applyPopupSpan(binding.tvCloseLpoint, itemView.context.getString(R.string.dp_txt_lpoint_short), pre_lpoint_description_text)
        applyPopupSpan(binding.tvOpenLpoint, itemView.context.getString(R.string.dp_txt_lpoint_short), pre_lpoint_description_text)
    }

    private fun adjustSectionMargins() {
        // Gives a 5dp top margin to the first group that follows a hidden PCS block.
        // clOpenSavedMoney gets it when PCS is gone. The long-benefit container gets it when both
        // PCS and savedMoney are gone. clOpenEvent gets it when all three are gone.
        val isPcsGone = binding.clOpenPcsAll.visibility == View.GONE
        val isSavedMoneyGone = binding.clOpenSavedMoney.visibility == View.GONE
        val isLongBenefitGone = binding.clOpenLongBenefitContainer.visibility == View.GONE

        if (isPcsGone) {
            binding.clOpenSavedMoney.setMargins(0, dpToPxTruncated(5), 0, 0)
        }
        if (isPcsGone && isSavedMoneyGone) {
            binding.clOpenLongBenefitContainer.setMargins(0, dpToPxTruncated(5), 0, 0)
        }
        if (isPcsGone && isSavedMoneyGone && isLongBenefitGone) {
            binding.clOpenEvent.setMargins(0, dpToPxTruncated(5), 0, 0)
        }
    }

    private fun isLoggedIn(): Boolean {
        return LotteApplication.getInstance().isLoggedIn()
    }

    /**
     * False when there is no login session. It is read on every access, so a login change takes
     * effect on the next full bind.
     */
    private val isLPointMember: Boolean
        get() = LotteApplication.getInstance().loginSession?.isLPointMbr ?: false

    private fun formatAmount(rsrvAmt: BigDecimal): String {
        // Appends the dp_dollar resource after the amount formatted by TextFormatUtils.
        val formattedAmount = TextFormatUtils.formatAmount(rsrvAmt)
        val context = itemView.context
        return String.format("%s%s", formattedAmount, context.getString(R.string.dp_dollar))
    }

    /**
     * Prices are kept in US dollars; any other display currency counts as foreign.
     */
    private val isForeignCurrency: Boolean
        get() = LotteApplication.deviceType.crcCode != "USD"

    /**
     * False without a login session, like the other member flags.
     */
    private val isLotteMember: Boolean
        get() = LotteApplication.getInstance().loginSession?.isLotteMbr ?: false

    private fun setIconText(tv: TextView, text: String) {
        // Adds a space and the path_brammbud drawable after the text. If the drawable cannot be
        // loaded, the view keeps its previous text.
        val photoEstimate = ContextCompat.getDrawable(tv.context, R.drawable.path_brammbud)
        photoEstimate?.let { tv.setTrailingImageText(it, "$text ") }
    }

    private fun findLastVisibleChild(parent: ViewGroup): View? {
        // Scans from the last child index down, so it returns the visible child that comes last in
        // child order. It returns null for an empty parent or one with no visible children.
        for (i in parent.childCount - 1 downTo 0) {
            val child = parent.getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                return child
            }
        }
        return null
    }

    /**
     * False without a login session. Most binders check this flag to keep rows hidden for these
     * members.
     */
    private val isMgMember: Boolean
        get() = LotteApplication.getInstance().loginSession?.isMgMember ?: false

    private fun setVisibilityAll(views: List<View>, visibility: Int) {
        for (view in views) {
            view.visibility = visibility
        }
    }

    private fun setClickListeners(views: List<View>, listener: View.OnClickListener?) {
        // Each view is cast to ViewGroup for the hover effect, so non-ViewGroup views cannot be
        // passed.
        for (v in views) {
            v.setOnClickListener(listener)
            (v as ViewGroup).applyHoverEffect()
        }
    }

    private fun showPopup(text: CharSequence, button: View, buttonText: String, listener: View.OnClickListener?, xPos: Int, yPos: Int) {
        // A new PopupView is created on every tap. Callers with no action pass empty button text
        // and a null listener.
        val context = itemView.context
        val popupView = PopupView.createPopup(context)
        popupView.setText(text)
        popupView.setOnPopupButtonClickListener(buttonText, listener)
        // The popup is shown by the AnchorHolder subscriber on the default EventBus, not by this
        // holder.
        EventBus.getDefault().post(createAnchorHolder(button, xPos, yPos, popupView))
    }

    private fun createAnchorHolder(button: View, xPos: Int, yPos: Int, popupView: PopupView): AnchorHolder {
        val location = IntArray(2)
        button.getLocationInWindow(location)
        // xPos and yPos are the tap offsets reported by setClickableImageText, and 7dp is added
        // horizontally. Example: a view at window (100, 400) tapped at (50, 20) anchors at (150
        // plus dpToPxTruncated(7), 420).
        val point = Point(location[0] + xPos + dpToPxTruncated(7), location[1] + yPos)
        return AnchorHolder(popupView.popupView, point)
    }

    /**
     * 하단 구분선 처리
     */
    private fun updateSectionVisibility() {
        // INVISIBLE keeps the divider's space in the layout. viewPcsLine hides when the
        // long-benefit, event and more-button rows are all GONE. The other two lines hide when
        // their own group is visible and every group checked after it is GONE.
        if (binding.clOpenLongBenefitContainer.visibility == View.GONE && binding.clOpenEvent.visibility == View.GONE
            && binding.clBtnMore.visibility == View.GONE) {
            binding.viewPcsLine.visibility = View.INVISIBLE
        }
        if (binding.clOpenSavedMoney.visibility == View.VISIBLE && binding.clOpenLongBenefitContainer.visibility == View.GONE
            && binding.clOpenEvent.visibility == View.GONE && binding.clBtnMore.visibility == View.GONE) {
            binding.viewSavedMoneyLine.visibility = View.INVISIBLE
        }
        if (binding.clOpenLongBenefitContainer.visibility == View.VISIBLE && binding.clOpenEvent.visibility == View.GONE
            && binding.clBtnMore.visibility == View.GONE) {
            binding.viewLongBenefitLine.visibility = View.INVISIBLE
        }
    }

    /**
     * 혜택 영역과 더보기 버튼, 구분선 처리
     */
    private fun updateBenefitLayout() {
        // Checks whether each group has a visible child. The binders and hideEmptySections must
        // have run first.
        var hasOpenBenefit = false
        var hasCloseBenefit = false
        for (child in binding.clOpenBenefit.children) {
            if (child.visibility == View.VISIBLE) {
                hasOpenBenefit = true
                break
            }
        }
        for (child in binding.clCloseBenefit.children) {
            if (child.visibility == View.VISIBLE) {
                hasCloseBenefit = true
                break
            }
        }

        val isBenefitEmpty = !hasOpenBenefit && !hasCloseBenefit

        val isPcsVisible = binding.clClosePcsAll.visibility == View.VISIBLE
        val isHyundaiCardVisible = binding.clOpenHyundaiCard.visibility == View.VISIBLE
        val isLpointVisible = binding.clOpenLpoint.visibility == View.VISIBLE
        val isLdfPayVisible = binding.clOpenLdfPay.visibility == View.VISIBLE
        val isCouponVisible = binding.clOpenCoupon.visibility == View.VISIBLE
        val isOpenPcsVisible = binding.clOpenPcsAll.visibility == View.VISIBLE

        // Found before the more button changes, so the margin below applies to the bottom-most
        // visible collapsed row.
        val lastVisibleChild = findLastVisibleChild(binding.clCloseBenefit)

        // 펼칠 항목이 없으면 더보기 버튼을 숨김
        if (!isPcsVisible
            && !isHyundaiCardVisible
            && !isLdfPayVisible
            && !isCouponVisible
            && !isOpenPcsVisible
        ) {
            // The more button hides when both PCS blocks, the card, pay and coupon rows are all
            // GONE. The last visible collapsed row then gets a 15dp top and 20dp bottom margin
            // instead.
            binding.clBtnMore.visibility = View.GONE
            lastVisibleChild?.let {
                it.setMargins(0, dpToPxTruncated(15), 0, dpToPxTruncated(20))
            }
        }

        // With nothing visible in the collapsed group, the expanded group is shown directly if it
        // has content. The more button is hidden because there is nothing to toggle.
        if (!hasCloseBenefit) {
            if (hasOpenBenefit) {
                binding.clOpenBenefit.visibility = View.VISIBLE
                binding.clCloseBenefit.visibility = View.GONE
            }
            binding.clBtnMore.visibility = View.GONE
            binding.clOpenPcsAll.setMargins(0, 0, 0, 0)
        }

        // 혜택이 하나도 없으면 구분선을 숨김
        if (isBenefitEmpty) {
            // Sets the height to 5dp while hiding the divider. The else branch changes only
            // visibility, so this height stays on later binds.
            val params = binding.dividerBenefit.layoutParams
            binding.dividerBenefit.visibility = View.GONE
            params.height = dpToPxTruncated(5)
            binding.dividerBenefit.layoutParams = params
        } else {
            binding.dividerBenefit.visibility = View.VISIBLE
        }
    }

    private fun hideEmptySections() {
        // clOpenSavedMoney hides when its five rows are all GONE.
        val shouldHideSectionOne = binding.clOpenPaymentAddBenefit.visibility == View.GONE &&
                binding.clOpenHyundaiCard.visibility == View.GONE &&
                binding.clOpenLpoint.visibility == View.GONE &&
                binding.clOpenLdfPay.visibility == View.GONE &&
                binding.clOpenCoupon.visibility == View.GONE

        if (shouldHideSectionOne) {
            binding.clOpenSavedMoney.visibility = View.GONE
        }

        // The long-benefit container hides when both the long-installment row and the
        // interest-free row are GONE.
        val shouldHideSectionTwo = binding.clOpenLongBenefit.visibility == View.GONE &&
                binding.clOpenInterestFree.visibility == View.GONE
        if (shouldHideSectionTwo) {
            binding.clOpenLongBenefitContainer.visibility = View.GONE
        }

        // clOpenEvent hides when both the payment-benefit and exhibition rows are GONE.
        val shouldHideSectionThree = binding.clOpenPaymentBenefit.visibility == View.GONE &&
                binding.clOpenExhibitionEvent.visibility == View.GONE
        if (shouldHideSectionThree) {
            binding.clOpenEvent.visibility = View.GONE
        }
    }

    private fun applyTooltipSpan(tv: TextView, text: String) {
        // If the drawable cannot be loaded, the text is not set at all.
        val drawable = ContextCompat.getDrawable(tv.context, R.drawable.path_15clear)
        if (drawable != null) {
            tv.setClickableImageText(drawable, "$text ") { view, xPos, yPos ->
                val brchRli: String? = if ((pageType == 1003 || pageType == 1004) && dataManager != null) {
                    if (dataManager?.prdDetail != null) {
                        dataManager?.prdDetail?.selBrchNo
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                // A tooltip is constructed on each tap, with the current prd and the tap offsets.
                PcsWebViewTooltip(itemView.context, view, "3", prd, "1", brchRli, xPos, yPos)
            }
        }
    }

    private fun applyPopupSpan(tv: TextView, text: String, desc: String, buttonText: String = "", listener: View.OnClickListener? = null) {
        // Appends a clear icon after the text. Tapping the icon shows desc in a popup anchored at
        // the tap point. The default arguments give a popup with no button action.
        val drawable = ContextCompat.getDrawable(tv.context, R.drawable.path_15clear)
        if (drawable != null) {
            tv.setClickableImageText(drawable, "$text ") { view, xPos, yPos ->
                showPopup(desc, view, buttonText, listener, xPos, yPos)
            }
        }
    }

    /**
     * Exposes the row's binding to code outside this holder.
     */
    fun getBinding(): ProductDetailBenefitBinding {
        return binding
    }

    /**
     * Clearing bound makes the next payload-free bindData redraw all sections.
     */
    override fun reset() {
        bound = false
    }
}
