/*
 * Gson model of one option's discounted amounts, with helpers that turn them into display strings
 * through PriceFormatter.
 */
package com.renlavel.lottedutyfree.common.data.cart_n_buy;

import android.content.Context;

import com.renlavel.lottedutyfree.util.PriceFormatter;

import java.math.BigDecimal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrdOptListItem {
    @Expose
    @SerializedName("prdOptNo")
    public String prdOptNo = "";

    @Expose
    @SerializedName("srpDscntAmt")
    public BigDecimal srpDscntAmt;

    @Expose
    @SerializedName("glblDscntAmt")
    public BigDecimal glblDscntAmt;


    /**
     * Puts a dollar sign in front of PriceFormatter.formatPrice's result for srpDscntAmt; for
     * example, a result of 12.00 becomes $12.00.
     */
    public String getSaleUntPrc() {
        return String.format("$%s", PriceFormatter.formatPrice(srpDscntAmt));
    }

    /**
     * Takes the whole display string from PriceFormatter, which also receives the Context.
     */
    public String getSaleUntPrcGlbl(Context context) {
        return PriceFormatter.formatGlobalPrice(context, glblDscntAmt);
    }
}
