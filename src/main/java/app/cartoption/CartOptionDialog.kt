package app.cartoption

import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.math.MathUtils
import androidx.core.text.HtmlCompat
import anchor.AnchorHolder
import app.analytics2.AnalyticsEvent
import app.binding.DetailScreenBinding
import app.bundle.setSingleClickListener
import app.res.ResourceIdsExtra
import cart.request.CartRequestManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.cart.data.request.CartBuyInfoRequest
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoRequest
import com.renlavel.lottedutyfree.common.cart.popup.data.BuyOptionInfo
import com.renlavel.lottedutyfree.common.cart.popup.data.CartOptionDialogData
import com.renlavel.lottedutyfree.common.data.dto.cart.response.CurFormatResponse
import com.renlavel.lottedutyfree.common.data.dto.cart.response.RrslResData
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.TextFormatUtils
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.data.dto.response.PrdChocOpt2ListResponse
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PcsWebViewTooltip
import app.res.ResourceIds
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal

/**
 * Bottom sheet for putting a product with options into the cart from a product list. The option
 * groups of the CartLayerPop response are picked in one or two steps; each picked option becomes a
 * row (OptionQuantityView, or CartOptionView for a PCS-discount option) with its own quantity.
 * The rows go to the cart (or, for the simple/reserve use, to the order check) through
 * CartRequestManager, and the OnAddToCartListener is called once the cart registration is done.
 */
class CartOptionDialog() : BottomSheetDialogFragment() {

    /**
     * Called after the selected options were registered in the cart and the sheet was closed.
     */
    interface OnAddToCartListener {
        fun onAddToCart()
    }

    /**
     * Set by the constructor that takes it. A sheet the system recreates (its no-argument
     * constructor) has none and closes itself.
     */
    private lateinit var data: CartOptionDialogData

    private lateinit var binding: DetailScreenBinding

    private val disposables = CompositeDisposable()

    private lateinit var requestManager: CartRequestManager

    private var addToCartListener: OnAddToCartListener? = null

    /**
     * Normal rows by option number, in the order they were added.
     */
    private val quantityViews = LinkedHashMap<String, OptionQuantityView>()

    /**
     * PCS-discount rows, in the order they were added.
     */
    private val pcsViews = ArrayList<CartOptionView>()

    /**
     * True while a PCS row has a changed quantity whose price was not applied yet.
     */
    private var checkoutPending = false

    constructor(data: CartOptionDialogData) : this() {
        this.data = data
    }

    fun setAddToCartListener(listener: OnAddToCartListener?) {
        addToCartListener = listener
    }

    override fun getTheme(): Int = ResourceIdsExtra.bottomSheetTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet opens fully expanded, with no half-open state.
            setOnShowListener { dialog ->
                val sheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                if (sheet != null) {
                    val behavior = BottomSheetBehavior.from(sheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.peekHeight = sheet.height
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DetailScreenBinding.bind(inflater.inflate(R.layout.cart_option_sheet, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!::data.isInitialized) {
            dismiss()
            return
        }
        requestManager = CartRequestManager(disposables, requireContext())
        subscribe()
        bindProduct()
        bindOptionGroups()
        updateTotals()

        binding.badge.setSingleClickListener { dismiss() }
        binding.footer.textView4.setSingleClickListener { checkout() }
        binding.footer.textView5.setSingleClickListener { buyNow() }
    }

    override fun onDestroyView() {
        // Cancels every request and subject subscription the sheet started.
        disposables.clear()
        super.onDestroyView()
    }

    private fun subscribe() {
        val vm = requestManager
        disposables.add(vm.optionListSubject.subscribe({ showOptionItems(2, it.prdChocOptList) }, { ThrowableLoggerOptionList(it) }))
        disposables.add(vm.optionInfoSubject.subscribe({ addOptionRow(it.first, it.second) }, { ThrowableLoggerOptionInfo(it) }))
        disposables.add(vm.qtyChangeSubject.subscribe({ applyQuantity(it.first, it.second, it.third) }, { ThrowableLoggerQtyChange(it) }))
        disposables.add(vm.eventSubject.subscribe({ onRequestDone(it) }, { ThrowableLoggerEvent(it) }))
        disposables.add(vm.stateSubject.subscribe({ removeQuantityRow(it.toString()) }, { ThrowableLoggerState(it) }))
        disposables.add(vm.errorSubject.subscribe({ vm.showFailDialog(it.toString()) }, { ThrowableLoggerError(it) }))
        disposables.add(vm.priceUpdatedSubject.subscribe({ updateTotals() }, { ThrowableLoggerPriceUpdated(it) }))
        disposables.add(vm.amtFormSubject.subscribe({ updateTotals() }, { ThrowableLoggerAmtForm(it) }))
        disposables.add(vm.detailSubject.subscribe({ showTooltip(it) }, { ThrowableLoggerDetail(it) }))
        disposables.add(vm.promoSubject.subscribe({ showPromoPopup(it) }, { ThrowableLoggerPromo(it) }))
        disposables.add(vm.orderCheckedSubject.subscribe({ dismissAllowingStateLoss() }, { ThrowableLoggerOrderChecked(it) }))
        disposables.add(vm.promoResultSubject.subscribe({ showExpectedTotal(it) }, { ThrowableLoggerPromoResult(it) }))
        disposables.add(vm.cartSubject.subscribe({ if (it is CartOptionView) removePcsRow(it) }, { ThrowableLoggerCart(it) }))
    }

    private fun bindProduct() {
        val prd = data.clpPrd
        binding.titleText.text = HtmlCompat.fromHtml(prd.prdNm ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        val image = prd.prdImgList?.firstOrNull()
        if (image != null) {
            data.glideManager?.load(data.baseUrl + image.prdImgFilePathNm + image.prdImgNm)?.into(binding.coverImage)
        }
    }

    private fun bindOptionGroups() {
        val option = data.clpPrd.prdChocOpt
        binding.firstRow.titleText.text = option?.prdOptGrpNm1 ?: ""
        binding.firstRow.root.setSingleClickListener { showOptionItems(1, option?.prdChocOpt1List) }
        // The second button shows only for a product with two option groups, and lists its items
        // once a first-level item is picked.
        if (option != null && option.prdChocOptCnt == 2) {
            binding.secondRow.root.visibility = View.VISIBLE
            binding.secondRow.titleText.text = option.prdOptGrpNm2 ?: ""
        } else {
            binding.secondRow.root.visibility = View.GONE
        }
    }

    /**
     * Lists the items of one option level. A sold-out item is listed but cannot be picked.
     */
    private fun showOptionItems(level: Int, items: List<PrdChocOptItem>?) {
        val list = items ?: return
        if (level == 2) {
            binding.secondRow.root.setSingleClickListener { showOptionItems(2, list) }
        }
        val names = list.map { it.prdChocOptNm ?: it.prdOptVal ?: "" }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setItems(names) { _, which ->
                val item = list[which]
                if (!"Y".equals(item.soYn, ignoreCase = true)) {
                    onOptionPicked(level, item)
                }
            }
            .show()
    }

    private fun onOptionPicked(level: Int, item: PrdChocOptItem) {
        val option = data.clpPrd.prdChocOpt
        if (level == 1) {
            binding.firstRow.titleText.text = item.prdChocOptNm ?: ""
        } else {
            binding.secondRow.titleText.text = item.prdChocOptNm ?: ""
        }
        if (level == 1 && option != null && option.prdChocOptCnt == 2) {
            requestManager.requestOptionList(item)
        } else {
            requestManager.requestOptionBuyInfo(item)
        }
    }

    /**
     * A picked option that is already listed gets one more piece. A PCS-discount option ("Y")
     * gets a CartOptionView row, any other option an OptionQuantityView row.
     */
    private fun addOptionRow(optNo: String, info: BuyOptionInfo) {
        val container = rowContainer()
        val existing = quantityViews[optNo]
        if (existing != null) {
            existing.incrementQty()
            return
        }
        val existingPcs = pcsViews.firstOrNull { it.optNo == optNo }
        if (existingPcs != null) {
            existingPcs.increment()
            return
        }
        if (info.isSuccess && info.isPcsDscnyYn) {
            val row = CartOptionView(requireContext(), data.clpPrd, this)
            container.addView(row)
            pcsViews.add(row)
            row.bind(optNo, info, requestManager)
        } else {
            val row = OptionQuantityView(requireContext())
            container.addView(row)
            quantityViews[optNo] = row
            row.bind(optNo, info, requestManager)
        }
        updateTotals()
    }

    private fun applyQuantity(optNo: String, qty: Int, curFormat: CurFormatResponse) {
        quantityViews[optNo]?.updateAmount(qty, curFormat)
        updateTotals()
    }

    private fun removeQuantityRow(optNo: String) {
        quantityViews.remove(optNo)?.let { rowContainer().removeView(it) }
        updateTotals()
    }

    private fun removePcsRow(row: CartOptionView) {
        pcsViews.remove(row)
        rowContainer().removeView(row)
        updateTotals()
    }

    /**
     * The rows sit in the vertical layout inside the scroll view.
     */
    private fun rowContainer(): LinearLayout = binding.scrollView.getChildAt(0) as LinearLayout

    private fun updateTotals() {
        var count = 0
        var total = BigDecimal.ZERO
        var totalLocal = BigDecimal.ZERO
        for (row in quantityViews.values) {
            count += row.amt.qty ?: 0
            total = total.add(row.amt.totalSrpAmount ?: BigDecimal.ZERO)
            totalLocal = totalLocal.add(row.amt.totalGlblSrpAmount ?: BigDecimal.ZERO)
        }
        for (row in pcsViews) {
            count += row.amt.qty ?: 0
            total = total.add(row.pcsSrpAmt)
            totalLocal = totalLocal.add(row.pcsCrcAmt)
        }
        binding.footer.textView1.text = HtmlCompat.fromHtml(getString(R.string.product_detail_actionbar_bottom_option_box_total_items, count), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.footer.textView2.text = "$" + TextFormatUtils.formatAmount(total)
        binding.footer.textView3.text = if (data.isEnglish) "" else TextFormatUtils.formatCurrency(requireContext(), totalLocal)
        // The expected (discount applied) total is asked for again whenever the rows change.
        if (isExpectedPrice() && pcsViews.isNotEmpty()) {
            requestManager.requestExpDiscount(data.clpPrd, pcsViews)
        }
    }

    private fun showExpectedTotal(result: RrslResData) {
        binding.footer.textView2.text = "$" + result.totalSrpDscntAmt
        binding.footer.textView3.text = if (data.isEnglish) "" else result.totalGlblDscntAmt
    }

    /**
     * True when the layer shows the expected price (discount applied) of the selected options.
     */
    fun isExpectedPrice(): Boolean = "Y".equals(data.clp.expectedPrcBtn, ignoreCase = true)

    /**
     * A PCS row marks a quantity change that must be applied before ordering.
     */
    fun updateCheckoutState(pending: Boolean) {
        checkoutPending = pending
        updateTotals()
    }

    /**
     * The selected rows as cart items: normal rows first, then PCS rows. Category, brand, unit
     * price and product type come from the layer's product.
     */
    fun getCartItems(): List<CartInfoItem> {
        val prd = data.clpPrd
        val items = ArrayList<CartInfoItem>()
        val rows = quantityViews.values.map { Pair(it.prd, it.amt.qty) } + pcsViews.map { Pair(it.prd, it.amt.qty) }
        for ((info, qty) in rows) {
            val item = CartInfoItem()
            item.prdNo = info?.prdNo
            item.prdOptNo = info?.prdOptNo
            item.ordQty = "" + (qty ?: 0)
            item.prdOptNm = info?.option
            item.erpPrdNo = info?.prd?.erpPrdNo
            item.prdOptYn = info?.prd?.prdOptYn
            item.ordPrdKndCd = "01"
            item.nrmCatNo = prd.nrmCatNo
            item.erpBrndCd = prd.erpBrndcCd
            item.brndNo = prd.brndNo
            item.srpUntPrc = prd.saleUntPrc
            item.prdTpSctCd = prd.prdTpSctCd
            items.add(item)
        }
        return items
    }

    /**
     * Stops with a message when no option is selected, or while a PCS row has an unapplied
     * quantity change.
     */
    private fun canCheckout(emptyMessage: Int): Boolean {
        if (quantityViews.isEmpty() && pcsViews.isEmpty()) {
            requestManager.showFailDialog(getString(emptyMessage))
            return false
        }
        if (checkoutPending) {
            requestManager.showFailDialog(getString(R.string.product_detail_pcs_click_change_quantity))
            return false
        }
        return true
    }

    /**
     * The simple (reserve) use goes to the order check, the list use registers the cart.
     */
    private fun checkout() {
        if (!canCheckout(R.string.please_select_an_option_to_add_the_product_to_your_cart)) return
        val items = getCartItems()
        if (data.isReserve) {
            requestManager.requestOrderCheck(items)
        } else {
            val request = CartInfoRequest()
            request.cartInfoList = items
            requestManager.requestCartRegister(request, data.title, data.clpPrd.prdNm ?: "", data.searchWord, data.clpPrd.prdNo ?: "", data.product)
        }
    }

    private fun buyNow() {
        if (!canCheckout(R.string.please_select_an_option_to_place_an_order_for_the_product)) return
        val request = CartBuyInfoRequest()
        request.cartInfoList = getCartItems()
        requestManager.requestBuyNow(request, false, data.title, data.clpPrd.prdNm ?: "", data.searchWord, data.returnUrl, data.product)
    }

    /**
     * The cart registration ends with the add-to-cart event; the sheet closes and the listener
     * hears of it. The buy-now path closes the sheet as well.
     */
    private fun onRequestDone(eventName: String) {
        if (eventName == AnalyticsEvent.EVENT_ADD_TO_CART.eventName) {
            dismissAllowingStateLoss()
            addToCartListener?.onAddToCart()
        } else if (eventName == AnalyticsEvent.EVENT_BEGIN_CHECKOUT.eventName) {
            dismissAllowingStateLoss()
        }
    }

    private fun showTooltip(tooltip: Any) {
        if (tooltip is PcsWebViewTooltip) {
            showOverlay(AnchorHolder(tooltip.popView, tooltip.anchor))
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun showPromoPopup(popup: Any) {
        val pair = popup as? Pair<View, Point> ?: return
        showOverlay(AnchorHolder(pair.first, pair.second))
    }

    /**
     * Shows a popup above its anchor in the overlay frame. A touch anywhere on the bottom bar
     * closes it again.
     */
    private fun showOverlay(anchor: AnchorHolder) {
        val view = anchor.view ?: return
        binding.overlayFrame.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        binding.overlayFrame.addView(view)
        view.visibility = View.VISIBLE
        val density = resources.displayMetrics.density
        view.viewTreeObserver.addOnGlobalLayoutListener(
            PopupPositionListener(view, resources.displayMetrics.widthPixels, (16 * density).toInt(), anchor, (4 * density).toInt(), (12 * density).toInt())
        )
        val hide = HidePopupAction(view, this)
        binding.bottomBar.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hide.invoke(v)
            }
            false
        }
    }

    /**
     * Each logger passes the throwable's text to Logger.e, or null when the throwable is null.
     */
    object ThrowableLoggerOptionList : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerOptionInfo : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerQtyChange : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }
    object ThrowableLoggerEvent : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) { Logger.e(throwable?.toString()) }
    }

    object ThrowableLoggerState : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerError : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerPriceUpdated : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerAmtForm : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerDetail : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerPromo : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerOrderChecked : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerPromoResult : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerCart : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    /**
     * Positions the popup relative to the anchor once the view has been measured.
     */
    class PopupPositionListener(
        private val view: View,
        private val screenWidth: Int,
        private val margin: Int,
        private val anchor: AnchorHolder,
        private val verticalOffset: Int,
        private val arrowPadding: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Detach first so this runs once, after the first layout gives the popup its real
            // size; repositioning changes layout and would trigger it again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Center the popup horizontally on the anchor, kept inside the screen margins,
            // and place it above the anchor point.
            val width = view.width
            // Largest left edge that keeps the right edge a margin from the screen edge:
            // screenWidth 1080, width 400, margin 20 gives 660.
            val addCartMaxX = (screenWidth - width - margin - margin).toFloat() + margin
            val desiredX = anchor.point.x - width * 0.5f
            val finalX = MathUtils.clamp(desiredX, margin.toFloat(), addCartMaxX)
            view.x = finalX
            // The bottom edge sits verticalOffset above the anchor point, which needs the measured
            // height.
            view.y = (anchor.point.y - verticalOffset - view.height).toFloat()
            // Point the arrow at the anchor, staying within the popup's padding.
            view.findViewById<View>(ResourceIds.popupArrow).also {
                // Arrow x is relative to the popup's left edge, so the arrow's centre lands on the
                // anchor.
                val arrowX = anchor.point.x - finalX - (it.width * 0.5f)
                // Popup width 400, arrowPadding 16, arrow width 24 give an upper limit of 344.
                val arrowPaddingLimit = (view.width - arrowPadding - arrowPadding - it.width).toFloat()
                it.x = MathUtils.clamp(arrowX, arrowPadding.toFloat(), arrowPaddingLimit)
            }
        }

    }

    class HidePopupAction(
        private val view: View,
        private val dialog: CartOptionDialog
    ) : (View) -> Unit {
        override fun invoke(it: View) {
            view.visibility = View.GONE
            // Reads the lateinit binding, so it must be set before this runs.
            dialog.binding.overlayFrame.removeAllViews()
            dialog.binding.bottomBar.setOnTouchListener(null)
        }
    }
}
