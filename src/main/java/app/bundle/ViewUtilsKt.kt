/*
 * Provides Android view helpers: touch and scroll listeners that decide when a RecyclerView's
 * ancestor may take over a gesture, dp and px conversions, spans that put an image before or after
 * text, UTF-8 byte limits for strings and EditText input, Firebase Performance traces named from
 * API paths, parsing of a caret- and asterisk-delimited input into payment items, and
 * locale-dependent rate values. Each listener is a single private instance, so its recorded
 * positions, flags and heights are shared by every RecyclerView it is attached to. The attach
 * functions remove the listener before adding it, so calling them again on the same list does not
 * register it twice. Dp conversions read the system display metrics, not a passed Context.
 */
@file:JvmName("ViewUtilsKt")
@file:JvmMultifileClass

package app.bundle

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.function.TriFunction
import app.config.LocaleManager
import kotlin.math.roundToInt
import com.google.firebase.perf.FirebasePerformance
import app.res.DrawableRes2
import app.res.ResourceIds3

import com.google.firebase.perf.metrics.Trace
import com.renlavel.lottedutyfree.common.data.dto.mobilepay.ReqMobilePayItem
import com.renlavel.lottedutyfree.common.define.DefineUrl
import com.renlavel.lottedutyfree.common.util.AppLog

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Lets the direct parent take only vertical gestures. ACTION_DOWN blocks the parent and records
 * the start point. The first move more than 10 px from it on an axis sets that axis flag. After
 * that, each move keeps the parent blocked if horizontal was set, or releases it if only vertical
 * was. If both axes pass 10 px in the same event, both flags are set and horizontal wins. For
 * example, a down at (100,200) then a move to (115,204) gives dx 15 and dy 4, so the gesture stays
 * with the list.
 */
private val swipeGuardListener =
    object : RecyclerView.OnItemTouchListener {
        // Raw screen coordinates of the last ACTION_DOWN, used as the origin for the 10 px
        // threshold.
        private var downX = 0f
        private var downY = 0f
        // Reset on each ACTION_DOWN. Once either flag is set, later moves stop measuring and only
        // re-apply the parent's state.
        private var verticalMoved = false
        private var horizontalMoved = false

        override fun onInterceptTouchEvent(rv: RecyclerView, ev: MotionEvent): Boolean {
            // Any exception is logged and treated as not intercepting, so a failure never blocks
            // the list's own touch handling.
            try {
                // Ignore lists with fewer than two items
                rv.adapter?.let { adapter ->
                    if (adapter.itemCount < 2) return false
                } ?: return false

                // Get touch position
                val touchX = ev.rawX
                val touchY = ev.rawY

                // Determine direction
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The parent is blocked before any direction is known, so it cannot take
                        // the first moves of a gesture the list may want.
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                        verticalMoved = false
                        horizontalMoved = false
                        downX = touchX
                        downY = touchY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Once a direction is decided, keep the parent's intercept state for it
                        if (horizontalMoved || verticalMoved) {
                            if (horizontalMoved) {
                                rv.parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else {
                            if (Math.abs(downX - touchX) > 10f) horizontalMoved = true
                            if (Math.abs(downY - touchY) > 10f) verticalMoved = true
                        }
                    }
                }
                // Returning false means this listener only steers the parent; the RecyclerView
                // still gets every event itself.
                return false
            } catch (e: Exception) {
                AppLog.logError("", "", e)
                return false
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Nothing.
        }

        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
            // Nothing.
        }
    }

/**
 * Blocks the direct parent on every ACTION_MOVE, whatever the direction or item count. Nothing
 * here releases the block; that is left to the parent's normal reset at the next gesture.
 */
private val touchDisallowListener =
    // Usage: Recyclerview.attachTouchDisallowListener()
    object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_MOVE) {
                rv.parent.requestDisallowInterceptTouchEvent(true)
            }
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Nothing.
        }

        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
            // Nothing.
        }
    }

/**
 * Uses the same direction logic as swipeGuardListener but steers the ancestor three levels up, for
 * a list wrapped in intermediate containers. If the chain of parents is shorter, the resulting
 * exception is caught and logged, and the event is not intercepted.
 */
private val deepSwipeGuardListener =
    object : RecyclerView.OnItemTouchListener {
        private var downX = 0f
        private var downY = 0f
        private var verticalMoved = false
        private var horizontalMoved = false

        override fun onInterceptTouchEvent(rv: RecyclerView, ev: MotionEvent): Boolean {
            try {
                // Ignore lists with fewer than two items
                rv.adapter?.let { adapter ->
                    if (adapter.itemCount < 2) return false
                } ?: return false

                // Get touch position
                val touchX = ev.rawX
                val touchY = ev.rawY

                // Determine direction
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        rv.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
                        verticalMoved = false
                        horizontalMoved = false
                        downX = touchX
                        downY = touchY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        // Once a direction is decided, keep the ancestor's intercept state for it
                        if (horizontalMoved || verticalMoved) {
                            if (horizontalMoved) {
                                rv.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                rv.parent.parent.parent.requestDisallowInterceptTouchEvent(false)
                            }
                        } else {
                            if (Math.abs(downX - touchX) > 10f) horizontalMoved = true
                            if (Math.abs(downY - touchY) > 10f) verticalMoved = true
                        }
                    }
                }
                return false
            } catch (e: Exception) {
                AppLog.logError("", "", e)
                return false
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Nothing.
        }

        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
            // Nothing.
        }
    }

/**
 * For a LinearLayoutManager list. A finger moving left of its down point keeps the parent blocked
 * until the last item is fully shown with its right edge inside the list; then the parent is
 * released so it can take the swipe. A move right, or no horizontal change (downX equal to
 * touchX), releases the parent. Direction is always measured from the down point, not the previous
 * move.
 */
private val edgeScrollListener =
    object : RecyclerView.OnItemTouchListener {
        private var downX = 0f
        private var downY = 0f

        override fun onInterceptTouchEvent(rv: RecyclerView, ev: MotionEvent): Boolean {
            try {
                // Ignore lists with fewer than two items
                rv.adapter?.let { adapter ->
                    if (adapter.itemCount < 2) return false
                } ?: return false

                // Get touch position
                val touchX = ev.rawX
                val touchY = ev.rawY

                // Determine direction
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Allow RecyclerView to handle touch events
                        // For ACTION_MOVE
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                        downX = touchX
                        downY = touchY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        if (downX > touchX) {
                            // Any other layout manager makes this cast throw, and the exception is
                            // caught and logged below.
                            val layoutManager =
                                rv.layoutManager as LinearLayoutManager
                            val lastCompletelyVisibleItemPosition =
                                layoutManager.findLastCompletelyVisibleItemPosition()

                            // if last item is completely visible
                            if (lastCompletelyVisibleItemPosition == rv.adapter!!.itemCount - 1
                                // if last item's right side is within the RecyclerView's width
                                && (layoutManager.findViewByPosition(
                                    lastCompletelyVisibleItemPosition
                                )!!.right <= rv.width)
                            ) {
                                rv.parent.requestDisallowInterceptTouchEvent(false)
                                return false
                            }
                            // 왼쪽으로 스크롤 중인 경우
                            rv.parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            // 오른쪽으로 스크롤 중인 경우
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }

                    // Both the end and the cancellation of a gesture hand control back to the
                    // parent.
                    MotionEvent.ACTION_UP -> {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        rv.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
                return false
            } catch (e: Exception) {
                AppLog.logError("", "", e)
                return false
            }
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            // Nothing.
        }

        override fun onTouchEvent(rv: RecyclerView, event: MotionEvent) {
            // Do not anything
        }
    }

/**
 * Raises minimumHeight to the tallest non-zero measured height seen on any scroll state change, so
 * the list never shrinks below it. Heights 400, then 600, then 500 set 400, then 600, and then
 * nothing. maxHeight is shared by every list this listener is attached to, so a list shorter than
 * the tallest one seen gets no update.
 */
private val minHeightScrollListener =
    object : RecyclerView.OnScrollListener() {
        private var maxHeight = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val measuredHeight = recyclerView.measuredHeight
            if (measuredHeight != 0 && maxHeight < measuredHeight) {
                maxHeight = measuredHeight
                recyclerView.minimumHeight = maxHeight
            }
        }
    }

fun View.setSingleClickListener(onSingleClick: (View) -> Unit) {
    setOnClickListener(
        // Add single click listener
        DebouncedClickListener { view -> onSingleClick(view) },
    )
}

/**
 * Only the left side is converted. Truncation means 3 dp at density 2.625 gives 7.875, which
 * becomes 7 px. The other sides keep their current px values.
 */
fun TextView.setLeftPaddingDp(padding: Int) {
    // Extension function to set left padding in dp unit
    setPadding(padding.toPxTruncatedDp(), this.paddingTop, this.paddingRight, this.paddingBottom)
}

/**
 * Left, top and bottom are converted from dp with truncation; right keeps its current px value.
 */
fun TextView.setPaddingDp(paddingLeft: Int, paddingTop: Float, paddingBottom: Float) {
    // Extension function to set padding in dp unit
    setPadding(paddingLeft.toPxTruncatedDp(), paddingTop.toPxTruncatedDp(), this.paddingRight, paddingBottom.toPxTruncatedDp())
}

/**
 * Replaces any existing background with a four-color diagonal gradient from top-left to
 * bottom-right. The corner radius is given in dp and truncated to px.
 */
fun View.setGradientBackground(radius: Float) {
    val colors = intArrayOf(
        Color.parseColor("#E9F6FF"),
        Color.parseColor("#DFF8F8"),
        Color.parseColor("#E5F5FF"),
        Color.parseColor("#EFE8FF")
    )

    val gd = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
        cornerRadius = radius.toPxTruncatedDp().toFloat()
    }
    background = gd
}

fun TextView.setLeadingImageText(
    leadingImg: Drawable,
    text: String,
    useLineSpan: Boolean,
) {
    var imageSpan = ImageSpan(leadingImg)
    imageSpan =
        if (useLineSpan) PaddedImageSpan(leadingImg) else VerticalCenterImageSpan(leadingImg)
    // ImageSpan sizes and draws itself from the drawable's bounds, so the bounds are set to the
    // drawable's intrinsic size.
    val drawable = imageSpan.drawable
    drawable.setBounds(
        0,
        0,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight
    ) // 크기 조정 필요 시 수정
    // The leading space is a placeholder that the image span covers. The image is drawn in its
    // place, and the text starts one character later.
    val spannableString = SpannableString(" $text")
    spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannableString
}

/**
 * With no listener, back and outside touches can dismiss the dialog. With a listener, only the
 * confirm button closes it, so the listener always runs before dismissal.
 */
fun Context.showAlertDialog(
    message: String,
    okListener: DialogInterface.OnClickListener? = null
) {
    val builder = AlertDialog.Builder(this)
    builder.apply {
        setCancelable(okListener == null)
        setMessage(message)
        setPositiveButton(ResourceIds3.confirm, okListener)
    }
    builder.create().apply {
        setCanceledOnTouchOutside(okListener == null)
    }.show()
}


/**
 * A null trace is ignored; otherwise the trace is stopped.
 */
fun stopTrace(trace: Trace?) {
    trace.let { it?.stop() }
}

@JvmOverloads
fun String.truncateUtf8(maxBytes: Int = 60): Pair<String, Boolean> {
    val bytes = this.toByteArray(Charsets.UTF_8)
    // A string within the limit, including an empty one, comes back unchanged with false.
    if (bytes.size <= maxBytes) return Pair(this, false)

    var byteCount = 0
    var index = 0

    while (index < this.length) {
        val codePoint = Character.codePointAt(this, index)
        val charCount = Character.charCount(codePoint)
        val charStr = this.substring(index, index + charCount)
        val charBytes = charStr.toByteArray(Charsets.UTF_8)

        // Stops at the first code point that would go past the limit; later shorter ones are not
        // tried.
        if (byteCount + charBytes.size > maxBytes) break

        byteCount += charBytes.size
        index += charCount
    }

    return Pair(this.substring(0, index), true)
}

/**
 * Joins the base URL and this path, splits the result on "//", and names the trace after the last
 * piece. With a scheme-prefixed base and no "//" in the path, the scheme is dropped and the host
 * plus path remain. The trace is already started, so the caller must stop it, for example with
 * stopTrace.
 */
fun String.startApiTrace(context: Context): Trace {
    // Performance anylytics용 api path 파라미터 가공
    val baseUrl = DefineUrl.getBaseUrlNoLang(context, false)
    val url = (baseUrl + this).split("//")
    val endPoint = url[url.size - 1]
    val apiPerformanceAnlytics: Trace =
        FirebasePerformance.getInstance()
            .newTrace("ldf_api_new_" + endPoint)
    apiPerformanceAnlytics.start()
    return apiPerformanceAnlytics
}

/**
 * Same endpoint extraction as startApiTrace, under the "ldf_lnb_" prefix. The returned trace is
 * already running.
 */
fun String.startLnbTrace(context: Context) : Trace {
    // Performance anylytics용 api path 파라미터 가공
    val baseUrl = DefineUrl.getBaseUrlNoLang(context, false)
    val url = (baseUrl + this).split("//")
    val endPoint = url[url.size - 1]
    val lnbPerformanceAnlytics: Trace =
        FirebasePerformance.getInstance()
            .newTrace("ldf_lnb_" + endPoint)
    lnbPerformanceAnlytics.start()
    return lnbPerformanceAnlytics
}

fun Float.toPxTruncatedDp(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Truncates toward zero: 10 dp at density 2.625 is 26.25, which becomes 26 px.
 */
fun Int.toPxTruncatedDp(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * Unlike toPxTruncatedDp, the converted value goes through roundToInt instead of being
 * truncated.
 */
fun Int.toPxPreciseDp(): Int {
    // 3 dp at density 2.625 is 7.875, which rounds to 8 px, where toPxTruncatedDp gives 7.
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
        ).roundToInt()
}

/**
 * Takes the text before the first "(" and returns its second "^" field, so "A^12(...)" gives "12".
 * Input with no "^" before the "(" throws IndexOutOfBoundsException.
 */
fun getStoreIndex(input: String): String {
    return input.split("(")[0].split("^")[1]
}

// get text width
fun String.getTextWidth(): Int {
    // Gives 5 when the string has at least one Hangul syllable, otherwise 7, whatever the length.
    return if (this.containsHangul()) 5 else 7
}

/**
 * Parses the part after the first "(": it removes every ")", splits on "*", and splits each piece
 * on "^". "S^1(P1^2*P2^3)" gives two items, with sequence "1" holding P1 and 2, and sequence "2"
 * holding P2 and 3. Only the text up to a second "(" is used. A missing "(" or "^" throws.
 */
fun getReqMobilePayItemList(input: String): List<ReqMobilePayItem> {
    val reqMobilePayItemList: MutableList<ReqMobilePayItem> = ArrayList<ReqMobilePayItem>()
    var seq = 0

    input.split("(")[1].replace(")", "").split("*")
        .forEach {
            reqMobilePayItemList.add(
                ReqMobilePayItem(
                    (++seq).toString(),
                    null,
                    it.split("^")[0],
                    it.split("^")[1]
                )
            )
        }

    // Logs the whole parsed list at warning level under the tag "QRCode".
    Log.w("QRCode", "reqMobilePayItemList : $reqMobilePayItemList")
    return reqMobilePayItemList
}

/**
 * Legacy mode parses the HTML; toString then drops all spans, leaving plain text with tags removed
 * and entities decoded.
 */
fun String.htmlToText(): String {
    if (this.isEmpty()) return ""
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
}

/**
 * Divides and truncates: 100 px at density 2.625 is 38.09, which becomes 38 dp.
 */
fun Int.pxToDp(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this / density).toInt()
}

/**
 * Removing first keeps repeated calls from adding the shared listener twice.
 */
fun RecyclerView.attachMinHeightScrollListener() {
    this.removeOnScrollListener(minHeightScrollListener)
    this.addOnScrollListener(minHeightScrollListener)
}

fun RecyclerView.attachSwipeGuardListener() {
    this.removeOnItemTouchListener(swipeGuardListener)
    this.addOnItemTouchListener(swipeGuardListener)
}

/**
 * Checks only the precomposed Hangul syllable block, so separate jamo do not count.
 */
fun String.containsHangul() = any { it in '\uAC00'..'\uD7A3' }

/**
 * Each call adds a new watcher with its own isUpdating flag. Example: with maxBytes 6, typing the
 * third of "가나다" makes 9 bytes, so the text is reset to "가나", the cursor goes to the end, and
 * onLimitExceeded runs. Pasted text is cut at the last whole code point that fits.
 */
fun EditText.limitByteLength(maxBytes: Int = 60, onLimitExceeded: () -> Unit) {
    var isUpdating = false

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // setText below calls afterTextChanged again at once; this flag skips that nested call
            // so the trimmed text is not processed twice.
            if (isUpdating) return
            s?.toString()?.let { input ->
                val buffer = StringBuilder()
                var byteCount = 0

                var index = 0
                while (index < input.length) {
                    // Bytes are counted per code point. The first code point that would pass maxBytes
                    // cuts the text there, and the cursor moves to the new end.
                    val charCount = Character.charCount(Character.codePointAt(input, index))
                    val charBytes = input.substring(index, index + charCount).toByteArray(Charsets.UTF_8)
                    if (byteCount + charBytes.size > maxBytes) {
                        isUpdating = true
                        val trimmed = buffer.toString()
                        setText(trimmed)
                        setSelection(trimmed.length)
                        isUpdating = false
                        // Called after the flag is cleared, so any text the callback sets is
                        // checked again by this watcher.
                        onLimitExceeded()
                        return
                    }
                    buffer.append(input, index, index + charCount)
                    byteCount += charBytes.size
                    index += charCount
                }
            }
        }
    })
}

fun RecyclerView.attachEdgeScrollListener() {
    this.removeOnItemTouchListener(edgeScrollListener)
    this.addOnItemTouchListener(edgeScrollListener)
}

/**
 * Same truncating px-to-dp conversion as pxToDp: 50 px at density 2 gives 25.
 */
fun Int.pxToDpInt(): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (this / density).toInt()
}

/**
 * The view's outline comes from its background shape by default, and clipToOutline clips the image
 * to that shape.
 */
fun ImageView.setRoundedClip(context: Context) {
    background = ContextCompat.getDrawable(context, DrawableRes2.rounded_clip_background)
    clipToOutline = true
}

fun RecyclerView.attachTouchDisallowListener() {
    this.removeOnItemTouchListener(swipeGuardListener)
    this.addOnItemTouchListener(touchDisallowListener)
}

/**
 * Null counts as zero. FLOOR rounds toward negative infinity, so 2.79 gives 2.7 and -2.71 gives
 * -2.8.
 */
fun BigDecimal?.toOneDecimalDouble() = (this ?: BigDecimal.ZERO).setScale(1, RoundingMode.FLOOR).toDouble()

/**
 * Null is read as "0". A non-numeric string makes the BigDecimal constructor throw
 * NumberFormatException.
 */
fun parseRoundedDouble(rateStr: String?): Double {
    val rate = BigDecimal(rateStr ?: "0")
    return adjustRate(rate)
}

fun adjustRate(rate: BigDecimal?): Double {
    val actual = rate ?: BigDecimal.ZERO
    // In Chinese the result is (100 - rate) / 10, floored to one decimal. For example, 35.5
    // gives 64.5 / 10 = 6.45, which becomes 6.4. Otherwise the rate is returned unchanged.
    return if (LocaleManager.isChina()) {
        // A null rate counts as zero, which in Chinese gives 100 / 10 = 10.0.
        BigDecimal(100).subtract(actual)
            .divide(BigDecimal.TEN, 1, RoundingMode.FLOOR).toDouble()
    } else {
        actual.toDouble()
    }
}

/**
 * The image span covers the last character of text itself, so that character is drawn as the image
 * and five hair spaces follow it. An empty text gives a start of -1, and setSpan throws.
 */
fun TextView.setTrailingImageText(trailingImg: Drawable, text: String) {
    val imageSpan = CenteredImageSpan(trailingImg)
    val drawable = imageSpan.drawable
    drawable.setBounds(
        0,
        0,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight
    ) // 크기 조정 필요 시 수정
    val spannableString = SpannableString(text + "\u200a\u200a\u200a\u200a\u200a")
    spannableString.setSpan(imageSpan, text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = spannableString
}

/**
 * The image span and the click span cover the same last character of text, so a tap on the image
 * calls clickEvent with the view and the image span's getX and getY values. Seven hair spaces
 * follow.
 */
fun TextView.setClickableImageText(leadingImg: Drawable, text: String, clickEvent: TriFunction<View, Int, Int, Unit>) {
    val imageSpan = CenteredImageSpan(leadingImg)
    val drawable = imageSpan.drawable
    drawable.setBounds(
        0,
        0,
        drawable.intrinsicWidth,
        drawable.intrinsicHeight
    ) // 크기 조정 필요 시 수정
    val wordSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            clickEvent.invoke(view, imageSpan.getX(), imageSpan.getY())
        }
    }
    val spannableString = SpannableString(text + "\u200a\u200a\u200a\u200a\u200a\u200a\u200a")
    spannableString.setSpan(imageSpan, text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(wordSpan, text.length - 1, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    this.text = spannableString
    // Without LinkMovementMethod, taps are not delivered to the ClickableSpan.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Values are px. A null argument keeps the current margin, and start and end set the left and
 * right margins. Views whose layoutParams are not MarginLayoutParams are left unchanged.
 */
fun View.setMargins(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let { margins ->
        margins.setMargins(
            start ?: margins.leftMargin,
            top ?: margins.topMargin,
            end ?: margins.rightMargin,
            bottom ?: margins.bottomMargin,
        )
        // Reassigning layoutParams requests a new layout, so the changed margins take effect.
        layoutParams = margins
    }
}
