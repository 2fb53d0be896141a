/*
 * Binds one product row of a list from a ProductView. bindProduct fills the text, rank, prices,
 * flags, cart buttons, click handlers and thumbnail, then calls the companion's applyVisibility,
 * which shows, hides and spaces views by list type code. The product is kept in data, which
 * bindCommonState reads, so bindProduct has to assign it first. Taps are routed to product, cart,
 * restock, reserve, pre-order and Jjg handlers with the event type, position and tag name. For
 * list type LSTD the row also gets option spinners and a wish button that either sends an add
 * request when logged in or posts a login URL event.
 */
package product.list

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody
import com.renlavel.lottedutyfree.common.data.dto.IntrstAjaxResponse
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.RatingUtil
import com.renlavel.lottedutyfree.common.util.with
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.common.views.TextViewFromHtml
import com.willy.ratingbar.BaseRatingBar
import app.binding.ProductDetailBinding4
import app.config.HomeInfoStore
import dialogs.MessageDialog
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import extensions.loadSizedWithOptions
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.product.list.ProductViewHolder
import app.product.list.setMargins
import app.link.UrlEvent
import productview.ProductView
import res.R
import retrofit2.Call
import retrofit2.Response
import org.greenrobot.eventbus.EventBus

/**
 * The layout is inflated with the parent's context but not attached to it. koreanMenuNm defaults
 * to empty and is returned unchanged by getMenuName.
 */
open class ProductItemHolder(parent: ViewGroup, private val koreanMenuNm: String = "") : ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.product_detail_4, parent, false)) {
    private val binding: ProductDetailBinding4 = ProductDetailBinding4.bind(itemView)
    /**
     * Read once when the holder is built and prefixed to every product image path, so a later
     * change in the store isn't seen by this holder.
     */
    private val imgBaseUrl: String? = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
    private var rankVisible = false
    /**
     * Assigned at the start of bindProduct; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: ProductView

    override fun getMenuName(): String {
        return koreanMenuNm
    }

    /**
     * kind carries bindProduct's selectedTagNm. An empty type reaches the product click as "List",
     * so bindProduct's default eventType "" becomes "List". The cart, restock and Jjg handlers get
     * type unchanged.
     */
    private fun bindClickListeners(data: ProductView, isToday: Boolean, type: String, position: Int, kind: String) {
        // The whole row and the image area open the product with identical arguments.
        binding.commonContainer.setSingleClickListener { handleProductClick(data, isToday, type.ifEmpty { "List" }, position, true, kind) }
        binding.commonContainer.applyHoverEffect()

        binding.rlContainerCommonImg.setSingleClickListener { handleProductClick(data, isToday, type.ifEmpty { "List" }, position, true, kind) }
        binding.rlContainerCommonImg.applyHoverEffect()

        binding.clCommonCartContainer.setSingleClickListener { clickCart(data, type, position) }
        binding.clCommonCartContainer.applyHoverEffect()

        binding.clBtnRestockContainer.setSingleClickListener { handleRestock(data, type, position) }
        binding.clBtnRestockContainer.applyHoverEffect()

        // For sold-out types, soldOutCartButtonType decides the path: true opens the reserve dim
        // with type passed along, and false goes straight to handleJjgClick. For any other type
        // the dim opens without type.
        binding.clMakeReserveContainer.setSingleClickListener {
            val makeReserveDim = binding.makeReserveDim
            val makeReserveContainer = binding.clMakeReserveContainer

            if (type == "soldOut" || type == "soldOutSub") {
                if (data.soldOutCartButtonType) {
                    toggleFunctionDim(data, makeReserveDim, makeReserveContainer, true, type)
                } else {
                    handleJjgClick(data, type, position = position)
                }
            } else {
                toggleFunctionDim(data, makeReserveDim, makeReserveContainer, true)
            }
        }
        binding.clMakeReserveContainer.applyHoverEffect()
        // Closing passes false to hide the dim that the reserve container opened.
        binding.makeReserveDim.biggerSizeCloseBtn.setSingleClickListener { toggleFunctionDim(data, binding.makeReserveDim, binding.clMakeReserveContainer, false) }

        // The dim's restock button and clRestockContainer below both call clickOrderCheck with the
        // same arguments.
        binding.makeReserveDim.makeReserveRestockBtn.setSingleClickListener { clickOrderCheck(data, type, position) }

        binding.makeReserveDim.makeReserveJjgBtn.setSingleClickListener { handleJjgClick(data, type, position = position) }
        binding.clJjgBtnContainer.setSingleClickListener { handleJjgClick(data, type, position = position) }
        binding.clJjgBtnContainer.applyHoverEffect()

        binding.clPreOrderContainer.setSingleClickListener { handlePreOrder(data) }
        binding.clPreOrderContainer.applyHoverEffect()

        binding.clRestockContainer.setSingleClickListener { clickOrderCheck(data, type, position) }

        binding.clRestockContainer.applyHoverEffect()

        // Only this Jjg path passes isRecommend = true.
        binding.clReservationContainer.setSingleClickListener { handleJjgClick(data, type, isRecommend = true, position = position) }
        binding.clReservationContainer.applyHoverEffect()
    }

    /**
     * Reads data, so it must run after bindProduct has assigned it. type is passed raw, and
     * applyVisibility treats null or empty as LSTA. The rank number is shown only when isLstbNum
     * is true.
     */
    private fun bindCommonState(type: String?, isLstbNum: Boolean, adultPrdYn: String) {
        rankVisible = isLstbNum
        binding.commonRank.visibility = if (isLstbNum) View.VISIBLE else View.GONE
        val productData = data
        val flagContainer: LinearLayout = binding.flagContainer
        val commonListTypeDSpinner: ConstraintLayout = binding.commonListTypeDSpinner
        val commonNormalPrice: TextView = binding.commonNormalPrice
        val commonLocalPrice: TextView = binding.commonLocalPrice
        val groupRating: Group = binding.groupRating
        val discountRate: TextView = binding.discountRate
        val commonBrandNm: TextViewFromHtml = binding.commonBrandNm
        val commonLevelPrice: TextView = binding.commonLevelPrice
        val iconLike: ImageView? = binding.iconLike
        val isDiscountVisible = data.discountVisibility
        val commonBrandExplain: TextView = binding.commonBrandExplain
        val commonRatingBar: BaseRatingBar = binding.commonRatingBar
        val commonNormalPriceContainer: ConstraintLayout = binding.commonNormalPriceContainer
        val discountDiscription: TextView = binding.discountDiscription
        val soldOutGroup: Group = binding.soldOutGroup

        applyVisibility(productData, flagContainer, commonListTypeDSpinner, commonNormalPrice, commonLocalPrice, groupRating, discountRate, commonBrandNm, commonLevelPrice, iconLike, isDiscountVisible, commonBrandExplain, commonRatingBar, commonNormalPriceContainer, discountDiscription, soldOutGroup, type, adultPrdYn)
    }

    /**
     * Shows each option's first component, taken by destructuring, in list order.
     */
    private fun bindColorSpinner(mutableList: ArrayList<ItemOptionSelectedApiBody>) {
        val colorAdapter = ArrayAdapter(itemView.context, android.R.layout.simple_dropdown_item_1line, mutableList.map { (name) -> name })
        binding.spinnerColor.adapter = colorAdapter
        binding.spinnerColor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    private fun bindTypeSpinner(mutableList: List<ItemOptionSelectedApiBody>) {
        // The adapter is built without entries
        val typeNames = ArrayList<String>()
        for (option in mutableList) {
        }
        val typeAdapter = ArrayAdapter(itemView.context, android.R.layout.simple_dropdown_item_1line, typeNames)
        binding.spinnerType.adapter = typeAdapter
        binding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }
    }

    /**
     * Called only for LSTD, after applyVisibility has made the spinner row VISIBLE. A null
     * optionList hides the whole row with INVISIBLE, which keeps its space, and skips both
     * spinners. Otherwise each spinner is shown or hidden on its own, so a product with colors but
     * no types shows only the color spinner.
     */
    private fun bindOptionSpinners(product: ProductView) {
        if (product.optionList == null) {
            binding.commonListTypeDSpinner.visibility = View.INVISIBLE
            return
        }
        // Color spinner — hidden when there is no option color list
        val optionColorList = product.getOptionColorList(itemView.context)
        if (optionColorList == null || optionColorList.size == 0) {
            binding.spinnerColor.visibility = View.INVISIBLE
        } else {
            binding.spinnerColor.visibility = View.VISIBLE
            bindColorSpinner(optionColorList)
        }

        // Type spinner — hidden when there is no option type list
        val optionTypeList = product.getOptionTypeList(itemView.context)
        if (optionTypeList == null || optionTypeList.isEmpty()) {
            binding.spinnerType.visibility = View.INVISIBLE
        } else {
            binding.spinnerType.visibility = View.VISIBLE
            bindTypeSpinner(optionTypeList)
        }
    }

    /**
     * Binds in a fixed order: text and prices, bindNormalDiscountPrice, flags, cart buttons, click
     * listeners, the image, and last bindCommonState. applyVisibility reads the visibility already
     * on the normal price, discount description and discount rate views, so that must be settled
     * before it runs. position is zero based and shown as position + 1.
     */
    fun bindProduct(
        data: ProductView,
        position: Int,
        listType: String?,
        isLstbNum: Boolean,
        isToday: Boolean,
        isRecommend: Boolean,
        eventType: String = "",
        selectedTagNm: String = "",
        isDeliveryCheck: Boolean = false
    ) {
        this.data = data
        binding.commonBrandNm.text = data.getBrandName(itemView.context)
        binding.commonBrandExplain.text = data.getPrdNm()

        binding.totalView.text = data.getReviewCount()

        binding.commonRatingBar.rating = RatingUtil.ratingFromCount(data.getRating())

        // rank number
        binding.commonRank.text = String.format("%d", position + 1)
        // recommendText needs at least one entry or this index throws.
        binding.quantityView.text = data.recommendText[0]
        // Rank text shrinks as the number grows. Position 998 shows 999 at 24dp, position 999
        // shows 1000 at 20dp, and position 9999 shows 10000 at 15dp. Sizes are converted to whole
        // pixels and set in px units.
        if (position + 1 < 1000) {
            binding.commonRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxTruncated(24))
        } else if (position + 1 < 10000) {
            binding.commonRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxTruncated(20))
        } else {
            binding.commonRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxTruncated(15))
        }

        // price data
        val priceData: Array<String> = data.getPriceData(itemView.context)
        // Index 0 is the level price and index 1 the local price. A shorter array leaves the
        // missing text empty instead of throwing.
        binding.commonLevelPrice.text = priceData.getOrNull(0) ?: ""
        binding.commonLocalPrice.text = priceData.getOrNull(1) ?: ""

        // Only a true result takes the discount branch. Inside it, if the first price string
        // equals the normal price string, there is no real markdown, so the unstruck normal price
        // shows in black. Otherwise the normal price shows in grey.
        if (data.isShowDiscount() == true) {
            val normalPrice = data.getNormalPrice().toString()
            if (priceData.getOrNull(0) == normalPrice) {
                binding.commonNormalPrice.text = data.normalPriceNoneStrike
                binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
            } else {
                binding.commonNormalPrice.text = data.getNormalPrice()
                binding.commonNormalPrice.setTextColor(Color.parseColor("#c4c4c4"))
            }
        } else {
            binding.commonNormalPrice.text = data.getNormalPriceNoneStrike()
            binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
        }

        val showType = data.dscntPrcExpWyCd
        val dscnt = data.dscnt
        val strike: TextView = binding.commonNormalPrice
        val rate: TextView = binding.discountRate
        val dsc: TextView = binding.discountDiscription
        // Gets the normal price view already filled above, together with the discount rate and
        // description views.
        bindNormalDiscountPrice(showType, dscnt, strike, rate, dsc)

        // flag container
        val flagContainer: LinearLayout = binding.flagContainer
        bindFlagContainer(data, flagContainer, isToday, isRecommend)

        val cartContainer: ConstraintLayout = binding.clCommonCartContainer
        val restockContainer: ConstraintLayout = binding.clBtnRestockContainer
        val soldOutContainer: ConstraintLayout = binding.clBtnSoldOutContainer
        val restockReserveContainer: ConstraintLayout = binding.restockReserveContainer
        val jjgContainer: ConstraintLayout = binding.clJjgBtnContainer
        val preOrderContainer: ConstraintLayout = binding.clPreOrderContainer
        val reserveGroup: Group = binding.reserveGroup
        val soldOutGroup: Group = binding.soldOutGroup

        // Gets eventType and isDeliveryCheck along with every button container and the reserve and
        // sold-out groups.
        bindCartButtons(data, cartContainer, restockContainer, soldOutContainer, restockReserveContainer, jjgContainer, preOrderContainer, eventType, reserveGroup, soldOutGroup, isDeliveryCheck)

        // eventType becomes the click type and selectedTagNm becomes kind.
        bindClickListeners(data, isToday, eventType, position, selectedTagNm)

        // The adult icons are removed and the plain image shown first, so an earlier bind's adult
        // state doesn't carry over to this product.
        binding.commonImg.removeAdultIcon()
        binding.commonImgDummy.removeAdultIcon()
        binding.commonImg.visibility = View.VISIBLE
        binding.imgAdult.visibility = View.GONE
        // thumbnail image
        if (data.adultCode == 0) {
            // adultCode 0 loads the 90 by 90 dp thumbnail. Any other code loads it only for
            // alcohol products, with an adult icon on top. Otherwise the image is hidden and
            // imgAdult shown on a colored background.
            binding.commonImg.loadSizedWithOptions(imgBaseUrl + data.imageUrl, widthDp = 90, heightDp = 90, binding.rlContainerCommonImg, binding.closeIcon)

        } else {
            if (AlcoholUtil.isAlcoholProduct(data)) {
                binding.commonImg.loadSizedWithOptions(imgBaseUrl + data.imageUrl, widthDp = 90, heightDp = 90, binding.rlContainerCommonImg, binding.closeIcon)
                binding.commonImg.addAdultIcon(size = 90)
            } else {
                // image hidden, adult mark shown instead
                binding.rlContainerCommonImg.setBackgroundColor(itemView.context.getColor(R.color.adult_image_background))
                binding.commonImg.visibility = View.GONE
                binding.imgAdult.visibility = View.VISIBLE
            }
        }

        // common state
        bindCommonState(listType, isLstbNum, data.getAdultPrdYnVal())

        // list type D only: option spinners and wish button
        if ("LSTD" == listType) {
            // Runs after bindCommonState, so the INVISIBLE set here for products without options
            // overrides the VISIBLE that applyVisibility gives LSTD.
            bindOptionSpinners(data)

            bindWishButton(data)
        }
    }

    /**
     * Returns at once when the layout has no iconLike. The heart's selected state mirrors isWish,
     * and product must be non-null or the !! throws. The listener reuses the same product captured
     * here.
     */
    fun bindWishButton(product: ProductView?) {
        if (binding.iconLike == null) return
        binding.iconLike.isSelected = product!!.isWish()
        binding.iconLike.setSingleClickListener {
            // When logged in, a tap sends an add request for prdNo behind a loading dialog.
            // Otherwise it posts a login URL event.
            if (LotteApplication.getInstance().isLoggedInFlag) {

                val ajax = ldfService.setIntrstAjax(product.prdNo, "add")

                val loadingDialog = LoadingDialog.create(binding.iconLike.context)

                // Only procRsltCd 0 confirms the wish: a success dialog shows, sendWishDefault
                // runs, and both product.isWish and the heart are set, so a later rebind of the
                // same product keeps the heart on. Any other code shows failCausDesc in a failure
                // dialog and leaves the heart as it was.
                val ajaxCall = object : DefaultCallback<IntrstAjaxResponse>(loadingDialog) {
                    override fun onError(call: Call<*>, response: Response<*>?, t: Throwable) {
                    }

                    override fun onResponse(response: IntrstAjaxResponse) {
                        val context = binding.iconLike.context
                        if (response.procRsltCd == 0) {
                            // 메세지 다이얼로그 띄워주기
                            var dialog = MessageDialog(context, 1, true)
                            dialog.show()
                            LotteApplication.getInstance().sendWishDefault()
                            product.isWish = true
                            binding.iconLike.isSelected = true
                        } else {
                            val errMsg = response.failCausDesc
                            var dialog = MessageDialog(context, 1, false, errMsg)
                            dialog.show()
                        }
                    }
                }

                // The fetcher is registered with requestCanceler before request(), so the call is
                // tied to the owner's lifetime from the start.
                val requestBackgroundTask = DataFetcher(ajax, ajaxCall, binding.iconLike.context)
                requestCanceler.cancelOnDestroy(requestBackgroundTask)
                requestBackgroundTask.request()
            } else {
                // The login URL is sent as a UrlEvent with request code 1003 on the default
                // EventBus for a subscriber to open.
                var url = DefineUrl.getLoginUrl(binding.iconLike.context)
                url = url.with("", "")

                val urlEvent = UrlEvent(url)
                urlEvent.setRequestCode(1003)
                EventBus.getDefault().post(urlEvent)
            }
        }
    }

    companion object ListTypeHelper {
        /**
         * Visibility uses type, where a null or empty listType counts as LSTA. The margin block
         * switches on the raw listType instead, so a null listType gets LSTA visibility but no
         * per-type margins. The normal price row and discount badge also depend on visibility
         * their views already have when this runs.
         */
        fun applyVisibility(
            data: ProductView,
            flagContainer: View,
            commonListTypeDSpinner: View,
            commonNormalPrice: View,
            commonLocalPrice: View,
            groupRating: View,
            discountRate: View,
            commonBrandNm: View,
            commonLevelPrice: View,
            iconLike: View?,
            isDiscountVisible: Boolean,
            commonBrandExplain: View,
            commonRatingBar: View,
            commonNormalPriceContainer: View,
            discountDiscription: View,
            soldOutGroup: View,
            listType: String?,
            adultPrdYn: String
        ) {
            val type = listType.takeIf { !it.isNullOrEmpty() } ?: "LSTA"

            // Flag container (LSTD, LSTE only)
            flagContainer.visibility = if (type == "LSTE" || type == "LSTD") View.VISIBLE else View.GONE

            // Option spinner row (LSTD only)
            commonListTypeDSpinner.visibility = if (type == "LSTD") View.VISIBLE else View.GONE

            // Normal price row; hidden for LSTA and LSTB or when neither price view is visible
            commonNormalPriceContainer.visibility =
                if (type == "LSTA" || type == "LSTB") {
                    View.GONE
                } else if (commonNormalPrice.visibility == View.VISIBLE || discountDiscription.visibility == View.VISIBLE) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            // On the English site with USD prices, the local price is hidden for every
            // list type, not only LSTA and LSTB.
            val isSpecialPrice = if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish) true else false
            commonLocalPrice.visibility = if (type == "LSTA" || type == "LSTB" || isSpecialPrice) View.GONE else View.VISIBLE
            // Rating row — hidden for LSTA and LSTE, shown only when adultPrdYn is N
            val isRatingTarget = type != "LSTA" && type != "LSTE"
            // Example: LSTB with adultPrdYn "Y" hides the rating, while LSTC with "N" shows it.
            groupRating.visibility = if (isRatingTarget && adultPrdYn == "N") View.VISIBLE else View.GONE

            // Discount rate badge — stays visible only if already visible, discount visibility is on and type isn't LSTA or LSTB
            discountRate.visibility = if (type == "LSTA" || type == "LSTB" || !isDiscountVisible || discountRate.visibility != View.VISIBLE) View.GONE else View.VISIBLE

            // Wish (LSTD) button
            iconLike?.visibility = if (type == "LSTD") View.VISIBLE else View.GONE

            // Runs before the per-type margins, so LSTC, LSTD and LSTE replace this 10f with 3f.
            // It lasts only for a null, empty or unlisted listType.
            if (commonNormalPriceContainer.visibility == View.GONE) {
                commonLevelPrice.setMargins(top = 10f)
            }

            // This method never hides commonBrandNm, so the check depends on visibility set
            // elsewhere. LSTD and LSTE set 5f afterwards regardless.
            if (commonBrandNm.visibility == View.GONE) {
                commonBrandNm.setMargins(top = 0f)
            }

            // Top margins per list type
            when (listType) {
                "LSTA" -> {
                    commonBrandExplain.setMargins(top = 4f)
                    commonLevelPrice.setMargins(top = 10f)
                }

                "LSTB" -> {
                    commonBrandExplain.setMargins(top = 4f)
                    commonLevelPrice.setMargins(top = 10f)

                    commonRatingBar.setMargins(top = 13f)
                }

                "LSTC" -> {
                    commonBrandExplain.setMargins(top = 4f)
                    commonNormalPriceContainer.setMargins(top = 10f)
                    commonLevelPrice.setMargins(top = 3f)

                    commonLocalPrice.setMargins(top = 5f)

                    commonRatingBar.setMargins(top = 13f)
                }

                "LSTD" -> {
                    commonBrandNm.setMargins(top = 5f)
                    commonBrandExplain.setMargins(top = 4f)
                    commonNormalPriceContainer.setMargins(top = 15f)
                    commonLevelPrice.setMargins(top = 3f)

                    commonLocalPrice.setMargins(top = 5f)

                    commonRatingBar.setMargins(top = 13f)

                }

                "LSTE" -> {
                    commonBrandNm.setMargins(top = 5f)
                    commonBrandExplain.setMargins(top = 2f)
                    commonNormalPriceContainer.setMargins(top = 10f)
                    commonLevelPrice.setMargins(top = 3f)

                    commonLocalPrice.setMargins(top = 5f)
                }
            }


            // Set last and for every list type, from getSoldOutCheckNew alone.
            soldOutGroup.visibility = if (data.getSoldOutCheckNew()) View.VISIBLE else View.GONE
        }
    }
}
