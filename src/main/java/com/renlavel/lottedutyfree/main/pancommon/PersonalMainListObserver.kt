package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.personal.data.PersonInfo

/**
 * Delivers each PersonInfo to the fragment's observePersonalMainList; LogoutMainDataObserver takes
 * the same input type, so only the target method differs.
 */
internal class PersonalMainListObserver(private val fragment: PanCommonFragment) : (PersonInfo) -> Unit {
    override fun invoke(personInfo: PersonInfo) = fragment.observePersonalMainList(personInfo)
}
