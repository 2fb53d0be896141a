/*
 * Delivers each value from setValue at most once. Every observer is registered behind a wrapper,
 * and the first wrapper to run after a set clears the pending flag and passes the value to every
 * stored observer, so later wrappers do nothing for that value. The two maps link an observer to
 * its wrapper and the wrapper's hash code to the observer, so removal can undo both.
 */
package com.renlavel.lottedutyfree.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    private val observers = HashMap<Int, Observer<in T>>()
    private val wrappers = HashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val liveData = this
        val observerWrapper = Observer<T> { t -> dispatchToObservers(liveData, t) }

        // Keyed by the wrapper's hash code; removeObserver finds the wrapper through wrappers.
        observers[observerWrapper.hashCode()] = observer
        wrappers[observer] = observerWrapper
        super.observe(owner, observerWrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Takes either an original observer or a wrapper, and anything it does not know goes to
        // super as it is.
        val wrapper: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.remove(wrapper)
        observers.remove(wrapper.hashCode())
        super.removeObserver(wrapper)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        // super calls removeObserver for each wrapper attached to this owner.
        super.removeObservers(owner)
    }

    override fun setValue(value: T?) {
        // The flag is raised before super dispatches, so wrappers called during that dispatch see
        // it. A value set with no active observer stays pending until some wrapper next runs.
        pending.set(true)
        super.setValue(value)
    }

    companion object {
        /**
         * 대기 중인 값이 있으면 등록된 모든 옵저버에 한 번만 전달
         */
        private fun <T> dispatchToObservers(
            liveData: SingleEventLiveData<T>, t: T
        ) {
            if (liveData.pending.compareAndSet(true, false)) {
                for (observer in liveData.observers.values) {
                    observer.onChanged(t)
                }
            }
        }
    }
}
