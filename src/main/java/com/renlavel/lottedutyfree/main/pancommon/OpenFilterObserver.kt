/*
 * Routes filter-open events to the fragment, picking one of two fragment methods by argument type.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.common.filter.FilterDataType

internal class OpenFilterObserver(
    private val fragment: PanCommonFragment
) : (String) -> Unit {
    override fun invoke(event: String) {
        fragment.observeOpenFilter(event)
    }

    /**
     * Only this overload's String sibling implements the function type, so this one is reachable
     * only through a reference typed as OpenFilterObserver.
     */
    fun invoke(arg: FilterDataType) {
        fragment.observeObservableOpenFilter(arg)
    }
}
