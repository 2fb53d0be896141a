/*
 * Just before the event's view draws, removes itself and scrolls the activity's list to the given
 * position and offset. It then cancels that draw so the next frame shows the scrolled layout.
 */
package com.renlavel.lottedutyfree.productdetail.offline

import android.view.ViewTreeObserver

import androidx.recyclerview.widget.LinearLayoutManager

import app.event.OpenInfoEvent

internal class ScrollOnPreDrawListener(
    private val event: OpenInfoEvent,
    private val activity: ProductDetailOffActivity,
    private val position: Int,
    private val offset: Int
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        event.view.viewTreeObserver.removeOnPreDrawListener(this)
        val manager: LinearLayoutManager = activity.layoutManager!!
        manager.scrollToPositionWithOffset(position, offset)
        return false
    }
}
