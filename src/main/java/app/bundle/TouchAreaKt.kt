package app.bundle

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

/**
 * Grows the view's tap target by [horizontalDp] on the left and right and [verticalDp] on the top
 * and bottom, through a TouchDelegate set on its parent once the view is laid out. A view without
 * a parent view is left as it is.
 */
fun View.expandTouchArea(horizontalDp: Int, verticalDp: Int) {
    val parentView = parent as? View ?: return
    parentView.post {
        val area = Rect()
        getHitRect(area)
        val dx = dpToPxTruncated(horizontalDp)
        val dy = dpToPxTruncated(verticalDp)
        area.left -= dx
        area.right += dx
        area.top -= dy
        area.bottom += dy
        parentView.touchDelegate = TouchDelegate(area, this)
    }
}
