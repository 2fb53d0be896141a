/*
 * Retry policy for RxJava retryWhen: after each error it waits retryDelayMillis and resubscribes,
 * until the count reaches maxRetries.
 */
package com.renlavel.lottedutyfree.common.data.network.callback

import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

class RetryWithDelay(
    private val maxRetries: Int, private val retryDelayMillis: Int
) : Function<Observable<out Throwable>, Observable<*>> {
    /**
     * Kept per instance and never reset. With maxRetries 3, errors one and two retry and error
     * three is passed on.
     */
    private var retryCount = 0

    override fun apply(attempts: Observable<out Throwable>): Observable<*> {
        return attempts.flatMap { throwable ->
            if (++retryCount < maxRetries) Observable.timer(
                retryDelayMillis.toLong(),
                TimeUnit.MILLISECONDS
            )
            else
                Observable.error(throwable)
        }
    }
}
