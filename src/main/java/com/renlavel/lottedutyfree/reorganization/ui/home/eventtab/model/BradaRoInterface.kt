package com.renlavel.lottedutyfree.reorganization.ui.home.eventtab.model

import android.content.Context
import android.text.Spanned

/**
 * A product shown in the time-sale ("BradaRo") rows: images, names, prices and discount, the
 * sale end time, stock and sold-out state, and the clicks that open the product or its brand shop.
 */
interface BradaRoInterface {
    val adultYn: String
    val isAclPrd: Boolean
    val stockCheck: Boolean
    val soldOutCheckNew: Boolean

    fun getSoldOutCd(): Int
    fun getImagePath(): String
    fun getLogoImagePath(): String
    fun getPrice(context: Context): String
    fun getSaleBrandImagePath(): String
    fun getNormalPrice(): Spanned
    fun getNormalPriceNoneStrike(): String
    fun getBrandName(): String
    fun getNomalPrice(): String
    fun getPercent(): String
    fun getPercentForSale(): String
    fun getPrdName(): String
    fun getSaleEndTime(): String
    fun getTime(): Long
    fun isShowDiscount(): Boolean
    fun itemClick(context: Context, isDay: Boolean)
    fun moveBrandShop(context: Context)
}
