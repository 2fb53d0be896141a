/*
 * Converts dip values to pixels for contexts and views, applies optional dip margins, and writes a
 * discount rate into a TextView through an HTML-formatted string resource. Both discount functions
 * parse the rate text, show the view only for a positive rate, and under the China locale replace
 * the text with the remaining share in tenths.
 */
package app.product.list

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.res.R
import app.config.LocaleManager

/**
 * Truncates toward zero: at density 1.5, 3.5 dip gives 5.25 and returns 5.
 */
fun Context.dipToPx(dip: Float): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dip,
        resources.displayMetrics
    ).toInt()
}

fun View.dipToPx(dip: Float): Int {
    return this.context.dipToPx(dip)
}

/**
 * Does nothing unless layoutParams are MarginLayoutParams; a null argument keeps that side's
 * current margin.
 */
fun View.setMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        left?.let { l -> it.leftMargin = dipToPx(l) }
        top?.let { t -> it.topMargin = dipToPx(t) }
        right?.let { r -> it.rightMargin = dipToPx(r) }
        bottom?.let { b -> it.bottomMargin = dipToPx(b) }
    }
}

internal fun showDiscountRate(discountRate: TextView, rateText: String?) {
    var s = rateText
    // Null or empty text counts as 0; non-numeric text makes toFloat throw NumberFormatException.
    var rate = if (s.isNullOrEmpty()) 0f else s.toFloat()
    discountRate.isVisible = rate > 0f
    s = if (s.isNullOrEmpty()) "0" else s
    // Chinese shows the remaining share in tenths (the 折 notation) instead of the percentage off
    if (LocaleManager.isChina()) {
        // A rate of 20 gives (100 - 20) / 10 = 8.0, so the text becomes "8.0".
        val sprice = (100f - rate) / 10
        try {
            s = sprice.toString()
        } catch (e: Exception) {
        }
    }
    discountRate.text = HtmlCompat.fromHtml(
        discountRate.resources.getString(R.string.proddetMinusX0, s),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}

internal fun showDiscountRateIfPositive(discountRate: TextView, rateText: String?) {
    var s = rateText
    var rate = if (s.isNullOrEmpty()) 0f else s.toFloat()
    discountRate.isVisible = rate > 0f
    s = if (s.isNullOrEmpty()) "0" else s
    // Chinese shows the remaining share in tenths (the 折 notation) instead of the percentage off
    if (LocaleManager.isChina()) {
        val sprice = (100f - rate) / 10
        try {
            s = sprice.toString()
        } catch (e: Exception) {
        }
    }
    // Hides the view and returns before setting text, so any earlier text stays in the TextView.
    if (s == "0" || !(rate > 0f)) {
        discountRate.visibility = View.GONE
        return
    }
    discountRate.text = HtmlCompat.fromHtml(
        discountRate.resources.getString(R.string.proddetMinusX0, s),
        HtmlCompat.FROM_HTML_MODE_LEGACY
    )
}
