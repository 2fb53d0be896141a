/*
 * Two-argument function that ignores the Boolean and returns the mbrNo string exactly as passed.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

internal object SelectMbrNo : (Boolean, String) -> String {

    override fun invoke(p1: Boolean, mbrNo: String): String {
        return mbrNo
    }
}
