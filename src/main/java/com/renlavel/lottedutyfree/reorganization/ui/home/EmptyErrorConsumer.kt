/*
 * An error callback that accepts any throwable, including null, and does nothing.
 */
package com.renlavel.lottedutyfree.reorganization.ui.home

object EmptyErrorConsumer : (Throwable?) -> Unit {
    override fun invoke(value: Throwable?) {}
}
