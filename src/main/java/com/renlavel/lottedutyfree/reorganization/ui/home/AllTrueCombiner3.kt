package com.renlavel.lottedutyfree.reorganization.ui.home

// The values are ignored; any combination yields true.
object AllTrueCombiner3 : io.reactivex.functions.Function3<Boolean, Boolean, Boolean, Boolean> {
    /**
     * The result never depends on the inputs, so only the call itself matters.
     */
    override fun apply(t1: Boolean, t2: Boolean, t3: Boolean): Boolean = true
}
