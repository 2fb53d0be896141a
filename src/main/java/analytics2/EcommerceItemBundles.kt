/*
 * Builds Firebase ecommerce parameter Bundles for wish-list, cart and product-list events, and
 * logs nothing itself. Each product becomes an item Bundle from buildItemBundle. The public
 * builders add price and quantity to each item and collect the items into a Parcelable array under
 * ITEMS. The cart and list builders also add up quantity and value over all lines. They then add
 * the currency USD, the checkout type when one is given, and the quick-pay flag as Y or N.
 */
package analytics2

import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import com.renlavel.lottedutyfree.common.cart.data.request.CartInfoItem
import com.renlavel.lottedutyfree.common.util.StringUtils
import com.renlavel.lottedutyfree.external.appsflyer.AppsFlyerEventNames

object EcommerceItemBundles {
    /**
     * Holds only the descriptive item fields; the callers add price and quantity. A null or empty
     * variant is recorded as 옵션없음.
     */
    private fun buildItemBundle(itemInfo: ProductItemGaInfo, variant: String?): Bundle {
        val b = Bundle()
        b.putString(FirebaseAnalytics.Param.ITEM_ID, itemInfo.prdNo)
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, itemInfo.itemName)
        b.putString(FirebaseAnalytics.Param.ITEM_BRAND, itemInfo.itemBrand)
        b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemInfo.itemCategory)
        b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, itemInfo.itemCategory2)
        b.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, itemInfo.itemCategory5)
        b.putString(FirebaseAnalytics.Param.ITEM_VARIANT,
            if (variant.isNullOrEmpty()) "옵션없음" else variant)
        return b

    }

    /**
     * Builds a single-item bundle: total_quantity is always 1, and value is the item's value.
     */
    fun buildWishBundle(itemInfo: ProductItemGaInfo): Bundle {
        val items = arrayOf<Parcelable>(
            buildItemBundle(itemInfo, null)
        )
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        params.putLong("total_quantity", 1)
        // Item-level quantity and price are added only when a wish type is present. Without one,
        // the item carries neither.
        if (!itemInfo.wishType.isNullOrEmpty()) {
            params.putString("wish_type", itemInfo.wishType)
            items.getOrNull(0)?.let { b ->
                (b as? Bundle)?.putLong(FirebaseAnalytics.Param.QUANTITY, 1)
                (b as? Bundle)?.putDouble(FirebaseAnalytics.Param.PRICE, itemInfo.value)
            }
        }
        params.putDouble(FirebaseAnalytics.Param.VALUE, itemInfo.value)
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items)
        return params
    }

    fun buildCartBundle(
        list: List<CartInfoItem>?,
        itemInfo: ProductItemGaInfo,
        checkOutType: String? = null,
        isQuickOrder: Boolean = false
    ): Bundle {
        val itemsList: MutableList<Bundle> = ArrayList()
        val params = Bundle()
        var totalQuantity = 0
        var value = 0.0
        // A null list gives no items, a total_quantity of 0 and a value of 0.0.
        list?.forEach { item ->
            val itemBundle = buildItemBundle(itemInfo, item.prdOptNm)

            // The price is taken from the first usable source: the line's srpDscntAmt if non-zero,
            // else itemInfo.value if non-zero, else prcAmt, else srpUntPrc, else 0. Example:
            // srpDscntAmt null, value 0 and prcAmt 12 give a price of 12.
            var optSrpDscntAmt = item.srpDscntAmt ?: 0.0
            if(optSrpDscntAmt == 0.0) {
                if(itemInfo.value == 0.0) {
                    optSrpDscntAmt = if(item.prcAmt != null) item.prcAmt.toDouble() else if(item.srpUntPrc != null) item.srpUntPrc.toDouble() else 0.0
                } else {
                    optSrpDscntAmt = itemInfo.value
                }
            }
            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, optSrpDscntAmt)
            // The item quantity is parsed as a Long, while the totals below use the Int parser.
            val itemQty = StringUtils.parseLongOrZero(item.ordQty)
            itemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, itemQty)
            if (item.srpUntPrc != null) {
                // af_price carries the line's srpUntPrc as a double, alongside the PRICE chosen
                // above.
                itemBundle.putDouble("af_price", item.srpUntPrc.toDouble())
            }

            itemsList.add(itemBundle)
            totalQuantity += StringUtils.parseIntSafe(item.ordQty)
            // Example: an ordQty of 2 at a price of 12 adds 2 to totalQuantity and 24.0 to value.
            value += StringUtils.parseIntSafe(item.ordQty) * optSrpDscntAmt
        }
        val items = itemsList.toTypedArray<Parcelable>()

        checkOutType?.run {
            params.putString("checkout_type", this)
        }

        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        params.putLong("total_quantity", totalQuantity.toLong())
        params.putDouble(FirebaseAnalytics.Param.VALUE, value)
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items)
        params.putString(AppsFlyerEventNames.AF_QUICK_PAY.eventName, if (isQuickOrder) "Y" else "N")

        return params
    }

    fun buildProductListBundle(
        prdGaInfo: List<ProductItemGaInfo>,
        checkOutType: String? = null,
        isQuickOrder: Boolean = false
    ): Bundle {
        val itemsList: MutableList<Bundle> = ArrayList()
        val params = Bundle()
        var totalQuantity = 0
        var value = 0.0
        prdGaInfo.forEach { item ->
            val itemBundle = buildItemBundle(item, item.prdOptNm)

            // Without a cart item, the item-level quantity defaults to 1.
            val itemQty: String = item.cartItem?.ordQty ?: "1"

            // Unlike buildCartBundle, PRICE here is always the product's own value, with no
            // fallback chain.
            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, item.value)
            itemBundle.putLong(FirebaseAnalytics.Param.QUANTITY, StringUtils.parseLongOrZero(itemQty.toString()))
            item.cartItem?.run {
                if (this.srpUntPrc != null) {
                    itemBundle.putDouble("af_price", this.srpUntPrc.toDouble())
                }
            }
            itemsList.add(itemBundle)
            totalQuantity += StringUtils.parseIntSafe(item.cartItem?.ordQty)
            // Totals use the cart item's ordQty directly rather than the defaulted itemQty.
            value += StringUtils.parseIntSafe(item.cartItem?.ordQty) * item.value
        }
        val items = itemsList.toTypedArray<Parcelable>()

        checkOutType?.run {
            params.putString("checkout_type", this)
        }

        params.putString(FirebaseAnalytics.Param.CURRENCY, "USD")
        params.putLong("total_quantity", totalQuantity.toLong())
        params.putDouble(FirebaseAnalytics.Param.VALUE, value)
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, items)
        params.putString(AppsFlyerEventNames.AF_QUICK_PAY.eventName, if (isQuickOrder) "Y" else "N")
        return params
    }
}
