/*
 * Pairs an int conrIndex with a boolean animCheck, defaulting to 0 and false.
 */
package com.renlavel.lottedutyfree.main.home.data

data class TitleAnimCheckData(
    var conrIndex: Int = 0,
    var animCheck: Boolean = false
)
