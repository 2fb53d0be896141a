package com.renlavel.lottedutyfree.main.pancommon

/**
 * Passes each Boolean straight to the fragment's observeDismissFilterTooltip; nothing is filtered
 * or changed here.
 */
internal class FilterTooltipObserver(private val fragment: PanCommonFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) = fragment.observeDismissFilterTooltip(isVisible)
}
