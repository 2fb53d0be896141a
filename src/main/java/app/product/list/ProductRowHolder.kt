/*
 * Binds one product into a list row: bindProduct fills the text, rating, price, sold-out and dim
 * states, then hands flags and cart buttons to inherited helpers. After that it wires the click
 * listeners, applies styling by image type, and either loads the product image or masks it. The
 * Styler companion's applyBadgeStyle takes plain views, so other callers can use it to set
 * visibility and top margins by display image type. The data field is set at the start of
 * bindProduct and read later by the click lambdas and by applyStyle, so bindProduct (directly or
 * through bindBasic) must run before either.
 */
package app.product.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ProductRowBinding
import app.binding.MakeReserveDimBinding
import app.bundle.addAdultIcon
import app.bundle.applyHoverEffect
import app.bundle.loadWithOptionsSized
import app.bundle.removeAdultIcon
import app.bundle.setSingleClickListener
import app.config.HomeInfoStore
import productview.ProductView
import app.res.ColorRes
import app.res.ResourceIds2
import app.res.ResourceIds3
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.common.util.AlcoholUtil
import com.renlavel.lottedutyfree.common.util.RatingUtil
import com.renlavel.lottedutyfree.search.result.data.Row

class ProductRowHolder(parent: ViewGroup) : ProductViewHolder(
    LayoutInflater.from(parent.context).inflate(ResourceIds2.productRow, parent, false)
) {

    private val binding = ProductRowBinding.bind(itemView)
    /**
     * Bound to the same itemView as binding, so the reserve dim's close, restock and Jjg buttons
     * can be reached directly.
     */
    private val makeReserveBinding = MakeReserveDimBinding.bind(itemView)
    /**
     * Captured once at construction, so each bind can restore the original background through
     * newDrawable after an earlier bind set the dimmed colour for an adult product.
     */
    private val defaultImgBackground = binding.rlContainerCommonImg.background?.constantState

    /**
     * Read once per holder; each product's image path is appended to this base.
     */
    private val imgBaseUrl = HomeInfoStore.getInstance().homeInfo.dispImgBaseUrl
    /**
     * Reading this before the first bindProduct throws UninitializedPropertyAccessException.
     */
    lateinit var data: ProductView

    companion object Styler {

        // Visibility and margins depend on the display image type; an empty type means "BIMGA".
        fun applyBadgeStyle(
            data: ProductView,
            commonLevelPrice: View,
            brandPriceRow: View?,
            groupRating: View,
            flagContainer: View,
            commonBrandNm: View,
            s: String?,
            soldOutGroup: View,
            adltPrdYn: String,
            hideSoldOut: Boolean
        ) {

            // Example: s null or "" gives BIMGA, which hides the price and brand-price row, makes
            // flags INVISIBLE and sets the brand name's top margin to 20f.
            val imgType = if (s.isNullOrEmpty()) "BIMGA" else s

            commonLevelPrice.visibility =
                if (imgType != "BIMGA") View.VISIBLE else View.GONE

            brandPriceRow?.visibility =
                if (imgType != "BIMGA") View.VISIBLE else View.GONE

            // Rating shows only when the type is BIMGC and adltPrdYn is exactly "N"; "Y" or any
            // other value hides it.
            val showRating = when (imgType) {
                "BIMGC" -> {
                    if (adltPrdYn == "N") View.VISIBLE else View.GONE
                }
                else -> View.GONE
            }

            groupRating.visibility = showRating

            // INVISIBLE keeps the flag row's space in the layout for every type except BIMGD,
            // where it is shown.
            flagContainer.visibility =
                if (imgType != "BIMGD") View.INVISIBLE else View.VISIBLE

            // Types other than these four get no margin change here.
            when (imgType) {
                "BIMGA" -> {
                    commonBrandNm.setMargins(top = 20f)
                }
                "BIMGB" -> {
                    commonBrandNm.setMargins(top = 20f)
                    commonLevelPrice.setMargins(top = 13f)
                }
                "BIMGC" -> {
                    commonBrandNm.setMargins(top = 20f)
                    commonLevelPrice.setMargins(top = 13f)
                }
                "BIMGD" -> {
                    flagContainer.setMargins(top = 20f)
                    commonBrandNm.setMargins(top = 5f)
                    commonLevelPrice.setMargins(top = 13f)
                }

            }

            // Same sold-out rule as in bindProduct, so calling both leaves the group in the same
            // state.
            if (!hideSoldOut) {
                soldOutGroup.visibility = if (data.soldOutCheckNew) View.VISIBLE else View.GONE
            } else {
                soldOutGroup.visibility = View.GONE
            }
        }
    }

    private fun applyStyle(imgType: String?, hideSoldOut: Boolean) {

        // reviewContainer is passed as the brand-price row, so it follows the same BIMGA rule as
        // the price.
        applyBadgeStyle(
            data,
            binding.commonLevelPrice,
            binding.reviewContainer,
            binding.groupRating,
            binding.flagContainer,
            binding.commonBrandNm,
            imgType,
            binding.soldOutGroup,
            data.adultPrdYnVal,
            hideSoldOut = hideSoldOut
        )
    }

    fun bindBasic(
        data: ProductView,
        imgType: String?,
        hideSoldOut: Boolean,
        showOspc: Boolean
    ) {
        // Binds without tags or rating, at position 0 and with an empty event type.
        bindProduct(
            data = data,
            imgType = imgType,
            showTags = false,
            showRating = false,
            showOspc = showOspc,
            hideSoldOut = hideSoldOut
        )
    }

    private fun bindClickHandlers(
        showTags: Boolean,
        position: Int,
        eventType: String
    ) {
        // The lambdas read the data field when clicked, not at wiring time, so they act on the
        // product bound most recently.
        binding.commonContainerPrdInfo.setSingleClickListener {
            handleProductClick(
                data,
                showTags,
                if (eventType.isEmpty()) "Big" else eventType,
                position
            )
        }
        binding.commonContainerPrdInfo.applyHoverEffect()

        binding.rlContainerCommonImg.setSingleClickListener {
            handleProductClick(
                data,
                showTags,
                if (eventType.isEmpty()) "Big" else eventType,
                position,
                needTag = false
            )
        }
        binding.rlContainerCommonImg.applyHoverEffect()

        binding.clCommonCartContainer.setSingleClickListener {
            clickCart(data, eventType, position)
        }
        binding.clCommonCartContainer.applyHoverEffect()

        binding.clBtnRestockContainer.setSingleClickListener {
            handleRestock(data, eventType, position)
        }
        binding.clBtnRestockContainer.applyHoverEffect()

        binding.clMakeReserveContainer.setSingleClickListener {
            // true opens the reserve dim; the close button below passes false to hide it again.
            toggleFunctionDim(data, binding.makeReserveDim, binding.clMakeReserveContainer, true)
        }
        binding.clMakeReserveContainer.applyHoverEffect()

        makeReserveBinding.biggerSizeCloseBtn.setSingleClickListener {
            toggleFunctionDim(data, binding.makeReserveDim, binding.clMakeReserveContainer, false)
        }

        // The restock button inside the dim goes to clickOrderCheck, as clRestockContainer does.
        makeReserveBinding.makeReserveRestockBtn.setSingleClickListener {
            clickOrderCheck(data, eventType, position)
        }

        makeReserveBinding.makeReserveJjgBtn.setSingleClickListener {
            // Three entries lead to handleJjgClick: this dim button, clJjgBtnContainer and
            // clReservationContainer.
            handleJjgClick(data, eventType, i = position)
        }

        binding.clJjgBtnContainer.setSingleClickListener {
            handleJjgClick(data, eventType, i = position)
        }
        binding.clJjgBtnContainer.applyHoverEffect()

        binding.clPreOrderContainer.setSingleClickListener {
            handlePreOrder(data, eventType)
        }
        binding.clPreOrderContainer.applyHoverEffect()

        binding.clRestockContainer.setSingleClickListener {
            clickOrderCheck(data, eventType, position)
        }
        binding.clRestockContainer.applyHoverEffect()

        binding.clReservationContainer.setSingleClickListener {
            handleJjgClick(data, eventType, i = position)
        }
        binding.clReservationContainer.applyHoverEffect()
    }

    fun bindProduct(
        data: ProductView,
        imgType: String?,
        showTags: Boolean,
        showRating: Boolean,
        showOspc: Boolean,
        position: Int = 0,
        eventType: String = "",
        hideSoldOut: Boolean = false
    ) {

        // Set first because the click lambdas and applyStyle read this field, not the parameter.
        this.data = data
        binding.commonBrandNm.text = data.getBrandName(itemView.context)
        binding.descriptionText.text = data.prdNm
        binding.ratingBar.rating = RatingUtil.ratingFromCount(data.getRating())
        binding.reviewCountText.text = data.reviewCount

        val priceData = data.getPriceData(itemView.context)
        // Only the first entry of the price data is shown.
        binding.commonLevelPrice.text = priceData[0]

        // Restores the dim from the product's own flag, so a dim opened on a recycled row does not
        // carry over.
        binding.makeReserveDim.root.visibility =
            if (data.functionDim) View.VISIBLE else View.GONE

        if (!hideSoldOut) {
            binding.soldOutGroup.visibility = if (data.soldOutCheckNew) View.VISIBLE else View.GONE
        } else {
            binding.soldOutGroup.visibility = View.GONE
        }

        bindProductFlags(data, binding.flagContainer, showTags, showRating)

        // The sold-out group is passed along with hideSoldOut, so the helper can take the sold-out
        // state into account when choosing buttons.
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
            hideSoldOut
        )

        bindClickHandlers(showTags, position, eventType)
        // Runs after the cart buttons, so applyBadgeStyle's visibility and sold-out settings are
        // applied last.
        applyStyle(imgType, hideSoldOut)

        val img = binding.commonImg

        // Adult icons, image visibility and background are reset on every bind, so a recycled row
        // starts clean before the branch below.
        img.removeAdultIcon()
        binding.commonImgDummy.removeAdultIcon()

        img.setVisibility(View.VISIBLE)
        binding.imgAdult.setVisibility(View.GONE)
        binding.rlContainerCommonImg.background = defaultImgBackground?.newDrawable()

        // adultCode 0 loads the image at 305 by 305. A nonzero code still shows the image for
        // alcohol products, with an adult icon added. Any other product hides the image and shows
        // the imgAdult view over the dimmed background.
        if (data.adultCode == 0) {

            val imageUrl = imgBaseUrl + data.imageUrl
            img.loadWithOptionsSized(
                imageUrl,
                305,
                305,
                binding.pickupLayout,
                binding.couponIcon
            )

        } else {

            if (AlcoholUtil.isAlcoholProduct(data)) {
                val imageUrl = imgBaseUrl + data.imageUrl
                img.loadWithOptionsSized(
                    imageUrl,
                    305,
                    305,
                    binding.pickupLayout,
                    binding.couponIcon
                )
                img.addAdultIcon(305)
            } else {
                binding.rlContainerCommonImg.setBackgroundColor(
                    itemView.context.getColor(ColorRes.dimmedBackground)
                )
                img.setVisibility(View.GONE)
                binding.imgAdult.setVisibility(View.VISIBLE)
            }
        }

        if (showOspc) {
            // The stock label is shown only for Row instances flagged isOspcPrdYn; other
            // ProductView types go to the plain branch.
            if (data is Row
                && data.isOspcPrdYn
            ) {
                binding.nameText.setVisibility(View.VISIBLE)
                var title = itemView.context.getString(ResourceIds3.stockPrefixLabel)
                val commonCd =
                    LotteApplication.getInstance().getCommonCode("EMBDD_STOCK_PRX_CD")
                if (commonCd != null) {
                    val infoList =
                        commonCd.cmCodeInfoLst
                    // A null code or an empty list keeps the string resource as the label;
                    // otherwise the first entry's comCdTrns replaces it.
                    if (infoList != null && infoList.size > 0) {
                        title = infoList[0].comCdTrns
                    }
                }
                binding.nameText.text = title
                binding.descriptionText.text = data.prdNm
                // Hides the four reserve, restock, Jjg and pre-order entries for this row. Those
                // shown by bindCartButtons stay visible in the other branches.
                binding.clReservationContainer.setVisibility(View.GONE)
                binding.clBtnRestockContainer.setVisibility(View.GONE)
                binding.clJjgBtnContainer.setVisibility(View.GONE)
                binding.clPreOrderContainer.setVisibility(View.GONE)
            } else {
                binding.nameText.setVisibility(View.GONE)
                // Each branch sets the same prdNm again, matching what was set near the top.
                binding.descriptionText.text = data.prdNm
            }
        } else {
            binding.nameText.setVisibility(View.GONE)
            binding.descriptionText.text = data.prdNm
        }

    }

}
