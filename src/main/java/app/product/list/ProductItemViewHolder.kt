/*
 * Binds one product into a list row: brand, name, review count, rating, rank number, prices,
 * discount, flags, cart and reservation buttons, and an image with adult handling, plus option
 * spinners and a wish button for list type LSTD. bindData is the main entry, and bindItem calls it
 * with rank, flags and badges turned off. bindData stores the product in the data field first,
 * because bindCommonViews reads that field. Per-type visibility and margins come from the
 * companion's applyVisibility, which reads visibilities set earlier in the bind, so it runs after
 * the price and discount steps. Click handlers are attached again on every bind and capture the
 * product and position passed in.
 */
package app.product.list

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.dpToPxTruncated
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.binding.ProductListItemBinding
import app.config.HomeInfoStore
import app.link.UrlEvent
import app.res.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody
import com.renlavel.lottedutyfree.common.data.dto.IntrstAjaxResponse
import com.renlavel.lottedutyfree.network.DataFetcher
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.RatingUtil
import com.renlavel.lottedutyfree.common.util.UrlUtils
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.search.result.data.Row
import dialogs.MessageDialog
import productview.ProductView
import retrofit2.Call
import retrofit2.Response
import org.greenrobot.eventbus.EventBus

/**
 * Inflates product_list_item against the parent without attaching it and hands the view to
 * ProductViewHolder; koreanMenuNm overrides a base property and defaults to an empty string.
 */
class ProductItemViewHolder(
    parent: ViewGroup,
    override val koreanMenuNm: String = ""
) : ProductViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.product_list_item, parent, false)
) {

    /**
     * Bound once per holder and reused on every rebind of a recycled row.
     */
    private val binding = ProductListItemBinding.bind(itemView)
    /**
     * Read once at construction; every image URL in bindData is this prefix plus data.imageUrl, so
     * a holder keeps the base URL it was created with.
     */
    private val imageBaseUrl: String = HomeInfoStore.getInstance()
        .getHomeInfo()
        .getDispImgBaseUrl()

    /**
     * Holds the commonRank flag from the most recent bindCommonViews call.
     */
    private var commonRankVisible: Boolean = false

    /**
     * Set at the start of bindData; reading it before the first bind throws, and bindCommonViews
     * depends on it.
     */
    lateinit var data: ProductView

    /**
     * Shortcut for plain rows: rank hidden, not flagged, no badges, and nonSaleVisible passed into
     * the isOspcProduct slot, with every defaulted argument left at its default.
     */
    fun bindItem(
        data: ProductView,
        position: Int,
        listType: String?,
        nonSaleVisible: Boolean
    ) {
        bindData(data, position, listType, false, false, false, nonSaleVisible)
    }

    /**
     * Fills every view of the row from data; eventType, position and selectedTagNm flow into the
     * click handlers, while listType drives layout through applyVisibility.
     */
    fun bindData(
        data: ProductView,
        position: Int,
        listType: String?,
        commonRank: Boolean,
        isFlagged: Boolean,
        isBadgeVisible: Boolean,
        isOspcProduct: Boolean,
        eventType: String = "",
        selectedTagNm: String = "",
        isRestockable: Boolean = false
    ) {
        this.data = data
        val context: Context = itemView.context

        binding.commonBrandNm.text = data.getBrandName(context)
        binding.commonBrandExplain.text = data.prdNm
        binding.stockText.text = data.reviewCount
        binding.commonRatingBar.rating = RatingUtil.ratingFromCount(data.rating)

        // The rank shown is one-based, so position 0 shows 1. Text size shrinks with digit count:
        // position 998 shows 999 at 24dp, position 999 shows 1000 at 20dp, and position 9999 shows
        // 10000 at 15dp.
        val soldOutDisplay = position + 1
        binding.commonRank.text = String.format("%d", soldOutDisplay)
        if (soldOutDisplay < 1000) {
            binding.commonRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxTruncated(24).toFloat())
        } else if (soldOutDisplay < 10000) {
            binding.commonRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxTruncated(20).toFloat())
        } else {
            binding.commonRank.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxTruncated(15).toFloat())
        }

        // The price list may have fewer than two entries; a missing entry becomes empty text
        // instead of throwing.
        val priceData = data.getPriceData(context)
        binding.commonLevelPrice.text = priceData.getOrNull(0) ?: ""
        binding.commonLocalPrice.text = priceData.getOrNull(1) ?: ""

        // When a discount is shown but the first price string equals getNormalPrice's string, the
        // NoneStrike text in the first color is used, the same as when no discount is shown; only
        // a differing price shows getNormalPrice in the second color.
        if (data.isShowDiscount) {
            if (priceData.getOrNull(0) == data.getNormalPrice().toString()) {
                binding.commonNormalPrice.text = data.getNormalPriceNoneStrike()
                binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
            } else {
                binding.commonNormalPrice.text = data.getNormalPrice()
                binding.commonNormalPrice.setTextColor(Color.parseColor("#c4c4c4"))
            }
        } else {
            binding.commonNormalPrice.text = data.getNormalPriceNoneStrike()
            binding.commonNormalPrice.setTextColor(Color.parseColor("#000000"))
        }

        // These base-class binders run before bindCommonViews because applyVisibility later reads
        // the visibility they leave on commonNormalPrice, discountDiscription and discountRate.
        bindNormalDiscountPrice(
            data.getDscntPrcExpWyCd(), data.getDscnt(),
            binding.commonNormalPrice, binding.discountRate, binding.discountDiscription
        )
        bindProductFlags(data, binding.flagContainer, isFlagged, isBadgeVisible)
        bindCartButtons(
            data,
            binding.clCommonCartContainer, binding.clBtnRestockContainer,
            binding.clBtnSoldOutContainer, binding.restockReserveContainer,
            binding.clJjgBtnContainer, binding.clPreOrderContainer,
            eventType, binding.reserveGroup, binding.soldOutGroup, isRestockable
        )
        // Rebinding listeners on each call makes a recycled row act on its current product and
        // position, not on the ones it showed before.
        bindClickListeners(data, isFlagged, eventType, position, selectedTagNm)

        // Adult icon, visibility
        binding.commonImg.removeAdultIcon()
        // Rows are recycled, so adult icons from a previous product are removed from both image
        // views and the normal image is shown again before the adult check.
        binding.commonImgDummy.removeAdultIcon()
        binding.commonImg.visibility = View.VISIBLE
        binding.imgAdult.visibility = View.GONE

        // adultCode 0 loads the image at 90 by 90. Any other code still shows the image for
        // alcohol products, with an adult icon added on top. Other adult products hide the image
        // and show imgAdult over the adult background color.
        if (data.adultCode == 0) {
            binding.commonImg.loadWithOptionsSized(
                imageBaseUrl + data.imageUrl,
                90,
                90,
                binding.rlContainerCommonImg, binding.wishImage
            )
        } else {
            if (AlcoholUtil.isAlcoholProduct(data)) {
                binding.commonImg.loadWithOptionsSized(
                    imageBaseUrl + data.imageUrl,
                    90,
                    90,
                    binding.rlContainerCommonImg, binding.wishImage
                )
                binding.commonImg.addAdultIcon(90)
            } else {
                binding.rlContainerCommonImg.setBackgroundColor(itemView.context.getColor(R.color.adult_image_background))
                binding.commonImg.visibility = View.GONE
                binding.imgAdult.visibility = View.VISIBLE
            }
        }

        // Runs after prices, flags and cart buttons so applyVisibility sees their final
        // visibility; adultPrdYnVal decides whether the rating group may show.
        bindCommonViews(listType, commonRank, data.adultPrdYnVal)

        // Only LSTD fills option spinners and the wish button; for other types applyVisibility
        // hides the spinner container and the like icon anyway.
        if ("LSTD" == listType) {
            bindOptionSpinners(data)
            bindWishButton(data)
        }

        // Handle Ospc product type
        if (isOspcProduct) {
            // Both the caller's flag and a Row whose isOspcPrdYn is true are needed. The title
            // starts as the ospc_stock_notify string and is replaced by the first entry of common
            // code EMBDD_STOCK_PRX_CD when that code exists and its list is not empty.
            if (data is Row && data.isOspcPrdYn()) {
                binding.titleText.visibility = View.VISIBLE
                var ospcStockStr = context.getString(R.string.ospc_stock_notify)
                val embdStockPrxCode = LotteApplication.getInstance()
                    .getCommonCode("EMBDD_STOCK_PRX_CD")
                if (embdStockPrxCode != null) {
                    val ospcStockPrxDetailLst = embdStockPrxCode.cmCodeInfoLst
                    if (ospcStockPrxDetailLst != null && ospcStockPrxDetailLst.size > 0) {
                        ospcStockStr = ospcStockPrxDetailLst.get(0).comCdTrns
                    }
                }
                binding.titleText.text = ospcStockStr
                binding.commonBrandExplain.text = data.prdNm
                // Hiding these here overrides whatever bindCartButtons showed earlier in this
                // bind.
                binding.clReservationContainer.visibility = View.GONE
                binding.clBtnRestockContainer.visibility = View.GONE
                binding.clJjgBtnContainer.visibility = View.GONE
                binding.clPreOrderContainer.visibility = View.GONE
            } else {
                binding.titleText.visibility = View.GONE
                // Each branch sets commonBrandExplain to prdNm again, so the earlier assignment is
                // always repeated.
                binding.commonBrandExplain.text = data.prdNm
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.commonBrandExplain.text = data.prdNm
        }
    }

    fun setBottomDividerVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        binding.bottomDivider.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The whole row and the image open the product the same way. Cart, restock, pre-order and the
     * jjg entries get the raw eventType without the List fallback.
     */
    private fun bindClickListeners(
        product: ProductView,
        isFlagged: Boolean,
        eventType: String,
        position: Int,
        selectedTagNm: String
    ) {
        binding.commonContainer.setSingleClickListener({
            // An empty eventType becomes List, for example "" gives List, while soldOut passes
            // through unchanged.
            val finalEventType = eventType.ifEmpty { "List" }
            handleProductClick(product, isFlagged, finalEventType, position, true, selectedTagNm)
        })
        binding.commonContainer.applyHoverEffect()

        binding.rlContainerCommonImg.setSingleClickListener({
            val finalEventType = eventType.ifEmpty { "List" }
            handleProductClick(product, isFlagged, finalEventType, position, true, selectedTagNm)
        })
        binding.rlContainerCommonImg.applyHoverEffect()

        binding.clCommonCartContainer.setSingleClickListener({ clickCart(product, eventType, position) })
        binding.clCommonCartContainer.applyHoverEffect()

        binding.clBtnRestockContainer.setSingleClickListener({ handleRestock(product, eventType, position) })
        binding.clBtnRestockContainer.applyHoverEffect()

        // For soldOut and soldOutSub events, getSoldOutCartButtonType chooses between opening the
        // reserve overlay, with eventType passed on, and going straight to handleJjgClick. Any
        // other event always opens the overlay, without eventType.
        binding.clMakeReserveContainer.setSingleClickListener({
            if (eventType == "soldOut" || eventType == "soldOutSub") {
                if (product.getSoldOutCartButtonType()) {
                    toggleFunctionDim(product, binding.makeReserveDim, binding.clMakeReserveContainer, true, eventType)
                } else {
                    handleJjgClick(product, eventType, false, position)
                }
            } else {
                toggleFunctionDim(product, binding.makeReserveDim, binding.clMakeReserveContainer, true)
            }
        })
        binding.clMakeReserveContainer.applyHoverEffect()

        // The overlay's close button calls the same toggle with false to dismiss it.
        binding.makeReserveDim.biggerSizeCloseBtn.setSingleClickListener({
            toggleFunctionDim(product, binding.makeReserveDim, binding.clMakeReserveContainer, false)
        })

        binding.makeReserveDim.makeReserveRestockBtn.setSingleClickListener({ clickOrderCheck(product, eventType, position) })
        binding.makeReserveDim.makeReserveJjgBtn.setSingleClickListener({ handleJjgClick(product, eventType, false, position) })

        binding.clJjgBtnContainer.setSingleClickListener({ handleJjgClick(product, eventType, false, position) })
        binding.clJjgBtnContainer.applyHoverEffect()

        binding.clPreOrderContainer.setSingleClickListener({ handlePreOrder(product, eventType) })
        binding.clPreOrderContainer.applyHoverEffect()

        binding.clRestockContainer.setSingleClickListener({ clickOrderCheck(product, eventType, position) })
        binding.clRestockContainer.applyHoverEffect()

        // This is the only jjg entry that passes true as the third argument; the other jjg buttons
        // pass false.
        binding.clReservationContainer.setSingleClickListener({ handleJjgClick(product, eventType, true, position) })
        binding.clReservationContainer.applyHoverEffect()
    }

    /**
     * Stores the rank flag, shows or hides the rank number, and hands every layout view to
     * applyVisibility with the stored data.
     */
    private fun bindCommonViews(
        listType: String?,
        commonRank: Boolean,
        adultPrdYn: String
    ) {
        commonRankVisible = commonRank
        binding.commonRank.visibility = if (commonRank) View.VISIBLE else View.GONE

        applyVisibility(
            data,
            binding.flagContainer, binding.commonListTypeDSpinner, binding.commonNormalPrice,
            binding.commonLocalPrice, binding.groupRating, binding.discountRate,
            binding.commonBrandNm, binding.commonLevelPrice, binding.iconLike,
            data.getDiscountVisibility(), binding.commonBrandExplain, binding.commonRatingBar,
            binding.commonNormalPriceContainer, binding.discountDiscription, binding.soldOutGroup,
            listType, adultPrdYn
        )
    }

    /**
     * A null optionList hides the whole spinner container as INVISIBLE, so it keeps its space, and
     * returns early. Otherwise each spinner is shown only when its list has entries.
     */
    private fun bindOptionSpinners(product: ProductView) {
        val optionList = product.optionList
        if (optionList == null) {
            binding.commonListTypeDSpinner.visibility = View.INVISIBLE
            return
        }

        val colorOptions = product.getOptionColorList(itemView.context)
        if (colorOptions == null || colorOptions.size == 0) {
            binding.spinnerColor.visibility = View.INVISIBLE
        } else {
            binding.spinnerColor.visibility = View.VISIBLE
            setColorOptions(colorOptions)
        }

        val typeOptions = product.getOptionTypeList(itemView.context)
        if (typeOptions == null || typeOptions.isEmpty()) {
            binding.spinnerType.visibility = View.INVISIBLE
        } else {
            binding.spinnerType.visibility = View.VISIBLE
            setTypeOptions(typeOptions)
        }
    }

    private fun setColorOptions(colorList: ArrayList<ItemOptionSelectedApiBody>) {
        // Destructuring takes the first component of each ItemOptionSelectedApiBody as the spinner
        // label.
        val colorNames = colorList.map { (colorNm) -> colorNm }
        val adapter = ArrayAdapter(
            itemView.context,
            android.R.layout.simple_dropdown_item_1line,
            colorNames
        )
        binding.spinnerColor.adapter = adapter
        binding.spinnerColor.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {}
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setTypeOptions(typeList: List<ItemOptionSelectedApiBody>) {
        // No names are collected from the type list, so the adapter stays empty
        val typeNames = ArrayList<String>()
        for (type in typeList) {
        }
        val adapter = ArrayAdapter(
            itemView.context,
            android.R.layout.simple_dropdown_item_1line,
            typeNames
        )
        binding.spinnerType.adapter = adapter
        binding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {}
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Public, so it can be called outside bindData. The icon's selected state mirrors isWish, and
     * product must be non-null because of the !!.
     */
    fun bindWishButton(product: ProductView?) {
        if (binding.iconLike == null) return
        binding.iconLike.isSelected = product!!.isWish

        binding.iconLike.setSingleClickListener({
            // Without a login, a UrlEvent for the login URL with request code 1003 is handed to
            // EventBus, and no wish request is sent.
            if (!LotteApplication.getInstance().isLoggedInFlag()) {
                val url = UrlUtils.withQueryParam(
                    DefineUrl.getLoginUrl(binding.iconLike.context),
                    "",
                    ""
                )
                val event = UrlEvent(url)
                event.setRequestCode(1003)
                EventBus.getDefault().post(event)
                return@setSingleClickListener
            }

            // Sends an add request for the product number, with a LoadingDialog handed to
            // DefaultCallback.
            val call = ldfService.setIntrstAjax(product.prdNo, "add")
            val dialog = LoadingDialog.create(binding.iconLike.context)
            val callback = object : DefaultCallback<IntrstAjaxResponse>(dialog) {
                override fun onResponse(response: IntrstAjaxResponse) {
                    val context = binding.iconLike.context
                    // A result code of 0 shows the success dialog, calls sendWishDefault, and
                    // updates both product.isWish and the icon, so later rebinds of the same
                    // product stay selected. Any other code shows the failure dialog with
                    // failCausDesc.
                    if (response.procRsltCd == 0) {
                        MessageDialog(context, 1, true).show()
                        LotteApplication.getInstance().sendWishDefault()
                        product.isWish = true
                        binding.iconLike.isSelected = true
                    } else {
                        MessageDialog(context, 1, false, response.failCausDesc).show()
                    }
                }

                override fun onError(call: Call<IntrstAjaxResponse>, response: Response<IntrstAjaxResponse>?, t: Throwable) {}
            }
            val fetcher = DataFetcher<IntrstAjaxResponse>(call, callback, binding.iconLike.context)
            // The fetcher is registered with requestCanceler.cancelOnDestroy before the request
            // starts.
            requestCanceler.cancelOnDestroy(fetcher)
            fetcher.request()
        })
    }

    companion object {
        /**
         * Static, so it takes every view as a parameter. A null or empty listType is treated as
         * LSTA for visibility, but the margin step below uses the raw listType.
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
            badgeLayout: View?,
            discountVisibility: Boolean,
            commonBrandExplain: View,
            commonRatingBar: View,
            commonNormalPriceContainer: View,
            discountDiscription: View,
            soldOutGroup: View,
            listType: String?,
            adltPrdYn: String
        ) {
            val safeListType = if (listType.isNullOrEmpty()) "LSTA" else listType

            // Flags show only for LSTE and LSTD; LSTA, LSTB, LSTC and any other value hide them.
            flagContainer.visibility =
                if (safeListType == "LSTE" || safeListType == "LSTD")
                    View.VISIBLE else View.GONE

            commonListTypeDSpinner.visibility =
                if (safeListType == "LSTD") View.VISIBLE else View.GONE

            // Depends on visibilities set before this call. LSTA and LSTB always hide the
            // container, and other types show it only when the normal price or the discount
            // description is visible.
            val showStdPrice = commonNormalPrice.visibility == View.VISIBLE || discountDiscription.visibility == View.VISIBLE
            commonNormalPriceContainer.visibility =
                if (safeListType != "LSTA" && safeListType != "LSTB" && showStdPrice)
                    View.VISIBLE else View.GONE

            // English language on an English device hides the local price for every list type,
            // before the list type is checked.
            commonLocalPrice.visibility =
                if (LotteApplication.currentLanguage.isEnglish && LotteApplication.deviceType.isEnglish)
                    View.GONE
                else if (safeListType != "LSTA" && safeListType != "LSTB")
                    View.VISIBLE else View.GONE

            // The rating group shows only when adltPrdYn is exactly N and the type is not LSTA or
            // LSTE; for example LSTC with Y hides it, and LSTC with N shows it.
            groupRating.visibility =
                if (safeListType == "LSTA" || safeListType == "LSTE" ||
                    adltPrdYn != "N"
                ) View.GONE else View.VISIBLE

            // This can only keep or remove visibility: a discount rate already GONE stays GONE.
            // LSTC with discountVisibility true and the rate already VISIBLE stays VISIBLE.
            discountRate.visibility =
                if (safeListType == "LSTA" || safeListType == "LSTB" ||
                    !discountVisibility || discountRate.visibility != View.VISIBLE
                ) View.GONE else View.VISIBLE

            // Skipped when badgeLayout is null.
            badgeLayout?.visibility =
                if (safeListType == "LSTD") View.VISIBLE else View.GONE

            // The 10 set here lasts only for types the when block does not list, because LSTA
            // through LSTE each set commonLevelPrice's margin again. A null listType hides the
            // container as LSTA and keeps this 10.
            if (commonNormalPriceContainer.visibility == View.GONE) {
                commonLevelPrice.setMargins(null, 10f, null, null)
            }

            // LSTD and LSTE later set 5 again, so a zero margin for a hidden brand name lasts only
            // for LSTA, LSTB, LSTC and unlisted types.
            if (commonBrandNm.visibility == View.GONE) {
                commonBrandNm.setMargins(null, 0f, null, null)
            }

            // Margins follow the list type as given; a missing or empty type gets none
            when (listType) {
                "LSTC" -> {
                    commonBrandExplain.setMargins(null, 4f, null, null)
                    commonNormalPriceContainer.setMargins(null, 10f, null, null)
                    commonLevelPrice.setMargins(null, 3f, null, null)
                    commonLocalPrice.setMargins(null, 5f, null, null)
                    commonRatingBar.setMargins(null, 13f, null, null)
                }
                "LSTD" -> {
                    commonBrandNm.setMargins(null, 5f, null, null)
                    commonBrandExplain.setMargins(null, 4f, null, null)
                    commonNormalPriceContainer.setMargins(null, 15f, null, null)
                    commonLevelPrice.setMargins(null, 3f, null, null)
                    commonLocalPrice.setMargins(null, 5f, null, null)
                    commonRatingBar.setMargins(null, 13f, null, null)
                }
                "LSTE" -> {
                    commonBrandNm.setMargins(null, 5f, null, null)
                    commonBrandExplain.setMargins(null, 4f, null, null)
                    commonNormalPriceContainer.setMargins(null, 10f, null, null)
                    commonLevelPrice.setMargins(null, 3f, null, null)
                    commonLocalPrice.setMargins(null, 5f, null, null)
                }
                "LSTB" -> {
                    commonBrandExplain.setMargins(null, 4f, null, null)
                    commonLevelPrice.setMargins(null, 10f, null, null)
                    commonRatingBar.setMargins(null, 13f, null, null)
                }
                "LSTA" -> {
                    commonBrandExplain.setMargins(null, 4f, null, null)
                    commonLevelPrice.setMargins(null, 10f, null, null)
                }
            }

            // Set last, from getSoldOutCheckNew, so it overrides any sold-out group visibility set
            // earlier in the bind.
            soldOutGroup.visibility = if (data.getSoldOutCheckNew()) View.VISIBLE else View.GONE
        }
    }
}
