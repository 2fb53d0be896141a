package com.renlavel.lottedutyfree.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/*
  1.liveData가 변할때마다 행동 지정가능
   -null값은 무시하고 값이 세팅될 때만 지정된 동작 실행
 */
inline fun <T> LifecycleOwner.observeNonNull(
    liveData: LiveData<T>,
    crossinline action: (T & Any) -> Unit // null이 아닌 값이 들어올 때 실행할 동작
) {
    // Null values are skipped, so a reset to null never reaches action.
    liveData.observe(this, Observer { value ->
        if (value != null) action(value)
    })
}
