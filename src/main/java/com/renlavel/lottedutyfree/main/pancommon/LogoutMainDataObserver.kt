package com.renlavel.lottedutyfree.main.pancommon

import com.renlavel.lottedutyfree.main.personal.data.PersonInfo

/**
 * Function object that delivers each PersonInfo to observeLogoutMainData on the fragment it holds,
 * adding no logic of its own.
 */
internal class LogoutMainDataObserver(private val fragment: PanCommonFragment) : (PersonInfo) -> Unit {
    override fun invoke(personInfo: PersonInfo) = fragment.observeLogoutMainData(personInfo)
}
