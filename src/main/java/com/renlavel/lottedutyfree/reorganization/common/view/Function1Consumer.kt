/*
 * Lets an RxJava Consumer call a Kotlin one-argument function, passing each value unchanged.
 */
package com.renlavel.lottedutyfree.reorganization.common.view

import io.reactivex.functions.Consumer

internal class Function1Consumer(val function: Function1<Any?, Unit>) : Consumer<Any?> {
    override fun accept(p0: Any?) {
        function.invoke(p0)
    }
}
