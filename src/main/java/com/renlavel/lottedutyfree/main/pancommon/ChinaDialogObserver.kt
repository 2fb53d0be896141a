/*
 * Forwards each received boolean unchanged to the fragment's observeChinaShowDialog method.
 */
package com.renlavel.lottedutyfree.main.pancommon

internal class ChinaDialogObserver(
    private val fragment: PanCommonFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.observeChinaShowDialog(visible)
    }
}
