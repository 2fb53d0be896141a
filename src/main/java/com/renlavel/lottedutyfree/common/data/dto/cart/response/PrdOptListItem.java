/*
 * Gives one product option's discounted amounts from JSON and formats them for display.
 */
package com.renlavel.lottedutyfree.common.data.dto.cart.response;

import android.content.Context;

import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdOptListItem {

    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo = "";

    @Expose
    @SerializedName("glblDscntAmt")
    public BigDecimal glblDscntAmt;

    @Expose
    @SerializedName("srpDscntAmt")
    public BigDecimal srpDscntAmt;

    /**
     * Prefixes "$" to whatever TextFormatUtils.formatAmount returns for srpDscntAmt, so "1,234.50"
     * would become "$1,234.50".
     */
    public String getSaleUntPrc() {
        String formattedNumber = TextFormatUtils.formatAmount(srpDscntAmt);
        return String.format("$%s", formattedNumber);
    }

    /**
     * Leaves the whole currency format to TextFormatUtils.formatCurrency, which needs the Context.
     */
    public String getSaleUntPrcGlbl(Context context) {
        return TextFormatUtils.formatCurrency(context, glblDscntAmt);
    }
}
