package app.cartoption

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.math.MathUtils
import anchor.AnchorHolder
import app.binding.DetailScreenBinding
import com.renlavel.lottedutyfree.common.util.Logger
import app.res.ResourceIds

class CartOptionDialog {

    private lateinit var binding: DetailScreenBinding

    /**
     * Each logger passes the throwable's text to Logger.e, or null when the throwable is null.
     */
    object ThrowableLoggerS : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerQ : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerD0 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }
    object ThrowableLoggerN : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) { Logger.e(throwable?.toString()) }
    }

    object ThrowableLoggerZ : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerX : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerF0 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerU : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerB0 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerH0 : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerW : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerL : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    object ThrowableLoggerJ : Function1<Throwable?, Unit> {
        override fun invoke(throwable: Throwable?) {
            Logger.e(throwable?.toString())
        }
    }

    /**
     * Positions the popup relative to the anchor once the view has been measured.
     */
    class PopupPositionListener(
        private val view: View,
        private val screenWidth: Int,
        private val margin: Int,
        private val anchor: AnchorHolder,
        private val verticalOffset: Int,
        private val arrowPadding: Int
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Detach first so this runs once, after the first layout gives the popup its real
            // size; repositioning changes layout and would trigger it again.
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Center the popup horizontally on the anchor, kept inside the screen margins,
            // and place it above the anchor point.
            val width = view.width
            // Largest left edge that keeps the right edge a margin from the screen edge:
            // screenWidth 1080, width 400, margin 20 gives 660.
            val addCartMaxX = (screenWidth - width - margin - margin).toFloat() + margin
            val desiredX = anchor.point.x - width * 0.5f
            val finalX = MathUtils.clamp(desiredX, margin.toFloat(), addCartMaxX)
            view.x = finalX
            // The bottom edge sits verticalOffset above the anchor point, which needs the measured
            // height.
            view.y = (anchor.point.y - verticalOffset - view.height).toFloat()
            // Point the arrow at the anchor, staying within the popup's padding.
            view.findViewById<View>(ResourceIds.popupArrow).also {
                // Arrow x is relative to the popup's left edge, so the arrow's centre lands on the
                // anchor.
                val arrowX = anchor.point.x - finalX - (it.width * 0.5f)
                // Popup width 400, arrowPadding 16, arrow width 24 give an upper limit of 344.
                val arrowPaddingLimit = (view.width - arrowPadding - arrowPadding - it.width).toFloat()
                it.x = MathUtils.clamp(arrowX, arrowPadding.toFloat(), arrowPaddingLimit)
            }
        }

    }

    class HidePopupAction(
        private val view: View,
        private val dialog: CartOptionDialog
    ) : (View) -> Unit {
        override fun invoke(it: View) {
            view.visibility = View.GONE
            // Reads the lateinit binding, so it must be set before this runs.
            dialog.binding.overlayFrame.removeAllViews()
            dialog.binding.bottomBar.setOnTouchListener(null)
        }
    }
}
