/*
 * Fills one product cell from a ProductView: brand, name, review count, rating, price lines,
 * discount, sold-out and reservation overlays, flags, cart buttons, image and a stock label.
 * bindView does the work and bind forwards to it. bindView stores the item in the data field
 * before it sets the click listeners, and those listeners read that field when tapped. The
 * companion Styler turns the style code passed as show_rating_count into visibility, margins and
 * gravity, using THMBA when the code is null or empty. An empty Row shows the empty view and
 * returns before anything else is bound.
 */
package app.product.list

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.binding.ProductItemUnitBinding
import app.config.HomeInfoStore
import app.res.R
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.common.util.RatingUtil
import com.renlavel.lottedutyfree.search.result.data.Row
import productview.ProductView

/**
 * 상품 아이템 View Holder
 */
open class ProductItemHolder(parent: ViewGroup) : ProductViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.product_item_unit, parent, false)
) {

    /**
     * Bound to the view inflated in the constructor; every view this holder touches is reached
     * through it.
     */
    private val binding = ProductItemUnitBinding.bind(itemView)

    /**
     * Read once when the holder is created, so every image URL built later by this holder uses the
     * base value from that moment.
     */
    private val dispImgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl

    /**
     * Set by bindView for non-empty items and read again by each click listener at click time;
     * reading it before the first non-empty bind throws UninitializedPropertyAccessException, and
     * an empty Row leaves the previous item in place.
     */
    lateinit var data: ProductView

    /**
     * Forwards to bindView with isCart and isUserOrderList false, position 0 and eventType empty.
     */
    fun bind(
        data: ProductView,
        show_rating_count: String?,
        bSmartFinderProduct: Boolean,
        ocbFullView: Boolean
    ) {
        bindView(
            data,
            show_rating_count,
            false,
            false,
            bSmartFinderProduct = bSmartFinderProduct,
            ocbFullView = ocbFullView
        )
    }

    /**
     * Steps run in a fixed order: texts, prices, overlays, flags and cart buttons come first, and
     * bindUnitStyle comes after them. The Styler then overrides the visibility of the flag
     * container, sold-out group and price views, so moving it earlier would let the earlier steps
     * win.
     */
    fun bindView(
        data: ProductView,
        show_rating_count: String?,
        isCart: Boolean,
        isUserOrderList: Boolean,
        position: Int = 0,
        eventType: String = "",
        bSmartFinderProduct: Boolean = false,
        ocbFullView: Boolean
    ) {
        // Handle Row-specific empty state
        (data as? Row)?.let { row ->
            if (row.isEmpty) {
                // An empty Row gets a no-op listener on the empty view and on the info container,
                // which replaces any product-click handler from an earlier bind. The return skips
                // every later step, including the assignment of data.
                binding.emptyView.apply {
                    visibility = View.VISIBLE
                    setSingleClickListener { }
                }
                binding.commonContainerPrdInfo.setSingleClickListener { }
                return
            } else {
                // Hidden again for non-empty rows so a reused holder does not keep it; for data
                // that is not a Row, the empty view is left untouched.
                binding.emptyView.visibility = View.GONE
            }
        }

        // Must come before setClickListeners, because the lambdas read this field rather than the
        // parameter.
        this.data = data

        // Bind basic information
        binding.commonBrandNm.text = data.getBrandName(itemView.context)
        binding.commonBrandExplain.text = data.prdNm
        binding.footerText.text = data.reviewCount

        // Set rating bar
        binding.ratingBar.rating = RatingUtil.ratingFromCount(data.rating)

        // Bind price data
        val priceDataList = data.getPriceData(itemView.context)
        // The price list may hold fewer than two entries; a missing entry becomes an empty text.
        binding.commonLevelPrice.text = priceDataList.getOrNull(0) ?: ""
        binding.commonLocalPrice.text = priceDataList.getOrNull(1) ?: ""

        // Handle discount price display
        if (data.isShowDiscount()) {
            // When the first price string equals getNormalPrice().toString(), the normal price is
            // shown without strike in black (#000000). Otherwise the struck normal price is shown
            // in grey (#c4c4c4).
            if (priceDataList.getOrNull(0) == data.getNormalPrice().toString()) {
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

        // Runs after the normal-price text and color are set and receives the same view, so it can
        // change them further.
        bindNormalDiscountPrice(
            data.dscntPrcExpWyCd,
            data.dscnt,
            binding.commonNormalPrice,
            binding.discountRate,
            binding.discountDiscription
        )

        // Show/hide make-reserve dim
        val footerRoot = binding.makeReserveDim.root
        // The reserve overlay follows functionDim; the reserve container and the overlay's close
        // button toggle it later through toggleFunctionDim.
        footerRoot.isVisible = data.functionDim

        // Handle sold out state
        if (!bSmartFinderProduct) {
            // The Styler applies the same rule again inside bindUnitStyle, so both places must
            // change together.
            binding.soldOutGroup.isVisible = data.soldOutCheckNew
        } else {
            binding.soldOutGroup.visibility = View.GONE
        }

        // Bind product flags
        bindProductFlags(data, binding.flagContainer, isCart, isUserOrderList)

        // Bind cart buttons
        bindCartButtons(
            data,
            binding.clCommonCartContainer,
            binding.clBtnRestockContainer,
            binding.clBtnSoldOutContainer,
            binding.restockReserveContainer,
            binding.clJjgBtnContainer,
            binding.clPreOrderContainer,
            eventType,
            binding.reserveGroup,
            binding.soldOutGroup,
            bSmartFinderProduct
        )

        // Set click listeners
        setClickListeners(isCart, eventType, position)

        // Apply unit style
        bindUnitStyle(show_rating_count, data.adultPrdYnVal, bSmartFinderProduct)

        // Set subtitle
        binding.subtitleText.text = itemView.context.getString(R.string.common_cjone)

        // Handle product image
        val mIvProductImage = binding.commonImg
        // Adult icons are removed from both image views first, since a reused holder may still
        // carry one from a previous item.
        val mIvPrd = binding.commonImgDummy
        mIvProductImage.removeAdultIcon()
        mIvPrd.removeAdultIcon()
        // Resets the main image to visible and hides the adult placeholder before a branch decides
        // which one shows.
        mIvProductImage.visibility = View.VISIBLE
        binding.imgAdult.visibility = View.GONE
        // Adult code 0 loads the image at 135×135. A non-zero code loads the image and adds an
        // adult icon for alcohol products. For any other product, the image is hidden and the
        // adult placeholder is shown over a colored background.
        if (data.getAdultCode() == 0) {
            val fullImageUrl = dispImgBaseUrl + data.getImageUrl()
            mIvProductImage.loadWithOptionsSized(
                fullImageUrl,
                135,
                135,
                binding.rlContainerCommonImg,
                binding.imageBadge
            )
        } else {
            if (AlcoholUtil.isAlcoholProduct(data)) {
                val fullImageUrl = dispImgBaseUrl + data.getImageUrl()
                mIvProductImage.loadWithOptionsSized(
                    fullImageUrl,
                    135,
                    135,
                    binding.rlContainerCommonImg,
                    binding.imageBadge
                )
                mIvProductImage.addAdultIcon(135)
            } else {
                binding.rlContainerCommonImg.setBackgroundColor(itemView.context.getColor(R.color.common_770b2648))
                mIvProductImage.visibility = View.GONE
                binding.imgAdult.visibility = View.VISIBLE
            }
        }

        // Handle text size for large text mode
        if (LotteApplication.settings.isLargeText()) {
            // Each branch sets all seven text views, so a reused holder never keeps a size from
            // the other mode: 14 in large-text mode, 11 otherwise, both in DIP.
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.quantityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            binding.extraText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        } else {
            binding.subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            binding.priceLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            binding.labelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            binding.infoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            binding.quantityText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            binding.extraText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        }

        // Handle Ospc product display
        if (ocbFullView) {
            (data as? Row)?.let { row ->
                if (row.isOspcPrdYn) {
                    binding.label.visibility = View.VISIBLE
                    // Starts from the string resource, then takes comCdTrns of the first entry of
                    // common code "EMBDD_STOCK_PRX_CD" when that code and its list exist and the
                    // list is non-empty.
                    var userOrderTitle = itemView.context.getString(R.string.cs_68)
                    LotteApplication.getInstance().getCommonCode("EMBDD_STOCK_PRX_CD")?.let { cmCodeObj ->
                        cmCodeObj.cmCodeInfoLst?.let { cmCodeInfoLst ->
                            if (cmCodeInfoLst.size > 0) {
                                userOrderTitle = cmCodeInfoLst[0].comCdTrns
                            }
                        }
                    }
                    binding.label.text = userOrderTitle
                    // Every branch rewrites the product name, which was already set near the start
                    // of bindView.
                    binding.commonBrandExplain.text = data.prdNm
                    // Runs after bindCartButtons, so for this product these containers stay hidden
                    // whatever the cart-button binding chose.
                    binding.clReservationContainer.visibility = View.GONE
                    binding.clBtnRestockContainer.visibility = View.GONE
                    binding.clJjgBtnContainer.visibility = View.GONE
                    binding.clPreOrderContainer.visibility = View.GONE
                } else {
                    binding.label.visibility = View.GONE
                    binding.commonBrandExplain.text = data.prdNm
                }
            } ?: run {
                binding.label.visibility = View.GONE
                binding.commonBrandExplain.text = data.prdNm
            }
        } else {
            binding.label.visibility = View.GONE
            binding.commonBrandExplain.text = data.prdNm
        }
    }

    /**
     * Each lambda captures fromWhere and position from the current bind, but reads data from the
     * field at click time.
     */
    private fun setClickListeners(
        isCart: Boolean,
        fromWhere: String,
        position: Int
    ) {
        // Main click listeners
        binding.commonContainerPrdInfo.setSingleClickListener {
            // Only the two product-click paths turn an empty fromWhere into "Grid"; cart, restock,
            // reserve, pre-order and jjg handlers get the raw value. The info container passes
            // false as the last argument, while the image click leaves it at its default.
            val fromWhereType = fromWhere.ifEmpty { "Grid" }
            handleProductClick(data, isCart, fromWhereType, position, false)
        }
        binding.commonContainerPrdInfo.applyHoverEffect()

        binding.rlContainerCommonImg.setSingleClickListener {
            val fromWhereType = fromWhere.ifEmpty { "Grid" }
            handleProductClick(data, isCart, fromWhereType, position)
        }
        binding.rlContainerCommonImg.applyHoverEffect()

        // Cart container
        binding.clCommonCartContainer.setSingleClickListener {
            clickCart(data, fromWhere, position)
        }
        binding.clCommonCartContainer.applyHoverEffect()

        // Restock button
        binding.clBtnRestockContainer.setSingleClickListener {
            handleRestock(data, fromWhere, position)
        }
        binding.clBtnRestockContainer.applyHoverEffect()

        // Reserve container
        binding.clMakeReserveContainer.setSingleClickListener {
            // true opens the reserve overlay; the close button below passes false.
            toggleFunctionDim(data, binding.makeReserveDim, binding.clMakeReserveContainer, true)
        }
        binding.clMakeReserveContainer.applyHoverEffect()

        // Make-reserve dim controls
        binding.makeReserveDim.biggerSizeCloseBtn.setSingleClickListener {
            toggleFunctionDim(data, binding.makeReserveDim, binding.clMakeReserveContainer, false)
        }

        // The overlay's restock button and the restock container both go to clickOrderCheck.
        binding.makeReserveDim.makeReserveRestockBtn.setSingleClickListener {
            clickOrderCheck(data, fromWhere, position)
        }

        // The overlay's jjg button, the jjg container and the reservation container all go to
        // handleJjgClick with the same arguments.
        binding.makeReserveDim.makeReserveJjgBtn.setSingleClickListener {
            handleJjgClick(data, fromWhere, i = position)
        }

        // JJim button
        binding.clJjgBtnContainer.setSingleClickListener {
            handleJjgClick(data, fromWhere, i = position)
        }
        binding.clJjgBtnContainer.applyHoverEffect()

        // Pre-order button
        binding.clPreOrderContainer.setSingleClickListener {
            handlePreOrder(data, fromWhere)
        }
        binding.clPreOrderContainer.applyHoverEffect()

        // Restock button
        binding.clRestockContainer.setSingleClickListener {
            clickOrderCheck(data, fromWhere, position)
        }
        binding.clRestockContainer.applyHoverEffect()

        // Reservation button
        binding.clReservationContainer.setSingleClickListener {
            handleJjgClick(data, fromWhere, i = position)
        }
        binding.clReservationContainer.applyHoverEffect()
    }

    /**
     * Passes the item's discountVisibility to the Styler, then applies gravity with the same style
     * code.
     */
    private fun bindUnitStyle(
        show_rating_count: String?,
        adltPrdYn: String,
        bSmartFinderProduct: Boolean
    ) {
        Styler.applyUnitStyle(
            data,
            binding.commonListTypeDSpinner,
            binding.groupRating,
            binding.groupFunction,
            binding.commonNormalPrice,
            binding.commonLevelPrice,
            binding.discountRate,
            binding.commonLocalPrice,
            binding.flagContainer,
            data.discountVisibility,
            binding.commonNormalPriceContainer,
            binding.commonBrandNm,
            show_rating_count,
            binding.soldOutGroup,
            adltPrdYn,
            bSmartFinderProduct
        )

        Styler.applyGravity(
            binding.commonLevelPrice,
            binding.commonBrandNm,
            binding.commonBrandExplain,
            show_rating_count
        )
    }

    /**
     * Stateless styler for ProductItemHolder unit types.
     * Encapsulates THMBA/B/C/D/E/F layout rules (visibility + margins + gravity).
     */
    companion object Styler {
        /**
         * Stateless: each call works only on the views and values passed in, so it can be used
         * outside this holder.
         */
        fun applyUnitStyle(
            data: ProductView,
            commonListTypeDSpinner: View,
            groupRating: View,
            groupFunction: View,
            commonNormalPrice: View,
            commonLevelPrice: View,
            discountRate: View,
            commonLocalPrice: View,
            flagContainer: View,
            discountVisibility: Boolean,
            commonNormalPriceContainer: View,
            commonBrandNm: View,
            show_rating_count: String?,
            soldOutGroup: View,
            adltPrdYn: String,
            bSmartFinderProduct: Boolean
        ) {
            // A null or empty code falls back to THMBA; any other string, known or not, is used as
            // it is.
            val unitStyle = if (!show_rating_count.isNullOrEmpty()) {
                show_rating_count
            } else {
                "THMBA"
            }

            // Only non-THMBD styles hide the spinner; for THMBD its visibility is not changed
            // here.
            if (unitStyle != "THMBD") {
                commonListTypeDSpinner.visibility = View.GONE
            }

            // Rating shows only for THMBC and only when adltPrdYn is exactly "N".
            groupRating.isVisible = (unitStyle == "THMBC" && adltPrdYn == "N")
            // Example: THMBA or THMBE hides the function group; THMBB, THMBC, THMBD, THMBF and
            // unknown codes show it.
            groupFunction.isVisible = !(unitStyle == "THMBA" || unitStyle == "THMBE")

            // The normal-price container is only ever hidden here, for every style except THMBF;
            // THMBF leaves it as it was.
            if (unitStyle != "THMBF") {
                commonNormalPriceContainer.visibility = View.GONE
            }
            // The existing visibility is part of the test, so this line can keep the rate visible
            // or hide it but never makes it visible; what bindNormalDiscountPrice set earlier
            // decides that.
            discountRate.isVisible = (unitStyle == "THMBF") &&
                discountVisibility && (discountRate.visibility == View.VISIBLE)
            // Local price is hidden in English with dollars as the display currency, even for THMBF.
            commonLocalPrice.isVisible = (unitStyle == "THMBF") &&
                !(LotteApplication.currentLanguage.isEnglish &&
                    LotteApplication.deviceType.isEnglish)

            // Overrides whatever bindProductFlags chose: flags appear only for THMBF.
            flagContainer.isVisible = (unitStyle == "THMBF")

            Logger.debug("unitTYpe = $unitStyle")
            // THMBE and unknown codes get no margin changes; the other five styles each adjust top
            // margins.
            when (unitStyle) {
                "THMBA" -> {
                    commonBrandNm.setMargins(top = 20f)
                    commonLevelPrice.setMargins(top = 5f)
                }

                "THMBB" -> {
                    commonLevelPrice.setMargins(top = 5f)
                }

                "THMBC" -> {
                    commonLevelPrice.setMargins(top = 5f)
                }

                "THMBD" -> {
                    commonLevelPrice.setMargins(top = 12f)
                    commonListTypeDSpinner.setMargins(top = 7f)
                    commonLevelPrice.setMargins(top = 10f)
                }

                "THMBF" -> {
                    flagContainer.setMargins(top = 9f)
                    commonNormalPriceContainer.setMargins(top = 5f)
                    commonLevelPrice.setMargins(top = 3f)
                    commonLocalPrice.setMargins(top = 3f)
                }
            }

            // The same sold-out rule as in bindView, so that this method alone produces the right
            // state when called from elsewhere.
            if (!bSmartFinderProduct) {
                soldOutGroup.isVisible = data.soldOutCheckNew
            } else {
                soldOutGroup.visibility = View.GONE
            }
        }

        /**
         * Uses the same THMBA fallback as applyUnitStyle, so both methods agree for a null or
         * empty code.
         */
        fun applyGravity(
            commonLevelPrice: TextView,
            commonBrandNm: TextView,
            commonBrandExplain: TextView,
            show_rating_count: String?
        ) {
            val unitStyle = if (!show_rating_count.isNullOrEmpty()) {
                show_rating_count
            } else {
                "THMBA"
            }

            val levelPricelp = commonLevelPrice.layoutParams
            // Only THMBA widens the level price to MATCH_PARENT; the other styles leave its width
            // unchanged.
            if (unitStyle == "THMBA") {
                levelPricelp.width = ViewGroup.LayoutParams.MATCH_PARENT
                commonLevelPrice.layoutParams = levelPricelp
            }
            // THMBA, THMBD and THMBE center the brand, name and level price; every other code,
            // including unknown ones, aligns them to START.
            val center = when (unitStyle) {
                "THMBA", "THMBD", "THMBE" -> Gravity.CENTER
                else -> Gravity.START
            }

            commonBrandNm.gravity = center
            commonBrandExplain.gravity = center
            commonLevelPrice.gravity = center
        }
    }
}
