/*
 * Shows one selected cart option inside a CartOptionDialog: product name, option labels, a
 * quantity counter, a discount message and a liquidity notice, all inflated from
 * DetailContentBinding. bind() must run first. It copies the BuyOptionInfo prices and minimum
 * quantity into the amt request, asks the CartRequestManager for a price, and wires the click
 * handlers. The quantity buttons change amt.qty within minBuyQty and maxQty and tell the dialog to
 * refresh its checkout state. The cart result, tooltips and popups are handed to the manager's
 * subjects (cartSubject, detailSubject, promoSubject) instead of being shown here.
 */
package app.cartoption

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.DetailContentBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.res.R
import cart.request.CartRequestManager
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.cart.popup.data.BuyOptionInfo
import com.renlavel.lottedutyfree.common.data.dto.cart.request.PrdOptPrcRequest
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlProm
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PcsChangeClickPopup
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PcsWebViewTooltip
import java.math.BigDecimal
import org.jsoup.Jsoup

/**
 * 장바구니 상품 옵션
 */
class CartOptionView : ConstraintLayout {

    var pcsPrd: Prd? = null
    var dscntRt: String? = null
    var prd: BuyOptionInfo? = null
    var prdDtlProm: PrdDtlProm? = null
    var optNo: String? = null
    /**
     * The constructor sets both to zero, so reading them before any price arrives gives 0 rather
     * than an uninitialized-property exception.
     */
    lateinit var pcsCrcAmt: BigDecimal
    lateinit var pcsSrpAmt: BigDecimal

    /**
     * Stays null until bind(); every use goes through a safe call, so manager calls made before
     * bind() do nothing.
     */
    private var viewModel: CartRequestManager? = null

    /**
     * Filled from the option in bind(); the quantity buttons then change qty in place.
     */
    var amt : PrdOptPrcRequest = PrdOptPrcRequest()
    val pcsBinding : DetailContentBinding
    private val cartOptionDialog : CartOptionDialog
    private val originPrd : Prd

    constructor(context: Context, originPrd : Prd, cartOptionDialog: CartOptionDialog, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        this.originPrd = originPrd
        this.cartOptionDialog = cartOptionDialog
        // Inflated with attachToRoot true, so the layout becomes a child of this view.
        pcsBinding = DetailContentBinding.inflate(LayoutInflater.from(context), this@CartOptionView, true)

        pcsSrpAmt = BigDecimal(0)
        pcsCrcAmt = BigDecimal(0)
    }

    /**
     * With a null buyOptionInfo no amt fields or texts are set, and pcsPrd keeps its previous
     * value; on a first bind that value is null, so prdTpSctCd falls back to "01".
     */
    fun bind(optNo: String?, buyOptionInfo: BuyOptionInfo?, vm: CartRequestManager) {
        this.optNo = optNo
        this.prd = buyOptionInfo
        this.viewModel = vm

        buyOptionInfo?.let {
            pcsPrd = it.setPcsPrd()
            amt.qty = it.minBuyQty
            amt.srpAmt = it.prcAmt
            amt.glblSrpAmt = it.glblAmt
            amt.amtTpCd = it.amtTpCd
            amt.crcAmt = it.crcAmt
            amt.glblCrCCd = it.glblCrcCd
            amt.srpCrcCd = it.srpCrcCd

            setCount(it.minBuyQty)
            setProductName(it.prdNm)
            setProductPcsMsg(it.prdDtlProm.prdDtlDscntInfo.pcsDscntMsg ?: "")
            setOptionText(it.option, it.option2)
            updateTitle()
        }

        // The local price is hidden for the English site with USD prices.
        pcsBinding.tvLocalPrice.visibility = if(LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) View.GONE else View.VISIBLE
        // If pcsPrd exists but its prdTpSctCd is null, the code stays null and the option price
        // request is used below.
        amt.prdTpSctCd = if (pcsPrd != null) pcsPrd?.prdTpSctCd else "01"

        prdDtlProm = buyOptionInfo?.prdDtlProm

        // The price request runs only after amt has been filled, so the manager sees the minimum
        // quantity and prices of this option.
        if("04".equals(amt.prdTpSctCd, ignoreCase = true)) {
            vm.requestNecktiePrice(this, false, originPrd)
        } else {
            vm.requestPriceForOption(this)
        }
        updateDiscountInfo()
        updateLiquidityNotice()


        pcsBinding.priceBlock.clIvCountMinusContainer.run {
            setSingleClickListener { this@CartOptionView.decreaseQty() }
            this.applyHoverEffect()
        }

        pcsBinding.priceBlock.clIvCountPlusContainer.run {
            setSingleClickListener { this@CartOptionView.increaseQty() }
            this.applyHoverEffect()
        }

        pcsBinding.clBtnCloseContainer.run {
            setSingleClickListener { this@CartOptionView.select() }
            this.applyHoverEffect()
        }

        pcsBinding.wrapPcsDiscountBtn.run {
            setSingleClickListener { this@CartOptionView.showTooltip() }
        }

        pcsBinding.clChangeCountBtnContainer.run {
            setSingleClickListener { this@CartOptionView.deselect() }
            this.applyHoverEffect()
        }
    }

    // 닫기 버튼 클릭 시
    private fun select() {
        // For code "04", the option is removed and the necktie price is requested again with the
        // flag true. The view is then pushed to cartSubject for every product type.
        if("04".equals(amt.prdTpSctCd, ignoreCase = true)) {
            viewModel?.removeSelectedOption(optNo)
            viewModel?.requestNecktiePrice(this, true, originPrd)
        }

        viewModel?.cartSubject?.onNext(this)
    }

    // 구매수량 - 버튼
    private fun decreaseQty() {
        // Example: with minBuyQty 2, a qty of 3 drops to 2, but a qty of 2 stays 2 with no
        // message. Without prd, the floor is 1.
        val decrease = amt.qty - 1
        if (decrease >= (prd?.minBuyQty ?: 1)) {
            // setCountChangeButton first writes minBuyQty into countText, so setCount must come
            // after it to show the real quantity.
            setCountChangeButton(true)

            amt.qty = decrease
            setCount(amt.qty)

            cartOptionDialog.updateCheckoutState(true)
        }
    }

    // 구매수량 + 버튼
    private fun increaseQty() {
        val increase = amt.qty + 1
        // Example: with maxQty 5, pressing at qty 5 gives 6, which is over the limit, so the
        // stock-limit dialog appears and qty stays 5. Without prd, the ceiling is 1.
        if (increase > (prd?.maxQty ?: 1)) {
            viewModel?.showFailDialog(context.getString(R.string.alert__limit_buy_stock, prd?.maxQty))
        } else {
            setCountChangeButton(true)

            amt.qty = increase
            setCount(amt.qty)

            cartOptionDialog.updateCheckoutState(true)
        }
    }

    private fun updateTitle() {
        var title = context.resources.getString(R.string.delivery__option)
        // Removes every line break from the resource string so the title shows on one line.
        if(title.contains("\n")) title = title.replace("\n", "")

        pcsBinding.nameText.text = title
    }

    private fun updateLiquidityNotice() {
        with(pcsBinding.codeText) {
            // 고환금성 문구
            if (prd?.liquidityYn.equals("Y", ignoreCase = true)) {
                val parse = prd?.prdInfoUseGdnc274?.htmlCont?.let {
                    // Made visible only when the notice HTML exists; wholeText keeps the line
                    // breaks that the trimming below relies on.
                    this.visibility = View.VISIBLE
                    Jsoup.parse(it).wholeText()
                }

                if (parse != null) {
                    var exchange = parse

                    // Searching back from the second-to-last character skips a trailing newline,
                    // so the last line is dropped. Example: "A\nB\n" finds index 1 and shows "A".
                    // Text with no earlier newline, or empty text, gives -1 and is shown whole.
                    val lastIndex = parse.lastIndexOf("\n", parse.length - 2)

                    if (lastIndex != -1) {
                        Logger.debug("고환금성 문구 222 = $parse :: lastIndex = $lastIndex")
                        exchange = parse.substring(0, lastIndex)
                        Logger.debug("고환금성 문구 333 = $exchange")

                        exchange = parse.substring(0, lastIndex)
                    }

                    this.text = exchange
                } else {
                    this.visibility = View.GONE
                }

            } else {
                this.visibility = View.GONE
            }
        }
    }

    private fun setOptionText(firstMessage: String, secondMessage: String) {
        // A | B
        // 이렇게 하면 B 가 없는 옵션에서 A | 가 대표로 보이기 때문에 처리가 필요함
        val formatMessage = String.format("<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>", firstMessage, secondMessage)
        // Example: ("Red", "") shows bold "Red", while ("Red", "M") shows both in bold with a grey
        // full-width bar between them.
        if (secondMessage.isNullOrEmpty()) {
            pcsBinding.discountText.typeface = Typeface.DEFAULT_BOLD
            pcsBinding.discountText.text = StringUtils.htmlToSpannedDefault(firstMessage)
        } else {
            pcsBinding.discountText.text = StringUtils.htmlToSpannedDefault(formatMessage)
        }
    }

    private fun setProductName(prdName: String) {
        pcsBinding.shippingText.text = StringUtils.htmlToSpannedDefault(prdName)
    }

    private fun setProductPcsMsg(pcsMsg: String) {
        pcsBinding.pcsDiscountTxt.text = pcsMsg
    }

    // 할인 문구 및 수량 변경 버튼 상태 처리
    private fun updateDiscountInfo() {
        // Replaces the plain message set in bind() with a version whose '|' characters are grey.
        setPcsDiscountText(pcsBinding.pcsDiscountTxt, prd?.prdDtlProm?.prdDtlDscntInfo?.pcsDscntMsg ?: "")
        // In expected-price mode the change-count button is hidden. Because showPopup checks for
        // VISIBLE, no change-count popup appears in that mode.
        pcsBinding.clChangeCountBtnContainer.visibility = if(cartOptionDialog.isExpectedPrice()) View.GONE else View.VISIBLE
        pcsBinding.clChangeCountBtnContainer.isEnabled = cartOptionDialog.isExpectedPrice()
        pcsBinding.nameText.isEnabled = cartOptionDialog.isExpectedPrice()

    }

    // '|' 문자만 회색으로 표시
    private fun setPcsDiscountText(target: TextView, message: String) {
        if(message.isNotEmpty()) {
            try {
                // Tags are stripped first, so span positions index the plain text one character
                // each. Example: "A|B" greys index 1 to 2. Only the ASCII '|' is coloured, not
                // '｜'. On an exception the error is logged and the target keeps its previous text.
                val txt = Jsoup.parse(message).text()
                val spannable = SpannableString(txt)
                val color = Color.parseColor("#BEBFBF")
                var pos = 0
                txt.forEach { c ->
                    val start = pos
                    pos += 1
                    val end = pos
                    when {
                        c == '|' -> spannable.setSpan(ForegroundColorSpan(color), start, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                target.text = spannable
            }catch (e: Exception){
                Logger.error("jdoe", "error = " + e.message)
            }
        }
    }

    // 수량 변경 버튼 클릭 시
    private fun deselect() {
        // Requests a fresh price for the current amt, then disables the button and title until a
        // quantity change re-enables them.
        if("04".equals(amt.prdTpSctCd, ignoreCase = true)) {
            viewModel?.requestNecktiePrice(this, false, originPrd)
        } else {
            viewModel?.requestPriceForOption(this)
        }
        pcsBinding.clChangeCountBtnContainer.isEnabled = false
        pcsBinding.nameText.isEnabled = false
    }

    // 할인 코드 01, 02, 03 은 장바구니 정보를 포함한 툴팁 사용
    private fun showTooltip() {
        // Nothing happens unless both pcsPrd and prdDtlProm are set. For discount codes 01 to 03,
        // the tooltip also gets the dialog's cart items.
        pcsPrd?.let { pcsPrd ->
            prdDtlProm?.let {
                val pcsDscntSctCd = it.prdDtlDscntInfo.pcsDscntSctCd
                val tooltip = if ("01" == pcsDscntSctCd || "02" == pcsDscntSctCd || "03" == pcsDscntSctCd) {
                    PcsWebViewTooltip(context, pcsBinding.badgeImage, "4", cartOptionDialog.getCartItems(), pcsDscntSctCd, pcsPrd, amt.qty.toString(), "")
                } else {
                    PcsWebViewTooltip(context, pcsBinding.badgeImage, "4", pcsPrd, amt.qty.toString(), "")
                }
                viewModel?.detailSubject?.onNext(tooltip)
            }
        }
    }

    private fun setCount(count: Int) {
        pcsBinding.priceBlock.countText.text = "$count"
    }

    private fun setCountChangeButton(show: Boolean) {
        // Writes minBuyQty, or "null" without prd; both quantity handlers overwrite it right after
        // with setCount.
        pcsBinding.priceBlock.countText.text = prd?.minBuyQty.toString()
        if (show) {
            showPopup()
            pcsBinding.clChangeCountBtnContainer.isEnabled = true
            pcsBinding.nameText.isEnabled = true
        } else {
            pcsBinding.clChangeCountBtnContainer.isEnabled = false
            pcsBinding.nameText.isEnabled = false
        }
    }

    /**
     * The popup is anchored at the horizontal centre and top edge of the change-count button, in
     * window coordinates.
     */
    private fun showPopup() {
        if (pcsBinding.clChangeCountBtnContainer.visibility == View.VISIBLE) {
            val popup = PcsChangeClickPopup.createPopup(context)
            popup.setText(context.resources.getString(R.string.product__pcs_cancel))
            val location = IntArray(2)
            pcsBinding.clChangeCountBtnContainer.getLocationInWindow(location)
            val point = Point(location[0] + pcsBinding.clChangeCountBtnContainer.width / 2, location[1])
            viewModel?.promoSubject?.onNext(Pair(popup.popupView, point))
        }
    }

    /**
     * Public entry that applies the same maxQty check as the plus button.
     */
    fun increment(){
        increaseQty()
    }
}
