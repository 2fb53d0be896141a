package bus

import io.reactivex.subjects.PublishSubject

/**
 * Process-wide event subjects. A publish subject reaches only its current subscribers.
 */
object RxBus {

    /** Emits true each time the home tab's corner list has been handed to its adapter. */
    val homeListSubmitted: PublishSubject<Boolean> = PublishSubject.create()
}
