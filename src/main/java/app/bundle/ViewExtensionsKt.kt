/*
 * View, RecyclerView, RxJava and Bundle helpers. applyHoverEffect installs a touch listener that
 * adds a colored overlay child on press and removes it on release or cancel. It keeps the overlay
 * in a shared reference, so at most one exists at a time. isItemVisible checks a position against
 * the layout manager's visible range. subscribeWithDisposables runs an Observable on the io
 * scheduler, delivers results on the main thread and registers the subscription for later
 * disposal. bundleToMap copies extras into a map.
 */
@file:JvmName("ViewExtensionsKt")

package app.bundle

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import com.renlavel.lottedutyfree.common.util.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

fun ViewGroup.applyHoverEffect(originalWidth: Int? = null, originalHeight: Int? = null) {
    // Holds the current overlay across touch events; null means no overlay is shown.
    val overlay = Ref.ObjectRef<View?>()
    val hoverColor = context.getColor(ColorRes.hoverOverlay)

    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                Logger.log("applyHoverEffect", "ACTION_DOWN width : ${view.width}, height : ${view.height} ")
                if (overlay.element == null) {
                    overlay.element = View(this.context).apply {
                        setBackgroundColor(hoverColor)
                        if (originalWidth != null && originalHeight != null) {
                            layoutParams = ViewGroup.LayoutParams(
                                originalWidth.dpToPxTruncated(),
                                originalHeight.dpToPxTruncated()
                            )
                        } else {
                            layoutParams = ViewGroup.LayoutParams(view.width, view.height)
                        }
                        // The overlay starts hidden and is made visible by a task posted after
                        // addView.
                        visibility = View.GONE
                    }

                    Logger.log("applyHoverEffect", "addView(overlay)")
                    addView(overlay.element)
                    overlay.element?.let {
                        Handler(Looper.getMainLooper())
                            .postDelayed({ it.visibility = View.VISIBLE }, 0)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                Logger.log("applyHoverEffect", "ACTION_UP, ACTION_CANCEL")
                overlay.element?.let {
                    removeView(it)
                    overlay.element = null
                }
            }
        }
        // Returning false leaves the event unconsumed, so the group's normal click and touch
        // handling still runs.
        false
    }
}

fun RecyclerView.isItemVisible(position: Int, fullyVisible: Boolean = false): Boolean {
    val lm = layoutManager as? LinearLayoutManager ?: return false
    if (adapter == null || position < 0 || position >= adapter!!.itemCount) return false

    val first = if (fullyVisible) lm.findFirstCompletelyVisibleItemPosition()
    else lm.findFirstVisibleItemPosition()

    val last = if (fullyVisible) lm.findLastCompletelyVisibleItemPosition()
    else lm.findLastVisibleItemPosition()

    // If either end is NO_POSITION, for example when nothing is laid out, the result is false.
    // Otherwise position 5 within a range of 3..7 counts as visible.
    return first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION && position in first..last
}

fun <T : Any> Observable<T>.subscribeWithDisposables(
    onSuccess: T.() -> Unit,
    onError: (Throwable) -> Unit,
    disposables: CompositeDisposable
) {
    // The disposable is added to the caller's composite, so clearing that composite cancels this
    // subscription.
    disposables.add(
        this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { value -> value.onSuccess() },
                { error -> onError(error) }
            )
    )
}

/**
 * Convert Bundle extras to Map<String, Any?>
 */
fun Bundle.bundleToMap(): Map<String, Any?> {
    // Each value is read from the bundle by its key, and the map keeps every key, including keys
    // whose value is null.
    return keySet().associateWith { key -> this[key] }
}
