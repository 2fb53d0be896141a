/*
 * Drops whole analytics events and single parameters according to rules read from a JSON string.
 * enable() sets the enabled flag and then loads the rules into two shared collections: a set of
 * blocked event names and a list of per-event parameter rules. removeDeprecatedParams edits a
 * parameter map in place, and removeDeprecatedEvents removes entries from an event list in place.
 * Both do nothing until enable() has run. Every public entry point returns early when a_2.d is
 * true for this class, and it passes any thrown Throwable to a_2.b instead of rethrowing it.
 */
package app.analytics

import fensatix.a_2
import h1.l_2
import i1.c_2
import org.json.JSONObject
import w1.f0_2
import w1.q

/**
 * @details 차단된 이벤트/파라메터 제거 필터 클래스
 */
object DeprecatedEventFilter {
    /**
     * Pairs one event name with the parameter names to drop from that event. The setter replaces
     * the list as a whole.
     */
    class DeprecatedParamRule(
        private var eventName: String,
        private var deprecateParams: List<String>
    ) {
        fun getDeprecateParams(): List<String> = deprecateParams

        fun setDeprecateParams(deprecateParams: List<String>) {
            this.deprecateParams = deprecateParams
        }

        fun getEventName(): String {
            return eventName
        }
    }

    // 필터 활성화 여부
    private var enabled: Boolean = false

    // 파라메터 차단 정보 목록
    private val deprecatedParams = mutableListOf<DeprecatedParamRule>()

    // 이벤트 차단 정보 목록
    private val deprecatedEvents = hashSetOf<String>()

    @JvmStatic
    fun enable() {
        if (a_2.d(DeprecatedEventFilter::class.java)) return
        try {
            // The flag is set before loading, so filtering is on even if loading throws or finds
            // nothing. The filters then run with whatever rules are present.
            enabled = true
            loadDeprecatedRules()
        } catch (e: Throwable) {
            a_2.b(e, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * 이벤트/파라메터 차단 정보 로딩
     */
    @Synchronized
    private fun loadDeprecatedRules() {
        if (a_2.d(this)) return
        try {
            // With no settings the method returns, and both rule collections keep their current
            // contents.
            val appSettings = q.o(l_2.g(), false)
                ?: return
            val deprecateEvents = appSettings.g()
            // Expected shape: {"evt_a": {"is_deprecated_event": true}, "evt_b":
            // {"deprecated_param": ["p1", "p2"]}}. evt_a goes into deprecatedEvents, and evt_b
            // becomes a rule that drops p1 and p2.
            if (deprecateEvents != null && deprecateEvents.length > 0) {
                val root = JSONObject(deprecateEvents)
                // Only the parameter rules are cleared before the refill. Event names added by an
                // earlier load stay in the set.
                deprecatedParams.clear()
                for (key in root.keys()) {
                    // getJSONObject throws when a value is not an object. The Exception catch
                    // below then ends the loop, and the rules parsed so far are kept.
                    val value = root.getJSONObject(key)
                    if (value != null) {
                        val isDeprecatedEvent = value.optBoolean("is_deprecated_event")
                        if (isDeprecatedEvent) {
                            deprecatedEvents.add(key)
                        } else {
                            val deprecatedParam = value.optJSONArray("deprecated_param")
                            // A key without deprecated_param still gets a rule, but its list is
                            // empty, so it removes nothing.
                            val rule = DeprecatedParamRule(key, mutableListOf())
                            if (deprecatedParam != null) {
                                rule.setDeprecateParams(f0_2.j(deprecatedParam))
                            }
                            deprecatedParams.add(rule)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // 설정 파싱 실패는 무시
        } catch (e: Throwable) {
            // Only Throwables that are not Exceptions reach here, because parsing failures are
            // already swallowed by the catch above.
            a_2.b(e, this)
        }
    }

    /**
     * 파라메터 차단 필터
     */
    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, Any?>, eventName: String) {
        if (a_2.d(DeprecatedEventFilter::class.java)) return
        try {
            if (!enabled) return
            // The keys are copied first, because removing entries from parameters while iterating
            // its live key set would fail.
            val parameterNames: MutableList<String> = parameters.keys.toMutableList()
            // Iterates over a snapshot instead of the list that loadDeprecatedRules clears and
            // refills.
            val deprecatedParamList = deprecatedParams.toMutableList()
            for (rule in deprecatedParamList) {
                // Several rules may share an event name, and each one removes its parameters. For
                // example, a rule for "purchase" with ["coupon"] turns {coupon, value} into
                // {value}.
                if (rule.getEventName() != eventName) continue
                for (name in parameterNames) {
                    if (rule.getDeprecateParams().contains(name)) {
                        parameters.remove(name)
                    }
                }
            }
        } catch (e: Throwable) {
            a_2.b(e, DeprecatedEventFilter::class.java)
        }
    }

    /**
     * 이벤트 차단 필터
     */
    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<c_2>) {
        if (a_2.d(DeprecatedEventFilter::class.java)) return
        try {
            if (!enabled) return
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // Matching is exact string equality on event.g(). Removing through the iterator
                // changes the caller's own list.
                if (deprecatedEvents.contains(event.g())) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            a_2.b(e, DeprecatedEventFilter::class.java)
        }
    }

}
