/*
 * Wraps the fragment's observePsnRecommendAiPrd as a function value, handing each received
 * PersonInfo straight to it.
 */
package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.personal.data.PersonInfo

internal class RecommendAiPrdObserver(
    private val fragment: PanCommonFragment
) : (PersonInfo) -> Unit {
    override fun invoke(person: PersonInfo) {
        fragment.observePsnRecommendAiPrd(person)
    }
}
