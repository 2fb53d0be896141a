package app.cartoption

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.binding.ProfileCardBinding2
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import app.res.ResourceIds3
import cart.request.CartRequestManager
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.cart.popup.data.BuyOptionInfo
import com.renlavel.lottedutyfree.common.data.dto.cart.request.PrdOptPrcRequest
import com.renlavel.lottedutyfree.common.data.dto.cart.response.CurFormatResponse
import com.renlavel.lottedutyfree.common.util.AppUtils
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import java.math.BigDecimal
import org.jsoup.Jsoup

class OptionQuantityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ProfileCardBinding2 =
        ProfileCardBinding2.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: CartRequestManager? = null
    private var itemKey: String? = null
    var prd: BuyOptionInfo? = null
    var amt: PrdOptPrcRequest = PrdOptPrcRequest()

    var sampleHtmlText: String = "<p>ⓘ 고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다." +
            "고가치, 고표적, 고급 상품으로 일부 결제수단 사용이 제한됩니다.</p>"

    /**
     * 현재 itemKey를 ViewModel의 subject로 전달합니다.
     */
    private fun emitItemKey() {
        // Nothing is emitted while itemKey is null.
        itemKey?.let { key ->
            viewModel?.stateSubject?.onNext(key)
        }
    }

    /**
     * 현재 수량을 1 감소시킵니다(최소 수량 검증 포함).
     */
    private fun decrementQty() {
        val newQty = amt.qty - 1
        // With no option info the minimum is 1. At the minimum nothing is requested and no message
        // is shown.
        if (newQty >= (prd?.minBuyQty ?: 1)) {
            // amt.qty is not changed here. The new count appears only once updateAmount is called
            // with the result.
            viewModel?.requestOptionPrice(itemKey, newQty, amt)
        }
    }

    /**
     * 최대 수량을 초과하지 않는다면 수량을 1 증가시키고, 초과하면 안내 메시지를 표시합니다.
     */
    private fun tryIncrementQty() {
        val newQty = amt.qty + 1
        // With no option info the maximum is 1, so a count of 1 cannot be raised and the dialog is
        // shown instead.
        if (newQty > (prd?.maxQty ?: 1)) {
            viewModel?.showFailDialog(context.getString(ResourceIds3.maxQtyExceededMessage, prd?.maxQty))
        } else {
            viewModel?.requestOptionPrice(itemKey, newQty, amt)
        }
    }

    /**
     * 전달받은 금액 텍스트를 그대로 표시합니다.
     */
    private fun setPriceLabels(primaryText: String?, secondaryText: String?) {
        binding.badgeText.text = primaryText
        binding.tvLocalPrice.text = secondaryText
    }

    /**
     * 국내와 글로벌 금액 텍스트를 모두 렌더링합니다.
     */
    private fun setPrices(primary: BigDecimal, secondary: BigDecimal) {
        val formattedPrimary = TextFormatUtils.formatAmount(primary)
        // The first "$" is a literal dollar sign placed before the formatted amount.
        binding.badgeText.text = "$$formattedPrimary"
        val formattedSecondary = TextFormatUtils.formatCurrency(context, secondary)
        binding.tvLocalPrice.text = formattedSecondary
    }

    /**
     * 환금성 상품(liquidityYn이 `Y`)일 때 안내 문구를 바인딩하고, 아니면 뷰를 숨깁니다.
     */
    private fun updateNotice() {
        val active = "Y".equals(prd?.liquidityYn, ignoreCase = true)
        if (active) {
            val info = prd?.prdInfoUseGdnc274
            if (info != null) {
                val htmlContent = info.htmlCont
                if (htmlContent != null) {
                    binding.nameText.isVisible = true
                    val content = Jsoup.parse(htmlContent).wholeText()
                    // Only the last two characters are searched, so a trailing newline and
                    // anything after it are dropped. For example, "abc\n" (length 4) is searched
                    // from index 2, finds 3 and shows "abc". A newline earlier in the text is
                    // kept.
                    val index = content.indexOf("\n", content.length - 2)
                    if (index != -1) {
                        Logger.debug("고환금성 문구 222 = $content :: lastIndex = $index")
                        val firstString = content.substring(0, index)
                        Logger.debug("고환금성 문구 333 = $firstString")
                        binding.nameText.text = content.substring(0, index)
                    } else {
                        binding.nameText.text = content
                    }
                    // Returning here keeps the notice visible. Any missing flag, info or HTML
                    // falls through to hiding it below.
                    return
                }
            }
        }
        binding.nameText.isVisible = false
    }

    /**
     * 옵션 레이블 텍스트를 구성하고, 두 번째 값이 없을 경우 굵은 단일 문자열을 표시합니다.
     */
    private fun setOptionText(optionName1: String, optionName2: String) {
        // An empty second option also takes this path, showing only the first name in bold.
        if (optionName2.isNullOrEmpty()) {
            binding.detailTwo.setTypeface(Typeface.DEFAULT_BOLD)
            binding.detailTwo.text = AppUtils.htmlToSpannedDefault(optionName1)
        } else {
            // Both names are bold, joined by a grey separator.
            val combined = String.format(
                "<b>%s</b> <font color='#BEBFBF'>｜</font> <b>%s</b>",
                optionName1,
                optionName2
            )
            binding.detailTwo.text = AppUtils.htmlToSpannedDefault(combined)
        }
    }

    /**
     * 현재 구매 수량을 수량 텍스트에 표시합니다.
     */
    private fun setCount(qty: Int) {
        binding.includedItem.countText.text = "$qty"
    }

    /**
     * 형식 코드를 포함할 수 있는 HTML 형식의 상품명을 표시합니다.
     */
    private fun setProductName(html: String) {
        binding.detailThree.text = AppUtils.htmlToSpannedDefault(html)
    }

    /**
     * 구매 옵션 정보로 뷰를 초기화하고 클릭 핸들러를 등록합니다.
     */
    fun bind(itemKey: String?, buyOptionInfo: BuyOptionInfo?, vm: CartRequestManager) {
        this.viewModel = vm
        this.itemKey = itemKey
        this.prd = buyOptionInfo

        buyOptionInfo?.let {
            // The count starts at the minimum purchase quantity. If buyOptionInfo is null, amt
            // keeps its values from the previous bind while prd becomes null.
            amt.qty = it.minBuyQty
            amt.srpAmt = it.prc
            amt.glblSrpAmt = it.prcGlbl
            amt.amtTpCd = it.amtTpCd
            amt.crcAmt = it.crcAmt
            amt.glblCrCCd = it.glblCrcCd
            amt.srpCrcCd = it.srpCrcCd
            setCount(it.minBuyQty)
            setProductName(it.prdNm)
            setOptionText(it.option, it.option2)
        }

        // The local price is hidden only when global price mode and the device setting both apply.
        val hideLocalPrice = LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish
        binding.tvLocalPrice.isVisible = !hideLocalPrice
        // This runs after amt is filled, so the totals reflect the minimum quantity and the
        // option's prices.
        setPrices(amt.totalSrpAmount, amt.totalGlblSrpAmount)
        updateNotice()

        binding.includedItem.clIvCountPlusContainer.apply {
            setSingleClickListener { tryIncrementQty() }
            applyHoverEffect()
        }
        binding.includedItem.clIvCountMinusContainer.apply {
            setSingleClickListener { decrementQty() }
            applyHoverEffect()
        }
        binding.clBtnCloseContainer.apply {
            setSingleClickListener { emitItemKey() }
            applyHoverEffect()
        }
    }

    /**
     * 수량을 1 증가시킵니다.
     */
    fun incrementQty() {
        tryIncrementQty()
    }

    /**
     * 전달받은 수량과 금액 포맷을 화면에 적용합니다.
     */
    fun updateAmount(quantity: Int, curFormat: CurFormatResponse?) {
        amt.qty = quantity
        setCount(amt.qty)
        val domesticText = curFormat?.prcAmt?.let {
            // Markup in the formatted amount is converted and dropped, so only plain text is
            // shown.
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
        val globalText = curFormat?.glblAmt?.let {
            HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
        }
        setPriceLabels(domesticText, globalText)
    }
}
