package com.renlavel.lottedutyfree.main

/**
 * Returns its mbrNo argument unchanged and ignores the Boolean flag.
 */
internal object MbrNoSelector : (Boolean, String) -> String {
    override fun invoke(p1: Boolean, mbrNo: String): String {
        return mbrNo
    }
}
