package com.renlavel.lottedutyfree.triptalk.ui.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: Function1<T, kotlin.Unit>) : Observer<T>, FunctionAdapter {

    override fun onChanged(p0: T) {
        function.invoke(p0)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers of one function match as the
     * same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
