/*
 * Error callback that puts the throwable into a message and logs it through LogUtils.b.
 */
package com.renlavel.lottedutyfree.search.result

import com.renlavel.lottedutyfree.common.util.LogUtils

object SearchFailureLogger : (Throwable?) -> Unit{

    override operator fun invoke(e: Throwable?) {
        LogUtils.b("추천 검색어 못받아옴 $e")
    }
}
