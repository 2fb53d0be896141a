/*
 * Keeps a ViewPager2 and a SeekBar in step in both directions. configure must run first: it sizes
 * a line thumb to one item slot, sets the bar's max to (itemCount - 1) * progressScale, and then
 * registers a page callback and the seek listener. Pager scrolling writes the progress unless the
 * thumb is being dragged. Dragging the thumb starts a fake drag and turns each progress change
 * into a pixel delta. The dragging, touching and fakeDragOffset fields are shared by both
 * listeners. With five or more items, the bar is stretched vertically while the pager scrolls and
 * shrunk back after it settles.
 */
package app.indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.SeekBar
import androidx.viewpager2.widget.ViewPager2
import app.bundle.dpToPxTruncated

class ViewPagerSeekBarSync(private val viewPager: ViewPager2, private val seekBar: SeekBar) {
    private var displayMetrics: DisplayMetrics? = null
    private var thumbDrawable: Drawable? = null
    private var itemWidth = 0
    var pageWidth = 0
        private set

    var touching = false
    var dragging = false
    var fakeDragOffset = 0

    /**
     * Progress units per page; with 5 items the bar's max is 4 * 40 = 160.
     */
    val progressScale = 40
    private val delayMillis: Long = 300
    val handler: Handler = Handler(Looper.getMainLooper())
    private val paddingPx = dpToPxTruncated(14)
    private var hideThumbTask: Runnable? = null

    fun getDisplayMetrics(context: Context): DisplayMetrics {
        val metrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // On API 30+ the context's display gives real metrics, which include system bar areas. If
        // the context has no display, the metrics keep their defaults and the widths derived from
        // them become 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.display?.getRealMetrics(metrics)
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
        }

        return metrics
    }

    fun configure(
        context: Context,
        itemCount: Int
    ) {
        displayMetrics = getDisplayMetrics(context)
        // itemCount must be nonzero, since this integer division by it would otherwise throw.
        itemWidth = ((displayMetrics?.widthPixels ?: 0) - dpToPxTruncated(30)) / itemCount
        pageWidth = displayMetrics?.widthPixels ?: 0
        thumbDrawable =
            createThumbDrawable(Color.BLACK, Color.BLACK, 2, itemWidth)
        seekBar.thumb = thumbDrawable
        seekBar.max = (itemCount - 1) * progressScale
        // Insetting the track by half an item plus paddingPx on each side keeps the itemWidth-wide
        // thumb from being clipped at either end.
        seekBar.setPadding(itemWidth / 2 + paddingPx, 0, itemWidth / 2 + paddingPx, 0)
        attachListeners(itemCount)
    }

    fun createThumbDrawable(fillColor: Int, borderColor: Int, borderWidth: Int, size: Int): Drawable {
        return GradientDrawable().apply {
            // A LINE shape is drawn with its stroke, so the stroke width sets the line's thickness
            // and setSize sets the thumb's bounds.
            shape = GradientDrawable.LINE
            cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            setColor(fillColor)
            setStroke(dpToPxTruncated(borderWidth), borderColor)
            setSize(size, dpToPxTruncated(13))
        }
    }

    fun attachListeners(itemCount: Int) {
        // Each call registers one more page callback, while the seek listener replaces any
        // previous one.
        viewPager.registerOnPageChangeCallback(createPageChangeCallback(itemCount))
        seekBar.setOnSeekBarChangeListener(seekListener)
    }

    fun scheduleHideThumb() {
        // The runnable is built once and reused, so removeCallbacks on it cancels a pending run.
        // If a touch is in progress when it fires, the bar keeps its stretched height.
        if (hideThumbTask == null) {
            hideThumbTask = Runnable {
                if (!touching) {
                    // animate() returns the view's single animator, so this duration applies to
                    // the scale started on the next line.
                    seekBar.animate().setDuration(100)
                    seekBar.animate().scaleY(1f).start()
                }
            }
        }
        hideThumbTask?.let { handler.postDelayed(it, delayMillis) }
    }

    private fun createPageChangeCallback(itemCount: Int): ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // With fewer than five items the bar is never stretched or shrunk.
                if (itemCount < 5) return
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Removing the pending run first restarts the 300 ms wait from this idle
                    // moment instead of queuing a second run.
                    hideThumbTask?.let { handler.removeCallbacks(it) }
                    scheduleHideThumb()
                } else {
                    seekBar.scaleY = 2f
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                if (!dragging) {
                    // Records the current page's pixel offset in the same units that
                    // onProgressChanged uses. The integer division runs first, e.g. 1080 / 40 =
                    // 27, so page 2 gives 27 * 80 = 2160.
                    fakeDragOffset = pageWidth / progressScale * ((position % itemCount) * progressScale)
                    val points =
                        ((position % itemCount) * progressScale + positionOffset * progressScale).toInt()
                    seekBar.progress = points
                }
            }
        }

    private val seekListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                bar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only progress changes made during a fake drag move the pager; if beginFakeDrag
                // started none, changes are ignored.
                if (viewPager.isFakeDragging) {
                    val newOffset = (pageWidth / progressScale) * progress
                    // The sign is flipped because, in a left-to-right layout, a negative
                    // fakeDragBy moves toward later pages. E.g. progress 80 to 84 with pageWidth
                    // 1080 gives newOffset 2268 and a drag of -108 px.
                    viewPager.fakeDragBy((-1 * (newOffset - fakeDragOffset)).toFloat())
                    fakeDragOffset = newOffset
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Setting dragging stops onPageScrolled from writing progress back while the user
                // moves the thumb.
                dragging = true
                touching = true
                viewPager.beginFakeDrag()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                dragging = false
                touching = false
                // Ending the fake drag lets the pager settle on a page, after which its scroll
                // events drive the progress again.
                viewPager.endFakeDrag()
            }
        }
}
