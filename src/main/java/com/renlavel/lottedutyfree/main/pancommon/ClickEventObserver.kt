/*
 * Function object that hands each ClickItem to the fragment's observeClickEvent and returns that
 * call's result.
 */
package com.renlavel.lottedutyfree.main.pancommon

import app.display.click.ClickItem

internal class ClickEventObserver(private val fragment: PanCommonFragment) : (ClickItem) -> Unit {
    override fun invoke(item: ClickItem) = fragment.observeClickEvent(item)
}
