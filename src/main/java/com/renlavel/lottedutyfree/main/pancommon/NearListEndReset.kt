/*
 * Calls the fragment's resetBenefitState when the RecyclerView is near its list end.
 */
package com.renlavel.lottedutyfree.main.pancommon

import androidx.recyclerview.widget.RecyclerView

import com.renlavel.lottedutyfree.common.util.StringUtils

internal class NearListEndReset(
    private val view: RecyclerView,
    private val fragment: PanCommonFragment
) : () -> Unit {
    override fun invoke() {
        // When this check is false, invoking does nothing.
        if (StringUtils.isNearListEnd(view, 6)) {
            fragment.resetBenefitState()
        }
    }
}
