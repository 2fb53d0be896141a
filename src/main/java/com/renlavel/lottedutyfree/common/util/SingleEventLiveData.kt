package com.renlavel.lottedutyfree.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each setValue reaches every stored observer once: the first active wrapper clears pending and
 * fans out, and later wrappers skip.
 */
class SingleEventLiveData : MutableLiveData<Any?>() {
    private val pending = AtomicBoolean(false)
    private val observers = HashMap<Int, Observer<in Any?>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in Any?>) {
        val liveData = this
        val observerWrapper = Observer<Any?> { t -> dispatchToObservers(liveData, t) }

        // Keyed by the wrapper's hash code, not the observer's.
        observers[observerWrapper.hashCode()] = observer
        super.observe(owner, observerWrapper)
    }

    override fun removeObserver(observer: Observer<in Any?>) {
        observers.remove(observer.hashCode())
        super.removeObserver(observer)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observers.clear()
        super.removeObservers(owner)
    }

    override fun setValue(value: Any?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        /**
         * 대기 중인 값이 있으면 등록된 모든 옵저버에 한 번만 전달
         */
        private fun dispatchToObservers(
            liveData: SingleEventLiveData, t: Any?
        ) {
            // Observers of inactive owners still receive the value through another owner's
            // wrapper.
            if (liveData.pending.compareAndSet(true, false)) {
                for (observer in liveData.observers.values) {
                    observer.onChanged(t)
                }
            }
        }
    }
}
