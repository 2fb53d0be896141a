/*
 * Holds the views of one product-unit layout (list, thumbnail or detail style) and fills them from
 * a Product. bind() stores the product, unit type and display shop, then sets flags, brand and
 * name, rating, cart-button state, price and wish button in turn. bindProductInfoFromProduct
 * repeats most of these steps for a product returned after an option pick, and also reloads the
 * image. bindOptions fills the color and type spinners; picks there start AppService requests,
 * tracked in one shared SubscriptionGroup, whose callbacks rebind the unit or rebuild the type
 * spinner. Any view may be absent from a layout, so most steps null-check, but levelPrice,
 * brandNameText and commonBrandExplain are dereferenced with !! and must be bound for bind() to
 * succeed.
 */
package com.renlavel.lottedutyfree.corner.beforeshop.viewholder

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.Spanned
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.Spinner
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.text.HtmlCompat

import butterknife.BindView
import butterknife.ButterKnife

import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.AppContextProvider
import com.renlavel.lottedutyfree.common.data.sub_data.IntrstAjaxResponse
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg
import com.renlavel.lottedutyfree.common.data.sub_data.PrdTpFlg
import com.renlavel.lottedutyfree.common.data.sub_data.Product
import com.renlavel.lottedutyfree.common.views.FlagViewUtil
import com.renlavel.lottedutyfree.common.views.LoadingDialog
import com.renlavel.lottedutyfree.corner.common.model.ProductItem
import com.renlavel.lottedutyfree.home.locale.LocaleManager
import com.renlavel.lottedutyfree.reorganization.common.UnitProduct
import com.renlavel.lottedutyfree.reorganization.common.data.ItemOptionModel
import com.renlavel.lottedutyfree.common.data.ItemOptionSelectedApiBody
import com.renlavel.lottedutyfree.reorganization.common.data.OptionClickPrdItem
import com.renlavel.lottedutyfree.util.AdultUtil
import com.renlavel.lottedutyfree.util.RatingUtil
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.util.UrlParams
import com.willy.ratingbar.BaseRatingBar

import java.lang.reflect.Field
import java.math.BigDecimal

import api.AppService

import config2.ConfigManager

import dialog.WishResultDialog

import app.link.LinkEvent

import extension.clearImage
import extension.dp2px
import extension.setImageSize

import org.greenrobot.eventbus.EventBus

import mb.a_2
import mb.e_2

import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback
import network.ApiRequest
import network.ServiceManager
import network.SubscriptionGroup

import productunit.CommonItemBinder
import productunit.DetailItemBinder
import productunit.OptionSpinnerAdapter
import productunit.ThumbItemBinder

import retrofit2.Call
import retrofit2.Response

import ui.delegateTouchArea

/**
 * Binds a product unit (list, thumbnail or detail style) to its views.
 */
class ProductUnitViewholder(
    containerView: View,

) {
    /**
     * ButterKnife.bind in init fills each view field, and a field stays null when the inflated
     * layout has no such view. The methods below either skip work for null views or use !! where a
     * view is required.
     */
    @JvmField
    @BindView
    var container: View? = null

    @JvmField
    @BindView
    var productImg: ImageView? = null

    @JvmField
    @BindView
    var discountRateContainer: LinearLayout? = null

    @JvmField
    @BindView
    var discountDescContainer: View? = null

    @JvmField
    @BindView
    var newDiscountDiscription: View? = null

    @JvmField
    @BindView
    var flagContainer: ViewGroup? = null

    @JvmField
    @BindView
    var nomalPrice: TextView? = null

    @JvmField
    @BindView
    var discountRate: TextView? = null

    @JvmField
    @BindView
    var levelPrice: TextView? = null

    @JvmField
    @BindView
    var localPrice: TextView? = null

    @JvmField
    @BindView
    var commonNormalPriceContainer: View? = null

    @JvmField
    @BindView
    var brandNameText: TextView? = null

    @JvmField
    @BindView
    var brandNameTextEn: TextView? = null

    @JvmField
    @BindView
    var commonBrandExplain: TextView? = null

    @JvmField
    @BindView
    var reservation: View? = null

    @JvmField
    @BindView
    var iconLike: ImageView? = null

    @JvmField
    @BindView
    var groupFunction: View? = null

    @JvmField
    @BindView
    var groupRating: Group? = null

    @JvmField
    @BindView
    var ratingBar: BaseRatingBar? = null

    @JvmField
    @BindView
    var reviewCount: TextView? = null

    @JvmField
    @BindView
    var pcsTitle: TextView? = null

    @JvmField
    @BindView
    var brandDesriptionText2: TextView? = null

    @JvmField
    @BindView
    var spinnerColorGroup: Group? = null

    @JvmField
    @BindView
    var spinnerTypeGroup: Group? = null

    @JvmField
    @BindView
    var commonListTypeDSpinner: View? = null

    @JvmField
    @BindView
    var spinnerColor: Spinner? = null

    @JvmField
    @BindView
    var spinnerType: Spinner? = null

    @JvmField
    @BindView
    var btnCartContainer: ConstraintLayout? = null

    @JvmField
    @BindView
    var cartContainer: FrameLayout? = null

    @JvmField
    @BindView
    var btnCart: View? = null

    @JvmField
    @BindView
    var btnRestock: TextView? = null

    @JvmField
    @BindView
    var btnSoldOut: TextView? = null

    @JvmField
    @BindView
    var btnSpinner2: View? = null

    @JvmField
    @BindView
    var btnSpinner1: View? = null

    @JvmField
    @BindView
    var preOrder: TextView? = null

    @JvmField
    @BindView
    var restock: View? = null

    @JvmField
    @BindView
    var soldOutGroup: View? = null

    @JvmField
    @BindView
    var restockReserveContainer: View? = null

    @JvmField
    @BindView
    var jjgBtn: View? = null

    /**
     * Shown by updateReserveView only for loaded products, and hidden by bindProductInfo for cart
     * button types 5 and 6.
     */
    @JvmField
    @BindView
    var makeReserveDim: View? = null

    @JvmField
    @BindView
    var makeReserve: TextView? = null

    @JvmField
    @BindView
    var makeReserveCloseBtn: View? = null

    @JvmField
    @BindView
    var makeReserveJjgBtn: ImageView? = null

    @JvmField
    @BindView
    var makeReserveJjgBtnTitle: TextView? = null

    @JvmField
    @BindView
    var makeReserveRestockBtn: ImageView? = null

    @JvmField
    @BindView
    var guideline: Guideline? = null
    /**
     * Taken from the ProductItem in bind() and sent with every option-product request, so an
     * option picked before any bind() call goes out with null.
     */
    private var dispShopNo: String? = null

    private val thumbnailLayout: Int = R.layout.product_unit_thumbnail_style
    private val listLayout: Int = R.layout.product_unit_list_style

    /**
     * Stored by bind() and used only when bindProductInfoFromProduct reloads the image, where it
     * is dereferenced with !!, so bind() must have received a non-null manager.
     */
    private var imageRequestManager: e_2? = null

    /**
     * Set only through setAdultProduct and read by getImageType, so the image choice follows the
     * most recent adult flag applied.
     */
    private var adultProduct = false
    /**
     * Compared with 0, 1 and 2 to gate cart-state binding, price binding after an option pick and
     * the image size.
     */
    private var unitType = 0
    /**
     * Decides whether type spinner callbacks send option requests. setupTypeSpinner starts it as
     * the inverse of allowedToSelect, and each callback ends by setting it true.
     */
    private var typeSpinnerEnabled = false
    private var productItem: ProductItem? = null
    private var product: Product? = null
    /**
     * Cleared on every bind(). A single-choice initial color selection sets it to a clone, and a
     * successful option request sets it to the returned product, both marked optionSelected "Y".
     * An empty or failed response clears it again.
     */
    @JvmField
    var selectedOptionProduct: Product? = null

    /**
     * The dropdown taken from spinnerColor by reflection so its height can be set. If the
     * reflection fails it keeps its earlier value, and btnSpinner1 then shows that popup or
     * nothing.
     */
    private var colorPopup: ListPopupWindow? = null

    private var typePopup: ListPopupWindow? = null

    /**
     * Replaced by bindOptions only when the product yields a non-null color list, otherwise the
     * earlier list stays. showTypePopup reads it at the color spinner's selected position.
     */
    private var colorOptions = ArrayList<ItemOptionSelectedApiBody>()
    /**
     * True right after setupColorSpinner, so the first color callback is treated as the initial
     * selection. Every callback then sets it false, so later callbacks count as user picks and
     * send requests.
     */
    private var colorSpinnerEnabled = true

    /**
     * Holds every wish and option request this holder starts.
     */
    private val disposables: SubscriptionGroup = SubscriptionGroup()
    /**
     * Each holder creates its own AppService from the shared Retrofit instance.
     */
    private val api: AppService = ServiceManager.getRetrofit().create(AppService::class.java)
    private val resources: Resources

    /**
     * resources is assigned after binding, from the same container view the bindings came from.
     */
    init {
        ButterKnife.bind(this, containerView)
        resources = containerView.resources
    }

    /**
     * The touch area is delegated only when the container exists. This setter and the ones below
     * do nothing when their view is missing from the layout.
     */
    fun setCartContainerClickListener(listener: View.OnClickListener?) {
        btnCartContainer?.let {
            it.setOnClickListener(listener)
            it.delegateTouchArea()
        }
    }

    fun setJjgButtonClickListener(listener: View.OnClickListener?) {
        jjgBtn?.setOnClickListener(listener)
    }

    fun setMakeReserveClickListener(listener: View.OnClickListener?) {
        makeReserve?.setOnClickListener(listener)
    }

    fun setMakeReserveCloseClickListener(listener: View.OnClickListener?) {
        makeReserveCloseBtn?.setOnClickListener(listener)
    }

    fun setMakeReserveJjgClickListener(listener: View.OnClickListener?) {
        makeReserveJjgBtn?.setOnClickListener(listener)
    }

    fun setReservationClickListener(listener: View.OnClickListener?) {
        reservation?.setOnClickListener(listener)
    }

    fun setMakeReserveRestockClickListener(listener: View.OnClickListener?) {
        makeReserveRestockBtn?.setOnClickListener(listener)
    }

    fun setPreOrderClickListener(listener: View.OnClickListener?) {
        preOrder?.setOnClickListener(listener)
    }

    fun setBtnRestockClickListener(listener: View.OnClickListener?) {
        btnRestock?.setOnClickListener(listener)
    }

    fun setRestockClickListener(listener: View.OnClickListener?) {
        restock?.setOnClickListener(listener)
    }

    /**
     * Shows the reserve dim when the product is loaded, and the jjg button
     * when the minimum purchase quantity is 1.
     */
    fun updateReserveView(prd: Product) {
        // Nothing changes unless all three reserve views are bound. The jjg views are shown only
        // when the product is eligible and hidden otherwise.
        if (this.makeReserveDim != null && this.makeReserveJjgBtn != null && this.makeReserveJjgBtnTitle != null) {
            // For example, minBuyQty "1" passes and "2" fails, so a product with a minimum of two
            // never gets the jjg button.
            val isSelectMinBuyQty = StringUtils.toInt(prd.minBuyQty) == 1
            makeReserveDim?.visibility = if (prd.isLoaded) View.VISIBLE else View.GONE
            // Reads back the visibility just set, so the jjg views appear only when the product is
            // loaded, jjg is available app-wide and the minimum quantity is 1. In every other case
            // both jjg views are hidden.
            if (makeReserveDim?.visibility == View.VISIBLE && LotteApplication.getInstance()
                    .isJjgAvailable() && isSelectMinBuyQty
            ) {
                makeReserveJjgBtn?.visibility = View.VISIBLE
                makeReserveJjgBtnTitle?.visibility = View.VISIBLE
            } else {
                makeReserveJjgBtn?.visibility = View.GONE
                makeReserveJjgBtnTitle?.visibility = View.GONE
            }
        }
    }

    /**
     * Sets level and local price labels from parsed price data.
     */
    fun setPriceTexts(priceData: Array<String>) {
        // An empty array leaves both labels unchanged.
        if (priceData.isEmpty()) return

        // levelPrice must be bound, because the first entry is always written here with !!.
        levelPrice!!.setText(priceData[0])
        if (localPrice != null) {
            // With a one-element array, the level price is set and the local price keeps its
            // earlier text.
            if (priceData.size < 2) {
                return
            }
            localPrice?.setText(priceData[1])
        }
    }

    /**
     * Binds shared product unit data and feature-specific product state.
     */
    fun bind(
        product: Product,
        productItem: ProductItem,
        unitType: Int,
        imageRequestManager: e_2?
    ) {

        // These fields outlive the call: option callbacks, the wish click and
        // bindProductInfoFromProduct read them later.
        this.dispShopNo = productItem.dispShopNo
        this.imageRequestManager = imageRequestManager
        this.unitType = unitType
        this.productItem = productItem
        this.product = product
        // Cleared so an option chosen for an earlier product is not reported for this one.
        this.selectedOptionProduct = null

        addProductFlags(product.dscntRt, product.prdTpFlg)

        var brandName = ""
        var brandNameEn = ""

        // When prdTpSctCd is "02", the brand line shows the package-product string resource and
        // the English name is blank. Otherwise the global and plain brand names are used.
        if (!TextUtils.isEmpty(product.prdTpSctCd) && (product.prdTpSctCd == "02")) {
            brandName = resources.getString(R.string.product_detail_package_product)
            brandNameEn = ""
        } else {
            brandName = product.brndNmGlbl
            brandNameEn = product.brndNm
        }

        // Sold-out taps go to a handler that does nothing, with sound effects off, so the tap is
        // absorbed silently.
        if (btnSoldOut != null) {
            btnSoldOut?.setSoundEffectsEnabled(false)
            btnSoldOut?.setOnClickListener { onSoldOutTap(it) }
        }

        // setBrandName and setProductName use !! on brandNameText and commonBrandExplain, so those
        // views are required here.
        setBrandName(brandName, brandNameEn)
        setBrandNameEn(brandNameEn)
        setProductName(product.prdNm)
        setReviewCount(product.prdasCnt)
        setRating(product.avgSrc)

        // Cart-button state is bound for list units (0), for thumbnail units (1) whose
        // thumbUnitType is THMBB, THMBC, THMBF or THMBD, and for any other unit type whose
        // bigUnitType is BIMGB, BIMGC or BIMGD. For example, unitType 1 with THMBA is skipped, and
        // unitType 2 with BIMGC is bound.
        if (unitType == 0 || (unitType == 1 && (productItem.thumbUnitType == "THMBB" || productItem.thumbUnitType == "THMBC" || productItem.thumbUnitType == "THMBF" || productItem.thumbUnitType == "THMBD"))) {
                bindProductInfo(product)
        } else if (unitType != 1 && (productItem.bigUnitType == "BIMGB" || productItem.bigUnitType == "BIMGC" || productItem.bigUnitType == "BIMGD")) {
            bindProductInfo(product)
        }

        // Sets the adult flag that getImageType reads later.
        setAdultProduct(product.adltPrdYn)
        setPcsDiscountYn(product.pcsDscntYn)

        // An empty code is written back into the product as "02", which makes bindPrice hide both
        // the normal price and the rate.
        if (TextUtils.isEmpty(product.dscntPrcExpWyCd)) {
            product.dscntPrcExpWyCd = "02"
        }

        // Cleared when empty, so text from a previously bound product does not remain.
        if (brandDesriptionText2 != null) {
            if (!TextUtils.isEmpty(product.prTxtCont)) {
                brandDesriptionText2?.setText(product.prTxtCont)
            } else {
                brandDesriptionText2?.setText("")
            }
        }

        // The login state is passed as isGoldGrade, so under code "03" logged-in users see prices
        // and guests see the description view.
        bindPrice(
            product.dscntPrcExpWyCd,
            product.dscntRt,
            product.saleUntPrc,
            product,
            LotteApplication.getInstance().isLogin()
        )
        // Runs after bindPrice and overwrites the level and local price labels with the product's
        // formatted price data.
        setPriceTexts(product.getPriceData(levelPrice!!.context))
        bindWishButton(product)
    }

    /**
     * Sets flag labels when a flag container is available.
     */
    fun addProductFlags(dscntRt: String?, prdTpFlg: PrdTpFlg?) {
        // Both option arguments are false here.
        addFlags(dscntRt, prdTpFlg, false, false)
    }

    /**
     * Renders product type flags into the flag container.
     */
    fun addFlags(
        dscntRt: String?,
        prdTpFlg: PrdTpFlg?,
        firstOption: Boolean,
        secondOption: Boolean,

        ) {
        // Does nothing when there is no container or no flag data. Otherwise old flag views are
        // removed first so repeated binds do not stack flags.
        if (this.flagContainer != null && prdTpFlg != null) {
            val flags: ArrayList<Pair<String, String>> = prdTpFlg.getPrdTpFlagList(
                dscntRt,
                firstOption,
                secondOption,
                false
            )
            flagContainer!!.removeAllViews()
            FlagViewUtil.addFlag(flags, this.flagContainer!!)
        }
    }

    /**
     * Binds a common list-style product unit when all of its views are present.
     */
    fun bindCommonItem(imgUrl: String?, product: UnitProduct) {
        // Requires every listed view. levelPrice and commonBrandExplain are also dereferenced with
        // !! without being in this check, so they must be bound too.
        if (this.commonListTypeDSpinner != null && this.groupRating != null && this.groupFunction != null && this.nomalPrice != null && this.discountRate != null && this.localPrice != null && this.flagContainer != null && this.commonNormalPriceContainer != null && this.brandNameText != null && this.soldOutGroup != null) {
            CommonItemBinder.bind(
                product,
                this.commonListTypeDSpinner!!,
                this.groupRating!!,
                this.groupFunction!!,
                this.nomalPrice!!,
                this.levelPrice!!,
                this.discountRate!!,
                this.localPrice!!,
                this.flagContainer!!,
                product.getDiscountVisibility(),
                this.commonNormalPriceContainer!!,
                this.brandNameText!!,
                imgUrl,
                this.soldOutGroup!!,
                product.getAdultPrdYnVal()
            )
            CommonItemBinder.bindBrand(this.levelPrice!!, this.brandNameText!!, this.commonBrandExplain!!, imgUrl)
        }
    }

    /**
     * Returns when the layout has no like icon. When the icon exists, a null product throws at the
     * !! below.
     */
    fun bindWishButton(product: Product?) {
        if (this.iconLike == null) return;

        // The selected state mirrors product.wish, and the click handler keeps this exact product
        // for the wish request.
        iconLike!!.isSelected = product!!.wish
        iconLike!!.setOnClickListener { v ->
            this.onIconLikeClick(
                this,
                product,
                v
            )
        }
    }

    /**
     * Binds a detail-style product unit when all of its views are present.
     */
    fun bindDetailItem(imgUrl: String?, product: UnitProduct) {
        // Only runs when all thirteen listed views exist, and levelPrice is also dereferenced with
        // !!.
        if (this.flagContainer != null && this.commonListTypeDSpinner != null && this.nomalPrice != null && this.localPrice != null && this.groupRating != null && this.discountRate != null && this.brandNameText != null && this.commonBrandExplain != null && this.iconLike != null && this.ratingBar != null && this.commonNormalPriceContainer != null && this.newDiscountDiscription != null && this.soldOutGroup != null) {
            DetailItemBinder.bind(
                product,
                this.flagContainer!!,
                this.commonListTypeDSpinner!!,
                this.nomalPrice!!,
                this.localPrice!!,
                this.groupRating!!,
                this.discountRate!!,
                this.brandNameText!!,
                this.levelPrice!!,
                this.iconLike,
                product.getDiscountVisibility(),
                this.commonBrandExplain!!,
                this.ratingBar!!,
                this.commonNormalPriceContainer!!,
                this.newDiscountDiscription!!,
                this.soldOutGroup!!,
                imgUrl,
                product.getAdultPrdYnVal()
            )
        }
    }

    /**
     * Binds a thumbnail-style product unit when all of its views are present.
     */
    fun bindThumbItem(imgUrl: String?, product: UnitProduct) {
        // Only runs when the six listed views exist.
        if (this.levelPrice != null && this.groupFunction != null && this.groupRating != null && this.flagContainer != null && this.brandNameText != null && this.soldOutGroup != null) {
            ThumbItemBinder.bind(
                product,
                this.levelPrice!!,
                this.groupFunction!!,
                this.groupRating!!,
                this.flagContainer!!,
                this.brandNameText!!,
                imgUrl,
                this.soldOutGroup!!,
                product.getAdultPrdYnVal()
            )
        }
    }

    /** Sets the product name into the brand explain text. */
    fun setProductName(prdNm: String?) {
        // Throws when the layout has no commonBrandExplain view.
        commonBrandExplain!!.text = StringUtils.toDisplayText(prdNm)
    }

    /** Sets rating when a rating view is available. */
    fun setRating(avgSrc: Int) {
        if (ratingBar != null) {
            // RatingUtil converts the integer average score into the value the bar displays.
            val rating = RatingUtil.toRating(avgSrc)
            ratingBar!!.setRating(rating)
        }
    }

    /** Sets whether the type spinner has already been populated once. */
    fun setTypeSpinnerEnabled(enabled: Boolean) {
        typeSpinnerEnabled = enabled
    }

    /**
     * Sets review count when a compatible review-count view is available.
     */
    fun setReviewCount(prdasCnt: Int) {
        // For example, 12 reviews show as "(12)". The call does nothing when there is no
        // review-count view.
        reviewCount?.setText("($prdasCnt)")
    }

    /**
     * Shows the option spinners and fills them from the product's color and type options.
     */
    fun bindOptions(product: Product) {
        // Needs both commonListTypeDSpinner and spinnerColorGroup. spinnerType is then
        // dereferenced with !!, so it must exist whenever the product has options.
        if (commonListTypeDSpinner != null && spinnerColorGroup != null) {
            if (product.optionList == null) {
                // INVISIBLE rather than GONE, so the spinner area keeps its space in the layout.
                commonListTypeDSpinner?.setVisibility(View.INVISIBLE)
            } else {
                commonListTypeDSpinner?.setVisibility(View.VISIBLE)
                val colorList = product.getOptionColorList(this.commonListTypeDSpinner!!.context)
                val typeList = product.getOptionTypeList(this.spinnerType!!.context)

                if (colorList != null) colorOptions = colorList

                // An empty or null color list hides the color group. setupColorSpinner is the only
                // place that makes it visible again.
                if (colorList == null || colorList.size == 0) {
                    spinnerColorGroup?.setVisibility(View.INVISIBLE)
                } else {
                    // The type list is passed along so a later color pick can choose between
                    // fetching type options and fetching the option product directly.
                    setupColorSpinner(colorList, product, true, typeList)
                }
                if (typeList == null || typeList.size == 0) {
                    spinnerTypeGroup?.setVisibility(View.INVISIBLE)
                } else {
                    // The type spinner starts at the product's selectSecondItemString when the
                    // adapter contains it, and at index 0 otherwise.
                    setupTypeSpinner(typeList, product, true, product.selectSecondItemString)
                }
            }
        }
    }

    /**
     * Shows or hides discount-related price UI and updates normal/discounted labels.
     */
    fun bindPrice(
        prdPrcCd: String,
        rt: String,
        saleUntPrc: BigDecimal?,
        product: Product,
        isGoldGrade: Boolean
    ) {
        // An empty rate counts as 0. A non-numeric rate throws here because toFloat is used,
        // unlike isDiscountHidden, which uses toFloatOrNull.
        var discountRt = 0f
        if (!TextUtils.isEmpty(rt)) {
            discountRt = rt.toFloat()
        }

        // The normal price text is written only when the discount is not hidden. isShowDiscount
        // picks grey struck-through text or plain black text.
        if (!isDiscountHidden(prdPrcCd, rt) && (nomalPrice != null)) {
            if (product.isShowDiscount) {
                nomalPrice?.text = product.normalPrice
                nomalPrice?.setTextColor(Color.parseColor("#c4c4c4"))
            } else {
                nomalPrice?.text = product.normalPriceNoneStrike
                nomalPrice?.setTextColor(Color.parseColor("#000000"))
            }
        }

        // The rate is visible only when it is positive, and its label text is still written for a
        // zero rate.
        if (isDiscountHidden(prdPrcCd, rt)) {
            discountRate?.visibility = View.GONE
        } else {
            if (discountRt > 0) {
                discountRate?.visibility = View.VISIBLE
            } else {
                discountRate?.visibility = View.GONE
            }

            discountRate?.let { setDiscountRateText(it, rt) }
        }
        // The price code then overrides visibility. "01" shows the normal price and the rate. "02"
        // ends with all three views hidden. "03" shows the prices for logged-in users and only the
        // description view otherwise. Any other code hides all three.
        when (prdPrcCd) {
            "01" -> {
                nomalPrice?.visibility = View.VISIBLE
                discountRate?.visibility = View.VISIBLE
                newDiscountDiscription?.visibility = View.GONE
            }
            "02" -> {
                nomalPrice?.visibility = View.VISIBLE
                discountRate?.visibility = View.GONE
                newDiscountDiscription?.visibility = View.GONE
                nomalPrice?.visibility = View.GONE
                discountRate?.visibility = View.GONE
                newDiscountDiscription?.visibility = View.GONE
            }
            "03" -> {
                if (isGoldGrade) {
                    nomalPrice?.visibility = View.VISIBLE
                    discountRate?.visibility = View.VISIBLE
                    newDiscountDiscription?.visibility = View.GONE
                } else {
                    nomalPrice?.visibility = View.GONE
                    discountRate?.visibility = View.GONE
                    newDiscountDiscription?.visibility = View.VISIBLE
                }
            }
            else -> {
                nomalPrice?.visibility = View.GONE
                discountRate?.visibility = View.GONE
                newDiscountDiscription?.visibility = View.GONE
            }
        }
        // Applied last, so a rate of zero or below always hides the rate view. For example, code
        // "01" with rate "0" shows the normal price but no rate.
        if (discountRt <= 0) {
            discountRate?.visibility = View.GONE
        }
    }

    /**
     * Writes the discount rate label; Chinese locales show it in tenths of the remaining price.
     */
    private fun setDiscountRateText(view: TextView, rate: String) {
        // In Chinese locales the rate is turned into tenths of the remaining price: "30" becomes
        // (100 - 30) / 10 = "7.0". If parsing fails, the raw string is kept.
        var value = rate
        if (LocaleManager.isZhGroup()) {
            try {
                value = "${(100.0f - value.toFloat()) / 10}"
            } catch (ignored: Exception) {
            }
        }
        // The value is formatted into the discount_rate string resource and parsed as legacy HTML
        // before being set on the view.
        val spanned: Spanned = HtmlCompat.fromHtml(
            view.resources.getString(R.string.discount_rate, value),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        view.text = spanned
    }

    /**
     * Depends on setAdultProduct having run for the current product.
     */
    fun getImageType(): Int {
        return AdultUtil.getImageType(adultProduct)
    }

    val isTypeSpinnerEnabled: Boolean
        get() = typeSpinnerEnabled

    /**
     * True only for list units with listUnitType LSTD or thumbnail units with thumbUnitType THMBD.
     */
    fun isUnitMatched(unitType: Int, productItem: ProductItem): Boolean {
        return (unitType == 0 && productItem.listUnitType == "LSTD")
                || (unitType == 1 && productItem.thumbUnitType == "THMBD")
    }

    // 비회원일 때 할인율 노출되지 않는 조건
    fun isDiscountHidden(prdPrcCd: String, rt: String): Boolean {
        if (LotteApplication.getInstance().isLogin()) return false

        return (prdPrcCd.startsWith(
            "03",
            false
        ) && (rt.toFloatOrNull() ?: 0f) >= 0)
    }

    /**
     * Stores whether the product is adult-only.
     */
    fun setAdultProduct(value: String) {
        // Only the exact value "Y" marks the product as adult, and any other value, including
        // lowercase, does not.
        adultProduct = !TextUtils.isEmpty(value) && value == "Y"
    }

    /**
     * Sets the brand name text.
     */
    fun setBrandName(brandName: String?, brdCd: String?) {
        // The second argument is not used, and a missing brandNameText throws.
        brandNameText!!.setText(StringUtils.toDisplayText(brandName));
    }

    /** Currently has no effect. */
    fun setBrandNameEn(brandName: String?) {
    }

    /**
     * Needs all eight listed views. Each known cartButtonType shows one control and hides the
     * others, and types 5 and 6 also hide the reserve dim. An unknown type leaves every visibility
     * as it was. For example, type 4 shows only the sold-out button.
     */
    fun bindProductInfo(product: Product?) {
        if (this.btnRestock != null && this.btnCartContainer != null && this.btnSoldOut != null && this.makeReserve != null && this.jjgBtn != null && this.preOrder != null && this.makeReserveDim != null && this.restockReserveContainer != null) {
            when (product!!.cartButtonType) {
                1 -> {
                    this.restockReserveContainer!!.visibility = View.VISIBLE
                    this.btnRestock!!.visibility = View.GONE
                    this.btnCartContainer!!.visibility = View.GONE
                    this.btnSoldOut!!.visibility = View.GONE
                    this.jjgBtn!!.visibility = View.GONE
                    this.preOrder!!.visibility = View.GONE
                }
                2 -> {
                    this.btnRestock!!.visibility = View.VISIBLE
                    this.btnCartContainer!!.visibility = View.GONE
                    this.btnSoldOut!!.visibility = View.GONE
                    this.jjgBtn!!.visibility = View.GONE
                    this.restockReserveContainer!!.visibility = View.GONE
                    this.preOrder!!.visibility = View.GONE
                }
                3 -> {
                    this.jjgBtn!!.visibility = View.VISIBLE
                    this.btnRestock!!.visibility = View.GONE
                    this.btnCartContainer!!.visibility = View.GONE
                    this.btnSoldOut!!.visibility = View.GONE
                    this.restockReserveContainer!!.visibility = View.GONE
                    this.preOrder!!.visibility = View.GONE
                }
                4 -> {
                    this.btnSoldOut!!.visibility = View.VISIBLE
                    this.btnCartContainer!!.visibility = View.GONE
                    this.btnRestock!!.visibility = View.GONE
                    this.jjgBtn!!.visibility = View.GONE
                    this.restockReserveContainer!!.visibility = View.GONE
                    this.preOrder!!.visibility = View.GONE
                }
                5 -> {
                    this.preOrder!!.visibility = View.VISIBLE
                    this.btnCartContainer!!.visibility = View.GONE
                    this.btnRestock!!.visibility = View.GONE
                    this.btnSoldOut!!.visibility = View.GONE
                    this.makeReserveDim!!.visibility = View.GONE
                    this.jjgBtn!!.visibility = View.GONE
                    this.restockReserveContainer!!.visibility = View.GONE
                }
                6 -> {
                    this.btnCartContainer!!.visibility = View.VISIBLE
                    this.preOrder!!.visibility = View.GONE
                    this.btnRestock!!.visibility = View.GONE
                    this.btnSoldOut!!.visibility = View.GONE
                    this.makeReserveDim!!.visibility = View.GONE
                    this.jjgBtn!!.visibility = View.GONE
                    this.restockReserveContainer!!.visibility = View.GONE
                }
            }
        }
    }

    /** Currently has no effect. */
    fun setPcsDiscountYn(pcsDiscountYn: String?) {
    }

    /**
     * Fills the color option spinner and wires its popup and selection handling.
     */
    private fun setupColorSpinner(
        optionList: ArrayList<ItemOptionSelectedApiBody>, product: Product,
        allowedToSelect: Boolean, spinner2List: List<ItemOptionSelectedApiBody?>?
    ) {
        // The display strings keep the same order as optionList, so a spinner position indexes
        // both.
        val values = ArrayList<String?>()
        colorSpinnerEnabled = allowedToSelect
        for (body in optionList) {
            values.add(body.addInptVal)
        }

        // Nothing is set up when the layout has no color group.
        this.spinnerColorGroup?.let { group ->
            group.visibility = View.VISIBLE
            val adapter = OptionSpinnerAdapter(
                group.context, R.layout.spinner_item, values
            )
            adapter.setDropDownViewResource(R.layout.spinner_dropdown)
            // The arrow button opens the dropdown taken by reflection, and does nothing if that
            // popup was never obtained.
            btnSpinner1?.setOnClickListener {
                onBtnSpinner1Click(
                    this,
                    it
                )
            }

            // Reads the spinner's private mPopup field to size the dropdown. Any of the caught
            // errors leaves the default height. The height is 40dp per option up to four options,
            // for example 3 options give 120dp, and from five options it is capped at 160dp.
            try {
                val popup: Field = Spinner::class.java.getDeclaredField("mPopup")
                popup.isAccessible = true

                // Get private mPopup member variable and try cast to ListPopupWindow
                colorPopup = popup.get(spinnerColor) as ListPopupWindow
                val height = if (optionList.size > 4)
                    160.dp2px()
                else
                    optionList.size * 40.dp2px()
                colorPopup?.height = height
            } catch (ignored: NoClassDefFoundError) {
            } catch (ignored: ClassCastException) {
            } catch (ignored: NoSuchFieldException) {
            } catch (ignored: IllegalAccessException) {
            }


            // spinnerColor must exist once the group does, because it is used with !!.
            spinnerColor!!.apply {
                this.adapter = adapter
                var selectedIndex = 0
                // Selects the option whose originalVal equals the product's selectItemString. If
                // several match, the last one wins, and if none match the first entry is selected.
                for (i in 0 until optionList.size) {
                    if (product.selectItemString != null && product.selectItemString == optionList[i].originalVal) selectedIndex =
                        i
                }

                this.setSelection(selectedIndex)
                this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // A false flag means an earlier callback already ran, so this one is a
                        // user pick. It fetches type options when a type list exists, and
                        // otherwise fetches the option product for the picked color.
                        if (!isColorSpinnerEnabled(this@ProductUnitViewholder)) {
                            this@ProductUnitViewholder.selectedOptionProduct = null
                            if (spinner2List != null && spinner2List.isNotEmpty()) {
                                onOptionTypeSelected(
                                    this@ProductUnitViewholder,
                                    optionList[position],
                                    product,
                                    spinnerColor
                                )
                            } else {
                                onOptionItemSelected(
                                    this@ProductUnitViewholder,
                                    optionList[position],
                                    product,
                                    position
                                )
                            }
                        } else {
                            // On the first callback, a product with exactly one choice option and
                            // a non-first preselection is cloned and marked optionSelected "Y", so
                            // the preselected option is reported without a request.
                            if (product.prdChocOpt.prdChocOptCnt == 1 && spinnerColor!!.selectedItemPosition != 0) {
                                this@ProductUnitViewholder.selectedOptionProduct = product.clone()
                                this@ProductUnitViewholder.selectedOptionProduct!!.optionSelected = "Y"
                            }
                        }
                        // Every callback ends with the flag false, so only the first callback
                        // after setup takes the initial branch.
                        setColorSpinnerEnabled(this@ProductUnitViewholder, false)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }
    }

    private fun setupTypeSpinner(
        optionList: ArrayList<ItemOptionSelectedApiBody>,
        product: Product,
        allowedToSelect: Boolean,
        preSelectedItem: String?
    ) {
        val values = ArrayList<String?>()
        // setupTypeSpinner itself is called with allowedToSelect true from bindOptions and
        // OptionTypeCallback, so the first type callback after those sends no request. The
        // placeholder rebuild below passes false, so its first callback does send one.
        typeSpinnerEnabled = !allowedToSelect
        for (body in optionList) {
            values.add(body.addInptVal)
        }

        this.spinnerTypeGroup?.let {
            it.visibility = View.VISIBLE
            val adapter = OptionSpinnerAdapter(
                it.context,
                R.layout.spinner_item,
                values
            )
            adapter.setDropDownViewResource(R.layout.spinner_dropdown)
            // The arrow button opens the type dropdown only when a non-default color option is
            // selected.
            btnSpinner2?.setOnClickListener { view -> showTypePopup(this, view) }
            // Same reflection and height rule as the color dropdown.
            try {
                val popup: Field = Spinner::class.java.getDeclaredField("mPopup")
                popup.isAccessible = true

                // Get private mPopup member variable and try cast to ListPopupWindow
                this.typePopup = popup.get(spinnerType) as ListPopupWindow
                val height = if (optionList.size > 4)
                    160.dp2px()
                else
                    optionList.size * 40.dp2px()
                typePopup?.height = height
            } catch (ignored: NoClassDefFoundError) {
            } catch (ignored: ClassCastException) {
            } catch (ignored: NoSuchFieldException) {
            } catch (ignored: IllegalAccessException) {
            }

            spinnerType!!.apply {
                this.adapter = adapter
                // If preSelectedItem is not found in the adapter, getPosition returns -1 and the
                // first entry is selected.
                val pos = adapter.getPosition(preSelectedItem)
                val selectedIndex = if (pos != -1) pos else 0
                this.setSelection(selectedIndex)
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // The request uses the position in the list as it was before any
                        // placeholder is removed.
                        if (isTypeSpinnerEnabled) {
                            onOptionItemSelected(
                                this@ProductUnitViewholder,
                                optionList[position],
                                product,
                                position
                            )
                        }
                        // When the first entry has an empty prdOptNo, it is dropped after a pick
                        // and the spinner is rebuilt with the chosen value preselected. For
                        // example, [placeholder, A, B] with B picked becomes [A, B] with B
                        // selected. This mutates the optionList the listener captured.
                        if (isTypeSpinnerEnabled && optionList.size > 1 && optionList[0].prdOptNo.isEmpty()) {
                            val chosenVal = optionList[position].addInptVal
                            optionList.removeAt(0)
                            setupTypeSpinnerFromOptions(
                                this@ProductUnitViewholder,
                                optionList,
                                product,
                                false,
                                chosenVal
                            )
                        }

                        val newPosition = optionList.size
                        val values = product.getOptionTypeList(spinnerTypeGroup!!.context)

                        if (newPosition != values!!.size) {
                            isTypeSpinnerEnabled
                        }

                        // Set after every callback, so from the second callback on, a pick sends
                        // an option request.
                        this@ProductUnitViewholder.setTypeSpinnerEnabled(true)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        }
    }

    /**
     * Receives the wish-add result. Result code 0 shows the success dialog, tells the application
     * a wish was added and marks both the product and the icon. Any other code shows the failure
     * dialog with the server's failure description. The loading dialog is handed to
     * DefaultCallback.
     */
    private class WishCallback(
        private val viewholder: ProductUnitViewholder,
        private val product: Product,
        loadingDialog: LoadingDialog?
    ) : DefaultCallback<IntrstAjaxResponse>(loadingDialog) {


        override fun onResponse(response: IntrstAjaxResponse) {
            val context = viewholder.iconLike!!.context
            if (response.procRsltCd == 0) {
                WishResultDialog(context, 2, true).show()
                LotteApplication.getInstance().onWishAdded()
                product.wish = true
                viewholder.iconLike!!.isSelected = true
            } else {
                WishResultDialog(
                    context,
                    2,
                    false,
                    response.failCausDesc
                ).show()
            }
        }

        override fun onError(
            call: Call<IntrstAjaxResponse>,
            response: Response<IntrstAjaxResponse>?,
            t: Throwable
        ) {

        }
    }

    /**
     * Handles a type-option response. The product's default type list is handed to
     * getOptionTypeList and its size is checked afterwards. If the list is empty the spinner stays
     * as it is. Otherwise the type spinner is rebuilt from it with no preselected value. The
     * spinner must be non-null, since it is dereferenced with !!.
     */
    private class OptionTypeCallback(
        private val product: Product,
        private val spinner: Spinner?,
        private val viewholder: ProductUnitViewholder,


        ) : DefaultCallback<ItemOptionModel>() {
        override fun onResponse(response: ItemOptionModel) {
            val optionTypeDefault =
                product.getOptionTypeDefault(spinner!!.context)
            response.prdOptInfoList.getOptionTypeList(
                spinner.context,
                optionTypeDefault,
                product.prdNo
            )
            if (optionTypeDefault.size == 0) return
            viewholder.setupTypeSpinnerFromOptions(
                viewholder,
                optionTypeDefault,
                product,
                true,
                ""
            )
        }

        override fun onError(
            call: Call<ItemOptionModel>,
            response: Response<ItemOptionModel>?,
            t: Throwable
        ) {}
    }

    private fun onIconLikeClick(viewholder: ProductUnitViewholder, product: Product, v: View) {
        // Guests send no request. A LinkEvent of type 1003, built from UrlParams for the current
        // activity, is posted on the default EventBus instead.
        if (!LotteApplication.getInstance().isLogin()) {
            val context = viewholder.iconLike!!.context
            val action: String = UrlParams.create(AppContextProvider.getActivity(context), "", "")
            val animatedEvent = LinkEvent(action)
            animatedEvent.setType(1003)
            EventBus.getDefault().post(animatedEvent)
            return
        }
        // Every tap sends an "add" request with the product number.
        val call: Call<IntrstAjaxResponse> =
            viewholder.api.wishProduct(product.prdNo, "add")

        val loadingDialog: LoadingDialog? =
            LoadingDialog.create(viewholder.iconLike!!.context)
        val context: Context = viewholder.iconLike!!.context
        val request: ApiRequest<*> = ApiRequest(
            call,
            WishCallback(viewholder, product, loadingDialog),
            context
        )
        // The request is registered with the holder's group before it runs.
        viewholder.disposables.add(request)
        request.execute()
        }

    private fun onBtnSpinner1Click(viewholder: ProductUnitViewholder, v: View) {
        viewholder.colorPopup?.show()
    }

    private fun showTypePopup(viewholder: ProductUnitViewholder, v: View) {
        // Without a color spinner nothing opens. getOrNull returns null for a selected position
        // outside colorOptions, so no popup opens in that case either.
        if (viewholder.spinnerColor == null) return

            val option: ItemOptionSelectedApiBody? = viewholder.colorOptions.getOrNull(
                viewholder.spinnerColor!!.selectedItemPosition
            )
        if (option != null && !option.default) viewholder.typePopup?.show()
    }

    /**
     * These small helpers take the holder explicitly. Every call in this class passes the holder
     * itself.
     */
    private fun isColorSpinnerEnabled(viewholder: ProductUnitViewholder): Boolean {
        return viewholder.colorSpinnerEnabled
    }

    /**
     * optionBody must be non-null because it is dereferenced with !!.
     */
    private fun onOptionItemSelected(
        viewholder: ProductUnitViewholder,
        optionBody: ItemOptionSelectedApiBody?,
        product: Product?,
        position: Int
    ) {
        viewholder.requestOptionProduct(optionBody!!, product, position)
    }

    private fun onOptionTypeSelected(
        viewholder: ProductUnitViewholder,
        optionBody: ItemOptionSelectedApiBody?,
        product: Product?, spinner: Spinner?
    ) {
        viewholder.requestOptionTypes(optionBody!!, product, spinner)
    }

    /**
     * Used by the option-product callback to rebind the unit, including its image, from the
     * returned product.
     */
    private fun applyProduct(viewholder: ProductUnitViewholder, product: Product?) {
        viewholder.bindProductInfoFromProduct(product)
    }

    private fun setColorSpinnerEnabled(viewholder: ProductUnitViewholder, boolean: Boolean) {
        viewholder.colorSpinnerEnabled = boolean
    }

    /**
     * Rebuilds the type spinner, replacing its adapter, popup height and listener.
     */
    private fun setupTypeSpinnerFromOptions(
        viewholder: ProductUnitViewholder,
        list: ArrayList<ItemOptionSelectedApiBody>,
        product: Product,
        allowedToSelect: Boolean,
        addInptVal: String?
    ) {
        viewholder.setupTypeSpinner(list, product, allowedToSelect, addInptVal)

    }

    private fun requestOptionProduct(
        optionBody: ItemOptionSelectedApiBody,
        originalProduct: Product?,
        position: Int
    ) {
        // Options without an option number send no request. commonListTypeDSpinner and the
        // original product's prdNo are then required, since both use !!.
        if (optionBody.prdOptNo == null) return
        val context: Context = this.commonListTypeDSpinner!!.context
        val call: Call<OptionClickPrdItem> = api.getOptionProduct(
            originalProduct?.prdNo!!,
            this.dispShopNo,
            optionBody.prdOptNo,
            "",
            optionBody.originalVal
        )
        val callback: DefaultCallback<OptionClickPrdItem> = object : DefaultCallback<OptionClickPrdItem>() {
            override fun onResponse(response: OptionClickPrdItem) {
                // A response without a product clears the selection and leaves the views as they
                // are.
                if (response.product == null) {
                    selectedOptionProduct = null
                    return
                }

                // The views are rebound before the selection is stored, so the stored product is
                // the one now on screen, marked optionSelected "Y".
                applyProduct(this@ProductUnitViewholder, response.product)
                selectedOptionProduct = response.product
                selectedOptionProduct!!.optionSelected = "Y"
            }

            override fun onError(
                call: Call<OptionClickPrdItem>,
                response: Response<OptionClickPrdItem>?,
                t: Throwable
            ) {
                // A failed request clears the selection and leaves the views unchanged.
                selectedOptionProduct = null
            }
        }

        val request: ApiRequest<OptionClickPrdItem> = ApiRequest(call, callback, context)
        disposables.add(request)
        request.execute()
    }

    private fun requestOptionTypes(
        optionBody: ItemOptionSelectedApiBody,
        originalProduct: Product?,
        spinner: Spinner?
    ) {
        // The picked option is wrapped as the value of a new request body, and its addInptVal goes
        // in the call's first argument.
        val body = ItemOptionSelectedApiBody()
        body.value = optionBody
        val call: Call<ItemOptionModel> = api.getOptionInfo(optionBody.addInptVal, body)
        // The original product and the spinner must be non-null, since both are dereferenced with
        // !!.
        val callback: DefaultCallback<ItemOptionModel> =
            OptionTypeCallback(
                originalProduct!!,
                spinner,
                this
            )
        val context: Context = spinner!!.context
        val request: ApiRequest<*> = ApiRequest(call, callback, context)
        disposables.add(request)
        request.execute()
    }

    /**
     * Rebinds the unit from the product returned for a selected option, including its image.
     */
    private fun bindProductInfoFromProduct(product: Product?) {
        // Mirrors bind() with two differences. The cart-button state is always rebound here,
        // without checking the unit type, and the price views are rebound only for non-thumbnail
        // units.
        addProductFlags(product!!.dscntRt, product.prdTpFlg)

        val brandName: String?
        val brandNameEn: String?
        if (!TextUtils.isEmpty(product.prdTpSctCd) && (product.prdTpSctCd == "02")) { // 02 : 세트 상품
            brandName = resources.getString(R.string.product_detail_package_product)
            brandNameEn = ""
        } else {
            brandName = product.brndNmGlbl
            brandNameEn = product.brndNm
        }

        // Re-sets the sound and listener on the sold-out button so it stays silent for the
        // returned product.
        if (btnSoldOut != null) {
            btnSoldOut?.setSoundEffectsEnabled(false)
            btnSoldOut?.setOnClickListener { v -> onSoldOutClick(v) }
        }

        setBrandName(brandName, brandNameEn)
        setBrandNameEn(brandNameEn)
        setProductName(product.prdNm)
        setReviewCount(product.prdasCnt)
        setRating(product.avgSrc)
        bindProductInfo(product)
        // Must run before getImageType below, so the image choice follows this product's adult
        // flag.
        setAdultProduct(product.adltPrdYn)
        setPcsDiscountYn(product.pcsDscntYn)

        // An empty code is written back into the product as "02", as in bind().
        if (TextUtils.isEmpty(product.dscntPrcExpWyCd)) {
            product.dscntPrcExpWyCd = "02"
        }

        if (brandDesriptionText2 != null) {
            if (!TextUtils.isEmpty(product.prTxtCont)) {
                brandDesriptionText2?.setText(product.prTxtCont)
            } else {
                brandDesriptionText2?.setText("")
            }
        }

        // Thumbnail units keep their earlier price visibility, and only the price labels below are
        // refreshed for them.
        if (unitType != 1) {
            val isGoldGrade = LotteApplication.getInstance().isLogin()
            bindPrice(product.dscntPrcExpWyCd, product.dscntRt, product.saleUntPrc, product, isGoldGrade)
        }
        setPriceTexts(product.getPriceData(levelPrice!!.context))
        bindWishButton(product)

        // The image URL is the configured display-image base URL plus the product's image path and
        // file name. The old image is cleared first. Image type 0 loads the URL directly.
        // Otherwise the URL is loaded and sized only when AdultUtil allows the image, and the
        // adult placeholder drawable is shown when it does not.
        val imageType = getImageType()
        val prdMastImg: PrdMastImg = product.prdMastImg
        val dispImgBaseUrl = ConfigManager.getInstance().getConfig().dispImgBaseUrl
        productImg?.clearImage()
        if (imageType == 0) {
            val imageUrl = dispImgBaseUrl + prdMastImg.prdImgFilePathNm + prdMastImg.prdImgNm
            // imageRequestManager must have been passed non-null to bind(), since it is
            // dereferenced with !!.
            imageRequestManager!!.r(imageUrl).D().j(a_2(this.productImg))
        } else {
            productImg?.let { image ->
                if (AdultUtil.canShowImage(product)) {
                    val imageUrl = dispImgBaseUrl + prdMastImg.prdImgFilePathNm + prdMastImg.prdImgNm
                    imageRequestManager!!.r(imageUrl).D().j(a_2(image))
                    // Image size depends on the unit type.
                    val size = when (unitType) {
                        0 -> 90
                        2 -> 340
                        else -> 146
                    }
                    image.setImageSize(size)
                } else {
                    imageRequestManager!!.q(R.drawable.img_adult).m(image)
                }
            }
        }
    }

    private fun onSoldOutClick(view: View) {
        // Sold-out taps are consumed without action.
    }

    private fun onSoldOutTap(v: View) {
        // Sold-out taps are consumed without action.
    }

}
